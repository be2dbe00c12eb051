package bd.com.elites.dmp;

import app.ui.actionpopup.ActionItem;
import app.ui.actionpopup.ActionPopup;
import app.ui.actionpopup.ItemSelectListener;

import android.view.View;
import android.widget.Toast;

/*
 * Toast after Item selection
 */
class ItemToastListener implements ItemSelectListener {
	private final ActionPopup popup;
	final HomeActivity activity;

	ItemToastListener(HomeActivity activity, ActionPopup popup) {
		this.activity = activity;
		this.popup = popup;
	}

	@Override
	public void onItemSelected(ActionPopup popup, int index, int actionId) {
		// Only index picks the item; actionId is ignored. The item's action id, as a decimal
		// string, is the division key passed on.
		ActionItem selectedItem = this.popup.getItem(index);
		Toast.makeText(activity.getApplicationContext(), selectedItem.getTitle(),
				Toast.LENGTH_SHORT).show();
		activity.findViewById(R.id.downArrow).setVisibility(View.VISIBLE);
		activity.loadDivisionDetails(Integer.toString(selectedItem.getActionId()));
	}
}
