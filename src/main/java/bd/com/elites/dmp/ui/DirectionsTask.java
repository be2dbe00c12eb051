/*
 * Asks DirectionsClient for a driving route between two points in the background, then builds an
 * 8-pixel polyline in the given colour on the UI thread. It hands that polyline to the listener,
 * or null if the fetch failed. The client and document fields carry state from doInBackground to
 * onPostExecute, so each instance runs once.
 */
package bd.com.elites.dmp.ui;

import android.os.AsyncTask;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;

import org.w3c.dom.Document;

import bd.com.elites.dmp.maps.PolylineListener;

public class DirectionsTask extends AsyncTask<Void, Void, Void> {
	LatLng origin;
	LatLng destination;
	PolylineListener callback;
	int color;

	DirectionsClient client;

	public DirectionsTask(LatLng origin, LatLng destination,
			PolylineListener callback, int color) {
		this.origin = origin;
		this.destination = destination;
		this.callback = callback;
		this.color = color;
	}

	Document document = null;

	@Override
	protected Void doInBackground(Void... params) {
		client = new DirectionsClient();
		document = client.fetchDirectionsXml(origin, destination, "driving");
		return null;
	}

	@Override
	protected void onPostExecute(Void v) {
		if (document != null) {
			// Parsing and building the route happen here on the UI thread; only the network fetch
			// runs in the background.
			ArrayList pts = client.parseRouteSteps(document);
			PolylineOptions route = new PolylineOptions().width(8.0f).color(color);
			for (int i = 0; i < pts.size(); i++) {
				route.add((LatLng) pts.get(i));
			}
			callback.drawPolyline(route);
		} else
			callback.drawPolyline(null);
	}
}
