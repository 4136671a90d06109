/*
 * Drives the claim jobs that start from the insurance tab's photo-claim entry and from the card
 * settings: problem cases and their details, a full photo claim from form to submission, the bank
 * and outlet searches on the claim form, the claims administrator authorisation on hospital
 * records, and the claims return address. Each test walks the screens as a user does, waits for
 * each named server request to be answered before it reads a screen, and checks the server's store
 * where the result is kept. Two helpers prepare things: cardAsksForAnOutlet edits the stored card
 * and adds outlets before any screen reads them, and claimForm walks past the hint page to the
 * form.
 */
package com.norvidor.zheb.activity.ecard;

import static com.norvidor.zheb.activity.ecard.CardSession.basicRow;
import static com.norvidor.zheb.activity.ecard.CardSession.button;
import static com.norvidor.zheb.activity.ecard.CardSession.choose;
import static com.norvidor.zheb.activity.ecard.CardSession.row;
import static com.norvidor.zheb.activity.ecard.CardSession.tap;
import static com.norvidor.zheb.activity.ecard.CardSession.visible;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.JsonObject;
import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.MainActivity;
import com.norvidor.zheb.activity.ecard.adapter.OpeningBankAdapter;
import com.norvidor.zheb.activity.home.PhotoClaimHintWebActivity;
import com.norvidor.zheb.activity.personal.HospitalizeActivity;
import com.norvidor.zheb.activity.personal.MineHealthCloundActivity;
import com.norvidor.zheb.databinding.ActivityProblemCaseDetailBinding;
import com.norvidor.zheb.databinding.ActivityProblemCaseListBinding;
import com.norvidor.zheb.databinding.ActivitySearchBankBinding;
import com.norvidor.zheb.newarch.data.ProblemMedicalItem;
import com.norvidor.zheb.newarch.data.entity.PhotoVo;
import com.norvidor.zheb.newarch.mvp.ui.activity.AccountTypeActivity;
import com.norvidor.zheb.newarch.mvp.ui.activity.ClaimReturnAddressActivity;
import com.norvidor.zheb.newarch.mvp.ui.activity.PhotoClaimActivity;
import com.norvidor.zheb.newarch.mvp.ui.activity.ProblemOriginPhotoActivity;
import com.norvidor.zheb.newarch.mvp.ui.adapter.ProblemMedicalAdapter;
import com.norvidor.zheb.newarch.mvvm.ui.problemcases.ProblemCaseListActivity;
import com.norvidor.zheb.newarch.mvvm.ui.problemdetail.ProblemCaseDetailActivity;
import com.norvidor.zheb.newarch.mvvm.ui.searchbank.SearchBankActivity;
import com.norvidor.zheb.utils.ActivityUtils;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import server.Store;

/** The claim jobs from the photo claim entry of the "my insurance" tab, on the stand-in's cases. */
@RunWith(RobolectricTestRunner.class)
public class ClaimJobsTest {

    private CardSession session;

    @Before
    public void start() throws Exception {
        session = new CardSession(); // its login starts the album's double-tap guard anew
    }

    @After
    public void stop() throws Exception {
        session.close();
    }

    @Test
    public void opensTheProblemCasesOfTheCardAndACaseDetail() throws Exception {
        // The tab shows either the new photo-claim layout or the old one; the click below takes
        // btn_pzlp when layout_pzlp is visible and layout_pzlp_old otherwise, so the test works
        // with either.
        MainActivity main = session.insuranceTab();
        (main.findViewById(R.id.layout_pzlp).getVisibility() == View.VISIBLE
                ? main.findViewById(R.id.btn_pzlp) : main.findViewById(R.id.layout_pzlp_old)).performClick();
        HomePhotographClaimsActivity claims = session.started(HomePhotographClaimsActivity.class);
        // The red mark on the problem-record entry can only show after the error-case list request
        // is answered, which is why the wait follows answered().
        session.answered("EbGetUserErrorCaseCardList");
        CardSession.waitFor(() -> claims.findViewById(R.id.iv_error_case_red).getVisibility() == View.VISIBLE);

        claims.findViewById(R.id.home_problem_record).performClick();
        ProblemCaseListActivity list = session.started(ProblemCaseListActivity.class);
        session.answered("GET /facade/jbt-api/new/case_image_error_info");
        // The list screen is data-bound: its binding is taken from the first child of
        // android.R.id.content, the inflated layout's root.
        RecyclerView cases = DataBindingUtil.<ActivityProblemCaseListBinding>getBinding(
                ((ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0)).rvProblemCases;
        // The callable gives null until the list has a child, so the wait lasts until the first
        // case rows are laid out.
        CardSession.waitFor(() -> cases.getChildCount() > 0 ? cases : null);
        CardSession.shown(cases, "DC2025040001");

        // The first child is the first laid-out case row; clicking it opens that case's detail.
        cases.getChildAt(0).performClick();
        ProblemCaseDetailActivity detail = session.started(ProblemCaseDetailActivity.class);
        session.answered("GET /facade/jbt-api/new/case_image_error_detail");
        ActivityProblemCaseDetailBinding shown = DataBindingUtil.getBinding(
                ((ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0));
        // Waits until the view model's case entity has been set from the detail reply, before its
        // fields are read.
        CardSession.waitFor(() -> shown.getDetailviewmodel().getProblemCaseEntity().get());
        assertEquals("DC2025040001", shown.getDetailviewmodel().getProblemCaseEntity().get().getDivisionalCaseNo());
        assertFalse(shown.getInfoadapter().getData().isEmpty());

        // The action button is only wanted once shown: visible() turns a hidden or missing button
        // into null, so the wait covers it.
        CardSession.waitFor(() -> visible(detail.findViewById(R.id.btn_action))).performClick(); // "查看原始影像"
        ProblemOriginPhotoActivity original = session.started(ProblemOriginPhotoActivity.class);
        session.answered("GET /jbt-api-tpa/api/images/original");
        RecyclerView photos = original.findViewById(R.id.rv_exist);
        // Item count rather than child count is checked, so the wait does not hang on layout.
        CardSession.waitFor(() -> photos.getAdapter().getItemCount() == 1);
    }

    @Test
    public void opensTheProblemCaseThatAPushNotificationNames() throws Exception {
        // the notice's content, as the start hands it to the main screen (ActivityUtils.goToNextActivity)
        String push = "{\"type\":\"app\",\"value\":\"" + ActivityUtils.LOCAL_LINK_SCHEME
                + "/offline_wtaj_detail?mcId=5001&caseNo=DC2025040001\"}";
        // The main screen is built with the push content as its "content" extra, whose link names
        // card and case in its query; the test then waits for EbGetCaseImageError and for the case
        // list screen to be started.
        Robolectric.buildActivity(MainActivity.class, new Intent(session.app, MainActivity.class).putExtra("content", push)).setup();
        session.answered("EbGetCaseImageError");
        ProblemCaseListActivity list = session.started(ProblemCaseListActivity.class);
        session.answered("GET /facade/jbt-api/new/case_image_error_info");
        RecyclerView cases = DataBindingUtil.<ActivityProblemCaseListBinding>getBinding(
                ((ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0)).rvProblemCases;
        // find() gives null until a visible view holds the case number, so this waits for the row
        // to be drawn.
        CardSession.waitFor(() -> CardSession.find(cases, "DC2025040001"));
    }

    /** A case detail's problem rows have no title and no action: "查看原始影像" is the title row's alone. */
    @Test
    public void offersTheOriginalImagesOnlyOnTheCaseDetailsTitleRow() throws Exception {
        // Opening the tab first waits for the card list reply, which the default card passed to
        // getLaunch below is read from.
        session.insuranceTab();
        ProblemCaseDetailActivity detail = Robolectric.buildActivity(ProblemCaseDetailActivity.class, ProblemCaseDetailActivity.getLaunch(
                session.app, "DC2025040001", EcardListHelper.getInstance().getDefaultCard())).setup().get();
        session.answered("GET /facade/jbt-api/new/case_image_error_detail");
        RecyclerView rows = detail.findViewById(R.id.rv_photo_error);
        List<MultiItemEntity> data = ((ProblemMedicalAdapter) rows.getAdapter()).getData();
        // Position 0 is taken as the title row; the scan starts at 1 and stops at the first
        // ProblemMedicalItem, and would run off the end with an IndexOutOfBoundsException if the
        // data held none.
        int problem = 1;
        while (!(data.get(problem) instanceof ProblemMedicalItem)) {
            problem++;
        }
        assertEquals("", ((ProblemMedicalItem) data.get(problem)).getTitleName());
        // row() scrolls the problem row into view first, so a null from visible() means the button
        // is hidden, not merely off screen.
        assertNull(visible(row(rows, problem).findViewById(R.id.btn_action)));
    }

    @Test
    public void stashesAndSubmitsAPhotoClaimWithTheChosenInsuredAndPickedPhotos() throws Exception {
        // The outlet flag and the outlets must be in the store before the form loads the card's
        // data, so this runs ahead of claimForm().
        cardAsksForAnOutlet();
        PhotoClaimActivity claim = claimForm();
        RecyclerView basic = claim.findViewById(R.id.rv_basic_info);
        assertTrue(basic.getChildCount() > 1); // each field is a row of the form, not a screen of its own
        // step one shows its own rows only: not the agreement of step three, nor the sent claim's case number of step four
        for (String later : new String[] {"理赔案件号", "申请时间", "复制"}) {
            // find() gives null when no visible view holds the text, so each later step's label
            // must be absent here.
            assertNull(later, CardSession.find(claim.findViewById(R.id.cl_photoclaim_root), later));
        }
        // isShown() also checks the parents, so a box inside a hidden step counts as not shown.
        assertFalse(claim.findViewById(R.id.cb_agreement).isShown());

        // step one: the insured (the holder, from the insured picker) and the account type, then the amount
        choose(claim, () -> basicRow(claim, "就诊人").performClick(), SelectLinkedMemberActivity.class,
                picker -> {
                    assertEquals(View.GONE, picker.findViewById(R.id.empty_view).getVisibility()); // 暂无就诊人 starts gone
                    ((ListView) picker.findViewById(R.id.linked_member_listview)).performItemClick(null, 0, 0);
                });
        // choose() skips the other screens the form starts for a result, builds
        // AccountTypeActivity from its intent, and hands its result back to the form; the first
        // bank type row is clicked once laid out.
        choose(claim, () -> basicRow(claim, "账户类型").performClick(), AccountTypeActivity.class,
                picker -> CardSession.waitFor(() -> ((RecyclerView) picker.findViewById(R.id.rv_bank_type)).getChildAt(0))
                        .performClick());
        basicRow(claim, "网点机构").performClick(); // the outlet picked is the one the claim names
        // The outlet picker is a dialog, read as the latest one shown.
        Dialog outlets = CardSession.waitFor(ShadowDialog::getLatestDialog);
        ((EditText) outlets.findViewById(R.id.edt_organization_name)).setText("西城");
        // Setting the text starts the organization search; answered() waits for that list request
        // and its reply.
        session.answered("GET /jbt-api-tpa/api/photoBill/organization/list");
        RecyclerView west = outlets.findViewById(R.id.rv_organization);
        // Of the three outlets added, only one name holds 西城, so exactly one row is expected;
        // tap() first waits 1600 ms past the screens' double-tap guard.
        tap(CardSession.waitFor(() -> west.getChildCount() == 1 ? west.getChildAt(0) : null));
        tap(outlets.findViewById(R.id.save_messgae));
        // The row is fetched again, since the form may rebuild it after the pick.
        CardSession.shown(basicRow(claim, "网点机构"), "示例人寿西城营业部");
        // first() finds the row's first EditText, the amount input, without an id.
        EditText amount = first(basicRow(claim, "申请理赔金额(元)"));
        amount.requestFocus();
        amount.setText("356");
        // Leaving step one sends EbCheckPhotoClaim, and the photo step is shown only after its
        // reply.
        tap(claim.findViewById(R.id.btn_next_step));
        session.answered("EbCheckPhotoClaim");

        // step two: the photos, each handed back as the picture selector returns it
        RecyclerView ids = claim.findViewById(R.id.rv_claim_image);
        // The photo list is hidden until step two; more than one item means the slots are in
        // place.
        CardSession.waitFor(() -> ids.getVisibility() == View.VISIBLE && ids.getAdapter().getItemCount() > 1);
        // the phone's shared storage, which the app may read (what the picker's album asks for)
        ShadowEnvironment.addExternalDir("external");
        shadowOf(session.app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        View idFront = row(ids, 0).findViewById(R.id.cil_id_front); // a photo slot of a finger's size
        // Touch target check: 48 times the display density gives the minimum size in pixels, e.g.
        // 96 px at density 2.0.
        assertTrue(idFront.getWidth() >= 48 * claim.getResources().getDisplayMetrics().density
                && idFront.getHeight() >= 48 * claim.getResources().getDisplayMetrics().density);
        // photo() gives the request code the form asked the album with; each slot has its own, and
        // the emptied front slot later asks with the same 19.
        assertEquals(19, session.photo(claim, idFront));
        View mark = ((ViewGroup) idFront).getChildAt(1); // the taken photo's delete mark: a finger deletes it
        assertTrue(mark.isShown() && mark.getWidth() >= 48 * claim.getResources().getDisplayMetrics().density
                && mark.getHeight() >= 48 * claim.getResources().getDisplayMetrics().density);
        int[] at = new int[2], list = new int[2];
        mark.getLocationInWindow(at);
        ids.getLocationInWindow(list);
        // Scroll amount: the mark's bottom in the window (at[1] plus its height) minus the list's
        // bottom (list[1] plus the list's height); e.g. mark top 900, height 100, list top 200,
        // height 700 gives 100 px, and a mark already inside gives a negative value, clamped to 0.
        ids.scrollBy(0, Math.max(0, at[1] + mark.getHeight() - list[1] - ids.getHeight())); // a finger scrolls the list to it
        CardSession.settle();
        // The looper is settled before and after the touch, so the scroll is laid out before the
        // finger lands and the removal is laid out before the check.
        com.norvidor.zheb.account.StandInSession.fingerOn(mark);
        CardSession.settle();
        assertFalse(mark.isShown());
        assertEquals(19, session.photo(claim, idFront)); // the emptied slot asks for a photo again
        // The back slot and the second row's front slot ask with their own codes, 20 and 17.
        assertEquals(20, session.photo(claim, row(ids, 0).findViewById(R.id.cil_id_back)));
        assertEquals(17, session.photo(claim, row(ids, 1).findViewById(R.id.cil_id_front)));
        CardSession.click(claim.getWindow().getDecorView(), "确认无误"); // the account shown for the bank card photo
        RecyclerView medical = claim.findViewById(R.id.rv_medical_photoclaim);
        // The medical photo list starts with items that are not photos; the scan finds the first
        // PhotoVo, the empty add slot, and would throw if there were none.
        int empty = 0;
        while (!(claim.mPhotoAdapter.getData().get(empty) instanceof PhotoVo)) {
            empty++;
        }
        assertEquals(18, session.photo(claim, row(medical, empty).findViewById(R.id.iv_photo_add)));

        // Stashing asks for confirmation, whose 是 button is found by its exact label among the
        // shown views.
        tap(claim.findViewById(R.id.btn_stash));
        button(claim.getWindow().getDecorView(), "是").performClick();
        CardSession.toast("暂存成功");

        // From the photo step the next press moves to step three, where the agreement box appears.
        tap(claim.findViewById(R.id.btn_next_step));
        CheckBox agreement = claim.findViewById(R.id.cb_agreement);
        CardSession.waitFor(() -> agreement.getVisibility() == View.VISIBLE);
        CardSession.shown(claim.findViewById(R.id.cl_photoclaim_root), "我已阅读并同意《代理理赔协议》");
        // The box is ticked before the last press, which then sends EbAddPhotoClaim.
        tap(agreement);
        tap(claim.findViewById(R.id.btn_next_step));
        session.answered("EbAddPhotoClaim");
        TextView caseNo = claim.findViewById(R.id.tv_claim_case_no);
        // The case number text is filled from the add reply; while it is empty, step four is not
        // shown yet.
        CardSession.waitFor(() -> caseNo.getText().length() > 0);
        CardSession.shown(claim.findViewById(R.id.cl_photoclaim_root), "查看理赔记录");
        // The stored claim is looked up by the case number on the screen, tying what is shown to
        // the stored record.
        JsonObject kept = session.server.store().find("photo_claims", "caseNo", caseNo.getText().toString());
        // The typed 356 is kept as a decimal, so it reads back as "356.0".
        assertEquals("356.0", Store.text(kept, "declaredAmount"));
        // Four photos: the ID front picked again after deleting the first, the ID back, the second
        // row's front and one medical photo; the deleted pick is not counted.
        assertEquals(4, kept.getAsJsonArray("img_list").size());
        // The claim keeps the chosen outlet's store id and name.
        assertEquals(Store.text(session.server.store().find("organizations", "orgName", "示例人寿西城营业部"), "id"),
                Store.text(kept, "agentOrganizationId"));
        assertEquals("示例人寿西城营业部", Store.text(kept, "agentOrganizationName"));
    }

    @Test
    public void searchesTheTransferBankByNameOnTheClaimForm() throws Exception {
        PhotoClaimActivity claim = claimForm();
        // The bank search runs inside choose(), and the picked bank comes back to the form as that
        // screen's result.
        choose(claim, () -> basicRow(claim, "转账开户行").performClick(), SearchBankActivity.class, search -> {
            ActivitySearchBankBinding shown = DataBindingUtil.getBinding(
                    ((ViewGroup) search.findViewById(android.R.id.content)).getChildAt(0));
            session.answered("GET /facade/jbt-api/bankDeductionRule/{card_no}"); // the card's bank list: searchable
            CardSession.waitFor(() -> "请输入要搜索的银行名称".equals(String.valueOf(shown.edtBankName.getHint())));
            CardSession.settle(); // the search box's watcher is set on another thread
            CardSession.shown(search.getWindow().getDecorView(), "选择开户行");
            assertNull(CardSession.find(search.getWindow().getDecorView(), "暂无相关银行")); // nothing searched yet
            shown.edtBankName.setText("南城"); // a word no bank holds: the empty state says so
            // A width above 0 means the empty text has been laid out, not only flagged visible.
            CardSession.waitFor(() -> shown.tvEmpty.getVisibility() == View.VISIBLE && shown.tvEmpty.getWidth() > 0);
            CardSession.shown(search.getWindow().getDecorView(), "暂无相关银行");
            shown.edtBankName.setText("浦东");
            OpeningBankAdapter banks = (OpeningBankAdapter) shown.rvOpeningBank.getAdapter();
            // The list filters down to one bank and the empty view goes back to gone.
            CardSession.waitFor(() -> banks.getData().size() == 1 && shown.tvEmpty.getVisibility() == View.GONE);
            assertEquals("中国工商银行上海浦东支行", banks.getData().get(0).getBank_name());
            // The row must be at least 48 dp high, a finger's size in pixels at this density.
            assertTrue(CardSession.row(shown.rvOpeningBank, 0).getHeight() >= 48 * search.getResources().getDisplayMetrics().density);
            CardSession.row(shown.rvOpeningBank, 0).performClick();
        });
        // The picked bank's name then shows in the form's row.
        CardSession.waitFor(() -> CardSession.find(basicRow(claim, "转账开户行"), "中国工商银行上海浦东支行"));
    }

    @Test
    public void searchesTheOutletOnTheClaimFormOfACardThatAsksForOne() throws Exception {
        // The outlet flag must be set before the form reads the card.
        cardAsksForAnOutlet();
        PhotoClaimActivity claim = claimForm();
        basicRow(claim, "网点机构").performClick();
        Dialog search = CardSession.waitFor(ShadowDialog::getLatestDialog);
        assertEquals("请输入网点机构名称", String.valueOf(((EditText) search.findViewById(R.id.edt_organization_name)).getHint()));
        ((EditText) search.findViewById(R.id.edt_organization_name)).setText("东城");
        session.answered("GET /jbt-api-tpa/api/photoBill/organization/list");
        RecyclerView outlets = search.findViewById(R.id.rv_organization);
        // Waiting for a height above 0 makes sure the list has been laid out.
        CardSession.waitFor(() -> outlets.getHeight() > 0 && outlets.getChildCount() > 1); // those whose name holds the word
        // Two of the three added outlet names hold 东城; the second row ending within the list's
        // height means both fit without scrolling.
        assertTrue(outlets.getAdapter().getItemCount() == 2 && outlets.getChildAt(1).getBottom() <= outlets.getHeight());
        CardSession.shown(outlets, "示例人寿东城营业部");
        ((EditText) search.findViewById(R.id.edt_organization_name)).setText("南城"); // a word none holds: none
        // The second search is a request of its own; answered() counts the log lines already seen,
        // so it waits for this new reply and not the first one.
        session.answered("GET /jbt-api-tpa/api/photoBill/organization/list");
        // With no match the list is hidden altogether rather than shown empty.
        CardSession.waitFor(() -> outlets.getVisibility() == View.GONE);
    }

    @Test
    public void authorisesTheClaimsAdministratorOnTheHospitalRecords() throws Exception {
        MainActivity main = session.insuranceTab();
        ActivityUtils.goToActivity("健康档案", main); // the home grid's tile
        session.started(MineHealthCloundActivity.class).findViewById(R.id.layout_jyjl).performClick();
        HospitalizeActivity records = session.started(HospitalizeActivity.class);
        session.answered("JbCheckAuthTpa"); // the TPA holds the seed's problem case of the user: it asks
        // The dialog may not exist yet: the callable gives null until a latest dialog exists and
        // its authorise button is shown.
        CardSession.waitFor(() -> ShadowDialog.getLatestDialog() == null ? null
                : visible(ShadowDialog.getLatestDialog().findViewById(R.id.btn_auth))).performClick();
        session.answered("JbModifyAuthTpa");
        // After the modify request the user's auth_tpa field in the store reads "1".
        assertEquals("1", Store.text(session.server.store().find("users", "mobile_no", CardSession.PHONE), "auth_tpa"));
        // Once authorised, the records screen hides its administrator tips.
        CardSession.waitFor(() -> records.findViewById(R.id.layout_has_tpa_tips).getVisibility() == View.GONE);
    }

    @Test
    public void keepsTheClaimsReturnAddressFromTheCardSettings() throws Exception {
        MainActivity main = session.insuranceTab();
        CardSession.menu(main, "服务号设置");
        session.started(MyEcardMsgActivity.class).findViewById(R.id.view_claim_return_address).performClick();
        ClaimReturnAddressActivity address = session.started(ClaimReturnAddressActivity.class);
        // The address screen first loads any saved address.
        session.answered("GET /jbt-api-tpa/api/getReturnMsg");
        ((TextView) address.findViewById(R.id.edit_name)).setText("林晓明");
        tap(address.findViewById(R.id.btn_confirm));
        // With only the name filled in, confirming is refused with this toast.
        CardSession.toast("请填写手机号");
        ((TextView) address.findViewById(R.id.edit_phone)).setText("13800138000");
        ((TextView) address.findViewById(R.id.edit_address)).setText("北京市东城区示例路1号");
        tap(address.findViewById(R.id.btn_confirm));
        session.answered("POST /jbt-api-tpa/api/saveReturnMessage");
        CardSession.toast("保存成功");

        // A new screen loads the address again from the server, showing it was saved there and not
        // only held by the first screen.
        ClaimReturnAddressActivity again = Robolectric.buildActivity(ClaimReturnAddressActivity.class).setup().get();
        session.answered("GET /jbt-api-tpa/api/getReturnMsg");
        CardSession.waitFor(() -> "北京市东城区示例路1号".equals(
                String.valueOf(((TextView) again.findViewById(R.id.edit_address)).getText())));
    }

    /** The card's claims name an outlet (网点机构), of three the stand-in holds. */
    private void cardAsksForAnOutlet() {
        JsonObject card = session.server.store().find("cards", "mcNO", CardSession.CARD);
        // The regex \{ matches the first brace, so the key is put first in the JSON text: {"a":1}
        // becomes {"photo_claim_org": 1, "a":1}.
        card.addProperty("other_attrs", Store.text(card, "other_attrs").replaceFirst("\\{", "{\"photo_claim_org\": 1, "));
        for (String name : new String[] {"示例人寿东城营业部", "示例人寿东城第二营业部", "示例人寿西城营业部"}) {
            JsonObject outlet = new JsonObject();
            outlet.addProperty("orgName", name);
            outlet.addProperty("orgType", 3);
            session.server.store().add("organizations", outlet, "id", null);
        }
    }

    /** The photo claim form, past its hint page (whose web content is the insurer's: its own "continue" link). */
    private PhotoClaimActivity claimForm() throws Exception {
        MainActivity main = session.insuranceTab();
        (main.findViewById(R.id.layout_pzlp).getVisibility() == View.VISIBLE
                ? main.findViewById(R.id.btn_pzlp) : main.findViewById(R.id.layout_pzlp_old)).performClick();
        session.started(HomePhotographClaimsActivity.class).findViewById(R.id.home_photograph_uploading).performClick();
        WebView page = session.started(PhotoClaimHintWebActivity.class).findViewById(R.id.web_view);
        // The page's own link is followed by calling the WebViewClient's shouldOverrideUrlLoading
        // with the finish URL, as tapping it would, after which the form is started.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "appscheme://health.example/finish");
        PhotoClaimActivity claim = session.started(PhotoClaimActivity.class);
        // The form's rows are waited for first, then the card_ext request that the form makes.
        CardSession.waitFor(() -> CardSession.find(claim.findViewById(R.id.rv_basic_info), "林晓明"));
        session.answered("GET /facade/jbt-api/card_ext/{card_no}");
        return claim;
    }

    /**
     * Depth-first search for the first EditText, the view itself first, then each child in order;
     * null when there is none.
     */
    private static EditText first(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = first(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
