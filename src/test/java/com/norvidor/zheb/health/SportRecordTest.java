package com.norvidor.zheb.health;

import static com.norvidor.zheb.health.StandInSession.view;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norvidor.zheb.R;
import com.norvidor.zheb.newarch.mvp.ui.activity.SportRecordManagerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;

import server.Store;

/**
 * "运动管理" from the home grid: today's steps (as the step upload keeps them) and today's walks, summed per sport,
 * from the stand-in.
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
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void todaysStepsAndWalksAreShown() throws Exception {
        String user = session.user.getUser_id();
        String today = Store.now().substring(0, 10);
        JsonObject steps = new JsonObject();
        steps.addProperty("date", today);
        steps.addProperty("steps", 4321);
        session.server.store().add("steps", steps, "id", user);
        for (double km : new double[]{1.5, 1.0}) {
            JsonObject walk = new JsonObject();
            walk.addProperty("sport_type_id", 1);
            walk.addProperty("distance", km);
            walk.addProperty("start_time", today + " 07:00:00");
            session.server.store().add("sport_records", walk, "id", user);
        }

        session.openFromHomeGrid("运动管理");
        SportRecordManagerActivity sport = session.started(SportRecordManagerActivity.class);
        TextView todaySteps = (TextView) view(sport, R.id.btn_daily_steps);
        StandInSession.waitFor(() -> todaySteps.getText().toString().equals("今日步数:4321"));
        TextView walked = (TextView) view(sport, R.id.tv_km);
        StandInSession.waitFor(() -> walked.getText().toString().equals("2.50"));
        assertEquals("运动勋章: 0 枚", ((TextView) view(sport, R.id.btn_medal_count)).getText().toString());
    }
}
