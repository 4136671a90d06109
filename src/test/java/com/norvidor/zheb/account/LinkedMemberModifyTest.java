package com.norvidor.zheb.account;

import static com.norvidor.zheb.account.StandInSession.PHONE;
import static com.norvidor.zheb.account.StandInSession.answered;
import static com.norvidor.zheb.account.StandInSession.click;
import static com.norvidor.zheb.account.StandInSession.shows;
import static com.norvidor.zheb.account.StandInSession.started;
import static com.norvidor.zheb.account.StandInSession.waitFor;
import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norvidor.base_utils.data.ZhebFunctionKeyValue;
import com.norvidor.base_utils.data.entity.MenuItem;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.MainActivity;
import com.norvidor.zheb.activity.page.adapter.InsuranceMenuAdapter;
import com.norvidor.zheb.newarch.mvvm.ui.linkedmember.NewLinkedMemberActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;
import server.Store;

/** The card's linked insured persons: an application still waiting for the insurer's audit is corrected. */
@RunWith(RobolectricTestRunner.class)
public class LinkedMemberModifyTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
    }

    @After
    public void stop() throws Exception {
        StandInSession.tearDown(server);
    }

    @Test
    public void anApplicationIsCorrectedFromTheList() throws Exception {
        String me = String.valueOf(StandInSession.logIn(server, PHONE).getUser_id());
        // Applied for on the phone before (as EbAddFamily keeps it), not audited yet.
        JsonObject applied = new JsonObject();
        applied.addProperty("mcNO", "8800100200300401");
        applied.addProperty("memberName", "林小雨");
        applied.addProperty("gender", 2);
        applied.addProperty("relationship", 3);
        applied.addProperty("idType", 1);
        applied.addProperty("identityNo", "110101201506010029");
        applied.addProperty("birthday", "2015-06-01 00:00:00");
        applied.addProperty("newCheckState", -1);
        applied.addProperty("newCanModify", true);
        applied.addProperty("newCanDelete", true);
        server.store().add("card_family", applied, "memberId", me);

        // 我的保险 tab → 连带被保险人; a tap on the application opens its form.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        answered(server, "EbGetMcartInfo");
        main.findViewById(R.id.main_tabview_second).performClick();
        RecyclerView grid = main.findViewById(R.id.gridview_menu);
        List<MenuItem> items = ((InsuranceMenuAdapter) grid.getAdapter()).getData();
        int position = 0;
        while (!ZhebFunctionKeyValue.LDBBXR.getPinyin().equals(items.get(position).getPinyin())) {
            position++;
        }
        int entry = position;
        grid.scrollToPosition(entry);
        waitFor(() -> grid.findViewHolderForAdapterPosition(entry)).itemView.performClick();
        NewLinkedMemberActivity linked = started(NewLinkedMemberActivity.class);
        answered(server, "EbGetFamilyList");
        RecyclerView people = waitFor(() -> screen(linked).findViewById(R.id.rv_people));
        View row = waitFor(() -> StandInSession.find(people, "林小雨"));
        while (row.getParent() != people) {
            row = (View) row.getParent();
        }
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long at = SystemClock.uptimeMillis();
        people.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, x, y, 0));
        people.dispatchTouchEvent(MotionEvent.obtain(at, at + 50, MotionEvent.ACTION_UP, x, y, 0));

        View form = waitFor(() -> screen(linked).findViewById(R.id.rv_member_info) != null ? screen(linked) : null);
        TextView name = waitFor(() -> form.findViewById(R.id.edt_name));
        assertEquals("林小雨", name.getText().toString());
        name.setText("林小语");
        StandInSession.tap(waitFor(() -> StandInSession.findShowing(form, text -> text.startsWith("修改"))));
        click(linked.getWindow().getDecorView(), "确认并提交");
        answered(server, "EbModifyFamily");
        assertEquals("林小语", Store.text(applied, "memberName"));

        // Back on the list, the corrected application shows.
        answered(server, "EbGetFamilyList");
        waitFor(() -> shows(screen(linked), "林小语"));
    }

    /** The screen that the activity's navigation shows now. */
    private static View screen(NewLinkedMemberActivity linked) {
        Fragment host = linked.getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment().requireView();
    }
}
