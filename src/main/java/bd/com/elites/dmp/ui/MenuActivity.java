/*
 * Base screen for the app's activities. It locks portrait orientation and removes the title bar,
 * inflates a menu matching the language setting and routes menu choices to the other screens. It
 * also runs the nearest-station flow: this checks Play Services, network and location providers
 * and then either opens the map directly or first shows a confirmation dialog.
 */
package bd.com.elites.dmp.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import bd.com.elites.dmp.AboutActivity;
import bd.com.elites.dmp.AllStationsActivity;
import bd.com.elites.dmp.DmpServicesActivity;
import bd.com.elites.dmp.HomeActivity;
import bd.com.elites.dmp.R;
import bd.com.elites.dmp.UserGuideActivity;
import bd.com.elites.dmp.map.MapActivity;

public class MenuActivity extends FragmentActivity {

	/**
	 * Checks whether the package named in the lookup is installed. If so, it builds an app-scheme
	 * URI from the page id; if the lookup throws, as it does for a missing package, it falls back
	 * to a web address built from the page name.
	 */
	public static Intent createFacebookIntent(Context context, String pageId, String pageName) {
		Intent intent = null;
		try {
			context.getPackageManager().getPackageInfo("com.facebook.katana", 0);
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://profile/" + pageId));
		} catch (Exception e) {
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/" + pageName));
		}
		return intent;
	}

	public static boolean isPlayServicesAvailable(Context context) {
		return GooglePlayServicesUtil.isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
	}

	/**
	 * Context must be a MenuActivity, since it is cast before any other check. Without Play
	 * Services the method only shows a message. With a network connection and a location provider
	 * it opens the map at once. Otherwise it asks the user first.
	 */
	public static void showNearestStationDialog(Context context) {
		Toast.makeText(context, "Searching for nearest police station.", Toast.LENGTH_SHORT).show();
		boolean connected = ((MenuActivity) context).isNetworkConnected();
		boolean locationAvailable = ((MenuActivity) context).getLocationMode() != 0;

		if (!isPlayServicesAvailable(context)) {
			Toast.makeText(context, "You don't have Google Play Services Installed.", Toast.LENGTH_LONG)
				.show();
			return;
		}
		else if (!connected || !locationAvailable) {
			// In the dialog each requirement row starts visible, and a row is hidden below when
			// its condition is already met, so only the missing ones show.
			LayoutInflater factory = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View dialogView = null;
			// Only 0 selects the first layout, so any other value, including 1, gets the _bn
			// layout.
			if (AppSettings.languagePreference == 0)
				dialogView = factory
					.inflate(R.layout.find_nearest_confirmation_view, null);
			else
				dialogView = factory.inflate(R.layout.find_nearest_confirmation_view_bn, null);

			if (connected) {
				dialogView.findViewById(R.id.internetConnectionRequired).setVisibility(View.GONE);
			}

			if (locationAvailable) {
				dialogView.findViewById(R.id.locationServiceRequired).setVisibility(View.GONE);
			}

			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			String cancelMessage = "Close";
			String proceedMessage = "Continue";
			String titleMessage = "Nearest Police Station";

			// Labels change only for exactly 1; any other non-zero value would show the _bn layout
			// with these default labels.
			if (AppSettings.languagePreference == 1) {
				cancelMessage = "\u09ac\u09a8\u09cd\u09a7 \u0995\u09b0\u09c1\u09a8";
				proceedMessage = "\u099a\u09be\u09b2\u09bf\u09df\u09c7 \u09af\u09be\u09a8";
				titleMessage = "\u0995\u09be\u099b\u09c7\u09b0 \u09a5\u09be\u09a8\u09be";
			}

			builder.setTitle(titleMessage);
			builder.setIcon(R.drawable.ic_find_nearest_button);
			builder.setView(dialogView);
			// Continue still opens the map even when a requirement is missing.
			builder.setPositiveButton(proceedMessage, new MapOpenListener(context));
			builder.setNegativeButton(cancelMessage, new DismissListener());
			builder.show();
		}
		else {
			// Finishing after starting the map removes this screen from the back stack.
			Intent intent = new Intent(context, MapActivity.class);
			((Activity) context).startActivity(intent);
			((Activity) context).finish();
			return;
		}
	}

	/**
	 * requestWindowFeature only works before content is set, so this runs in onCreate before
	 * subclasses call setContentView.
	 */
	protected void configureWindow() {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	public boolean isNetworkConnected() {
		ConnectivityManager cm = (ConnectivityManager) this
			.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = cm.getActiveNetworkInfo();
		return (networkInfo != null && networkInfo.isConnected());
	}

	// 1 = GPS, 2 = network provider, 0 = no location provider enabled
	public int getLocationMode() {
		LocationManager locationManager = (LocationManager) this
			.getSystemService(Context.LOCATION_SERVICE);
		// GPS is checked first, so when both providers are on the result is 1.
		return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? 1
			: (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ? 2 : 0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		configureWindow();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Only 0 inflates the first menu; every other value uses the _bn menu.
		if (AppSettings.languagePreference == 0)
			this.getMenuInflater().inflate(R.menu.home, menu);
		else
			this.getMenuInflater().inflate(R.menu.home_bn, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Intent intent;

		int id = item.getItemId();
		boolean response = true;

		switch (id) {
			case R.id.action_go_home:
				intent = new Intent(this, HomeActivity.class);
				// Each navigation choice finishes this screen before starting the next, so screens
				// replace one another instead of stacking.
				finish();
				startActivity(intent);
				break;

			case R.id.action_all_station_list:
				intent = new Intent(this, AllStationsActivity.class);
				finish();
				startActivity(intent);
				break;

			case R.id.action_services:
				intent = new Intent(this, DmpServicesActivity.class);
				finish();
				startActivity(intent);
				break;

			case R.id.action_search_nearest_ps:
				showNearestStationDialog(this);
				break;

			case R.id.action_user_guide:
				intent = new Intent(this, UserGuideActivity.class);
				finish();
				startActivity(intent);
				break;

			case R.id.action_about_app:
				intent = new Intent(this, AboutActivity.class);
				finish();
				startActivity(intent);
				break;

			default:
				// Items not handled here go to the superclass, and its answer is returned.
				response = super.onOptionsItemSelected(item);
		}

		return response;
	}
}
