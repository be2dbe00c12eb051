/*
 * Opens the media center dialog when its view is tapped, building a fresh AlertDialog on every
 * tap. The title and close label are English unless AppSettings.languagePreference is 1, when
 * Bengali text is used. A language-specific layout is then inflated, and its four action rows
 * share one MediaCenterActionListener. That listener holds the created dialog so any row can
 * dismiss it after starting its action.
 */
package bd.com.elites.dmp.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import bd.com.elites.dmp.R;
import bd.com.elites.dmp.ui.AppSettings;

public class MediaCenterClickListener implements View.OnClickListener {
    private Context context;

    public MediaCenterClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        String header = "Metro Police Media Center";
        String close = "Close";
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);

        // Only a value of 1 switches the title and button to Bengali; any other value keeps
        // English.
        if (AppSettings.languagePreference == 1) {
            header = "মেট্রো পুলিশ মিডিয়া সেন্টার";
            close = "বন্ধ করুন";
        }
        builder.setTitle(header).setIcon(R.drawable.ic_dmp_news);
        builder.setPositiveButton(close, new MediaCenterDismissListener(this));
        // The dialog is created before the action listener because the listener needs the dialog
        // itself to dismiss it.
        AlertDialog alert = builder.create();
        MediaCenterActionListener mediaActionListener = new MediaCenterActionListener(this, alert, this.context);
        // Inflate the dialog content for the selected language
        View dialogView;
        // Only 0 picks the English layout, and every other value selects the Bengali one, unlike
        // the title check above.
        if (AppSettings.languagePreference == 0) {
            // The null root leaves the inflated view unparented, since the dialog becomes its
            // parent through setView.
            dialogView = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.media_onclick_view, null);
        } else {
            dialogView = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.media_onclick_view_bn, null);
        }

        dialogView.findViewById(R.id.mediaDc).setOnClickListener(mediaActionListener);
        dialogView.findViewById(R.id.mediaCenter1).setOnClickListener(mediaActionListener);
        dialogView.findViewById(R.id.mediaCenter2).setOnClickListener(mediaActionListener);
        dialogView.findViewById(R.id.action_visit_news_web).setOnClickListener(mediaActionListener);

        // The content view is attached after create but before show, so it appears on the first
        // display.
        alert.setView(dialogView);
        alert.show();
    }
}
