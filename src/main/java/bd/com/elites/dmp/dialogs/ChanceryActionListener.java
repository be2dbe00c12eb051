/*
 * Handles taps on the two call buttons of the dialog that ChanceryClickListener builds. Each
 * button starts a direct phone call through the stored context and then dismisses the dialog. Taps
 * on a view with any other id do nothing.
 */
package bd.com.elites.dmp.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import bd.com.elites.dmp.R;

class ChanceryActionListener implements View.OnClickListener {

	final ChanceryClickListener owner;
	AlertDialog dialog;
	Context context;
	
	public ChanceryActionListener(ChanceryClickListener owner,
			AlertDialog dialog, Context context) {this.owner = owner;
			this.dialog = dialog;
			this.context = context;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId())
		{
		    case R.id.chanceryAc:
		    {
		    	Intent intent = new Intent(Intent.ACTION_CALL,Uri.parse("tel:01713398457"));
				context.startActivity(intent);
				dialog.dismiss();
		 		break;	
		    }
		    case R.id.chanceryDc:
		    {
		    	Intent intent = new Intent(Intent.ACTION_CALL,Uri.parse("tel:01713373220"));
				context.startActivity(intent);
				dialog.dismiss();
				break;
		    }
		}
		
	}
	
}
