/*
 * Builds a non-cyclic NewWheelView over a ten-item adapter. It sets a scroll position, then runs
 * SmoothScrollTimerTask by hand the way its timer would, until the scroll stops changing. Posted
 * selections are then delivered by idling the main looper. The tests check the final scroll
 * position and the index reported to the listener.
 */
package com.norvidor.base_ui.widgets.wheelview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.norvidor.base_ui.widgets.wheelview.adapter.WheelAdapter;
import com.norvidor.base_ui.widgets.wheelview.timer.SmoothScrollTimerTask;
import com.norvidor.base_ui.widgets.wheelview.view.NewWheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/** The wheel settles on an item through SmoothScrollTimerTask and reports the item it settled on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SmoothScrollTimerTaskTest {

    /**
     * JUnit makes a new instance for each test, so this list starts empty every time.
     */
    private final List<Integer> selected = new ArrayList<>();

    private NewWheelView wheel(int count) {
        NewWheelView wheel = new NewWheelView(RuntimeEnvironment.getApplication());
        // Non-cyclic, so the wheel cannot scroll above its first item; the second test depends on
        // that.
        wheel.setCyclic(false);
        wheel.setAdapter(new WheelAdapter<String>() {
            @Override
            public int getItemsCount() {
                return count;
            }

            @Override
            public String getItem(int index) {
                return "item" + index;
            }

            @Override
            public int indexOf(String o) {
                // The inverse of getItem: it drops the four-character "item" prefix, so "item7"
                // gives 7.
                return Integer.parseInt(o.substring(4));
            }
        });
        wheel.setOnItemSelectedListener(selected::add);
        return wheel;
    }

    /** runs the task as its timer would until it stops (it cancels itself and posts the selection) */
    private static void runToEnd(NewWheelView wheel, SmoothScrollTimerTask task) {
        // The cap of 1000 runs bounds a task that never settles; normally the loop ends on the
        // first run that leaves the scroll unchanged.
        for (int i = 0; i < 1000; i++) {
            float before = wheel.getTotalScrollY();
            task.run();
            if (wheel.getTotalScrollY() == before) {
                break;
            }
        }
        // The selection arrives as a posted message, so it only reaches the listener once the main
        // looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void settlesByTheOffsetAndReportsTheItem() {
        NewWheelView wheel = wheel(10);
        float item = wheel.getItemHeight();
        assertTrue(item > 0);
        wheel.setTotalScrollY(item * 2.4f);
        // With an item height of 50, the scroll is 120 and the offset is -20, so the wheel ends at
        // 100, which is item 2.
        int offset = (int) -(item * 0.4f);

        runToEnd(wheel, new SmoothScrollTimerTask(wheel, offset));

        // The task moves in whole-pixel steps, so the end position is allowed a 1.5 px slack.
        assertEquals(item * 2.4f + offset, wheel.getTotalScrollY(), 1.5f);
        assertEquals(List.of(2), selected);
    }

    @Test
    public void stopsAtTheFirstItemOfANonCyclicWheel() {
        NewWheelView wheel = wheel(10);
        float item = wheel.getItemHeight();
        wheel.setTotalScrollY(0);

        // An offset of three items upward from 0 would go past the first item; the wheel should
        // clamp at 0.
        runToEnd(wheel, new SmoothScrollTimerTask(wheel, (int) -(item * 3)));

        assertEquals(0f, wheel.getTotalScrollY(), 0.01f);
        assertEquals(List.of(0), selected);
    }
}
