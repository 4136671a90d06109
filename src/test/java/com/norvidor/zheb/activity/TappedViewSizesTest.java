/*
 * Checks that the home scan button has a real laid-out size and that tapping it starts
 * CaptureActivity. The activity is built, the main looper runs briefly so posted layout work
 * completes, camera permission is granted, and the button is clicked. Koin is stopped after the
 * test.
 */
package com.norvidor.zheb.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.norvidor.zheb.R;
import com.norvidor.zheb.old.zxing.activity.CaptureActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The home title bar's scan button has a size a finger can hit, and a tap on it opens the scanner. */
@RunWith(RobolectricTestRunner.class)
public class TappedViewSizesTest {

    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void theHomeScanButtonCanBeTapped() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the tasks posted to the paused main looper with delays up to 100 ms, so work posted
        // during setup has run before the button's size is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View scan = activity.findViewById(R.id.home_right_scan);
        assertTrue(scan.getWidth() > 0 && scan.getHeight() > 0);
        // Granted before the click, so a camera permission check on the click's path finds it
        // already held.
        shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        scan.performClick();
        // Runs what the click posted to the main looper, in case the scanner is started from
        // there.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The intent's string form is the failure message, so a failure shows what was started
        // instead, or "null".
        assertTrue(String.valueOf(next), next != null && CaptureActivity.class.getName().equals(next.getComponent().getClassName()));
    }
}
