/*
 * Callback through which prepared polyline options are handed to whatever draws them on a map.
 */
package bd.com.elites.dmp.maps;

import com.google.android.gms.maps.model.PolylineOptions;

public interface PolylineListener {

	void drawPolyline(PolylineOptions options);
}
