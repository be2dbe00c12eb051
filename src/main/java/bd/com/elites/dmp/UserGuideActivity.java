/*
 * Shows a bundled HTML user guide in a WebView, choosing the Bangla or English page and header
 * from the shared language setting. Both the system back button and the header's back icon finish
 * this screen and start HomeActivity, rather than returning through the back stack.
 */
package bd.com.elites.dmp;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebView;
import android.widget.TextView;

import bd.com.elites.dmp.ui.AppSettings;
import bd.com.elites.dmp.ui.MenuActivity;

public class UserGuideActivity extends MenuActivity implements OnClickListener {

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onBackPressed()
	 */
	@Override
	public void onBackPressed() {
		Intent i = new Intent(UserGuideActivity.this, HomeActivity.class);
		finish();
		startActivity(i);

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backIcon:
			Intent i = new Intent(UserGuideActivity.this, HomeActivity.class);
			finish();
			startActivity(i);
			break;
		default:
			break;
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * bd.com.elites.dmp.ui.MenuActivity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_guide);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onResume()
	 */
	@Override
	protected void onResume() {
		super.onResume();
		String header;
		// Only the value 1 selects Bangla; any other value falls back to English. Because the
		// setting is read in onResume, a change made elsewhere shows up when the screen is
		// resumed.
		if (AppSettings.languagePreference == 1) {
			header = "নির্দেশিকা";
		} else {
			header = "User Guide";
		}
		TextView headerText = (TextView) findViewById(R.id.headerText);
		headerText.setText(header);
		String uri;
		// The same rule picks the asset page, so the header and the guide content always share one
		// language.
		if (AppSettings.languagePreference == 1) {
			uri = "file:///android_asset/user_guide_bangla.html";
		} else {
			uri = "file:///android_asset/user_guide.html";
		}
		WebView webViewUserGuide = (WebView) findViewById(R.id.webViewUserGuide);
		webViewUserGuide.loadUrl(uri);

		View b = findViewById(R.id.backIcon);
		// The listener is attached again on every resume. onClick reacts only to the back icon's
		// id and ignores any other view.
		b.setOnClickListener(this);
	}
}
