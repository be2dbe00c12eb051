package bd.com.elites.dmp;

import app.ui.actionpopup.DismissCallback;

import android.view.View;

/*
 * Show Arrow under Logo and message board after Dismiss popupMenu
 */
class ShowArrowListener implements DismissCallback {
	final HomeActivity activity;

	ShowArrowListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
		// Makes the down arrow visible again; HideArrowClickListener hides it.
		activity.findViewById(R.id.downArrow).setVisibility(View.VISIBLE);
	}
}
