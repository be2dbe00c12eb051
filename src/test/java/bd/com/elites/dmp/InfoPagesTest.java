/*
 * Builds each info screen on its own, once in English and once in Bangla. For each language it
 * checks the URL the WebView loaded last, that the asset file exists, the header text, and that
 * the back icon starts Home.
 */
package bd.com.elites.dmp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;

import bd.com.elites.dmp.ui.AppSettings;

/** J12 info pages: each shows its bundled page in the current language; back returns Home. */
@RunWith(RobolectricTestRunner.class)
public class InfoPagesTest {

    @Before
    public void setUp() {
        // Only reset, not startApp: these screens are created directly, without a Home.
        AppRunner.reset();
    }

    @Test
    public void eachPageLoadsItsAssetInEnglishAndBanglaAndBackReturnsHome() throws Exception {
        checkPage(DmpServicesActivity.class, R.id.webViewDmpServices, "dmp_services", "DMP Services",
                "ডিএমপির সেবাসমূহ");
        checkPage(UserGuideActivity.class, R.id.webViewUserGuide, "user_guide", "User Guide", "নির্দেশিকা");
        checkPage(AboutActivity.class, R.id.webViewAboutApp, "about_app", "About This App",
                "এই অ্যাপটির সম্পর্কে");
    }

    private void checkPage(Class<? extends Activity> screen, int webViewId, String page, String header,
            String headerBangla) throws Exception {
        // Index 0 is the English file and index 1 the _bangla one, matching language values 0 and
        // 1. For example, user_guide gives user_guide.html and user_guide_bangla.html.
        String[] files = {page + ".html", page + "_bangla.html"};
        String[] headers = {header, headerBangla};
        for (int language = 0; language < 2; language++) {
            // Set before the activity is built, because the page and the header are chosen during
            // setup.
            AppSettings.languagePreference = language;
            Activity activity = Robolectric.buildActivity(screen).setup().get();

            WebView webView = activity.findViewById(webViewId);
            assertEquals("file:///android_asset/" + files[language], shadowOf(webView).getLastLoadedUrl());
            // Opening throws if the file is not in the assets; the stream is only closed.
            InputStream asset = activity.getAssets().open(files[language]);
            asset.close();
            assertEquals(headers[language],
                    ((TextView) activity.findViewById(R.id.headerText)).getText().toString());

            activity.findViewById(R.id.backIcon).performClick();
            // Back must start Home, not just leave the screen.
            assertEquals(HomeActivity.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
