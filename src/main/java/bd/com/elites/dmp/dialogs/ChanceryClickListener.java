/*
 * Builds and shows the chancery dialog on each tap of its view. Unlike the other dialog builders
 * in this package, it ignores AppSettings.languagePreference, so the title, close label and layout
 * are always the same. The dialog is created first so it can be handed to ChanceryActionListener.
 * The two buttons in the inflated layout are then wired to that listener, and only after that is
 * the view set and the dialog shown.
 */
package bd.com.elites.dmp.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import bd.com.elites.dmp.R;

public class ChanceryClickListener implements View.OnClickListener{
	
	private Context context; 
	
	public ChanceryClickListener(Context context) {
		this.context = context;
	}

	@Override
	public void onClick(View view) 
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
	    String title = "Chancery Division";
	    String buttonText = "Close";
	    builder.setTitle(title)
	        	.setIcon(R.drawable.ic_chancery);
	    ChanceryDismissListener dismissListener = 
	    		new ChanceryDismissListener(ChanceryClickListener.this);
	    builder.setPositiveButton(buttonText, dismissListener);
	    	        
	    final AlertDialog dialog = builder.create();
	    ChanceryActionListener actionListener = 
	    		new ChanceryActionListener(ChanceryClickListener.this, dialog, context);
	    LayoutInflater linf;
	    View inflatedView;
	    
	    linf = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    inflatedView = linf.inflate(R.layout.chancery_onclick_view, null);	    	
	    inflatedView.findViewById(R.id.chanceryAc).setOnClickListener(actionListener);
		inflatedView.findViewById(R.id.chanceryDc).setOnClickListener(actionListener);
			    
	    dialog.setView(inflatedView);
	    //Show the dialog        	    
	    dialog.show();
	}
}
