/*
 * Handles taps on the rows of the media center dialog. The news row opens a web page in whatever
 * app views links, and three rows each place a phone call to a fixed number. Every handled tap
 * starts its intent from the stored context and then dismisses the dialog it was built with. A
 * view id not listed falls through to the default case and leaves the dialog open.
 */
package bd.com.elites.dmp.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import bd.com.elites.dmp.R;

class MediaCenterActionListener implements View.OnClickListener {
    final MediaCenterClickListener owner;

    Context context;

        /**
         * The dialog these rows sit in, passed in after creation so a chosen action can close it.
         */
        AlertDialog dialog;


    public MediaCenterActionListener(MediaCenterClickListener mediaCenterClickListener, AlertDialog dialog, Context context) {
        
        this.owner = mediaCenterClickListener;
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.action_visit_news_web:
                // ACTION_VIEW with an http URI hands the page to a browser rather than showing it
                // inside the app.
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("http://news.metropolice.example/"));
                this.context.startActivity(intent);
                // The dialog is dismissed only after the activity is started, so a failing
                // startActivity leaves it open.
                this.dialog.dismiss();
                return;
            case R.id.mediaCenter1:
                // ACTION_CALL dials straight away without the dialer screen, which Android allows
                // only with the CALL_PHONE permission.
                intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "01700000001"));
                this.context.startActivity(intent);
                this.dialog.dismiss();
                return;
            case R.id.mediaCenter2:
                intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "01700000002"));
                this.context.startActivity(intent);
                this.dialog.dismiss();
                return;
            case R.id.mediaDc:
                intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "01700000003"));
                this.context.startActivity(intent);
                this.dialog.dismiss();
                return;
            default:
                return;
        }
    }
}
