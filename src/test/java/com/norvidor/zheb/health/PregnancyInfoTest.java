package com.norvidor.zheb.health;

import static com.norvidor.zheb.health.StandInSession.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.health.HealthFetalHeartRecordActivity;
import com.norvidor.zheb.activity.home.BTDeviceGuideActivity;
import com.norvidor.zheb.activity.home.FetalHeartMonitorActivity;
import com.norvidor.zheb.activity.home.SetPretictedDateActivity;
import com.norvidor.zheb.activity.personal.FamilyDetailInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
        // Taps the home grid tile whose action name is 胎心监测; if no tile has that name,
        // openFromHomeGrid routes to it directly.
        session.openFromHomeGrid("胎心监测");
        view(session.started(BTDeviceGuideActivity.class), R.id.view_start_measure).performClick();
        session.started(FetalHeartMonitorActivity.class);
        // The due date screen is awaited only after the monitor's pregnancy request is answered.
        session.answered("JbGetCurrPregnancyInfo");

        SetPretictedDateActivity dueDate = session.started(SetPretictedDateActivity.class);
        // the year, month and day wheels stand side by side in one row, in that order, on the screen
        StandInSession.idle();
        // right holds the previous wheel's right edge, starting at 0; top = -1 means no wheel has
        // been seen yet, so the first wheel sets the row's top.
        int right = 0, top = -1;
        for (int id : new int[]{R.id.wheel_year, R.id.wheel_month, R.id.wheel_date}) {
            View wheel = view(dueDate, id);
            int[] at = new int[2];
            wheel.getLocationInWindow(at);
            // Each wheel must have some width, start at or after the previous wheel's right edge,
            // sit at the same top as the first wheel, and end above the root view's bottom.
            assertTrue(wheel.getWidth() > 0 && at[0] >= right && (top < 0 || at[1] == top)
                    && at[1] + wheel.getHeight() <= wheel.getRootView().getHeight());
            right = at[0] + wheel.getWidth();
            top = at[1];
        }
        // After the loop, right is the date wheel's right edge, which must fit inside the window's
        // width.
        assertTrue(right <= dueDate.getWindow().getDecorView().getWidth());
        view(dueDate, R.id.btn_sure).performClick();
        session.answered("JbModifyPregnancyDate");
        JsonObject pregnancy = session.server.store().list("pregnancy").get(0);
        assertEquals(session.user.getUser_id(), pregnancy.get("jbu_user_id").getAsString());
        int days = pregnancy.get("pregnancy_days").getAsInt();

        FetalHeartMonitorActivity monitor = session.started(FetalHeartMonitorActivity.class);
        TextView cycle = (TextView) view(monitor, R.id.tv_cycle);
        // days / 7 is integer division into full weeks: 100 days gives 14, so the cycle text must
        // start with 14周 and the baby text with 孕14周. waitFor is needed because the text is filled
        // in after a reply.
        StandInSession.waitFor(() -> cycle.getText().toString().startsWith(days / 7 + "周"));
        TextView baby = monitor.findViewById(R.id.tv_baby_changed);
        assertTrue(baby.getText().toString(), baby.getText().toString().startsWith("孕" + days / 7 + "周"));
    }

    /** His wife's page, 健康档案 → 胎心记录: her pregnancy, saved with its due date and its boy, heads the list. */
    @Test
    public void fetalHeartRecordsListThePregnancyWithItsBaby() throws Exception {
        session.server.login("13700137000");
        String me = session.user.getUser_id();
        String her = session.server.store().find("users", "mobile_no", "13700137000").get("user_id").getAsString();
        JsonObject pregnancy = new JsonObject();
        pregnancy.addProperty("jbu_user_id", her);
        pregnancy.addProperty("due_date", "2024-06-01");
        pregnancy.addProperty("pregnancy_state", 1);
        // add writes pregnancy_id into this object, and the fetus record below reads it from there
        // to link the two.
        session.server.store().add("pregnancy", pregnancy, "pregnancy_id", me);
        JsonObject baby = new JsonObject();
        baby.add("pregnancy_id", pregnancy.get("pregnancy_id"));
        baby.addProperty("sex", 1);
        baby.addProperty("birth_day", "2024-05-28");
        session.server.store().add("fetuses", baby, "fetus_id", me);

        // The relation is seen from the logged-in user's side: user_id is him, member_user_id is
        // her, and the role name shown is 妻子.
        FamilyExtra wife = new FamilyExtra();
        wife.user_id = me;
        wife.member_user_id = her;
        wife.opp_family_role_name = "妻子";
        FamilyDetailInfoActivity page = Robolectric.buildActivity(FamilyDetailInfoActivity.class,
                FamilyDetailInfoActivity.getLaunchIntent(session.app, wife)).setup().get();
        // Switches to the health tab, whose tiles live in the RecyclerView read next.
        view(page, R.id.rb_measure).performClick();
        RecyclerView menu = (RecyclerView) view(page, R.id.recyclerview_health_clound);
        RecyclerView.Adapter items = menu.getAdapter();
        // Every tile is created and bound through the adapter itself rather than from laid-out
        // children, so tiles that are off screen are reached as well; only the one showing 胎心记录 is
        // clicked.
        for (int i = 0; i < items.getItemCount(); i++) {
            RecyclerView.ViewHolder item = items.createViewHolder(menu, items.getItemViewType(i));
            items.bindViewHolder(item, i);
            if (com.norvidor.zheb.account.StandInSession.shows(item.itemView, "胎心记录")) {
                item.itemView.performClick();
            }
        }
        HealthFetalHeartRecordActivity records = session.started(HealthFetalHeartRecordActivity.class);
        session.answered("JbGetPregnancyInfoList");
        ListView list = (ListView) view(records, R.id.lv_health_fetal_heart_record);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("预产期 2024-06-01", ((TextView) row.findViewById(R.id.tv_pregant)).getText().toString());
        // 2023-08-26 lies 280 days before the due date 2024-06-01, and the period ends on the
        // baby's birth_day 2024-05-28.
        assertEquals("2023-08-26 至 2024-05-28", ((TextView) row.findViewById(R.id.tv_pregant_time)).getText().toString());
        // The stored sex 1 is shown as 小王子.
        assertEquals("小王子", ((TextView) row.findViewById(R.id.tv_baby_type)).getText().toString());
    }
}
