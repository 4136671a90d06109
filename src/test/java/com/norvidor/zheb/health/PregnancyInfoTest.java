package com.norvidor.zheb.health;

import static com.norvidor.zheb.health.StandInSession.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.home.BTDeviceGuideActivity;
import com.norvidor.zheb.activity.home.FetalHeartMonitorActivity;
import com.norvidor.zheb.activity.home.SetPretictedDateActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Fetal heart monitoring from the home grid, by a user without a due date yet: the guide, then the due date screen;
 * the date saved on the stand-in gives the pregnancy's days, which the monitor shows with that week's texts.
 */
@RunWith(RobolectricTestRunner.class)
public class PregnancyInfoTest {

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
    public void dueDateIsSavedAndTheMonitorShowsThePregnancyWeek() throws Exception {
        session.openFromHomeGrid("胎心监测");
        view(session.started(BTDeviceGuideActivity.class), R.id.view_start_measure).performClick();
        session.started(FetalHeartMonitorActivity.class);
        session.answered("JbGetCurrPregnancyInfo");

        SetPretictedDateActivity dueDate = session.started(SetPretictedDateActivity.class);
        view(dueDate, R.id.btn_sure).performClick();
        session.answered("JbModifyPregnancyDate");
        JsonObject pregnancy = session.server.store().list("pregnancy").get(0);
        assertEquals(session.user.getUser_id(), pregnancy.get("jbu_user_id").getAsString());
        int days = pregnancy.get("pregnancy_days").getAsInt();

        FetalHeartMonitorActivity monitor = session.started(FetalHeartMonitorActivity.class);
        TextView cycle = (TextView) view(monitor, R.id.tv_cycle);
        StandInSession.waitFor(() -> cycle.getText().toString().startsWith(days / 7 + "周"));
        TextView baby = monitor.findViewById(R.id.tv_baby_changed);
        assertTrue(baby.getText().toString(), baby.getText().toString().startsWith("孕" + days / 7 + "周"));
    }
}
