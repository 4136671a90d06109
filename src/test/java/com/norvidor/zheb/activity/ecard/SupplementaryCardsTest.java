/*
 * Tests the supplementary card flows from the 我的附属卡 list. Each test seeds one family member's card
 * row in additional_cards with a given cardStatus and opens it through opened. opened also takes
 * the screen class that the row should start for that status. The tests then check freezing,
 * reapplication, remaking, transfer, activation and cancellation by reading the seeded JsonObject
 * or other store rows after the named request. confirm fills the shared SMS dialog with the main
 * card's code and password. address, chooseAddress and linked seed and pick the rows that the
 * reapply and remake forms need.
 */
package com.norvidor.zheb.activity.ecard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norvidor.zheb.R;
import com.norvidor.zheb.account.StandInSession;
import com.norvidor.zheb.utils.ActivityUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import server.Store;

/** The supplementary cards ("我的附属卡") of the seeded card, each opened from the list as a user opens it. */
@RunWith(RobolectricTestRunner.class)
public class SupplementaryCardsTest {

    /**
     * A new session is built before each test and closed after it. Store rows seeded by the
     * helpers belong to it.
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

    /** A supplementary card of the seeded card for a family member, as the insurer holds it, in this state. */
    private JsonObject held(int status) {
        JsonObject card = new JsonObject();
        card.addProperty("mcNO", CardSession.CARD);
        // These rows carry card_type 1, where the standby tests use 0.
        card.addProperty("card_type", 1);
        card.addProperty("cardNo", "8800100200300481");
        card.addProperty("cardStatus", status);
        card.addProperty("cardBalance", 500.0);
        card.addProperty("memberName", "林小雨");
        // memberId 7001 is also the id of the first member that linked seeds in the reapply test,
        // so the form starts with that member as holder.
        card.addProperty("memberId", "7001");
        card.addProperty("mobilePhone", "13900139000");
        // The returned object is read after each request to see the server's changes to status,
        // balance, phone and address.
        return session.server.store().add("additional_cards", card, "cardId", "1001");
    }

    /** The list ("我的附属卡") and the card's screen that its row opens. */
    private <T extends Activity> T opened(Class<T> screen) throws Exception {
        // Which screen the row opens depends on status: the tests pass SupplementDetailActivity
        // for statuses 3, 5 and 7 and SupplementCheckFailDetailActivity for 1 and 2.
        CardSession.menu(session.insuranceTab(), "我的附属卡");
        SupplementHomeListActivity list = session.started(SupplementHomeListActivity.class);
        session.answered("EbGetAdditionalCardList");
        // The row is picked by the member's name, not by its position in the list.
        CardSession.click(list.findViewById(R.id.my_supplementlistview), "林小雨");
        T opened = session.started(screen);
        // The detail request is answered before returning, so callers see the fetched status and
        // buttons.
        session.answered("EbGetAdditionalCardDetail");
        return opened;
    }

    /** The SMS code sent for the main card, its password, submit. */
    private void confirm(Dialog dialog, String request) throws Exception {
        dialog.findViewById(R.id.supp_applyfor_send_messagebtn).performClick();
        session.answered("JbcSendCardVerifyCode");
        ((TextView) dialog.findViewById(R.id.supp_message_code)).setText(session.server.smsCode(CardSession.PHONE));
        ((TextView) dialog.findViewById(R.id.supp_textaccountpassword)).setText("123456");
        dialog.findViewById(R.id.supp_verify_next).performClick();
        session.answered(request);
    }

    @Test
    public void freezesASupplementaryCardFromItsDetail() throws Exception {
        JsonObject card = held(3);
        SupplementDetailActivity detail = opened(SupplementDetailActivity.class);
        // Status 3 shows as 正常. After the freeze the store holds 5, the refetched detail shows 冻结,
        // and the reissue section becomes visible.
        CardSession.shown(detail.findViewById(R.id.supp_status), "正常");
        detail.findViewById(R.id.supp_frost_cardbtn).performClick();
        confirm(ShadowDialog.getLatestDialog(), "EbModifyAdditionalCardState");
        CardSession.toast("冻结成功");
        session.answered("EbGetAdditionalCardDetail");
        assertEquals(5, card.get("cardStatus").getAsInt());
        CardSession.shown(detail.findViewById(R.id.supp_status), "冻结");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.supp_card_reissue_layout).getVisibility());
    }

    /** An address of the user's address book. */
    private void address() {
        JsonObject address = new JsonObject();
        address.addProperty("receive_name", "林晓明");
        address.addProperty("mobile_no", CardSession.PHONE);
        address.addProperty("province_name", "北京市");
        address.addProperty("city_name", "北京市");
        address.addProperty("county_name", "东城区");
        address.addProperty("receive_addr", "示例路1号");
        address.addProperty("is_default", 0);
        // is_default is 0, so the remake form starts without this address and the tests pick it
        // from the dialog.
        session.server.store().add("receive_addrs", address, "receive_addr_id", "1001");
    }

    /** The first address of the address dialog that this view opens. */
    private void chooseAddress(View opener) throws Exception {
        opener.performClick();
        ListView addresses = ShadowDialog.getLatestDialog().findViewById(R.id.address_listview);
        // The dialog's list fills after its own request, so the test waits for at least one row
        // before clicking item 0.
        CardSession.waitFor(() -> addresses.getAdapter().getCount() > 0);
        addresses.performItemClick(null, 0, 0);
    }

    /** A family member linked to the seeded card, as the insurer holds them. */
    private void linked(String memberId, String name, String identityNo) {
        JsonObject member = new JsonObject();
        member.addProperty("mcNO", CardSession.CARD);
        member.addProperty("memberName", name);
        member.addProperty("identityNo", identityNo);
        member.addProperty("idType", 0);
        // add is given 1001 for memberId, and the returned row's memberId is then overwritten with
        // the caller's id. The two linked members end up as 7001 and 7002.
        session.server.store().add("card_family", member, "memberId", "1001").addProperty("memberId", memberId);
    }

    @Test
    public void appliesAgainForACancelledCardWithANewHolderAndPhotos() throws Exception {
        address();
        linked("7001", "林小雨", "110101201005120026");
        linked("7002", "林小川", "110101201208150013");
        JsonObject cancelled = held(7); // the insurer keeps the earlier application's ID photos
        // These are two earlier photo URLs joined by @. The checks below require every URL in the
        // new application to exist in the files store, so these must not be carried over.
        cancelled.addProperty("attachmentURLs", "https://api-gateway.example/files/1/a.jpg@https://api-gateway.example/files/2/b.jpg");
        SupplementDetailActivity detail = opened(SupplementDetailActivity.class);
        // The family list request is answered before the reapply button is tapped, so the member
        // dialog below can fill.
        StandInSession.answered(session.server, "EbGetFamilyList");
        CardSession.tap(detail.findViewById(R.id.supp_again_applyfor_cardbtn));
        SupplementUpdateApplyForActivity apply = session.started(SupplementUpdateApplyForActivity.class);
        CardSession.shown(apply.findViewById(R.id.supp_applyfor_cardholderfamily), "林小雨");

        apply.findViewById(R.id.supp_appl_name_layout).performClick(); // another linked member holds the card
        ListView members = ShadowDialog.getLatestDialog().findViewById(R.id.family_list);
        CardSession.waitFor(() -> members.getAdapter().getCount() > 1);
        // Item 1 is the second linked member, and choosing it fills the form with that member's
        // identity number.
        members.performItemClick(null, 1, 0);
        assertEquals("110101201208150013", ((TextView) apply.findViewById(R.id.supp_applyfor_idno)).getText().toString());
        ShadowEnvironment.addExternalDir("external"); // the album reads shared storage, which the user allows
        shadowOf(session.app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        session.photo(apply, apply.findViewById(R.id.supp_applyfor_upload_layout)); // the ID card's two sides again
        // Two photo calls, one per side of the ID card. The stored application later has to hold
        // exactly two URLs.
        session.photo(apply, apply.findViewById(R.id.supp_applyfor_upload_layout));
        apply.findViewById(R.id.supp_submit_applyfor).performClick();
        // Submitting before an address is chosen must be refused with 请添加收件地址. The address and SMS
        // code are then supplied and the form is submitted again.
        CardSession.toast("请添加收件地址");
        chooseAddress(apply.findViewById(R.id.supp_applyfor_add_addressess));
        apply.findViewById(R.id.supp_applyfor_send_messagebtn).performClick();
        session.answered("JbcSendCardVerifyCode");
        ((TextView) apply.findViewById(R.id.supp_applyfor_messgeCode)).setText(session.server.smsCode(CardSession.PHONE));
        apply.findViewById(R.id.supp_submit_applyfor).performClick();
        session.answered("EbOpAdditionalCard");
        CardSession.toast("附属卡申请修改成功");

        JsonObject applied = session.server.store().find("additional_cards", "memberId", "7002");
        // The new application is found by memberId 7002 and is back at status 1 under the new
        // holder's name.
        assertEquals(1, applied.get("cardStatus").getAsInt());
        assertEquals("林小川", Store.text(applied, "memberName"));
        String[] photos = Store.text(applied, "attachmentURLs").split("@");
        assertEquals(2, photos.length);
        // Each stored URL must match exactly one files row. An earlier photo URL that was never
        // uploaded in this test would count 0 and fail.
        for (String photo : photos) { // uploaded now, not the earlier application's
            assertEquals(1, session.server.store().list("files").stream()
                    .filter(file -> photo.equals(Store.text(file, "url"))).count());
        }
        // The list is started again and refetched, and must now show the new holder's row.
        SupplementHomeListActivity list = session.started(SupplementHomeListActivity.class);
        session.answered("EbGetAdditionalCardList");
        CardSession.waitFor(() -> CardSession.find(list.findViewById(R.id.my_supplementlistview), "林小川"));
    }

    @Test
    public void remakesAFrozenCardMailedToTheChosenAddress() throws Exception {
        address();
        // Status 5 gives the detail its reissue entry, as the freeze test shows.
        JsonObject card = held(5);
        SupplementDetailActivity detail = opened(SupplementDetailActivity.class);
        detail.findViewById(R.id.supp_cardreissue).performClick();
        SupplementCardReissueApplyForActivity remake = session.started(SupplementCardReissueApplyForActivity.class);
        remake.findViewById(R.id.supp_submitbtn).performClick();
        // Submitting with no address chosen must be refused with 请选择收货地址.
        CardSession.toast("请选择收货地址");

        chooseAddress(remake.findViewById(R.id.supp_addressdetail_layout));
        // The chosen address is shown as province, city, county and street joined with no
        // separator.
        CardSession.shown(remake.findViewById(R.id.supp_detailaddress), "北京市北京市东城区示例路1号");
        // the code is asked for by its button, shown with its word from the start, under the form's labels
        View form = remake.getWindow().getDecorView();
        assertNotNull(StandInSession.find(form, "验证码"));
        assertNotNull(StandInSession.find(form, "主卡密码"));
        TextView getCode = remake.findViewById(R.id.supp_sendmessagebtn);
        // The test waits until the button is laid out and shows its starting label. Its height
        // must then be at least 48 dp converted by density, for example 96 px at density 2.0.
        CardSession.waitFor(() -> getCode.getWidth() > 0 && "获取验证码".contentEquals(getCode.getText()));
        assertTrue(getCode.getHeight() >= 48 * getCode.getResources().getDisplayMetrics().density); // a finger's height
        // The code is requested by tapping the view whose text is 获取验证码, as a user finds it, not
        // by its id.
        CardSession.click(form, "获取验证码");
        session.answered("JbcSendCardVerifyCode");
        ((TextView) remake.findViewById(R.id.supp_code_number)).setText(session.server.smsCode(CardSession.PHONE));
        TextView password = remake.findViewById(R.id.supp_nowpassword);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        password.setText("123456");
        remake.findViewById(R.id.supp_submitbtn).performClick();
        session.answered("EbRemakeAdditionalCard");
        CardSession.toast("补卡成功");
        // After a remake the store holds status 9 and keeps only the street part of the chosen
        // address.
        assertEquals(9, card.get("cardStatus").getAsInt());
        assertEquals("示例路1号", Store.text(card, "address"));
    }

    @Test
    public void transfersMoneyFromTheMainCardOnTheAccountScreen() throws Exception {
        JsonObject card = held(3);
        SupplementDetailActivity detail = opened(SupplementDetailActivity.class);
        detail.findViewById(R.id.supp_account_managerbtn).performClick();
        SupplementAccountManagerActivity account = session.started(SupplementAccountManagerActivity.class);
        account.findViewById(R.id.supp_money_layout).performClick();
        Dialog money = ShadowDialog.getLatestDialog();
        ((TextView) money.findViewById(R.id.supp_editmoney)).setText("200");
        // The amount 200 is moved into the supplementary card, and the SMS dialog then opens as
        // the latest dialog.
        money.findViewById(R.id.supp_shift_to).performClick();
        confirm(ShadowDialog.getLatestDialog(), "EbModifyAdditionalCardInfo");
        CardSession.toast("转账成功");
        // The supplementary balance goes from the seeded 500 plus 200 to 700, and the main card's
        // mcBalance is expected at 3000 afterwards.
        assertEquals(700.0, card.get("cardBalance").getAsDouble(), 0.001);
        JsonObject main = session.server.store().find("cards", "mcNO", CardSession.CARD);
        assertEquals(3000.0, main.get("mcBalance").getAsDouble(), 0.001);
    }

    @Test
    public void activatesAnIssuedCardWithItsSecurityCode() throws Exception {
        JsonObject card = held(2);
        card.addProperty("have_cvv2", 1);
        // have_cvv2 is 1 with _cvv2 321, so the activate form asks for a security code and the
        // server compares it.
        card.addProperty("_cvv2", "321");
        SupplementCheckFailDetailActivity detail = opened(SupplementCheckFailDetailActivity.class);
        detail.findViewById(R.id.supp_activatecard).performClick();
        SupplementCActivateCardActivity activate = session.started(SupplementCActivateCardActivity.class);
        ((TextView) activate.findViewById(R.id.supp_activate_mcno)).setText("8800100200300481");
        ((TextView) activate.findViewById(R.id.supp_activate_securit_code)).setText("123");
        assertTrue(((TextView) activate.findViewById(R.id.supp_activate_password)).getTransformationMethod() instanceof PasswordTransformationMethod);
        ((TextView) activate.findViewById(R.id.supp_activate_password)).setText("975310");
        ((TextView) activate.findViewById(R.id.supp_activate_affirmpassword)).setText("975310");
        activate.findViewById(R.id.supp_activate_submitbtn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        confirm(dialog, "EbModifyAdditionalCardState");
        CardSession.toast("卡号或安全码错误");

        ((TextView) activate.findViewById(R.id.supp_activate_securit_code)).setText("321");
        activate.findViewById(R.id.supp_activate_submitbtn).performClick();
        confirm(dialog, "EbModifyAdditionalCardState");
        CardSession.toast("卡片激活成功");
        assertEquals(3, card.get("cardStatus").getAsInt());
        // Activation moves status 2 to 3, and the card keeps its own seeded phone rather than
        // taking the main card's.
        assertEquals("13900139000", Store.text(card, "mobilePhone"));
    }

    @Test
    public void cancelsAnApplicationUnderReview() throws Exception {
        JsonObject card = held(1);
        SupplementCheckFailDetailActivity detail = opened(SupplementCheckFailDetailActivity.class);
        detail.findViewById(R.id.supp_cancel_applyfor).performClick();
        // Cancelling sends the state request straight away with no SMS dialog, and the store then
        // holds status 7.
        session.answered("EbModifyAdditionalCardState");
        CardSession.toast("取消成功");
        assertEquals(7, card.get("cardStatus").getAsInt());
    }
}
