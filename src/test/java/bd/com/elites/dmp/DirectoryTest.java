/*
 * Opens the app's database directly to check two things: that a first load cut short resumes from
 * its stored stage, and how DirectoryDao lists divisions. The first test undoes the later seeding
 * stages by hand, sets the stage preference back to 2 and runs the splash load again. It then
 * compares the table sizes with the PoliceStationData arrays.
 */
package bd.com.elites.dmp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import bd.com.elites.dmp.model.ResponseStatus;
import bd.com.elites.dmp.police.DirectoryDao;
import bd.com.elites.dmp.police.PoliceStationData;
import bd.com.elites.dmp.ui.AppSettings;

/** The directory database's rules: staged seeding, division lists in either language. */
@RunWith(RobolectricTestRunner.class)
public class DirectoryTest {
    private HomeActivity home;

    @Before
    public void setUp() {
        AppRunner.reset();
        home = AppRunner.startApp();
    }

    @Test
    public void anInterruptedFirstLoadResumesFromItsLastStage() {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(home.getDatabasePath("dmp.db").getPath(), null,
                SQLiteDatabase.OPEN_READWRITE);
        db.execSQL("DROP TABLE police_station");
        db.execSQL("DROP TABLE phone_number");
        // Keeps only the first area row. The check below expects it still to be the only row, so a
        // load resumed at stage 2 must leave the area table alone.
        db.execSQL("DELETE FROM area WHERE area_id > 1");
        SharedPreferences prefs = home.getSharedPreferences("dmp_preference", 0);
        // commit writes before it returns, so the splash load started next reads stage 2.
        prefs.edit().putInt("database_state_preference", 2).commit();
        // Reset so the null check below sees only toasts from the resumed load.
        ShadowToast.reset();

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppRunner.settle();

        assertNull(ShadowToast.getTextOfLatestToast());
        // The stage stored once the resumed load has finished every step.
        assertEquals(4, prefs.getInt("database_state_preference", -1));
        assertEquals(1, DatabaseUtils.queryNumEntries(db, "area"));
        assertEquals(PoliceStationData.stationDetails.length, DatabaseUtils.queryNumEntries(db, "police_station"));
        assertEquals(PoliceStationData.officerContacts.length, DatabaseUtils.queryNumEntries(db, "phone_number"));
        db.close();
        // Home is started from the splash intent, so the load's hand-off to Home is covered too.
        AppRunner.start(HomeActivity.class, shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void divisionsLeaveOutTrafficAndKeepTheEnglishOrderInBangla() {
        // Language 1 makes the DAO return each division's Bangla name as the message of its
        // ResponseStatus.
        AppSettings.languagePreference = 1;
        DirectoryDao dao = new DirectoryDao(home);
        dao.openDatabase();
        List<String> names = new ArrayList<>();
        for (Object division : dao.getDivisions()) {
            names.add(((ResponseStatus) division).getMessage());
        }
        // An id with no division gives null, not an exception.
        ResponseStatus missing = dao.getDivision("42");
        dao.close();

        List<String> expected = new ArrayList<>();
        // The expected Bangla names are looked up from the English names in this fixed order, so a
        // list sorted by the Bangla text would fail. Traffic is not in the list.
        for (String english : new String[] {"Gulshan", "Lalbag", "Mirpur", "Motijheel", "Ramna", "Tejgaon",
                "Uttara", "Wari"}) {
            for (String[] division : PoliceStationData.divisions) {
                if (division[0].equals(english)) {
                    expected.add(division[1]);
                }
            }
        }
        assertEquals(expected, names);
        assertNull(missing);
    }
}
