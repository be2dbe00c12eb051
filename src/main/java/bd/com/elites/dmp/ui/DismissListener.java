/*
 * Closes the dialog on a button press without further action.
 */
package bd.com.elites.dmp.ui;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener {

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
