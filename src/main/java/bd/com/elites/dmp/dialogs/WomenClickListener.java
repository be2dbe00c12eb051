/*
 * Builds and shows the women support dialog each time its view is tapped. The title and close
 * label switch to the escaped alternate strings only when AppSettings.languagePreference is 1. The
 * layout switches to the _bn one for any value other than 0, so a value such as 2 gives English
 * text over the _bn layout. The dialog is created before WomenActionListener so that listener can
 * dismiss it after a call or link, and the three buttons are wired before the view is set and
 * shown.
 */
package bd.com.elites.dmp.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import bd.com.elites.dmp.R;
import bd.com.elites.dmp.ui.AppSettings;

public class WomenClickListener implements View.OnClickListener{
	
	private Context context; 
	
	public WomenClickListener(Context context) {
		this.context = context;
	}

	@Override
	public void onClick(View view) 
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
	    String title = "Women Support";
	    String buttonText = "Close";
	    if(AppSettings.languagePreference == 1){
	    	title = "\u09A8\u09BE\u09B0\u09C0 \u09B8\u09B9\u09BE\u09DF\u09A4\u09BE";
	    	buttonText = "\u09AC\u09A8\u09CD\u09A7 \u0995\u09B0\u09C1\u09A8";
	    }
	    builder.setTitle(title)
	        	.setIcon(R.drawable.ic_female_button);
	    WomenDismissListener dismissListener = 
	    		new WomenDismissListener(WomenClickListener.this);
	    builder.setPositiveButton(buttonText, dismissListener);
	    	        
	    final AlertDialog dialog = builder.create();
	    WomenActionListener actionListener = 
	    		new WomenActionListener(WomenClickListener.this, dialog, context);
	    LayoutInflater linf;
	    View inflatedView;
	    
	    if(AppSettings.languagePreference == 0)
	    {
	    	linf = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    	// Both layouts must contain all three button ids used below, since a missing id makes
	    	// findViewById return null and the wiring throw.
	    	inflatedView = linf.inflate(R.layout.female_help_onclick_view, null);
	    }else{
	    	linf = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    	inflatedView = linf.inflate(R.layout.female_help_onclick_view_bn, null);
	    }			   	
	
		inflatedView.findViewById(R.id.action_call_female_button_detyofficer).setOnClickListener(actionListener);
		inflatedView.findViewById(R.id.action_call_female_button_helpline).setOnClickListener(actionListener);
		inflatedView.findViewById(R.id.action_female_button_website).setOnClickListener(actionListener);
	    
	    dialog.setView(inflatedView);
	    //Show the dialog        	    
	    dialog.show();
	}
}
