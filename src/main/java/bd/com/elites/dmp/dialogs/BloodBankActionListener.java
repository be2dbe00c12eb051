/*
 * Handles taps on the three buttons of the blood bank dialog that BloodBankClickListener builds.
 * Two buttons start phone calls and one opens a web page, and each then dismisses the dialog it
 * was given. One instance serves all three buttons and tells them apart by view id.
 */
package bd.com.elites.dmp.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import bd.com.elites.dmp.R;

class BloodBankActionListener implements View.OnClickListener {

	final BloodBankClickListener owner;
	AlertDialog dialog;
	Context context;
	
	public BloodBankActionListener(BloodBankClickListener owner,
			AlertDialog dialog, Context context) {this.owner = owner;
			this.dialog = dialog;
			this.context = context;
	}

	@Override
	public void onClick(View view) {
		// A view id other than the three below falls through with no action and leaves the dialog
		// open.
		switch (view.getId())
		{
		    case R.id.action_call_blood_bank_mobile:
		    {
		    	Intent intent = new Intent(Intent.ACTION_CALL,Uri.parse("tel:01713398386"));
				context.startActivity(intent);
				dialog.dismiss();
		 		break;	
		    }
		    case R.id.action_call_blood_bank_land:
		    {
		    	Intent intent = new Intent(Intent.ACTION_CALL,Uri.parse("tel:029362573"));
				context.startActivity(intent);
				dialog.dismiss();
				break;
		    }
		    case R.id.action_visit_blood_bank_web:	
		    {
		    	Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse("http://www.policebloodbank.gov.bd"));
				context.startActivity(intent);
				dialog.dismiss();
				break;
		    }
		}
		
	}
	
}
