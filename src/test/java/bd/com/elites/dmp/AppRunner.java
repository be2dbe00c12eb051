/*
 * Plays the system's part for tests. reset gives fresh static settings and a paused executor for
 * background tasks. start and startApp build activities through their full lifecycle, and settle
 * drains both the executor and the main looper. Tests call reset first, because settle uses the
 * executor that reset installs.
 */
package bd.com.elites.dmp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import bd.com.elites.dmp.ui.AppSettings;

/** Test helper: plays the host's part (background tasks, Play services package, starts). */
class AppRunner {
    /**
     * Shared by every test in the run and replaced on each reset, so settle must not run before
     * the first reset.
     */
    static PausedExecutorService executor;

    /** Fresh process state: the app's statics as at launch, background tasks held for settle(). */
    static void reset() {
        AppSettings.languagePreference = 0;
        // Division 2 is the one Home first shows in these tests, Gulshan.
        AppSettings.preferredDivision = 2;
        // Cleared so no division list from an earlier test carries over into the next start.
        AppSettings.divisions = null;
        executor = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(executor);
    }

    /** Runs queued background tasks and main-thread messages until both are done. */
    static void settle() {
        // A background task may post its result to the main thread, and main-thread code may queue
        // another task, so the loop alternates until runAll finds nothing to run. The last idle
        // then handles messages posted by the final batch.
        do {
            shadowOf(Looper.getMainLooper()).idle();
        } while (executor.runAll() > 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Installs the Play services package, as a device that has it. */
    static void installPlayServices() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.google.android.gms";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** Launches SplashActivity, lets the load finish and returns the HomeActivity it opens. */
    static HomeActivity startApp() {
        // setup() takes the splash through create, start and resume. Its load only runs once
        // settle drains the paused executor.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        settle();
        return start(HomeActivity.class, shadowOf(splash).getNextStartedActivity());
    }

    /** Starts the activity that an intent names, as Android would, and settles its loads. */
    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // Fails early when the intent names a different screen, instead of building the wrong
        // activity.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }
}
