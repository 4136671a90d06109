/*
 * Covers two family flows, driven through real activities against a StandInServer. The first seeds
 * a family member record for the logged-in user and opens it from the fifth tab's family entry. It
 * renames the member, then checks the stored record, the info screen and the family list. The
 * second has the server log two phones in, seeds a family-circle member record in each direction
 * and a post by the husband, then acts as the wife. She opens the post and comments on it, and the
 * test checks the stored comment and a rebuilt detail screen.
 */
package com.norvidor.zheb.account;

import static com.norvidor.zheb.account.StandInSession.PHONE;
import static com.norvidor.zheb.account.StandInSession.answered;
import static com.norvidor.zheb.account.StandInSession.click;
import static com.norvidor.zheb.account.StandInSession.shows;
import static com.norvidor.zheb.account.StandInSession.started;
import static com.norvidor.zheb.account.StandInSession.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norvidor.base_utils.customized.CustomFunctionNameHelper;
import com.norvidor.base_utils.data.ZhebFunctionKeyValue;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.MainActivity;
import com.norvidor.zheb.activity.family.FamilyCircleActivity;
import com.norvidor.zheb.activity.family.FamilyMsgDetailActivity;
import com.norvidor.zheb.activity.family.UpdateFamilyNameActivity;
import com.norvidor.zheb.activity.personal.FamilyDetailInfoOldActivity;
import com.norvidor.zheb.activity.personal.FamilyHealthBasicInfoActivity;
import com.norvidor.zheb.activity.personal.MyFamiliesActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;
import server.Store;

/** Family jobs on the stand-in: a member kept by hand is edited; a post of the family circle gets a comment. */
@RunWith(RobolectricTestRunner.class)
public class FamilyEditAndCommentTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
    }

    @After
    public void stop() throws Exception {
        StandInSession.tearDown(server);
    }

    @Test
    public void aMembersNameIsChangedFromTheirDetails() throws Exception {
        String me = String.valueOf(StandInSession.logIn(server, PHONE).getUser_id());
        // Added by hand on the phone before (as JbuAddFamily keeps it).
        JsonObject kept = new JsonObject();
        kept.addProperty("user_id", me);
        kept.addProperty("member_name", "王秀英");
        kept.addProperty("relation_type", 2);
        kept.addProperty("birth_day", "1960-03-01 00:00:00");
        kept.addProperty("is_bind", 0);
        kept.addProperty("member_state", 1);
        kept.addProperty("op_family_health_record", 1);
        // The record is stored under a new family_id owned by the logged-in user, so
        // JbuGetFamilyList returns it for this user.
        server.store().add("family", kept, "family_id", me);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tabview_five).performClick();
        click(main.getWindow().getDecorView(),
                CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.WDJR));
        MyFamiliesActivity families = started(MyFamiliesActivity.class);
        answered(server, "JbuGetFamilyList");
        // find returns the view showing "(王秀英)"; its parent is the row that holds
        // layout_family_detail.
        View row = (View) waitFor(() -> StandInSession.find(families.getWindow().getDecorView(), "(王秀英)")).getParent();
        row.findViewById(R.id.layout_family_detail).performClick();
        started(FamilyDetailInfoOldActivity.class).findViewById(R.id.iv_user_avatar).performClick();
        FamilyHealthBasicInfoActivity info = started(FamilyHealthBasicInfoActivity.class);
        info.findViewById(R.id.layout_name).performClick();

        UpdateFamilyNameActivity name = started(UpdateFamilyNameActivity.class);
        ((TextView) name.findViewById(R.id.modidy_name)).setText("");
        click(name.getWindow().getDecorView(), "确定");
        // An empty name must be refused with a toast before the real rename is tried.
        assertEquals("请输入姓名", String.valueOf(ShadowToast.getTextOfLatestToast()));
        ((TextView) name.findViewById(R.id.modidy_name)).setText("王秀兰");
        click(name.getWindow().getDecorView(), "确定");
        answered(server, "JbuModifyFamily");
        // kept is the object that was added to the store, so the server's rename is visible
        // through it.
        assertEquals("王秀兰", Store.text(kept, "member_name"));
        waitFor(name::isFinishing);
        // After saving, the rename screen closes and both the info screen and the family list show
        // the new name.
        waitFor(() -> "王秀兰".equals(((TextView) info.findViewById(R.id.tv_name_values)).getText().toString()));
        waitFor(() -> shows(families.getWindow().getDecorView(), "(王秀兰)"));
    }

    @Test
    public void aCommentIsPostedOnAPostOfTheFamilyCircle() throws Exception {
        server.login(PHONE);
        // server.login is called for each phone before its user id is read from the store, so both
        // users exist before any record links them.
        String him = server.store().find("users", "mobile_no", PHONE).get("user_id").getAsString();
        String wife = "13700137000";
        server.login(wife);
        String her = server.store().find("users", "mobile_no", wife).get("user_id").getAsString();
        // Done on their phones before: each is in the other's family circle, and he posted a share.
        member(him, her, "6", "妻子");
        member(her, him, "5", "丈夫");
        JsonObject post = new JsonObject();
        post.addProperty("user_id", him);
        post.addProperty("msg_type", 21);
        post.addProperty("msg_title", "今天走了一万步");
        post.addProperty("msg_content", "今天走了一万步");
        post.addProperty("created_at", Store.now());
        // The post is stored under a new family_msg_id owned by him; the comment's family_msg_id
        // is compared with it below.
        server.store().add("fc_msgs", post, "family_msg_id", him);

        // She opens the family circle tab, and the post's comment button opens the post.
        StandInSession.logIn(server, wife);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        answered(server, "JbfcGetFamilyList");
        main.findViewById(R.id.main_tabview_third).performClick();
        FamilyCircleActivity circle = started(FamilyCircleActivity.class);
        answered(server, "JbfcFamilyMsgList");
        View row = waitFor(() -> StandInSession.find(circle.findViewById(R.id.lv_family_cirlce), "今天走了一万步"));
        // Climbs from the matched text view up its parents until it reaches the view that contains
        // layout_comment, the post's whole row.
        while (row.findViewById(R.id.layout_comment) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.layout_comment).performClick();
        FamilyMsgDetailActivity detail = started(FamilyMsgDetailActivity.class);
        answered(server, "JbfcGetMsgDetail");
        // The detail screen's own comment button is tapped before the text goes into edit_commend
        // and is sent.
        detail.findViewById(R.id.layout_comment).performClick();
        ((TextView) detail.findViewById(R.id.edit_commend)).setText("明天一起去");
        detail.findViewById(R.id.btn_commend).performClick();
        answered(server, "JbfcMsgAddComment");
        JsonObject comment = server.store().find("fc_comments", "comment_content", "明天一起去");
        assertEquals(Store.text(post, "family_msg_id"), Store.text(comment, "family_msg_id"));
        // The comment is linked to her user id, since she is the one logged in on the app.
        assertEquals(her, Store.text(comment, "user_id"));

        // Opened again, the post shows the comment that the stand-in keeps.
        FamilyMsgDetailActivity again = Robolectric.buildActivity(FamilyMsgDetailActivity.class, detail.getIntent())
                .setup().get();
        // A second detail screen, built from the same intent, fetches the post again, so the
        // comment it shows comes from the server and not from the first screen's state.
        answered(server, "JbfcGetMsgDetail");
        waitFor(() -> shows(again.findViewById(R.id.list_family_circle_commend), "明天一起去"));
    }

    /** The owner's family-circle record of the member (as accepting an invitation makes it). */
    private void member(String owner, String member, String role, String roleName) {
        // Builds the owner's family-circle record of the member, with the given role id and name,
        // both see-message flags set to 1 and state 1.
        JsonObject record = new JsonObject();
        record.addProperty("user_id", owner);
        record.addProperty("member_user_id", member);
        record.addProperty("opp_family_role_id", role);
        record.addProperty("opp_family_role_name", roleName);
        record.addProperty("see_my_family_msg", 1);
        record.addProperty("see_opp_family_msg", 1);
        record.addProperty("state", 1);
        // The record is stored under a new family_id owned by the owner, so each user gets a
        // separate record per direction.
        server.store().add("fc_members", record, "family_id", owner);
    }
}
