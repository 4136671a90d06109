/*
 * Drives a small BaseActivity subclass through its life cycle with Robolectric's
 * ActivityController, and records each hook it reaches in the shared calls list. The first test
 * checks three things: the order of the create hooks, that the keep-screen-on window flag is set
 * while resumed and cleared on pause, and that destroy reaches the presenter's dispose. The second
 * test works the activity's mLoading dialog: message mode, then progress mode, then dismiss.
 */
package com.norvidor.base_ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norvidor.base_ui.base.arch.mvp.BaseActivity;
import com.norvidor.base_ui.base.arch.mvp.BasePresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The MVP base activity drives its screens' life cycle and the loading dialog they share. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BaseActivityLifecycleTest {

    /**
     * Static, so TestPresenter can append to it without a reference to the activity; it outlives
     * each test, so the test that reads it clears it first.
     */
    static final List<String> calls = new ArrayList<>();

    static class TestPresenter implements BasePresenter {
        @Override
        public void dispose() {
            calls.add("dispose");
        }
    }

    public static class TestActivity extends BaseActivity<TestPresenter> {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // setTheme only affects views inflated after it, so it must come before
            // super.onCreate.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }

        /**
         * Any existing layout will do; nothing here looks inside it.
         */
        @Override
        public int getLayoutId() {
            return R.layout.common_splitline_horizontal;
        }

        @Override
        public String getTitleString() {
            return "test";
        }

        @Override
        public void initViews() {
            calls.add("initViews");
        }

        @Override
        public void initData() {
            calls.add("initData");
        }

        @Override
        public TestPresenter initPresenter() {
            // Recorded before the presenter is built; its dispose later adds the list's last
            // entry.
            calls.add("initPresenter");
            return new TestPresenter();
        }

        /**
         * Returning true is what lets the first test see FLAG_KEEP_SCREEN_ON while resumed and see
         * it gone after pause.
         */
        @Override
        public boolean keepScreenOn() {
            return true;
        }
    }

    private static boolean keepsScreenOn(TestActivity activity) {
        // The window holds many flags in one int, so this masks out the one bit.
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }

    @Test
    public void createsInOrderKeepsScreenOnWhileResumedAndDisposesPresenter() {
        calls.clear();
        // setup() runs create, start and resume, so all three create hooks have fired before the
        // assertion.
        ActivityController<TestActivity> controller = Robolectric.buildActivity(TestActivity.class).setup();
        TestActivity activity = controller.get();
        assertEquals(List.of("initPresenter", "initViews", "initData"), calls);
        assertTrue(keepsScreenOn(activity));

        controller.pause();
        assertFalse(keepsScreenOn(activity));

        controller.stop().destroy();
        // Only the last entry is checked, so any calls recorded between create and destroy don't
        // matter.
        assertEquals("dispose", calls.get(calls.size() - 1));
    }

    @Test
    public void loadingDialogShowsMessageOrProgress() {
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        // Message mode shows the text and hides the progress bar.
        activity.mLoading.showMessage("正在提交...");
        TextView text = activity.mLoading.findViewById(R.id.loading_text);
        ProgressBar bar = activity.mLoading.findViewById(R.id.pb_photo);
        assertTrue(activity.mLoading.isShowing());
        assertEquals("正在提交...", text.getText().toString());
        assertEquals(View.GONE, bar.getVisibility());

        // Progress mode makes the bar visible and sets it to the given value, 40 here.
        activity.mLoading.showProgress("上传中", 40);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(40, bar.getProgress());

        activity.mLoading.dismiss();
        assertFalse(activity.mLoading.isShowing());
        // Dismissing also hides the text view, not just the dialog.
        assertEquals(View.GONE, text.getVisibility());
    }
}
