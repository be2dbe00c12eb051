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
	private final ActionPopup items;
	final HomeActivity activity;

	ItemToastListener(HomeActivity activity, ActionPopup items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public void onItemSelected(ActionPopup helper, int parentId, int childId) {
		// Only parentId picks the item; childId is ignored. The item's action id, as a decimal
		// string, is the division key passed on.
		ActionItem selectedItem = items.getItem(parentId);
		Toast.makeText(activity.getApplicationContext(), selectedItem.getTitle(),
				Toast.LENGTH_SHORT).show();
		activity.findViewById(R.id.downArrow).setVisibility(View.VISIBLE);
		activity.loadDivisionDetails(Integer.toString(selectedItem.getActionId()));
	}
}
