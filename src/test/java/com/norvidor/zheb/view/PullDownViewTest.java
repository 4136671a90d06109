/*
 * Drives PullDownView's list with synthetic touch drags and counts the refresh and load-more
 * callbacks its listener receives. setUp gives the view a fixed 480 by 800 size and takes its
 * list, and each test then drags down from near the top and checks the counters.
 */
package com.norvidor.zheb.view;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Pull-to-refresh of the app's PullDownView, whose list is a ScrollOverListView.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PullDownViewTest {

    private PullDownView pullDownView;
    private ListView listView;
    /**
     * These counters are bumped by the listener, and each test starts them at zero because JUnit
     * creates a fresh instance for every test.
     */
    private int refreshes;
    private int mores;

    @Before
    public void setUp() {
        pullDownView = new PullDownView(RuntimeEnvironment.getApplication());
        pullDownView.setOnPullDownListener(new PullDownView.OnPullDownListener() {
            @Override
            public void onMore() {
                mores++;
            }

            @Override
            public void onRefresh() {
                refreshes++;
            }
        });
        // The view is measured and laid out at a fixed size so the list has real bounds before any
        // touch arrives.
        pullDownView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        pullDownView.layout(0, 0, 480, 800);
        listView = pullDownView.getListView();
    }

    /**
     * Sends DOWN at fromY, ten evenly spaced MOVEs 16 ms apart, then UP at 200 ms; for example,
     * drag(10, 400) moves 39 px a step.
     */
    private void drag(float fromY, float toY) {
        long down = SystemClock.uptimeMillis();
        send(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        float step = (toY - fromY) / 10f;
        for (int i = 1; i <= 10; i++) {
            send(MotionEvent.obtain(down, down + i * 16, MotionEvent.ACTION_MOVE, 100, fromY + step * i, 0));
        }
        send(MotionEvent.obtain(down, down + 200, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    private void send(MotionEvent event) {
        listView.onTouchEvent(event);
        event.recycle();
    }

    @Test
    public void pullingTheListDownAtItsTopAndReleasingRefreshes() {
        drag(10, 400);

        assertEquals(1, refreshes);
        assertEquals(0, mores);
    }

    @Test
    public void aShortPullDoesNotRefresh() {
        // This is a 50 px pull in total, 5 px a step.
        drag(10, 60);

        assertEquals(0, refreshes);
    }
}
