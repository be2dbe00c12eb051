/*
 * Fetches a driving route from the maps directions service as XML and turns it into an ordered
 * list of LatLng points. fetchDirectionsXml runs the network request and returns a DOM Document,
 * or null if anything fails. parseRouteSteps then walks every step element and uses decodePolyline
 * for each step's encoded path. The class keeps no state, so one instance can serve both calls.
 */
package bd.com.elites.dmp.ui;

import android.util.Log;

import com.google.android.gms.maps.model.LatLng;

import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class DirectionsClient {
    /**
     * Returns the index of the first direct child with the given node name, or -1 if none matches.
     * Callers pass the result straight to item(), so every looked-up child is expected to be
     * present.
     */
    private int findChildIndex(NodeList stepNodes, String nodeName) {
        for (int i = 0; i < stepNodes.getLength(); i++)
            if (stepNodes.item(i).getNodeName().equals(nodeName))
                return i;
        return -1;
    }

    // Decodes an encoded polyline string into a list of LatLng points
    private ArrayList decodePolyline(String encodedString) {
        // The points use the encoded polyline format. Each value is a run of 5-bit chunks stored
        // as characters offset by 63, and a chunk of 32 or more means another chunk follows. Each
        // decoded value is a delta added to the running lat or lng.
        ArrayList points = new ArrayList();
        int index = 0;
        int len = encodedString.length();
        int lat = 0, lng = 0;
        while (index < len) {
            int b, shift = 0, result = 0;
            do {
                // Subtracting 63 recovers the chunk; its low 5 bits are placed at the current
                // shift, 0, 5, 10 and so on.
                b = encodedString.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 32);
            // The lowest bit carries the sign: a result of 4 gives +2, while 3 gives ~1 = -2.
            int dlat = ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
            lat += dlat;

            shift = 0;
            result = 0;
            do {
                b = encodedString.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 32);
            int dlng = ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
            lng += dlng;
            // The running totals are degrees times 100000, so an accumulated 2371234 becomes
            // 23.71234.
            LatLng position = new LatLng((double) lat / 1E5, (double) lng / 1E5);
            points.add(position);
        }
        return points;
    }

    /**
     * getElementsByTagName finds step elements at any depth, in document order. Each step adds its
     * start location, then every point of its decoded path, then its end location. An empty result
     * means the document had no steps.
     */
    public ArrayList parseRouteSteps(Document doc) {
        ArrayList steps = new ArrayList();
        NodeList stepList = doc.getElementsByTagName("step");
        if (stepList.getLength() > 0) {
            for (int i = 0; i < stepList.getLength(); i++) {
                Node stepNode = stepList.item(i);
                NodeList stepNodes = stepNode.getChildNodes();
                Node startPointNode = stepNodes.item(findChildIndex(stepNodes, "start_location"));
                NodeList startPointNodes = startPointNode.getChildNodes();
                double lat = Double.parseDouble(startPointNodes.item(
                        findChildIndex(startPointNodes, "lat")).getTextContent());
                double lng = Double.parseDouble(startPointNodes.item(
                        findChildIndex(startPointNodes, "lng")).getTextContent());
                LatLng point = new LatLng(lat, lng);
                steps.add(point);

                Node polyLineNode = stepNodes.item(findChildIndex(stepNodes, "polyline"));
                NodeList polyLineNodes = polyLineNode.getChildNodes();
                Node pointsNode = polyLineNodes.item(findChildIndex(polyLineNodes, "points"));

                String polyLinePoints = pointsNode.getTextContent();
                ArrayList routePoints = decodePolyline(polyLinePoints);
                for (int j = 0; j < routePoints.size(); j++) {
                    point = new LatLng(((LatLng) routePoints.get(j)).latitude, ((LatLng) routePoints.get(j)).longitude);
                    steps.add(point);
                }

                Node endPointNode = stepNodes.item(findChildIndex(stepNodes, "end_location"));
                NodeList endPointNodes = endPointNode.getChildNodes();
                lat = Double.parseDouble(endPointNodes.item(
                        findChildIndex(endPointNodes, "lat")).getTextContent());
                lng = Double.parseDouble(endPointNodes.item(
                        findChildIndex(endPointNodes, "lng")).getTextContent());
                point = new LatLng(lat, lng);
                steps.add(point);
            }
        }
        return steps;
    }

    public Document fetchDirectionsXml(LatLng start, LatLng end, String mode) {
        // The coordinates are appended with Java's default double formatting. Mode is passed
        // through unchanged, and the results are requested in metric units.
        String url = AppSettings.directionsServer + "/maps/api/directions/xml?"
                + "origin=" + start.latitude + "," + start.longitude + "&destination=" + end.latitude + ","
                + end.longitude + "&sensor=false&units=metric&mode=" + mode;
        Log.d("url", url);
        Document doc = null;
        HttpClient httpclient = new DefaultHttpClient();
        try {
            HttpContext mHttpContext = new BasicHttpContext();
            HttpPost httpPost = new HttpPost(url);
            HttpResponse response = httpclient.execute(httpPost, mHttpContext);
            InputStream is = response.getEntity().getContent();
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            DocumentBuilder db = dbf.newDocumentBuilder();
            doc = db.parse(is);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on both success and failure, so the client's connections are released before
            // returning.
            httpclient.getConnectionManager().shutdown();
        }
        return doc;
    }
}
