/*
 * Covers blood sugar, uric acid and weight typed by hand, along with the height wheel, using one
 * StandInSession per test and the open list kept in the field list. openAdd walks from the home
 * grid to the main screen, the member's list and the add screen, and it stores the list screen.
 * save taps add, answers the add request, checks the toast and returns the one record in the named
 * collection. assertShown gives the list the add screen's result and waits for the empty message
 * to go. Other tests check the list's chart and tab visibility, the sugar detail reached from the
 * last-reading card, the saved height, and that a late cholesterol answer raises no RxJava error.
 */
package com.norvidor.zheb.health;

import static com.norvidor.zheb.account.StandInSession.shows;
import static com.norvidor.zheb.health.StandInSession.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.home.AddHealthDataActivity;
import com.norvidor.zheb.activity.home.MainBloodSugarActivity;
import com.norvidor.zheb.activity.home.MainUricacidActivity;
import com.norvidor.zheb.activity.home.MainWeightActivity;
import com.norvidor.zheb.activity.home.MeasureBloodSugarV2Activity;
import com.norvidor.zheb.activity.home.SelectHeightActivity;
import com.norvidor.zheb.activity.personal.HealthMonitorActivity;
import com.norvidor.zheb.view.chart.TickRulerView;
import com.norvidor.zheb.view.wheel.WheelView;
import com.norvidor.zheb.view.wheel.adapter.NumericWheelAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;

/**
 * Blood sugar, uric acid and weight typed by hand, each from its home grid function: its history card opens the
 * member's list, "+" the add screen; what is added is kept for the member with its evaluation and the list shows it
 * (blood sugar under its time point; its detail opens from 血糖管理's last reading).
 */
@RunWith(RobolectricTestRunner.class)
public class HandEnteredReadingsTest {

    private StandInSession session;
    /**
     * Set by openAdd, or directly in the chart test, and read by assertShown and the night-tab
     * wait; it stays null in tests that never open a list.
     */
    private HealthMonitorActivity list;

    @Before
    public void start() throws Exception {
        session = new StandInSession();
    }

    @After
    public void stop() throws Exception {
        session.close();
    }

    @Test
    public void bloodSugarIsEvaluatedAndListedByItsTimePoint() throws Exception {
        AddHealthDataActivity add = openAdd("血糖管理", MainBloodSugarActivity.class, "JbGetBloodSugarList");
        view(add, R.id.time_point7).performClick(); // 睡前: not taken fasting, as after a meal
        JsonObject kept = save(add, "JbAddBloodSugar", "blood_sugar");
        // The bedtime choice, view time_point7, is kept as time_point "7".
        assertEquals("7", kept.get("time_point").getAsString());
        assertEquals(4, kept.get("risk_grade").getAsInt()); // the ruler's 10 mmol/L after a meal: 糖耐量减低
        // the night tab lists it in its first list, titled 睡前 (凌晨 the second)
        view(list, R.id.text_sugar_night).performClick();
        // The night tab must list the saved reading, so its empty message goes away.
        StandInSession.waitFor(() -> list.findViewById(R.id.blood_sugar_message).getVisibility() == View.GONE);
    }

    @Test
    public void listShowsTheChosenKindsChartsAndTabs() throws Exception {
        session.openFromHomeGrid("血糖管理");
        view(session.started(MainBloodSugarActivity.class), R.id.text_history_title).performClick();
        list = session.started(HealthMonitorActivity.class);
        session.answered("JbGetBloodSugarList");
        View sugarChart = view(list, R.id.blood_sugar_linechart);
        TextView night = (TextView) view(list, R.id.text_sugar_night);
        // isShown together with a nonzero height means the chart is both visible and laid out, not
        // only attached.
        assertTrue(sugarChart.isShown() && sugarChart.getHeight() > 0);
        assertFalse(view(list, R.id.blood_pressure_linechart).isShown());
        assertTrue(night.isShown() && night.getHeight() > 0);
        assertEquals("夜间", night.getText().toString());
        view(list, R.id.text_blood_pressure).performClick(); // the blood pressure kind shows its chart instead
        assertTrue(view(list, R.id.blood_pressure_linechart).isShown());
        // The views held from before the switch are checked again: the sugar chart and the night
        // tab are now both off screen.
        assertFalse(sugarChart.isShown() || night.isShown());
    }

    @Test
    public void bloodSugarByHandOpensItsDetail() throws Exception {
        // The saved record supplies the evaluation text the detail must show.
        JsonObject kept = save(openAdd("血糖管理", MainBloodSugarActivity.class, "JbGetBloodSugarList"), "JbAddBloodSugar", "blood_sugar");
        // 血糖管理 again: the last reading's card opens its detail
        session.openFromHomeGrid("血糖管理");
        Activity home = session.started(MainBloodSugarActivity.class);
        // The last-reading card is tapped only after its request has been answered.
        session.answered("JbGetLastBloodSugar");
        view(home, R.id.layout_last_measure_sugar).performClick();
        MeasureBloodSugarV2Activity detail = session.started(MeasureBloodSugarV2Activity.class);
        // The detail's window must show the stored evaluation_result text somewhere in its views.
        assertTrue(shows(detail.getWindow().getDecorView(), kept.get("evaluation_result").getAsString()));
    }

    @Test
    public void uricAcidIsEvaluatedAndListed() throws Exception {
        AddHealthDataActivity add = openAdd("尿酸管理", MainUricacidActivity.class, "JbGetUricAcidList");
        JsonObject kept = save(add, "JbAddUricAcid", "uric_acid");
        // Only the presence of risk_grade is checked, not its value.
        assertTrue(kept.has("risk_grade"));
        assertShown(R.id.uric_message);
    }

    @Test
    public void uricAcidRulerInMmolIsKeptAsChosen() throws Exception {
        AddHealthDataActivity add = openAdd("尿酸管理", MainUricacidActivity.class, "JbGetUricAcidList");
        view(add, R.id.uric_unit).performClick(); // the ruler in mmol/L
        TickRulerView ruler = (TickRulerView) view(add, R.id.tickRuler);
        // After the unit switch, the ruler's degree is given in mmol/L.
        ruler.setDegree(0.36f); // moved to 0.36 mmol/L
        // The value is read back rather than assuming 0.36, so the comparison uses what the ruler
        // actually holds.
        float chosen = ruler.getDegree();
        assertTrue(chosen > 0);
        // A tolerance of 0.005 allows float rounding through JSON while still telling 0.36 from
        // 0.37, which are 0.01 apart.
        assertEquals(chosen, save(add, "JbAddUricAcid", "uric_acid").get("record_value").getAsFloat(), 0.005f);
    }

    @Test
    public void heightSavedIsTheOneTheWheelShows() throws Exception {
        FamilyExtra self = new FamilyExtra();
        // is_self makes the height belong to the logged-in user, whose "users" record is found by
        // the session's phone below.
        self.is_self = true;
        // The height screen is built straight from its launch intent instead of being reached
        // through the UI.
        Activity screen = Robolectric.buildActivity(SelectHeightActivity.class,
                SelectHeightActivity.getLaunchIntent(session.app, self)).setup().get();
        WheelView wheel = (WheelView) view(screen, R.id.wheel_height);
        // The text of the wheel's current item is the number on screen, and parsing it gives the
        // height expected in the store.
        String shown = ((NumericWheelAdapter) wheel.getViewAdapter()).getItemText(wheel.getCurrentItem()).toString();
        view(screen, R.id.btn_complete).performClick();
        session.answered("JbuModifyUser");
        // A delta of 0 demands exact equality: the stored height must be the shown number, neither
        // shifted nor rounded.
        assertEquals(Float.parseFloat(shown),
                session.server.store().find("users", "mobile_no", StandInSession.PHONE).get("user_height").getAsFloat(), 0f);
    }

    @Test
    public void weightIsListed() throws Exception {
        AddHealthDataActivity add = openAdd("体重管理", MainWeightActivity.class, "JbGetWeightList");
        save(add, "JbAddWeight", "weight");
        assertShown(R.id.weight_message);
    }

    @Test
    public void theCholesterolListAnsweredAfterTheListIsLeftIsDropped() throws Exception {
        session.openFromHomeGrid("血糖管理");
        view(session.started(MainBloodSugarActivity.class), R.id.text_history_title).performClick();
        // The list is built by hand from the intent the history tap started, so its controller can
        // later pause, stop and destroy it.
        Intent next = StandInSession.waitFor(() -> shadowOf(session.app).getNextStartedActivity());
        ActivityController<HealthMonitorActivity> screen = Robolectric.buildActivity(HealthMonitorActivity.class, next).setup();
        session.answered("JbGetBloodSugarList");
        view(screen.get(), R.id.text_cholesterol).performClick();
        screen.pause().stop().destroy(); // the user leaves before the list comes
        List<Throwable> crashes = new ArrayList<>(); // what would end the app on a phone
        // RxJava sends errors it cannot deliver to this handler; collecting them shows whether the
        // late answer raised one.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            session.answered("GET /facade/jbt-api/cholesterol/list/{user_id}");
        } finally {
            // Resetting in finally keeps the handler from reaching later tests, even when
            // answering throws.
            RxJavaPlugins.setErrorHandler(null);
        }
        // The collected errors serve as the failure message, so any caught error is printed.
        assertTrue(crashes.toString(), crashes.isEmpty());
    }

    /** The function from the home grid, its history card, the member's list (empty yet) and its "+". */
    private AddHealthDataActivity openAdd(String function, Class<? extends Activity> home, String listAction)
            throws Exception {
        session.openFromHomeGrid(function);
        Activity main = session.started(home);
        view(main, R.id.text_history_title).performClick();
        // Kept in the field so assertShown can later reload this same screen.
        list = session.started(HealthMonitorActivity.class);
        // The list request is answered before "+" is tapped, so the list has finished its empty
        // load first.
        session.answered(listAction);
        view(list, R.id.titlebar_image_menu_1).performClick();
        return session.started(AddHealthDataActivity.class);
    }

    /** Saves the form; the stand-in keeps one reading, typed by hand, for the logged-in user. */
    private JsonObject save(AddHealthDataActivity add, String action, String collection) throws Exception {
        view(add, R.id.button_add_record).performClick();
        session.answered(action);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
        List<JsonObject> kept = session.server.store().list(collection);
        // Exactly one record is expected, because each test starts a new session and saves once.
        assertEquals(1, kept.size());
        assertEquals(session.user.getUser_id(), kept.get(0).get("member_user_id").getAsString());
        assertEquals("1", kept.get(0).get("input_type").getAsString());
        return kept.get(0);
    }

    /** Back on the list (the add screen's result), the reloaded list shows the reading. */
    private void assertShown(int emptyView) throws Exception {
        // Gives the list the add screen's result directly, with code 100 and no data Intent.
        list.onActivityResult(100, Activity.RESULT_OK, null);
        // waitFor polls until the given empty view is GONE, which only happens once the reloaded
        // list has rows.
        StandInSession.waitFor(() -> list.findViewById(emptyView).getVisibility() == View.GONE);
    }
}
