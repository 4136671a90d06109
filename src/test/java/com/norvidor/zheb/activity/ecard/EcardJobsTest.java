/*
 * Drives the e-card screens reached from the insurance tab under Robolectric, one scenario per
 * test: binding a second card, changing or resetting the card password, changing the card's phone
 * and mail, unbinding, and applying for a standby card. Each test gets a fresh CardSession from
 * start(), which stop() closes, and works through the real views by clicking and typing. After
 * each click that goes to the server, it calls answered with the request name before it checks the
 * toast or screen that follows. Every test first tries an input that is refused, then a right one,
 * and finally reads the result back from the server's store by card mcId.
 */
package com.norvidor.zheb.activity.ecard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belvodor.lib.utils.MD5;
import com.google.gson.JsonObject;
import com.norvidor.protocal.model.MCard;
import com.norvidor.zheb.R;
import com.norvidor.zheb.account.StandInSession;
import com.norvidor.zheb.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.Store;

/** The e-card jobs from the "my insurance" tab, on the stand-in's seeded cards. */
@RunWith(RobolectricTestRunner.class)
public class EcardJobsTest {

    /**
     * Made new for each test in start() and closed in stop(), so no store changes leak from one
     * test into the next.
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
    public void bindsTheSecondCardWithItsPasswordAndSwitchesTheDefaultToIt() throws Exception {
        MainActivity main = session.insuranceTab();
        main.findViewById(R.id.insurance_card_switch).performClick();
        EcardSwitchActivity cards = session.started(EcardSwitchActivity.class);
        ListView list = cards.findViewById(R.id.listview_ecard);
        // The adapter count includes the footer rows, such as the add-card row, so subtracting
        // them leaves only the seeded cards: one before binding.
        assertEquals(1, list.getAdapter().getCount() - list.getFooterViewsCount());

        list.findViewById(R.id.text_add_card).performClick();
        // The bind form is a dialog rather than an activity, so it is taken as the latest dialog
        // shown after the add-card click.
        Dialog bind = ShadowDialog.getLatestDialog();
        // the plain show() reads as a form: its title, the card number and its password (masked), with hints
        for (String word : new String[] {"绑定卡片", "理赔服务号", "密码"}) {
            assertNotNull(word, StandInSession.find(bind.getWindow().getDecorView(), word));
        }
        assertEquals("请输入理赔服务号", String.valueOf(((TextView) bind.findViewById(R.id.ecard_no)).getHint()));
        TextView pass = bind.findViewById(R.id.ecard_pass);
        assertEquals("请输入密码", String.valueOf(pass.getHint()));
        assertTrue(pass.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(View.GONE, bind.findViewById(R.id.tv_error).getVisibility()); // no error before a refused bind
        // With both fields empty, the app refuses the bind itself and shows a toast asking for the
        // service number; no answered call is needed here.
        bind.findViewById(R.id.btn_bind).performClick();
        CardSession.toast("请输入理赔服务号");
        ((TextView) bind.findViewById(R.id.ecard_no)).setText("8800100200300402");
        ((TextView) bind.findViewById(R.id.ecard_pass)).setText("111111");
        // The number ends in 402, and 111111 is a wrong password for it, so the server answers the
        // bind with the wrong-password toast.
        bind.findViewById(R.id.btn_bind).performClick();
        session.answered("JbuBindEbCard");
        CardSession.toast("密码错误");

        ((TextView) bind.findViewById(R.id.ecard_pass)).setText("654321");
        bind.findViewById(R.id.btn_bind).performClick();
        session.answered("JbuBindEbCard");
        // A successful bind makes the screen reload the card list (EbGetMcartInfo), and only after
        // that reply does the list hold two cards.
        CardSession.toast("绑定成功");
        session.answered("EbGetMcartInfo");
        assertEquals(2, list.getAdapter().getCount() - list.getFooterViewsCount());

        // The list order is not fixed: if row 0 is the new card ending in 402 it is clicked,
        // otherwise row 1, which the store checks below tie to mcId 5002.
        int second = ((MCard) list.getAdapter().getItem(0)).getMcNO().endsWith("402") ? 0 : 1;
        list.performItemClick(null, second, second);
        session.answered("EbSetDefaultCard");
        // Selecting the new card must flip the default flags in the store: 5002 becomes "1" and
        // the first card, 5001, becomes "0".
        assertEquals("1", Store.text(session.server.store().find("cards", "mcId", "5002"), "is_default"));
        assertEquals("0", Store.text(session.server.store().find("cards", "mcId", "5001"), "is_default"));
    }

    @Test
    public void changesTheCardPasswordFromTheCardSettingsWithAnSmsCode() throws Exception {
        MainActivity main = session.insuranceTab();
        CardSession.menu(main, "服务号设置");
        MyEcardMsgActivity settings = session.started(MyEcardMsgActivity.class);
        assertEquals(CardSession.CARD, ((TextView) settings.findViewById(R.id.text_ecard_no)).getText().toString());

        settings.findViewById(R.id.view_pay_pass).performClick();
        EcardPassChangeActivity change = session.started(EcardPassChangeActivity.class);
        CardSession.keyIn(change.findViewById(R.id.password_old), "123456");
        ((TextView) change.findViewById(R.id.password_new)).setText("888888");
        ((TextView) change.findViewById(R.id.password_new_again)).setText("888887");
        change.findViewById(R.id.password_change_sure).performClick();
        // The two new passwords differ (888888 against 888887), so the screen refuses them locally
        // and shows the mismatch toast before any request.
        CardSession.toast("新密码输入不一致，请重输");
        ((TextView) change.findViewById(R.id.password_new_again)).setText("888888");
        change.findViewById(R.id.password_change_sure).performClick();

        CardVerifyCodeActivity code = session.started(CardVerifyCodeActivity.class);
        code.findViewById(R.id.btn_code_get).performClick();
        session.answered("JbcSendCardVerifyCode");
        String sms = session.server.smsCode(CardSession.PHONE);
        ((TextView) code.findViewById(R.id.ecard_code)).setText(sms.equals("111111") ? "222222" : "111111");
        code.findViewById(R.id.btn_next).performClick();
        session.answered("EbModifyCardPswd");
        CardSession.toast("修改密码失败");
        ((TextView) code.findViewById(R.id.ecard_code)).setText(sms);
        code.findViewById(R.id.btn_next).performClick();
        session.answered("EbModifyCardPswd");
        CardSession.toast("修改密码成功");
        // The store keeps the card password as MD5 of the card number followed by the password,
        // here CARD + "888888".
        assertEquals(MD5.md5(CardSession.CARD + "888888"),
                Store.text(session.server.store().find("cards", "mcId", "5001"), "_pswd"));
    }

    @Test
    public void resetsAForgottenCardPasswordWithTheHoldersNameAndAnSmsCode() throws Exception {
        MainActivity main = session.insuranceTab();
        CardSession.menu(main, "服务号设置");
        session.started(MyEcardMsgActivity.class).findViewById(R.id.view_find_pass).performClick();
        ForgetPasswordActivity forgot = session.started(ForgetPasswordActivity.class);
        forgot.findViewById(R.id.code_get).performClick();
        session.answered("JbcSendCardVerifyCode");
        ((TextView) forgot.findViewById(R.id.edit_ecard_verifycode))
                .setText(session.server.smsCode(CardSession.PHONE));
        ((TextView) forgot.findViewById(R.id.edit_name)).setText("林小明");
        ((TextView) forgot.findViewById(R.id.edit_ecard_idno)).setText("110101198605120018");
        forgot.findViewById(R.id.next_step).performClick();
        session.answered("EbResetCardPswdVerify");
        // 林小明 does not match the holder's name, so the verify call fails with the name or
        // ID-number error; only the name is corrected before the retry.
        CardSession.toast("姓名或证件号码错误");

        ((TextView) forgot.findViewById(R.id.edit_name)).setText("林晓明");
        forgot.findViewById(R.id.next_step).performClick();
        session.answered("EbResetCardPswdVerify");
        // The new-password screen opens only after EbResetCardPswdVerify accepts the corrected
        // name with the same code and ID number.
        EcardNewPasswordActivity reset = session.started(EcardNewPasswordActivity.class);
        CardSession.keyIn(reset.findViewById(R.id.edit_new_password), "246810");
        ((TextView) reset.findViewById(R.id.edit_new_confimpassword)).setText("246810");
        reset.findViewById(R.id.btn_confirm).performClick();
        session.answered("EbResetCardPswd");
        // As with the change flow, the reset password is stored as MD5 of card number plus
        // password: CARD + "246810".
        CardSession.toast("密码修改成功");
        assertEquals(MD5.md5(CardSession.CARD + "246810"),
                Store.text(session.server.store().find("cards", "mcId", "5001"), "_pswd"));
    }

    @Test
    public void changesTheCardsPhoneWithTheCardPasswordAndTheNewPhonesSmsCode() throws Exception {
        MainActivity main = session.insuranceTab();
        CardSession.menu(main, "服务号设置");
        session.started(MyEcardMsgActivity.class).findViewById(R.id.view_mobile).performClick();
        session.started(MobileMsgActivity.class).findViewById(R.id.btn_chenge).performClick();
        MobileChangeActivity change = session.started(MobileChangeActivity.class);
        ((TextView) change.findViewById(R.id.edit_password)).setText("111111");
        change.findViewById(R.id.btn_next).performClick();
        // 111111 is not the card password, so after this reply the new-mobile section must still
        // be hidden.
        session.answered("EbVerifyCardPswd");
        assertEquals(View.GONE, change.findViewById(R.id.view_new_mobile).getVisibility());
        ((TextView) change.findViewById(R.id.edit_password)).setText("123456");
        change.findViewById(R.id.btn_next).performClick();
        // With the right password (123456), the section turns visible only once the verify reply
        // has been handled, so the test waits for that instead of asserting at once.
        CardSession.waitFor(() -> change.findViewById(R.id.view_new_mobile).getVisibility() == View.VISIBLE);

        ((TextView) change.findViewById(R.id.new_mobileno)).setText("13900139000");
        change.findViewById(R.id.new_code_get).performClick();
        // The code goes to the new number, so it is read with smsCode("13900139000"), not with the
        // card's phone.
        session.answered("JbcSendVerifyCode");
        ((TextView) change.findViewById(R.id.new_code)).setText(session.server.smsCode("13900139000"));
        change.findViewById(R.id.btn_ok).performClick();
        session.answered("EbNewChangeCardMobileNo");
        CardSession.toast("修改成功");
        assertEquals("13900139000", Store.text(session.server.store().find("cards", "mcId", "5001"), "mcMobile"));
    }

    @Test
    public void changesTheCardsMailFromTheCardSettings() throws Exception {
        MainActivity main = session.insuranceTab();
        CardSession.menu(main, "服务号设置");
        MyEcardMsgActivity settings = session.started(MyEcardMsgActivity.class);
        settings.findViewById(R.id.view_mail).performClick();
        MailChangeActivity mail = session.started(MailChangeActivity.class);
        ((TextView) mail.findViewById(R.id.edit_mail)).setText("lin.example");
        mail.findViewById(R.id.btn_ok).performClick();
        // "lin.example" has no @, so the screen refuses it with the format toast and sends no
        // EbModifyCardInfo request.
        CardSession.toast("请输入正确格式的邮箱");
        ((TextView) mail.findViewById(R.id.edit_mail)).setText("lin@mail.example");
        mail.findViewById(R.id.btn_ok).performClick();
        session.answered("EbModifyCardInfo");
        CardSession.toast("修改邮箱成功");
        assertEquals("lin@mail.example", Store.text(session.server.store().find("cards", "mcId", "5001"), "mcEmail"));
        // Robolectric does not pass a finished activity's result back to its caller, so the mail
        // screen's result code and intent are handed to the settings screen by hand, which then
        // shows the new mail.
        shadowOf(settings).receiveResult(shadowOf(settings).getNextStartedActivityForResult().intent,
                shadowOf(mail).getResultCode(), shadowOf(mail).getResultIntent());
        assertEquals("lin@mail.example", ((TextView) settings.findViewById(R.id.text_mails)).getText().toString());
    }

    @Test
    public void unbindsTheCardWithTheLoginPasswordAsTheBindScreensHashIt() throws Exception {
        // the login password as the new-account bind screen sent it (JbuNewBindEbCard: md5(password + "norvidor"))
        session.server.store().find("users", "mobile_no", CardSession.PHONE)
                .addProperty("_bind_pass_word", MD5.md5("abc123" + "norvidor"));
        MainActivity main = session.insuranceTab();
        CardSession.menu(main, "服务号设置");
        session.started(MyEcardMsgActivity.class).findViewById(R.id.view_unbind).performClick();
        UnBindEcardActivity unbind = session.started(UnBindEcardActivity.class);
        // abc124 differs from abc123 in its last character, so the server refuses the unbind and
        // the screen shows its error text.
        CardSession.keyIn(unbind.findViewById(R.id.pass_word), "abc124"); // the login password, letters too
        unbind.findViewById(R.id.btn_ok).performClick();
        session.answered("JbuUnbindCard");
        assertEquals(View.VISIBLE, unbind.findViewById(R.id.error_text).getVisibility());
        ((TextView) unbind.findViewById(R.id.pass_word)).setText("abc123");
        unbind.findViewById(R.id.btn_ok).performClick();
        session.answered("JbuUnbindCard");
        CardSession.toast("解绑成功");
        // After the unbind, the card's _owner field in the store is read back as an empty string.
        assertEquals("", Store.text(session.server.store().find("cards", "mcId", "5001"), "_owner"));
    }

    @Test
    public void appliesForAStandbyCardWithAnSmsCodeAndShowsItWaitingForReview() throws Exception {
        // The address is put into the store before the list opens, so the address query made on
        // entry finds it and the apply form shows it.
        JsonObject address = new JsonObject(); // an address of the user's address book
        address.addProperty("receive_name", "林晓明");
        address.addProperty("mobile_no", CardSession.PHONE);
        address.addProperty("province_name", "北京市");
        address.addProperty("city_name", "北京市");
        address.addProperty("county_name", "东城区");
        address.addProperty("receive_addr", "示例路1号");
        address.addProperty("is_default", 1);
        session.server.store().add("receive_addrs", address, "receive_addr_id", "1001");
        MainActivity main = session.insuranceTab();
        CardSession.menu(main, "我的副卡");
        StandbyHomeListActivity list = session.started(StandbyHomeListActivity.class);
        // The list screen makes two requests on entry; the test waits until the server log shows
        // answers to both, and lets the UI settle before checking the card view.
        CardSession.waitFor(() -> session.server.log().contains("answered EbGetAdditionalCardList")
                && session.server.log().contains("answered JbuQueryReceiveAddr"));
        CardSession.settle();
        assertEquals(View.VISIBLE, list.findViewById(R.id.card_cirakayang).getVisibility());
        list.findViewById(R.id.free_apply).performClick();

        StandbyApplyForActivity apply = session.started(StandbyApplyForActivity.class);
        CardSession.shown(apply.getWindow().getDecorView(), "示例路1号");
        ((TextView) apply.findViewById(R.id.supp_applyfor_allocation_money)).setText("300");
        ((TextView) apply.findViewById(R.id.supp_applyfor_messgeCode)).setText("000000");
        apply.findViewById(R.id.supp_submit_applyfor).performClick();
        // 300 is below the 500 minimum, so the form refuses the application locally with the
        // minimum-amount toast, even though the code 000000 was not sent.
        CardSession.toast("最低分配额度不低于500元");
        ((TextView) apply.findViewById(R.id.supp_applyfor_allocation_money)).setText("800");
        apply.findViewById(R.id.supp_applyfor_send_messagebtn).performClick();
        session.answered("JbcSendCardVerifyCode");
        ((TextView) apply.findViewById(R.id.supp_applyfor_messgeCode)).setText(session.server.smsCode(CardSession.PHONE));
        apply.findViewById(R.id.supp_submit_applyfor).performClick();
        session.answered("EbOpAdditionalCard");
        CardSession.toast("备用卡申请成功");
        // The apply screen's result is handed back to the list by hand, as with the mail screen;
        // the list then asks for the standby cards again, and the new one shows the
        // waiting-for-review message.
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent,
                shadowOf(apply).getResultCode(), shadowOf(apply).getResultIntent());
        session.answered("EbGetAdditionalCardList");
        CardSession.shown(list.findViewById(R.id.my_supplementlistview), "卡号将在审核通过后自动生成");
    }
}
