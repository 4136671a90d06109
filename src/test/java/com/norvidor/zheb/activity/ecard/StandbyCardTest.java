/*
 * Tests the standby card screens reached from the 我的副卡 menu. Each test seeds one standby card row
 * in the additional_cards store with a chosen cardStatus and opens the list through list(). It
 * then acts through the UI and reads the same JsonObject back to check what the server changed.
 * Freezing, activation and password change all finish in one SMS-and-password dialog driven by
 * confirm; only the request name passed in differs. stop calls ActivityUtils.clearAll before
 * closing the session.
 */
package com.norvidor.zheb.activity.ecard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import com.belvodor.lib.utils.MD5;
import com.google.gson.JsonObject;
import com.norvidor.zheb.R;
import com.norvidor.zheb.utils.ActivityUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.Store;

/** The standby cards ("我的副卡") of the seeded card: state, activation, account changes, state log. */
@RunWith(RobolectricTestRunner.class)
public class StandbyCardTest {

    /**
     * The list row is found by this card number. The expected password hash is MD5 of this number
     * followed by the new password.
     */
    private static final String STANDBY = "8800100200300491";

    /**
     * A new session is built before each test and closed after it. The store, SMS codes and app
     * used by every helper come from it.
     */
    private CardSession session;

    @Before
    public void start() throws Exception {
        session = new CardSession();
    }

    @After
    public void stop() throws Exception {
        ActivityUtils.clearAll();
        session.close();
    }

    /** A standby card of the seeded card as the insurer issued it, in this state. */
    private JsonObject issued(int status) {
        JsonObject card = new JsonObject();
        card.addProperty("mcNO", CardSession.CARD);
        // card_type is 0 for the standby rows here; the supplementary card tests seed 1.
        card.addProperty("card_type", 0);
        card.addProperty("cardNo", STANDBY);
        card.addProperty("cardStatus", status);
        card.addProperty("cardBalance", 500.0);
        // have_cvv2 is 0, and the standby activation form below is filled without any security
        // code.
        card.addProperty("have_cvv2", 0);
        card.addProperty("mobilePhone", CardSession.PHONE);
        // The returned object is what the tests later read cardStatus and _card_pw from, so it
        // must be the object the store changes.
        return session.server.store().add("additional_cards", card, "cardId", "1001");
    }

    private StandbyHomeListActivity list() throws Exception {
        // Reaches the list through its menu label on the insurance tab, then lets the list request
        // finish before the caller reads rows.
        CardSession.menu(session.insuranceTab(), "我的副卡");
        StandbyHomeListActivity list = session.started(StandbyHomeListActivity.class);
        session.answered("EbGetAdditionalCardList");
        return list;
    }

    /** The SMS code dialog: a code sent to the main card's phone, the main card's password, submit. */
    private void confirm(Dialog dialog, String password, String request) throws Exception {
        dialog.findViewById(R.id.supp_applyfor_send_messagebtn).performClick();
        // The code has to be sent before it can be read: smsCode looks up the code issued for the
        // main card's phone.
        session.answered("JbcSendCardVerifyCode");
        ((TextView) dialog.findViewById(R.id.supp_message_code)).setText(session.server.smsCode(CardSession.PHONE));
        // The main card password field must mask what is typed.
        assertTrue(((TextView) dialog.findViewById(R.id.supp_textaccountpassword)).getTransformationMethod() instanceof PasswordTransformationMethod);
        ((TextView) dialog.findViewById(R.id.supp_textaccountpassword)).setText(password);
        dialog.findViewById(R.id.supp_verify_next).performClick();
        // The caller names the request that submit should send, because the freeze, activation and
        // account flows share this dialog.
        session.answered(request);
    }

    @Test
    public void freezesAStandbyCardWithTheMainCardsPasswordAndShowsItsStateLog() throws Exception {
        JsonObject card = issued(3);
        StandbyHomeListActivity list = list();
        View rows = list.findViewById(R.id.my_supplementlistview);
        CardSession.shown(rows, STANDBY);
        rows.findViewById(R.id.card_freeze).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // 111111 is a wrong main card password, so the refusal toast appears. The same Dialog
        // object is then confirmed again with 123456.
        confirm(dialog, "111111", "EbModifyAdditionalCardState");
        CardSession.toast("密码错误");

        confirm(dialog, "123456", "EbModifyAdditionalCardState");
        CardSession.toast("冻结成功");
        // After the freeze the list is fetched again. Status goes from 3 to 5, and the row must
        // show the frozen overlay and offer 解冻 in place of 冻结.
        session.answered("EbGetAdditionalCardList");
        assertEquals(5, card.get("cardStatus").getAsInt());
        assertEquals(View.VISIBLE, rows.findViewById(R.id.card_freeze_view).getVisibility());
        assertTrue(rows.findViewById(R.id.card_thaw).isShown()); // a frozen card's row offers 解冻, not 冻结
        assertFalse(rows.findViewById(R.id.card_freeze).isShown());

        // The state log opens the card's detail screen, whose fetched history must mention the 冻结
        // just made.
        rows.findViewById(R.id.state_log).performClick();
        StandbyDetailActivity detail = session.started(StandbyDetailActivity.class);
        session.answered("EbGetAdditionalCardDetail");
        CardSession.shown(detail.getWindow().getDecorView(), "冻结");
    }

    @Test
    public void activatesAStandbyCardWithANewPassword() throws Exception {
        // A card at status 2 offers an activate button in its row; a successful activation leaves
        // it at 3.
        JsonObject card = issued(2);
        StandbyHomeListActivity list = list();
        list.findViewById(R.id.my_supplementlistview).findViewById(R.id.card_activate).performClick();
        StandbyCActivateCardActivity activate = session.started(StandbyCActivateCardActivity.class);
        ((TextView) activate.findViewById(R.id.supp_activate_phonenumber)).setText(CardSession.PHONE);
        assertTrue(((TextView) activate.findViewById(R.id.supp_activate_password)).getTransformationMethod() instanceof PasswordTransformationMethod);
        ((TextView) activate.findViewById(R.id.supp_activate_password)).setText("246810");
        ((TextView) activate.findViewById(R.id.supp_activate_affirmpassword)).setText("246811");
        activate.findViewById(R.id.supp_activate_submitbtn).performClick();
        CardSession.toast("密码不一致");
        ((TextView) activate.findViewById(R.id.supp_activate_affirmpassword)).setText("246810");
        activate.findViewById(R.id.supp_activate_submitbtn).performClick();

        confirm(ShadowDialog.getLatestDialog(), "123456", "EbModifyAdditionalCardState");
        CardSession.toast("卡片激活成功");
        assertEquals(3, card.get("cardStatus").getAsInt());
        // The server stores MD5 of card number plus password. Here that is MD5 of the standby
        // number followed by 246810, which shows the new card password arrived rather than the
        // main card's 123456.
        assertEquals(MD5.md5(STANDBY + "246810"), Store.text(card, "_card_pw"));
    }

    @Test
    public void changesAStandbyCardsPasswordOnItsAccountScreen() throws Exception {
        JsonObject card = issued(3);
        StandbyHomeListActivity list = list();
        list.findViewById(R.id.my_supplementlistview).findViewById(R.id.card_normal_manager).performClick();
        StandbyAccountManagerActivity account = session.started(StandbyAccountManagerActivity.class);
        account.findViewById(R.id.supp_password_layout).performClick();
        Dialog password = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) password.findViewById(R.id.update_password_new)).getTransformationMethod() instanceof PasswordTransformationMethod);
        ((TextView) password.findViewById(R.id.update_password_new)).setText("135790");
        ((TextView) password.findViewById(R.id.update_againpassword_news)).setText("135790");
        // Submitting the matching pair leads to the SMS confirmation. getLatestDialog on the next
        // line then returns that dialog, not the password dialog.
        password.findViewById(R.id.comfirm_the_submission).performClick();

        // Account changes send EbModifyAdditionalCardInfo, whereas freezing and activation send
        // EbModifyAdditionalCardState.
        confirm(ShadowDialog.getLatestDialog(), "123456", "EbModifyAdditionalCardInfo");
        CardSession.toast("密码修改成功");
        assertEquals(MD5.md5(STANDBY + "135790"), Store.text(card, "_card_pw"));
    }
}
