/*
 * Builds and shows the Facebook dialog each time its view is tapped. A languagePreference of 1
 * selects the escaped alternate title and close text, but the layout choice tests for 0, so any
 * value other than 0 or 1 mixes English text with the _bn layout. The dialog must exist before
 * FacebookActionListener is built, because that listener dismisses it after starting a link. The
 * three link views are then wired, the view is set and the dialog is shown.
 */
package bd.com.elites.dmp.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import bd.com.elites.dmp.R;
import bd.com.elites.dmp.ui.AppSettings;

public class FacebookClickListener implements View.OnClickListener{
	
	private Context context; 
	
	public FacebookClickListener(Context context) {
		this.context = context;
	}

	@Override
	public void onClick(View view) 
	{		
		/*Create the AlertDialog */
	    AlertDialog.Builder builder = new AlertDialog.Builder(context);
	    String title = "Facebook";
	    String buttonText = "Close";
	    
	    if(AppSettings.languagePreference == 1){    	
	    	title = "\u09AB\u09C7\u0987\u09B8\u09AC\u09C1\u0995";
	    	buttonText = "\u09AC\u09A8\u09CD\u09A7 \u0995\u09B0\u09C1\u09A8";
	    }
	    
	    builder.setTitle(title)
	        	.setIcon(R.drawable.ic_facebook_button);
	    FacebookDismissListener dismissListener = 
	    		new FacebookDismissListener(FacebookClickListener.this);
	    builder.setPositiveButton(buttonText, dismissListener);
	    
	    /* Create the AlertDialog  object */
	    final AlertDialog dialog = builder.create();
	    FacebookActionListener fbActionListener = 
	    		new FacebookActionListener(FacebookClickListener.this, dialog, context);
	    LayoutInflater linf;
	    View fbLikeView;
	    if(AppSettings.languagePreference == 0)
	    {
	    	linf = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    	// Both layouts must contain all three link ids used below. Otherwise findViewById
	    	// returns null and the setOnClickListener call throws.
	    	fbLikeView = linf.inflate(R.layout.facebook_like_view, null);
	    }else
	    {
	    	linf = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    	fbLikeView = linf.inflate(R.layout.facebook_like_view_bn, null);
	    }
	    	    
	    /*Set the onClickListeners */    
	    
	    fbLikeView.findViewById(R.id.action_like_dmp).setOnClickListener(fbActionListener);
	    fbLikeView.findViewById(R.id.action_like_application_page).setOnClickListener(fbActionListener);
	    fbLikeView.findViewById(R.id.action_like_developers).setOnClickListener(fbActionListener);
	    
	    dialog.setView(fbLikeView);
	    //Show the dialog        	    
	    dialog.show();
	}
}
