package com.norvidor.zheb.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.base.user.Caches;
import com.galmenix.android.sdk.base.user.UserExtension;
import com.galmenix.android.sdk.base.utils.HHDateUtils;
import com.galmenix.android.sdk.module.SDKRoute;
import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.android.sdk.module.browser.HHBrowserAct;
import com.galmenix.android.sdk.module.call.LocalState;
import com.galmenix.android.sdk.module.card.CardParser;
import com.galmenix.android.sdk.module.card.entity.CardMessageInfo;
import com.galmenix.android.sdk.module.card.viewModel.ExpertDateVM;
import com.galmenix.android.sdk.module.card.viewModel.VideoCard;
import com.galmenix.android.sdk.module.member.MemberInfoAct;
import com.galmenix.android.sdk.module.member.data.HHMembersDC;
import com.galmenix.android.sdk.module.setting.SettingAct;
import com.galmenix.android.sdk.module.video.player.HHVideoAct;
import com.galmenix.android.sdk.video.multi.MultiVideoAct;
import com.google.gson.JsonObject;
import com.norvidor.zheb.activity.home.CommonWebActivity;
import com.norvidor.zheb.utils.ActivityUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import server.StandInServer;

/**
 * The video SDK on the stand-in: the family-doctor page hands the SDK's token to the web screen, which logs the SDK
 * in (HHDoctor.login) up to its native IM; the member screen adds a member that the SDK lists; the settings screen
 * builds its rows from the user and the remote configuration; a video card of the messages plays in the SDK's player
 * and an expert appointment card opens the call screen (MultiVideoAct) for its order.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoSdkTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
        Caches.release();
        LocalState.getInstance().release();
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
        ActivityUtils.clearAll();
        GlobalContext.INSTANCE.stopKoin();
    }

    /**
     * The page's enterRTCVideoRoom with an SDK account: the SDK logs in by that token and keeps the user the stand-in
     * answers; its IM login (Tencent IM, native: the host's) then fails, as on a device without it.
     */
    private CommonWebActivity loginFromThePage() throws Exception {
        String token = VideoSession.logIn(server);
        CommonWebActivity page = VideoSession.familyDoctorPage();
        JsonObject call = new JsonObject();
        call.addProperty("hhAccount", token);
        call.addProperty("consultId", "C20250101");
        call.addProperty("token", token);
        VideoSession.pageCalls(page, "enterRTCVideoRoom", call);
        try {
            VideoSession.waitFor(() -> Caches.checkLogin(app));
            fail("the IM's native library loaded");
        } catch (LinkageError noNativeIm) {
            assertTrue(String.valueOf(noNativeIm), String.valueOf(noNativeIm).contains("com.tencent.imsdk"));
        }
        assertEquals(token, Caches.getUserToken(app));
        return page;
    }

    @Test
    public void thePagesTokenLogsTheSdkInUpToItsNativeIm() throws Exception {
        loginFromThePage();
        UserExtension user = Caches.getUserInfo(app);
        assertEquals(1001L, user.uuid);
        assertEquals("13800138000", user.phoneNum);
        assertEquals("林晓明", user.name);
        assertTrue(server.log().contains("answered POST /user/userInfo"));
    }

    @Test
    public void aMemberAddedOnTheMemberScreenIsListedBySdk() throws Exception {
        CommonWebActivity page = loginFromThePage();
        SDKRoute.editMember(page, null);
        MemberInfoAct screen = VideoSession.started(MemberInfoAct.class);
        ((EditText) screen.findViewById(R.id.name_text)).setText("林小雨");
        screen.findViewById(R.id.hh_relation_layout).performClick();
        VideoSession.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "子女");
        screen.findViewById(R.id.sex_layout).performClick();
        VideoSession.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "女");
        screen.findViewById(R.id.birthday_layout).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2015, 5, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        VideoSession.waitFor(() -> true);

        ShadowToast.reset();
        screen.findViewById(R.id.save_btn).performClick();
        assertNull(ShadowToast.getTextOfLatestToast());
        VideoSession.answered(server, "POST /user/addMember");
        VideoSession.waitFor(screen::isFinishing); // saved: the screen closes

        HHMembersDC members = new HHMembersDC(app);
        boolean[] loaded = new boolean[1];
        members.getMembers((success, message) -> loaded[0] = success);
        VideoSession.waitFor(() -> loaded[0]);
        assertEquals(1, members.mData.memberList.size());
        HHUserPro member = members.mData.memberList.get(0);
        assertEquals("林小雨", member.name);
        assertEquals("女", member.sex);
        assertEquals("子女", member.relation);
        assertEquals("2015-06-01", HHDateUtils.formatDay(member.birthday));
        assertEquals(1001L, members.mData.user.uuid);
    }

    @Test
    public void settingsShowTheOrderRowsOnceTheConfigArrivesAndOpenTheOrderPage() throws Exception {
        loginFromThePage();
        SettingAct settings = Robolectric.buildActivity(SettingAct.class).setup().get();
        VideoSession.answered(server, "GET /sdkConfig/getConfig");
        RecyclerView rows = settings.findViewById(R.id.recycler);
        VideoSession.waitFor(() -> rows.getAdapter().getItemCount() == 7); // 我的订单 and 地址管理 come with the config
        rows.scrollToPosition(5);
        VideoSession.waitFor(() -> VideoSession.find(rows, "我的订单") != null);
        VideoSession.click(rows, "我的订单");
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(HHBrowserAct.class.getName(), browser.getComponent().getClassName());
        assertTrue(String.valueOf(browser.getExtras()), String.valueOf(browser.getExtras()).contains(Caches.getUserToken(app)));
    }

    @Test
    public void aVideoCardOfTheMessagesPlaysItsVideoOnceTheSurfaceIsThere() throws Exception {
        CommonWebActivity page = loginFromThePage();
        String url = "https://m.healthcard.example/videos/intro.mp4";
        // what the shadow player plays: a minute of video, ready at once; the screen starts its player on resume,
        // before it has a source (a device ignores that start, the shadow needs the source's info for it)
        DataSource source = DataSource.toDataSource(url);
        ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(60_000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.doSetDataSource(source));
        CardMessageInfo message = new CardMessageInfo();
        message.command = "videoAdv";
        message.content = "{\"content\":\"" + url + "\",\"title\":\"问诊须知\"}";
        VideoCard card = (VideoCard) CardParser.CardFactory.create(page, message);
        card.mOnClick.onClick(null);
        HHVideoAct player = VideoSession.started(HHVideoAct.class);
        View connecting = player.findViewById(R.id.connect);
        assertEquals(View.VISIBLE, connecting.getVisibility());

        // the system hands the texture view its surface once the view is drawn
        TextureView texture = texture(player.findViewById(R.id.video));
        texture.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 320, 240);
        VideoSession.waitFor(() -> connecting.getVisibility() == View.GONE);
    }

    @Test
    public void anExpertAppointmentCardOpensTheCallScreenThatWaitsForTheExpert() throws Exception {
        CommonWebActivity page = loginFromThePage();
        CardMessageInfo message = new CardMessageInfo();
        message.command = "appointmentExpertSuccess";
        message.content = "{\"orderId\":\"20250101\",\"time\":1767225600000,\"doctor\":{\"name\":\"专家\"}}";
        ExpertDateVM card = (ExpertDateVM) CardParser.CardFactory.create(page, message);
        card.waitExpert(page);
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(MultiVideoAct.class.getName(), call.getComponent().getClassName());
        assertEquals("20250101", String.valueOf(call.getBundleExtra("hh_video_data").get("hh.video.order")));
        MultiVideoAct screen = Robolectric.buildActivity(MultiVideoAct.class, call).setup().get();
        VideoSession.waitFor(() -> true);
        // the expert calls in through the IM (native, the host's): the screen holds the call and waits
        assertFalse(screen.isFinishing());
        assertTrue(LocalState.getInstance().isCall());
    }

    private static TextureView texture(View view) {
        if (view instanceof TextureView) {
            return (TextureView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextureView found = texture(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
