/*
 * Callback interface. The popup passes itself, so one listener can serve several popups.
 */
package app.ui.actionpopup;

/**
 * Told which item of the popup was chosen: its index and its action id.
 */
public interface ItemSelectListener
{
	void onItemSelected(ActionPopup popup, int index, int actionId);
}
