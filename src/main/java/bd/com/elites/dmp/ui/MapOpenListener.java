/*
 * Dialog button handler that opens the map screen and then closes the current screen and the
 * dialog. The context given must be an Activity, or the cast fails.
 */
package bd.com.elites.dmp.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import bd.com.elites.dmp.map.MapActivity;

class MapOpenListener implements DialogInterface.OnClickListener {

	private final Context context;

	MapOpenListener(Context context) {
		this.context = context;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(context, MapActivity.class);
		((Activity) context).startActivity(intent);
		((Activity) context).finish();
		dialog.dismiss();
	}
}
