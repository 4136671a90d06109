/*
 * Drives the app's card payment screens under Robolectric through a CardSession that holds the
 * app, a server and its store; a new session is opened before each test and closed after it. Each
 * flow seeds the store (an order in "pay_orders", user fields such as "touch_pay"), starts a
 * screen, then calls session.answered with the name of each request the screen sends before it
 * reads the dialogs and views that follow. Fingerprint flows first give the phone a reader with
 * one enrolled finger and, where the app makes keys, install PlayedKeyStore, which stop removes
 * again. In both pay flows the first attempt leaves the button at "确认付款", and only the attempt
 * after markPaid reaches PaymentSuccessActivity. The last two tests call EcardListHelper directly,
 * with no screen.
 */
package com.norvidor.zheb.activity.ecard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.base_utils.utils.GlobalManager;
import com.norvidor.protocal.model.MCard;
import com.norvidor.protocal.pay.model.PaymentCard;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.MainActivity;
import com.norvidor.zheb.activity.home.CommonWebActivity;
import com.norvidor.zheb.activity.pay.AddNewCardActivity;
import com.norvidor.zheb.activity.pay.PaymentEnterActivity;
import com.norvidor.zheb.activity.pay.PaymentSuccessActivity;
import com.norvidor.zheb.newarch.mvi.ui.fingerprintpay.FingerPrintPayStatusActivity;
import com.norvidor.zheb.utils.ActivityUtils;
import com.norvidor.zheb.video.VideoSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

import server.Store;

import java.util.ArrayList;
import java.util.List;

/** Paying a shop's order with a card (the card password and an SMS code, or a finger); unpaid until marked paid. */
@RunWith(RobolectricTestRunner.class)
public class PayJobsTest {

    /**
     * One order number is shared by tillOrder, the pay intent and markPaid, so the scanned code,
     * the stored order and the paid mark all name the same order.
     */
    private static final String ORDER = "PO20250001";

    /**
     * A new session per test; stop removes the key provider before closing it.
     */
    private CardSession session;

    @Before
    public void start() throws Exception {
        session = new CardSession();
    }

    @After
    public void stop() throws Exception {
        // Runs after every test, including those that never installed the provider;
        // Security.removeProvider does nothing when no provider has that name.
        PlayedKeyStore.remove();
        session.close();
    }

    /** The order that the shop's till made; the scanned code names it. */
    private void tillOrder() {
        JsonObject order = new JsonObject();
        order.addProperty("order_no", ORDER);
        order.addProperty("order_name", "药品");
        order.addProperty("total_amount", 58.5);
        order.addProperty("retailshop_name", "示例大药房");
        // The order goes into the store's "pay_orders" list, the same list where the finger test
        // later reads the order's "_biometric_pay_token"; tests that change the user first still
        // call this before starting a screen.
        session.server.store().list("pay_orders").add(order);
    }

    /** A phone with a fingerprint reader and one enrolled finger. */
    private ShadowFingerprintManager fingerprintPhone() {
        // Both the system feature and the shadow's hardware flag are set, so a check of either
        // finds a reader; setDefaultFingerprints(1) enrols one finger.
        shadowOf(session.app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager fingers = Shadow.extract(session.app.getSystemService(FingerprintManager.class));
        fingers.setIsHardwareDetected(true);
        fingers.setDefaultFingerprints(1);
        return fingers;
    }

    /** The finger is laid on the reader once the app listens for it. */
    private static void recognised(ShadowFingerprintManager fingers) throws Exception {
        // A RuntimeException from authenticationSucceeds is taken to mean the app is not listening
        // yet, so false makes waitFor try again; true ends the wait once the finger has been
        // delivered.
        CardSession.waitFor(() -> {
            try {
                fingers.authenticationSucceeds();
                return true;
            } catch (RuntimeException notListening) {
                return false;
            }
        });
        // Lets the work that follows a recognised finger run before the test answers the next
        // request.
        CardSession.settle();
    }

    @Test
    public void paysTheScannedOrderWithTheCardPasswordAndAnSmsCodeOnceTheOrderIsPaid() throws Exception {
        tillOrder();
        Robolectric.buildActivity(PaymentEnterActivity.class,
                ActivityUtils.getStartPayOrderIntent(session.app, ORDER, 1)).setup();
        // The card list request must be answered before the order details dialog appears.
        session.answered("JbpGetCardList");
        // waitFor hands back the supplier's value once there is one, here the latest dialog.
        Dialog details = CardSession.waitFor(ShadowDialog::getLatestDialog);
        // 58.5 is the total_amount that tillOrder stored.
        assertNotNull(CardSession.find(details.getWindow().getDecorView(), "58.5"));
        details.findViewById(R.id.view_payment_mode).performClick(); // the pay card list: the user's cards
        ListView cards = ShadowDialog.getLatestDialog().findViewById(R.id.card_list);
        // Footer views are left out of the count, so exactly one user card is listed, and it is
        // CardSession.CARD.
        assertEquals(1, cards.getCount() - cards.getFooterViewsCount());
        assertEquals(CardSession.CARD, ((PaymentCard) cards.getItemAtPosition(0)).getCard_no());
        cards.performItemClick(null, 0, 0);
        CardSession.settle(); // each amount under its label, in reading order; the pay state is the button's own word
        // at receives the label's window position; above[0] holds the previous label's y and
        // starts at -1, so the first label passes at any y of 0 or more and each later one must
        // sit strictly lower.
        int[] at = new int[2], above = {-1};
        for (String word : new String[] {"付款金额", "订单信息", "付款方式", "刷卡支付", "现金支付", "确认付款"}) {
            CardSession.shown(details.getWindow().getDecorView(), word).getLocationInWindow(at);
            assertTrue(word, at[1] > above[0]);
            above[0] = at[1];
        }
        // The confirm text's parent is the confirm view itself, so clicking that view is clicking
        // the labelled button.
        assertEquals(details.findViewById(R.id.view_confirm_payment), details.findViewById(R.id.text_confirm_payment).getParent());
        // The two fields are joined with a space: 58.5 from the card and 0.0 in cash read "58.5元
        // 0.0元".
        assertEquals("58.5元 0.0元", ((TextView) details.findViewById(R.id.tv_payment_card_cash)).getText() + " "
                + ((TextView) details.findViewById(R.id.tv_payment_need_cash)).getText()); // the balance covers it: no cash
        details.findViewById(R.id.view_confirm_payment).performClick();

        // The latest dialog is now the one that confirm opened, with the password and SMS code
        // fields.
        Dialog manual = ShadowDialog.getLatestDialog();
        TextView getCode = manual.findViewById(R.id.text_get_verify_code); // the code can be asked for from the start
        // Waits until the button is laid out (width above 0) and reads "获取验证码" before any key is
        // typed.
        CardSession.waitFor(() -> getCode.getWidth() > 0 && "获取验证码".contentEquals(getCode.getText()));
        CardSession.keyIn(manual.findViewById(R.id.edit_password), "123456");
        manual.findViewById(R.id.text_get_verify_code).performClick();
        // Once this request is answered the server holds a code for CardSession.PHONE, which the
        // next statement reads back and types in.
        session.answered("JbcSendCardVerifyCode");
        ((TextView) manual.findViewById(R.id.edit_verify_code_dialog))
                .setText(session.server.smsCode(CardSession.PHONE));
        manual.findViewById(R.id.view_confirm_payment).performClick();
        session.answered("JbpPayByPwd");
        // The order is still unpaid, so the pay request leaves the button at "确认付款" and no success
        // screen is expected yet.
        assertEquals("确认付款", ((TextView) manual.findViewById(R.id.text_confirm_payment)).getText().toString());

        session.server.markPaid(ORDER);
        // The same dialog is reused: only the paid mark differs from the first attempt.
        manual.findViewById(R.id.view_confirm_payment).performClick();
        session.answered("JbpPayByPwd");
        session.started(PaymentSuccessActivity.class);
    }

    @Test
    public void bindsAnotherCardFromThePayCardList() throws Exception {
        tillOrder();
        PaymentEnterActivity pay = Robolectric.buildActivity(PaymentEnterActivity.class,
                ActivityUtils.getStartPayOrderIntent(session.app, ORDER, 1)).setup().get();
        session.answered("JbpGetCardList");
        CardSession.waitFor(ShadowDialog::getLatestDialog).findViewById(R.id.view_payment_mode).performClick();
        ListView cards = ShadowDialog.getLatestDialog().findViewById(R.id.card_list);
        // The list's last row is the add-card entry; its view is built from the adapter and
        // clicked, and the steps inside run on the AddNewCardActivity that this opens.
        CardSession.choose(pay, () -> cards.getAdapter().getView(cards.getCount() - 1, null, cards).performClick(), // "add a card"
                AddNewCardActivity.class, add -> {
                    // The first bind has no card number yet, so it gives the "请输入理赔服务号" toast and
                    // sends nothing.
                    add.findViewById(R.id.btn_bind).performClick();
                    CardSession.toast("请输入理赔服务号");
                    ((TextView) add.findViewById(R.id.ecard_no)).setText("8800100200300402");
                    CardSession.keyIn(add.findViewById(R.id.ecard_pass), "654321");
                    add.findViewById(R.id.btn_bind).performClick();
                    session.answered("JbuBindEbCard");
                    CardSession.toast("绑定成功");
                });
        // Back on the pay list the cards are asked for again, and the new card makes two listed
        // rows.
        session.answered("JbpGetCardList");
        CardSession.waitFor(() -> cards.getCount() - cards.getFooterViewsCount() == 2);
    }

    @Test
    public void opensFingerprintPayWithTheCardPasswordAndAFinger() throws Exception {
        ShadowFingerprintManager fingers = fingerprintPhone();
        // The key provider must be in place before the app makes its fingerprint key.
        PlayedKeyStore.install();
        MainActivity main = session.insuranceTab();
        CardSession.menu(main, "服务号设置");
        // The "服务号设置" menu item opens MyEcardMsgActivity.
        MyEcardMsgActivity settings = session.started(MyEcardMsgActivity.class);
        settings.findViewById(R.id.view_finger_print_pay).performClick();
        FingerPrintPayStatusActivity status = session.started(FingerPrintPayStatusActivity.class);
        session.answered("JbpGetBiometricPayState");
        CompoundButton toggle = status.findViewById(R.id.sw_fingerprint);
        // The server's first state answer leaves the switch off.
        assertFalse(toggle.isChecked());

        toggle.performClick();
        // The password keypad comes up as a dialog around a grid.
        GridView keys = CardSession.<GridView>waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_grid));
        CardSession.settle(); // 4 rows of 3 keys on a sheet within the screen, the last row whole, delete with its picture
        // Index 11 is the twelfth key, the last of 4 rows of 3.
        View delete = keys.getChildAt(11);
        assertTrue(keys.getNumColumns() == 3 && delete != null && delete.getBottom() <= keys.getHeight()
                && keys.getRootView().getHeight() <= keys.getResources().getDisplayMetrics().heightPixels);
        assertNotNull(((ImageView) delete.findViewById(R.id.delete)).getDrawable());
        for (char digit : "123456".toCharArray()) {
            for (int i = 0; i < keys.getAdapter().getCount(); i++) {
                // Keypad items are Integers; digit - '0' turns '1' into 1, and each digit is
                // searched for, so the pad's key order does not matter.
                if (Integer.valueOf(digit - '0').equals(keys.getAdapter().getItem(i))) {
                    keys.performItemClick(keys.getAdapter().getView(i, null, keys), i, 0);
                    break;
                }
            }
        }
        // The finger comes after all six digits have been keyed.
        recognised(fingers);
        session.answered("JbpOpenBiometricPay");
        CardSession.toast("开通成功");
        toggle = status.findViewById(R.id.sw_fingerprint); // the page's views are new once back from the finger step
        CardSession.waitFor(toggle::isChecked);
        // The store's user now holds touch_pay as "1".
        assertEquals("1", Store.text(session.server.store().find("users", "mobile_no", CardSession.PHONE), "touch_pay"));

        toggle.performClick(); // turning it off asks first, on a panel in the screen's middle: question, then buttons
        View question = CardSession.waitFor(() -> CardSession.find(status.getWindow().getDecorView(), "确定暂停使用手机指纹支付吗"));
        View panel = (View) question.getParent(), layer = (View) panel.getParent();
        // The panel is under half the layer's height and centred: with a 1000 px layer and the
        // panel at 300 to 700, the gaps above and below are both 300, and they may differ by at
        // most 1.
        assertTrue(panel.getHeight() < layer.getHeight() / 2 && Math.abs(panel.getTop() - (layer.getHeight() - panel.getBottom())) <= 1);
        assertTrue(question.getBottom() <= CardSession.shown(panel, "暂停使用").getTop());
        // Cancelling leaves fingerprint pay on, so the switch stays checked.
        CardSession.click(panel, "取消");
        CardSession.waitFor(toggle::isChecked);
    }

    @Test
    public void asksToOpenFingerprintPayAgainWhenItWasOpenedOnAnotherPhone() throws Exception {
        fingerprintPhone();
        // touch_pay is on but "_touch_device" names another device, so the app asks for
        // fingerprint pay to be opened again.
        JsonObject user = session.server.store().find("users", "mobile_no", CardSession.PHONE);
        user.addProperty("touch_pay", 1);
        user.addProperty("_touch_device", "another-phone");
        CardSession.menu(session.insuranceTab(), "服务号设置");
        session.started(MyEcardMsgActivity.class).findViewById(R.id.view_finger_print_pay).performClick();
        FingerPrintPayStatusActivity status = session.started(FingerPrintPayStatusActivity.class);
        session.answered("JbpGetBiometricPayState");
        View title = CardSession.waitFor(() -> CardSession.find(status.getWindow().getDecorView(), "需重新开通"));
        CardSession.settle(); // logo, title, message, then its buttons, one under another within the panel
        View panel = (View) title.getParent();
        View[] order = {panel.findViewById(R.id.iv_logo), title, CardSession.shown(panel, "检测到您更换了设备"),
                CardSession.button(panel, "重新开通"), CardSession.shown(panel, "稍后再说")};
        // Each view's top must be at or below the bottom of the one before it, in the order given.
        for (int i = 1; i < order.length; i++) {
            assertTrue(i + "", order[i].getTop() >= order[i - 1].getBottom());
        }
        // The last button must end inside the panel's height.
        assertTrue(order[4].getBottom() <= panel.getHeight());
    }

    @Test
    public void aPagesFingerprintPayGoesOnWithAnEnrolledFinger() throws Exception {
        ShadowFingerprintManager fingers = fingerprintPhone();
        PlayedKeyStore.install();
        session.insuranceTab();
        ActivityUtils.gotoHomeDoctor(session.app);
        // The home doctor link opens a CommonWebActivity, whose page makes the verifyWithBiometry
        // call.
        CommonWebActivity page = session.started(CommonWebActivity.class);
        JsonObject pay = new JsonObject();
        pay.addProperty("orderNo", ORDER);
        pay.addProperty("cardNo", CardSession.CARD);
        VideoSession.pageCalls(page, "verifyWithBiometry", pay);
        session.answered("JbpGetBiometricPayState"); // past the device checks (105): the card's own state answers
        WebView web = page.findViewById(R.id.web_view);
        // The user has not opened fingerprint pay yet, so the page is answered with "该卡片未开通指纹支付".
        CardSession.waitFor(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).contains("该卡片未开通指纹支付"));

        JsonObject user = session.server.store().find("users", "mobile_no", CardSession.PHONE); // opened on this phone
        user.addProperty("touch_pay", 1);
        // Setting "_touch_device" to this phone's own device id marks it as opened on this phone.
        user.addProperty("_touch_device", GlobalManager.getDeviceId());
        // The order is stored only now, once the first call has been turned away.
        tillOrder();
        VideoSession.pageCalls(page, "verifyWithBiometry", pay);
        session.answered("JbpGetBiometricPayState");
        recognised(fingers);
        session.answered("JbpGetBiometricToken"); // the page gets the order's new pay token
        // The token is read from the stored order after the token request, so it is the token just
        // issued.
        String token = Store.text(session.server.store().find("pay_orders", "order_no", ORDER), "_biometric_pay_token");
        CardSession.waitFor(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).contains("验证成功"));
        // The page's loaded URL must carry the same token.
        assertTrue(shadowOf(web).getLastLoadedUrl().contains(token));
    }

    @Test
    public void paysWithARecognisedFingerOnceTheOrderIsPaid() throws Exception {
        ShadowFingerprintManager fingers = fingerprintPhone();
        // The user already has fingerprint pay open, so confirming goes to the finger without the
        // password dialog.
        session.server.store().find("users", "mobile_no", CardSession.PHONE).addProperty("touch_pay", 1); // opened before
        session.issuedCard().addProperty("mcState", "正常"); // the issued card, activated since
        tillOrder();

        Robolectric.buildActivity(PaymentEnterActivity.class,
                ActivityUtils.getStartPayOrderIntent(session.app, ORDER, 1)).setup();
        session.answered("JbpGetCardList");
        Dialog details = CardSession.waitFor(ShadowDialog::getLatestDialog);
        // The listed card is not picked by hand; confirm is pressed on the details at once.
        details.findViewById(R.id.view_confirm_payment).performClick();
        recognised(fingers);
        session.answered("JbpPayByTOUCHID");
        // Unpaid, the finger request leaves the button at "确认付款".
        assertEquals("确认付款", ((TextView) details.findViewById(R.id.text_confirm_payment)).getText().toString());

        session.server.markPaid(ORDER);
        details.findViewById(R.id.view_confirm_payment).performClick();
        recognised(fingers);
        session.answered("JbpPayByTOUCHID");
        session.started(PaymentSuccessActivity.class);
    }

    @Test
    public void listsForPayNeitherACardWithoutAUnitNorOneWhoseCustomersDoNotPayDirectly() {
        // noUnit has no unit id; noDirectPay has unit 301 and an other_attrs of {"denyQRCodePay":
        // 0}; the test expects neither to be listed for pay.
        MCard noUnit = new MCard(), noDirectPay = new MCard();
        noDirectPay.setUnitId(301);
        noDirectPay.setOther_attrs("{\"denyQRCodePay\": 0}");
        EcardListHelper.getInstance().setEcardList(new ArrayList<>(List.of(noUnit, noDirectPay)));
        assertTrue(EcardListHelper.getInstance().getEcardListAllowPay().isEmpty());
    }

    @Test
    public void savingTheSecondCardsPaymentPriorityKeepsTheFirstCard() {
        MCard first = new MCard(), second = new MCard();
        first.setMcNO(CardSession.CARD);
        first.setMcId("5001");
        second.setMcNO("8800100200300402");
        second.setMcId("5002");
        EcardListHelper.getInstance().setEcardList(new ArrayList<>(List.of(first, second)));
        // The payment priority is set on the listed object itself, so the second card is then
        // saved through setCard.
        second.setPaymentPriority(1); // as the payment priority dialog saves it
        EcardListHelper.getInstance().setCard(second);
        List<MCard> cards = EcardListHelper.getInstance().getEcardList();
        // == compares identities: the same two objects must still sit in their places, so saving
        // the second card neither moves nor replaces the first.
        assertTrue(cards.get(0) == first && cards.get(1) == second);
    }
}
