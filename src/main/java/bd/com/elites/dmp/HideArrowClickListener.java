/*
 * On a click, hides the activity's down-arrow view and opens the action popup anchored at the
 * clicked view.
 */
package bd.com.elites.dmp;

import app.ui.actionpopup.ActionPopup;

import android.view.View;
import android.view.View.OnClickListener;

class HideArrowClickListener implements OnClickListener {
	final HomeActivity activity;
	private final ActionPopup popup;

	HideArrowClickListener(HomeActivity activity, ActionPopup popup) {
		this.activity = activity;
		this.popup = popup;
	}

	@Override
	public void onClick(View v) {
		activity.findViewById(R.id.downArrow).setVisibility(View.INVISIBLE);
		popup.showAt(v);
	}
}
