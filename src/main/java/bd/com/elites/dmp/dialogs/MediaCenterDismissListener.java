/*
 * Closes the media center dialog when its close button is pressed, whichever button id the dialog
 * reports.
 */
package bd.com.elites.dmp.dialogs;

import android.content.DialogInterface;

class MediaCenterDismissListener implements DialogInterface.OnClickListener {
    final MediaCenterClickListener owner;

    MediaCenterDismissListener(MediaCenterClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
    }
}
