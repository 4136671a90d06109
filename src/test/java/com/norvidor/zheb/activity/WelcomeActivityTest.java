package com.norvidor.zheb.activity;

import static org.junit.Assert.assertArrayEquals;

import android.app.Application;

import com.norvidor.zheb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The welcome pager's pages are the activity's own three pictures.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WelcomeActivityTest {

    @Test
    public void pagesAreTheThreeWelcomePictures() {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).get();
        assertArrayEquals(new int[]{R.drawable.welcome_one, R.drawable.welcome_two, R.drawable.welcome_three},
                WelcomeActivity.getIcons(activity));
    }
}
