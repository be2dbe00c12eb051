/*
 * A dialog button handler that only closes the dialog it was clicked in. The stored activity and
 * the button index go unused.
 */
package bd.com.elites.dmp;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

/*
 * Dismiss the dialog
 */
class DismissDialogListener implements OnClickListener {
	final HomeActivity activity;

	DismissDialogListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
