package com.norvidor.zheb.activity.ecard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.pay.PaymentEnterActivity;
import com.norvidor.zheb.activity.pay.PaymentSuccessRemainActivity;
import com.norvidor.zheb.utils.ActivityUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Paying a shop's order with a card: the card list, the card password and an SMS code; unpaid until marked paid. */
@RunWith(RobolectricTestRunner.class)
public class PayJobsTest {

    private static final String ORDER = "PO20250001";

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
    public void paysTheScannedOrderWithTheCardPasswordAndAnSmsCodeOnceTheOrderIsPaid() throws Exception {
        JsonObject order = new JsonObject(); // the shop's till made it; the scanned code names it
        order.addProperty("order_no", ORDER);
        order.addProperty("order_name", "药品");
        order.addProperty("total_amount", 58.5);
        order.addProperty("retailshop_name", "示例大药房");
        session.server.store().list("pay_orders").add(order);

        Robolectric.buildActivity(PaymentEnterActivity.class,
                ActivityUtils.getStartPayOrderIntent(session.app, ORDER, 1)).setup();
        session.answered("JbpGetCardList");
        Dialog details = CardSession.waitFor(ShadowDialog::getLatestDialog);
        assertNotNull(CardSession.find(details.getWindow().getDecorView(), "58.5"));
        details.findViewById(R.id.view_confirm_payment).performClick();

        Dialog manual = ShadowDialog.getLatestDialog();
        ((TextView) manual.findViewById(R.id.edit_password)).setText("123456");
        manual.findViewById(R.id.text_get_verify_code).performClick();
        session.answered("JbcSendCardVerifyCode");
        ((TextView) manual.findViewById(R.id.edit_verify_code_dialog))
                .setText(session.server.smsCode(CardSession.PHONE));
        manual.findViewById(R.id.view_confirm_payment).performClick();
        session.answered("JbpPayByPwd");
        assertEquals("确认付款", ((TextView) manual.findViewById(R.id.text_confirm_payment)).getText().toString());

        session.server.markPaid(ORDER);
        manual.findViewById(R.id.view_confirm_payment).performClick();
        session.answered("JbpPayByPwd");
        session.started(PaymentSuccessRemainActivity.class);
    }
}
