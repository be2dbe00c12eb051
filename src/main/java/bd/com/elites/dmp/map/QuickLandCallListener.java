/*
 * Click handler for the land-line row of a station's contact dialog. The station and the dialog
 * are fixed at construction, so each dialog gets its own instance.
 */
package bd.com.elites.dmp.map;

import android.app.AlertDialog;
import android.view.View;

import bd.com.elites.dmp.model.StationDetails;
import bd.com.elites.dmp.ui.UiHelper;

/*
 * Calls the duty officer number that the contact dialog shows, then closes the dialog
 */
class QuickLandCallListener implements View.OnClickListener {
	final MapActivity activity;
	private final StationDetails station;
	private final AlertDialog dialog;

	QuickLandCallListener(MapActivity activity, StationDetails station,
			AlertDialog dialog) {
		this.activity = activity;
		this.station = station;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		UiHelper.callNumber(activity, station.getDutyOfficerNumber());
		// The dialog closes only after the call is requested. The map test checks this order: a
		// call intent is started and the dialog is no longer showing.
		dialog.dismiss();
	}
}
