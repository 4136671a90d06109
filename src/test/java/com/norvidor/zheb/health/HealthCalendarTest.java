package com.norvidor.zheb.health;

import static com.norvidor.zheb.account.StandInSession.click;
import static com.norvidor.zheb.account.StandInSession.shows;
import static com.norvidor.zheb.health.StandInSession.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.MainActivity;
import com.norvidor.zheb.activity.home.MedicationReminderCalendarActivity;
import com.norvidor.zheb.activity.personal.MeasureReminderAddActivity;
import com.norvidor.zheb.activity.personal.MeasureTypeListActivity;
import com.norvidor.zheb.activity.personal.MineRemindersActivity;
import com.norvidor.zheb.activity.personal.PerformCalendarActivity;
import com.norvidor.zheb.activity.personal.fragment.MeasureRemindersFragment;
import com.norvidor.zheb.view.wheel.WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import server.Store;

/**
 * The home page's health calendar: a dose reminder the user keeps shows as today's dose; opening it shows the
 * medicine, and "done" marks that calendar entry on the stand-in. A measure reminder set in the app (我的提醒's
 * 测量提醒) shows with the month's goal; once today's readings are taken, 今日已完成 opens the 执行日历 with the month's
 * rate, the first reading and each kind's card (heading, progress circle, caption), and a tap on today lists its dose
 * and measure reminders, each as its kind, a tap on tomorrow each as 未开始; the month before shows no first reading.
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

    @Test
    public void measureReminderSetInTheAppShowsWithItsGoal() throws Exception {
        session.openFromHomeGrid("用药提醒");
        MineRemindersActivity reminders = session.started(MineRemindersActivity.class);
        session.answered("JbuQueryMeasureRemindsList");
        for (Fragment fragment : reminders.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MeasureRemindersFragment) {
                fragment.requireView().findViewById(R.id.layout_add_medication_reminder).performClick();
            }
        }
        MeasureReminderAddActivity add = session.started(MeasureReminderAddActivity.class);
        view(add, R.id.layout_type).performClick();
        MeasureTypeListActivity types = session.started(MeasureTypeListActivity.class);
        session.answered("JbuGetMeasureTypeList");
        click(types.getWindow().getDecorView(), "血压");
        shadowOf(add).receiveResult(types.getIntent(), Activity.RESULT_OK, shadowOf(types).getResultIntent());
        view(add, R.id.titlebar_text_menu_1).performClick();
        session.answered("JbuOpMeasureReminds");

        // the home page: no blood pressure taken this month yet, so the goal is still open
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView measures = (ListView) view(main, R.id.list_measure_progress);
        StandInSession.waitFor(() -> measures.getAdapter() != null && measures.getAdapter().getCount() == 1);
        View row = measures.getAdapter().getView(0, null, measures);
        String goal = ((TextView) row.findViewById(R.id.tv_measure_reminder)).getText().toString();
        assertTrue(goal, goal.startsWith("本月血压已测 0 天，还有 "));
        assertEquals("去测量", ((TextView) row.findViewById(R.id.tv_to_be_finished)).getText().toString());
    }

    @Test
    public void todaysMeasureDoneOpensTheCalendarOfTheMonth() throws Exception {
        String user = session.user.getUser_id(), today = Store.now().substring(0, 10);
        JsonObject remind = pressureReminder(today);
        session.server.store().add("measure_reminds", remind, "measure_remind_id", user);
        session.server.store().add("blood_pressure", pressure(today, 150, 95), "blood_pressure_id", user);
        JsonObject sugarRemind = remind.deepCopy(), sugar = new JsonObject();
        sugarRemind.addProperty("measure_type", 4);
        sugarRemind.addProperty("measure_name", "血糖");
        session.server.store().add("measure_reminds", sugarRemind, "measure_remind_id", user);
        sugar.addProperty("user_id", user);
        sugar.addProperty("record_value", 5.2);
        sugar.addProperty("time_point", 1);
        sugar.addProperty("record_date", today);
        sugar.addProperty("record_time", "07:00:00");
        session.server.store().add("blood_sugar", sugar, "blood_sugar_id", user);
        session.server.store().add("dose_reminds", dose(today), "dose_remind_id", user);

        PerformCalendarActivity calendar = calendarFromHome(2);
        // one day done of the days from today to the month's end; the first reading rated as the stand-in rates it
        Calendar now = Calendar.getInstance();
        int left = now.getActualMaximum(Calendar.DAY_OF_MONTH) - now.get(Calendar.DAY_OF_MONTH) + 1;
        assertEquals(Math.round(100.0 / left) + "%", ((TextView) view(calendar, R.id.tv_implementation_rate)).getText().toString());
        View shown = calendar.getWindow().getDecorView();
        assertTrue(shows(shown, "150/95mmHg"));
        assertTrue(shows(shown, "血压轻度偏高"));
        // each card starts with its heading, then its circle (measured, not 0x0) and the circle's caption below it
        inOrder(view(calendar, R.id.layout_bloodpressure), "血压监测");
        inOrder(view(calendar, R.id.layout_bloodsugar), "血糖监测");
        // today's day on the calendar, laid out in the grid with the month's other weeks: its measure done
        RecyclerView grid = (RecyclerView) view(calendar, R.id.recyclerview_calendar);
        Calendar first = (Calendar) now.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        int day = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + now.get(Calendar.DAY_OF_MONTH) - 1;
        StandInSession.waitFor(() -> grid.findViewHolderForAdapterPosition(day) != null);
        RecyclerView.ViewHolder cell = grid.findViewHolderForAdapterPosition(day);
        assertEquals(R.drawable.calendar_icon_rili_cl, shadowOf(((ImageView) cell.itemView
                .findViewById(R.id.iv_improve_measure)).getDrawable()).getCreatedFromResId());
        // a finger on today: the head row names its kind; its dose, then each measure reminder as its kind, the
        // pressure rated by today's reading
        cell.itemView.performClick();
        session.answered("JbGetRemindDetail");
        Dialog reminders = ShadowDialog.getLatestDialog();
        assertTrue(shows(reminders.findViewById(R.id.layout_pressure), "血压"));
        ListView rows = reminders.findViewById(R.id.list_cal_reminders);
        assertEquals(3, rows.getAdapter().getCount());
        String[][] read = {{"用药提醒", "缬沙坦胶囊 2粒"}, {"测量提醒", "测量血压", "血压轻度偏高"}, {"测量提醒", "测量血糖"}};
        for (int i = 0; i < read.length; i++) {
            for (String text : read[i]) {
                assertTrue(text, shows(rows.getAdapter().getView(i, null, rows), text));
            }
        }
        // a row's kind heads it beside its icon; the reading's name and its rating are kept apart
        ViewGroup pressure = (ViewGroup) rows.getAdapter().getView(1, null, rows);
        assertEquals(pressure.getChildAt(0), pressure.findViewById(R.id.tv_type).getParent());
        assertEquals(pressure.getChildAt(0), pressure.findViewById(R.id.iv_tip).getParent());
        assertTrue(shows(pressure.findViewById(R.id.tv_reminder_sep), "："));
        // a finger on tomorrow (the month's last day has no later day to tap): each row reads 未开始 after its kind
        if (now.get(Calendar.DAY_OF_MONTH) < now.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            reminders.findViewById(R.id.tv_ok).performClick();
            grid.findViewHolderForAdapterPosition(day + 1).itemView.performClick();
            session.answered("JbGetRemindDetail");
            for (int i = 0; i < rows.getAdapter().getCount(); i++) {
                View later = rows.getAdapter().getView(i, null, rows);
                assertTrue(shows(later.findViewById(R.id.tv_type_sep), "："));
                assertTrue(shows(later.findViewById(R.id.tv_type_un_start), "未开始"));
            }
        }
        // the month before, chosen on the month wheel: today's reading lies after its end, so no first reading shows
        view(calendar, R.id.tv_cur_calendar).performClick();
        Dialog wheel = ShadowDialog.getLatestDialog();
        Calendar before = Calendar.getInstance();
        before.add(Calendar.MONTH, -1);
        if (before.get(Calendar.YEAR) < now.get(Calendar.YEAR)) {
            ((WheelView) wheel.findViewById(R.id.wheel_year)).setCurrentItem(99);
        }
        ((WheelView) wheel.findViewById(R.id.wheel_month)).setCurrentItem(before.get(Calendar.MONTH));
        wheel.findViewById(R.id.btn_confirm).performClick();
        session.answered("JbGetMonthImproveList");
        assertEquals(View.GONE, view(calendar, R.id.layout_bloodpressure).findViewById(R.id.layout_has_data).getVisibility());
    }

    /**
     * A 每周 blood pressure reminder and a 每周 dose from the month's first day: the month's goal counts that weekday's
     * days, and a finger on the first day lists both, on the day after neither.
     */
    @Test
    public void weeklyRemindersAreDueOnTheirWeekdayOnly() throws Exception {
        String user = session.user.getUser_id(), today = Store.now().substring(0, 10), first = today.substring(0, 8) + "01";
        JsonObject remind = pressureReminder(first), dose = dose(first);
        remind.addProperty("remind_interval", 2);
        session.server.store().add("measure_reminds", remind, "measure_remind_id", user);
        session.server.store().add("blood_pressure", pressure(today, 118, 76), "blood_pressure_id", user);
        dose.addProperty("dose_interval", 2);
        session.server.store().add("dose_reminds", dose, "dose_remind_id", user);

        PerformCalendarActivity calendar = calendarFromHome(1);
        // the 1st, 8th, 15th, 22nd and (where the month has it) 29th
        Calendar now = Calendar.getInstance();
        TextView goal = view(calendar, R.id.layout_bloodpressure).findViewById(R.id.tv_finished_target_day);
        assertEquals("目标" + (now.getActualMaximum(Calendar.DAY_OF_MONTH) + 6) / 7 + "天", goal.getText().toString());
        RecyclerView grid = (RecyclerView) view(calendar, R.id.recyclerview_calendar);
        Calendar start = (Calendar) now.clone();
        start.set(Calendar.DAY_OF_MONTH, 1);
        for (int day = 0; day < 2; day++) {
            int at = start.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + day;
            StandInSession.waitFor(() -> grid.findViewHolderForAdapterPosition(at) != null);
            grid.findViewHolderForAdapterPosition(at).itemView.performClick();
            session.answered("JbGetRemindDetail");
            ListView rows = ShadowDialog.getLatestDialog().findViewById(R.id.list_cal_reminders);
            assertEquals(day == 0 ? 2 : 0, rows.getAdapter().getCount());
        }
    }

    /** A blood pressure reminder of the user's, on (state 0, as the app keeps it) from the day. */
    private JsonObject pressureReminder(String start) {
        JsonObject remind = new JsonObject();
        remind.addProperty("user_id", session.user.getUser_id());
        remind.addProperty("measure_type", 3);
        remind.addProperty("measure_name", "血压");
        remind.addProperty("state", 0);
        remind.addProperty("start_date", start);
        return remind;
    }

    /** The user's blood pressure reading of the day, at 08:00. */
    private JsonObject pressure(String day, int systolic, int diastolic) {
        JsonObject reading = new JsonObject();
        reading.addProperty("user_id", session.user.getUser_id());
        reading.addProperty("systolic_pressure", systolic);
        reading.addProperty("diastolic_pressure", diastolic);
        reading.addProperty("record_date", day);
        reading.addProperty("record_time", "08:00:00");
        return reading;
    }

    /** The user's dose reminder of 2 粒 缬沙坦胶囊 at 08:00 from the day. */
    private JsonObject dose(String start) {
        JsonObject dose = new JsonObject();
        dose.addProperty("user_id", session.user.getUser_id());
        dose.addProperty("product_name", "缬沙坦胶囊");
        dose.addProperty("dose_num", 2);
        dose.addProperty("unit_name", "粒");
        dose.addProperty("start_date", start);
        dose.add("dose_time", new JsonArray());
        dose.getAsJsonArray("dose_time").add("08:00");
        return dose;
    }

    /** The main screen's measure list, once it holds its rows: the first row's 今日已完成 opens the month's 执行日历. */
    private PerformCalendarActivity calendarFromHome(int rows) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView measures = (ListView) view(main, R.id.list_measure_progress);
        StandInSession.waitFor(() -> measures.getAdapter() != null && measures.getAdapter().getCount() == rows);
        measures.getAdapter().getView(0, null, measures).findViewById(R.id.tv_to_be_finished).performClick();
        PerformCalendarActivity calendar = session.started(PerformCalendarActivity.class);
        session.answered("JbGetMonthImproveList");
        return calendar;
    }

    private static void inOrder(View card, String heading) {
        TextView type = card.findViewById(R.id.tv_monition_type);
        View circle = card.findViewById(R.id.progress), caption = card.findViewById(R.id.tv_finished_target_day);
        assertEquals(heading, type.getText().toString());
        assertEquals(type, ((ViewGroup) type.getParent()).getChildAt(0));
        assertTrue(circle.getWidth() > 0 && circle.getHeight() > 0);
        assertTrue(top(type) + type.getHeight() <= top(circle) && top(circle) + circle.getHeight() <= top(caption));
    }

    private static int top(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }
}
