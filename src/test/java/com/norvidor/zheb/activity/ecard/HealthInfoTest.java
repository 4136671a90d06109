/*
 * Opens the health information screen from the insurance tab and checks it against the server's
 * healthy catalogue: one test finds a seeded item by title and opens its detail page, and the
 * other adds a weight-loss item and checks that the weight-loss tab lists only that item. Rows are
 * read from the PullDownView's inner ListView, and titles() keeps only HeathyInfo rows.
 */
package com.norvidor.zheb.activity.ecard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.ListView;

import com.google.gson.JsonObject;

import com.norvidor.protocal.model.HeathyInfo;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.MainActivity;
import com.norvidor.zheb.utils.ActivityUtils;
import com.norvidor.zheb.view.PullDownView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Health information: the insurer's catalogue (seed `healthy`) listed and an item opened on its page. */
@RunWith(RobolectricTestRunner.class)
public class HealthInfoTest {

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
    public void listsTheHealthInformationAndOpensAnItem() throws Exception {
        MainActivity main = session.insuranceTab();
        ActivityUtils.goToActivity("健康资讯", main); // the function's tile (and the "/jkzx" app link)
        NewHealthInfoActivity info = session.started(NewHealthInfoActivity.class);
        session.answered("EbGetHealthyList");
        ListView list = ((PullDownView) info.findViewById(R.id.main_helath_info_list)).getListView();
        // The lambda returns the row's position once the item titled 健康资讯示例二 appears, and null
        // while it has not, so waitFor keeps polling until the list is loaded.
        int row = CardSession.waitFor(() -> {
            for (int i = 0; i < list.getCount(); i++) {
                Object item = list.getItemAtPosition(i);
                if (item instanceof HeathyInfo && "健康资讯示例二".equals(((HeathyInfo) item).getInfoTitle())) {
                    return i;
                }
            }
            return null;
        });
        // Clicking that row must open the detail screen for the same item.
        list.performItemClick(null, row, 0);

        HealthInfoDetailActivity detail = session.started(HealthInfoDetailActivity.class);
        WebView page = detail.findViewById(R.id.web_view);
        // The detail WebView loads SHARE_URL followed by the item's id, so for this item the URL
        // ends in 4002.
        assertEquals(ActivityUtils.SHARE_URL + "4002", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void theWeightLossTabListsOnlyTheWeightLossInformation() throws Exception {
        // Type 11 is the type the weight-loss tab asks for; the item is added to the healthy list
        // before the screen opens, so the first load already contains it.
        JsonObject weight = new JsonObject(); // an item of the weight information type (11), as 体重知识 asks for it
        weight.addProperty("infoId", "4011");
        weight.addProperty("infoType", 11);
        weight.addProperty("infoTitle", "减肥资讯示例");
        weight.addProperty("postTime", "2025-04-03 08:00:00");
        session.server.store().list("healthy").add(weight);
        ActivityUtils.goToActivity("健康资讯", session.insuranceTab());
        NewHealthInfoActivity info = session.started(NewHealthInfoActivity.class);
        session.answered("EbGetHealthyList");
        ListView list = ((PullDownView) info.findViewById(R.id.main_helath_info_list)).getListView();
        // The tab click is made only after the full list holds a seeded title, so the second
        // EbGetHealthyList reply is the weight-loss one.
        CardSession.waitFor(() -> titles(list).contains("健康资讯示例二"));

        info.findViewById(R.id.healthinfo_weight_loss).performClick();
        session.answered("EbGetHealthyList");
        // After the weight-loss reload, the list holds exactly one item, the one added above.
        assertEquals(Collections.singletonList("减肥资讯示例"), titles(list));
    }

    /**
     * Non-HeathyInfo rows, such as rows the pull-down view adds, are skipped, so only item titles
     * are compared, in list order.
     */
    private static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            Object item = list.getItemAtPosition(i);
            if (item instanceof HeathyInfo) {
                titles.add(((HeathyInfo) item).getInfoTitle());
            }
        }
        return titles;
    }
}
