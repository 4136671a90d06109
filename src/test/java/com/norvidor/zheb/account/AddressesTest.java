/*
 * Tests receiving addresses through the standby-card application flow. addressChoice() logs PHONE
 * in and seeds one default home address in the server store. It starts NorviDorService so the area
 * tree is fetched, then goes from the second main tab's 我的副卡 menu item through
 * StandbyHomeListActivity to StandbyApplyForActivity, where it opens the address dialog. It leaves
 * the seeded record in home and the application screen in apply for later assertions. One test
 * adds a new default address picked on the province, city and district wheels; the other edits the
 * seeded address, then deletes it with a swipe.
 */
package com.norvidor.zheb.account;

import static com.norvidor.zheb.account.StandInSession.PHONE;
import static com.norvidor.zheb.account.StandInSession.answered;
import static com.norvidor.zheb.account.StandInSession.shows;
import static com.norvidor.zheb.account.StandInSession.started;
import static com.norvidor.zheb.account.StandInSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norvidor.base_utils.data.entity.MenuItem;
import com.norvidor.base_utils.utils.UserStateHelper;
import com.norvidor.protocal.model.User;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.MainActivity;
import com.norvidor.zheb.activity.ecard.StandbyApplyForActivity;
import com.norvidor.zheb.activity.ecard.StandbyHomeListActivity;
import com.norvidor.zheb.activity.home.NewAddressActivity;
import com.norvidor.zheb.activity.page.adapter.InsuranceMenuAdapter;
import com.norvidor.zheb.service.NorviDorService;
import com.norvidor.zheb.view.wheel.WheelView;
import com.norvidor.zheb.view.wheel.adapter.AbstractWheelTextAdapter;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;
import server.Store;

/** Receiving addresses, from the address choice of the standby card application, on the stand-in's area tree. */
@RunWith(RobolectricTestRunner.class)
public class AddressesTest {

    private StandInServer server;
    /**
     * The seeded address object. Tests read it to see how the server changed it, for example
     * is_default dropping to 0 when another address becomes the default.
     */
    private JsonObject home;
    private StandbyApplyForActivity apply;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
    }

    @After
    public void stop() throws Exception {
        StandInSession.tearDown(server);
    }

    @Test
    public void aNewDefaultAddressIsAddedWithItsAreaFromTheTree() throws Exception {
        Dialog choice = addressChoice();
        choice.findViewById(R.id.btn_new_address).performClick();

        NewAddressActivity form = started(NewAddressActivity.class);
        ((TextView) form.findViewById(R.id.name_text)).setText("林晓红");
        ((TextView) form.findViewById(R.id.mobile_text)).setText("13900139000");
        ((TextView) form.findViewById(R.id.street_text)).setText("示例大道8号");
        form.findViewById(R.id.address_text).performClick();
        Dialog areas = ShadowDialog.getLatestDialog();
        // The wheels are turned in order from province down to district before the dialog is
        // confirmed.
        pick(areas.findViewById(R.id.wheelview_province), "广东省");
        pick(areas.findViewById(R.id.wheelview_city), "深圳市");
        pick(areas.findViewById(R.id.wheelview_district), "南山区");
        areas.findViewById(R.id.dialog_ok).performClick();
        assertEquals("广东省深圳市南山区", ((TextView) form.findViewById(R.id.address_text)).getText().toString());
        form.findViewById(R.id.default_address).performClick();
        form.findViewById(R.id.btn_ok).performClick();
        answered(server, "JbuOpReceiveAddr");
        // showedToast looks for any toast with that text, not only the latest one.
        assertTrue(ShadowToast.showedToast("操作成功"));

        ListView list = choice.findViewById(R.id.address_listview);
        waitFor(() -> shows(list, "示例大道8号"));
        // Clicking position 1 must choose the new address, as the next assertion on apply's screen
        // requires.
        list.performItemClick(null, 1, 1);
        assertTrue(shows(apply.getWindow().getDecorView(), "广东省深圳市南山区示例大道8号"));
        JsonObject added = server.store().find("receive_addrs", "receive_name", "林晓红");
        // county_id is taken from the area tree's entry for the picked district, not from any
        // typed text.
        assertEquals("440305", Store.text(added, "county_id"));
        assertEquals("1", Store.text(added, "is_default"));
        // Adding the new address as the default clears the flag on the seeded one.
        assertEquals("0", Store.text(home, "is_default"));
    }

    @Test
    public void anAddressIsEditedAndDeletedFromTheChoice() throws Exception {
        Dialog choice = addressChoice();
        ListView list = choice.findViewById(R.id.address_listview);
        waitFor(() -> shows(list, "示例路1号"));
        // Row 0 is the seeded address, the only one in the list at this point.
        list.getChildAt(0).findViewById(R.id.btn_edit).performClick();
        NewAddressActivity form = started(NewAddressActivity.class);
        assertEquals("林晓明", ((TextView) form.findViewById(R.id.name_text)).getText().toString());
        ((TextView) form.findViewById(R.id.street_text)).setText("示例路2号");
        form.findViewById(R.id.btn_ok).performClick();
        answered(server, "JbuOpReceiveAddr");
        assertEquals("示例路2号", Store.text(home, "receive_addr"));
        // The edit updates the seeded record in place, so the store still holds exactly one
        // address.
        assertEquals(1, server.store().list("receive_addrs").size());
        waitFor(() -> shows(list, "示例路2号"));

        // A swipe to the left shows the row's 删除; confirmed, the address goes.
        View row = list.getChildAt(0);
        // The swipe goes down near the right edge, makes ten moves of a tenth of (width - 10)
        // each, and goes up at x=5. For a width of 1000, x runs 995, 896, 797 ... 5 over 110 ms.
        float y = row.getTop() + row.getHeight() / 2f;
        long at = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, list.getWidth() - 5, y, 0));
        for (int i = 1; i <= 10; i++) {
            float x = list.getWidth() - 5 - i * (list.getWidth() - 10) / 10f;
            list.dispatchTouchEvent(MotionEvent.obtain(at, at + i * 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(at, at + 110, MotionEvent.ACTION_UP, 5, y, 0));
        // The delete button is found by its text inside the swiped row, then confirmed in the
        // dialog it opens.
        StandInSession.click(row, "删除");
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_button_ok).performClick();
        answered(server, "JbuDelReceiveAddr");
        assertTrue(server.store().list("receive_addrs").isEmpty());
        waitFor(() -> !shows(list, "示例路2号"));
    }

    /**
     * The user (with the home address on the stand-in) applies for a standby card from the main screen's 我的副卡 and
     * opens the address choice.
     */
    private Dialog addressChoice() throws Exception {
        User user = StandInSession.logIn(server, PHONE);
        user.setCard_count(1); // as the login's reply counts the insured person's seeded card
        UserStateHelper.getInstance().setUser(user);
        home = new JsonObject();
        home.addProperty("receive_name", "林晓明");
        home.addProperty("mobile_no", PHONE);
        home.addProperty("receive_addr", "示例路1号");
        home.addProperty("is_default", 1);
        // Stores home in receive_addrs with a receive_addr_id and the user's id as owner, the way
        // the server keeps addresses it creates.
        server.store().add("receive_addrs", home, "receive_addr_id", user.getUser_id());
        Robolectric.buildService(NorviDorService.class).create(); // the app's service loads the area tree
        // Advances the main looper by 600 ms, so work the service posts with a delay up to that
        // long gets to run before the test waits for the area request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        answered(server, "GET /facade/jbt-api/tpa/area");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        answered(server, "EbGetMcartInfo");
        main.findViewById(R.id.main_tabview_second).performClick();
        RecyclerView grid = main.findViewById(R.id.gridview_menu);
        List<MenuItem> items = waitFor(() -> ((InsuranceMenuAdapter) grid.getAdapter()).getData());
        int standby = 0;
        // Scans the menu by display name. If 我的副卡 is absent, get throws IndexOutOfBoundsException
        // and the test fails here.
        while (!"我的副卡".equals(items.get(standby).getDisplayName())) {
            standby++;
        }
        // The lambda below needs an effectively final copy of the index.
        int position = standby;
        // Scrolling first lets the RecyclerView lay out a holder for that position; waitFor
        // returns the holder once it is no longer null.
        grid.scrollToPosition(position);
        waitFor(() -> grid.findViewHolderForAdapterPosition(position)).itemView.performClick();
        StandbyHomeListActivity cards = started(StandbyHomeListActivity.class);
        answered(server, "JbuQueryReceiveAddr");
        cards.findViewById(R.id.free_apply).performClick();
        apply = started(StandbyApplyForActivity.class);
        apply.findViewById(R.id.supp_applyfor_detail_addresslayout).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /** Turns the wheel to the row that reads the name. */
    private static void pick(WheelView wheel, String name) {
        AbstractWheelTextAdapter rows = (AbstractWheelTextAdapter) wheel.getViewAdapter();
        for (int i = 0; i < rows.getItemsCount(); i++) {
            // String.valueOf turns the adapter's item text into a String, so it compares equal to
            // the name.
            if (name.equals(String.valueOf(rows.getItemText(i)))) {
                wheel.setCurrentItem(i);
                return;
            }
        }
        // A name missing from the wheel fails loudly instead of leaving the wheel on its previous
        // row.
        throw new AssertionError("no " + name + " on the wheel");
    }
}
