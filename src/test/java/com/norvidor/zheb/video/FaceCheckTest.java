/*
 * Walks the face check reached from a card's account screen against a StandInServer started for
 * each test. faceCheckFromTheCardScreen logs in, edits the seeded card 5001 so it needs a face
 * check, installs it as the only card in EcardListHelper, opens MyEcardMsgActivity and clicks its
 * face-check row to reach FaceCheckMainActivity. The tests then start gathering, follow the
 * agreement link, or set a face image on FaceCheckHelper and switch the screen to its verify
 * fragment through a fragment result. The server's stored records and the screen's texts are then
 * checked.
 */
package com.norvidor.zheb.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belvodor.lib.facecheck.R;
import com.belvodor.lib.facecheck.ui.activities.FaceCheckMainActivity;
import com.belvodor.lib.facecheck.ui.activities.WebActivity;
import com.belvodor.lib.facecheck.ui.fragments.CollectVerifyFragment;
import com.belvodor.lib.facecheck.ui.fragments.RealTimeFaceRecognitionFragment;
import com.belvodor.lib.facecheck.utils.FaceCheckHelper;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.protocal.model.MCard;
import com.norvidor.zheb.activity.ecard.MyEcardMsgActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

import server.StandInServer;
import server.Store;

/**
 * The face check from the card's account screen: the card check asks for it, the face SDK's licence fails (no face
 * engine here) and the capture screen opens behind it, still initialising; a capture handed to the check screen (the test
 * begins behind the licence) is sent to the stand-in, which has no face engine and refuses it.
 */
@RunWith(RobolectricTestRunner.class)
public class FaceCheckTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
    }

    @After
    public void stop() throws Exception {
        // FaceCheckHelper.INSTANCE outlives a test, so the face image one test sets is cleared
        // before the next test runs.
        FaceCheckHelper.INSTANCE.setIdFaceBitmapBase64(null);
        com.norvidor.zheb.account.StandInSession.tearDown(server);
    }

    /** The card's account screen as the insurance page opens it, for a card insured by identity card. */
    private FaceCheckMainActivity faceCheckFromTheCardScreen() throws Exception {
        VideoSession.logIn(server);
        JsonObject card = server.store().find("cards", "mcId", "5001");
        card.addProperty("idType", 1);
        // The PIN is copied from the card's own IDNum, so the identity number later sent with the
        // face check matches the card.
        card.addProperty("PIN", Store.text(card, "IDNum"));
        card.addProperty("need_face_check", true);
        // The singleton list is wrapped in an ArrayList to make it mutable. The date pattern lets
        // Gson parse date fields written in that form into MCard.
        EcardListHelper.getInstance().setEcardList(new ArrayList<>(Collections.singletonList(
                new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create().fromJson(Store.out(card), MCard.class))));
        Intent intent = new Intent(app, MyEcardMsgActivity.class)
                .putExtra("ecard_no", Store.text(card, "mcNO")).putExtra("title", "账户设置");
        MyEcardMsgActivity account = Robolectric.buildActivity(MyEcardMsgActivity.class, intent).setup().get();
        VideoSession.answered(server, "GET /facade/jbt-api/cards/{card_no}/check");
        account.findViewById(com.norvidor.zheb.R.id.view_face_check).performClick();
        // Clicking view_face_check leads to FaceCheckMainActivity, which VideoSession.started
        // hands back as the screen under test.
        return VideoSession.started(FaceCheckMainActivity.class);
    }

    private static Fragment shown(FaceCheckMainActivity screen) {
        // The fragment in the fcv_main container tells which step of the check the screen is
        // showing.
        return screen.getSupportFragmentManager().findFragmentById(R.id.fcv_main);
    }

    @Test
    public void theLicenceFailsAndTheCaptureScreenOpensBehindIt() throws Exception {
        // The camera permission and all-files access are granted first, and the agreement box is
        // ticked before the start button, so the gather path gets past these checks.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        VideoSession.allowAllFilesAccess();
        FaceCheckMainActivity screen = faceCheckFromTheCardScreen();
        ((CheckBox) screen.findViewById(R.id.cb_read_agree)).setChecked(true);
        screen.findViewById(R.id.btn_start_gather).performClick();
        VideoSession.waitFor(() -> true);
        assertTrue(shown(screen) instanceof RealTimeFaceRecognitionFragment);
        // The latest toast is the one the capture fragment shows while its engine initialises.
        assertEquals("正在初始化...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theAgreementLinkOpensTheAgreementPage() throws Exception {
        FaceCheckMainActivity screen = faceCheckFromTheCardScreen();
        screen.findViewById(R.id.tv_face_agreement).performClick();
        WebActivity page = VideoSession.started(WebActivity.class);
        // The first WebView under f_root is taken, and its last loaded URL must be the face
        // agreement page.
        WebView web = VideoSession.first(page.findViewById(R.id.f_root), WebView.class);
        assertEquals("https://m.health-portal.example/views/xieyi/xy-smrz.jsp", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aCapturedFaceIsSentToTheStandInWhichCannotCompareIt() throws Exception {
        FaceCheckMainActivity screen = faceCheckFromTheCardScreen();
        // what the capture screen does with the best image it found
        FaceCheckHelper.INSTANCE.setIdFaceBitmapBase64("/9j/4AAQSkZJRgABAQAAAQABAAD/2wBDAP8=");
        // A fragment result under request_switch_fragment, naming fragment_collect_verify, makes
        // the screen swap in CollectVerifyFragment, as the capture step would.
        Bundle next = new Bundle();
        next.putString("fragment_name", "fragment_collect_verify");
        screen.getSupportFragmentManager().setFragmentResult("request_switch_fragment", next);
        VideoSession.waitFor(() -> shown(screen) instanceof CollectVerifyFragment);
        // The verify fragment posts the capture to /user/faceCheck; the server keeps each request
        // in its face_checks list.
        VideoSession.answered(server, "POST /user/faceCheck");

        // The first stored check must carry the card holder's name and identity number taken from
        // the edited card.
        JsonObject check = server.store().list("face_checks").get(0);
        assertEquals("林晓明", Store.text(check, "userName"));
        assertEquals("110101198605120018", Store.text(check, "identityNo"));
        // The lambda yields null until the title shows the failure text and then the view itself,
        // which is what waitFor hands back as title.
        TextView title = VideoSession.waitFor(() -> {
            TextView view = screen.findViewById(R.id.tv_title);
            return "认证失败".contentEquals(view.getText()) ? view : null;
        });
        // The refusal message from the server appears in the user-name field, below the failure
        // title.
        assertTrue(String.valueOf(((TextView) screen.findViewById(R.id.tv_user_name)).getText())
                .contains("人脸比对服务不可用"));
        assertEquals("认证失败", title.getText().toString());
    }
}
