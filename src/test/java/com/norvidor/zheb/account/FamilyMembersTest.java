/*
 * Exercises the app's family features end to end under Robolectric, against a StandInServer
 * started fresh for each test and torn down after it. Each test logs in through StandInSession and
 * works the screens with clicks and finger touches. It waits on `answered` for the named server
 * call, then checks both the views and the rows kept in the server's store tables. The helpers
 * chain the navigation: myFamilies reaches the family list, addByHand and
 * upgradeFormOfAMemberKeptByHand build on it, and pickTheRelation completes the upgrade form.
 * postInCircle and post write rows straight into the store, standing for what earlier sessions on
 * other phones would have left.
 */
package com.norvidor.zheb.account;

import static com.norvidor.zheb.account.StandInSession.PHONE;
import static com.norvidor.zheb.account.StandInSession.answered;
import static com.norvidor.zheb.account.StandInSession.click;
import static com.norvidor.zheb.account.StandInSession.fingerOn;
import static com.norvidor.zheb.account.StandInSession.shows;
import static com.norvidor.zheb.account.StandInSession.started;
import static com.norvidor.zheb.account.StandInSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.norvidor.base_utils.customized.CustomFunctionNameHelper;
import com.norvidor.base_utils.data.ZhebFunctionKeyValue;
import com.norvidor.protocal.model.family.FamilyRole;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.GuideAddFamilyActivity;
import com.norvidor.zheb.activity.MainActivity;
import com.norvidor.zheb.activity.dialog.SetMeasureRemindDialog;
import com.norvidor.zheb.activity.ecard.HealthInfoDetailActivity;
import com.norvidor.zheb.activity.ecard.ShareToFamilyCircleActivity;
import com.norvidor.zheb.activity.family.AddFamilyAcceptInvitedActivity;
import com.norvidor.zheb.activity.family.AddFamilyHasAccountActivity;
import com.norvidor.zheb.activity.family.AddFamilyInputPhoneActivity;
import com.norvidor.zheb.activity.family.AddFamilySelectedListActivity;
import com.norvidor.zheb.activity.family.AddFamilySelectedMoreListActivity;
import com.norvidor.zheb.activity.family.FamilyCircleActivity;
import com.norvidor.zheb.activity.family.FamilyHaveAccountActivity;
import com.norvidor.zheb.activity.family.FamilyMsgDetailActivity;
import com.norvidor.zheb.activity.family.FamilyUpgradeActivity;
import com.norvidor.zheb.activity.family.FamilyUpgradeIntroduceActivity;
import com.norvidor.zheb.activity.family.UnReadFamilyMsgListActvity;
import com.norvidor.zheb.activity.family.UpdateDefaultCoverActivity;
import com.norvidor.zheb.activity.family.dialog.MeasurePressureGuideDialg;
import com.norvidor.zheb.activity.home.MainBloodPressureActivity;
import com.norvidor.zheb.activity.home.MeasureBloodPressureV2Activity;
import com.norvidor.zheb.activity.personal.FamilyDetailInfoActivity;
import com.norvidor.zheb.activity.personal.FamilyDetailInfoOldActivity;
import com.norvidor.zheb.activity.personal.MyFamiliesActivity;
import com.norvidor.zheb.bluetooth.PlayedDevice;
import com.norvidor.zheb.data.entity.HealthInfoWrap;
import com.norvidor.zheb.utils.ActivityUtils;



import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Date;

import server.StandInServer;
import server.Store;

/** Family jobs on the stand-in, from the personal centre's "my family". */
@RunWith(RobolectricTestRunner.class)
public class FamilyMembersTest {

    /**
     * Set before each test and read by the helpers, so every helper acts on the current test's
     * server and its store.
     */
    private StandInServer server;

    /**
     * Each test gets its own server, so tables such as family and fc_members hold only what that
     * test adds; the exact counts asserted later (one family row, two fc_members rows) depend on
     * this.
     */
    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
    }

    @After
    public void stop() throws Exception {
        // JUnit runs this after a failing test too, so one test's session and server never leak
        // into the next.
        StandInSession.tearDown(server);
    }

    /** The personal centre's "my family". */
    private MyFamiliesActivity myFamilies() throws Exception {
        // A new MainActivity is built on every call and taken through create, start and resume, so
        // each login sees a freshly loaded main screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tabview_five).performClick();
        // The entry is found by the label the helper returns for WDJR, so the click follows
        // whatever custom name the app is configured with.
        click(main.getWindow().getDecorView(),
                CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.WDJR));
        MyFamiliesActivity families = started(MyFamiliesActivity.class);
        // Returns only after the family list call, so callers that look for a member's row search
        // a loaded list.
        answered(server, "JbuGetFamilyList");
        return families;
    }

    /** 添加 → 添加无手机号家人 → the member's name and birthday (an empty name first gets the screen's message). */
    private void addByHand(MyFamiliesActivity families, String name) throws Exception {
        click(families.getWindow().getDecorView(), "添加");
        AddFamilySelectedListActivity select = started(AddFamilySelectedListActivity.class);
        click(select.getWindow().getDecorView(), "添加无手机号家人");
        // Creating a member without a phone first asks for confirmation in a dialog, which is the
        // latest one shown.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认创建");
        GuideAddFamilyActivity add = started(GuideAddFamilyActivity.class);
        View sure = add.findViewById(R.id.sure);
        // Lets layout finish, so the window has the sizes that swipeUp reads.
        shadowOf(Looper.getMainLooper()).idle();
        swipeUp(add); // the form scrolls, so two strokes of a finger bring 确定 after its fields
        swipeUp(add);
        int[] at = new int[2];
        sure.getLocationInWindow(at);
        // Requires 确定 to have a real height and its bottom edge to lie within the root view, i.e.
        // fully on screen after the two swipes.
        assertTrue(sure.getHeight() > 0 && at[1] + sure.getHeight() <= sure.getRootView().getHeight());
        fingerOn(sure);
        // The empty-name check happens on the screen itself, before any server call.
        assertEquals("请输入姓名", String.valueOf(ShadowToast.getTextOfLatestToast()));
        ((TextView) add.findViewById(R.id.member_name)).setText(name);
        ((TextView) add.findViewById(R.id.member_birth)).setText("1960-03-01");
        fingerOn(sure);
        // The second touch, with name and birthday filled, is the one that sends JbuAddFamily.
        answered(server, "JbuAddFamily");
        assertEquals("添加家人成功", String.valueOf(ShadowToast.getTextOfLatestToast()));
        // List rows show a member's name in parentheses, so the wait matches "(name)" rather than
        // the bare name.
        waitFor(() -> shows(families.getWindow().getDecorView(), "(" + name + ")"));
    }

    /**
     * A member kept by hand (王秀英), whose phone has an account on the stand-in: her row's 升级 → 已有账号, the upgrade
     * form with her phone entered.
     */
    private FamilyHaveAccountActivity upgradeFormOfAMemberKeptByHand(String phone) throws Exception {
        // Gives the member's phone an account on the server before the main user logs in, so the
        // upgrade form's 已有账号 path finds one.
        server.login(phone);
        StandInSession.logIn(server, PHONE);
        MyFamiliesActivity families = myFamilies();
        addByHand(families, "王秀英");

        // The parent of the "(name)" text is the member's row, so the upgrade button is looked up
        // within that row only.
        View row = (View) StandInSession.find(families.getWindow().getDecorView(), "(王秀英)").getParent();
        row.findViewById(R.id.layout_family_upgrade).performClick();
        // Introduction, then the upgrade choice, then the form for an existing account, each
        // reached by one click on the screen before.
        started(FamilyUpgradeIntroduceActivity.class).findViewById(R.id.family_upgrade_view).performClick();
        started(FamilyUpgradeActivity.class).findViewById(R.id.family_have_account).performClick();
        FamilyHaveAccountActivity upgrade = started(FamilyHaveAccountActivity.class);
        ((TextView) upgrade.findViewById(R.id.family_edit_phonenumber)).setText(phone);
        // The form comes back with only the phone filled; callers supply the SMS code and the
        // relation.
        return upgrade;
    }

    /** 添加 → 添加无手机号家人 → 关系: the choices are rows of a finger's height, the word in the middle; a finger picks one. */
    @Test
    public void theRelationIsPickedByAFingerFromItsList() throws Exception {
        StandInSession.logIn(server, PHONE);
        click(myFamilies().getWindow().getDecorView(), "添加");
        click(started(AddFamilySelectedListActivity.class).getWindow().getDecorView(), "添加无手机号家人");
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认创建");
        GuideAddFamilyActivity add = started(GuideAddFamilyActivity.class);
        // Layout must be done before fingerOn can touch the relation field at a real position.
        shadowOf(Looper.getMainLooper()).idle();
        fingerOn(add.findViewById(R.id.family_relation));
        ListView rows = ShadowDialog.getLatestDialog().findViewById(R.id.relation_listview);
        // Idling again lets the dialog's list lay out its rows before their sizes are read.
        shadowOf(Looper.getMainLooper()).idle();
        // At least two rows, so that getChildAt(1) below exists.
        assertTrue(rows.getChildCount() > 1);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView row = (TextView) rows.getChildAt(i);
            // 48 dp converted to pixels by the display density; at density 1.5 a row must be at
            // least 72 px high.
            assertTrue(row.getHeight() >= 48 * row.getResources().getDisplayMetrics().density);
            // Equal top and bottom padding within one pixel means the text sits vertically
            // centred.
            assertTrue(Math.abs(row.getTotalPaddingTop() - row.getTotalPaddingBottom()) <= 1);
            // The space left of the first line equals the space right of it within one pixel, so
            // the word is horizontally centred.
            assertTrue(Math.abs(row.getLayout().getLineLeft(0) - (row.getLayout().getWidth() - row.getLayout().getLineRight(0))) <= 1);
        }
        TextView second = (TextView) rows.getChildAt(1);
        fingerOn(second);
        // Runs anything posted with a delay of up to 200 ms before the chosen relation is read
        // back from the form.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        assertEquals(second.getText().toString(), ((TextView) add.findViewById(R.id.member_relation)).getText().toString());
    }

    @Test
    public void aMemberKeptByHandIsUpgradedWithAnSmsCodeToTheirPhone() throws Exception {
        String mother = "13700137000";
        FamilyHaveAccountActivity upgrade = upgradeFormOfAMemberKeptByHand(mother);
        upgrade.findViewById(R.id.family_send_message).performClick();
        ((TextView) upgrade.findViewById(R.id.family_edit_verificatio_code)).setText(waitFor(() -> server.smsCode(mother)));
        pickTheRelation(upgrade, "妈妈");
        assertEquals("妈妈", ((TextView) upgrade.findViewById(R.id.family_selectrelation)).getText().toString());
        upgrade.findViewById(R.id.family_submit).performClick();
        answered(server, "JbfcAddAndPromoteFamily");
        waitFor(() -> ShadowToast.showedToast("升级家人关系成功"));
        // After the upgrade the hand-kept member is gone from family, and fc_members holds two
        // rows.
        assertTrue(server.store().list("family").isEmpty());
        assertEquals(2, server.store().list("fc_members").size());
    }

    @Test
    public void aMemberWithAnAccountIsInvitedByPhoneAcceptsAndReadsTheFamilyCircle() throws Exception {
        String mother = "13700137000";
        server.login(mother);
        // Gives her account a real name so the invitation screen can show it.
        server.store().find("users", "mobile_no", mother).addProperty("real_name", "王秀英");
        StandInSession.logIn(server, PHONE);
        MyFamiliesActivity families = myFamilies();
        click(families.getWindow().getDecorView(), "添加");
        AddFamilySelectedListActivity select = started(AddFamilySelectedListActivity.class);
        GridView roles = select.findViewById(R.id.grid_family);
        // Waits until the role grid is loaded with more than one item.
        waitFor(() -> roles.getAdapter().getCount() > 1);
        // The loop stops before the grid's last item, which it never casts to FamilyRole, and
        // clicks every item whose role name matches.
        for (int i = 0; i < roles.getAdapter().getCount() - 1; i++) {
            if ("妈妈".equals(((FamilyRole) roles.getAdapter().getItem(i)).getFamily_role_name())) {
                roles.performItemClick(roles, i, i);
            }
        }
        AddFamilyInputPhoneActivity input = started(AddFamilyInputPhoneActivity.class);
        input.findViewById(R.id.btn_modify_family).performClick();
        // An empty phone is refused by the screen with a toast before anything is sent.
        assertEquals("请输入您家人的手机号", String.valueOf(ShadowToast.getTextOfLatestToast()));
        ((TextView) input.findViewById(R.id.edit_phone)).setText(mother);
        input.findViewById(R.id.btn_modify_family).performClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        AddFamilyHasAccountActivity invite = started(AddFamilyHasAccountActivity.class);
        // The invitation screen shows the real name set on her account above.
        assertEquals("王秀英", ((TextView) invite.findViewById(R.id.tv_name)).getText().toString());
        invite.findViewById(R.id.btn_invited).performClick();
        // the authorisation the invitation gives, in words, before it is sent
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "可查看您的账户信息和健康档案"));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "授权");
        answered(server, "JbfcInviteFamily");

        // On the mother's phone: the invitation, accepted; then each has the other in the family circle.
        StandInSession.logIn(server, mother);
        MyFamiliesActivity hers = myFamilies();
        // Her family screen also asks for the invitations sent to her, after the family list.
        answered(server, "JbfcMyBeInvitedList");
        // The notice reads the inviter's relation to her, then his name in parentheses.
        waitFor(() -> shows(hers.findViewById(R.id.tv_invited_tips), "儿子(林晓明)邀您为家人"));
        hers.findViewById(R.id.btn_look).performClick();
        AddFamilyAcceptInvitedActivity accept = started(AddFamilyAcceptInvitedActivity.class);
        // The invitation time is shown as today's date in yyyy-MM-dd, taken from the device clock.
        assertEquals("邀请时间:" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()),
                ((TextView) accept.findViewById(R.id.tv_invited_time)).getText().toString());
        accept.findViewById(R.id.btn_invited_sure).performClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "授权");
        answered(server, "JbfcAcceptInviteFamily");
        // Accepting finishes the screen.
        assertTrue(accept.isFinishing());
        waitFor(() -> shows(hers.getWindow().getDecorView(), "(林晓明)"));
        // The accepted invitation leaves two rows in fc_members.
        assertEquals(2, server.store().list("fc_members").size());

        StandInSession.logIn(server, PHONE);
        MyFamiliesActivity mine = myFamilies();
        waitFor(() -> shows(mine.getWindow().getDecorView(), "(王秀英)"));
        // Her page: the settings picture on screen, and the tabs in their group turn the pages.
        ((View) StandInSession.find(mine.getWindow().getDecorView(), "(王秀英)").getParent())
                .findViewById(R.id.layout_family_detail).performClick();
        FamilyDetailInfoActivity page = started(FamilyDetailInfoActivity.class);
        // Idling so the page is laid out before the settings icon's position is read.
        shadowOf(Looper.getMainLooper()).idle();
        View settings = page.findViewById(R.id.iv_right_menu);
        int[] at = new int[2];
        settings.getLocationInWindow(at);
        // The settings icon must be shown and lie fully within the window vertically.
        assertTrue(settings.isShown() && at[1] >= 0 && at[1] + settings.getHeight() <= settings.getRootView().getHeight());
        ViewPager pages = page.findViewById(R.id.viewpager);
        assertTrue(pages.isShown() && pages.getHeight() > 0); // the shown page has room under the tabs
        fingerOn(page.findViewById(R.id.rb_measure)); // 健康档案, beside 动态
        // Touching 健康档案 turns the pager to index 1; clicking 动态 turns it back to 0.
        assertEquals(1, pages.getCurrentItem());
        click(page.getWindow().getDecorView(), "动态");
        assertEquals(0, pages.getCurrentItem());

        // He shares an article to the family circle (its share button, the share sheet's 家庭圈); she reads it in the
        // family circle.
        HealthInfoDetailActivity article = Robolectric.buildActivity(HealthInfoDetailActivity.class,
                HealthInfoDetailActivity.getLauncherIntent(mine, new HealthInfoWrap("88", "春季养生",
                        "春季早睡早起，多吃蔬菜", "", "https://app.example/info?infoId=88"))).setup().get();
        // The article screen is built straight from its launcher intent for id "88"; its first
        // title-bar menu opens the share sheet.
        article.findViewById(R.id.titlebar_image_menu_1).performClick();
        GridView platforms = ShadowDialog.getLatestDialog().findViewById(R.id.grid_platform);
        platforms.performItemClick(null, platforms.getCount() - 1, 0); // 家庭圈, the sheet's last
        ShareToFamilyCircleActivity sharing = started(ShareToFamilyCircleActivity.class);
        // the share's statistics keep the article among his favourites; without a picture of its own the share
        // shows the app's download QR code
        answered(server, "JbuAddUserFavorites");
        // The favourite is stored under the id passed to HealthInfoWrap, "88".
        assertEquals("88", Store.text(server.store().list("user_favorites").get(0), "jbi_infomation_id"));
        // The server log shows the resource request made for the share's QR code picture.
        waitFor(() -> server.log().contains("answered GET /app/resource/{file_name}"));
        ((TextView) sharing.findViewById(R.id.edit_share_desc)).setText("妈，看看这篇");
        click(sharing.getWindow().getDecorView(), "分享");
        answered(server, "JbfcAddFamilyInfoMsg");
        // Sharing finishes the screen once the post is sent.
        assertTrue(sharing.isFinishing());

        StandInSession.logIn(server, mother);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The third tab opens the family circle, whose message list should include his share with
        // its text.
        main.findViewById(R.id.main_tabview_third).performClick();
        FamilyCircleActivity circle = started(FamilyCircleActivity.class);
        answered(server, "JbfcFamilyMsgList");
        waitFor(() -> shows(circle.getWindow().getDecorView(), "妈，看看这篇"));
    }

    @Test
    public void theFamilysNewCommentsOpenFromTheirNotice() throws Exception {
        String wife = "13700137000";
        server.login(wife);
        // Her user id is read from the users row that server.login created for her phone.
        String her = server.store().find("users", "mobile_no", wife).get("user_id").getAsString();
        // His id comes from the session the login returns.
        String me = String.valueOf(StandInSession.logIn(server, PHONE).getUser_id());
        // Done on their phones before: she is his wife in his family circle, he posted, she commented.
        JsonObject post = postInCircle(me, her);
        JsonObject comment = new JsonObject();
        // Copies the post's id from the object, which relies on store.add having filled
        // family_msg_id into the post.
        comment.add("family_msg_id", post.get("family_msg_id"));
        comment.addProperty("user_id", her);
        comment.addProperty("comment_content", "明天一起去");
        comment.addProperty("created_at", Store.now());
        server.store().add("fc_comments", comment, "family_msg_comment_id", her);
        // The insurer's notice of it, today's one message on the home page, links to the family's new comments.
        JsonObject notice = new JsonObject();
        notice.addProperty("msg_type_id", 5);
        notice.addProperty("msg_cate", "家庭圈");
        notice.addProperty("msg_subject", "家人评论了您的动态");
        notice.addProperty("link_type", 2);
        // The link is the app's local scheme followed by "/jtqxx", the target of the notice's
        // click.
        notice.addProperty("link_value", ActivityUtils.LOCAL_LINK_SCHEME + "/jtqxx");
        server.store().add("messages", notice, "msg_id", me);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home page loads today's messages, so the notice is in place before its area is
        // clicked.
        answered(server, "JbuGetTodayMsgList");
        main.findViewById(R.id.layout_new_msg).performClick();
        UnReadFamilyMsgListActvity unread = started(UnReadFamilyMsgListActvity.class);
        answered(server, "JbfcGetUnReadCommentList");
        assertTrue(shows(unread.getWindow().getDecorView(), "明天一起去"));
        // 妻子 comes from the opp_family_role_name written in postInCircle.
        assertTrue(shows(unread.getWindow().getDecorView(), "妻子"));
        assertTrue(shows(unread.getWindow().getDecorView(), "今天走了一万步"));
        // The comment opens its post.
        ListView comments = unread.findViewById(R.id.list_unread_familymsglist);
        // Clicks the first comment in the list, with its row view passed as the clicked view.
        comments.performItemClick(comments.getChildAt(0), 0, 0);
        FamilyMsgDetailActivity detail = started(FamilyMsgDetailActivity.class);
        answered(server, "JbfcGetMsgDetail");
        assertTrue(shows(detail.getWindow().getDecorView(), "今天走了一万步"));
        assertTrue(shows(detail.getWindow().getDecorView(), "明天一起去"));

        // Seen once, the comment is no longer new.
        UnReadFamilyMsgListActvity again = Robolectric.buildActivity(UnReadFamilyMsgListActvity.class).setup().get();
        // A second screen, freshly built, repeats the unread-comments call; with the comment
        // already seen, the empty layout is shown.
        answered(server, "JbfcGetUnReadCommentList");
        assertTrue(again.findViewById(R.id.layout_empty).getVisibility() == View.VISIBLE);
        assertTrue(shows(again.findViewById(R.id.layout_empty), "暂无新评论"));
    }

    @Test
    public void theFamilyCirclesCoverIsChangedOnTheUsersOwnPage() throws Exception {
        String wife = "13700137000";
        server.login(wife);
        String her = server.store().find("users", "mobile_no", wife).get("user_id").getAsString();
        String me = String.valueOf(StandInSession.logIn(server, PHONE).getUser_id());
        postInCircle(me, her);
        post(her, 1, "她量了血压"); // and one of hers, a blood pressure reading
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The circle lists posts only when, on opening, the main screen has the user's family (else it introduces one).
        answered(server, "JbfcGetFamilyList");
        main.findViewById(R.id.main_tabview_third).performClick();
        FamilyCircleActivity circle = started(FamilyCircleActivity.class);
        answered(server, "JbfcFamilyMsgList");
        // waitFor hands back the view holding the post's text once it appears.
        View post = waitFor(() -> StandInSession.find(circle.getWindow().getDecorView(), "今天走了一万步"));
        assertTrue(shows(circle.getWindow().getDecorView(), "她量了血压"));
        // Climbs from the text to the list's direct child, so the avatar below is looked up in
        // this post's row and not in another post's.
        while (!(post.getParent() instanceof ListView)) {
            post = (View) post.getParent();
        }
        post.findViewById(R.id.iv_avatar).performClick();
        FamilyDetailInfoActivity mine = started(FamilyDetailInfoActivity.class);
        // The user's page makes its own message-list call, filtered to his posts.
        answered(server, "JbfcFamilyMsgList");
        // His 动态: his own post, under its type's name, and not hers.
        waitFor(() -> shows(mine.getWindow().getDecorView(), "[健康资讯]  今天走了一万步"));
        assertFalse(shows(mine.getWindow().getDecorView(), "她量了血压"));
        // File access is granted before the cover screen opens its picture picker.
        StandInSession.allowAllFilesAccess();
        mine.findViewById(R.id.iv_default_cover).performClick();
        UpdateDefaultCoverActivity cover = started(UpdateDefaultCoverActivity.class);
        // Taking the next started-for-result activity also drops it from the queue, so ones with
        // another request code are skipped and the wait goes on until one with code 188 appears.
        Intent album = waitFor(() -> {
            ShadowActivity.IntentForResult next = shadowOf(cover).getNextStartedActivityForResult();
            return next != null && next.requestCode == 188 ? next.intent : null;
        });

        // Hands the picker's result back to the cover screen as if a picture were chosen.
        shadowOf(cover).receiveResult(album, Activity.RESULT_OK, StandInSession.albumResult("cover"));
        answered(server, "JbuSetFamilyBgImg");
        assertTrue(cover.isFinishing());
        // The first row of the files table is the uploaded cover; its url must be the one saved as
        // the user's family_bg_img.
        String url = server.store().list("files").get(0).get("url").getAsString();
        assertEquals(url, server.store().find("users", "mobile_no", PHONE).get("family_bg_img").getAsString());
        // The user's page shows the new cover: the picture is fetched from the stand-in.
        waitFor(() -> server.log().contains("answered GET /files/{file_id}/{file_name}"));
    }

    @Test
    public void aUserWithAMeasureReminderIsNotAskedToSetOneAfterADeviceReading() throws Exception {
        String me = String.valueOf(StandInSession.logIn(server, PHONE).getUser_id());
        // Set on the phone before (the reminders' 测量提醒): a blood pressure reminder.
        JsonObject remind = new JsonObject();
        remind.addProperty("user_id", me);
        remind.addProperty("measure_type", 3);
        remind.addProperty("measure_name", "血压");
        remind.addProperty("state", 1);
        // The reminder is written straight into the store for the logged-in user, so the app finds
        // one already set.
        server.store().add("measure_reminds", remind, "measure_remind_id", me);

        // The main screen has the family circle's counts; a blood pressure monitor's reading opens its result.
        PlayedDevice.phoneReady();
        // The blood pressure screen is opened from the home grid entry named 血压管理.
        MainBloodPressureActivity screen = PlayedDevice.fromHomeGrid("血压管理", MainBloodPressureActivity.class);
        answered(server, "JbfcGetFamilyMemberCount");
        // The measuring guide dialog is closed before the reading, so it does not sit over the
        // screen.
        PlayedDevice.closeGuide(MeasurePressureGuideDialg.class);
        PlayedDevice.measureBloodPressure(screen);
        // The reading opens the result screen, which saves it to the server with
        // JbAddBloodPressure.
        MeasureBloodPressureV2Activity result = PlayedDevice.opened(MeasureBloodPressureV2Activity.class);
        answered(server, "JbAddBloodPressure");
        // The result text appears only after the reading is saved, so the check below runs once
        // the screen could have offered the reminder dialog.
        waitFor(() -> shows(result.getWindow().getDecorView(), "属于血压正常高值"));
        // Every dialog shown during the test is checked; none may be a SetMeasureRemindDialog that
        // is still showing.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog instanceof SetMeasureRemindDialog && dialog.isShowing());
        }
    }

    /** A finger drawn up the middle of the screen, from low to high. */
    private static void swipeUp(Activity screen) {
        View window = screen.getWindow().getDecorView();
        // Start and end heights are 80% and 20% of the window; on an 800 px window the finger goes
        // from 640 to 160 px along the centre line.
        float x = window.getWidth() / 2f, from = window.getHeight() * 0.8f, to = window.getHeight() * 0.2f;
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, from, 0));
        // Ten moves, 30 ms apart, each covering a tenth of the distance (48 px in the example), so
        // the stroke reads as a drag.
        for (int i = 1; i <= 10; i++) {
            window.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 30, MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 10, 0));
        }
        // The finger lifts at 330 ms, 30 ms after the last move, at the end point.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 330, MotionEvent.ACTION_UP, x, to, 0));
        // Idling lets the scroll the stroke started settle before anything is measured.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user's family circle as made on the phones before: the member (his wife) and a post of his. */
    private JsonObject postInCircle(String me, String her) {
        JsonObject member = new JsonObject();
        member.addProperty("user_id", me);
        member.addProperty("member_user_id", her);
        member.addProperty("opp_family_role_name", "妻子");
        // The member row is his, naming her as his wife, so his circle includes her.
        server.store().add("fc_members", member, "family_id", me);
        return post(me, 21, "今天走了一万步"); // a share, as ShareToFamilyCircleActivity posts it
    }

    /** A post of the author's in the family circle, of this type (FamilyConstant.MsgType), saying the text. */
    private JsonObject post(String author, int type, String text) {
        // Title and content carry the same text, so a test finds the post by that text whichever
        // field a screen shows.
        JsonObject post = new JsonObject();
        post.addProperty("user_id", author);
        post.addProperty("msg_type", type);
        post.addProperty("msg_title", text);
        post.addProperty("msg_content", text);
        post.addProperty("created_at", Store.now()); // as the stand-in's JbfcAddFamilyInfoMsg keeps it
        server.store().add("fc_msgs", post, "family_msg_id", author);
        return post;
    }

    @Test
    public void aMemberWithoutPhoneIsAddedByHandListedAndDeleted() throws Exception {
        StandInSession.logIn(server, PHONE);
        MyFamiliesActivity families = myFamilies();

        addByHand(families, "林小红");
        // Exactly one family row exists, as the server started empty.
        assertEquals(1, server.store().list("family").size());
        assertEquals("林小红", server.store().list("family").get(0).get("member_name").getAsString());

        // The list shows the new member; its detail deletes it on the stand-in.
        View row = (View) StandInSession.find(families.getWindow().getDecorView(), "(林小红)").getParent();
        // The detail is opened from within the member's own row, found as the parent of its
        // "(name)" text.
        row.findViewById(R.id.layout_family_detail).performClick();
        FamilyDetailInfoOldActivity detail = started(FamilyDetailInfoOldActivity.class);
        detail.findViewById(R.id.btn_delete_family).performClick();
        answered(server, "JbuDeleteFamily");
        // Deleting finishes the detail screen, and the store's family table is empty again.
        assertTrue(detail.isFinishing());
        assertTrue(server.store().list("family").isEmpty());
        // The family list updates and drops the deleted member's row.
        waitFor(() -> !shows(families.getWindow().getDecorView(), "(林小红)"));
    }

    /** A wrong SMS code: the stand-in refuses the upgrade, and the screen says that it failed. */
    @Test
    public void anUpgradeWithAWrongSmsCodeSaysItFailed() throws Exception {
        String mother = "13700137000";
        FamilyHaveAccountActivity upgrade = upgradeFormOfAMemberKeptByHand(mother);
        ((TextView) upgrade.findViewById(R.id.family_edit_verificatio_code)).setText("000000");
        pickTheRelation(upgrade, "妈妈");
        upgrade.findViewById(R.id.family_submit).performClick();
        answered(server, "JbfcAddAndPromoteFamily");
        // The toast reports the failed upgrade.
        assertEquals("升级家人关系失败", String.valueOf(ShadowToast.getTextOfLatestToast()));
    }

    /** The upgrade form's relation row: the role list opens, the relation is tapped, and its answer comes back. */
    private static void pickTheRelation(FamilyHaveAccountActivity upgrade, String relation) throws Exception {
        upgrade.findViewById(R.id.family_select_relation).performClick();
        // Robolectric records the role list's start instead of running it, so the recorded intent
        // is captured here.
        ShadowActivity.IntentForResult pick = waitFor(() -> shadowOf(upgrade).getNextStartedActivityForResult());
        // The role list is built by hand from that intent, so it gets the same extras as the app's
        // own start.
        AddFamilySelectedMoreListActivity roles = Robolectric.buildActivity(AddFamilySelectedMoreListActivity.class,
                pick.intent).setup().get();
        click(roles.getWindow().getDecorView(), relation);
        // The role screen's result code and intent go back to the form, as the system would
        // deliver them on its return.
        shadowOf(upgrade).receiveResult(pick.intent, shadowOf(roles).getResultCode(), shadowOf(roles).getResultIntent());
    }
}
