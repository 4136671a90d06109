/*
 * Robolectric tests of MainActivity and of the home-top menu config. One builds the activity
 * through its whole lifecycle and checks that the city text and the search entry sit directly
 * inside the home title bar. The other feeds the same home-top menu map to the
 * HospitalFunctionCloudConfig singleton twice and reads back its menu list. After each test Koin's
 * global context is stopped, so the next test's application can start it again.
 */
package com.norvidor.zheb.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.View;

import com.norvidor.base_utils.customized.HospitalFunctionCloudConfig;
import com.norvidor.base_utils.customized.MainConfig;
import com.norvidor.zheb.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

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
        // setup() drives the activity through create, start and resume, so the layout is inflated
        // before any view is looked up.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View titleBar = activity.findViewById(R.id.home_titlebar);
        assertNotNull(titleBar);
        // assertSame on getParent() requires a direct child of the title bar, not just a view
        // somewhere below it.
        assertSame(titleBar, activity.findViewById(R.id.home_city_text).getParent());
        assertSame(titleBar, activity.findViewById(R.id.home_search).getParent());
    }

    @Test
    public void theHomeTopMenusAreListedOnceAfterASecondSync() {
        MainConfig top = new MainConfig(true, "");
        top.setMenus(List.of("jkda", "jjsc"));
        Map<String, MainConfig> config = Map.of(HospitalFunctionCloudConfig.HOME_TOP_MENUS, top);
        HospitalFunctionCloudConfig.INSTANCE.updateFunctionCloudConfig(config);
        // The second update with the identical map is the case under test: a sync that appended
        // instead of replacing would yield four entries, jkda, jjsc, jkda, jjsc.
        HospitalFunctionCloudConfig.INSTANCE.updateFunctionCloudConfig(config);
        // The list is copied before dispose(), so the assertion reads the synced menus whatever
        // dispose() does to the live list.
        List<String> menus = List.copyOf(HospitalFunctionCloudConfig.INSTANCE.getHomeTopFunctionList());
        // Disposing before asserting resets the singleton even when the assertion then fails, so
        // later tests in the same JVM start without these menus.
        HospitalFunctionCloudConfig.INSTANCE.dispose();
        assertEquals(List.of("jkda", "jjsc"), menus);
    }
}
