package com.norvidor.zheb.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norvidor.base_utils.utils.PreferenceUtils;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.FitnessCoachActivity;
import com.norvidor.zheb.activity.VideoPlayActivity;
import com.norvidor.zheb.activity.home.CommonWebActivity;
import com.norvidor.zheb.activity.home.MainWeightActivity;
import com.norvidor.zheb.activity.home.WebActivity;
import com.norvidor.zheb.jsbridge.BridgeImpl;
import com.norvidor.zheb.jsbridge.Callback;
import com.norvidor.zheb.newarch.mvp.ui.activity.SportRecordManagerActivity;
import com.norvidor.zheb.provider.DownloadDbManager;
import com.norvidor.zheb.service.NorviDorService;
import com.norvidor.zheb.service.StepSensorManager;
import com.norvidor.zheb.utils.ActivityUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.json.JSONObject;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.time.Duration;

import server.Store;

/** The health area's background service and the home grid's web pages, on the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HealthServicesTest {

    private StandInSession session;
    private ServiceController<NorviDorService> service;

    @Before
    public void start() throws Exception {
        // The login sets the app's process-wide state (LocalBroadcastManager and its receivers) as a new process has it.
        session = new StandInSession();
    }

    @After
    public void stop() throws Exception {
        if (service != null) {
            service.destroy();
        }
        StepSensorManager.getInstance().stopRecordStep();
        session.close();
    }

    /**
     * On a phone with a step counter, the logged-in start records today's steps and uploads them for the user every
     * five minutes; the sport screen shows them as today's steps.
     */
    @Test
    public void serviceUploadsTodaysSteps() throws Exception {
        shadowOf(session.app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_SENSOR_STEP_COUNTER, true);
        Sensor counter = session.stepCounter();
        service = Robolectric.buildService(NorviDorService.class).create();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // its start, then its login broadcasts
        session.step(counter, 1000);
        session.step(counter, 1250);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(300));
        session.answered("POST /my/running/upstepsHistory");
        JsonObject today = session.server.store().find("steps", "_owner", session.user.getUser_id());
        assertEquals(250, today.get("steps").getAsInt());
        assertEquals(Store.now().substring(0, 10), today.get("date").getAsString());

        session.openFromHomeGrid("运动管理");
        SportRecordManagerActivity sport = session.started(SportRecordManagerActivity.class);
        session.answered("GET /my/running/todayInfo");
        assertEquals("今日步数:250", ((TextView) StandInSession.view(sport, R.id.btn_daily_steps)).getText().toString());
    }

    /** The weight screen's sport block shows the steps kept for today (JbSportsTodayInfo). */
    @Test
    public void weightScreenShowsTodaysSteps() throws Exception {
        JsonObject today = new JsonObject();
        today.addProperty("date", Store.now().substring(0, 10));
        today.addProperty("steps", 4321);
        session.server.store().add("steps", today, "id", session.user.getUser_id());
        session.openFromHomeGrid("体重管理");
        MainWeightActivity weight = session.started(MainWeightActivity.class);
        session.answered("JbSportsTodayInfo");
        assertEquals("4321", ((TextView) StandInSession.view(weight, R.id.tv_today_step)).getText().toString());
    }

    /**
     * The fitness coach page asks for a video (the storage permission granted): on mobile data (Robolectric's
     * network) the user confirms, the download manager gets it; when it reports the download complete (the file
     * whole), the video plays.
     */
    @Test
    public void coachVideoIsDownloadedThenPlayed() throws Exception {
        // The phone's shared storage (Environment reads its first volume), and the user's "all files access" for
        // the app (the special permission is an app op).
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.addExternalDir("emulated/0");
        shadowOf((AppOpsManager) session.app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, session.app.getApplicationInfo().uid,
                session.app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        session.openFromHomeGrid("健身教练");
        FitnessCoachActivity coach = session.started(FitnessCoachActivity.class);
        WebView page = (WebView) StandInSession.view(coach, R.id.web_view);
        String url = ActivityUtils.BASE_FITNESS_URL + "/video/warm-up.mp4";
        BridgeImpl.startDownloadOrPlay(coach, page, new JSONObject().put("url", url), new Callback(page, "1"));
        StandInSession.idle();
        coach.getWindow().getDecorView().findViewById(R.id.fl_dialog_yes).performClick();

        long id = DownloadDbManager.findDownloadId(session.app, url);
        DownloadManager downloads = (DownloadManager) session.app.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri file = shadowOf(shadowOf(downloads).getRequest(id)).getDestination();
        // Robolectric's download cursor gives the total size that the helper reads (getInt) as 0: an empty file.
        assertTrue(new File(file.getPath()).createNewFile());
        session.app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        Intent play = StandInSession.waitFor(() -> shadowOf(coach).getNextStartedActivity());
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(url, play.getStringExtra(VideoPlayActivity.EXTRA_URL));
    }

    /** Started while logged in, the service asks which kinds the user has measured with a device, and keeps those flags. */
    @Test
    public void serviceKeepsWhichKindsWereMeasuredWithADevice() throws Exception {
        JsonObject reading = new JsonObject();
        reading.addProperty("user_id", session.user.getUser_id());
        reading.addProperty("input_type", 0);
        session.server.store().add("blood_pressure", reading, "blood_pressure_id", session.user.getUser_id());
        service = Robolectric.buildService(NorviDorService.class).create();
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
