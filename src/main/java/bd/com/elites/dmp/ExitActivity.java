/*
 * Finishes as soon as it is created and never sets a layout, so it puts nothing on screen.
 */
package bd.com.elites.dmp;

import android.app.Activity;
import android.os.Bundle;

/**
 * Opened by HomeActivity on Back after the settings are saved; it only ends the app.
 */
public class ExitActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		finish();
	}
}
