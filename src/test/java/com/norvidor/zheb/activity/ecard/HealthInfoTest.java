package com.norvidor.zheb.activity.ecard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.ListView;

import com.norvidor.protocal.model.HeathyInfo;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.MainActivity;
import com.norvidor.zheb.utils.ActivityUtils;
import com.norvidor.zheb.view.PullDownView;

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
        int row = CardSession.waitFor(() -> {
            for (int i = 0; i < list.getCount(); i++) {
                Object item = list.getItemAtPosition(i);
                if (item instanceof HeathyInfo && "健康资讯示例二".equals(((HeathyInfo) item).getInfoTitle())) {
                    return i;
                }
            }
            return null;
        });
        list.performItemClick(null, row, 0);

        HealthInfoDetailActivity detail = session.started(HealthInfoDetailActivity.class);
        WebView page = detail.findViewById(R.id.web_view);
        assertEquals(ActivityUtils.SHARE_URL + "4002", shadowOf(page).getLastLoadedUrl());
    }
}
