/*
 * Builds and shows the blood bank dialog each time its view is tapped. The title and close label
 * switch to the escaped alternate strings only when AppSettings.languagePreference is 1. The
 * layout switches to the _bn one for any value other than 0, so a value such as 2 puts English
 * text over the _bn layout. The dialog is created before BloodBankActionListener so that listener
 * can dismiss it, and the buttons are wired to it before the view is set and shown.
 */
package bd.com.elites.dmp.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import bd.com.elites.dmp.R;
import bd.com.elites.dmp.ui.AppSettings;

public class BloodBankClickListener implements View.OnClickListener{
	
	private Context context; 
	
	public BloodBankClickListener(Context context) {
		this.context = context;
	}

	@Override
	public void onClick(View view) 
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
	    String title = "Police Blood Bank";
	    String buttonText = "Close";
	    if(AppSettings.languagePreference == 1){
	    	title = "\u09aa\u09c1\u09b2\u09bf\u09b6 \u09ac\u09cd\u09b2\u09be\u09a1 \u09ac\u09cd\u09af\u09be\u0982\u0995";
	    	buttonText = "\u09AC\u09A8\u09CD\u09A7 \u0995\u09B0\u09C1\u09A8";
	    }
	    builder.setTitle(title)
	        	.setIcon(R.drawable.ic_blood_button);
	    BloodBankDismissListener dismissListener = 
	    		new BloodBankDismissListener(BloodBankClickListener.this);
	    builder.setPositiveButton(buttonText, dismissListener);
	    	        
	    final AlertDialog dialog = builder.create();
	    BloodBankActionListener actionListener = 
	    		new BloodBankActionListener(BloodBankClickListener.this, dialog, context);
	    LayoutInflater linf;
	    View inflatedView;
	    
	    if(AppSettings.languagePreference == 0)
	    {
	    	linf = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    	// No parent is passed to inflate, so the dialog takes the view through setView below
	    	// instead of attaching it here.
	    	inflatedView = linf.inflate(R.layout.blood_bank_onclick_view, null);
	    	
	    }else{
	    	linf = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    	inflatedView = linf.inflate(R.layout.blood_bank_onclick_view_bn, null);
	    }			   	
	
		inflatedView.findViewById(R.id.action_call_blood_bank_mobile).setOnClickListener(actionListener);
		inflatedView.findViewById(R.id.action_call_blood_bank_land).setOnClickListener(actionListener);
		inflatedView.findViewById(R.id.action_visit_blood_bank_web).setOnClickListener(actionListener);
	    
	    dialog.setView(inflatedView);
	    //Show the dialog        	    
	    dialog.show();
	}
}
