/*
 * Runs the re-upload screen for the case "DC2025040001" under Robolectric. open goes from the
 * insurance tab's "理赔查询" shortcut to the claim web page, hands its web view client the local case
 * link, answers the getMessage request and waits for the case's rows. photoInto finds the first
 * photo cell that the test's predicate accepts, scrolls to it and takes a photo into it through
 * the session. Each test then drives the upload, give-up or undo buttons, answers "POST
 * /facade/jbt-api/addImagesAndSubmit" where a submit is expected, and checks what the server store
 * kept for the case.
 */
package com.norvidor.zheb.activity.ecard;

import static com.norvidor.zheb.activity.ecard.CardSession.button;
import static com.norvidor.zheb.activity.ecard.CardSession.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.JsonObject;
import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.MainActivity;
import com.norvidor.zheb.activity.home.CommonWebActivity;
import com.norvidor.zheb.activity.page.HomePageShortcutHandler;
import com.norvidor.zheb.newarch.data.ProblemMedicalItem;
import com.norvidor.zheb.newarch.data.entity.PhotoVo;
import com.norvidor.zheb.newarch.mvp.ui.activity.ProblemPhotoUploadActivity;
import com.norvidor.zheb.newarch.mvp.ui.adapter.ProblemOfflineMedicalAdapter;
import com.norvidor.zheb.utils.ActivityUtils;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import server.Store;

/**
 * The problem case's re-upload and refund type (ProblemPhotoUploadActivity), opened as the insurer's claim page
 * opens it: its link to the case (an app link) followed by the page's web view client.
 */
@RunWith(RobolectricTestRunner.class)
public class ProblemUploadTest {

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
    public void reuploadsAPhotoOfTheProblemCase() throws Exception {
        ProblemPhotoUploadActivity upload = open();
        // PhotoVo::isAdd picks the case's add cell for the new photo.
        photoInto(upload, PhotoVo::isAdd);

        tap(upload.findViewById(R.id.btn_upload));
        session.answered("POST /facade/jbt-api/addImagesAndSubmit");
        CardSession.waitFor(() -> CardSession.find(upload.getWindow().getDecorView(), "提交成功"));
        // The store's case is read after the submit, and its imgURLs must now hold a "/files/"
        // path.
        JsonObject kept = session.server.store().find("problem_cases", "divisionalCaseNo", "DC2025040001");
        assertTrue(String.valueOf(kept.get("imgURLs")), kept.getAsJsonArray("imgURLs").toString().contains("/files/"));
    }

    @Test
    public void uploadsThePhotoAddedToACaseWithoutErrorImages() throws Exception {
        // Without errorImageList the test picks an empty cell with PhotoVo::isEmpty rather than
        // the add cell.
        session.server.store().find("problem_cases", "divisionalCaseNo", "DC2025040001").remove("errorImageList");
        ProblemPhotoUploadActivity upload = open();
        photoInto(upload, PhotoVo::isEmpty);

        tap(upload.findViewById(R.id.btn_upload));
        session.answered("POST /facade/jbt-api/addImagesAndSubmit");
        JsonObject kept = session.server.store().find("problem_cases", "divisionalCaseNo", "DC2025040001");
        assertTrue(String.valueOf(kept.get("imgURLs")), kept.getAsJsonArray("imgURLs").toString().contains("/files/"));
    }

    @Test
    public void givesUpTheProblemImagesAsReturnedToTheBranch() throws Exception {
        ProblemPhotoUploadActivity upload = open();
        View screen = upload.getWindow().getDecorView();
        TextView giveUp = upload.findViewById(R.id.btn_give_up_to_pay);
        // Giving up the whole case asks first; after "退件" the button reads "撤销退件".
        tap(giveUp);
        tap(CardSession.waitFor(() -> button(screen, "退件")));
        assertEquals("撤销退件", giveUp.getText().toString());

        tap(upload.findViewById(R.id.btn_upload));
        // The submit then asks where the case returns, and "退分行人事" is picked before the request
        // goes out.
        tap(CardSession.waitFor(() -> button(screen, "退分行人事")));
        session.answered("POST /facade/jbt-api/addImagesAndSubmit");
        CardSession.waitFor(() -> CardSession.find(screen, "提交成功"));
        JsonObject kept = session.server.store().find("problem_cases", "divisionalCaseNo", "DC2025040001");
        // The case's imageMap entry "8101" and its returnType must hold these values as written.
        assertEquals("001", Store.text(kept.getAsJsonObject("imageMap"), "8101"));
        assertEquals("0", Store.text(kept, "returnType"));
    }

    /** The claim page's webPage link: without its target the page stays; with it the case opens. */
    @Test
    public void followsTheClaimPagesWebPageLinks() throws Exception {
        MainActivity main = session.insuranceTab();
        HomePageShortcutHandler.handleShortcut(main, EcardListHelper.getInstance().getDefaultCard(), null, "理赔查询");
        CommonWebActivity web = session.started(CommonWebActivity.class);
        WebView page = web.findViewById(R.id.web_view);
        // A webPage link without dstUrl is not taken over and the page stays open.
        assertFalse(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "zheb://healthcard.example/webPage"));
        assertFalse(web.isFinishing());
        // Uri.encode keeps the local link's own ? & and = inside the dstUrl value, so the whole
        // case link reaches the client.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "zheb://healthcard.example/webPage?dstUrl="
                + Uri.encode(ActivityUtils.LOCAL_LINK_SCHEME + "/offline_wtaj_detail?mcId=5001&caseNo=DC2025040001")));
        session.started(ProblemPhotoUploadActivity.class);
    }

    @Test
    public void asksForThePhotoAgainWhenGivingUpItsImageIsUndone() throws Exception {
        ProblemPhotoUploadActivity upload = open();
        View screen = upload.getWindow().getDecorView();
        String image = photoInto(upload, PhotoVo::isAdd).getImageClassification();
        RecyclerView rows = upload.findViewById(R.id.rv_new);
        List<MultiItemEntity> data = ((ProblemOfflineMedicalAdapter) rows.getAdapter()).getData();
        int header = 0;
        // Walks from row 0 to the header row whose type name is the photo's image classification;
        // with no such row get throws IndexOutOfBoundsException.
        while (!(data.get(header) instanceof ProblemMedicalItem && image.equals(((ProblemMedicalItem) data.get(header)).getTypeName()))) {
            header++;
        }
        int at = header;
        rows.scrollToPosition(at);
        // Returns null until the header's row is bound and its give-up button is visible, so
        // waitFor keeps trying; the holder is looked up on each call because rows are rebound as
        // the list scrolls.
        Callable<View> giveUp = () -> {
            RecyclerView.ViewHolder shown = rows.findViewHolderForAdapterPosition(at);
            return shown == null ? null : CardSession.visible(shown.itemView.findViewById(R.id.btn_give_up));
        };
        tap(CardSession.waitFor(giveUp));
        // The first give-up drops the photo; the second, confirmed with "确定", undoes it.
        tap(CardSession.waitFor(() -> button(screen, "退件"))); // drops the photo just taken
        tap(CardSession.waitFor(giveUp));
        tap(CardSession.waitFor(() -> button(screen, "确定"))); // 撤销退件

        tap(upload.findViewById(R.id.btn_upload));
        // With the photo gone the upload is refused with a toast and no submit is answered.
        CardSession.toast("请添加正确数量影像");
    }

    /** Takes a photo into the first photo cell of the case that the test picks, and gives that cell. */
    private PhotoVo photoInto(ProblemPhotoUploadActivity upload, Predicate<PhotoVo> picked) throws Exception {
        RecyclerView rows = upload.findViewById(R.id.rv_new);
        List<MultiItemEntity> data = ((ProblemOfflineMedicalAdapter) rows.getAdapter()).getData();
        int at = 0;
        // Stops at the first PhotoVo the predicate accepts; if none does, get throws
        // IndexOutOfBoundsException.
        while (!(data.get(at) instanceof PhotoVo && picked.test((PhotoVo) data.get(at)))) {
            at++;
        }
        int slot = at;
        PhotoVo cell = (PhotoVo) data.get(slot);
        rows.scrollToPosition(slot);
        // Gives the photo step an external directory and the storage permission.
        ShadowEnvironment.addExternalDir("external");
        shadowOf(session.app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        // The cell's view exists only once its holder is bound, so the holder is waited for after
        // the scroll.
        session.photo(upload, CardSession.waitFor(() -> rows.findViewHolderForAdapterPosition(slot)).itemView.findViewById(R.id.iv_photo));
        return cell;
    }

    /** From the home shortcut "理赔查询" (the insurer's claim page) to the case that the page links to. */
    private ProblemPhotoUploadActivity open() throws Exception {
        MainActivity main = session.insuranceTab();
        HomePageShortcutHandler.handleShortcut(main, EcardListHelper.getInstance().getDefaultCard(), null, "理赔查询");
        CommonWebActivity web = session.started(CommonWebActivity.class);
        WebView page = web.findViewById(R.id.web_view);
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page,
                ActivityUtils.LOCAL_LINK_SCHEME + "/offline_wtaj_detail?mcId=5001&caseNo=DC2025040001");
        ProblemPhotoUploadActivity upload = session.started(ProblemPhotoUploadActivity.class);
        session.answered("GET /facade/jbt-api/getMessage");
        RecyclerView rows = upload.findViewById(R.id.rv_new);
        // The rows come from the getMessage answer, so an empty adapter means the case has not
        // loaded yet.
        CardSession.waitFor(() -> rows.getAdapter().getItemCount() > 0);
        return upload;
    }
}
