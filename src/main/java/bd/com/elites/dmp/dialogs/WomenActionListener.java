/*
 * Handles taps on the three buttons of the dialog that WomenClickListener builds. Two buttons
 * start direct phone calls and one opens a web address, and each then dismisses the dialog. A view
 * with any other id is ignored and the dialog stays open.
 */
package bd.com.elites.dmp.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import bd.com.elites.dmp.R;

class WomenActionListener implements View.OnClickListener {

	final WomenClickListener owner;
	AlertDialog dialog;
	Context context;
	
	public WomenActionListener(WomenClickListener owner,
			AlertDialog dialog, Context context) {this.owner = owner;
			this.dialog = dialog;
			this.context = context;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId())
		{
		    case R.id.action_call_female_button_detyofficer:
		    {
		    	Intent intent = new Intent(Intent.ACTION_CALL,Uri.parse("tel:01745774487"));
				context.startActivity(intent);
				dialog.dismiss();
		 		break;	
		    }
		    case R.id.action_call_female_button_helpline:
		    {
		    	Intent intent = new Intent(Intent.ACTION_CALL,Uri.parse("tel:01755556644"));
				context.startActivity(intent);
				dialog.dismiss();
				break;
		    }
		    case R.id.action_female_button_website:	
		    {
		    	// ACTION_VIEW with an http URI is resolved by whichever installed app handles web
		    	// links.
		    	Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse("http://dmpwsid.gov.bd/"));
				context.startActivity(intent);
				dialog.dismiss();
				break;
		    }
		}
		
	}
	
}
