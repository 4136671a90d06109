/*
 * Drives the retail shop and partner hospital screens under Robolectric through a new CardSession
 * per test, reached from the home grid's "附近网点" and "合作医院" tiles. Each screen's list fills only
 * after the matching request is answered (EbGetRetailShopList, EbGetHospitalList,
 * EbGetNearbyRetailShopList, EbGetRetailShopDetail). position waits until a Retailshop of a given
 * title is listed and gives its index; openTheSampleShop and searchThePharmacies build on it for
 * the shared steps. Some tests first change the store (a shop's address, the shop type tags) and
 * then check that the same path still works.
 */
package com.norvidor.zheb.activity.ecard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.norvidor.base_utils.utils.PreferenceUtils;
import com.norvidor.protocal.model.Retailshop;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.MainActivity;
import com.norvidor.zheb.utils.ActivityUtils;
import com.norvidor.zheb.view.PullDownView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The retail shops and partner hospitals of the stand-in's catalogue: the lists, a search, the nearby map and a shop's details. */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {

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
    public void searchesTheShopsAndOpensOne() throws Exception {
        MainActivity main = session.insuranceTab();
        ActivityUtils.goToActivity("附近网点", main); // the home grid's tile
        RetailShopListActivity shops = session.started(RetailShopListActivity.class);
        session.answered("EbGetRetailShopList");
        // Waits until the sample shop is listed before any layout is measured.
        position(shops.mPullDownView.getListView(), "示例大药房");
        // Both positions are on-screen coordinates, so equal y values mean the bar's top lies on
        // the list's top.
        int[] bar = new int[2], top = new int[2]; // the pinned filter bar lies over the list's top, not above it
        shops.findViewById(R.id.select_view).getLocationOnScreen(bar);
        shops.mPullDownView.getLocationOnScreen(top);
        assertEquals(top[1], bar[1]);
        CardSession.waitFor(() -> CardSession.find(shops.getWindow().getDecorView(), "示例大药房")); // its row on the screen

        shops.findViewById(R.id.retailshop_search).performClick();
        RetailShopSearchActivity search = session.started(RetailShopSearchActivity.class);
        search.findViewById(R.id.search_view).performClick();
        // An empty term is refused with a toast and no result screen starts.
        CardSession.toast("内容不能为空");
        ((TextView) search.findViewById(R.id.retailshop_search)).setText("药房");
        search.findViewById(R.id.search_view).performClick();

        RetailShopSearchResultActivity found = session.started(RetailShopSearchResultActivity.class);
        session.answered("EbGetRetailShopList");
        openTheSampleShop(found.mPullDownView.getListView());
    }

    @Test
    public void aSearchResultsOrderKeepsTheTermSearchedThere() throws Exception {
        RetailShopSearchResultActivity found = searchThePharmacies();

        ((TextView) found.findViewById(R.id.retailshop_searchtwo)).setText("医院"); // a term that no shop holds
        // The result screen's own search sends a new request with "医院".
        found.findViewById(R.id.search_btn).performClick();
        session.answered("EbGetRetailShopList");
        CardSession.waitFor(() -> found.mRetailshopList.isEmpty());
        // Re-ordering sends another list request; an empty answer shows the order kept "医院", since
        // "药房" would bring the sample pharmacy back.
        found.findViewById(R.id.retail_order_view).performClick(); // the order filter: 离我最近
        found.mRetailshopViewOrder.performItemClick(null, 1, 1);
        session.answered("EbGetRetailShopList");
        assertTrue(found.mRetailshopList.isEmpty());
    }

    @Test
    public void searchesTheShopsWhenTheCatalogueHasNoShopTypes() throws Exception {
        // Removes the tag with this gpId from the store; a tag without gpId would throw
        // NullPointerException here.
        session.server.store().list("rs_tags").removeIf(tag -> "2221701101222170153d0003".equals(tag.get("gpId").getAsString()));
        searchThePharmacies();
    }

    @Test
    public void opensAShopThatHasNoAddressAndItsAddressShowsTheMap() throws Exception {
        // With rsAddress gone, the detail screen must still open and its address row still opens
        // the map.
        session.server.store().find("shops", "rsTitle", "示例大药房").remove("rsAddress");
        ActivityUtils.goToActivity("附近网点", session.insuranceTab());
        RetailShopListActivity shops = session.started(RetailShopListActivity.class);
        session.answered("EbGetRetailShopList");
        ConvenientMedicalDetailActivity shop = openTheSampleShop(shops.mPullDownView.getListView());
        shop.findViewById(R.id.address_view).performClick();
        session.started(BaiduMapaddmarkerActivity.class);
    }

    @Test
    public void theMapIconShowsTheShopsAroundThePhone() throws Exception {
        // The preference keys are read as spelled; these coordinates are the phone's last
        // position.
        PreferenceUtils.putDouble(session.app, "loction_latitude", 39.922); // the phone's last fix, by 示例大药房
        PreferenceUtils.putDouble(session.app, "loction_longtitude", 116.446);
        shadowOf(session.app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityUtils.goToActivity("附近网点", session.insuranceTab());
        RetailShopListActivity shops = session.started(RetailShopListActivity.class);
        session.answered("EbGetRetailShopList");
        shops.findViewById(R.id.retailshiop_map).performClick();
        BaiduMapaddmarkerActivity map = session.started(BaiduMapaddmarkerActivity.class);
        session.answered("EbGetNearbyRetailShopList");
        View screen = map.getWindow().getDecorView();
        CardSession.click(screen, "查看网点"); // the bar searches the map's area
        session.answered("EbGetNearbyRetailShopList");
        // Zooms out at most 20 times until the range warning shows; if it never does, the next
        // shown call fails.
        for (int i = 0; i < 20 && CardSession.find(screen, "当前范围过大") == null; i++) {
            map.findViewById(R.id.map_send_down).performClick();
        }
        TextView wide = (TextView) CardSession.shown(screen, "当前范围过大，请放大地图查询"); // readable on its background
        int background = ((ColorDrawable) wide.getBackground()).getColor();
        // Luminance runs from 0 to 1, so white text on black differs by 1.0 and passes; the two
        // must differ by more than 0.5.
        assertTrue(Math.abs(Color.luminance(wide.getCurrentTextColor()) - Color.luminance(background)) > 0.5f);
        // The nearby list comes up in a dialog over the map.
        map.findViewById(R.id.markermap_list).performClick();
        View nearby = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        CardSession.waitFor(() -> CardSession.find(nearby, "示例大药房"));
    }

    @Test
    public void listsThePartnerHospitalsAndOpensOne() throws Exception {
        MainActivity main = session.insuranceTab();
        ActivityUtils.goToActivity("合作医院", main); // the home grid's tile
        HospitalListActivity hospitals = session.started(HospitalListActivity.class);
        session.answered("EbGetHospitalList");
        ListView list = ((PullDownView) hospitals.findViewById(R.id.vmain_retail_shop_list)).getListView();
        // Hospital rows are Retailshop items too, so position finds them by title.
        list.performItemClick(null, position(list, "示例医院"), 0);

        ConvenientMedicalDetailActivity hospital = session.started(ConvenientMedicalDetailActivity.class);
        session.answered("EbGetRetailShopDetail");
        CardSession.shown(hospital.getWindow().getDecorView(), "示例医院");
    }

    /** The list's position of the shop of this name, once it is listed. */
    /** From the home grid's 附近网点, searches "药房" and waits for the sample pharmacy in the results. */
    private RetailShopSearchResultActivity searchThePharmacies() throws Exception {
        // The steps shared by both search tests: list, search screen, term, results.
        ActivityUtils.goToActivity("附近网点", session.insuranceTab());
        RetailShopListActivity shops = session.started(RetailShopListActivity.class);
        session.answered("EbGetRetailShopList");
        shops.findViewById(R.id.retailshop_search).performClick();
        RetailShopSearchActivity search = session.started(RetailShopSearchActivity.class);
        ((TextView) search.findViewById(R.id.retailshop_search)).setText("药房");
        search.findViewById(R.id.search_view).performClick();
        RetailShopSearchResultActivity found = session.started(RetailShopSearchResultActivity.class);
        session.answered("EbGetRetailShopList");
        // Returns only once the sample pharmacy is in the results.
        position(found.mPullDownView.getListView(), "示例大药房");
        return found;
    }

    private static int position(ListView list, String name) throws Exception {
        // A null result keeps waitFor polling until the name is listed; the index is then handed
        // back.
        return CardSession.waitFor(() -> {
            for (int i = 0; i < list.getCount(); i++) {
                Object item = list.getItemAtPosition(i);
                // The instanceof check skips rows that are not shops, such as headers or footers.
                if (item instanceof Retailshop && name.equals(((Retailshop) item).getRsTitle())) {
                    return i;
                }
            }
            return null;
        });
    }

    /** Taps 示例大药房 in the list: its detail screen, once it shows the shop. */
    private ConvenientMedicalDetailActivity openTheSampleShop(ListView list) throws Exception {
        // The detail screen needs its own request answered before it shows the shop's name.
        list.performItemClick(null, position(list, "示例大药房"), 0);
        ConvenientMedicalDetailActivity shop = session.started(ConvenientMedicalDetailActivity.class);
        session.answered("EbGetRetailShopDetail");
        CardSession.shown(shop.getWindow().getDecorView(), "示例大药房");
        return shop;
    }
}
