/*
 * Robolectric tests for the all-stations list and the station-details screen. openAirport drives
 * Home to the list, checks that it has one row per area zone and that row 1 is Airport, taps that
 * row and returns the intent it starts. Tests then check that intent's extras, or start the
 * details screen with it and check its labels plus the single marker and the camera target and
 * zoom held in GoogleMap's fields. Two tests first cut the network or delete the Play services
 * package, then check that the map or its container is hidden and googleMap stays null.
 */
package bd.com.elites.dmp;

import static bd.com.elites.dmp.HomeTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import bd.com.elites.dmp.police.PoliceStationData;

/** J10 all stations, J11 station details. */
@RunWith(RobolectricTestRunner.class)
public class StationsTest {
    /**
     * Expected coordinates of Airport, compared with the intent extras within 1e-9 and with the
     * map marker and camera exactly.
     */
    private static final LatLng AIRPORT = new LatLng(23.857219, 90.399369);

    @Before
    public void setUp() {
        AppRunner.reset();
        AppRunner.installPlayServices();
    }

    @Test
    public void allStationsListsTheStationsAndATapOpensTheirDetails() {
        Intent details = openAirport();

        assertEquals("Airport", details.getStringExtra("name"));
        assertEquals(AIRPORT.latitude, details.getDoubleExtra("lat", 0), 1e-9);
        assertEquals(AIRPORT.longitude, details.getDoubleExtra("lng", 0), 1e-9);
        assertEquals("Cargo Village at Airport", details.getStringExtra("address"));
        assertEquals("01713373162", details.getStringExtra("OCphoneNo"));
        assertEquals("028951281", details.getStringExtra("DOphoneNo"));
    }

    @Test
    public void stationDetailsShowTheStationWithAMarkerCentredOnIt() {
        StationDetailsActivity screen = AppRunner.start(StationDetailsActivity.class, openAirport());

        assertEquals("Airport", text(screen, R.id.stationName));
        assertEquals("Address: Cargo Village at Airport", text(screen, R.id.address));
        // The direction text is taken from the first stationDetails row, column 7, rather than
        // written out.
        assertEquals("Address Direction: " + PoliceStationData.stationDetails[0][7],
                text(screen, R.id.addressDirection));
        assertEquals("OC: 01713373162", text(screen, R.id.ocNumber));
        assertEquals("Duty Officer: 028951281", text(screen, R.id.doNumber));
        GoogleMap map = map(screen);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.map).getVisibility());
        assertEquals(1, map.markers.size());
        assertEquals(AIRPORT, map.markers.get(0).getPosition());
        assertEquals(AIRPORT, map.cameraTarget);
        assertEquals(15f, map.cameraZoom, 0f);

        // Back from the details screen returns to the all-stations list, not to Home.
        screen.onBackPressed();
        assertEquals(AllStationsActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offlineTheMapIsHidden() {
        Intent details = openAirport();
        // The network is cut after the intent is built, so only the details screen sees the
        // offline state.
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(null);

        StationDetailsActivity screen = AppRunner.start(StationDetailsActivity.class, details);
        assertEquals("Airport", text(screen, R.id.stationName));
        assertEquals(View.GONE, screen.findViewById(R.id.map).getVisibility());
        assertNull(screen.googleMap);
    }

    @Test
    public void withoutPlayServicesTheMapContainerIsHidden() {
        Intent details = openAirport();
        // Deleting the package makes the package lookup in isGooglePlayServicesAvailable fail, so
        // it returns SERVICE_MISSING.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).deletePackage("com.google.android.gms");

        StationDetailsActivity screen = AppRunner.start(StationDetailsActivity.class, details);
        assertEquals(View.GONE, screen.findViewById(R.id.container).getVisibility());
        assertNull(screen.googleMap);
    }

    /** Home, All stations, then a tap on Airport: the intent that opens its details. */
    private static Intent openAirport() {
        HomeActivity home = AppRunner.startApp();
        home.findViewById(R.id.all_police_stations_button).performClick();
        AllStationsActivity all = AppRunner.start(AllStationsActivity.class, shadowOf(home).getNextStartedActivity());
        ListView list = all.findViewById(R.id.allStationsList);
        assertEquals(PoliceStationData.areaZones.length, list.getAdapter().getCount());
        // Airport is row 1, not row 0; getView builds that row directly so its texts can be
        // checked before the tap.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("Airport", text(row, R.id.stationListHeader));
        assertEquals("Cargo Village at Airport", text(row, R.id.address));
        // Position and id are both 1, matching the row checked above.
        list.performItemClick(row, 1, 1);
        return shadowOf(all).getNextStartedActivity();
    }

    static GoogleMap map(android.support.v4.app.FragmentActivity screen) {
        // Reads the map synchronously through getMap from the fragment held in R.id.map.
        return ((SupportMapFragment) screen.getSupportFragmentManager().findFragmentById(R.id.map)).getMap();
    }
}
