/*
 * Places a phone call when a list row is long-pressed. It dials the number of the Station that the
 * list's adapter returns for that row.
 */
package bd.com.elites.dmp;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemLongClickListener;

import bd.com.elites.dmp.model.Station;

/*
 * Call item Click to corresponding call selection
 */
class CallItemListener implements OnItemLongClickListener {
	final HomeActivity activity;

	CallItemListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		// The adapter's items must be Station objects, since getItem's result is cast before its
		// phone number is read.
		String uri = "tel:" + ((Station) (parent.getAdapter().getItem(position)))
				.getPhoneNumber();
		Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse(uri));
		activity.startActivity(callIntent);
		// Returning true consumes the long press.
		return true;
	}
}
