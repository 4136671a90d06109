/*
 * Robolectric tests that drive the e-card screens reached from the main screen: activating an
 * issued card, binding a card, completing a card's ID photos and signature, and typing a claim's
 * bank card number on the OCR screen. Each test gets a fresh CardSession in start() and closes it
 * in stop(); the session supplies the app, a server whose store the tests seed and read back, and
 * helpers that tap, wait and fetch started activities. A test taps views, waits with answered()
 * until the named server call has been served, then asserts on toasts and on the records the store
 * kept. sign() and webView() hold the signing-page steps shared by the activation and complement
 * tests.
 */
package com.norvidor.zheb.activity.ecard;

import static com.norvidor.zheb.activity.ecard.CardSession.basicRow;
import static com.norvidor.zheb.activity.ecard.CardSession.choose;
import static com.norvidor.zheb.activity.ecard.CardSession.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.SystemClock;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.belvodor.lib.utils.MD5;
import com.google.gson.JsonObject;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.MainActivity;
import com.norvidor.zheb.activity.home.CommonWebActivity;
import com.norvidor.zheb.activity.home.PhotoClaimHintWebActivity;
import com.norvidor.zheb.databinding.ActivityOcrBinding;
import com.norvidor.zheb.jsbridge.JSBridge;
import com.norvidor.zheb.newarch.data.entity.PhotoClaimItem;
import com.norvidor.zheb.newarch.mvp.ui.activity.AccountTypeActivity;
import com.norvidor.zheb.newarch.mvp.ui.activity.CardActivateActivity;
import com.norvidor.zheb.newarch.mvp.ui.activity.CardComplementActivity;
import com.norvidor.zheb.newarch.mvp.ui.activity.PhotoClaimActivity;
import com.norvidor.zheb.newarch.mvvm.ui.ocr.OcrActivity;
import com.norvidor.zheb.newarch.utils.TempDataStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import server.Store;

/** Card activation and complement (ID photos, the signature pad) and the claim's bank card OCR, from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class ActivationOcrJobsTest {

    /**
     * A new session per test, created in start() and closed in stop(), so no store or screen state
     * carries between tests.
     */
    private CardSession session;

    @Before
    public void start() throws Exception {
        session = new CardSession();
        // the phone's shared storage, which the picture picker's album asks for
        ShadowEnvironment.addExternalDir("external");
        shadowOf(session.app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    @After
    public void stop() throws Exception {
        // TempDataStore is static, so the signature URL is emptied here; otherwise sign() in the
        // next test could return this test's URL at once.
        TempDataStore.updateSignatureUrl("");
        session.close();
    }

    @Test
    public void activatesTheIssuedCardWithTheIdPhotosAndASignature() throws Exception {
        // the insurer has put its new card (seed: not activated, asks for ID photos and a signature) on the account
        JsonObject issued = session.issuedCard();
        // Opening the insurance tab with the issued, not yet activated card on the account leads
        // to CardActivateActivity, which started() then fetches.
        session.insuranceTab();
        CardActivateActivity activate = session.started(CardActivateActivity.class);
        // it reads as it is filled: the toolbar, the fields one under another, each saying what goes in it, then 激活
        int above = -1;
        for (int id : new int[] {R.id.tl_card_activate, R.id.ecard_no, R.id.edit_id_card, R.id.edit_now_password,
                R.id.edit_new_password, R.id.edit_mobile, R.id.edit_verify_code, R.id.activation_button}) {
            View view = activate.findViewById(id);
            int[] at = new int[2];
            view.getLocationInWindow(at);
            // Each view's top must lie strictly below the previous one's and have a positive
            // height; the resource entry name becomes the failure message.
            assertTrue(activate.getResources().getResourceEntryName(id), at[1] > above && view.getHeight() > 0);
            above = at[1];
            // Only EditText views are checked for a non-empty hint; any other view passes through
            // the first half of the condition.
            assertTrue(!(view instanceof EditText) || ((EditText) view).getHint().length() > 0);
        }
        ((TextView) activate.findViewById(R.id.edit_id_card)).setText("110101198605120018");
        ((TextView) activate.findViewById(R.id.edit_now_password)).setText("135790");
        TextView newPassword = activate.findViewById(R.id.edit_new_password);
        CardSession.keyIn(newPassword, "246802");
        // The first tap must unmask the field and the second must mask it again, so the box is
        // checked as a toggle, not a one-way switch.
        tap(activate.findViewById(R.id.register_password_visible)); // the show-password box shows it, and masks it again
        assertFalse(newPassword.getTransformationMethod() instanceof PasswordTransformationMethod);
        tap(activate.findViewById(R.id.register_password_visible));
        assertTrue(newPassword.getTransformationMethod() instanceof PasswordTransformationMethod);
        // Sending the code leads to two server calls, waited for in the order they are expected.
        activate.findViewById(R.id.btn_send_verfy_code).performClick();
        session.answered("EbGetCardConfigInfo");
        session.answered("JbcSendVerifyCode");

        // photo() returns the request code the picker was started with; front and back need
        // distinct codes so each result reaches its own slot.
        assertEquals(CardActivateActivity.REQUEST_ID_FRONT, session.photo(activate, activate.findViewById(R.id.idl_id_front)));
        assertEquals(CardActivateActivity.REQUEST_ID_BACK, session.photo(activate, activate.findViewById(R.id.idl_id_back)));
        tap(activate.findViewById(R.id.layout_sign));
        session.answered("POST /new/check_identity"); // recognises nothing: the typed ID number stays
        sign();
        // Polls until the signed marker is visible, that is until the form has taken the signature
        // URL from sign().
        CardSession.waitFor(() -> activate.findViewById(R.id.tv_signed).getVisibility() == View.VISIBLE);

        ((TextView) activate.findViewById(R.id.edit_verify_code)).setText(session.server.smsCode(CardSession.PHONE));
        // The verification code typed above is the one the server recorded for CardSession.PHONE,
        // so the activation request is accepted.
        tap(activate.findViewById(R.id.activation_button));
        session.answered("EbActiveCard");
        CardSession.toast("激活成功");
        assertEquals("正常", Store.text(issued, "mcState"));
        // Worked value: the stored hash is MD5 of the card number 8800100200300403 with the new
        // password 246802 appended, i.e. of 8800100200300403246802.
        assertEquals(MD5.md5("8800100200300403246802"), Store.text(issued, "_pswd"));
        assertEquals(3, issued.getAsJsonArray("img_list").size()); // the ID card's two sides and the signature
    }

    @Test
    public void bindingTheCardNotYetActivatedOpensItsActivation() throws Exception {
        session.insuranceTab().findViewById(R.id.insurance_card_switch).performClick();
        EcardSwitchActivity cards = session.started(EcardSwitchActivity.class);
        cards.findViewById(R.id.text_add_card).performClick();
        // The latest dialog is the one the add-card tap just opened.
        Dialog bind = ShadowDialog.getLatestDialog();
        ((TextView) bind.findViewById(R.id.ecard_no)).setText("8800100200300403");
        ((TextView) bind.findViewById(R.id.ecard_pass)).setText("135790");
        bind.findViewById(R.id.btn_bind).performClick();
        // Card 5003 is not yet activated, so a successful bind leads to its activation screen,
        // checked next with the same card number.
        session.answered("JbuBindEbCard");
        CardActivateActivity activate = session.started(CardActivateActivity.class);
        assertEquals("8800100200300403", ((TextView) activate.findViewById(R.id.ecard_no)).getText().toString());
        assertEquals("", Store.text(session.server.store().find("cards", "mcId", "5003"), "_owner")); // bound once active
    }

    @Test
    public void bindingACardOfAnUnknownIssuerClosesItsActivation() throws Exception {
        // An issuer of -1 is one the app does not know, so the activation screen it opens finishes
        // itself.
        session.server.store().find("cards", "mcId", "5003").addProperty("issuer", -1);
        session.insuranceTab().findViewById(R.id.insurance_card_switch).performClick();
        session.started(EcardSwitchActivity.class).findViewById(R.id.text_add_card).performClick();
        Dialog bind = ShadowDialog.getLatestDialog();
        ((TextView) bind.findViewById(R.id.ecard_no)).setText("8800100200300403");
        ((TextView) bind.findViewById(R.id.ecard_pass)).setText("135790");
        bind.findViewById(R.id.btn_bind).performClick();
        session.answered("JbuBindEbCard");
        // started() still returns the activity, and isFinishing() shows it closed itself.
        assertTrue(session.started(CardActivateActivity.class).isFinishing());
    }

    @Test
    public void completesTheCardsIdPhotosAndSignatureWhenTheInsurerAsksForThem() throws Exception {
        // the insurer's card check asks the holder for their ID images and signature
        JsonObject card = session.server.store().find("cards", "mcId", "5001");
        // Both flags are set on card 5001 before the tab opens, so the card check run then routes
        // to CardComplementActivity.
        card.addProperty("need_identity_img", true);
        card.addProperty("need_signature_img", true);
        session.insuranceTab();
        CardComplementActivity complement = session.started(CardComplementActivity.class);
        assertEquals(CardComplementActivity.REQUEST_ID_FRONT, session.photo(complement, complement.findViewById(R.id.iv_id_front)));
        assertEquals(CardComplementActivity.REQUEST_ID_BACK, session.photo(complement, complement.findViewById(R.id.iv_id_back)));
        // With both ID photos but no signature, submitting shows the please_complete_sign toast
        // rather than sending the card extension.
        tap(complement.findViewById(R.id.activation_button));
        CardSession.toast(complement.getString(R.string.please_complete_sign));

        tap(complement.findViewById(R.id.layout_sign));
        String signature = sign();
        tap(complement.findViewById(R.id.activation_button));
        // The request is matched by its route template, with the card number still as {cardNO}.
        session.answered("PUT /facade/jbt-api/cards/{cardNO}/card_ext");
        CardSession.toast("提交成功");
        // The stored card extension is found by card_no equal to CardSession.CARD.
        JsonObject kept = session.server.store().find("card_ext", "card_no", CardSession.CARD);
        assertEquals(signature, Store.text(kept, "signature_img"));
        // Both ID images are kept as uploaded http URLs, not as local file paths.
        assertTrue(Store.text(kept, "identity_img1").startsWith("http"));
        assertTrue(Store.text(kept, "identity_img2").startsWith("http"));
    }

    @Test
    public void typesTheClaimsBankCardNumberOnTheOcrScreenThatRecognisesNothing() throws Exception {
        // The claim entry is the btn_pzlp button when layout_pzlp is visible, otherwise the older
        // layout_pzlp_old; the test taps whichever this layout shows.
        MainActivity main = session.insuranceTab();
        (main.findViewById(R.id.layout_pzlp).getVisibility() == View.VISIBLE
                ? main.findViewById(R.id.btn_pzlp) : main.findViewById(R.id.layout_pzlp_old)).performClick();
        session.started(HomePhotographClaimsActivity.class).findViewById(R.id.home_photograph_uploading).performClick();
        PhotoClaimHintWebActivity hint = session.started(PhotoClaimHintWebActivity.class);
        WebView link = hint.findViewById(R.id.web_view);
        // Passing the finish link straight to the page's WebViewClient acts as the hint page
        // ending, after which PhotoClaimActivity starts.
        shadowOf(link).getWebViewClient().shouldOverrideUrlLoading(link, "appscheme://health.example/finish");
        PhotoClaimActivity claim = session.started(PhotoClaimActivity.class);
        // Waits until the basic-info list shows the insured person's name, i.e. the claim's data
        // has loaded.
        CardSession.waitFor(() -> CardSession.find(claim.findViewById(R.id.rv_basic_info), "林晓明"));
        // choose() taps the account-type row, waits for the picker's first bank type to be laid
        // out and taps it, which sets the form's bank.
        choose(claim, () -> basicRow(claim, "账户类型").performClick(), AccountTypeActivity.class, picker -> CardSession.waitFor(
                () -> ((RecyclerView) picker.findViewById(R.id.rv_bank_type)).getChildAt(0)).performClick());

        // Camera permission is granted before the account-number row is tapped, so OcrActivity can
        // open.
        shadowOf(session.app).grantPermissions(Manifest.permission.CAMERA);
        choose(claim, () -> basicRow(claim, "转账账号").performClick(), OcrActivity.class, ocr -> {
            // getBinding() on the root of the inflated content returns the binding OcrActivity
            // created, giving typed access to its fields.
            ActivityOcrBinding shown = DataBindingUtil.getBinding(
                    ((ViewGroup) ocr.findViewById(android.R.id.content)).getChildAt(0));
            shown.edtCardNo.setText("6222020200112233446"); // the camera recognised nothing: typed
            tap(shown.btnConfirm);
        });
        // Reads the adapter item, not the row view, so the wait ends once the typed number is in
        // the form's data.
        CardSession.waitFor(() -> "6222020200112233446".equals(value(claim, "转账账号")));
        session.answered("POST /facade/jbt-api/checkAccountBank"); // against the bank the form holds
    }

    /**
     * Scans the basic-info items for the first whose title matches; returns null when none does,
     * which makes the caller's equals check false and keeps it waiting.
     */
    private static String value(PhotoClaimActivity claim, String title) {
        for (PhotoClaimItem item : claim.mBasicInfoAdapter.getData()) {
            if (title.equals(item.getTitle().get())) {
                return item.getValue();
            }
        }
        return null;
    }

    /** The signing page (the insurer's web page) asks the app's signature pad; a stroke is drawn and submitted. */
    private String sign() throws Exception {
        // The signing page is the CommonWebActivity started by the layout_sign tap just before
        // this is called.
        CommonWebActivity page = session.started(CommonWebActivity.class);
        // Calls the bridge with the updateSignature URL and empty JSON arguments, as the page's
        // script would; the page's WebView is found by walking its decor view.
        JSBridge.callJava(page, webView(page.getWindow().getDecorView()), "JSBridge://bridge/updateSignature?{}");
        Dialog pad = ShadowDialog.getLatestDialog();
        View board = pad.findViewById(R.id.sv_signature);
        // All three events share the same down time: down at (20,40), move 40 ms later to
        // (180,90), up 80 ms later at (320,60), one stroke on the pad.
        long down = SystemClock.uptimeMillis();
        board.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 20, 40, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(down, down + 40, MotionEvent.ACTION_MOVE, 180, 90, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(down, down + 80, MotionEvent.ACTION_UP, 320, 60, 0));
        pad.findViewById(R.id.btn_submit).performClick();
        // waitFor() returns the lambda's first non-null value: the signature URL once
        // TempDataStore has one.
        String url = CardSession.waitFor(() -> TempDataStore.hasSignatureUrl() ? TempDataStore.getSignatureUrl().getValue() : null);
        page.finish(); // back to the form
        // Settling runs the work the page's closing posted, so the form has resumed before the URL
        // is returned.
        CardSession.settle();
        return url;
    }

    /**
     * Depth-first search returning the first WebView in child order, or null when the tree has
     * none; the loop condition stops at once for a view that is not a ViewGroup.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
