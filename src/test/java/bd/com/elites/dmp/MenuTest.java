/*
 * Robolectric test that, for each of the six menu items, opens Home afresh, alternates the
 * language between English and Bangla, clicks the menu button, finds the options menu as the
 * newest root window and taps the item whose text matches the title. It then checks that Home
 * finishes and that the next started activity is that item's screen. choose gets the first
 * AdapterView in that window through find, then matches rows against the text that texts gathers
 * from each row.
 */
package bd.com.elites.dmp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import bd.com.elites.dmp.map.MapActivity;
import bd.com.elites.dmp.ui.AppSettings;

/** J9 menu: the footer's menu button opens the options menu; each item opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Before
    public void setUp() {
        AppRunner.reset();
        AppRunner.installPlayServices();
    }

    @Test
    public void eachMenuItemOpensItsScreenInTheCurrentLanguage() {
        String[] titles = {"Home", "All Stations", "Services", "Nearest Station", "User Guide", "About"};
        String[] banglaTitles = {"হোম", "সকল থানা", "সেবাসমূহ", "কাছের থানা", "নির্দেশিকা", "অ্যাপ সম্পর্কে"};
        Class<?>[] screens = {HomeActivity.class, AllStationsActivity.class, DmpServicesActivity.class,
                MapActivity.class, UserGuideActivity.class, AboutActivity.class};
        HomeActivity home = AppRunner.startApp();
        for (int i = 0; i < titles.length; i++) {
            // Even rounds use preference 0 with English titles and odd rounds use 1 with Bangla
            // titles, so round 1 looks up সকল থানা rather than All Stations.
            AppSettings.languagePreference = i % 2;
            // Home is started again each round because the previous one finished on its menu
            // choice.
            home = AppRunner.start(HomeActivity.class, home.getIntent());
            home.findViewById(R.id.menuButton).performClick();
            AppRunner.settle();
            choose(i % 2 == 0 ? titles[i] : banglaTitles[i]);
            assertTrue(home.isFinishing());
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** Taps the item with this title in the options menu, the newest window. */
    private static void choose(String title) {
        String[] windows = WindowManagerGlobal.getInstance().getViewRootNames();
        AdapterView<?> items = find(WindowManagerGlobal.getInstance().getRootView(windows[windows.length - 1]));
        for (int i = 0; i < items.getChildCount(); i++) {
            // Each TextView adds its text plus a bar, so the match must end where a label ends:
            // Home does not match a label that merely starts with Home.
            if (texts(items.getChildAt(i)).contains(title + "|")) {
                // The row index serves as both position and id.
                items.performItemClick(items.getChildAt(i), i, i);
                AppRunner.settle();
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    private static AdapterView<?> find(View view) {
        if (view instanceof AdapterView) {
            return (AdapterView<?>) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            AdapterView<?> found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        String all = "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all += texts(((ViewGroup) view).getChildAt(i));
        }
        return all;
    }
}
