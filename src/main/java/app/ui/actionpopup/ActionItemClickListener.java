/*
 * Handles a tap on one popup row. Each row gets its own instance that carries that row's index and
 * action id, so the handler needs no lookup when it fires.
 */
package app.ui.actionpopup;

import android.view.View;

/**
 * Click on one popup item: marks an action as chosen, so onDismiss does not report a plain
 * dismissal, hands index and action id on, then closes the popup.
 */
class ActionItemClickListener implements View.OnClickListener
{
	private final ActionPopup popup;
	private final int index;
	private final int actionId;

	ActionItemClickListener(ActionPopup popup, int index, int actionId)
	{
		this.popup = popup;
		this.index = index;
		this.actionId = actionId;
	}

	@Override
	public void onClick(View v)
	{
		popup.actionSelected = true;
		// The listener runs while the popup is still showing; dismiss comes only after the
		// listener returns.
		popup.itemSelectListener.onItemSelected(popup, index, actionId);
		popup.dismiss();
	}
}
