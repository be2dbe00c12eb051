/*
 * Shows a long first-launch toast when DatabaseHelper.onCreate posts it to the UI thread. The
 * helper's context must be a SplashActivity, or the cast throws ClassCastException.
 */
package bd.com.elites.dmp.police;

import android.widget.Toast;

import bd.com.elites.dmp.SplashActivity;

class FirstRunToast implements Runnable {
	final DatabaseHelper helper;
	
	FirstRunToast(DatabaseHelper helper){
		this.helper = helper;
	}
	
	@Override
	public void run() {
		Toast.makeText(((SplashActivity)helper.context), "It may take 1-2 minutes to launch the application for the first time.", Toast.LENGTH_LONG).show();
	}
}
