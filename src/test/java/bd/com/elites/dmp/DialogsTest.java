/*
 * Checks the left-panel shortcut dialogs on a freshly started Home. For each dialog, check opens
 * it once per row, taps that row and compares what the started intent opens with the target at the
 * same position. The second test switches the language and checks the Bangla titles and the close
 * button. Every tap must also leave its dialog closed.
 */
package bd.com.elites.dmp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import bd.com.elites.dmp.ui.AppSettings;

/** J8 shortcut dialogs of the left panel. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private HomeActivity home;

    @Before
    public void setUp() {
        AppRunner.reset();
        home = AppRunner.startApp();
    }

    @Test
    public void eachButtonOfEachDialogStartsItsActionAndClosesTheDialog() {
        // Rows and targets pair by index. A target beyond the rows is never checked, and a missing
        // target makes the check fail with an index error.
        check(R.id.fb_button, "Facebook", new int[] {R.id.action_like_dmp, R.id.action_like_developers,
                R.id.action_like_application_page}, "https://www.facebook.com/dmp.dhaka",
                "https://www.facebook.com/example.developers", "https://www.facebook.com/mobileappofdmp");
        check(R.id.blood_button, "Police Blood Bank", new int[] {R.id.action_call_blood_bank_mobile,
                R.id.action_call_blood_bank_land, R.id.action_visit_blood_bank_web}, "tel:01713398386",
                "tel:029362573", "http://www.policebloodbank.gov.bd");
        check(R.id.female_button, "Women Support", new int[] {R.id.action_call_female_button_detyofficer,
                R.id.action_call_female_button_helpline, R.id.action_female_button_website}, "tel:01745774487",
                "tel:01755556644", "http://dmpwsid.gov.bd/");
        check(R.id.news_button, "Metro Police Media Center", new int[] {R.id.mediaDc, R.id.mediaCenter1,
                R.id.mediaCenter2, R.id.action_visit_news_web}, "tel:01700000003", "tel:01700000001",
                "tel:01700000002", "http://news.metropolice.example/");
        check(R.id.chancery_button, "Chancery Division", new int[] {R.id.chanceryAc, R.id.chanceryDc},
                "tel:01713398457", "tel:01713373220");
        // The last row starts a screen rather than opening data, so its expected target is the
        // class name that target falls back to.
        check(R.id.quick_contact_button, "Metro Police Quick Contact", new int[] {R.id.action_call_quick_mobile,
                R.id.action_call_quick_land, R.id.action_email_quick, R.id.action_dmp_website,
                R.id.action_know_services}, "tel:01700000004", "tel:02 0000000", "mail media@metropolice.example",
                "http://www.metropolice.example/", DmpServicesActivity.class.getName());
    }

    @Test
    public void dialogsFollowTheLanguageAndCloseDismisses() {
        // Set after Home is built, so the test shows that the language is read when a dialog
        // opens, not when Home starts.
        AppSettings.languagePreference = 1;
        int[] buttons = {R.id.fb_button, R.id.blood_button, R.id.female_button, R.id.news_button,
                R.id.quick_contact_button};
        // Titles pair with buttons by index; the chancery button is not part of this test.
        String[] titles = {"ফেইসবুক", "পুলিশ ব্লাড ব্যাংক",
                "\u09A8\u09BE\u09B0\u09C0 \u09B8\u09B9\u09BE\u09DF\u09A4\u09BE", "মেট্রো পুলিশ মিডিয়া সেন্টার",
                "মেট্রো পুলিশ: দ্রুত যোগাযোগ"};
        for (int i = 0; i < buttons.length; i++) {
            AlertDialog dialog = open(buttons[i]);
            assertEquals(titles[i], shadowOf(dialog).getTitle().toString());
            assertEquals("বন্ধ করুন", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Settled so any work queued by the close click has run before isShowing is read.
            AppRunner.settle();
            assertFalse(dialog.isShowing());
        }
    }

    /**
     * Relies on the click showing a dialog. If it shows none, the dialog recorded before is
     * returned instead.
     */
    private AlertDialog open(int button) {
        home.findViewById(button).performClick();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Reopens the dialog for each row, because every row tap closes it.
     */
    private void check(int button, String title, int[] rows, String... targets) {
        for (int i = 0; i < rows.length; i++) {
            AlertDialog dialog = open(button);
            assertEquals(title, shadowOf(dialog).getTitle().toString());
            dialog.findViewById(rows[i]).performClick();
            assertFalse(dialog.isShowing());
            // getNextStartedActivity takes the intent out of the queue, so each row is checked
            // against only the intent its own tap started.
            assertEquals(targets[i], target(shadowOf(home).getNextStartedActivity()));
        }
    }

    /** What an intent opens: its data, the mail address of a chooser, or the screen it starts. */
    private static String target(Intent intent) {
        // Mail rows are wrapped in a chooser, so the address is read from the inner intent's first
        // EXTRA_EMAIL entry. The result is "mail " followed by that address.
        if (Intent.ACTION_CHOOSER.equals(intent.getAction())) {
            Intent mail = intent.getParcelableExtra(Intent.EXTRA_INTENT);
            return "mail " + mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0];
        }
        // Call and web rows carry data. A row that starts a screen carries none, so the class name
        // of its component is returned.
        return intent.getData() != null ? intent.getDataString() : intent.getComponent().getClassName();
    }
}
