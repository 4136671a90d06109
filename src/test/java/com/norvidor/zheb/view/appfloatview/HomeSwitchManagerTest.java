/*
 * Checks that the HomeSwitchManager singleton lays a DragViewLayout holding a HomeSwitchLayout
 * into a real activity's content frame, and takes it away again. The manager's mode bits decide
 * whether show adds anything, and tearDown destroys the singleton so its state does not carry into
 * the next test.
 */
package com.norvidor.zheb.view.appfloatview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The floating home switch that HomeSwitchManager lays over a screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeSwitchManagerTest {

    private Activity activity;
    private ViewGroup content;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        content = activity.findViewById(android.R.id.content);
    }

    @After
    public void tearDown() {
        HomeSwitchManager.getInstance().destroy();
    }

    /**
     * Only the direct children of the content frame are scanned; null means no floating switch is
     * there.
     */
    private DragViewLayout floating() {
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof DragViewLayout) {
                return (DragViewLayout) content.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void showLaysTheSwitchOverTheScreenAndDismissTakesItAway() {
        HomeSwitchManager manager = HomeSwitchManager.getInstance();
        // Both mode bits, combined with a bitwise OR, are set so that show adds the switch.
        manager.getIndexStatus().set(HomeSwitchManager.MODE_INSURANCE | HomeSwitchManager.MODE_MEDICAL);

        manager.show(activity);

        DragViewLayout floating = floating();
        assertTrue(floating != null && floating.getChildAt(0) instanceof HomeSwitchLayout);

        // hide only makes the layout GONE, and it stays in the frame until dismiss removes it.
        manager.hide();
        assertEquals(View.GONE, floating.getVisibility());

        manager.dismiss();
        assertEquals(null, floating());
    }

    @Test
    public void withOnlyInsuranceNothingIsShown() {
        HomeSwitchManager manager = HomeSwitchManager.getInstance();
        manager.getIndexStatus().set(HomeSwitchManager.MODE_INSURANCE);

        manager.show(activity);

        assertEquals(null, floating());
    }
}
