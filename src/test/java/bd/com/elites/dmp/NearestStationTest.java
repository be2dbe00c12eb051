/*
 * Robolectric tests for the find-nearest button on Home. Without the Play services package, a
 * toast appears and nothing starts. With the package, a missing network or disabled location
 * brings up an alert dialog whose two message views show which one is missing; its negative button
 * closes it without starting anything, and its positive button opens the map anyway. With both
 * available, the tap alone starts the map.
 */
package bd.com.elites.dmp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import bd.com.elites.dmp.map.MapActivity;

/** J13 find the nearest station from the left panel. */
@RunWith(RobolectricTestRunner.class)
public class NearestStationTest {
    private HomeActivity home;

    @Before
    public void setUp() {
        AppRunner.reset();
        home = AppRunner.startApp();
    }

    @Test
    public void withoutPlayServicesOnlyAToastShows() {
        // setUp does not install Play services, so this tap runs without the package.
        home.findViewById(R.id.find_nearest_button).performClick();

        assertEquals("You don't have Google Play Services Installed.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void aDialogNamesWhatIsMissingElseTheMapOpens() {
        AppRunner.installPlayServices();
        ConnectivityManager network = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        LocationManager location = (LocationManager) home.getSystemService(Context.LOCATION_SERVICE);

        // Kept so the same connected network can be restored once the offline case is done.
        NetworkInfo connected = network.getActiveNetworkInfo();
        // A null active network produces the offline case.
        shadowOf(network).setActiveNetworkInfo(null);
        AlertDialog dialog = tapFindNearest();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.internetConnectionRequired).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.locationServiceRequired).getVisibility());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppRunner.settle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());

        shadowOf(network).setActiveNetworkInfo(connected);
        shadowOf(location).setLocationEnabled(false);
        dialog = tapFindNearest();
        assertEquals(View.GONE, dialog.findViewById(R.id.internetConnectionRequired).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.locationServiceRequired).getVisibility());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRunner.settle();
        assertEquals(MapActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // With both network and location available, the tap starts the map directly, without any
        // dialog button being pressed.
        shadowOf(location).setLocationEnabled(true);
        home.findViewById(R.id.find_nearest_button).performClick();
        assertEquals(MapActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    private AlertDialog tapFindNearest() {
        home.findViewById(R.id.find_nearest_button).performClick();
        // Reads the newest alert dialog Robolectric recorded, so each call returns the dialog from
        // its own tap.
        return ShadowAlertDialog.getLatestAlertDialog();
    }
}
