package com.norvidor.zheb.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.View;

import com.norvidor.zheb.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main screen opens on the home page, whose title bar holds the city and search entries that it wires up. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The application starts Koin once per process; each test here creates it anew. */
    @After
    public void stopKoin() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void opensOnTheHomePage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View titleBar = activity.findViewById(R.id.home_titlebar);
        assertNotNull(titleBar);
        assertSame(titleBar, activity.findViewById(R.id.home_city_text).getParent());
        assertSame(titleBar, activity.findViewById(R.id.home_search).getParent());
    }
}
