/*
 * Opens an options dialog for the tapped row of a phone list. It looks up the Station at that
 * position through the list's PhoneListAdapter, then builds the dialog with an English or Bengali
 * title and layout. The four option views share one PhoneNumberActionListener that holds both the
 * dialog and the contact. The SMS option is hidden for contacts marked as not SMS capable.
 */
package bd.com.elites.dmp.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import bd.com.elites.dmp.R;
import bd.com.elites.dmp.ui.AppSettings;
import bd.com.elites.dmp.adapter.PhoneListAdapter;
import bd.com.elites.dmp.model.Station;

public class PhoneNumberItemClickListener implements AdapterView.OnItemClickListener {
    private Context context;

    public PhoneNumberItemClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onItemClick(AdapterView adapter, View view, int position, long id) {
        // The list's adapter must be a PhoneListAdapter, or this cast throws ClassCastException
        // before any dialog is built.
        Station contact = ((PhoneListAdapter) adapter.getAdapter()).getContact(position);
        String header = "Select an Option";
        String close = "Close";
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        // Only a value of 1 switches to Bengali text; any other value keeps English.
        if (AppSettings.languagePreference == 1) {
            header = "বাছাই করুন";
            close = "বন্ধ করুন";
        }
        builder.setTitle(header).setIcon(R.drawable.ic_launcher);
        builder.setPositiveButton(close, new PhoneNumberDismissListener(this));
        AlertDialog alert = builder.create();
        // Created after the dialog exists so each action can dismiss it.
        PhoneNumberActionListener phoneMenuActionListener = new PhoneNumberActionListener(this, alert, this.context, contact);
        // Inflate the dialog content for the selected language
        View dialogView;
        // Only 0 picks the English layout, and any other value gets the Bengali one.
        if (AppSettings.languagePreference == 0) {
            dialogView = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.phone_number_list_onclick_view, null);
        } else {
            dialogView = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.phone_number_list_onclick_view_bn, null);
        }
        dialogView.findViewById(R.id.action_call).setOnClickListener(phoneMenuActionListener);
        dialogView.findViewById(R.id.action_sms).setOnClickListener(phoneMenuActionListener);
        dialogView.findViewById(R.id.action_send_via_sms).setOnClickListener(phoneMenuActionListener);
        dialogView.findViewById(R.id.action_save_to_phone).setOnClickListener(phoneMenuActionListener);
        // Hide the SMS action for numbers that cannot receive messages
        if (contact.getSmsCapable() == 0) {
            // GONE removes the view from layout so no blank gap is left; the listener stays
            // attached but cannot be tapped.
            dialogView.findViewById(R.id.action_sms).setVisibility(View.GONE);
        }

        alert.setView(dialogView);
        alert.show();
    }
}
