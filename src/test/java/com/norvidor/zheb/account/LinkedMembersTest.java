package com.norvidor.zheb.account;

import static com.norvidor.zheb.account.StandInSession.PHONE;
import static com.norvidor.zheb.account.StandInSession.answered;
import static com.norvidor.zheb.account.StandInSession.click;
import static com.norvidor.zheb.account.StandInSession.shows;
import static com.norvidor.zheb.account.StandInSession.started;
import static com.norvidor.zheb.account.StandInSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Spinner;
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
import com.norvidor.zheb.utils.ActivityUtils;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** The card's linked insured persons (the "my insurance" tab's 连带被保险人, newarch linkedmember). */
@RunWith(RobolectricTestRunner.class)
public class LinkedMembersTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
    }

    @After
    public void stop() throws Exception {
        ActivityUtils.clearAll();
        GlobalContext.INSTANCE.stopKoin();
        server.shutdown();
    }

    @Test
    public void aChildIsAppliedForAsALinkedInsuredPersonOfTheCard() throws Exception {
        StandInSession.logIn(server, PHONE);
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
        waitFor(() -> screen(linked).findViewById(R.id.btn_add_family).getVisibility() == View.VISIBLE);
        screen(linked).findViewById(R.id.btn_add_family).performClick();

        View add = waitFor(() -> screen(linked).findViewById(R.id.edt_name) != null ? screen(linked) : null);
        add.findViewById(R.id.btn_add_family).performClick();
        assertEquals("请输入姓名", String.valueOf(ShadowToast.getTextOfLatestToast()));
        ((TextView) add.findViewById(R.id.edt_name)).setText("林小雨");
        ((TextView) add.findViewById(R.id.btn_birthday)).setText("2015-06-01");
        add.findViewById(R.id.rb_female).performClick();
        Spinner relationship = add.findViewById(R.id.sp_relationship);
        for (int i = 0; i < relationship.getCount(); i++) {
            if ("子女".equals(relationship.getItemAtPosition(i))) {
                relationship.setSelection(i);
            }
        }
        ((TextView) add.findViewById(R.id.edt_certificate_no)).setText("110101201506010029");
        add.findViewById(R.id.btn_add_family).performClick();
        click(linked.getWindow().getDecorView(), "确认并提交");
        answered(server, "EbAddFamily");
        assertEquals("添加成功", String.valueOf(ShadowToast.getTextOfLatestToast()));
        JsonObject applied = server.store().list("card_family").get(0);
        assertEquals("林小雨", applied.get("memberName").getAsString());
        assertEquals(3, applied.get("relationship").getAsInt());

        // Back on the list, the application (waiting for the insurer's audit) shows.
        answered(server, "EbGetFamilyList");
        waitFor(() -> shows(screen(linked), "林小雨"));
    }

    /** The screen that the activity's navigation shows now. */
    private static View screen(NewLinkedMemberActivity linked) {
        Fragment host = linked.getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment().requireView();
    }
}
