/*
 * Shows the DMP services page: a header and a WebView loading a bundled HTML asset, both picked
 * from AppSettings.languagePreference. They are chosen in onResume, so a language change takes
 * effect whenever the screen reappears. The back key and the back icon both finish this screen and
 * start HomeActivity.
 */
package bd.com.elites.dmp;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import bd.com.elites.dmp.ui.AppSettings;
import bd.com.elites.dmp.ui.MenuActivity;

public class DmpServicesActivity extends MenuActivity implements View.OnClickListener{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dmp_services);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		// language preference 1 means Bangla
		String headerText = "DMP Services";
		if(AppSettings.languagePreference == 1)
			headerText = "ডিএমপির সেবাসমূহ";
		
		((TextView) findViewById(R.id.headerText)).setText(headerText);
		
		WebView webView = (WebView) findViewById(R.id.webViewDmpServices);
		
		String url = "file:///android_asset/dmp_services.html";
		if(AppSettings.languagePreference == 1)
			url = "file:///android_asset/dmp_services_bangla.html";
    	
        webView.loadUrl(url);
        
        // The back icon listener is attached on every resume; setting it again simply replaces the
        // same listener.
        findViewById(R.id.backIcon).setOnClickListener(this);
	}

	@Override
	public void onBackPressed() {
		Intent intent = new Intent(this,HomeActivity.class);
		finish();
		startActivity(intent);
	}

	@Override
	public void onClick(View view) {
		switch(view.getId()){
		case R.id.backIcon:
			Intent intent = new Intent(this,HomeActivity.class);
			finish();
			startActivity(intent);
			break;
		}
	}
}
