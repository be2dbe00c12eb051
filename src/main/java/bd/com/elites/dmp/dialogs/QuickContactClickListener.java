/*
 * Opens the quick-contact dialog when its view is tapped, building a new AlertDialog each time.
 * The title and close label are Bengali when AppSettings.languagePreference is 1, and a layout is
 * chosen by whether the preference is 0. All five action rows share one
 * QuickContactActionListener, which holds the created dialog so it can close it after acting. Its
 * context is also reused by that listener to start activities and, for the services row, to finish
 * the current activity.
 */
package bd.com.elites.dmp.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import bd.com.elites.dmp.R;
import bd.com.elites.dmp.ui.AppSettings;

public class QuickContactClickListener implements View.OnClickListener {
    private Context context;

    public QuickContactClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        String header = "Metro Police Quick Contact";
        String close = "Close";
         AlertDialog.Builder builder = new AlertDialog.Builder(this.context);

        // Only a value of 1 gives Bengali text; other values keep English.
        if (AppSettings.languagePreference == 1) {
            header = "মেট্রো পুলিশ: দ্রুত যোগাযোগ";
            close = "বন্ধ করুন";
        }
        builder.setTitle(header).setIcon(R.drawable.ic_quick_contact_button);
        builder.setPositiveButton(close, new QuickContactDismissListener(this));
         // Created before the action listener, which needs this dialog to dismiss it.
         AlertDialog alert = builder.create();
         QuickContactActionListener quickContactMenuActionListener = new QuickContactActionListener(this, alert, this.context);
         // Inflate the dialog content for the selected language
         View dialogView;
         // Only 0 selects the English layout, and every other value selects the Bengali one.
         if (AppSettings.languagePreference == 0) {
            dialogView = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.quick_contact_onclick_view, null);
        } else {
            dialogView = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.quick_contact_onclick_view_bn, null);
        }

         dialogView.findViewById(R.id.action_call_quick_mobile).setOnClickListener(quickContactMenuActionListener);
         dialogView.findViewById(R.id.action_call_quick_land).setOnClickListener(quickContactMenuActionListener);
         dialogView.findViewById(R.id.action_email_quick).setOnClickListener(quickContactMenuActionListener);
         dialogView.findViewById(R.id.action_know_services).setOnClickListener(quickContactMenuActionListener);
         dialogView.findViewById(R.id.action_dmp_website).setOnClickListener(quickContactMenuActionListener);
         // The view is attached after all five listeners are set and before show, so the first
         // display is fully wired.
         alert.setView(dialogView);
         alert.show();
    }
}
