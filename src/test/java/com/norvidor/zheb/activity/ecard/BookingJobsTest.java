/*
 * Robolectric tests of the home page's city choice and of booking an examination package or a
 * nursing stay, each with a fresh CardSession closed afterwards. An examination package is booked
 * through BookingExaminationActivity's hospital tab, a nursing stay through the home grid tile;
 * both bookings are then opened from the success panel's link to the user's booking list to be
 * changed or cancelled. Each step waits with answered() for the named server call, and assertions
 * read the bookings back from the server's store. openTheNursingForm,
 * fillOneRoomForTwoNightsAtTheFirstOrganization and myBookings hold the nursing steps the nursing
 * tests share, and day() gives dates counted from today.
 */
package com.norvidor.zheb.activity.ecard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.norvidor.base_utils.utils.PreferenceUtils;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.MainActivity;
import com.norvidor.zheb.activity.home.CommonWebActivity;
import com.norvidor.zheb.activity.ecard.city.Contry;
import com.norvidor.zheb.newarch.mvvm.ui.bookingexamination.BookingExaminationActivity;
import com.norvidor.zheb.utils.ActivityUtils;
import com.norvidor.zheb.view.PullDownView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.Store;

/** The city, and booking an examination package or a nursing stay of the stand-in's catalogue; the user's bookings. */
@RunWith(RobolectricTestRunner.class)
public class BookingJobsTest {

    /**
     * A new session per test, so each test starts with the store's seeded bookings, cities and
     * room types.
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
    public void booksAnExaminationPackageAndChangesItsDayInMyBookings() throws Exception {
        // The main screen is brought up first; the booking screen is then built directly from its
        // own intent instead of being reached by taps.
        session.insuranceTab();
        BookingExaminationActivity booking = Robolectric.buildActivity(BookingExaminationActivity.class,
                BookingExaminationActivity.getBookingIntent(session.app)).setup().get();
        // Tab index 1; index 0 is the online-purchase tab used by the package-listing test.
        booking.getBinding().tlExamination.getTabAt(1).select(); // the hospitals' tab
        session.answered("EbGetTeamList");
        RecyclerView hospitals = CardSession.waitFor(() -> booking.findViewById(R.id.rv_offline_booking));
        // The lambda gives null while the adapter's data is empty, so waitFor() keeps polling;
        // then the first hospital's row is tapped.
        CardSession.waitFor(() -> ((BaseQuickAdapter<?, ?>) hospitals.getAdapter()).getData().isEmpty() ? null
                : hospitals.findViewHolderForAdapterPosition(0)).itemView.performClick();

        HealthSetMealActivity meals = session.started(HealthSetMealActivity.class);
        ListView packages = meals.findViewById(R.id.health_lsit_view);
        // shown() checks that the package list displays the named package before its first row is
        // tapped.
        CardSession.shown(packages, "入职体检套餐");
        packages.performItemClick(null, 0, 0);
        HealthNursingDetailActivity detail = session.started(HealthNursingDetailActivity.class);
        session.answered("EbGetTeamDetail");
        detail.findViewById(R.id.mComm_Immediately_appointment).performClick();

        ExaminationMakeAppintmentActivity form = session.started(ExaminationMakeAppintmentActivity.class);
        session.answered("EbGetRetailShopByTeamId");
        assertEquals("林晓明", ((TextView) form.findViewById(R.id.nursing_name)).getText().toString());
        ((TextView) form.findViewById(R.id.examination_idnotext)).setText("110101198605120018");
        // Submitting with only the ID number filled shows the incomplete-data toast.
        form.findViewById(R.id.nursing_submit_subscribe).performClick();
        CardSession.toast("数据不完整");

        // Check-in is set ten days ahead, past the three-day minimum that the change screen later
        // enforces.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 10);
        ((TextView) form.findViewById(R.id.nursing_checkintime))
                .setText(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime()));
        // Opens the organization dialog and picks its first row.
        form.findViewById(R.id.nursing_organization).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.selectexuit_listview)).performItemClick(null, 0, 0);
        form.findViewById(R.id.nursing_marital_status).performClick();
        Dialog marital = ShadowDialog.getLatestDialog();
        // The marital status is picked from its own dialog, the last field missing before
        // submission succeeds.
        marital.findViewById(R.id.comm_martalyihun).performClick();
        form.findViewById(R.id.nursing_submit_subscribe).performClick();
        session.answered("EbAddBook");
        assertEquals(View.VISIBLE, form.findViewById(R.id.order_success).getVisibility());
        // The new booking is the first in the store's books list, and its examination unit is the
        // organization picked above.
        assertEquals("示例体检中心（朝阳）",
                Store.text(session.server.store().list("books").get(0), "examUnit"));

        form.findViewById(R.id.look_orderfrom).performClick();
        MyMakeAppointmentActivity mine = session.started(MyMakeAppointmentActivity.class);
        session.answered("EbGetBookList");
        CardSession.waitFor(() -> CardSession.find(mine.getWindow().getDecorView(), "示例体检中心（朝阳）"));

        ListView books = ((PullDownView) mine.findViewById(R.id.make_appointment_listview)).getListView();
        // Position getHeaderViewsCount() is the first data row, since header views come first;
        // getView() with a null convertView builds a fresh row whose button acts on that booking.
        books.getAdapter().getView(books.getHeaderViewsCount(), null, books).findViewById(R.id.update_appoinment).performClick();
        UpdateAppoinmentExamActivity change = session.started(UpdateAppoinmentExamActivity.class);
        session.answered("EbGetBookDetail");
        ((TextView) change.findViewById(R.id.nursing_checkintime)).setText(day(2));
        change.findViewById(R.id.nursing_submit_subscribe).performClick();
        // Worked case: a date 2 days ahead is refused with the three-days toast; 12 days ahead is
        // then accepted.
        CardSession.toast("请选择3天后的时间");
        ((TextView) change.findViewById(R.id.nursing_checkintime)).setText(day(12));
        change.findViewById(R.id.nursing_submit_subscribe).performClick();
        session.answered("EbModifyBook");
        CardSession.toast("修改成功");
        // The booking's time in the store is now the day(12) date string.
        assertEquals(day(12), Store.text(session.server.store().list("books").get(0), "time"));
    }

    @Test
    public void listsTheHealthPackagesOnSaleAndOpensOne() throws Exception {
        session.insuranceTab();
        BookingExaminationActivity booking = Robolectric.buildActivity(BookingExaminationActivity.class,
                BookingExaminationActivity.getBookingIntent(session.app)).setup().get(); // its first tab: "在线购买"
        // Waits until the package name appears anywhere in the screen's view tree.
        CardSession.waitFor(() -> CardSession.find(booking.getWindow().getDecorView(), "入职体检套餐（在线）"));
        CardSession.click(booking.getWindow().getDecorView(), "入职体检套餐（在线）");
        CommonWebActivity page = session.started(CommonWebActivity.class);
        String url = shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
        // The loaded URL must be the item page of package 7001; the URL is the failure message.
        assertTrue(url, url != null && url.startsWith("https://mall.health-portal.example/item/7001"));

        // the mall has products: the order button shows and opens the order page
        CardSession.waitFor(() -> CardSession.visible(booking.getBinding().btnOrder)).performClick();
        // The order button opens a second CommonWebActivity, whose loaded URL must be the
        // new-order page.
        CommonWebActivity order = session.started(CommonWebActivity.class);
        url = shadowOf((WebView) order.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertTrue(url, url != null && url.startsWith("https://orders.example/health/newOrder"));
    }

    @Test
    public void booksANursingStayThenChangesAndCancelsItInMyBookings() throws Exception {
        NursingMakeAppintmentActivity form = openTheNursingForm();
        // The holder's name is filled in from the account before anything is typed.
        assertEquals("林晓明", ((TextView) form.findViewById(R.id.nursing_name)).getText().toString());
        form.findViewById(R.id.nursing_submit_subscribe).performClick();
        CardSession.toast("数据不完整");

        fillOneRoomForTwoNightsAtTheFirstOrganization(form);
        // The floor is chosen before the room type, since choosing a floor resets the room type to
        // its prompt.
        form.findViewById(R.id.nursing_floor_type).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.selecthometye_listview)).performItemClick(null, 0, 0);
        form.findViewById(R.id.nursing_home_type).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.selecthometye_listview)).performItemClick(null, 0, 0);
        form.findViewById(R.id.nursing_submit_subscribe).performClick();
        session.answered("EbAddBook");
        assertEquals(View.VISIBLE, form.findViewById(R.id.order_success).getVisibility());
        JsonObject book = session.server.store().list("books").get(0);
        assertEquals("标准间双床", Store.text(book, "roomType"));
        // The stored check-in is day(10), as filled by the shared helper.
        assertEquals(day(10), Store.text(book, "checkinTime"));

        ListView books = myBookings(form);
        books.getAdapter().getView(books.getHeaderViewsCount(), null, books).findViewById(R.id.update_appoinment).performClick();
        UpdateAppointmentActivity change = session.started(UpdateAppointmentActivity.class);
        session.answered("EbGetBookDetail");
        ((TextView) change.findViewById(R.id.nursing_obtain_roomnumber)).setText("2");
        change.findViewById(R.id.nursing_submit_subscribe).performClick();
        session.answered("EbModifyBook");
        CardSession.toast("修改成功");
        // book is read again after the change, so this relies on the store updating that object in
        // place.
        assertEquals("2", Store.text(book, "roomNum"));

        // Cancelling acts on the same first row and needs the confirmation dialog's OK.
        books.getAdapter().getView(books.getHeaderViewsCount(), null, books).findViewById(R.id.cancel_appoinment).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_button_ok).performClick();
        session.answered("EbTerminateBook");
        CardSession.toast("取消预约成功");
        // A cancelled booking's state becomes 4.
        assertEquals("4", Store.text(book, "state"));
    }

    @Test
    public void changingANursingStayOffersTheRoomsOfItsBookedFloor() throws Exception {
        // Floor 7103 of team 7002, with a single room type 7104.
        JsonObject floor = JsonParser.parseString("{\"wellnessId\": 7103, \"teamId\": 7002, \"houseType\": \"养生楼\","
                + " \"room_list\": [{\"wellnessId\": 7104, \"teamId\": 7002, \"houseType\": \"养生楼\", \"roomType\": \"单人间\"}]}")
                .getAsJsonObject(); // a second floor of the nursing home, with its own room type
        session.server.store().list("room_types").add(floor);
        NursingMakeAppintmentActivity form = openTheNursingForm();
        fillOneRoomForTwoNightsAtTheFirstOrganization(form);
        form.findViewById(R.id.nursing_floor_type).performClick(); // the floor listed second (the newest comes first)
        ListView floors = ShadowDialog.getLatestDialog().findViewById(R.id.selecthometye_listview);
        // Position 1 is the seeded floor, since the floor just added is listed first.
        assertEquals("康复楼", floors.getItemAtPosition(1));
        floors.performItemClick(null, 1, 1);
        form.findViewById(R.id.nursing_home_type).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.selecthometye_listview)).performItemClick(null, 0, 0);
        form.findViewById(R.id.nursing_submit_subscribe).performClick();
        session.answered("EbAddBook");
        assertEquals("标准间双床", Store.text(session.server.store().list("books").get(0), "roomType"));

        ListView books = myBookings(form);
        books.getAdapter().getView(books.getHeaderViewsCount(), null, books).findViewById(R.id.update_appoinment).performClick();
        UpdateAppointmentActivity change = session.started(UpdateAppointmentActivity.class);
        session.answered("EbGetBookDetail");
        // Counting answers of this call over the whole log, waiting for two rather than one sees
        // the change screen's request beyond the one the booking form already made.
        CardSession.waitFor(() -> session.server.log().stream().filter(line -> line.contains("answered EbGetHouseAndRoomType")).count() == 2);
        CardSession.settle();
        change.findViewById(R.id.nursing_home_type).performClick(); // the room type, the booked floor kept
        ListView rooms = ShadowDialog.getLatestDialog().findViewById(R.id.selecthometye_listview);
        // Only one room type is offered, the one of the booked floor; the added floor's room type
        // is not among them.
        assertEquals(1, rooms.getCount());
        assertEquals("标准间双床", rooms.getItemAtPosition(0));
    }

    @Test
    public void choosesTheCityOnTheHomePage() throws Exception {
        HomeSelectCityActivity cities = chooseTheCityOnTheHomePage("上海市");
        assertEquals(Activity.RESULT_OK, shadowOf(cities).getResultCode());
        // The chosen city's id, 310100, is kept in preferences under select_cityid.
        assertEquals("310100", PreferenceUtils.getString(session.app, "select_cityid", ""));
    }

    @Test
    public void refusesANursingStayWhoseRoomTypeTheFloorReset() throws Exception {
        NursingMakeAppintmentActivity form = openTheNursingForm();
        fillOneRoomForTwoNightsAtTheFirstOrganization(form);
        // Only the floor is picked after the helper, so the room type is back at its prompt when
        // submitting.
        form.findViewById(R.id.nursing_floor_type).performClick(); // the floor resets the room type to its prompt
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.selecthometye_listview)).performItemClick(null, 0, 0);
        form.findViewById(R.id.nursing_submit_subscribe).performClick();
        CardSession.toast("请选择房型");
        // Refused on the client: no booking reaches the store.
        assertTrue(session.server.store().list("books").isEmpty());
    }

    @Test
    public void choosesTheStoredCityThatTheCityListLacks() throws Exception {
        // A stored city that the server's city list lacks; the test expects it to be offered and
        // chosen by name all the same.
        PreferenceUtils.putString(session.app, "select_cityid", "440100");
        PreferenceUtils.putString(session.app, "select_city_name", "广州市");
        HomeSelectCityActivity cities = chooseTheCityOnTheHomePage("广州市");
        assertEquals(Activity.RESULT_OK, shadowOf(cities).getResultCode());
    }

    /** The home page's city row: the city list, once it has come, and the city tapped in it. */
    private HomeSelectCityActivity chooseTheCityOnTheHomePage(String city) throws Exception {
        MainActivity main = session.insuranceTab();
        main.findViewById(R.id.home_city_text).performClick();
        HomeSelectCityActivity cities = session.started(HomeSelectCityActivity.class);
        session.answered("EbGetCityList");
        // The city ListView is the first child of the home_select_city container.
        ListView list = (ListView) ((ViewGroup) cities.findViewById(R.id.home_select_city)).getChildAt(0);
        // Every row whose name matches is clicked, not just the first; with no match nothing is
        // clicked and the caller's result check fails.
        for (int i = 0; i < list.getCount(); i++) {
            if (city.equals(((Contry) list.getItemAtPosition(i)).getNames())) {
                list.performItemClick(null, i, i);
            }
        }
        return cities;
    }

    /** The home grid's 预约疗养 → 示例疗养院 → 立即预约: the nursing form, once its room types and shops have come. */
    /** Opens 我的预约 from the booking's success panel, once its list has an entry. */
    private ListView myBookings(NursingMakeAppintmentActivity form) throws Exception {
        form.findViewById(R.id.look_orderfrom).performClick();
        MyMakeAppointmentActivity mine = session.started(MyMakeAppointmentActivity.class);
        session.answered("EbGetBookList");
        ListView books = ((PullDownView) mine.findViewById(R.id.make_appointment_listview)).getListView();
        // Waits until the list holds more than its header and footer views, i.e. at least one
        // booking row.
        CardSession.waitFor(() -> books.getCount() > books.getHeaderViewsCount() + books.getFooterViewsCount());
        return books;
    }

    /** One room, in ten days, out two days later, at the first organization of the form's list. */
    private static void fillOneRoomForTwoNightsAtTheFirstOrganization(NursingMakeAppintmentActivity form) {
        ((TextView) form.findViewById(R.id.nursing_obtain_roomnumber)).setText("1");
        ((TextView) form.findViewById(R.id.nursing_checkintime)).setText(day(10));
        ((TextView) form.findViewById(R.id.nursing_checkouttime)).setText(day(12));
        // Picks the first organization in the dialog the organization field opens.
        form.findViewById(R.id.nursing_organization).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.selectexuit_listview)).performItemClick(null, 0, 0);
    }

    private NursingMakeAppintmentActivity openTheNursingForm() throws Exception {
        MainActivity main = session.insuranceTab();
        // The tile is found by its title on the home grid.
        ActivityUtils.goToActivity("预约疗养", main); // the home grid's tile
        HealthNursingActivity stays = session.started(HealthNursingActivity.class);
        session.answered("EbGetTeamList");
        ListView teams = stays.findViewById(R.id.comm_healthnuring_shop_list);
        CardSession.shown(teams, "示例疗养院");
        teams.performItemClick(null, 0, 0);
        HealthNursingDetailActivity detail = session.started(HealthNursingDetailActivity.class);
        session.answered("EbGetTeamDetail");
        detail.findViewById(R.id.mComm_Immediately_appointment).performClick();

        NursingMakeAppintmentActivity form = session.started(NursingMakeAppintmentActivity.class);
        // Both the room types and the shops must have been served before the form is returned, so
        // its floor, room and organization dialogs have entries.
        CardSession.waitFor(() -> session.server.log().contains("answered EbGetHouseAndRoomType")
                && session.server.log().contains("answered EbGetRetailShopByTeamId"));
        // settle() runs the work those answers posted, so the form shows them.
        CardSession.settle();
        return form;
    }

    /**
     * Today's local date moved by fromToday days in yyyy-MM-dd; Calendar.add rolls over month and
     * year ends, and Locale.US keeps the digits ASCII.
     */
    private static String day(int fromToday) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, fromToday);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime());
    }
}
