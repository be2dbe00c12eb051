/*
 * Handles taps on the three links of the dialog that FacebookClickListener builds. Each case asks
 * MenuActivity.createFacebookIntent for an intent from a numeric page id and a page name, then
 * starts it through the stored context and dismisses the dialog. Any other view id does nothing.
 */
package bd.com.elites.dmp.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import bd.com.elites.dmp.R;
import bd.com.elites.dmp.ui.MenuActivity;

class FacebookActionListener implements View.OnClickListener {

	final FacebookClickListener owner;
	AlertDialog dialog;
	Context context;
	
	public FacebookActionListener(FacebookClickListener owner,
			AlertDialog dialog, Context context) {this.owner = owner;
			this.dialog = dialog;
			this.context = context;
	}

	@Override
	public void onClick(View view) {
		// One listener instance is shared by all three link views, so the view id alone picks the
		// target page.
		switch (view.getId())
		{
		    case R.id.action_like_dmp:
		    {
		    	Intent intent = MenuActivity.createFacebookIntent(context, "387950311308200", "dmp.dhaka");
				context.startActivity(intent);
				dialog.dismiss();
				break;
		    }
		    case R.id.action_like_developers:
		    {
		    	Intent intent = MenuActivity.createFacebookIntent(context, "100000000000001", "example.developers");
				context.startActivity(intent);
				dialog.dismiss();
				break;
		    }
		    case R.id.action_like_application_page:
		    {
		    	Intent intent = MenuActivity.createFacebookIntent(context, "678287132204681", "mobileappofdmp");
				context.startActivity(intent);
				dialog.dismiss();
				break;
		    }
		}		
	}
		
}
