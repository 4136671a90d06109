/*
 * The stand-in server's video-consultation actions (see StandInServer): the video SDK's account and members
 * (its user token is the query parameter userToken, one of the tokens the stand-in gave at
 * login, so the SDK's user is the app's user), their real names and drug orders, a call's order and its doctor (seed
 * hh_doctors), the hospital's consultations that the user closes, the RTC rooms of the video chat
 * (RtcApiService) and the face check (FaceCheckService). No media service and no face engine is here: a room hands
 * out join data for a channel that no media server carries, and the face check checks the holder against the card
 * but never passes. The actions of actions.tsv whose op is `code:VideoActions.<method>`.
 */
package server;

import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

final class VideoActions {

    private VideoActions() {
    }

    /** The user as the SDK reads a person (HHUserPro / UserExtension). */
    static JsonObject person(JsonObject user, String token) {
        JsonObject out = new JsonObject();
        out.addProperty("uuid", Long.parseLong(Store.text(user, "user_id")));
        String name = Store.text(user, "real_name");
        out.addProperty("name", name == null || name.isEmpty() ? Store.text(user, "user_name") : name);
        out.addProperty("sex", sex(Store.text(user, "user_sex")));
        out.addProperty("birthday", millis(Store.text(user, "birth_day")));
        out.addProperty("phoneNum", Store.text(user, "mobile_no"));
        out.addProperty("userToken", token);
        out.addProperty("isAccount", true);
        String identity = Store.text(user, "identity_no");
        if (identity != null && !identity.isEmpty()) {
            out.addProperty("auth", true);
            out.addProperty("realName", name);
            out.addProperty("cardInfo", identity);
        }
        return out;
    }

    /**
     * POST /user/userInfo: the logged-in user, or one of their members when the SDK looks a patient up by
     * patientUuid or patientUserToken (RxBuy).
     */
    static Object userInfo(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject user = call.requireUser();
        String uuid = call.field("patientUuid");
        String token = call.field("patientUserToken");
        if (uuid != null && !uuid.equals(Store.text(user, "user_id"))) {
            return Store.out(member(call, user, "uuid", uuid));
        }
        if (token != null && !token.isEmpty() && !token.equals(call.field("userToken"))) {
            return Store.out(member(call, user, "userToken", token));
        }
        return person(user, call.field("userToken"));
    }

    /** POST /user/getMembers: the user and the members they added through the SDK. */
    static Object members(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject user = call.requireUser();
        List<JsonObject> list = new ArrayList<>();
        synchronized (call.store) {
            for (JsonObject member : call.store.list("hh_members")) {
                if (Store.text(user, "user_id").equals(Store.text(member, "_owner"))) {
                    list.add(Store.out(member));
                }
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("user", person(user, call.field("userToken")));
        reply.add("memberList", StandInServer.GSON.toJsonTree(list));
        return reply;
    }

    /**
     * POST /user/addMember: a new member of the user (the birthday arrives as the screen shows it), with a token of
     * their own (what the SDK sends as memberUserToken / patientUserToken).
     */
    static Object addMember(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject user = call.requireUser();
        JsonObject member = new JsonObject();
        copyPerson(call, member);
        member.addProperty("userToken", UUID.randomUUID().toString().replace("-", ""));
        synchronized (call.store) {
            call.store.add("hh_members", member, "uuid", Store.text(user, "user_id"));
        }
        member.addProperty("isAccount", false);
        return Store.out(member);
    }

    /** POST /user/updateMember: the fields sent replace the member's (the user's own: name, sex, birthday). */
    static Object updateMember(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject user = call.requireUser();
        String uuid = call.field("uuid");
        if (Store.text(user, "user_id").equals(uuid)) {
            synchronized (call.store) {
                user.addProperty("real_name", call.field("name"));
                user.addProperty("user_sex", call.field("sex"));
                user.addProperty("birth_day", call.field("birthday") + " 00:00:00");
            }
            return person(user, call.field("userToken"));
        }
        JsonObject member = member(call, user, "uuid", uuid);
        synchronized (call.store) {
            copyPerson(call, member);
            return Store.out(member);
        }
    }

    /**
     * POST /user/saveIdCard: the real name and identity number of the user (no memberUserToken) or of their member
     * (by its token); the member is then verified (auth).
     */
    static Object saveIdCard(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject user = call.requireUser();
        String token = call.field("memberUserToken");
        boolean self = token == null || token.isEmpty() || token.equals(call.field("userToken"));
        JsonObject member = self ? null : member(call, user, "userToken", token);
        synchronized (call.store) {
            if (self) {
                user.addProperty("real_name", call.field("name"));
                user.addProperty("identity_no", call.field("idCard"));
            } else {
                member.addProperty("realName", call.field("name"));
                member.addProperty("cardInfo", call.field("idCard"));
                member.addProperty("auth", true);
            }
        }
        return new JsonObject();
    }

    /**
     * POST /drug/order/updateDrugCount: the count of the user's drug order is kept; the answer is the order's card
     * (the information it was sent with) carrying the new count.
     */
    static Object updateDrugCount(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject user = call.requireUser();
        JsonObject card = new JsonObject();
        synchronized (call.store) {
            JsonObject order = call.store.find("hh_drug_orders", "drugOrderId", call.field("drugOrderId"));
            if (order == null) {
                order = new JsonObject();
                order.addProperty("drugOrderId", call.field("drugOrderId"));
                call.store.add("hh_drug_orders", order, "-", Store.text(user, "user_id"));
            } else if (!Store.text(user, "user_id").equals(Store.text(order, "_owner"))) {
                throw new StandInServer.Refusal(-1, "订单不存在");
            }
            order.addProperty("drugCount", Integer.parseInt(call.field("drugCount")));
            order.addProperty("informationId", call.field("informationId"));
            card.addProperty("id", Long.parseLong(call.field("informationId")));
            card.addProperty("command", "buyDrugInformation");
            card.addProperty("content", Store.out(order).toString());
        }
        return card;
    }

    /**
     * POST /call/create: the user's call (callee: their own token or uuid, or a member's) becomes their order
     * (hh_orders) for the stand-in's doctor (the first of hh_doctors). The doctor calls the patient back by IM
     * (command call), so the answer holds the order and no doctor yet: the SDK waits in line.
     */
    static Object createCall(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject user = call.requireUser();
        String callee = call.field("callee");
        long patient = Long.parseLong(Store.text(user, "user_id"));
        if (callee != null && !callee.equals(Store.text(user, "user_id")) && !callee.equals(call.field("userToken"))) {
            patient = member(call, user, callee.matches("\\d+") ? "uuid" : "userToken", callee).get("uuid").getAsLong();
        }
        JsonObject order = new JsonObject();
        JsonObject doctor;
        synchronized (call.store) {
            List<JsonObject> doctors = call.store.list("hh_doctors");
            if (doctors.isEmpty()) {
                throw new StandInServer.Refusal(1, "暂无可接诊的医生");
            }
            doctor = doctors.get(0);
            order.addProperty("patientUuid", patient);
            order.addProperty("doctorUuid", doctor.getAsJsonObject("login").get("uuid").getAsLong());
            order.addProperty("status", "call");
            order.addProperty("time", System.currentTimeMillis());
            call.store.add("hh_orders", order, "orderId", Store.text(user, "user_id"));
        }
        JsonObject reply = new JsonObject();
        reply.add("order", Store.out(order));
        reply.addProperty("appoint", Store.text(doctor, "name") + "将视频呼叫您，请稍候");
        reply.addProperty("realPatientUuid", patient);
        return reply;
    }

    /**
     * POST /expert/famDoctorDetail: the stand-in's doctor whose login uuid is doctorUuid (HHDoctorInfo); with an
     * orderId, only for the user's order that this doctor holds.
     */
    static Object doctorDetail(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject user = call.requireUser();
        String uuid = String.valueOf(call.field("doctorUuid"));
        String orderId = call.field("orderId");
        synchronized (call.store) {
            if (orderId != null && !orderId.isEmpty()
                    && !uuid.equals(Store.text(order(call, user, orderId), "doctorUuid"))) {
                throw new StandInServer.Refusal(-1, "订单不存在");
            }
            for (JsonObject doctor : call.store.list("hh_doctors")) {
                if (uuid.equals(Store.text(doctor.getAsJsonObject("login"), "uuid"))) {
                    return Store.out(doctor);
                }
            }
        }
        throw new StandInServer.Refusal(-1, "医生不存在");
    }

    /** POST /order/updateOrderStatus: the user's order takes the status sent (accept: the patient answered). */
    static Object updateOrderStatus(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject user = call.requireUser();
        synchronized (call.store) {
            order(call, user, call.field("orderId")).addProperty("status", call.field("status"));
        }
        return null;
    }

    private static JsonObject order(StandInServer.Call call, JsonObject user, String orderId)
            throws StandInServer.Refusal {
        JsonObject order = call.store.find("hh_orders", "orderId", orderId);
        if (order == null || !Store.text(user, "user_id").equals(Store.text(order, "_owner"))) {
            throw new StandInServer.Refusal(-1, "订单不存在");
        }
        return order;
    }

    /**
     * PUT /facade/hcp-api/consultation_orders/{id}/user_close: the user closes the hospital's consultation of that
     * id (consultation_orders: the hospital's page opens them, none in the seed); its state becomes user_close.
     */
    static Object closeConsultation(StandInServer.Call call) throws StandInServer.Refusal {
        call.requireUser();
        synchronized (call.store) {
            JsonObject consultation = call.store.find("consultation_orders", "consult_id", call.field("id"));
            if (consultation == null) {
                throw new StandInServer.Refusal(-1, "订单不存在");
            }
            consultation.addProperty("state", "user_close");
        }
        return true;
    }

    private static JsonObject member(StandInServer.Call call, JsonObject user, String field, String value)
            throws StandInServer.Refusal {
        JsonObject member = call.store.find("hh_members", field, value);
        if (member == null || !Store.text(user, "user_id").equals(Store.text(member, "_owner"))) {
            throw new StandInServer.Refusal(-1, "成员不存在");
        }
        return member;
    }

    private static void copyPerson(StandInServer.Call call, JsonObject member) {
        for (String field : new String[]{"name", "sex", "relation", "phoneNum"}) {
            if (call.field(field) != null) {
                member.addProperty(field, call.field(field));
            }
        }
        if (call.field("birthday") != null) {
            member.addProperty("birthday", millis(call.field("birthday")));
        }
    }

    /** POST /login/sdkInitTime: the server's clock. */
    static Object serverTime(StandInServer.Call call) {
        JsonObject reply = new JsonObject();
        reply.addProperty("time", System.currentTimeMillis());
        return reply;
    }

    /** POST /room/create: a room for an inquiry; its channel is the room. */
    static Object createRoom(StandInServer.Call call) {
        JsonObject room = new JsonObject();
        room.addProperty("inquiry_id", call.field("inquiry_id"));
        room.addProperty("type", call.fields.has("type") ? call.fields.get("type").getAsInt() : 0);
        room.add("user_info", call.fields.get("user_info"));
        room.addProperty("state", 0);
        synchronized (call.store) {
            call.store.add("rtc_rooms", room, "room_id", null);
            room.addProperty("room_id", Store.text(room, "strId"));
            room.addProperty("ali_channel_id", Store.text(room, "strId"));
        }
        JsonObject reply = Store.out(room);
        reply.addProperty("is_create", true);
        return reply;
    }

    /** POST /room/enter: the room's channel with a fresh join token for this user. */
    static Object enterRoom(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject room = room(call);
        JsonObject reply;
        synchronized (call.store) {
            room.addProperty("state", 1);
            reply = Store.out(room);
        }
        reply.addProperty("ali_user_id", call.field("user_id"));
        reply.addProperty("ali_nonce", UUID.randomUUID().toString().replace("-", ""));
        reply.addProperty("ali_timestamp", System.currentTimeMillis() / 1000 + 24 * 3600);
        reply.addProperty("ali_token", UUID.randomUUID().toString().replace("-", ""));
        reply.addProperty("is_create", false);
        return reply;
    }

    /** POST /room/close: the room is closed. */
    static Object closeRoom(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject room = room(call);
        synchronized (call.store) {
            room.addProperty("state", 2);
        }
        return true;
    }

    /** GET /rooms/{id}: the room's state. */
    static Object roomStatus(StandInServer.Call call) throws StandInServer.Refusal {
        call.fields.addProperty("room_id", call.field("id"));
        return Store.out(room(call));
    }

    private static JsonObject room(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject room = call.store.find("rtc_rooms", "room_id", call.field("room_id"));
        if (room == null) {
            throw new StandInServer.Refusal(-1, "房间不存在");
        }
        return room;
    }

    /**
     * POST /user/faceCheck: the card's holder is checked against the insurer's card (name and identity number,
     * DES3 as the app sends them); no face engine is here to compare the face with the holder's photo, so a check
     * whose holder matches is still refused. Each check is kept.
     */
    static Object faceCheck(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject check = new JsonObject();
        check.addProperty("cardId", call.field("cardId"));
        check.addProperty("userName", Accounts.plain(String.valueOf(call.field("userName"))));
        check.addProperty("identityNo", Accounts.plain(String.valueOf(call.field("identityNo"))));
        JsonObject card = call.store.find("cards", "mcId", call.field("cardId"));
        synchronized (call.store) {
            call.store.add("face_checks", check, "-", card == null ? null : Store.text(card, "_owner"));
        }
        if (card == null || !Store.text(check, "userName").equals(Store.text(card, "name"))
                || !Store.text(check, "identityNo").equalsIgnoreCase(Store.text(card, "IDNum"))) {
            throw new StandInServer.Refusal(1, "身份信息与卡片不符");
        }
        throw new StandInServer.Refusal(1, "人脸比对服务不可用");
    }

    /** 男/女 as the SDK shows them, from the app's forms (男士, 女士, 1, 2). */
    private static String sex(String text) {
        if (text == null) {
            return null;
        }
        return text.startsWith("男") || text.equals("1") ? "男" : text.startsWith("女") || text.equals("2") ? "女" : text;
    }

    /** A date (yyyy-MM-dd, with or without the time) as milliseconds; 0 when none (the app's 1900-01-01). */
    private static long millis(String date) {
        if (date == null || date.length() < 10 || date.startsWith("1900-01-01")) {
            return 0;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(date.substring(0, 10)).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
