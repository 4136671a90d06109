package com.norvidor.zheb.activity.ecard;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.norvidor.zheb.R;
import com.norvidor.zheb.newarch.mvvm.ui.bookingexamination.BookingExaminationActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.Store;

/** Booking an examination package of the stand-in's catalogue for the card's holder, then the user's bookings. */
@RunWith(RobolectricTestRunner.class)
public class BookingJobsTest {

    private CardSession session;

    @Before
    public void start() throws Exception {
        session = new CardSession();
    }

    @After
    public void stop() throws Exception {
        session.close();
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void booksAnExaminationPackageAndFindsItInMyBookings() throws Exception {
        session.insuranceTab();
        BookingExaminationActivity booking = Robolectric.buildActivity(BookingExaminationActivity.class,
                BookingExaminationActivity.getBookingIntent(session.app)).setup().get();
        booking.getBinding().tlExamination.getTabAt(1).select(); // the hospitals' tab
        session.answered("EbGetTeamList");
        RecyclerView hospitals = CardSession.waitFor(() -> booking.findViewById(R.id.rv_offline_booking));
        CardSession.waitFor(() -> ((BaseQuickAdapter<?, ?>) hospitals.getAdapter()).getData().isEmpty() ? null
                : hospitals.findViewHolderForAdapterPosition(0)).itemView.performClick();

        HealthSetMealActivity meals = session.started(HealthSetMealActivity.class);
        ListView packages = meals.findViewById(R.id.health_lsit_view);
        CardSession.shown(packages, "入职体检套餐");
        packages.performItemClick(null, 0, 0);
        HealthNursingDetailActivity detail = session.started(HealthNursingDetailActivity.class);
        session.answered("EbGetTeamDetail");
        detail.findViewById(R.id.mComm_Immediately_appointment).performClick();

        ExaminationMakeAppintmentActivity form = session.started(ExaminationMakeAppintmentActivity.class);
        session.answered("EbGetRetailShopByTeamId");
        assertEquals("林晓明", ((TextView) form.findViewById(R.id.nursing_name)).getText().toString());
        ((TextView) form.findViewById(R.id.examination_idnotext)).setText("110101198605120018");
        form.findViewById(R.id.nursing_submit_subscribe).performClick();
        CardSession.toast("数据不完整");

        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 10);
        ((TextView) form.findViewById(R.id.nursing_checkintime))
                .setText(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime()));
        form.findViewById(R.id.nursing_organization).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.selectexuit_listview)).performItemClick(null, 0, 0);
        form.findViewById(R.id.nursing_marital_status).performClick();
        Dialog marital = ShadowDialog.getLatestDialog();
        marital.findViewById(R.id.comm_martalyihun).performClick();
        form.findViewById(R.id.nursing_submit_subscribe).performClick();
        session.answered("EbAddBook");
        assertEquals(View.VISIBLE, form.findViewById(R.id.order_success).getVisibility());
        assertEquals("示例体检中心（朝阳）",
                Store.text(session.server.store().list("books").get(0), "examUnit"));

        form.findViewById(R.id.look_orderfrom).performClick();
        MyMakeAppointmentActivity mine = session.started(MyMakeAppointmentActivity.class);
        session.answered("EbGetBookList");
        CardSession.waitFor(() -> CardSession.find(mine.getWindow().getDecorView(), "示例体检中心（朝阳）"));
    }
}
