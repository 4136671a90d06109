/*
 * Runs two flows under Robolectric from the insurance tab. In the first, the default card's 消费记录
 * shortcut must start CommonWebActivity, and its WebView must load a URL under
 * ActivityUtils.URL_ZFLPJL. In the second, a shop review is seeded directly into the server store.
 * The personal centre's WDDP menu item is then found by code and tapped, and the review must
 * appear on MyEvaluateActivity. Each test builds a new CardSession in start and closes it in stop.
 */
package com.norvidor.zheb.activity.ecard;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norvidor.base_utils.data.ZhebFunctionKeyValue;
import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.MainActivity;
import com.norvidor.zheb.activity.home.CommonWebActivity;
import com.norvidor.zheb.activity.page.HomePageShortcutHandler;
import com.norvidor.zheb.activity.page.adapter.PersonalCenterMenuAdapter;
import com.norvidor.zheb.activity.personal.MyEvaluateActivity;
import com.norvidor.zheb.utils.ActivityUtils;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The card's spending list (the insurer's web page) and the user's shop reviews (the personal centre's list). */
@RunWith(RobolectricTestRunner.class)
public class SpendingAndReviewsTest {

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
    public void spendingListOpensTheInsurersPage() throws Exception {
        MainActivity main = session.insuranceTab();
        // Fires the shortcut handler directly with the default card and the label 消费记录 rather than
        // tapping a home grid cell, so this test checks only where that shortcut leads.
        HomePageShortcutHandler.handleShortcut(main, EcardListHelper.getInstance().getDefaultCard(), null, "消费记录");
        CommonWebActivity web = session.started(CommonWebActivity.class);
        // Reads the URL that the shadow WebView last loaded. The URL is also the assertion
        // message, so a failure reports where the page went. A null URL fails the assertion
        // through the short-circuit instead of throwing.
        String url = shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertTrue(url, url != null && url.startsWith(ActivityUtils.URL_ZFLPJL));
    }

    @Test
    public void listsTheUsersShopReviews() throws Exception {
        // a review of the seeded spending as the insurer keeps it (the spending page, its web content, writes it)
        JsonObject review = new JsonObject();
        review.addProperty("coId", "6101");
        review.addProperty("mcNO", CardSession.CARD);
        review.addProperty("rsName", "示例大药房");
        review.addProperty("server", 5);
        review.addProperty("environment", 4);
        review.addProperty("goods", 5);
        review.addProperty("comment", 1);
        review.addProperty("uetContent", "示例点评");
        review.addProperty("uetDate", "2025-04-03 10:00:00");
        // The review's owner is the user id from the users row whose mobile_no is the seeded
        // phone, so the reviews request for the signed-in user can return it.
        String user = session.server.store().find("users", "mobile_no", CardSession.PHONE).get("user_id").getAsString();
        session.server.store().add("shop_reviews", review, "uetId", user);

        MainActivity main = session.insuranceTab();
        main.findViewById(R.id.main_tabview_five).performClick();
        RecyclerView menu = main.findViewById(R.id.recycleview_01); // "我的点评", scrolled to as a user does
        // Scans the adapter's current menu list for the item whose code matches WDDP by pinyin and
        // returns its index, or null while no item matches yet.
        int at = CardSession.waitFor(() -> {
            List<PersonalCenterMenuAdapter.MenuItem> items = ((PersonalCenterMenuAdapter) menu.getAdapter()).getMenuItemList();
            for (int i = 0; i < items.size(); i++) {
                if (ZhebFunctionKeyValue.WDDP.isEqualToPinyin(items.get(i).getMenuCode())) {
                    return i;
                }
            }
            return null;
        });
        // Scrolling comes first because findViewHolderForAdapterPosition returns null for a
        // position the RecyclerView has not laid out; the wait below then gets the holder once it
        // exists.
        menu.scrollToPosition(at);
        CardSession.waitFor(() -> menu.findViewHolderForAdapterPosition(at)).itemView.performClick();
        MyEvaluateActivity reviews = session.started(MyEvaluateActivity.class);
        // The review's text is awaited after the list request, and only then is the shop name
        // checked on the same decor view.
        session.answered("EbGetEvaluateList");
        CardSession.waitFor(() -> CardSession.find(reviews.getWindow().getDecorView(), "示例点评"));
        CardSession.shown(reviews.getWindow().getDecorView(), "示例大药房");
    }
}
