package com.norvidor.zheb.view;

import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Pull-to-refresh of the list whose header image zooms. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HeadZoomAutoSizeListViewTest {

    @Test
    public void aRefreshThatEndsAtOnceLeavesTheListReady() {
        Application app = RuntimeEnvironment.getApplication();
        HeadZoomAutoSizeListView list = new HeadZoomAutoSizeListView(app);
        ImageView header = new ImageView(app);
        header.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200));
        header.setMinimumHeight(200);
        list.setHeaderImage(header);
        // The data were at hand, so the refresh ends inside the call.
        list.setOnRefreshListener(() -> list.completeRefresh(false));

        // The header is pulled down to 1.5 times its height and let go.
        header.getLayoutParams().height = 300;
        long now = SystemClock.uptimeMillis();
        MotionEvent up = MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 400, 0);
        list.onTouchEvent(up);
        up.recycle();

        assertFalse(list.isRefreshing());
    }
}
