/*
 * Closes the phone options dialog when its close button is pressed, whichever button id the dialog
 * reports.
 */
package bd.com.elites.dmp.dialogs;

import android.content.DialogInterface;

class PhoneNumberDismissListener implements DialogInterface.OnClickListener {
    final PhoneNumberItemClickListener owner;

    PhoneNumberDismissListener(PhoneNumberItemClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
    }
}
