/*
 * Follows the launch path under Robolectric. It resolves the package's only launcher activity and
 * checks that it is SplashScreen, then starts it and waits for its image. It then builds each next
 * activity from the intent the previous one recorded on the application shadow:
 * SecondSplashActivity, then ActivityHome after the start button, where four home buttons must be
 * shown. Each getNextStartedActivity call consumes one recorded intent, so the steps must run in
 * this order. Activity and button names are printed to standard output.
 */
package com.quavivel.documentscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavivel.documentscanner.AppContent.ActivityHome;
import com.quavivel.documentscanner.SplashExit.activities.SecondSplashActivity;
import com.quavivel.documentscanner.SplashExit.activities.SplashScreen;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: the manifest's launcher runs and the app reaches the home screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherReachesHomeScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Restricting the query to this package keeps any other launcher known to the simulated
        // package manager out of the count, so exactly one match is expected.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(main, 0);
        assertEquals(1, launchers.size());
        // asSubclass throws ClassCastException if the manifest's launcher class is not an
        // Activity, which fails the test before the equality check.
        Class<? extends Activity> launcher = Class.forName(launchers.get(0).activityInfo.name).asSubclass(Activity.class);
        assertEquals(SplashScreen.class, launcher);

        Activity splash = Robolectric.buildActivity(launcher).setup().get();
        System.out.println("Started " + splash.getClass().getSimpleName());
        ImageView splashImage = splash.findViewById(R.id.splash_image);
        // Polls at most 100 times, sleeping 20 ms and draining the main looper each round, so the
        // image gets about two seconds of wall time to arrive through posted or background work.
        for (int i = 0; i < 100 && splashImage.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(splashImage.getDrawable() != null);
        // By the time the image is set, the splash must already have started its successor and be
        // finishing; otherwise next is null and the following line throws.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SecondSplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Passing the recorded intent lets the second screen see exactly the extras the splash put
        // on it.
        SecondSplashActivity start = Robolectric.buildActivity(SecondSplashActivity.class, next).setup().get();
        System.out.println("Started " + start.getClass().getSimpleName());
        start.findViewById(R.id.btnStart).performClick();
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityHome.class.getName(), home.getComponent().getClassName());

        ActivityHome activity = Robolectric.buildActivity(ActivityHome.class, home).setup().get();
        System.out.println("Started " + activity.getClass().getSimpleName());
        // isShown is true only if the view and every ancestor are visible and attached, so each
        // button must really be on screen; the cast below assumes every button is a TextView
        // subclass.
        for (int id : new int[] {R.id.scanDocumentButton, R.id.generateButton, R.id.historyButton, R.id.settingsButton}) {
            View button = activity.findViewById(id);
            assertTrue(button.isShown());
            System.out.println("  button " + activity.getResources().getResourceEntryName(id) + ": "
                    + ((TextView) button).getText());
        }
    }
}
