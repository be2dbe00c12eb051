/*
 * Runs the app end to end under Robolectric and reports what Home shows. It resets process state
 * through AppRunner, installs the Play services package and starts a local directions server whose
 * address goes into AppSettings. It then launches the splash screen and takes the Home screen it
 * opens. It prints the visible texts of each list row, draws the whole window into a bitmap and
 * saves it as a PNG. The server is stopped in finally, even when the app fails to start.
 */
package bd.com.elites.dmp;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

import bd.com.elites.dmp.ui.AppSettings;
import directions.DirectionsServer;

/**
 * The start command's host, not a test (`mvn -q test -Dtest=AppHost`): starts the app in
 * Robolectric as Android does, prints what Home shows and writes target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    @Test
    public void start() throws Exception {
        AppRunner.reset();
        AppRunner.installPlayServices();
        DirectionsServer directions = DirectionsServer.start(0);
        // Set before startApp, so the address is in place before any activity of the app is
        // created.
        AppSettings.directionsServer = directions.baseUrl();
        try {
            HomeActivity home = AppRunner.startApp();
            System.out.println("HomeActivity: " + ((TextView) home.findViewById(R.id.divisionName)).getText());
            ListView list = home.findViewById(R.id.phoneNumberList);
            // Only child views the list currently holds are printed, so rows outside the visible
            // area are skipped.
            for (int i = 0; i < list.getChildCount(); i++) {
                System.out.println("  " + texts(list.getChildAt(i)).trim());
            }
            View screen = home.getWindow().getDecorView();
            // Relies on the decor view having been measured and laid out by the setup in startApp;
            // an unmeasured view would give a zero size.
            Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(picture));
            try (OutputStream out = new FileOutputStream("target/home.png")) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen picture: target/home.png");
        } finally {
            directions.stop();
        }
    }

    /**
     * Collects visible TextView texts depth first, each followed by " | ". Visibility is checked
     * only on the TextView itself. A hidden TextView and any non-group leaf add nothing. Example:
     * a row with visible texts A and B gives "A | B | ", which the caller trims.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText() + " | " : "";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }
}
