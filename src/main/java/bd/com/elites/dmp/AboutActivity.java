/*
 * Shows an About page: a header and a WebView loading a bundled HTML asset, both chosen from
 * AppSettings.languagePreference. They are picked in onResume, so a language change made elsewhere
 * takes effect whenever the screen comes back. Both the back key and the back icon finish this
 * screen and start HomeActivity.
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

public class AboutActivity extends MenuActivity implements View.OnClickListener{
	@Override
	public void onBackPressed() {
		Intent intent = new Intent(this,HomeActivity.class);
		finish();
		startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		// language preference 1 means Bangla
		String headerText = "About This App";
		if(AppSettings.languagePreference == 1)
			headerText = "এই অ্যাপটির সম্পর্কে";
		
		((TextView) findViewById(R.id.headerText)).setText(headerText);
		
		WebView webView = (WebView) findViewById(R.id.webViewAboutApp);
		
		// Both pages are local assets, so the page loads without a network connection.
		String url = "file:///android_asset/about_app.html";
		if(AppSettings.languagePreference == 1)
			url = "file:///android_asset/about_app_bangla.html";
    	
        webView.loadUrl(url);
        
        findViewById(R.id.backIcon).setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch(view.getId()){
		// Same navigation as onBackPressed: this screen is closed and a new HomeActivity is
		// started.
		case R.id.backIcon:
			Intent intent = new Intent(this,HomeActivity.class);
			finish();
			startActivity(intent);
			break;
		}
	}
}
