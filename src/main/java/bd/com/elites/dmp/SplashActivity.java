/*
 * Starts the load on creation and then waits. The load calls back into onDataLoaded, which
 * replaces this screen with HomeActivity.
 */
package bd.com.elites.dmp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import bd.com.elites.dmp.ui.DataLoadTask;

/**
 * Launcher screen. Task 0 reads the saved settings and seeds the database on first run, then
 * calls onDataLoaded.
 */
public class SplashActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		new DataLoadTask(this, 0).execute();
	}

	public void onDataLoaded() {
		Intent intent = new Intent(this, HomeActivity.class);
		// Finishing the splash first keeps it off the back stack, so Back from Home does not
		// return here.
		finish();
		startActivity(intent);
	}
}
