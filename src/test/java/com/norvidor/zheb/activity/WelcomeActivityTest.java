package com.norvidor.zheb.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.norvidor.base_utils.utils.UserStateHelper;
import com.norvidor.zheb.R;
import com.norvidor.zheb.newarch.mvp.ui.activity.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A new user swipes through the welcome pages; only the last one shows the start button, and it opens the login.
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    /** The application starts Koin once per process; each test here creates it anew. */
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void lastPageStartsTheLogin() {
        // A new user: no login kept from another test of this JVM (the user state is a singleton).
        UserStateHelper.getInstance().clear();
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.welcome_viewpager);
        View start = activity.findViewById(R.id.btn_text);
        assertEquals(3, pager.getAdapter().getCount());

        pager.setCurrentItem(1);
        assertEquals(View.GONE, start.getVisibility());
        pager.setCurrentItem(2);
        assertEquals(View.VISIBLE, start.getVisibility());

        start.performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
