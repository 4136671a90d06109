package com.norvidor.zheb.health;

import static com.norvidor.zheb.health.StandInSession.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.hardware.Sensor;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norvidor.zheb.R;
import com.norvidor.zheb.newarch.mvp.ui.activity.CountDownActivity;
import com.norvidor.zheb.newarch.mvp.ui.activity.DailySportActivity;
import com.norvidor.zheb.newarch.mvp.ui.activity.SportLevelActivity;
import com.norvidor.zheb.newarch.mvp.ui.activity.SportRecordActivity;
import com.norvidor.zheb.newarch.mvp.ui.activity.SportRecordManagerActivity;
import com.norvidor.zheb.newarch.mvp.ui.activity.SportTimerActivity;
import com.norvidor.zheb.step.service.StepService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * "运动管理" from the home grid: a walk timed with the step counter (StepService) is kept and shown, and listed
 * among "我的运动记录"; past the first grade's distance the grade shows and opens the sport level screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SportRecordTest {

    private StandInSession session;

    @Before
    public void start() throws Exception {
        session = new StandInSession();
    }

    @After
    public void stop() throws Exception {
        session.close();
    }

    @Test
    public void pauseBeforeTheFirstReadingKeepsTheCountRight() throws Exception {
        Sensor counter = session.stepCounter();
        StepService steps = boundStepService();
        SportRecordManagerActivity sport = sportScreen();
        SportTimerActivity timer = timedWalk(sport);
        view(timer, R.id.btn_player).performClick(); // paused before the counter's first reading
        session.step(counter, 5000);
        view(timer, R.id.btn_player).performClick(); // going on
        session.step(counter, 5100);
        session.step(counter, 5200);
        assertEquals("100", ((TextView) view(timer, R.id.tv_step_count)).getText().toString().trim());
        steps.onUnbind(new Intent(session.app, StepService.class));
    }

    @Test
    public void timedWalkCountsStepsAndIsKept() throws Exception {
        Sensor counter = session.stepCounter();
        StepService steps = boundStepService();
        SportRecordManagerActivity sport = sportScreen();
        assertFalse(view(sport, R.id.tv_level).isEnabled()); // no sport grade yet
        SportTimerActivity timer = timedWalk(sport);
        session.step(counter, 5000);
        session.step(counter, 6500);
        assertEquals("1500", ((TextView) view(timer, R.id.tv_step_count)).getText().toString().trim());
        StandInSession.waitFor(() -> steps.getTime() > 0);

        view(timer, R.id.btn_player).performClick(); // pause, then stop
        view(timer, R.id.btn_stop).performClick();
        session.answered("POST /facade/jbt-api/sport_records");
        JsonObject kept = session.server.store().list("sport_records").get(0);
        assertEquals(1500, kept.get("steps").getAsInt());
        assertTrue(kept.get("duration").getAsInt() > 0);
        session.started(DailySportActivity.class);
        session.answered("GET /facade/jbt-api/sport_records/{id}");

        view(sport, R.id.btn_my_sportrecord).performClick();
        SportRecordActivity records = session.started(SportRecordActivity.class);
        session.answered("GET /facade/jbt-api/sport_records");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); // the list lays out its rows
        assertEquals(1, ((RecyclerView) view(records, R.id.rv_sport_record)).getChildCount());

        // 1.02 km walked, past the first grade's 1 km: "运动管理" shows the grade, which opens the level screen
        SportRecordManagerActivity again = sportScreen();
        TextView grade = (TextView) view(again, R.id.tv_level);
        assertEquals("健步新手", grade.getText().toString());
        assertTrue(grade.isEnabled());
        // a finger on the grade's middle reaches it, not 运动勋章 or 我的运动记录
        com.norvidor.zheb.account.StandInSession.fingerOn(grade);
        SportLevelActivity level = session.started(SportLevelActivity.class);
        session.answered("GET /facade/jbt-api/user_medals/sport_grades");
        assertTrue(view(level, R.id.iv_sport_level_medal).getHeight() > 0 && view(level, R.id.rv_level).getHeight() > 0);
        assertEquals("健步新手", ((TextView) view(level, R.id.tv_sport_level_name)).getText().toString());
        assertEquals("1.0/10公里", ((TextView) view(level, R.id.tv_distance_fraction)).getText().toString());
        assertEquals(10, ((ProgressBar) view(level, R.id.pb_distance)).getProgress()); // the distance bar's fill
    }

    /** The step service, with the activity permission granted, bound for the screens that bind it. */
    private StepService boundStepService() {
        shadowOf(session.app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION);
        StepService steps = Robolectric.buildService(StepService.class).create().get();
        Intent bind = new Intent(session.app, StepService.class);
        shadowOf(session.app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(session.app, StepService.class), steps.onBind(bind));
        return steps;
    }

    /** The home grid's "运动管理", once it has the day's sum. */
    private SportRecordManagerActivity sportScreen() throws Exception {
        session.openFromHomeGrid("运动管理");
        SportRecordManagerActivity sport = session.started(SportRecordManagerActivity.class);
        session.answered("GET /facade/jbt-api/sport_records/daily/sum");
        return sport;
    }

    /** Starts a walk: the 3, 2, 1 countdown, then the timer. */
    private SportTimerActivity timedWalk(SportRecordManagerActivity sport) throws Exception {
        view(sport, R.id.btn_start).performClick();
        session.started(CountDownActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)); // 3, 2, 1
        return session.started(SportTimerActivity.class);
    }
}
