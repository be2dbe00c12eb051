/*
 * Drives Home after a normal start and checks each feature against PoliceStationData: the numbers
 * of the preferred division, the division popup, the traffic button, the actions on a number and
 * the language switch. Expected counts come from contactsOf, which counts contact rows by division
 * id, so the tests follow the data rather than fixed numbers. The static text helper is also used
 * by MapTest.
 */
package bd.com.elites.dmp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import bd.com.elites.dmp.police.PoliceStationData;
import bd.com.elites.dmp.ui.AppSettings;

/** J2 home numbers, J3 division chooser, J4 traffic, J5 act on a number, J6 language. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private HomeActivity home;

    @Before
    public void setUp() {
        AppRunner.reset();
        home = AppRunner.startApp();
    }

    @Test
    public void homeShowsThePreferredDivisionAndItsNumbersGroupedByStation() {
        // AppRunner.reset sets division 2, which Home shows as Gulshan with its own icon.
        assertEquals("Gulshan", text(home, R.id.divisionName));
        ImageView icon = home.findViewById(R.id.divisionIcon);
        assertEquals(R.drawable.ic_gulshan, shadowOf(icon.getDrawable()).getCreatedFromResId());

        ListView list = home.findViewById(R.id.phoneNumberList);
        // The adapter has one item per contact of division 2. Station headers sit inside the rows
        // and are not extra items.
        assertEquals(contactsOf("2"), list.getAdapter().getCount());
        List<String> headers = headers(list);
        assertEquals("Badda", headers.get(0));
        // The division's own contacts come last, under a fixed heading that is left out of the
        // sort check.
        assertEquals("Other Important Contacts", headers.get(headers.size() - 1));
        List<String> stations = new ArrayList<>(headers.subList(0, headers.size() - 1));
        // A TreeSet sorts and drops duplicates, so equality also proves that each station heading
        // appears only once.
        List<String> sorted = new ArrayList<>(new java.util.TreeSet<>(stations));
        assertEquals(sorted, stations);
        View last = row(list, list.getAdapter().getCount() - 1);
        assertEquals("Deputy Commissioner", text(last, R.id.designation));
        assertEquals("01713373166", text(last, R.id.number));
    }

    @Test
    public void choosingADivisionReloadsHomeAndDismissingShowsTheArrow() {
        View arrow = home.findViewById(R.id.downArrow);
        home.findViewById(R.id.selectedDivisionHeader).performClick();
        // The arrow hides while the popup is open.
        assertEquals(View.INVISIBLE, arrow.getVisibility());
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ViewGroup tracks = popup.getContentView().findViewById(R.id.tracks);
        // One row per division except traffic, which has its own button.
        assertEquals(PoliceStationData.divisions.length - 1, tracks.getChildCount());
        View motijheel = null;
        for (int i = 0; i < tracks.getChildCount(); i++) {
            View item = tracks.getChildAt(i);
            boolean current = text(item, R.id.tv_title).equals("Gulshan");
            // Only the current division's row shows the check mark; every other row has it GONE.
            assertEquals(current ? View.VISIBLE : View.GONE, item.findViewById(R.id.iv_checkmark).getVisibility());
            if (text(item, R.id.tv_title).equals("Motijheel")) {
                motijheel = item;
            }
        }

        // motijheel stays null if no row is titled Motijheel, and this click then throws.
        motijheel.performClick();
        // Settled so the reload started by the choice has finished before the screen is read.
        AppRunner.settle();
        assertFalse(popup.isShowing());
        assertEquals("Motijheel", ShadowToast.getTextOfLatestToast());
        assertEquals("Motijheel", text(home, R.id.divisionName));
        // The choice is kept in AppSettings; Motijheel is division 5.
        assertEquals(5, AppSettings.preferredDivision);
        assertEquals(contactsOf("5"), ((ListView) home.findViewById(R.id.phoneNumberList)).getCount());
        assertEquals(View.VISIBLE, arrow.getVisibility());

        home.findViewById(R.id.selectedDivisionHeader).performClick();
        popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals(View.INVISIBLE, arrow.getVisibility());
        // An ACTION_OUTSIDE touch closes the popup without a choice. The arrow comes back and the
        // division stays Motijheel.
        popup.getContentView().getRootView().dispatchTouchEvent(
                MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
        assertFalse(popup.isShowing());
        assertEquals(View.VISIBLE, arrow.getVisibility());
        assertEquals("Motijheel", text(home, R.id.divisionName));
    }

    @Test
    public void trafficButtonShowsTheTrafficNumbers() {
        // Traffic shows as division 1 and is loaded the same way as a chosen division, so the test
        // settles before reading.
        home.findViewById(R.id.traffic_button).performClick();
        AppRunner.settle();

        assertEquals("Traffic", text(home, R.id.divisionName));
        ListView list = home.findViewById(R.id.phoneNumberList);
        assertEquals(contactsOf("1"), list.getAdapter().getCount());
        assertEquals("Badda", headers(list).get(0));
        assertEquals("AC: Traffic-Badda", text(row(list, 0), R.id.designation));
    }

    @Test
    public void tappingANumberOffersItsActionsAndALongPressCallsIt() {
        ListView list = home.findViewById(R.id.phoneNumberList);
        // Row 0 is Badda's duty officer, a land line; row 1 its OC's mobile number.
        String[] actions = {Intent.ACTION_CALL, Intent.ACTION_VIEW, Intent.ACTION_VIEW, Intent.ACTION_INSERT};
        int[] buttons = {R.id.action_call, R.id.action_sms, R.id.action_send_via_sms, R.id.action_save_to_phone};
        for (int i = 0; i < buttons.length; i++) {
            // Reopened in each round, because every action button closes the dialog.
            AlertDialog dialog = tapRow(list, 1);
            // Row 1 is a mobile number, so the SMS action is offered.
            assertEquals(View.VISIBLE, dialog.findViewById(R.id.action_sms).getVisibility());
            dialog.findViewById(buttons[i]).performClick();
            assertFalse(dialog.isShowing());
            Intent intent = shadowOf(home).getNextStartedActivity();
            // Pairs with buttons by index: call uses ACTION_CALL, both SMS choices ACTION_VIEW and
            // saving ACTION_INSERT.
            assertEquals(actions[i], intent.getAction());
            if (i == 0) {
                assertEquals("tel:01713373173", intent.getDataString());
            }
        }
        // The land line in row 0 gets a dialog with the SMS action gone.
        assertEquals(View.GONE, tapRow(list, 0).findViewById(R.id.action_sms).getVisibility());

        // Calls the long-press listener directly with row 0 at position 0; it must start the call
        // with no dialog in between.
        list.getOnItemLongClickListener().onItemLongClick(list, row(list, 0), 0, 0);
        Intent call = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:029882652", call.getDataString());
    }

    @Test
    public void languageSwitchesToBanglaAfterTheWarningAndBackAtOnce() {
        // Switching to Bangla asks first. The negative button cancels, leaving the language at 0
        // and Home open.
        home.findViewById(R.id.languageSelectorIcon).performClick();
        AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Warning!", shadowOf(warning).getTitle().toString());
        warning.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppRunner.settle();
        assertFalse(warning.isShowing());
        assertEquals(0, AppSettings.languagePreference);
        assertFalse(home.isFinishing());

        home.findViewById(R.id.languageSelectorIcon).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRunner.settle();
        assertEquals(1, AppSettings.languagePreference);
        // Switching finishes Home and starts a new one, which the test then starts itself, as
        // Android would.
        assertTrue(home.isFinishing());
        HomeActivity bangla = AppRunner.start(HomeActivity.class, shadowOf(home).getNextStartedActivity());
        // The new Home shows the same division, Gulshan, with Bangla names, headings, menu label
        // and an English-switch icon.
        assertEquals("গুলশান", text(bangla, R.id.divisionName));
        ListView list = bangla.findViewById(R.id.phoneNumberList);
        assertEquals("বাড্ডা থানা", headers(list).get(0));
        assertEquals("ডিউটি অফিসার", text(row(list, 0), R.id.designation));
        assertEquals("মেনু", text(bangla, R.id.menuButton));
        ImageView icon = bangla.findViewById(R.id.languageIcon);
        assertEquals(R.drawable.ic_english_button, shadowOf(icon.getDrawable()).getCreatedFromResId());

        // Going back to English needs no warning. The preference is already 0 right after the
        // click, without settling.
        bangla.findViewById(R.id.languageSelectorIcon).performClick();
        assertEquals(0, AppSettings.languagePreference);
        HomeActivity english = AppRunner.start(HomeActivity.class, shadowOf(bangla).getNextStartedActivity());
        assertEquals("Gulshan", text(english, R.id.divisionName));
    }

    /**
     * performItemClick calls the list's item-click handler with a freshly built row view. The
     * dialog it opens is read back as the latest one.
     */
    private AlertDialog tapRow(ListView list, int position) {
        list.performItemClick(row(list, position), position, position);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Column 5 of a contact row is its division id as a string, for example "2" for Gulshan or "1"
     * for traffic.
     */
    static int contactsOf(String division) {
        int count = 0;
        for (String[] contact : PoliceStationData.officerContacts) {
            if (contact[5].equals(division)) {
                count++;
            }
        }
        return count;
    }

    static View row(ListView list, int position) {
        // Builds a new view from the adapter, so rows outside the visible area can be checked too.
        // It is not the view the list itself shows.
        return list.getAdapter().getView(position, null, list);
    }

    /** The station headers as the list shows them, in order. */
    static List<String> headers(ListView list) {
        List<String> headers = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // findViewById gives null for a row that has no header view; such rows are skipped, so
            // only group-starting rows add a heading.
            TextView header = row(list, i).findViewById(R.id.numberListHeader);
            if (header != null) {
                headers.add(header.getText().toString());
            }
        }
        return headers;
    }

    /**
     * Accepts a View or an Activity: both have findViewById but share no type for it. Anything
     * else fails the cast, and the found view must be a TextView.
     */
    static String text(Object parent, int id) {
        View view = parent instanceof View ? ((View) parent).findViewById(id)
                : ((android.app.Activity) parent).findViewById(id);
        return ((TextView) view).getText().toString();
    }
}
