/*
 * Lists police stations and opens the details screen for the one tapped. Every onStart starts
 * DataLoadTask with task 5. showStations puts the given list into a StationListAdapter and makes
 * this activity the list's click handler. onItemClick copies every field of the tapped
 * StationDetails into intent extras for StationDetailsActivity, then closes this screen. The back
 * key and back icon return to HomeActivity.
 */
package bd.com.elites.dmp;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import bd.com.elites.dmp.adapter.StationListAdapter;
import bd.com.elites.dmp.model.StationDetails;
import bd.com.elites.dmp.ui.AppSettings;
import bd.com.elites.dmp.ui.DataLoadTask;
import bd.com.elites.dmp.ui.MenuActivity;

import java.util.ArrayList;

public class AllStationsActivity extends MenuActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_all_stations);
		findViewById(R.id.backIcon).setOnClickListener(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// language preference 1 means Bangla
		String headerText = "DMP: Police Stations";
		if (AppSettings.languagePreference == 1)
			headerText = "ডিএমপির থানাসমূহ";

		((TextView) findViewById(R.id.headerText)).setText(headerText);
	}

	@Override
	public void onBackPressed() {
		Intent intent = new Intent(this, HomeActivity.class);
		finish();
		startActivity(intent);
	}

	@Override
	protected void onStart() {
		// onStart runs every time the screen becomes visible, so the list is fetched again each
		// time, including when StationDetailsActivity starts a new instance on its way back.
		super.onStart();

		// task 5 loads all police stations
		new DataLoadTask(this, 5).execute();
	}

	/**
	 * Each element of stations is expected to be a StationDetails, because onItemClick casts the
	 * adapter's items to that type.
	 */
	public void showStations(ArrayList stations) {
		ListView listView = (ListView) findViewById(R.id.allStationsList);

		listView.setAdapter(new StationListAdapter(this, stations));
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View itemView, int position, long rowId) {
		// Each value goes under the key that StationDetailsActivity reads into the same
		// constructor position. Renaming a key means changing both screens.
		Intent intent = new Intent(this, StationDetailsActivity.class);
		int id = ((StationDetails)(parent.getAdapter().getItem(position))).getId();
		intent.putExtra("id",id);
		String name = ((StationDetails)(parent.getAdapter().getItem(position))).getName();
		intent.putExtra("name",name);
		// Precondition: every station in the list has a non-null location, since its coordinates
		// are read here without a check.
		double lat = ((StationDetails)(parent.getAdapter().getItem(position))).getLocation().getLatitude();
		double lng = ((StationDetails)(parent.getAdapter().getItem(position))).getLocation().getLongitude();
		intent.putExtra("lat",lat);
		intent.putExtra("lng",lng);
		int parentDiv = ((StationDetails)(parent.getAdapter().getItem(position))).getParentDivision();
		intent.putExtra("parentDiv",parentDiv);
		String addr = ((StationDetails)(parent.getAdapter().getItem(position))).getAddress();
		intent.putExtra("address",addr);
		String addDir = ((StationDetails)(parent.getAdapter().getItem(position))).getAddressDirection();
		intent.putExtra("addressDirec",addDir);
		String OCphone = ((StationDetails)(parent.getAdapter().getItem(position))).getOcNumber();
		intent.putExtra("OCphoneNo",OCphone);
		String DOphone = ((StationDetails)(parent.getAdapter().getItem(position))).getDutyOfficerNumber();
		intent.putExtra("DOphoneNo",DOphone);
		// This screen is closed before the details open; StationDetailsActivity's back handling
		// then starts a fresh AllStationsActivity, which reloads the list in onStart.
		finish();
		startActivity(intent);
	}

	@Override
	public void onClick(View view) {
		// Only backIcon is registered with this listener, in onCreate.
		switch (view.getId()) {
		case R.id.backIcon:
			Intent intent = new Intent(this, HomeActivity.class);
			finish();
			startActivity(intent);
			break;
		}
	}
}
