/*
 * Callback interface with one method that takes no arguments and returns nothing.
 */
package app.ui.actionpopup;

/**
 * Called when the popup closes with no action chosen.
 */
public interface DismissCallback
{
	void onDismiss();
}
