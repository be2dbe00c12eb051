/*
 * Carries out the quick-contact options: calling a mobile or landline number, composing an email,
 * opening the app's services screen, or viewing the website. Each handled tap starts an intent
 * from the stored context and then dismisses the dialog. Unknown ids return without action.
 */
package bd.com.elites.dmp.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import bd.com.elites.dmp.DmpServicesActivity;
import bd.com.elites.dmp.R;

class QuickContactActionListener implements View.OnClickListener {
    final QuickContactClickListener owner;

    Context context;

        AlertDialog dialog;

    public QuickContactActionListener(QuickContactClickListener quickContactClickListener, AlertDialog dialog, Context context) {

        this.owner = quickContactClickListener;
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.action_call_quick_mobile:
                intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "01700000004"));
                this.context.startActivity(intent);
                this.dialog.dismiss();
                return;
            case R.id.action_call_quick_land:
                // The landline number keeps its internal space inside the tel URI.
                intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "02 0000000"));
                this.context.startActivity(intent);
                this.dialog.dismiss();
                return;
            case R.id.action_email_quick:
                intent = new Intent(Intent.ACTION_SEND);
                // The message/rfc822 type limits the handlers offered to apps that send email.
                intent.setType("message/rfc822");
                // EXTRA_EMAIL takes an array of recipients, here a single address.
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"media@metropolice.example"});
                // The chooser asks the user each time which app to use, under the title "Select".
                this.context.startActivity(Intent.createChooser(intent, "Select"));
                this.dialog.dismiss();
                return;
            case R.id.action_know_services:
                // This explicit intent targets DmpServicesActivity inside this app.
                intent = new Intent(this.context, DmpServicesActivity.class);
                ((Activity) this.context).finish();
                this.context.startActivity(intent);
                this.dialog.dismiss();
                return;
            case R.id.action_dmp_website:
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("http://www.metropolice.example/"));
                this.context.startActivity(intent);
                this.dialog.dismiss();
                return;
            default:
                return;
        }
    }
}
