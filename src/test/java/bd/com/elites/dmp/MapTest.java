/*
 * Runs the map screen against a local directions server, with Play services installed and the app
 * started first. The tests then feed it location fixes and call the map's recorded listeners
 * directly. They read the map's state straight from its fields: markers, polylines, camera bounds,
 * info window, listeners and map type. Expected stations come from PoliceStationData through
 * located, and nearness from Location.distanceBetween, so the nearest-station checks follow the
 * data.
 */
package bd.com.elites.dmp;

import static bd.com.elites.dmp.HomeTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import bd.com.elites.dmp.map.MapActivity;
import bd.com.elites.dmp.map.SnapShotActivity;
import bd.com.elites.dmp.police.PoliceStationData;
import bd.com.elites.dmp.ui.AppSettings;
import directions.DirectionsServer;

/** J14 map: station markers, the own position, routes to the nearest three, calls; J15 its panel. */
@RunWith(RobolectricTestRunner.class)
public class MapTest {
    /** Between the Airport and Uttara stations. */
    static final LatLng HERE = new LatLng(23.86, 90.395);

    /**
     * Started fresh for each test and stopped in tearDown. One test stops it early to check the
     * case with no route service.
     */
    private DirectionsServer directions;
    /**
     * Package-visible together with map, so the helper methods below can reach them.
     */
    MapActivity screen;
    GoogleMap map;

    @Before
    public void setUp() throws Exception {
        AppRunner.reset();
        AppRunner.installPlayServices();
        directions = DirectionsServer.start(0);
        AppSettings.directionsServer = directions.baseUrl();
        AppRunner.startApp();
        // Started with a plain intent that names MapActivity; start also checks that the intent's
        // component matches.
        screen = AppRunner.start(MapActivity.class, new Intent(RuntimeEnvironment.getApplication(), MapActivity.class));
        map = StationsTest.map(screen);
    }

    @After
    public void tearDown() {
        directions.stop();
    }

    @Test
    public void firstFixMarksTheOwnPositionAndItsTapDrawsRoutesToTheNearestThree() {
        List<String[]> located = located();
        // Before any fix there is one marker per located station.
        assertEquals(located.size(), map.markers.size());
        assertTrue(map.myLocationEnabled);

        // The first fix adds the own-position marker as the last marker and hides the loading bar.
        Marker own = fix(HERE);
        assertEquals(View.GONE, screen.findViewById(R.id.progressBarMapLoading).getVisibility());
        assertEquals(located.size() + 1, map.markers.size());
        assertEquals(HERE, own.getPosition());
        // Sorted by straight-line distance from HERE, so the first three entries are the nearest
        // stations.
        located.sort(Comparator.comparingDouble(station -> distanceTo(station)));
        LatLngBounds view = map.cameraBounds;
        // The camera bounds must take in the own position and the three nearest stations.
        for (LatLng point : new LatLng[] {HERE, at(located.get(0)), at(located.get(1)), at(located.get(2))}) {
            assertTrue(view.southwest.latitude <= point.latitude && point.latitude <= view.northeast.latitude);
            assertTrue(view.southwest.longitude <= point.longitude && point.longitude <= view.northeast.longitude);
        }
        // The first fix opens the info window of the nearest station.
        assertEquals(located.get(0)[0], map.infoWindowMarker.getTitle());

        // The own-marker tap returns true, taking the click, and asks for routes. settle lets the
        // background route requests finish.
        assertTrue(map.onMarkerClickListener.onMarkerClick(own));
        AppRunner.settle();
        assertEquals(3, map.polylines.size());
        List<LatLng> ends = new ArrayList<>();
        for (Polyline route : map.polylines) {
            List<LatLng> points = route.getPoints();
            // Each route must start at HERE, within 1e-5 degrees.
            assertEquals(HERE.latitude, points.get(0).latitude, 1e-5);
            assertEquals(HERE.longitude, points.get(0).longitude, 1e-5);
            LatLng end = points.get(points.size() - 1);
            // Route ends are rounded to five decimals, so a tiny difference from the station's
            // stored point still matches. For example, 23.874996 becomes 23.875.
            ends.add(new LatLng(Math.round(end.latitude * 1e5) / 1e5, Math.round(end.longitude * 1e5) / 1e5));
        }
        // Each of the three nearest stations must end some route; the order of the routes is not
        // checked.
        for (int i = 0; i < 3; i++) {
            LatLng station = at(located.get(i));
            assertTrue(ends.contains(new LatLng(Math.round(station.latitude * 1e5) / 1e5,
                    Math.round(station.longitude * 1e5) / 1e5)));
        }
    }

    @Test
    public void withoutTheDirectionsServiceNoRouteIsDrawn() {
        Marker own = fix(HERE);
        // Time moves on before the server stops. The own-marker tap that follows then finds no
        // service.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        directions.stop();

        assertTrue(map.onMarkerClickListener.onMarkerClick(own));
        AppRunner.settle();
        assertEquals(0, map.polylines.size());
        // A failed route request must leave no lines and keep the screen open.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void stationMarkersBounceAndTheirInfoWindowCallsTheStation() {
        fix(HERE);
        Marker airport = null;
        for (Marker marker : map.markers) {
            if ("Airport".equals(marker.getTitle())) {
                airport = marker;
            }
        }
        // A station click returns false, so the default handling still happens. The marker bounces
        // meanwhile.
        assertFalse(map.onMarkerClickListener.onMarkerClick(airport));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // 100 ms in, the vertical anchor is above 1.5, which lifts the marker over its resting
        // anchor of 1. Two seconds later it is back at 1.
        assertTrue(airport.getAnchorV() > 1.5f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1f, airport.getAnchorV(), 0f);

        // The call dialog opens while a view of the map screen holds focus.
        View focused = screen.findViewById(R.id.backIcon);
        assertTrue(focused.requestFocus());
        shadowOf(screen).setCurrentFocus(focused);
        int[] rows = {R.id.action_call_quick_mobile, R.id.action_call_quick_land};
        String[] numbers = {"tel:01713373162", "tel:028951281"};
        // Each round reopens the info window and the dialog, because a row tap closes the dialog.
        // Row 0 calls the OC mobile and row 1 the duty officer's land line.
        for (int i = 0; i < rows.length; i++) {
            airport.showInfoWindow();
            assertEquals("Click to call", text(map.infoWindowView, R.id.snippet));
            map.infoWindowView.performClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("OC: 01713373162", text(dialog.findViewById(R.id.action_call_quick_mobile), R.id.OcPhoneNumber));
            assertEquals("DutyOfficer: 028951281",
                    text(dialog.findViewById(R.id.action_call_quick_land), R.id.dutyOfficerCellNumber));
            dialog.findViewById(rows[i]).performClick();
            assertFalse(dialog.isShowing());
            Intent call = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_CALL, call.getAction());
            assertEquals(numbers[i], call.getDataString());
        }
    }

    @Test
    public void aLongPressMovesTheOwnMarkerAndClearAndResetRedrawTheStations() {
        Marker own = fix(HERE);
        LatLng there = new LatLng(23.75, 90.4);
        // A long press moves the own position: the old marker is removed and the new one is added
        // last.
        map.onMapLongClickListener.onMapLongClick(there);
        assertFalse(map.markers.contains(own));
        assertEquals(there, map.markers.get(map.markers.size() - 1).getPosition());

        screen.findViewById(R.id.button5).performClick();
        // One second lets the panel's slide-in finish before its buttons are looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Clear removes every marker, stations included. Reset puts back one per located station
        // but not the own marker.
        button("Clear").performClick();
        assertEquals(0, map.markers.size());
        button("Reset").performClick();
        assertEquals(located().size(), map.markers.size());
    }

    @Test
    public void thePanelSlidesInAndOutAndSetsTheMapType() {
        View panel = screen.findViewById(R.id.controlPanel);
        View open = screen.findViewById(R.id.button5);
        View close = screen.findViewById(R.id.buttonClose);
        open.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Once the panel has slid in, it is visible and the open button gives way to the close
        // button.
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(View.GONE, open.getVisibility());
        assertEquals(View.VISIBLE, close.getVisibility());

        ListView slider = screen.findViewById(R.id.slider);
        // Row 1 sets satellite. highlight then shows the chosen row with button_nightmode and row
        // 0 with no background.
        slider.performItemClick(slider.getChildAt(1), 1, 0);
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, map.mapType);
        assertEquals(R.drawable.button_nightmode, highlight(slider, 1));
        assertEquals(0, highlight(slider, 0));

        // A tap on the map closes an open panel and restores the open button.
        map.onMapClickListener.onMapClick(HERE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(View.VISIBLE, open.getVisibility());
        assertEquals(View.GONE, close.getVisibility());

        open.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        close.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, panel.getVisibility());

        open.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The first Back only closes the open panel and keeps the screen; the second Back starts
        // Home.
        screen.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, panel.getVisibility());
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        assertEquals(HomeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void showPathTogglesTheRoutes() {
        fix(HERE);
        // The fix alone draws no route. Only Show Path or the own-marker tap draws them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0, map.polylines.size());
        ListView slider = screen.findViewById(R.id.slider);

        // Turning row 5 on draws three routes once settled. A second tap removes them at once,
        // with no settling needed.
        slider.performItemClick(slider.getChildAt(5), 5, 0);
        AppRunner.settle();
        assertEquals(3, map.polylines.size());
        assertEquals(R.drawable.button_nightmode, highlight(slider, 5));
        slider.performItemClick(slider.getChildAt(5), 5, 0);
        assertEquals(0, map.polylines.size());
        assertEquals(0, highlight(slider, 5));
    }

    @Test
    public void snapShotSavesTheMapPictureAndShareSendsIt() {
        // Registers MediaStoreProvider under the media store authority, so saving the snapshot has
        // a provider to write to.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        ListView slider = screen.findViewById(R.id.slider);
        // Row 4 requests a snapshot; the result is shown in SnapShotActivity through an intent
        // that carries a "snapshot" extra.
        slider.performItemClick(slider.getChildAt(4), 4, 0);
        Intent shown = shadowOf(screen).getNextStartedActivity();
        SnapShotActivity snapshot = AppRunner.start(SnapShotActivity.class, shown);
        assertTrue(((ImageView) snapshot.findViewById(R.id.imageViewSnapshot)).getDrawable() != null);

        snapshot.findViewById(R.id.buttonShare).performClick();
        Intent chooser = shadowOf(snapshot).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared stream must match, compared as strings, the value the snapshot screen was
        // given.
        assertEquals(shown.getStringExtra("snapshot"), share.getParcelableExtra(Intent.EXTRA_STREAM).toString());
        snapshot.findViewById(R.id.buttonBack).performClick();
        assertTrue(snapshot.isFinishing());
    }

    /** The background resource of a panel row, 0 for none. */
    static int highlight(ListView slider, int row) {
        // Builds a fresh row view, so its background reflects the adapter's selection at the time
        // of the call.
        View view = slider.getAdapter().getView(row, null, slider).findViewById(R.id.layout_listrow);
        return view.getBackground() == null ? 0 : shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /** Delivers a location fix as the device would and returns the own-position marker. */
    Marker fix(LatLng point) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(point.latitude);
        location.setLongitude(point.longitude);
        location.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) screen.getSystemService(Context.LOCATION_SERVICE);
        // simulateLocation hands the fix to the registered listeners; settle then runs whatever
        // the screen queued in response.
        shadowOf(manager).simulateLocation(location);
        AppRunner.settle();
        // Relies on the own-position marker being the last one added.
        return map.markers.get(map.markers.size() - 1);
    }

    View button(String label) {
        ArrayList<View> found = new ArrayList<>();
        screen.findViewById(R.id.controlPanel).findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        // Takes the first panel view whose text contains the label, ignoring case. It throws if
        // there is none.
        return found.get(0);
    }

    /** The stations of divisions 2 to 9 that have a location, as rows of PoliceStationData. */
    static List<String[]> located() {
        List<String[]> located = new ArrayList<>();
        for (String[] station : PoliceStationData.stationDetails) {
            // Column 2 is the division id, where "1" is traffic, and column 3 the latitude. A
            // latitude of 0 or less marks a station with no location.
            if (!station[2].equals("1") && Double.parseDouble(station[3]) > 0) {
                located.add(station);
            }
        }
        return located;
    }

    static LatLng at(String[] station) {
        // Columns 3 and 4 hold the latitude and the longitude as text.
        return new LatLng(Double.parseDouble(station[3]), Double.parseDouble(station[4]));
    }

    static float distanceTo(String[] station) {
        float[] metres = new float[1];
        // Writes the distance in metres into the first slot of the array.
        Location.distanceBetween(HERE.latitude, HERE.longitude, at(station).latitude, at(station).longitude, metres);
        return metres[0];
    }
}
