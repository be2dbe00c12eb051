/*
 * Backs the close button of the Facebook dialog, dismissing the dialog whose button was pressed.
 */
package bd.com.elites.dmp.dialogs;

import android.content.DialogInterface;

class FacebookDismissListener implements android.content.DialogInterface.OnClickListener {
	final FacebookClickListener owner; 
	
	FacebookDismissListener(FacebookClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) 
	{
	    dialog.dismiss();			
	}		
}
