package com.norvidor.zheb.health;

import static com.norvidor.zheb.health.StandInSession.view;
import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.MainActivity;
import com.norvidor.zheb.activity.home.MedicationReminderCalendarActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/**
 * The home page's health calendar: a dose reminder the user keeps shows as today's dose; opening it shows the
 * medicine, and "done" marks that calendar entry on the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class HealthCalendarTest {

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
    public void todaysDoseIsShownAndMarkedDone() throws Exception {
        JsonObject remind = new JsonObject();
        remind.addProperty("user_id", session.user.getUser_id());
        remind.addProperty("family_id", "0");
        remind.addProperty("product_name", "盐酸二甲双胍片");
        remind.addProperty("dose_num", 1);
        remind.addProperty("unit_name", "片");
        remind.addProperty("dose_interval", 1);
        remind.addProperty("is_enable", 1);
        remind.addProperty("start_date", Store.now().substring(0, 10));
        JsonArray times = new JsonArray();
        times.add("08:00");
        remind.add("dose_time", times);
        session.server.store().add("dose_reminds", remind, "dose_remind_id", session.user.getUser_id());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView doses = (ListView) view(main, R.id.list_medication_progress);
        StandInSession.waitFor(() -> doses.getAdapter() != null && doses.getAdapter().getCount() == 1);
        doses.performItemClick(doses.getAdapter().getView(0, null, doses), 0, 0);

        MedicationReminderCalendarActivity dose = session.started(MedicationReminderCalendarActivity.class);
        session.answered("JbuGetDoseRemindDetail");
        assertEquals("盐酸二甲双胍片", ((TextView) view(dose, R.id.edit_drug_name)).getText().toString());
        view(dose, R.id.btn_had_meal).performClick();
        session.answered("JbuUpdateHealthCalendarState");
        assertEquals("完成", ShadowToast.getTextOfLatestToast());
        JsonObject entry = session.server.store().list("health_calendar").get(0);
        assertEquals("1", entry.get("calendar_state").getAsString());
        assertEquals(remind.get("strId").getAsString(), entry.get("recordStrId").getAsString());
    }
}
