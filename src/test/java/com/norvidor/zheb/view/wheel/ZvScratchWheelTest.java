package com.norvidor.zheb.view.wheel;

import static org.junit.Assert.*;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.norvidor.zheb.view.wheel.adapter.NumericWheelAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZvScratchWheelTest {
    @Test
    public void dragMovesItems() {
        WheelView wheel = new WheelView(RuntimeEnvironment.getApplication());
        wheel.setViewAdapter(new NumericWheelAdapter(RuntimeEnvironment.getApplication(), 1, 31, "%s日"));
        wheel.setVisibleItems(5);
        List<int[]> changes = new ArrayList<>();
        wheel.addChangingListener((w, o, n) -> changes.add(new int[]{o, n}));
        wheel.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        System.out.println("measured " + wheel.getMeasuredWidth() + "x" + wheel.getMeasuredHeight() + " layout children " + wheel.getLayout().getChildCount());
        wheel.layout(0, 0, wheel.getMeasuredWidth(), wheel.getMeasuredHeight());
        wheel.setCurrentItem(10);
        assertEquals(10, wheel.getCurrentItem());
        int h = wheel.getLayout().getChildAt(0).getMeasuredHeight();
        System.out.println("item height " + h);
        long t = SystemClock.uptimeMillis();
        wheel.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 200, 0));
        for (int i = 1; i <= 20; i++) {
            wheel.onTouchEvent(MotionEvent.obtain(t, t + i * 50, MotionEvent.ACTION_MOVE, 100, 200 - i * h * 3 / 20f, 0));
        }
        wheel.onTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 100, 200 - h * 3, 0));
        for (int i = 0; i < 100; i++) { ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS); wheel.computeScroll(); }
        System.out.println("current " + wheel.getCurrentItem() + " changes " + changes.size());
        assertEquals(13, wheel.getCurrentItem());
        wheel.setCurrentItem(40);
        assertEquals(13, wheel.getCurrentItem());
        android.graphics.Bitmap bmp = android.graphics.Bitmap.createBitmap(300, wheel.getMeasuredHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        wheel.draw(new android.graphics.Canvas(bmp));
    }
}
