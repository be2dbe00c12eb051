/*
 * A dialog confirm handler that sets the app-wide language preference to 1, the value other
 * screens check for Bangla, and then restarts the activity with its own intent.
 */
package bd.com.elites.dmp;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import bd.com.elites.dmp.ui.AppSettings;

/*
 * Bangla language Set as App Settings
 */
class LanguageConfirmListener implements OnClickListener {
	final HomeActivity activity;

	LanguageConfirmListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		AppSettings.languagePreference = 1;
		activity.finish();
		activity.startActivity(activity.getIntent());
	}
}
