package com.norvidor.zheb.activity.ecard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;

import androidx.recyclerview.widget.RecyclerView;

import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.MainActivity;
import com.norvidor.zheb.activity.home.PhotoClaimHintWebActivity;
import com.norvidor.zheb.databinding.ActivityProblemCaseDetailBinding;
import com.norvidor.zheb.databinding.ActivityProblemCaseListBinding;
import com.norvidor.zheb.newarch.mvp.ui.activity.PhotoClaimActivity;
import com.norvidor.zheb.newarch.mvvm.ui.problemcases.ProblemCaseListActivity;
import com.norvidor.zheb.newarch.mvvm.ui.problemdetail.ProblemCaseDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;

/** The claim jobs from the photo claim entry of the "my insurance" tab, on the stand-in's cases. */
@RunWith(RobolectricTestRunner.class)
public class ClaimJobsTest {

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
    public void opensTheProblemCasesOfTheCardAndACaseDetail() throws Exception {
        MainActivity main = session.insuranceTab();
        (main.findViewById(R.id.layout_pzlp).getVisibility() == View.VISIBLE
                ? main.findViewById(R.id.btn_pzlp) : main.findViewById(R.id.layout_pzlp_old)).performClick();
        HomePhotographClaimsActivity claims = session.started(HomePhotographClaimsActivity.class);
        session.answered("EbGetUserErrorCaseCardList");
        CardSession.waitFor(() -> claims.findViewById(R.id.iv_error_case_red).getVisibility() == View.VISIBLE);

        claims.findViewById(R.id.home_problem_record).performClick();
        ProblemCaseListActivity list = session.started(ProblemCaseListActivity.class);
        session.answered("GET /facade/jbt-api/new/case_image_error_info");
        RecyclerView cases = DataBindingUtil.<ActivityProblemCaseListBinding>getBinding(
                ((ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0)).rvProblemCases;
        CardSession.waitFor(() -> cases.getChildCount() > 0 ? cases : null);
        CardSession.shown(cases, "DC2025040001");

        cases.getChildAt(0).performClick();
        ProblemCaseDetailActivity detail = session.started(ProblemCaseDetailActivity.class);
        session.answered("GET /facade/jbt-api/new/case_image_error_detail");
        ActivityProblemCaseDetailBinding shown = DataBindingUtil.getBinding(
                ((ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0));
        CardSession.waitFor(() -> shown.getDetailviewmodel().getProblemCaseEntity().get());
        assertEquals("DC2025040001", shown.getDetailviewmodel().getProblemCaseEntity().get().getDivisionalCaseNo());
        assertFalse(shown.getInfoadapter().getData().isEmpty());
    }

    @Test
    public void opensThePhotoClaimFormPastItsHintPageWithTheHoldersData() throws Exception {
        MainActivity main = session.insuranceTab();
        (main.findViewById(R.id.layout_pzlp).getVisibility() == View.VISIBLE
                ? main.findViewById(R.id.btn_pzlp) : main.findViewById(R.id.layout_pzlp_old)).performClick();
        session.started(HomePhotographClaimsActivity.class).findViewById(R.id.home_photograph_uploading).performClick();
        PhotoClaimHintWebActivity hint = session.started(PhotoClaimHintWebActivity.class);
        WebView page = hint.findViewById(R.id.web_view);
        // the hint page's own "continue" link (its web content is the insurer's, not here)
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "appscheme://health.example/finish");

        PhotoClaimActivity claim = session.started(PhotoClaimActivity.class);
        CardSession.waitFor(() -> CardSession.find(claim.getWindow().getDecorView(), "林晓明"));
        session.answered("GET /facade/jbt-api/card_ext/{card_no}");
    }
}
