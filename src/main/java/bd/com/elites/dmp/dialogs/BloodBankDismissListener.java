/*
 * Backs the close button of the blood bank dialog by dismissing whichever dialog the button
 * belongs to.
 */
package bd.com.elites.dmp.dialogs;

import android.content.DialogInterface;

class BloodBankDismissListener implements android.content.DialogInterface.OnClickListener {
	final BloodBankClickListener owner; 
	
	BloodBankDismissListener(BloodBankClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) 
	{
	    dialog.dismiss();			
	}		
}
