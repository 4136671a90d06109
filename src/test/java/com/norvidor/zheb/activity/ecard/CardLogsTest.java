/*
 * Checks two card screens against the seeded data: the points screen reached from the insurance
 * tab's menu, and the top-up records reached through the home shortcut handler. Each test opens
 * its screen, waits for the server to answer that screen's request, and only then reads the
 * rendered total or the first list row.
 */
package com.norvidor.zheb.activity.ecard;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.MainActivity;
import com.norvidor.zheb.activity.page.HomePageShortcutHandler;
import com.norvidor.zheb.view.PullDownView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The card's points log and top-ups, as the stand-in's seed holds them for the seeded card. */
@RunWith(RobolectricTestRunner.class)
public class CardLogsTest {

    /**
     * A new session for each test: start() logs in on a freshly started server and stop() tears it
     * down, so no data or login carries over between tests.
     */
    private CardSession session;

    @Before
    public void start() throws Exception {
        session = new CardSession();
    }

    @After
    public void stop() throws Exception {
        session.close();
    }

    @Test
    public void showsThePointsLogAndItsTotal() throws Exception {
        // the insurance tab's menu entry that the card's other_attrs name "我的积分" (insurance_menu_title)
        CardSession.menu(session.insuranceTab(), "我的积分");
        MyIntegralActivity points = session.started(MyIntegralActivity.class);
        // The total is read only after answered() has let the score-log reply run on the main
        // looper, because the request is made on another thread.
        session.answered("EbGetScoreLog");
        assertEquals("50", ((TextView) points.findViewById(R.id.comm_all_score)).getText().toString());
        // The "+50" log entry is looked up by its text and waited for, since the list may be
        // filled after the total.
        CardSession.waitFor(() -> CardSession.find(points.getWindow().getDecorView(), "+50"));
    }

    @Test
    public void showsTheTopUpsFromTheHomeShortcut() throws Exception {
        MainActivity main = session.insuranceTab();
        HomePageShortcutHandler.handleShortcut(main, EcardListHelper.getInstance().getDefaultCard(), null, "充值记录");
        InsuranceRecordActivity records = session.started(InsuranceRecordActivity.class);
        session.answered("EbGetRechargeList");
        ListView list = ((PullDownView) records.findViewById(R.id.insurance_listview)).getListView();
        // The list carries header and footer views, so data rows exist only once the count is
        // larger than both together.
        CardSession.waitFor(() -> list.getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        // Position getHeaderViewsCount() is the first data row, and a fresh view is asked of the
        // adapter rather than read off the screen.
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("￥5000", ((TextView) row.findViewById(R.id.claim_prices)).getText().toString());
    }
}
