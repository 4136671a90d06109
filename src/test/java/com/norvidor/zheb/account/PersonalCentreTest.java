/*
 * Runs personal-centre flows in Robolectric against a StandInServer started before each test, with
 * the user logged in through StandInSession. Each test taps its way from the main screen, or from
 * a function key, into a screen. It waits for that screen to start and for the named request to be
 * answered, then checks the screen, the latest toast or dialog, the server's store and the app's
 * cached user. Records that only the insurer's system makes, points and health value, are put into
 * the store before the screens load.
 */
package com.norvidor.zheb.account;

import static com.norvidor.zheb.account.StandInSession.PHONE;
import static com.norvidor.zheb.account.StandInSession.answered;
import static com.norvidor.zheb.account.StandInSession.click;
import static com.norvidor.zheb.account.StandInSession.shows;
import static com.norvidor.zheb.account.StandInSession.started;
import static com.norvidor.zheb.account.StandInSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norvidor.base_utils.data.ZhebFunctionKeyValue;
import com.norvidor.base_utils.utils.UserStateHelper;
import com.norvidor.protocal.model.User;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.MainActivity;
import com.norvidor.zheb.activity.personal.FamilyHealthBasicInfoActivity;
import com.norvidor.zheb.activity.personal.FeedbackActivity;
import com.norvidor.zheb.activity.personal.ModifyNickNameActivity;
import com.norvidor.zheb.activity.personal.MyBeanActivity;
import com.norvidor.zheb.activity.personal.MyHealthBeanHomeActivity;
import com.norvidor.zheb.activity.personal.MyMemberShipAutoSizeActivity;
import com.norvidor.zheb.activity.personal.MyWealthDetailAutoSizeActivity;
import com.norvidor.zheb.activity.personal.MyFeedBackListActivity;
import com.norvidor.zheb.utils.ActivityUtils;

import java.time.Duration;
import java.time.LocalDate;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;
import server.Store;

/** Personal-centre jobs on the stand-in: the user's details and head picture, points, 签到, the grade, and the feedback. */
@RunWith(RobolectricTestRunner.class)
public class PersonalCentreTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(); // the login starts the album's double-tap guard anew
    }

    @After
    public void stop() throws Exception {
        // Only Koin and the server are stopped here; the next test's login runs StandInSession's
        // process reset for its new application.
        GlobalContext.INSTANCE.stopKoin();
        server.shutdown();
    }

    @Test
    public void theNicknameIsChangedFromTheUsersDetails() throws Exception {
        StandInSession.logIn(server, PHONE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tabview_five).performClick();
        main.findViewById(R.id.iv_user_avatar).performClick();
        FamilyHealthBasicInfoActivity details = started(FamilyHealthBasicInfoActivity.class);
        answered(server, "JbuGetUserInfo");
        // 林晓明 is the name the seed holds for this phone's user, shown once the user-info request
        // is answered.
        assertEquals("林晓明", ((TextView) details.findViewById(R.id.tv_name_values)).getText().toString());

        details.findViewById(R.id.layout_nickname).performClick();
        ModifyNickNameActivity nickname = started(ModifyNickNameActivity.class);
        ((TextView) nickname.findViewById(R.id.modidy_name)).setText("");
        click(nickname.getWindow().getDecorView(), "确定");
        assertEquals("请输入昵称", String.valueOf(ShadowToast.getTextOfLatestToast()));
        ((TextView) nickname.findViewById(R.id.modidy_name)).setText("晓明");
        click(nickname.getWindow().getDecorView(), "确定");
        answered(server, "JbuModifyUser");
        assertEquals("修改成功", String.valueOf(ShadowToast.getTextOfLatestToast()));
        // The new name reaches both the server's user record and the app's cached user.
        assertEquals("晓明", server.store().find("users", "mobile_no", PHONE).get("nick_name").getAsString());
        assertEquals("晓明", UserStateHelper.getInstance().getUser().getNick_name());
    }

    @Test
    public void aPhotoFromTheAlbumBecomesTheHeadPicture() throws Exception {
        StandInSession.logIn(server, PHONE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tabview_five).performClick();
        main.findViewById(R.id.iv_user_avatar).performClick();
        FamilyHealthBasicInfoActivity details = started(FamilyHealthBasicInfoActivity.class);
        // The user has given the app access to the phone's files, which the album asks for.
        StandInSession.allowAllFilesAccess();
        // Opens the chooser whose album button is tapped below.
        details.findViewById(R.id.layout_avatar).performClick();
        // The album library takes a tap within 600 ms of the phone's start for a double tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        details.getWindow().getDecorView().findViewById(R.id.btn_album).performClick();
        // Waits for the album to be started for a result with request code 188; that same intent
        // is handed back below, so the result reaches the request the screen made.
        Intent album = waitFor(() -> {
            ShadowActivity.IntentForResult next = shadowOf(details).getNextStartedActivityForResult();
            return next != null && next.requestCode == 188 ? next.intent : null;
        });

        // The album hands back the photo that the user picked.
        shadowOf(details).receiveResult(album, Activity.RESULT_OK, StandInSession.albumResult("head"));
        // The photo ends up in the store's files, and its address becomes the user's head_thumb;
        // both are checked below, on the server and in the cached user.
        answered(server, "JbuModifyUser");
        String url = server.store().find("users", "mobile_no", PHONE).get("head_thumb").getAsString();
        // Exactly one file was stored, and its url is the one the user record now holds.
        assertEquals(1, server.store().list("files").size());
        assertEquals(server.store().list("files").get(0).get("url").getAsString(), url);
        assertEquals(url, UserStateHelper.getInstance().getUser().getHead_thumb());
    }

    @Test
    public void thePointsShowTheirTotalAndRecords() throws Exception {
        User user = StandInSession.logIn(server, PHONE);
        // Points come from the insurer's system (its rules for sign-ins, tasks, purchases).
        for (String[] earned : new String[][] {{"每日签到", "5"}, {"完善健康档案", "20"}}) {
            JsonObject record = new JsonObject();
            record.addProperty("wealth_type", 3);
            record.addProperty("title", earned[0]);
            record.addProperty("wealth", Double.parseDouble(earned[1]));
            record.addProperty("created_at", Store.now());
            server.store().add("wealth", record, "id", String.valueOf(user.getUser_id()));
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tabview_five).performClick();
        main.findViewById(R.id.layout_integeral).performClick();
        MyHealthBeanHomeActivity points = started(MyHealthBeanHomeActivity.class);
        // No answered call here: the wait ends when the second record's title is shown, which
        // means the records have arrived.
        waitFor(() -> shows(points.getWindow().getDecorView(), "完善健康档案"));
        assertTrue(shows(points.getWindow().getDecorView(), "每日签到"));
        // The balance is the sum of the two records: 5 + 20 = 25.
        assertEquals("25", ((TextView) points.findViewById(R.id.health_bean_current)).getText().toString());
    }

    @Test
    public void signingInFromMineShowsTheStreakAndBalanceOnceADay() throws Exception {
        StandInSession.logIn(server, PHONE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tabview_five).performClick();
        main.findViewById(R.id.tv_sign_in).performClick();
        MyBeanActivity bean = started(MyBeanActivity.class);
        // The task list must be answered before the sign-in button is tapped.
        answered(server, "GET /facade/jbt-api/QueryIntegralTaskList");
        // A quick second tap sends a second sign-in before the first one's answer: the server refuses it.
        bean.findViewById(R.id.btn_sign).performClick();
        bean.findViewById(R.id.btn_sign).performClick();
        // answered counts replies per request, so this call waits for the task list's second
        // reply.
        answered(server, "GET /facade/jbt-api/QueryIntegralTaskList");
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("重复签到"));
        // The button's own text has no spaces around the count; another view on the screen shows
        // the count with spaces.
        assertEquals("已经连续签到1天", ((TextView) bean.findViewById(R.id.btn_sign)).getText().toString());
        assertTrue(shows(bean.getWindow().getDecorView(), "已经连续签到 1 天"));
        // the seed's sign-in prize, 5 points, is the balance
        assertEquals("5", ((TextView) bean.findViewById(R.id.tv_my_bean_count)).getText().toString());
        // signed in, a tap on the button tells it in a dialog
        bean.findViewById(R.id.btn_sign).performClick();
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "签到成功"));
    }

    @Test
    public void theMembershipScreenShowsTheGradeOfTheHealthValue() throws Exception {
        User user = StandInSession.logIn(server, PHONE);
        // The health value (wealth type 1) comes from the insurer's system.
        JsonObject record = new JsonObject();
        record.addProperty("wealth_type", 1);
        record.addProperty("title", "完善健康档案");
        record.addProperty("wealth", 600);
        record.addProperty("created_at", Store.now());
        server.store().add("wealth", record, "id", String.valueOf(user.getUser_id()));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tabview_five).performClick();
        // A grade answered for the first time opens the membership screen by itself.
        MyMemberShipAutoSizeActivity member = started(MyMemberShipAutoSizeActivity.class);
        // The validity date is today plus 365 days, in LocalDate's yyyy-MM-dd form.
        waitFor(() -> shows(member.getWindow().getDecorView(), "等级有效期至" + LocalDate.now().plusDays(365)));
        // With a health value of 600, the screen asks for 1900 more to reach the next grade.
        assertTrue(shows(member.getWindow().getDecorView(), "再获得1900健康值升级为黄金会员"));
        // the medal's picture, once loaded, keeps the medal's size: its period and the notice's 知道了 lie within their windows
        ImageView medal = member.findViewById(R.id.iv_membership_medal);
        // The grade notice is the latest dialog, and its medal is looked up inside the dialog, not
        // inside the screen.
        Dialog notice = ShadowDialog.getLatestDialog();
        waitFor(() -> medal.getDrawable() != null && ((ImageView) notice.findViewById(R.id.iv_membership_medal)).getDrawable() != null);
        // Running what is due after both pictures are set lets the layout take their sizes before
        // any position is measured.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(inWindow(member.findViewById(R.id.tv_membership_period)));
        assertTrue(inWindow(notice.findViewById(R.id.tv_submit)));
        // The main screen behind the membership screen shows the grade's name as well.
        assertEquals("高级会员", ((TextView) main.findViewById(R.id.tv_vip_level)).getText().toString());
        member.findViewById(R.id.tv_health_value_detail).performClick();
        MyWealthDetailAutoSizeActivity details = started(MyWealthDetailAutoSizeActivity.class);
        waitFor(() -> shows(details.getWindow().getDecorView(), "完善健康档案"));
    }

    /** True when the view is laid out and lies wholly within its window's height. */
    private static boolean inWindow(View view) {
        // getLocationInWindow puts the view's top in at[1]. The view fits when top plus height is
        // at most the root's height: for example, 1700 + 100 = 1800 fits within 1920. A height of
        // 0 means the view is not laid out and counts as not fitting, and left and right are not
        // checked.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return view.getHeight() > 0 && at[1] + view.getHeight() <= view.getRootView().getHeight();
    }

    @Test
    public void feedbackIsSentAndListed() throws Exception {
        StandInSession.logIn(server, PHONE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Opens the feedback screen through ActivityUtils by the function name of YJFK.
        ActivityUtils.goToActivity(ZhebFunctionKeyValue.YJFK.getFunctionName(), main);
        FeedbackActivity feedback = started(FeedbackActivity.class);
        ((TextView) feedback.findViewById(R.id.content)).setText("太短");
        feedback.findViewById(R.id.submit).performClick();
        assertEquals("请至少输入5个汉字", String.valueOf(ShadowToast.getTextOfLatestToast()));
        ((TextView) feedback.findViewById(R.id.content)).setText("预约挂号的页面希望能按科室筛选");
        feedback.findViewById(R.id.submit).performClick();
        answered(server, "JbuAddFeedBack");
        assertEquals("感谢您的反馈！", String.valueOf(ShadowToast.getTextOfLatestToast()));
        // After a successful send, the screen closes itself.
        assertTrue(feedback.isFinishing());

        // A second feedback screen is built directly, since the first is finishing; its 我的建议 link
        // opens the list of sent feedback.
        FeedbackActivity again = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        click(again.getWindow().getDecorView(), "我的建议");
        MyFeedBackListActivity list = started(MyFeedBackListActivity.class);
        answered(server, "JbuGetFeedBackList");
        // The list shows the text just sent, read back from the server.
        waitFor(() -> shows(list.getWindow().getDecorView(), "预约挂号的页面希望能按科室筛选"));
    }
}
