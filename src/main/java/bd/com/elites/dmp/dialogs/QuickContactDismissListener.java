/*
 * Closes the quick-contact dialog when its close button is pressed, whichever button id the dialog
 * reports.
 */
package bd.com.elites.dmp.dialogs;

import android.content.DialogInterface;

class QuickContactDismissListener implements DialogInterface.OnClickListener {
    final QuickContactClickListener owner;

    QuickContactDismissListener(QuickContactClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
    }
}
