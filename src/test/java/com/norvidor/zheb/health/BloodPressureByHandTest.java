/*
 * Drives the blood pressure flow through real screens under Robolectric, with a fresh
 * StandInSession made in start and closed in stop. The one test moves from the main blood pressure
 * screen to the member's list, then to the add screen, then back to the list, then to the day's
 * detail. Each step uses the activity the step before it started, and each named request is
 * answered right after the click that needs it. Between steps the test reads the session server's
 * "blood_pressure" collection, so it checks both what the screens show and what was kept.
 */
package com.norvidor.zheb.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.home.AddHealthDataActivity;
import com.norvidor.zheb.activity.home.MainBloodPressureActivity;
import com.norvidor.zheb.activity.home.MeasureBloodPressureV2Activity;
import com.norvidor.zheb.activity.personal.HealthMonitorActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Blood pressure by hand, from the home grid's "血压管理": the history card opens the member's list, its "+" adds a
 * reading typed on the rulers, the stand-in evaluates and keeps it, the list and the last-reading card show it,
 * and its detail deletes it.
 */
@RunWith(RobolectricTestRunner.class)
public class BloodPressureByHandTest {

    /**
     * Recreated for every test by start and released by stop, so no test sees another's records.
     */
    private StandInSession session;

    @Before
    public void start() throws Exception {
        session = new StandInSession();
    }

    @After
    public void stop() throws Exception {
        // Running in @After means the session is closed even when an assertion above has failed.
        session.close();
    }

    @Test
    public void readingByHandIsAddedListedAndDeleted() throws Exception {
        session.openFromHomeGrid("血压管理");
        MainBloodPressureActivity main = session.started(MainBloodPressureActivity.class);
        session.answered("JbGetLastBloodPressure");
        assertEquals("请测量", ((TextView) main.findViewById(R.id.tv_last_measure_desc)).getText().toString());

        StandInSession.view(main, R.id.text_history_title).performClick();
        HealthMonitorActivity list = session.started(HealthMonitorActivity.class);
        session.answered("JbGetBloodPressureList");
        // The empty-list message is visible now; the later wait for GONE is what proves the list
        // reloaded with the new reading.
        assertEquals(View.VISIBLE, StandInSession.view(list, R.id.blood_pressure_message).getVisibility());

        StandInSession.view(list, R.id.titlebar_image_menu_1).performClick();
        AddHealthDataActivity add = session.started(AddHealthDataActivity.class);
        StandInSession.view(add, R.id.button_add_record).performClick();
        session.answered("JbAddBloodPressure");
        // The toast and the finishing add screen confirm the save before the store is read below.
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());

        List<JsonObject> kept = session.server.store().list("blood_pressure");
        // Exactly one record, owned by the logged-in user, with input_type "1".
        assertEquals(1, kept.size());
        assertEquals(session.user.getUser_id(), kept.get(0).get("member_user_id").getAsString());
        assertEquals("1", kept.get(0).get("input_type").getAsString());

        // Hands the list the add screen's result directly; waitFor then polls until the reloaded
        // list hides its empty message.
        list.onActivityResult(100, Activity.RESULT_OK, null);
        StandInSession.waitFor(() -> list.findViewById(R.id.blood_pressure_message).getVisibility() == View.GONE);

        // A point of the chart opens that day's reading.
        list.queryBloodPressureDataByDate(kept.get(0).get("record_date").getAsString());
        // The detail activity is looked for only after the by-date request is answered.
        session.answered("JbGetBloodPressureByDate");
        MeasureBloodPressureV2Activity detail = session.started(MeasureBloodPressureV2Activity.class);
        // The detail's systolic value must equal the stored one, compared as text.
        assertEquals(kept.get(0).get("systolic_pressure").getAsString(),
                ((TextView) detail.findViewById(R.id.text_systolic_pressure)).getText().toString());
        StandInSession.view(detail, R.id.pressure_delete_remark).performClick();
        // Deleting asks for confirmation first; its OK button sends the delete request answered on
        // the next line.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_button_ok).performClick();
        session.answered("JbDeleteBloodPressure");
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // The collection ends empty, so the delete removed the very record added above.
        assertTrue(session.server.store().list("blood_pressure").isEmpty());
    }
}
