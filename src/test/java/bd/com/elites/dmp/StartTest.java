/*
 * Robolectric tests of app start and saved settings. The first test runs the splash screen from a
 * reset state. It checks the first-run toast, the stored database state of 4, and that each table
 * in dmp.db holds as many rows as the matching PoliceStationData array, then that the splash hands
 * over to Home. The second changes two settings, leaves through back and the exit screen, resets,
 * and checks that a fresh start restores both values.
 */
package bd.com.elites.dmp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import bd.com.elites.dmp.police.PoliceStationData;
import bd.com.elites.dmp.ui.AppSettings;

/** J1 start and first-run setup, J7 keep settings. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        AppRunner.reset();
    }

    @Test
    public void firstStartSeedsTheDirectoryAndOpensHome() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Settles the app before the checks read the toast, the preferences and the database.
        AppRunner.settle();

        assertEquals("It may take 1-2 minutes to launch the application for the first time.",
                ShadowToast.getTextOfLatestToast());
        assertEquals(4, splash.getSharedPreferences("dmp_preference", 0)
                .getInt("database_state_preference", -1));
        SQLiteDatabase db = SQLiteDatabase.openDatabase(
                splash.getDatabasePath("dmp.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        assertEquals(PoliceStationData.areaZones.length, DatabaseUtils.queryNumEntries(db, "area"));
        assertEquals(PoliceStationData.divisions.length, DatabaseUtils.queryNumEntries(db, "division"));
        assertEquals(PoliceStationData.stationDetails.length,
                DatabaseUtils.queryNumEntries(db, "police_station"));
        assertEquals(PoliceStationData.officerContacts.length,
                DatabaseUtils.queryNumEntries(db, "phone_number"));
        db.close();

        assertTrue(splash.isFinishing());
        // Starting Home from the intent the splash sent checks that the hand-over yields a screen
        // that starts.
        AppRunner.start(HomeActivity.class, shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void backOnHomeSavesTheSettingsThatTheNextStartRestores() {
        HomeActivity home = AppRunner.startApp();
        AppSettings.languagePreference = 1;
        AppSettings.preferredDivision = 5;

        home.onBackPressed();

        assertTrue(home.isFinishing());
        ExitActivity exit = AppRunner.start(ExitActivity.class, shadowOf(home).getNextStartedActivity());
        assertTrue(exit.isFinishing());

        AppRunner.reset();
        home = AppRunner.startApp();
        assertEquals(1, AppSettings.languagePreference);
        assertEquals(5, AppSettings.preferredDivision);
        // Division 5 is shown in Bangla, matching the restored language 1.
        assertEquals("মতিঝিল", ((TextView) home.findViewById(R.id.divisionName)).getText().toString());
    }
}
