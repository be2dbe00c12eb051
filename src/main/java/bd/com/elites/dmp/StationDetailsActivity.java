/*
 * Shows one police station, rebuilt from the intent extras that AllStationsActivity writes, with
 * its address, directions, phone numbers and a map marker. onStart fills the text fields with
 * labels in the current language. onResume hides the map when offline and otherwise calls loadMap.
 * loadMap checks for Play services, fetches the map from the SupportMapFragment once, and adds a
 * marker when the latitude is positive. A MapBoundsLayoutListener is then registered to centre the
 * map once the map view is laid out. The back key and back icon start a new AllStationsActivity.
 */
package bd.com.elites.dmp;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import bd.com.elites.dmp.model.StationDetails;
import bd.com.elites.dmp.ui.AppSettings;
import bd.com.elites.dmp.ui.MenuActivity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public class StationDetailsActivity extends MenuActivity implements
		View.OnClickListener {

	/**
	 * Cached after the first successful load, so later onResume calls neither fetch the map again
	 * nor add a second marker.
	 */
	GoogleMap googleMap;

	StationDetails station;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_station_details);
		findViewById(R.id.backIcon).setOnClickListener(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!isNetworkConnected())
			findViewById(R.id.map).setVisibility(View.GONE);
		else
			loadMap();
	}

	@Override
	public void onBackPressed() {
		Intent intent = new Intent(this, AllStationsActivity.class);
		finish();
		startActivity(intent);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.backIcon:
			Intent intent = new Intent(this, AllStationsActivity.class);
			finish();
			startActivity(intent);
			break;
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		Bundle mBundle = getIntent().getExtras();
		// Precondition: the activity is started with extras; getExtras would otherwise be null. A
		// missing numeric key reads as 0 and a missing string key as null.
		station = new StationDetails(mBundle.getInt("id"), mBundle.getString("name"), mBundle.getDouble("lat"), mBundle.getDouble("lng"), mBundle.getInt("parentDiv"), mBundle.getString("address"), mBundle.getString("addressDirec"), mBundle.getString("OCphoneNo"), mBundle.getString("DOphoneNo"));
		((TextView) findViewById(R.id.stationName)).setText(station.getName());
		
		String addressLab = "Address: ";
		String addDirecLab = "Address Direction: ";
		String OCLab = "OC: ";
		String DoLab = "Duty Officer: ";
		
		// language preference 1 means Bangla
		if (AppSettings.languagePreference == 1){
			addressLab = "ঠিকানা: ";
			addDirecLab = "যেভাবে যাবেন: ";
			OCLab = "ওসি: ";
			DoLab = "\u09a6\u09be\u09df\u09bf\u09a4\u09cd\u09ac\u09b0\u09a4 \u0995\u09b0\u09cd\u09ae\u0995\u09b0\u09cd\u09a4\u09be: ";
		}
		
		// Null or empty values are skipped: address and phone fields keep their layout text, and
		// the direction field is hidden.
		if((station.getAddress() != null) && (!station.getAddress().equals("")))
			((TextView) findViewById(R.id.address)).setText(addressLab+station.getAddress());
	
		if((station.getAddressDirection() != null) && (!station.getAddressDirection().equals("")))
			((TextView) findViewById(R.id.addressDirection)).setText(addDirecLab+station.getAddressDirection());
		else
			findViewById(R.id.addressDirection).setVisibility(View.GONE);
		
		if((station.getOcNumber() != null) && (!station.getOcNumber().equals("")))
			((TextView) findViewById(R.id.ocNumber)).setText(OCLab+station.getOcNumber());
		
		if((station.getDutyOfficerNumber() != null) && (!station.getDutyOfficerNumber().equals("")))
			((TextView) findViewById(R.id.doNumber)).setText(DoLab+station.getDutyOfficerNumber());
	}

	private void loadMap() {
		// Without Play services the whole container is hidden and no map is requested.
		if (!isPlayServicesAvailable(StationDetailsActivity.this)) {
			findViewById(R.id.container).setVisibility(View.GONE);
			return;
		}

		if (googleMap == null) {
			googleMap = ((SupportMapFragment) getSupportFragmentManager()
					.findFragmentById(R.id.map)).getMap();

			// getMap can return null, in which case googleMap stays null and the next onResume
			// tries again.
			if (googleMap != null)
				showMarker();
		}
	}

	private void showMarker() {
		// Only a positive latitude counts as a usable location; a latitude of zero or below hides
		// the map.
		if ((station.getLocation() != null)
				&& (station.getLocation().getLatitude() > 0)) {
			findViewById(R.id.map).setVisibility(View.VISIBLE);
			googleMap.addMarker(new MarkerOptions()
					.position(station.getLatLng()).icon(
							BitmapDescriptorFactory
									.fromResource(R.drawable.map_marker_dmp)));
			centerMapWhenLaidOut(station.getLatLng());
			Log.d("AllSataion", "yes..");
		} else {
			findViewById(R.id.map).setVisibility(View.GONE);
			Log.d("AllSataion", "NO");
		}
	}

	/**
	 * Centering waits for a global layout, because the map view's size is not known before it is
	 * laid out.
	 */
	private void centerMapWhenLaidOut(final LatLng position) {
		View mapView = getSupportFragmentManager().findFragmentById(R.id.map)
				.getView();

		// A ViewTreeObserver that is no longer alive throws when a listener is added, so it is
		// checked first.
		if (mapView.getViewTreeObserver().isAlive()) {
			mapView.getViewTreeObserver().addOnGlobalLayoutListener(
					new MapBoundsLayoutListener(this, position, mapView));
		}

	}
}
