/*
 * Shows a list of StationDetails rows. Each row has the station name, its address or a blank when
 * the address is missing, and in Bangla mode a localized line prompting a click for details. Rows
 * are inflated once and then recycled through convertView, and both paths bind the same fields.
 */
package bd.com.elites.dmp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import bd.com.elites.dmp.R;
import bd.com.elites.dmp.model.StationDetails;
import bd.com.elites.dmp.ui.AppSettings;

import java.util.ArrayList;

public class StationListAdapter extends BaseAdapter {

	// Declare Variables
	private Context context;
	private LayoutInflater inflater;
	/**
	 * Raw list; elements are cast to StationDetails, so any other type fails when its row is
	 * shown.
	 */
	private ArrayList stations;

	public StationListAdapter(Context context, ArrayList stations) {

		this.stations = stations;
		this.context = context;
		inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public StationDetails getStation(int index) {
		return (StationDetails) stations.get(index);
	}

	@Override
	public int getCount() {
		return stations.size();
	}

	@Override
	public Object getItem(int position) {
		return getStation(position);
	}

	@Override
	public long getItemId(int position) {
		// Returns the station's own id rather than the position, so the id a click handler
		// receives is the station id.
		return ((StationDetails) stations.get(position)).getId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.station_list_item, null);
			TextView detailsName = (TextView) convertView
					.findViewById(R.id.stationListHeader);
			detailsName.setText(((StationDetails) stations.get(position))
					.getName());
			if (((StationDetails) stations.get(position)).getAddress() != null) {
				TextView address = (TextView) convertView
						.findViewById(R.id.address);
				address.setText(((StationDetails) stations.get(position))
						.getAddress());
			} else {
				TextView address = (TextView) convertView
						.findViewById(R.id.address);
				// A single space stands in for a missing address. The field is always rewritten,
				// so a recycled row never keeps the previous station's address.
				address.setText(" ");
			}
		} else {
			TextView detailsName = (TextView) convertView
					.findViewById(R.id.stationListHeader);
			detailsName.setText(((StationDetails) stations.get(position))
					.getName());
			// Same binding as the fresh-inflation branch, applied to a recycled row.
			if (((StationDetails) stations.get(position)).getAddress() != null) {
				TextView address = (TextView) convertView
						.findViewById(R.id.address);
				address.setText(((StationDetails) stations.get(position))
						.getAddress());
			} else {
				TextView address = (TextView) convertView
						.findViewById(R.id.address);
				address.setText(" ");
			}

		}

		// Only setting 1 replaces the layout's default details text with the Bangla line; for any
		// other value that text is left as it is.
		if (AppSettings.languagePreference == 1) {
			TextView textView = (TextView) convertView
					.findViewById(R.id.see_details);
			textView.setText("বিস্তারিত দেখতে ক্লিক করুন");
		}
		return convertView;
	}

}
