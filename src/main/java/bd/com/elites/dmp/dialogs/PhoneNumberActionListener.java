/*
 * Carries out the option chosen for one station contact: calling it, opening messaging with its
 * number as recipient, sharing its details as message text, or opening a prefilled new-contact
 * screen. Each handled tap builds an intent from the contact's getters, starts it from the stored
 * context and then dismisses the dialog. Ids outside the four actions return without closing
 * anything.
 */
package bd.com.elites.dmp.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import bd.com.elites.dmp.R;
import bd.com.elites.dmp.model.Station;

class PhoneNumberActionListener implements View.OnClickListener {
    final PhoneNumberItemClickListener owner;

    Context context;

        /**
         * The station whose number and designation fill every intent built here.
         */
        Station contact;

        AlertDialog dialog;


    public PhoneNumberActionListener(PhoneNumberItemClickListener phoneNumberItemClickListener, AlertDialog dialog, Context context, Station contact) {
        
        this.owner = phoneNumberItemClickListener;
        this.dialog = dialog;
        this.context = context;
        this.contact = contact;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.action_call:
                // The number is concatenated into the tel URI unchanged, so a null number becomes
                // "tel:null".
                intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + this.contact.getPhoneNumber()));
                this.context.startActivity(intent);
                this.dialog.dismiss();
                return;
            case R.id.action_send_via_sms:
                intent = new Intent(Intent.ACTION_VIEW);
                // Shares the contact as message text, with designation and number, then the number
                // again, each on its own line and no recipient set.
                intent.putExtra("sms_body", this.contact.getDesignation() + "\n" + this.contact.getPhoneNumber() + "\n" + this.contact.getPhoneNumber());
                // The MMS/SMS directory type with ACTION_VIEW opens the messaging app's compose
                // screen.
                intent.setType("vnd.android-dir/mms-sms");
                this.context.startActivity(intent);
                this.dialog.dismiss();
                return;
            case R.id.action_sms:
                intent = new Intent(Intent.ACTION_VIEW);
                // The address extra fills the recipient, so this opens a message addressed to the
                // contact with an empty body.
                intent.putExtra("address", this.contact.getPhoneNumber());
                intent.setType("vnd.android-dir/mms-sms");
                this.context.startActivity(intent);
                this.dialog.dismiss();
                return;
            case R.id.action_save_to_phone:
                // ACTION_INSERT on the contact directory type opens the system's new-contact
                // editor rather than saving silently.
                intent = new Intent(Intent.ACTION_INSERT);
                intent.setType("vnd.android.cursor.dir/contact");
                // The saved name is the designation and number joined by one space, so "OC" and
                // "01700000000" become "OC 01700000000".
                intent.putExtra("name", this.contact.getDesignation() + " " + this.contact.getPhoneNumber());
                // Prefills the phone field with the bare number, separate from the combined name
                // above.
                intent.putExtra("phone", this.contact.getPhoneNumber());
                this.context.startActivity(intent);
                this.dialog.dismiss();
                return;
            default:
                return;
        }
    }
}
