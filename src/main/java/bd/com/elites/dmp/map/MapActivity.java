package bd.com.elites.dmp.map;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import bd.com.elites.dmp.HomeActivity;
import bd.com.elites.dmp.R;
import bd.com.elites.dmp.adapter.InfoWindowAdapter;
import bd.com.elites.dmp.adapter.MapTypeAdapter;
import bd.com.elites.dmp.maps.PolylineListener;
import bd.com.elites.dmp.model.StationDetails;
import bd.com.elites.dmp.police.DirectoryDao;
import bd.com.elites.dmp.ui.AppSettings;
import bd.com.elites.dmp.ui.DirectionsTask;
import bd.com.elites.dmp.ui.MenuActivity;
import bd.com.elites.dmp.ui.UiHelper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient;
import com.google.android.gms.location.LocationClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MapActivity extends MenuActivity implements
        View.OnClickListener, PolylineListener,
        GooglePlayServicesClient.ConnectionCallbacks,
        GooglePlayServicesClient.OnConnectionFailedListener, LocationListener,
        GoogleMap.OnMapLongClickListener, GoogleMap.OnMapClickListener,
        GoogleMap.OnMarkerClickListener, GoogleMap.OnInfoWindowClickListener,
        GoogleMap.OnMarkerDragListener {

    /**
     * One request object is shared by every instance: high accuracy, an update about every 5000
     * ms, and updates accepted as often as every 16 ms.
     */
    private static final LocationRequest locationRequest = LocationRequest.create()
            .setInterval(5000L).setFastestInterval(16L).setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

    /**
     * Route lines that drawPolyline has added to the map. They are kept so the lines can be
     * removed before new routes are drawn.
     */
    ArrayList polylines;

    /**
     * markerIndexById maps a marker id to that station's index in allStations.
     * indexToMarkerPosition maps a station index to the marker's position in markers. Stations
     * without coordinates get no entries. Example: if station 1 has latitude 0, stations 0 and 2
     * become markers 0 and 1, giving {0:0, 2:1}.
     */
    HashMap markerIndexById;
    HashMap indexToMarkerPosition;

    GoogleMap map;
    private LocationClient locationClient;
    private TextView headerText;
    ImageView showPanelButton;
    ImageView closePanelButton;
    ListView sliderList;
    RelativeLayout controlPanel;
    ProgressBar loadingBar;

    MapTypeAdapter mapTypeAdapter;
    Marker myLocationMarker;

    String myLocationMarkerId;

    DirectoryDao stationDatabase;
    ArrayList allStations;
    ArrayList nearestStations;
    /**
     * 0 before onCreate, 1 on a fresh launch, and 2 after a restore or after the first onStart.
     * onStart plays the slide-in-right transition only when this is above 1.
     */
    int launchState = 0;
    boolean panelOpen = false;
    Location currentLocation = null;
    /**
     * True until a location fix has been handled. onResume sets it back to true, so each resume
     * processes one new fix.
     */
    boolean firstFix = true;
    private final List<Marker> markers = new ArrayList();

    @Override
    public void onClick(View v) {
        // The home screen is started after this activity finishes, so Back from home does not
        // return to the map.
        if (v.getId() == R.id.backIcon) {
            Intent homeIntent = new Intent(this, HomeActivity.class);
            finish();
            startActivity(homeIntent);
        } else if (v == showPanelButton) {
            UiHelper.slideOutView(showPanelButton, controlPanel);
            panelOpen = true;
            closePanelButton.setVisibility(View.VISIBLE);
        } else if (v == closePanelButton) {
            UiHelper.slideOutView(controlPanel, showPanelButton);
            panelOpen = false;
            closePanelButton.setVisibility(View.GONE);
        }
    }

    /**
     * Expects nearest3 to hold at least three StationDetails; indexes 0 to 2 are read without
     * checks. The view bounds always cover the three stations. With a source location, the bounds
     * also cover that point, and one directions request is started for each station in the same
     * teal colour. This activity is passed to each task as its PolylineListener.
     */
    void drawRoutes(Location srcLocation, ArrayList nearest3) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(((StationDetails) nearest3.get(0)).getLatLng())
                .include(((StationDetails) nearest3.get(1)).getLatLng())
                .include(((StationDetails) nearest3.get(2)).getLatLng());
        if (srcLocation != null) {
            LatLng tmpLatLng = new LatLng(srcLocation.getLatitude(), srcLocation.getLongitude());
            builder.include(tmpLatLng);
            new DirectionsTask(tmpLatLng,
                    ((StationDetails) nearest3.get(0)).getLatLng(), this, Color.rgb(11, 141, 143)).execute();
            new DirectionsTask(tmpLatLng,
                    ((StationDetails) nearest3.get(1)).getLatLng(), this, Color.rgb(11, 141, 143)).execute();
            new DirectionsTask(tmpLatLng,
                    ((StationDetails) nearest3.get(2)).getLatLng(), this, Color.rgb(11, 141, 143)).execute();
        } else {
            Toast.makeText(this, "Location not found", Toast.LENGTH_SHORT).show();
        }
        // The camera jumps without animation. A LatLngBounds update with padding needs the map
        // view to already have a size, which is why the start-up path waits for layout first.
        LatLngBounds bounds = builder.build();
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, getResources().getInteger(R.integer.map_viewbound_padding_size)));
        Log.d("jdoe", "padding : " + getResources().getInteger(R.integer.map_viewbound_padding_size));
    }

    // Returns the three stations closest to the given location (the first three when it is null).
    private ArrayList findNearestStations(Location loc) {
        // These defaults stand when loc is null, so the result is then allStations entries 0, 1
        // and 2.
        int nearestStationIndex = 0;
        int secondStationIndex = 1;
        int thirdStationIndex = 2;
        StationDetails stationDetails;

        if (loc != null) {
            Log.d("MapActivity", "allstation size" + allStations.size());
            // The starting distance of 1e9 metres is far larger than any distance on Earth, which
            // is about 2e7 m at most. The first station measured therefore always takes the
            // nearest slot.
            float firstNearestDistance = 1000000000;
            float secondNearestDistance = 1000000000;
            float thirdNearestDistance = 1000000000;
            int size = allStations.size();
            for (int stationIndex = 0; stationIndex < size; stationIndex++) {
                stationDetails = (StationDetails) allStations.get(stationIndex);
                // Only stations with a positive latitude are counted, the same filter
                // addStationMarkers uses. A station stored without coordinates is skipped.
                if (stationDetails.getLocation().getLatitude() > 0) {
                    float distance = loc.distanceTo(stationDetails.getLocation());
                    // A new nearest station pushes the old first and second down one slot each.
                    // Trace with distances 300, 100 and 200 for stations 0, 1 and 2: after 300,
                    // first=0. After 100, first=1 and second=0. After 200, second=2 and third=0.
                    // The result is [1, 2, 0].
                    if (distance < firstNearestDistance) {
                        thirdNearestDistance = secondNearestDistance;
                        thirdStationIndex = secondStationIndex;
                        secondNearestDistance = firstNearestDistance;
                        secondStationIndex = nearestStationIndex;
                        firstNearestDistance = distance;
                        nearestStationIndex = stationIndex;
                    } else if (distance < secondNearestDistance) {
                        thirdNearestDistance = secondNearestDistance;
                        thirdStationIndex = secondStationIndex;
                        secondNearestDistance = distance;
                        secondStationIndex = stationIndex;
                    } else if (distance <= thirdNearestDistance) {
                        thirdNearestDistance = distance;
                        thirdStationIndex = stationIndex;
                    }
                }
            }
        }
        // The info window opens on the nearest station's marker. The lookup gives null when that
        // station has no marker, and the call is then skipped.
        Log.d("jdoe", indexToMarkerPosition.get(nearestStationIndex) + " is the index");
        if (indexToMarkerPosition.get(nearestStationIndex) != null) {
            markers.get((Integer) indexToMarkerPosition.get(nearestStationIndex)).showInfoWindow();
        }

        ArrayList nearestStationDetails = new ArrayList();
        nearestStationDetails.add(allStations.get(nearestStationIndex));
        nearestStationDetails.add(allStations.get(secondStationIndex));
        nearestStationDetails.add(allStations.get(thirdStationIndex));
        return nearestStationDetails;
    }

    /**
     * The MapLayoutListener gets the stations, the location and the map fragment's view. It is
     * registered only while the view tree observer is still alive, and otherwise nothing is
     * queued.
     */
    private void waitForMapLayout(Location loc, ArrayList nearestStationDetails) {
        View mapFrag = getSupportFragmentManager().findFragmentById(R.id.map).getView();
        if (mapFrag.getViewTreeObserver().isAlive()) {
            mapFrag.getViewTreeObserver().addOnGlobalLayoutListener(
                    new MapLayoutListener(this, nearestStationDetails, loc, mapFrag));
        }
    }

    /**
     * Only one position marker exists at a time; the previous one is removed first. The icon is
     * centred horizontally and anchored 30.248% down from its top.
     */
    private void placeCurrentMarker(LatLng latLng) {
        if (myLocationMarker != null) {
            myLocationMarker.remove();
        }
        MarkerOptions options = new MarkerOptions().position(latLng);
        if (AppSettings.languagePreference == 1) {
            options.icon(BitmapDescriptorFactory
                    .fromResource(R.drawable.i_m_here_bn));
        } else {
            options.icon(BitmapDescriptorFactory.fromResource(R.drawable.i_m_here));
        }
        options.anchor(0.5f, 0.30248f);
        myLocationMarker = map.addMarker(options);
        // The id is kept so onMarkerClick can tell this marker apart from the station markers.
        myLocationMarkerId = myLocationMarker.getId();
        UiHelper.bounceMarkerThenRemove(myLocationMarker, polylines);
    }

    /**
     * Installs a MapCameraListener for camera changes. Nothing happens while the map is not
     * available.
     */
    final void setMapClickListener() {
        if (map != null) {
            MapCameraListener listener = new MapCameraListener(this);
            map.setOnCameraChangeListener(listener);
        }

    }

    @Override
    public void onConnected(Bundle bundle) {
        // Updates start only once the client has connected. Each one arrives in onLocationChanged.
        locationClient.requestLocationUpdates(locationRequest, this);
    }

    @Override
    public void onDisconnected() {
    }

    /**
     * The client is created once and reused on later resumes. Callers still have to call connect.
     */
    private void connectLocationClient() {
        if (locationClient == null) {
            locationClient = new LocationClient(getApplicationContext(), this, this);
        }
    }

    /**
     * getMap can return null while Play services are not ready. Once a map is stored, setupMap is
     * not run again.
     */
    private void initMap() {
        if (map == null) {
            SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
            map = mapFragment.getMap();
            if (map != null) {
                setupMap();
            }
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }

    @Override
    public void onMapLongClick(LatLng latLng) {
        placeCurrentMarker(latLng);
    }

    /**
     * Station markers must be added before findNearestStations runs, because that method reads
     * indexToMarkerPosition and markers. On the first pass currentLocation is usually null, so
     * stations 0 to 2 are used.
     */
    private void setupMap() {
        map.setOnMapClickListener(this);
        map.setOnMarkerClickListener(this);
        map.getUiSettings().setZoomControlsEnabled(false);

        enableMyLocation();
        addStationMarkers();
        nearestStations = new ArrayList(findNearestStations(currentLocation));
        map.setInfoWindowAdapter(new InfoWindowAdapter(this));
        map.setOnInfoWindowClickListener(this);
        map.setOnMapLongClickListener(this);
        map.setOnMarkerDragListener(this);

        waitForMapLayout(currentLocation, nearestStations);
    }

    /**
     * Null options are ignored. Every line that is drawn is recorded in polylines.
     */
    @Override
    public void drawPolyline(PolylineOptions options) {
        if (options != null) {
            Polyline polyline = map.addPolyline(options);
            polylines.add(polyline);
        }
    }

    /**
     * The maps are replaced, but markers keeps any markers already in it. stationIndex and i
     * advance together, so each marker is stored under its allStations index.
     */
    private void addStationMarkers() {
        markerIndexById = new HashMap();
        indexToMarkerPosition = new HashMap();
        int stationIndex = 0;
        int size = allStations.size();
        for (int i = 0; i < size; i++) {
            StationDetails thisStation = (StationDetails) allStations.get(stationIndex++);
            if (thisStation.getLocation().getLatitude() > 0) {
                LatLng stationLocation = thisStation.getLatLng();
                MarkerOptions options = new MarkerOptions().position(stationLocation)
                        .title(thisStation.getName())
                        .snippet(thisStation.getEmail());
                options.icon(BitmapDescriptorFactory.fromResource(R.drawable.map_marker_dmp));
                Marker marker = map.addMarker(options);
                markerIndexById.put(marker.getId(), i);
                markers.add(marker);
                // The marker's position is the list size after the add minus one, which is the
                // index it was just given.
                indexToMarkerPosition.put(i, markers.size() - 1);

            }
        }
    }

    @Override
    public void onMarkerDragStart(Marker marker) {
        headerText.setText("onMarkerDragStart");
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // A tap on the position marker treats its current spot as the source. It finds the three
        // nearest stations, removes the old routes and draws new ones. Returning true consumes the
        // tap, so the map skips its default info window and camera move.
        if (marker.getId().equals(myLocationMarkerId)) {
            Log.d("jdoe", "clicked");
            String pleaseWait = "Please wait for direction";
            if (AppSettings.languagePreference == 1) {
                pleaseWait = "পথ দেখার জন্যে অপেক্ষা করুন";
            }
            Toast.makeText(getBaseContext(), pleaseWait, Toast.LENGTH_SHORT).show();
            LatLng loc = marker.getPosition();
            Location srcLocation = new Location("mylocation");
            srcLocation.setLatitude(loc.latitude);
            srcLocation.setLongitude(loc.longitude);

            ArrayList nearestStations = new ArrayList(findNearestStations(srcLocation));
            UiHelper.removePolylines(polylines);
            drawRoutes(srcLocation, nearestStations);
            return true;
        } else {
            // Station markers bounce. Returning false lets the map show their info window and
            // centre on them as usual.
            UiHelper.bounceMarker(marker);
        }
        return false;
    }

    @Override
    public void onMapClick(LatLng point) {
        // Tapping the map closes the control panel only while it is visible.
        if (controlPanel.getVisibility() == View.VISIBLE) {
            UiHelper.slideOutView(controlPanel, showPanelButton);
            panelOpen = false;
            closePanelButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        Log.d("jdoe", "marker id : " + marker.getId() + " index :" + markerIndexById.get(marker.getId()));
        // The marker id leads to the station index, and that station's phone numbers are shown in
        // a call dialog.
        showContactDialog((StationDetails) allStations.get((Integer) markerIndexById.get(marker.getId())));
    }

    @Override
    public void onMarkerDragEnd(Marker marker) {
        headerText.setText("onMarkerDragEnd");
    }

    @Override
    public void onMarkerDrag(Marker marker) {
        headerText.setText("onMarkerDrag.  Current Position: " + marker.getPosition());
    }

    @Override
    public void onBackPressed() {
        // Back closes an open panel first. Only when the panel is already closed does it finish
        // the activity and return to the home screen.
        if (panelOpen) {
            UiHelper.slideOutView(controlPanel, showPanelButton);
            panelOpen = false;
            closePanelButton.setVisibility(View.GONE);
        } else {
            Intent homeIntent = new Intent(this, HomeActivity.class);
            finish();
            startActivity(homeIntent);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Every fix updates currentLocation. Only the first fix after a resume hides the loading
        // bar, recomputes the nearest stations, waits for layout and places the position marker.
        currentLocation = location;
        if (firstFix) {
            hideLoading();
            firstFix = false;
            nearestStations = new ArrayList(findNearestStations(currentLocation));
            waitForMapLayout(currentLocation, nearestStations);
            LatLng myLocation = new LatLng(location.getLatitude(), location.getLongitude());
            placeCurrentMarker(myLocation);
        }
    }

    /**
     * A missing map shows a short toast and returns false, so callers stop early.
     */
    private boolean isMapReady() {
        boolean result = false;
        if (map == null) {
            Toast.makeText(this, "map is not_ready", Toast.LENGTH_SHORT).show();
        } else {
            result = true;
        }
        return result;
    }

    private void enableMyLocation() {
        if (!isMapReady()) {
            return;
        }
        map.setMyLocationEnabled(true);
    }

    private void hideLoading() {
        loadingBar.setVisibility(ProgressBar.GONE);
    }

    public void onClearMap(View view) {
        if (!isMapReady()) {
            return;
        }
        map.clear();
    }

    /**
     * map.clear removes every marker and line, including the position marker and routes. Only the
     * station markers are added back.
     */
    public void onResetMap(View view) {
        if (!isMapReady()) {
            return;
        }
        map.clear();
        addStationMarkers();
    }

    /**
     * The database stays open just long enough to copy the station list. The index maps start
     * empty until markers are added.
     */
    private void loadStations() {
        stationDatabase = new DirectoryDao(this);
        stationDatabase.openDatabase();
        allStations = new ArrayList(stationDatabase.getPoliceStations());
        stationDatabase.close();
        Log.d("MapActivity", "initilizeLatLong");
        nearestStations = new ArrayList();
        markerIndexById = new HashMap();
        indexToMarkerPosition = new HashMap();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        findViewById(R.id.backIcon).setOnClickListener(this);
        // A non-null savedInstanceState means the activity is being restored, so launchState goes
        // straight to 2.
        launchState = 1;
        if (savedInstanceState != null) {
            launchState = 2;
        }
        loadStations();

        headerText = (TextView) findViewById(R.id.top_text);

        closePanelButton = (ImageView) findViewById(R.id.buttonClose);
        controlPanel = (RelativeLayout) findViewById(R.id.controlPanel);
        loadingBar = (ProgressBar) findViewById(R.id.progressBarMapLoading);
        closePanelButton.setOnClickListener(this);

        polylines = new ArrayList();
        sliderList = (ListView) findViewById(R.id.slider);
        mapTypeAdapter = new MapTypeAdapter(this);
        // The slider is made 5% wider than its widest item; for example, a 200 px item gives a
        // width of 210 px.
        int itemMaxWidth = UiHelper.measureMaxItemWidth(this, mapTypeAdapter);
        sliderList.getLayoutParams().width = (int) (itemMaxWidth * 1.05);
        sliderList.setAdapter(mapTypeAdapter);
        sliderList.setOnItemClickListener(new SliderItemClickListener(this));
        showPanelButton = (ImageView) findViewById(R.id.button5);
        showPanelButton.setOnClickListener(this);

        // onResume repeats these three calls, so on a fresh launch they run twice.
        // connectLocationClient and initMap skip the work that is already done.
        connectLocationClient();
        locationClient.connect();
        initMap();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A later start, or a restore, plays the slide-in-right transition. The first start after
        // a fresh launch only raises launchState to 2.
        if (launchState > 1) {
            overridePendingTransition(R.anim.slide_in_right,
                    R.anim.slide_out_right);
        } else if (launchState == 1) {
            launchState += 1;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Disconnecting stops location updates while paused. onResume connects again.
        if (locationClient != null) {
            locationClient.disconnect();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        String mapHeader = "DMP: Map";
        if (AppSettings.languagePreference == 1) {
            mapHeader = "ডিএমপি: ম্যাপ";
        }
        ((TextView) findViewById(R.id.mapHeader)).setText(mapHeader);
        // Resetting this flag makes the next fix after resuming re-centre the map and move the
        // position marker.
        firstFix = true;
        connectLocationClient();
        locationClient.connect();
        initMap();
    }

    /**
     * The bitmap is saved to the device's media store. The returned content URI string is passed
     * to SnapShotActivity under the "snapshot" extra. A null URI means nothing was saved, and a
     * toast is shown instead.
     */
    public void saveSnapshot(final Bitmap snapshot) {
        String url = MediaStore.Images.Media.insertImage(
                getContentResolver(), snapshot, "title", "desc");
        if (url != null) {
            Intent snapshotIntent = new Intent(this, SnapShotActivity.class);
            snapshotIntent.putExtra("snapshot", url);
            startActivity(snapshotIntent);
        } else {
            Toast.makeText(this, "Not Supported", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Builds a call dialog showing the duty officer and OC numbers. The labels and title follow
     * the language setting.
     */
    public void showContactDialog(StationDetails selectedStation) {
        android.app.AlertDialog.Builder alert = new android.app.AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View alertDialogLayout = inflater.inflate(R.layout.contact_onclick_view_alert, null);

        RelativeLayout mobileCallLayout = (RelativeLayout) alertDialogLayout.findViewById(R.id.action_call_quick_mobile);
        RelativeLayout landCallLayout = (RelativeLayout) alertDialogLayout.findViewById(R.id.action_call_quick_land);
        TextView dutyOfficercellNumberTextView = (TextView) alertDialogLayout.findViewById(R.id.dutyOfficerCellNumber);
        TextView officerInchargeNumberTextView = (TextView) alertDialogLayout.findViewById(R.id.OcPhoneNumber);
        String callTitle = "Call";
        String ocPhoneLabel = "OC: ";
        String dutyOfficerPhoneLabel = "DutyOfficer: ";
        if (AppSettings.languagePreference == 1) {
            callTitle = "ফোন করুন";
            ocPhoneLabel = "ওসি: ";
            dutyOfficerPhoneLabel = "কতর্ব্যরত কর্মকর্তা: ";
        }
        dutyOfficercellNumberTextView.setText(dutyOfficerPhoneLabel + selectedStation.getDutyOfficerNumber());
        officerInchargeNumberTextView.setText(ocPhoneLabel + selectedStation.getOcNumber());
        alert.setView(alertDialogLayout).setIcon(R.drawable.ic_action_call);
        alert.setTitle(callTitle);

        final AlertDialog alertDialog = alert.create();
        alertDialog.show();
        // The click listeners are attached after the dialog is shown. Each one is given the
        // station and the dialog.
        mobileCallLayout.setOnClickListener(new QuickMobileCallListener(this, selectedStation, alertDialog));
        landCallLayout.setOnClickListener(new QuickLandCallListener(this, selectedStation, alertDialog));
    }
}
