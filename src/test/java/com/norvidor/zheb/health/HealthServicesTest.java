package com.norvidor.zheb.health;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.norvidor.base_utils.utils.PreferenceUtils;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.home.CommonWebActivity;
import com.norvidor.zheb.activity.home.WebActivity;
import com.norvidor.zheb.service.NorviDorService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The health area's background service and the home grid's web pages, on the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HealthServicesTest {

    private StandInSession session;

    @Before
    public void start() throws Exception {
        session = new StandInSession();
    }

    @After
    public void stop() throws Exception {
        session.close();
        GlobalContext.INSTANCE.stopKoin();
    }

    /** Started while logged in, the service asks which kinds the user has measured with a device, and keeps those flags. */
    @Test
    public void serviceKeepsWhichKindsWereMeasuredWithADevice() throws Exception {
        JsonObject reading = new JsonObject();
        reading.addProperty("user_id", session.user.getUser_id());
        reading.addProperty("input_type", 0);
        session.server.store().add("blood_pressure", reading, "blood_pressure_id", session.user.getUser_id());
        Robolectric.buildService(NorviDorService.class).create();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // its start is posted 500 ms on
        session.answered("JbIsTestByDevice");
        assertTrue(PreferenceUtils.getBoolean(session.app, "first_get_pressure", false));
        assertFalse(PreferenceUtils.getBoolean(session.app, "first_get_sugar", false));
    }

    /** A home grid function that is a web page opens it in the app's web screen. */
    @Test
    public void headlinesOpenAsAWebPage() throws Exception {
        session.openFromHomeGrid("健康头条");
        WebActivity web = session.started(CommonWebActivity.class);
        WebView view = (WebView) StandInSession.view(web, R.id.web_view);
        String url = shadowOf(view).getLastLoadedUrl();
        assertTrue(url, url != null && url.contains("/headline"));
    }
}
