package com.norvidor.zheb.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Looper;
import android.view.TextureView;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.base.user.Caches;
import com.galmenix.android.sdk.base.user.UserExtension;
import com.galmenix.android.sdk.base.utils.HHDateUtils;
import com.galmenix.android.sdk.base.utils.Maps;
import com.galmenix.android.sdk.module.SDKRoute;
import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.android.sdk.module.browser.HHBrowserAct;
import com.galmenix.android.sdk.module.call.LocalState;
import com.galmenix.android.sdk.module.card.CardParser;
import com.galmenix.android.sdk.module.card.entity.CardMessageInfo;
import com.galmenix.android.sdk.module.card.viewModel.ExpertDateVM;
import com.galmenix.android.sdk.module.card.viewModel.VideoCard;
import com.galmenix.android.sdk.module.card.widget.CardDrugView;
import com.galmenix.android.sdk.module.drug.UpdateCountAct;
import com.galmenix.android.sdk.module.drug.rx.RealUserAct;
import com.galmenix.android.sdk.module.member.MemberInfoAct;
import com.galmenix.android.sdk.module.member.data.HHMembersDC;
import com.galmenix.android.sdk.module.member.data.HHUpdateController;
import com.galmenix.android.sdk.module.setting.SettingAct;
import com.galmenix.android.sdk.module.video.player.HHVideoAct;
import com.galmenix.android.sdk.ring.Ring;
import com.galmenix.android.sdk.tim.NewMessage;
import com.galmenix.android.sdk.video.multi.MultiVideoAct;
import com.galmenix.android.sdk.video.receiver.HHAvChatReceiver;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.norvidor.libraryrtc.data.entity.RtcUserEntity;
import com.norvidor.zheb.activity.home.CommonWebActivity;
import com.norvidor.zheb.activity.home.WebActivity;
import com.tencent.trtc.TRTCCloud;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

import server.StandInServer;
import server.Store;

/**
 * The video SDK on the stand-in: the family-doctor page hands the SDK's token to the web screen, which logs the SDK
 * in (HHDoctor.login) up to its native IM; the member screen adds a member that the SDK lists; the settings screen
 * builds its rows from the user and the remote configuration; a video card of the messages plays in the SDK's player
 * and an expert appointment card opens the call screen (MultiVideoAct) for its order; the doctor's call back by IM,
 * after the user's call, rings there with 拒绝 and 接听 (接听 accepts the order, 拒绝 closes the consultation); a
 * prescription's drug cards open the count screen (UpdateCountAct) and the real-name screen (RealUserAct); the ring
 * follows the ringer mode.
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
        com.norvidor.zheb.account.StandInSession.tearDown(server);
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

    /** The member screen's 性别 女 and 生日 2015-06-01, then 保存: no message, the stand-in adds the member. */
    private void saveTheMemberAsAGirlBornOnTheFirstOfJune2015(MemberInfoAct screen) throws Exception {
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
        saveTheMemberAsAGirlBornOnTheFirstOfJune2015(screen);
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
    public void anAccountUserAddsAMemberWithoutTheHiddenRelationRow() throws Exception {
        CommonWebActivity page = loginFromThePage();
        SDKRoute.editMember(page, null);
        MemberInfoAct screen = VideoSession.started(MemberInfoAct.class);
        assertEquals(View.GONE, screen.findViewById(R.id.hh_relation_layout).getVisibility());
        ((EditText) screen.findViewById(R.id.name_text)).setText("林小雨");
        saveTheMemberAsAGirlBornOnTheFirstOfJune2015(screen);
        VideoSession.waitFor(screen::isFinishing);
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
        TextureView texture = VideoSession.first(player.findViewById(R.id.video), TextureView.class);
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

    /**
     * The page's consultation call (WebActivity.startHhCall, which the page's enterRTCVideoRoom reaches once the SDK's
     * IM has logged in: its native library keeps that from happening here, so the test makes the call): the stand-in
     * makes the order of its doctor, who calls the user back by IM; the message that the IM hands over opens the call
     * screen.
     */
    private MultiVideoAct theDoctorCallsBack(CommonWebActivity page) throws Exception {
        for (Class<?> single : new Class<?>[]{NewMessage.class, HHAvChatReceiver.class}) { // a new process has none
            Field instance = single.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Method startHhCall = WebActivity.class.getDeclaredMethod("startHhCall", RtcUserEntity.class);
        startHhCall.setAccessible(true);
        String token = Caches.getUserToken(app);
        startHhCall.invoke(page, new Gson().fromJson("{\"hhAccount\":\"" + token + "\",\"consultId\":\"C20250101\","
                + "\"token\":\"" + token + "\"}", RtcUserEntity.class));
        VideoSession.answered(server, "POST /call/create");
        String orderId = Store.text(server.store().list("hh_orders").get(0), "orderId");
        NewMessage.getInstance(app).onNewMessage(("{\"command\":\"call\",\"orderId\":\"" + orderId
                + "\",\"uuid\":90001}").getBytes(StandardCharsets.UTF_8));
        return VideoSession.started(MultiVideoAct.class);
    }

    /** TRTC's engine, which the call screen's ring plays through, can't start without its native library here. */
    @Implements(TRTCCloud.class)
    public static class NoNativeTrtc {
        @Implementation
        protected static TRTCCloud sharedInstance(Context context) {
            return null; // the ring's own catch then goes on without its tone
        }
    }

    @Test
    @Config(shadows = NoNativeTrtc.class)
    public void theDoctorsCallShowsItsButtonsAtAFingersSizeAndAnsweringAcceptsTheOrder() throws Exception {
        MultiVideoAct screen = theDoctorCallsBack(loginFromThePage());
        float finger = 48 * screen.getResources().getDisplayMetrics().density;
        View refuse = VideoSession.find(screen.getWindow().getDecorView(), "拒绝");
        View accept = VideoSession.find(screen.getWindow().getDecorView(), "接听");
        for (View button : new View[]{refuse, accept}) {
            assertTrue(button.getWidth() + "x" + button.getHeight(),
                    button.getWidth() >= finger && button.getHeight() >= finger);
        }
        int[] left = new int[2];
        int[] right = new int[2];
        refuse.getLocationOnScreen(left);
        accept.getLocationOnScreen(right);
        assertEquals(left[1], right[1]); // side by side
        assertTrue(left[0] + refuse.getWidth() <= right[0]);

        VideoSession.click(screen.getWindow().getDecorView(), "接听");
        VideoSession.answered(server, "POST /order/updateOrderStatus");
        assertEquals("accept", Store.text(server.store().list("hh_orders").get(0), "status"));
    }

    @Test
    @Config(shadows = NoNativeTrtc.class)
    public void refusingTheDoctorsCallClosesTheConsultation() throws Exception {
        CommonWebActivity page = loginFromThePage();
        JsonObject consultation = new JsonObject(); // the hospital's consultation that the page opened
        consultation.addProperty("consult_id", "C20250101");
        server.store().list("consultation_orders").add(consultation);
        MultiVideoAct screen = theDoctorCallsBack(page);
        VideoSession.click(screen.getWindow().getDecorView(), "拒绝");
        VideoSession.answered(server, "PUT /facade/hcp-api/consultation_orders/{id}/user_close");
        assertEquals("user_close", Store.text(consultation, "state"));
        assertTrue(screen.isFinishing());
    }

    /**
     * An eleme drug card of a prescription for two packs: after the authorisation the count screen sends the count
     * (kept with the order at the stand-in) and opens the shop for the order card it answers.
     */
    @Test
    public void aDrugCardForSeveralPacksConfirmsTheCountAndOpensTheShop() throws Exception {
        CommonWebActivity page = loginFromThePage();
        CardMessageInfo message = new CardMessageInfo();
        message.id = 7;
        message.command = "buyDrugInformation";
        message.content = "{\"name\":\"阿莫西林\",\"drugOrderId\":\"D20250101\",\"drugCount\":2,\"source\":\"eleme\"}";
        CardDrugView view = new CardDrugView(page, null);
        view.bind(CardParser.CardFactory.create(page, message));
        view.findViewById(R.id.main_content).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        UpdateCountAct screen = VideoSession.started(UpdateCountAct.class);
        screen.findViewById(R.id.add_btn).performClick();
        VideoSession.answered(server, "POST /drug/order/updateDrugCount");
        assertEquals(2, server.store().find("hh_drug_orders", "drugOrderId", "D20250101").get("drugCount").getAsInt());
        Intent shop = VideoSession.waitFor(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(HHBrowserAct.class.getName(), shop.getComponent().getClassName());
        assertTrue(String.valueOf(shop.getExtras()), String.valueOf(shop.getExtras()).contains("D20250101"));
    }

    /**
     * A failed prescription card of a member without a real name: its hint looks the patient up at the stand-in
     * (the member), opens the real-name screen for them, and the identity number entered there verifies them.
     */
    @Test
    public void aPrescriptionCardOfAnUnverifiedMemberTakesTheirRealName() throws Exception {
        CommonWebActivity page = loginFromThePage();
        boolean[] added = new boolean[1];
        new HHUpdateController(app).addMember(Maps.of("name", "林小雨", "relation", "子女", "sex", "女",
                "birthday", "2015-06-01"), (success, error) -> added[0] = success);
        VideoSession.waitFor(() -> added[0]);
        JsonObject member = server.store().find("hh_members", "name", "林小雨");
        CardMessageInfo message = new CardMessageInfo();
        message.id = 8;
        message.isSuccess = -1;
        message.patientUuid = member.get("uuid").getAsLong();
        message.command = "buyDrugInformation";
        message.content = "{\"name\":\"头孢克肟\",\"drugOrderId\":\"D20250102\",\"systemTips\":\"处方药需实名购买\","
                + "\"isAuth\":false,\"medicationList\":[{\"name\":\"头孢克肟颗粒\",\"rx\":true,\"count\":1}]}";
        CardDrugView view = new CardDrugView(page, null);
        view.bind(CardParser.CardFactory.create(page, message));
        view.findViewById(R.id.system_tips).performClick();
        RealUserAct screen = VideoSession.started(RealUserAct.class);
        ((EditText) screen.findViewById(R.id.et_hh_card_no)).setText("110101201506010029");
        screen.findViewById(R.id.submit_btn).performClick();
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // the SDK's dialog reads its Chinese words, not its strings' names ("Real name no change")
        assertEquals("实名信息提交后不可修改，请确认填写无误",
                String.valueOf(((android.widget.TextView) confirm.findViewById(android.R.id.message)).getText()));
        assertEquals("返回修改", String.valueOf(confirm.getButton(DialogInterface.BUTTON_NEGATIVE).getText()));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        VideoSession.answered(server, "POST /user/saveIdCard");
        VideoSession.waitFor(screen::isFinishing);
        assertTrue(member.get("auth").getAsBoolean());
        assertEquals("林小雨", Store.text(member, "realName"));
        assertEquals("110101201506010029", Store.text(member, "cardInfo"));
    }

    /**
     * The SDK's ring: a hang-up tone held back while the phone is silent plays once the system reports the ringer
     * back to normal (RINGER_MODE_CHANGED, to the receiver that the ring registers when it plays).
     */
    @Test
    public void aToneHeldBackInSilentModePlaysWhenTheRingerComesBack() throws Exception {
        AudioManager audio = app.getSystemService(AudioManager.class);
        audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
        Field instance = Ring.class.getDeclaredField("sInstance"); // a new process has no ring yet
        instance.setAccessible(true);
        instance.set(null, null);
        Ring ring = Ring.instance(app);
        ring.play(Ring.RingerTypeEnum.PEER_BUSY);
        audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        app.sendBroadcast(new Intent(AudioManager.RINGER_MODE_CHANGED_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        Field pool = Ring.class.getDeclaredField("soundPool"); // the system's decoder reports the tone loaded
        pool.setAccessible(true);
        ShadowSoundPool sounds = shadowOf((SoundPool) pool.get(ring));
        sounds.notifyResourceLoaded(com.galmenix.android.sdk.lego.R.raw.hangup, true);
        assertTrue(sounds.wasResourcePlayed(com.galmenix.android.sdk.lego.R.raw.hangup));
        ring.stop();
    }

    /** The ring of a connecting call, which has no tone of its own here, loads no resource (id 0 would throw). */
    @Test
    public void aConnectingRingLoadsNoTone() throws Exception {
        app.getSystemService(AudioManager.class).setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        Field instance = Ring.class.getDeclaredField("sInstance"); // a new process has no ring yet
        instance.setAccessible(true);
        instance.set(null, null);
        Ring ring = Ring.instance(app);
        ring.play(Ring.RingerTypeEnum.CONNECTING);
        Field sound = Ring.class.getDeclaredField("soundId"); // 0: nothing loaded
        sound.setAccessible(true);
        assertEquals(0, sound.getInt(ring));
        ring.stop();
    }
}
