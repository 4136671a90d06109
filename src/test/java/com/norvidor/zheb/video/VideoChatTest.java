package com.norvidor.zheb.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.view.View;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.norvidor.libraryrtc.data.entity.UserInfo;
import com.norvidor.libraryrtc.data.net.RtcRetrofitManager;
import com.norvidor.libraryrtc.data.net.request.CreateRoomRequest;
import com.norvidor.libraryrtc.data.net.response.RoomResponse;
import com.norvidor.libraryrtc.mvp.ui.activity.VideoChatActivity;
import com.norvidor.libraryrtc.utils.AliRtcManager;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.home.CommonWebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

import server.StandInServer;

/**
 * The RTC video chat on the stand-in: the page hands a room to the web screen, which enters it and opens the call
 * screen on the room's channel (the media engine of this build carries no one); the page's exit closes the screen
 * through the local FINISH broadcast. A consultation's prescriptions, which the web screen polls during the call, show
 * on the call screen and open their purchase page.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoChatTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
    }

    @After
    public void stop() throws Exception {
        com.norvidor.zheb.account.StandInSession.tearDown(server);
    }

    /** The seed's person logged in, with the camera, microphone, files and overlays a call needs allowed: their RTC token. */
    private String logInAllowingCalls() throws Exception {
        String token = VideoSession.logIn(server);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        VideoSession.allowAllFilesAccess();
        ShadowSettings.setCanDrawOverlays(true);
        return token;
    }

    @Test
    public void thePagesRoomOpensTheCallScreenAndThePagesExitClosesIt() throws Exception {
        String token = logInAllowingCalls();
        // the hospital's side opens the room of the inquiry
        RoomResponse created = RtcRetrofitManager.getInstance().getApiService()
                .createRoom(new CreateRoomRequest("Q1", 1, new UserInfo("1986-05-12", "林晓明", "1001"))).blockingGet();
        String roomId = created.getData().getRoom_id();

        CommonWebActivity page = VideoSession.familyDoctorPage();
        JsonObject room = new JsonObject();
        room.addProperty("roomID", roomId);
        room.addProperty("rtcToken", token); // the page's session with the RTC server
        VideoSession.pageCalls(page, "enterRTCVideoRoom", room);
        VideoChatActivity chat = VideoSession.started(VideoChatActivity.class);
        assertEquals(1, server.store().find("rtc_rooms", "room_id", roomId).get("state").getAsInt());
        assertEquals(roomId, AliRtcManager.getInstance().getAuthInfo().getAli_channel_id());
        assertFalse(chat.isFinishing());

        VideoSession.pageCalls(page, "exitRTCVideoRoom", new JsonObject());
        VideoSession.waitFor(() -> true);
        assertTrue(chat.isFinishing());
    }

    @Test
    public void theHospitalsPrescriptionsShowOnTheCallAndOpenTheirPurchasePage() throws Exception {
        String token = logInAllowingCalls();
        RoomResponse created = RtcRetrofitManager.getInstance().getApiService()
                .createRoom(new CreateRoomRequest("Q2", 0, new UserInfo("1986-05-12", "林晓明", "1001"))).blockingGet();
        JsonObject prescription = new JsonObject(); // the hospital's prescription of the consultation
        prescription.addProperty("consult_id", "Q2");
        prescription.addProperty("patient_name", "林晓明");
        prescription.addProperty("prescribe_time", "1734230400000");
        prescription.addProperty("prescription_no", "RX1");
        prescription.addProperty("redirect_url", "https://m.health-portal.example/drugs?rx=RX1");
        server.store().list("prescriptions").add(prescription);

        CommonWebActivity page = VideoSession.familyDoctorPage();
        JsonObject room = new JsonObject();
        room.addProperty("roomID", created.getData().getRoom_id());
        room.addProperty("rtcToken", token);
        room.addProperty("consultId", "Q2");
        room.addProperty("token", token);
        VideoSession.pageCalls(page, "enterRTCVideoRoomLb", room);
        VideoSession.started(VideoChatActivity.class);
        View list = VideoSession.waitFor(() -> shadowOf(app).getLatestPopupWindow()).getContentView(); // polled from 10 s on
        VideoSession.waitFor(() -> VideoSession.find(list, "林晓明"));
        VideoSession.click(list, "购药");
        CommonWebActivity drugs = VideoSession.started(CommonWebActivity.class);
        String url = shadowOf((WebView) drugs.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://m.health-portal.example/drugs?rx=RX1"));
    }
}
