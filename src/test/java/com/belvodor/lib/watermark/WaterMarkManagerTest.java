/*
 * Checks WaterMarkManager, a singleton that keeps the current watermark settings and a map of
 * registered WaterMarkView overlays. inflateView adds an overlay to a window's content. Later
 * setText, setDegrees and setAlign calls are expected to reach every registered view and the
 * stored WaterMarkInfo.
 */
package com.belvodor.lib.watermark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Paint;
import android.view.ViewGroup;

import com.belvodor.lib.ui.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The watermark is laid over a screen once, and later settings reach every registered overlay. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WaterMarkManagerTest {

    /**
     * INSTANCE keeps its state between tests, so the registered views and the text are reset after
     * each one.
     */
    @After
    public void tearDown() {
        WaterMarkManager.INSTANCE.getWaterMarkViews().clear();
        WaterMarkManager.INSTANCE.setText("");
    }

    @Test
    public void overlayIsAddedOnceAndFollowsLaterSettings() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WaterMarkManager manager = WaterMarkManager.INSTANCE;
        manager.setText("user 1001");

        // Inflating twice on one window must leave a single overlay in the content, and that
        // overlay is the second view returned.
        WaterMarkView first = manager.inflateView(activity.getWindow());
        WaterMarkView second = manager.inflateView(activity.getWindow());
        ViewGroup content = activity.findViewById(android.R.id.content);
        int overlays = 0;
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof WaterMarkView) overlays++;
        }
        assertEquals(1, overlays);
        assertSame(second, content.findViewById(R.id.wm));
        // Text set before inflation is applied to the new overlay.
        assertEquals("user 1001", second.getSyncText());

        // Only views registered in the map, here under "Main", receive the later settings.
        manager.getWaterMarkViews().put("Main", second);
        manager.setText("user 2002");
        manager.setDegrees(-45);
        manager.setAlign(Paint.Align.LEFT);
        assertEquals("user 2002", second.getSyncText());
        assertEquals(-45, second.getSyncDegrees());
        assertEquals(Paint.Align.LEFT, second.getSignAlign());
        assertEquals(-45, manager.getWaterMarkInfo().getDegrees());
        assertTrue(first != second);
    }
}
