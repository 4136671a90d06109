/*
 * The stand-in server's account and family actions of the area "account-family" (see StandInServer, actions.tsv):
 * the slider captcha in front of the password login, passwords and the bound phone, scan login, the message count,
 * family members kept by hand, and the family circle (invitations, members, posts, comments), where each of two users
 * has a record of the other; receiving addresses (one default); 签到 and the points tasks; the membership grade.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.imageio.ImageIO;

final class AccountActions {

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final int WIDTH = 300;
    private static final int HEIGHT = 150;
    private static final int BLOCK = 50;
    /** The family circle's post types (the app's FamilyConstant.MsgType) by the words the app gives them. */
    private static final Map<String, String> MSG_TYPE_NAMES = Map.ofEntries(Map.entry("1", "血压"),
            Map.entry("2", "血糖"), Map.entry("3", "体重"), Map.entry("4", "生日提醒"), Map.entry("5", "用药"),
            Map.entry("6", "尿酸"), Map.entry("7", "胎心"), Map.entry("8", "血氧"), Map.entry("9", "血脂4项"),
            Map.entry("21", "健康资讯"), Map.entry("22", "健康资讯"));

    private AccountActions() {
    }

    /**
     * JbuGetSlider: a picture with a gap and the block that fills it; the gap's x (DES3, as the app decodes it) is
     * kept for the user name, and the log shows it as the user would see it.
     */
    static Object slider(StandInServer.Call call) throws Exception {
        String name = String.valueOf(call.field("user_name")).toUpperCase();
        int x = 60 + RANDOM.nextInt(WIDTH - BLOCK - 70);
        int y = 20 + RANDOM.nextInt(HEIGHT - BLOCK - 40);
        JsonObject made = new JsonObject();
        made.addProperty("user_name", name);
        made.addProperty("x", x);
        synchronized (call.store) {
            call.store.list("slider_codes").remove(call.store.find("slider_codes", "user_name", name));
            call.store.list("slider_codes").add(made);
        }
        call.server.log("slider for " + name + ": " + x);
        BufferedImage cover = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < WIDTH; i++) {
            for (int j = 0; j < HEIGHT; j++) {
                boolean gap = i >= x && i < x + BLOCK && j >= y && j < y + BLOCK;
                cover.setRGB(i, j, gap ? 0x444444 : 0x9CC4E4);
            }
        }
        BufferedImage block = new BufferedImage(BLOCK, BLOCK, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < BLOCK; i++) {
            for (int j = 0; j < BLOCK; j++) {
                block.setRGB(i, j, 0xF0A030);
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("srcImage", png(cover));
        reply.addProperty("markImage", png(block));
        reply.addProperty("x", des3(String.valueOf(x)));
        reply.addProperty("y", y);
        return reply;
    }

    /** JbuVerifyImageLogin: the slider's x (sent as md5) must be the last one given to this user name. */
    static Object passwordLogin(StandInServer.Call call) throws Exception {
        String name = String.valueOf(call.field("user_name")).toUpperCase();
        JsonObject slider = call.store.find("slider_codes", "user_name", name);
        if (slider == null || !Accounts.md5(Store.text(slider, "x")).equals(call.field("localtion_x"))) {
            throw new StandInServer.Refusal(1, "滑块验证失败，请重试");
        }
        synchronized (call.store) {
            call.store.list("slider_codes").remove(slider);
        }
        return Accounts.passwordLogin(call);
    }

    /** JbuModifyPswdByMobile (forgotten password): the SMS code sent to the phone sets its account's password. */
    static Object resetPassword(StandInServer.Call call) throws StandInServer.Refusal {
        String mobile = Accounts.mobile(call);
        JsonObject user = call.store.find("users", "mobile_no", mobile);
        if (user == null || !code(call, mobile, call.field("verify_code"))) {
            throw new StandInServer.Refusal(1, "验证码错误");
        }
        user.addProperty("pass_word", call.field("pass_word"));
        return null;
    }

    /** JbuModifyPassWord: the old password must be the stored one. */
    static Object changePassword(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject user = call.requireUser();
        if (!String.valueOf(call.field("old_pass_word")).equals(Store.text(user, "pass_word"))) {
            throw new StandInServer.Refusal(1, "原密码错误");
        }
        user.addProperty("pass_word", call.field("new_pass_word"));
        return null;
    }

    /** JbuChangeUserMobileNo: a code to the old phone and one to the new phone move the account to the new one. */
    static Object changeMobile(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject user = call.requireUser();
        String old = Accounts.plain(String.valueOf(call.field("old_mobile_no")));
        String mobile = Accounts.plain(String.valueOf(call.field("mobile_no")));
        JsonObject oldCode = sent(call, old, call.field("old_verify_code"));
        JsonObject newCode = sent(call, mobile, call.field("verify_code"));
        if (!old.equals(Store.text(user, "mobile_no")) || oldCode == null || newCode == null) {
            throw new StandInServer.Refusal(1, "验证码错误");
        }
        if (call.store.find("users", "mobile_no", mobile) != null) {
            throw new StandInServer.Refusal(1, "该手机号已被绑定");
        }
        synchronized (call.store) {
            call.store.list("sms_codes").remove(oldCode);
            call.store.list("sms_codes").remove(newCode);
        }
        user.addProperty("mobile_no", mobile);
        user.addProperty("user_name", mobile);
        return null;
    }

    /** True when the code is the last one sent to this phone; a code is used once. */
    private static boolean code(StandInServer.Call call, String mobile, String code) {
        JsonObject sent = sent(call, mobile, code);
        synchronized (call.store) {
            return sent != null && call.store.list("sms_codes").remove(sent);
        }
    }

    /** The last code sent to this phone when it is the given one, else null. */
    private static JsonObject sent(StandInServer.Call call, String mobile, String code) {
        synchronized (call.store) {
            JsonObject last = null;
            for (JsonObject sent : call.store.list("sms_codes")) {
                if (mobile != null && mobile.equals(Store.text(sent, "mobile_no"))) {
                    last = sent;
                }
            }
            return last != null && code != null && code.trim().equals(Store.text(last, "code")) ? last : null;
        }
    }

    /**
     * JbuVerifyScanLoginQrCode: the QR code that a web login page shows (a `scan_logins` record the page made) is
     * marked scanned by this user.
     */
    static Object verifyScanLogin(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject login = call.store.find("scan_logins", "securityId", call.field("securityId"));
        if (login == null || !"0".equals(Store.text(login, "state"))) {
            throw new StandInServer.Refusal(1, "二维码已失效，请刷新网页后重新扫描");
        }
        login.addProperty("state", 1);
        login.addProperty("user_id", Store.text(call.requireUser(), "user_id"));
        return null;
    }

    /** JbuScanLogin: action 1 logs the web page in as the user who scanned it (2); action 0 cancels it (3). */
    static Object scanLogin(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject login = call.store.find("scan_logins", "securityId", call.field("securityId"));
        if (login == null || !"1".equals(Store.text(login, "state"))
                || !Store.text(call.requireUser(), "user_id").equals(Store.text(login, "user_id"))) {
            throw new StandInServer.Refusal(1, "二维码已失效，请刷新网页后重新扫描");
        }
        boolean confirmed = "1".equals(call.field("action"));
        login.addProperty("state", confirmed ? 2 : 3);
        if (confirmed) {
            login.addProperty("token_id", Accounts.logIn(call.server, call.user));
        }
        return null;
    }

    /**
     * JbuAddFamily: a member kept by hand (no account of their own). Their readings are kept under a member user id of
     * their own; the record says what the user may do with the member's health record.
     */
    static Object addFamily(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject user = call.requireUser();
        JsonObject member = new JsonObject();
        member.add("real_name", call.fields.get("member_name"));
        call.store.add("users", member, "user_id", null);
        JsonObject family = call.fields.deepCopy();
        family.add("user_id", user.get("user_id"));
        family.add("member_user_id", member.get("user_id"));
        String[] defaults = {"is_bind", "0", "member_state", "1", "create_health_record", "1",
                "see_family_health_record", "1", "op_family_health_record", "1", "see_my_health_record", "0",
                "op_my_health_record", "0", "dose_remind", "1", "birthday_remind", "1", "timed_send_drug", "0"};
        for (int i = 0; i < defaults.length; i += 2) {
            if (!family.has(defaults[i])) {
                family.addProperty(defaults[i], Integer.parseInt(defaults[i + 1]));
            }
        }
        call.store.add("family", family, "family_id", Store.text(user, "user_id"));
        return Store.out(family);
    }

    /** JbuGetUserInfoBrief: the account of a phone number (user_name), empty when it has none; else the user's. */
    static Object userBrief(StandInServer.Call call) throws StandInServer.Refusal {
        String name = call.field("user_name");
        if (name == null || name.isEmpty()) {
            return Store.out(call.requireUser());
        }
        JsonObject user = call.store.find("users", "mobile_no", name);
        JsonObject brief = new JsonObject();
        for (String field : new String[]{"user_name", "user_id", "real_name", "nick_name", "head_thumb"}) {
            if (user != null && user.has(field)) {
                brief.add(field, user.get(field));
            }
        }
        return brief;
    }

    /** JbfcInviteFamily: an invitation to the member, with the names of both roles and the inviter's. */
    static Object invite(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject user = call.requireUser();
        JsonObject invite = call.fields.deepCopy();
        invite.add("user_id", user.get("user_id"));
        invite.addProperty("state", 0);
        invite.addProperty("family_role_name", roleName(call, call.field("family_role_id")));
        invite.addProperty("opp_family_role_name", roleName(call, call.field("opp_family_role_id")));
        invite.addProperty("created_at", Store.now());
        invite.add("updated_at", invite.get("created_at"));
        call.store.add("fc_invites", invite, "family_invite_id", Store.text(user, "user_id"));
        return null;
    }

    /** JbfcMyBeInvitedList: the open invitations to the user, with the inviter's name and picture. */
    static Object invitations(StandInServer.Call call) throws StandInServer.Refusal {
        String me = Store.text(call.requireUser(), "user_id");
        List<JsonObject> found = new ArrayList<>();
        synchronized (call.store) {
            for (JsonObject invite : call.store.list("fc_invites")) {
                if (me.equals(Store.text(invite, "member_user_id")) && "0".equals(Store.text(invite, "state"))) {
                    JsonObject inviter = call.store.find("users", "user_id", Store.text(invite, "user_id"));
                    JsonObject out = Store.out(invite);
                    out.add("real_name", inviter.get("real_name"));
                    out.add("head_thumb", inviter.get("head_thumb"));
                    found.add(out);
                }
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("invite_list", StandInServer.GSON.toJsonTree(found));
        reply.addProperty("total_count", found.size());
        return reply;
    }

    /** JbfcAcceptInviteFamily: accepted (is_accept 1), each of the two users has the other in the family circle. */
    static Object acceptInvitation(StandInServer.Call call) throws StandInServer.Refusal {
        String me = Store.text(call.requireUser(), "user_id");
        JsonObject invite = call.store.find("fc_invites", "family_invite_id", call.field("family_invite_id"));
        if (invite == null || !me.equals(Store.text(invite, "member_user_id")) || !"0".equals(Store.text(invite, "state"))) {
            throw new StandInServer.Refusal(1, "邀请已失效");
        }
        boolean accepted = "1".equals(call.field("is_accept"));
        invite.addProperty("state", accepted ? 1 : 2);
        if (!accepted) {
            return null;
        }
        String inviter = Store.text(invite, "user_id");
        member(call, inviter, me, Store.text(invite, "opp_family_role_id"), Store.text(invite, "family_role_id"));
        return described(call, member(call, me, inviter, Store.text(invite, "family_role_id"),
                Store.text(invite, "opp_family_role_id")));
    }

    /**
     * JbfcAddAndPromoteFamily: a member kept by hand becomes a family-circle member: the SMS code sent to the phone of
     * their account makes each of the two users the other's member, and the kept-by-hand record goes.
     */
    static Object promote(StandInServer.Call call) throws StandInServer.Refusal {
        String me = Store.text(call.requireUser(), "user_id");
        String mobile = Accounts.mobile(call);
        JsonObject account = call.store.find("users", "mobile_no", mobile);
        JsonObject old = call.store.find("family", "family_id", call.field("family_id"));
        if (old == null || !me.equals(Store.text(old, "_owner"))) {
            throw new StandInServer.Refusal(-1, "记录不存在");
        }
        if (!code(call, mobile, call.field("verify_code"))) {
            throw new StandInServer.Refusal(1, "验证码错误");
        }
        if (account == null) {
            throw new StandInServer.Refusal(1, "该手机号未注册");
        }
        String member = Store.text(account, "user_id");
        member(call, me, member, call.field("opp_family_role_id"), call.field("family_role_id"));
        member(call, member, me, call.field("family_role_id"), call.field("opp_family_role_id"));
        synchronized (call.store) {
            call.store.list("family").remove(old);
        }
        return null;
    }

    /** The owner's record of a member: the member's role for the owner (opp_) and the owner's for the member. */
    private static JsonObject member(StandInServer.Call call, String owner, String member, String role, String ownRole) {
        JsonObject record = new JsonObject();
        record.addProperty("user_id", owner);
        record.addProperty("member_user_id", member);
        record.addProperty("opp_family_role_id", role);
        record.addProperty("opp_family_role_name", roleName(call, role));
        record.addProperty("family_role_id", ownRole);
        record.addProperty("family_role_name", roleName(call, ownRole));
        for (String flag : new String[]{"see_my_health_record", "op_my_health_record", "see_my_family_msg",
                "see_opp_family_msg", "dose_remind", "birthday_remind", "timed_send_drug", "state"}) {
            record.addProperty(flag, 1);
        }
        record.addProperty("have_member_name", 0);
        record.addProperty("created_at", Store.now());
        return call.store.add("fc_members", record, "family_id", owner);
    }

    /** JbfcGetFamilyList: the user's family circle, each member with what their account holds now. */
    static Object familyCircle(StandInServer.Call call) throws StandInServer.Refusal {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject record : mine(call, "fc_members")) {
            found.add(described(call, record));
        }
        JsonObject reply = new JsonObject();
        reply.add("family_list", StandInServer.GSON.toJsonTree(found));
        reply.addProperty("total_count", found.size());
        return reply;
    }

    /** The record as sent: with what the member's account holds now. */
    private static JsonObject described(StandInServer.Call call, JsonObject record) {
        JsonObject out = Store.out(record);
        JsonObject member = call.store.find("users", "user_id", Store.text(record, "member_user_id"));
        for (String field : new String[]{"real_name", "mobile_no", "head_thumb", "user_sex", "birth_day",
                "identity_no", "marital_state", "user_height", "user_weight", "user_degree", "work_property"}) {
            if (member != null && member.has(field) && !out.has(field)) {
                out.add(field, member.get(field));
            }
        }
        return out;
    }

    /** JbfcDeleteFamily: the member leaves the user's family circle, and the user theirs. */
    static Object leaveFamily(StandInServer.Call call) throws StandInServer.Refusal {
        String me = Store.text(call.requireUser(), "user_id");
        JsonObject record = call.store.find("fc_members", "family_id", call.field("family_id"));
        if (record == null || !me.equals(Store.text(record, "_owner"))) {
            throw new StandInServer.Refusal(-1, "记录不存在");
        }
        synchronized (call.store) {
            call.store.list("fc_members").removeIf(other -> other == record
                    || (me.equals(Store.text(other, "member_user_id"))
                    && Store.text(record, "member_user_id").equals(Store.text(other, "_owner"))));
        }
        return null;
    }

    /**
     * JbfcGetFamilyMemberCount and JbfcGetMsgReminds: the family circle's counts (the user's measure reminders; the
     * members' device readings).
     */
    static Object familyCounts(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject reply = new JsonObject();
        List<String> members = new ArrayList<>();
        for (JsonObject member : mine(call, "fc_members")) {
            members.add(Store.text(member, "member_user_id"));
        }
        reply.addProperty("family_member_count", members.size());
        reply.addProperty("remind_measure_count", mine(call, "measure_reminds").size());
        reply.addProperty("measure_count", deviceReadings(call, members));
        synchronized (call.store) {
            reply.addProperty("comment_count", unseen(call, Store.text(call.requireUser(), "user_id")).size());
        }
        reply.add("invite_count", ((JsonObject) invitations(call)).get("total_count"));
        return reply;
    }

    /** JbfcGetUnReadCommentList: the family's comments on the user's posts that the user has not seen; now seen. */
    static Object unreadComments(StandInServer.Call call) throws StandInServer.Refusal {
        String me = Store.text(call.requireUser(), "user_id");
        List<JsonObject> found = new ArrayList<>();
        synchronized (call.store) {
            for (JsonObject comment : unseen(call, me)) {
                JsonObject msg = call.store.find("fc_msgs", "family_msg_id", Store.text(comment, "family_msg_id"));
                JsonObject out = Store.out(comment);
                out.add("msg_content", msg.get("msg_content"));
                out.add("img_src", msg.get("img_src"));
                for (JsonObject member : mine(call, "fc_members")) {
                    if (Store.text(member, "member_user_id").equals(Store.text(comment, "user_id"))) {
                        out.add("opp_family_role_name", member.get("opp_family_role_name"));
                    }
                }
                JsonObject writer = call.store.find("users", "user_id", Store.text(comment, "user_id"));
                out.add("head_thumb", writer == null ? null : writer.get("head_thumb"));
                comment.addProperty("_seen", true);
                found.add(out);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("list", StandInServer.GSON.toJsonTree(found));
        reply.addProperty("total_count", found.size());
        return reply;
    }

    /** Comments (not likes) of others on the user's posts that the user has not seen. */
    private static List<JsonObject> unseen(StandInServer.Call call, String me) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject comment : call.store.list("fc_comments")) {
            JsonObject msg = call.store.find("fc_msgs", "family_msg_id", Store.text(comment, "family_msg_id"));
            if (msg != null && me.equals(Store.text(msg, "user_id")) && !me.equals(Store.text(comment, "user_id"))
                    && !"1".equals(Store.text(comment, "is_like")) && !comment.has("_seen")) {
                found.add(comment);
            }
        }
        return found;
    }

    /** These users' readings from a device (as HealthActions.testedByDevice reads them). */
    private static int deviceReadings(StandInServer.Call call, List<String> users) {
        int count = 0;
        synchronized (call.store) {
            for (String[] kind : HealthActions.DEVICE_KINDS) {
                for (JsonObject record : call.store.list(kind[1])) {
                    if (users.contains(Store.text(record, "user_id")) && HealthActions.byDevice(record)) {
                        count++;
                    }
                }
            }
        }
        return count;
    }

    /** JbfcAddFamilyInfoMsg: a post to the user's family circle. */
    static Object post(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject user = call.requireUser();
        JsonObject msg = call.fields.deepCopy();
        msg.add("user_id", user.get("user_id"));
        msg.addProperty("state", 1);
        msg.addProperty("is_system", 0);
        msg.addProperty("created_at", Store.now());
        call.store.add("fc_msgs", msg, "family_msg_id", Store.text(user, "user_id"));
        JsonObject reply = new JsonObject();
        reply.add("family_msg_id", msg.get("family_msg_id"));
        reply.addProperty("prompt", "");
        return reply;
    }

    /**
     * JbfcFamilyMsgList: the posts of the user and of their family circle (with a user_id other than 0, that member's
     * only), newest first, with their comments.
     */
    static Object feed(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject user = call.requireUser();
        String who = "0".equals(call.field("user_id")) ? null : call.field("user_id");
        List<String> circle = new ArrayList<>();
        circle.add(Store.text(user, "user_id"));
        for (JsonObject member : mine(call, "fc_members")) {
            circle.add(Store.text(member, "member_user_id"));
        }
        List<JsonObject> found = new ArrayList<>();
        synchronized (call.store) {
            List<JsonObject> all = call.store.list("fc_msgs");
            for (int i = all.size() - 1; i >= 0; i--) {
                if (circle.contains(Store.text(all.get(i), "user_id"))
                        && (who == null || who.equals(Store.text(all.get(i), "user_id")))) {
                    found.add(withComments(call, all.get(i)));
                }
            }
        }
        int size = call.field("page_size") == null ? 10 : Integer.parseInt(call.field("page_size"));
        int from = Math.max(0, (call.field("page_no") == null ? 0 : Integer.parseInt(call.field("page_no")) - 1) * size);
        JsonObject reply = new JsonObject();
        reply.add("family_msg_list", StandInServer.GSON.toJsonTree(found.subList(Math.min(from, found.size()),
                Math.min(from + size, found.size()))));
        reply.addProperty("total_count", found.size());
        reply.addProperty("myDeviceMeasureNum", deviceReadings(call, circle.subList(0, 1)));
        reply.addProperty("familyDeviceMeasureNum", deviceReadings(call, circle.subList(1, circle.size())));
        reply.addProperty("familyBgImg", user.has("family_bg_img") ? Store.text(user, "family_bg_img") : "");
        return reply;
    }

    /** JbuSetFamilyBgImg: the cover picture (an uploaded picture's URL) of the user's family circle, as the feed answers it. */
    static Object setCover(StandInServer.Call call) throws StandInServer.Refusal {
        call.requireUser().addProperty("family_bg_img", call.field("familyBgImg"));
        return null;
    }

    /** JbfcGetMsgDetail: one post with its comments and its writer's picture. */
    static Object postDetail(StandInServer.Call call) throws StandInServer.Refusal {
        call.requireUser();
        JsonObject msg = call.store.find("fc_msgs", "family_msg_id", call.field("family_msg_id"));
        if (msg == null) {
            throw new StandInServer.Refusal(-1, "记录不存在");
        }
        JsonObject out = withComments(call, msg);
        JsonObject writer = call.store.find("users", "user_id", Store.text(msg, "user_id"));
        out.add("head_thumb", writer == null ? null : writer.get("head_thumb"));
        return out;
    }

    /** JbfcMsgAddComment: a comment (or a like, is_like 1) on a post. */
    static Object comment(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject user = call.requireUser();
        if (call.store.find("fc_msgs", "family_msg_id", call.field("family_msg_id")) == null) {
            throw new StandInServer.Refusal(-1, "记录不存在");
        }
        JsonObject comment = call.fields.deepCopy();
        comment.add("user_id", user.get("user_id"));
        comment.addProperty("state", 1);
        comment.addProperty("created_at", Store.now());
        call.store.add("fc_comments", comment, "family_msg_comment_id", Store.text(user, "user_id"));
        JsonObject reply = new JsonObject();
        reply.add("family_msg_comment_id", comment.get("family_msg_comment_id"));
        reply.addProperty("task_score", 0);
        return reply;
    }

    private static JsonObject withComments(StandInServer.Call call, JsonObject msg) {
        JsonObject out = Store.out(msg);
        out.addProperty("msg_type_name", MSG_TYPE_NAMES.get(Store.text(msg, "msg_type")));
        List<JsonObject> comments = new ArrayList<>();
        List<JsonObject> likes = new ArrayList<>();
        for (JsonObject comment : call.store.list("fc_comments")) {
            if (Store.text(msg, "family_msg_id").equals(Store.text(comment, "family_msg_id"))) {
                ("1".equals(Store.text(comment, "is_like")) ? likes : comments).add(Store.out(comment));
            }
        }
        out.add("msg_comment_list", StandInServer.GSON.toJsonTree(comments));
        out.add("msg_comment_like_list", StandInServer.GSON.toJsonTree(likes));
        return out;
    }

    private static String roleName(StandInServer.Call call, String roleId) {
        JsonObject role = call.store.find("family_roles", "family_role_id", roleId);
        return role == null ? "" : Store.text(role, "family_role_name");
    }

    /** JbuGetMsgCount: the user's messages and the unread ones. */
    static Object messageCount(StandInServer.Call call) {
        int total = 0;
        int unread = 0;
        for (JsonObject message : mine(call, "messages")) {
            total++;
            if (!"1".equals(Store.text(message, "is_read"))) {
                unread++;
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("total_count", total);
        reply.addProperty("unread_count", unread);
        return reply;
    }

    /** JbuGetMsgTypeList: the user's messages by type: the type's name, its unread count and its newest message. */
    static Object messageTypes(StandInServer.Call call) {
        Map<String, JsonObject> types = new LinkedHashMap<>();
        List<JsonObject> messages = mine(call, "messages");
        messages.sort(Comparator.comparing((JsonObject m) -> String.valueOf(Store.text(m, "add_time"))).reversed());
        for (JsonObject message : messages) {
            JsonObject type = types.computeIfAbsent(Store.text(message, "msg_type_id"), id -> {
                JsonObject made = new JsonObject();
                made.addProperty("msg_type_id", id);
                made.addProperty("type_name", Store.text(message, "msg_type"));
                made.addProperty("img_src", Store.text(message, "type_src"));
                made.addProperty("recent_msg_time", Store.text(message, "add_time"));
                made.addProperty("recent_msg_content", Store.text(message, "msg_subject"));
                made.addProperty("unread_count", 0);
                return made;
            });
            if (!"1".equals(Store.text(message, "is_read"))) {
                type.addProperty("unread_count", type.get("unread_count").getAsInt() + 1);
            }
        }
        JsonArray list = new JsonArray();
        types.values().forEach(list::add);
        JsonObject reply = new JsonObject();
        reply.add("msg_type_list", list);
        return reply;
    }

    /** JbuGetMsgDetail: one message of the user, which is read from now on. */
    static Object messageDetail(StandInServer.Call call) throws StandInServer.Refusal {
        for (JsonObject message : mine(call, "messages")) {
            if (Store.text(message, "msg_id").equals(call.field("msg_id"))) {
                message.addProperty("is_read", 1);
                return Store.out(message);
            }
        }
        throw new StandInServer.Refusal(1, "消息不存在");
    }

    /** JbuDeleteMsg: one message (msg_id) or all of a type (msg_type_id); JbuClearTodayMsg: all of today's. */
    static Object deleteMessages(StandInServer.Call call) {
        String today = Store.now().substring(0, 10);
        for (JsonObject message : mine(call, "messages")) {
            boolean chosen = call.key.equals("JbuClearTodayMsg")
                    ? String.valueOf(Store.text(message, "add_time")).startsWith(today)
                    : Store.text(message, "msg_id").equals(call.field("msg_id"))
                    || String.valueOf(Store.text(message, "msg_type_id")).equals(call.field("msg_type_id"));
            if (chosen) {
                synchronized (call.store) {
                    call.store.list("messages").remove(message);
                }
            }
        }
        return null;
    }

    /** JbuGetTodayMsgList: the user's messages of today, newest first. */
    static Object todayMessages(StandInServer.Call call) {
        String today = Store.now().substring(0, 10);
        JsonArray list = new JsonArray();
        List<JsonObject> messages = mine(call, "messages");
        for (int i = messages.size() - 1; i >= 0; i--) {
            if (String.valueOf(Store.text(messages.get(i), "add_time")).startsWith(today)) {
                list.add(Store.out(messages.get(i)));
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("msg_list", list);
        return reply;
    }

    /** GET wealth_details: the user's points (wealth records of the wealth_type asked), newest first, by page. */
    static Object points(StandInServer.Call call) throws StandInServer.Refusal {
        call.requireUser();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject record : mine(call, "wealth")) {
            if (String.valueOf(Store.text(record, "wealth_type")).equals(call.field("wealth_type"))) {
                found.add(0, Store.out(record));
            }
        }
        int per = call.field("per") == null ? 20 : Integer.parseInt(call.field("per"));
        int from = Math.max(0, (call.field("page") == null ? 0 : Integer.parseInt(call.field("page")) - 1) * per);
        JsonObject reply = new JsonObject();
        reply.addProperty("count", found.size());
        reply.addProperty("has_more", from + per < found.size());
        reply.add("items", StandInServer.GSON.toJsonTree(found.subList(Math.min(from, found.size()),
                Math.min(from + per, found.size()))));
        return reply;
    }

    /** GET wealth/total: the sum of the user's points of the wealth_type asked. */
    static Object pointsTotal(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject user = call.requireUser();
        double total = wealth(call, call.field("wealth_type"));
        JsonObject reply = new JsonObject();
        reply.add("user_id", user.get("user_id"));
        reply.addProperty("wealth_type", call.field("wealth_type"));
        reply.addProperty("user_wealth", total);
        reply.addProperty("total_integral", total);
        return reply;
    }

    /** The sum of the user's wealth records of a wealth_type (3: points, 1: health value). */
    private static double wealth(StandInServer.Call call, String type) {
        double total = 0;
        for (JsonObject record : mine(call, "wealth")) {
            if (String.valueOf(Store.text(record, "wealth_type")).equals(type)) {
                total += record.get("wealth").getAsDouble();
            }
        }
        return total;
    }

    /**
     * POST sign_in: one sign-in a user a day (a second is refused, 重复签到); the day's prizes are the seed's
     * sign_in_prizes, and a points prize (reward_type 3) adds its points record (wealth, type 3).
     */
    static Object signIn(StandInServer.Call call) throws StandInServer.Refusal {
        String owner = Store.text(call.requireUser(), "user_id");
        String today = LocalDate.now().toString();
        synchronized (call.store) {
            if (signDays(call).contains(today)) {
                throw new StandInServer.Refusal(-1, "今日已签到，请勿重复签到");
            }
            JsonObject day = new JsonObject();
            day.addProperty("date", today);
            call.store.add("sign_ins", day, "id", owner);
        }
        JsonArray prizes = new JsonArray();
        for (JsonObject prize : call.store.list("sign_in_prizes")) {
            prizes.add(Store.out(prize));
            if (prize.get("reward_type").getAsInt() == 3) {
                JsonObject points = new JsonObject();
                points.addProperty("wealth_type", 3);
                points.addProperty("title", Store.text(prize, "remark"));
                points.add("wealth", prize.get("score"));
                points.addProperty("created_at", Store.now());
                call.store.add("wealth", points, "id", owner);
            }
        }
        JsonObject signIn = new JsonObject();
        signIn.addProperty("signin_count", serial(call));
        signIn.add("reward_prize", prizes);
        JsonObject reply = new JsonObject();
        reply.add("sign_in", signIn);
        return reply;
    }

    /** GET sign/state: sign_flag 1 once the user signed in today, with the run of days and the last sign-in. */
    static Object signState(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject user = call.requireUser();
        List<JsonObject> days = mine(call, "sign_ins");
        JsonObject state = new JsonObject();
        state.add("user_id", user.get("user_id"));
        state.addProperty("sign_flag", signDays(call).contains(LocalDate.now().toString()) ? 1 : 0);
        state.addProperty("signin_count", serial(call));
        state.addProperty("last_time", days.isEmpty() ? null : Store.text(days.get(days.size() - 1), "add_time"));
        return state;
    }

    /**
     * GET QueryIntegralTaskList: the points total (laobai_integral, type 3), the run of days, this week's days
     * (Monday to Sunday) with whether the user signed in and the sign-in prizes, and the seed's integral_tasks,
     * each with cashing_flag once the user cashed it.
     */
    static Object taskList(StandInServer.Call call) throws StandInServer.Refusal {
        call.requireUser();
        List<String> signed = signDays(call);
        JsonArray prizes = new JsonArray();
        StringBuilder tip = new StringBuilder();
        for (JsonObject prize : call.store.list("sign_in_prizes")) {
            prizes.add(Store.out(prize));
            tip.append(tip.length() == 0 ? "每日签到可得" : "、")
                    .append(new BigDecimal(Store.text(prize, "score")).stripTrailingZeros().toPlainString())
                    .append(Store.text(prize, "prize_unit")).append(Store.text(prize, "prize_name"));
        }
        JsonArray week = new JsonArray();
        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
        for (int i = 0; i < 7; i++) {
            JsonObject day = new JsonObject();
            day.addProperty("date", monday.plusDays(i).toString());
            day.addProperty("sign_flag", signed.contains(monday.plusDays(i).toString()) ? 1 : 0);
            day.add("reward_prizes", prizes);
            week.add(day);
        }
        List<String> cashed = new ArrayList<>();
        for (JsonObject cashing : mine(call, "reward_cashings")) {
            cashed.add(Store.text(cashing, "taskStrId"));
        }
        JsonArray tasks = new JsonArray();
        for (JsonObject task : call.store.list("integral_tasks")) {
            JsonObject out = Store.out(task);
            out.addProperty("cashing_flag", cashed.contains(String.valueOf(Store.text(task, "taskStrId"))));
            tasks.add(out);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("laobai_integral", wealth(call, "3"));
        reply.addProperty("sign_serial", serial(call));
        reply.addProperty("sign_in_reward_tip", tip.toString());
        reply.add("sign_in_rewards", week);
        reply.add("tasks", tasks);
        return reply;
    }

    /** GET sign_reminder/state: 0 while the user's sign-in reminder is on (PUT sign_reminder/on), else 1. */
    static Object signReminder(StandInServer.Call call) throws StandInServer.Refusal {
        call.requireUser();
        List<JsonObject> kept = mine(call, "sign_reminders");
        return !kept.isEmpty() && "on".equals(Store.text(kept.get(kept.size() - 1), "state")) ? 0 : 1;
    }

    /** PUT sign_reminder/{state} and POST rewards/execute/{user_id} (notices allowed): kept as told. */
    static Object keep(StandInServer.Call call) throws StandInServer.Refusal {
        call.store.add(call.row.collection, call.fields.deepCopy(), "id", Store.text(call.requireUser(), "user_id"));
        return true;
    }

    /** POST rewards/{task_id}/cashing: the user's cashing of a task's reward, kept and answered as a list. */
    static Object cash(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject cashing = new JsonObject();
        cashing.addProperty("taskStrId", call.field("task_id"));
        call.store.add("reward_cashings", cashing, "id", Store.text(call.requireUser(), "user_id"));
        return List.of(Store.out(cashing));
    }

    /** The days (yyyy-MM-dd) the user signed in. */
    private static List<String> signDays(StandInServer.Call call) {
        List<String> days = new ArrayList<>();
        for (JsonObject day : mine(call, "sign_ins")) {
            days.add(Store.text(day, "date"));
        }
        return days;
    }

    /** The run of days signed in, ending today (or yesterday, before today's sign-in). */
    private static int serial(StandInServer.Call call) {
        List<String> days = signDays(call);
        LocalDate day = LocalDate.now();
        if (!days.contains(day.toString())) {
            day = day.minusDays(1);
        }
        int count = 0;
        while (days.contains(day.minusDays(count).toString())) {
            count++;
        }
        return count;
    }

    /**
     * GET user_grade: the seed's member_grades against the user's health value (wealth type 1): the grade whose
     * min_wealth it reaches, the next grade's threshold (max_wealth), valid valid_days from the day it was first
     * answered (user_grades); showed is false only on that first answer.
     */
    static Object userGrade(StandInServer.Call call) throws StandInServer.Refusal {
        String owner = Store.text(call.requireUser(), "user_id");
        double total = wealth(call, "1");
        List<JsonObject> grades = new ArrayList<>(call.store.list("member_grades"));
        grades.sort(Comparator.comparingInt(grade -> grade.get("min_wealth").getAsInt()));
        JsonObject grade = grades.get(0);
        JsonObject next = null;
        for (JsonObject each : grades) {
            if (total >= each.get("min_wealth").getAsInt()) {
                grade = each;
                next = null;
            } else if (next == null) {
                next = each;
            }
        }
        JsonObject reached = null;
        for (JsonObject kept : mine(call, "user_grades")) {
            reached = Store.text(grade, "grade_code").equals(Store.text(kept, "grade_code")) ? kept : reached;
        }
        JsonObject reply = Store.out(grade);
        reply.addProperty("showed", reached != null);
        if (reached == null) {
            reached = new JsonObject();
            reached.add("grade_code", grade.get("grade_code"));
            call.store.add("user_grades", reached, "id", owner);
        }
        reply.addProperty("total_wealth", (int) total);
        reply.addProperty("expire_date", LocalDate.parse(Store.text(reached, "add_time").substring(0, 10))
                .plusDays(grade.get("valid_days").getAsInt()).toString());
        reply.addProperty("up_or_keep_grade", next != null ? "升级" : "保级");
        reply.addProperty("des", next != null
                ? "再获得" + (next.get("min_wealth").getAsInt() - (int) total) + "健康值升级为" + Store.text(next, "grade_name")
                : "健康值保持在" + Store.text(grade, "min_wealth") + "以上保持" + Store.text(grade, "grade_name"));
        return reply;
    }

    /**
     * EbGetFamilyList: the card's linked insured persons (the insurer's, with an smemberId) and the user's
     * applications for more (newCheckState: -1 waiting for the insurer's audit).
     */
    static Object cardFamily(StandInServer.Call call) throws StandInServer.Refusal {
        call.requireUser();
        JsonArray insured = new JsonArray();
        JsonArray applied = new JsonArray();
        for (JsonObject member : mine(call, "card_family")) {
            if (String.valueOf(call.field("mc_no")).equals(Store.text(member, "mcNO"))) {
                (member.has("smemberId") ? insured : applied).add(Store.out(member));
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("new_family_list", insured);
        reply.addProperty("new_total_count", insured.size());
        reply.add("family_list", applied);
        reply.addProperty("total_count", applied.size());
        reply.addProperty("canAddFamily", true);
        return reply;
    }

    /** EbAddFamily: the user applies for a linked insured person of the card; the insurer audits it. */
    static Object addCardFamily(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject member = call.fields.deepCopy();
        member.addProperty("newCheckState", -1);
        member.addProperty("newCanModify", true);
        member.addProperty("newCanDelete", true);
        call.store.add("card_family", member, "memberId", Store.text(call.requireUser(), "user_id"));
        return Store.out(member);
    }

    /**
     * JbuOpReceiveAddr: adds the user's receiving address (no receive_addr_id) or changes theirs; a new default
     * (is_default 1) clears the default of the user's others. Answers the address as stored.
     */
    static Object opAddress(StandInServer.Call call) throws StandInServer.Refusal {
        String owner = Store.text(call.requireUser(), "user_id");
        String id = call.field("receive_addr_id");
        JsonObject address = null;
        for (JsonObject other : mine(call, "receive_addrs")) {
            if (id != null && id.equals(Store.text(other, "receive_addr_id"))) {
                address = other;
            } else if ("1".equals(call.field("is_default"))) {
                other.addProperty("is_default", 0);
            }
        }
        if (address == null) {
            if (id != null && !id.isEmpty()) {
                throw new StandInServer.Refusal(-1, "记录不存在");
            }
            address = call.store.add("receive_addrs", call.fields.deepCopy(), "receive_addr_id", owner);
        } else {
            for (Map.Entry<String, JsonElement> field : call.fields.entrySet()) {
                address.add(field.getKey(), field.getValue());
            }
            address.addProperty("modify_time", Store.now());
        }
        return Store.out(address);
    }

    private static List<JsonObject> mine(StandInServer.Call call, String collection) {
        List<JsonObject> found = new ArrayList<>();
        synchronized (call.store) {
            for (JsonObject record : call.store.list(collection)) {
                if (call.userId() != null && call.userId().equals(Store.text(record, "_owner"))) {
                    found.add(record);
                }
            }
        }
        return found;
    }

    private static String png(BufferedImage image) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(image, "png", bytes);
        return Base64.getEncoder().encodeToString(bytes.toByteArray());
    }

    /** DES3Utils' encoding (DESede/ECB, Base64) with the app's key. */
    static String des3(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DESede")
                .generateSecret(new DESedeKeySpec("REPLACE_WITH_YOUR_3DES_KEY".getBytes(StandardCharsets.UTF_8))));
        return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }
}
