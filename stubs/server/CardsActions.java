/*
 * The stand-in server's card, booking and pay actions (see StandInServer): binding and unbinding the insurer's
 * cards, the default card, the card password (kept as md5(card number + password), as the app sends it) and its
 * reset through an SMS code, the card's phone number, bookings, and payments. A payment is answered as unpaid
 * until a test marks its order paid (StandInServer.markPaid). The actions of actions.tsv whose op is
 * `code:CardsActions.<method>`.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

final class CardsActions {

    /** The owner of a card that no user has bound. */
    private static final String UNBOUND = "";

    private CardsActions() {
    }

    /** EbGetHealthyList: the catalogue's health information; info_type -1 is every type, key_word the search. */
    static Object healthyList(StandInServer.Call call) {
        if ("-1".equals(call.field("info_type"))) {
            call.fields.remove("info_type");
        }
        if (call.field("key_word") != null) {
            call.fields.addProperty("search_key", call.field("key_word"));
        }
        return HealthActions.search(call);
    }

    /** What activating a card asks for, as the card holds it (the bind's refusal and EbGetCardConfigInfo give it). */
    private static final String[] ACTIVATION = {"have_cvv2", "needUserImages", "needSignature", "needRegForm",
            "needFaceCheck", "needIdentityNo", "needRelationshipImg", "canModifyMobile", "isNormal"};

    /** Copies those of the fields that the record holds. */
    private static void copy(JsonObject from, JsonObject to, String... fields) {
        for (String field : fields) {
            if (from.has(field)) {
                to.add(field, from.get(field));
            }
        }
    }

    /** The card of this number, bound to the user (or to nobody when unbound is true). */
    private static JsonObject card(StandInServer.Call call, String field, boolean unbound) throws StandInServer.Refusal {
        String number = call.field(field);
        for (JsonObject card : call.store.list("cards")) {
            String owner = String.valueOf(Store.text(card, "_owner"));
            if (number != null && number.equalsIgnoreCase(Store.text(card, "mcNO"))
                    && (owner.equals(call.requireUser().get("user_id").getAsString()) || unbound)) {
                return card;
            }
        }
        throw new StandInServer.Refusal(1, "服务号不存在");
    }

    private static void checkPassword(JsonObject card, String sent) throws StandInServer.Refusal {
        if (sent == null || !sent.equalsIgnoreCase(Store.text(card, "_pswd"))) {
            throw new StandInServer.Refusal(1, "密码错误");
        }
    }

    /** Refuses a request whose field sign isn't md5 of the user id and the request's given fields, in that order. */
    private static void checkSigned(StandInServer.Call call, String sign, String... fields) throws Exception {
        StringBuilder signed = new StringBuilder().append(call.userId());
        for (String field : fields) {
            signed.append(call.field(field));
        }
        if (!Accounts.md5(signed.toString()).equalsIgnoreCase(String.valueOf(call.field(sign)))) {
            throw new StandInServer.Refusal(1, "签名错误");
        }
    }

    /** Whether the user has opened fingerprint pay (touch_pay 1). */
    private static boolean touchPayOpen(JsonObject user) {
        return user.has("touch_pay") && user.get("touch_pay").getAsInt() == 1;
    }

    private static void checkCode(StandInServer.Call call, String field) throws StandInServer.Refusal {
        if (!Accounts.checkCode(call, call.field(field))) {
            throw new StandInServer.Refusal(1, "验证码错误，请重新输入");
        }
    }

    /**
     * JbuBindEbCard: the card number and md5(card number + password) bind an unbound card to the user. A card not
     * activated yet is refused with 364547 and what activating it asks for; activating it (EbActiveCard) binds it.
     */
    static Object bind(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject card = card(call, "mc_no", true);
        checkPassword(card, call.field("eb_pass_word"));
        if (!UNBOUND.equals(Store.text(card, "_owner"))) {
            throw new StandInServer.Refusal(1, "该服务号已被绑定");
        }
        JsonObject reply = new JsonObject();
        reply.add("card_no", card.get("mcNO"));
        reply.add("mobile_no", card.get("mcMobile"));
        reply.add("pin", card.get("IDNum"));
        copy(card, reply, "mcId", "name", "idType", "unitId", "unitName", "agtId", "agtName", "insuranceCompany",
                "issuer");
        copy(card, reply, ACTIVATION);
        if ("未激活".equals(Store.text(card, "mcState"))) {
            throw new StandInServer.Refusal(364547, "服务号未激活", reply);
        }
        synchronized (call.store) {
            card.addProperty("_owner", call.userId());
            card.addProperty("is_default", call.store.find("cards", "_owner", call.userId()) == card ? 1 : 0);
        }
        return reply;
    }

    /**
     * JbuNewBindEbCard: binds as above with a phone number and its SMS code; answers the user. Its pass_word
     * is the login password as the bind and unbind screens hash it (md5(password + "norvidor")), kept for unbinding.
     */
    static Object newBind(StandInServer.Call call) throws StandInServer.Refusal {
        checkCode(call, "verify_code");
        // a login by card number (no user yet): the account of the phone sent, logged in once the card is bound
        StandInServer.Call as = call.user != null ? call : new StandInServer.Call(call.server, call.row, call.key,
                call.fields, Accounts.account(call.server, Accounts.mobile(call)), call.request, call.bytes);
        bind(as);
        if (call.field("pass_word") != null) {
            as.user.addProperty("_bind_pass_word", call.field("pass_word"));
        }
        if (call.user == null) {
            call.replyToken = Accounts.logIn(call.server, as.user);
        }
        return Store.out(as.user);
    }

    /**
     * JbuUnbindCard: the login password unbinds the card. The app sends md5(password + "norvidor") here, while the
     * login screens keep md5(password + their salt): an md5 can't be turned from one salt to the other, so the
     * password is checked only against what the app sent in that same form (JbuNewBindEbCard), else only its form.
     */
    static Object unbind(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject card = card(call, "mc_no", false);
        String sent = String.valueOf(call.field("pass_word"));
        String known = Store.text(call.user, "_bind_pass_word");
        if (known != null ? !sent.equalsIgnoreCase(known) : !sent.matches("[0-9a-fA-F]{32}")) {
            throw new StandInServer.Refusal(1, "密码错误");
        }
        if (known == null) {
            call.server.log("unbind: the login password of " + call.userId() + " is not known in the form sent, not checked");
        }
        card.addProperty("_owner", UNBOUND);
        return null;
    }

    /** EbSetDefaultCard: this card becomes the user's default, the others not. */
    static Object setDefault(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject chosen = card(call, "card_no", false);
        synchronized (call.store) {
            for (JsonObject card : call.store.list("cards")) {
                if (call.userId().equals(Store.text(card, "_owner"))) {
                    card.addProperty("is_default", card == chosen ? 1 : 0);
                }
            }
        }
        return null;
    }

    /** EbVerifyCardPswd. */
    static Object verifyPassword(StandInServer.Call call) throws StandInServer.Refusal {
        checkPassword(card(call, "mc_no", false), call.field("pass_word"));
        return null;
    }

    /** EbModifyCardPswd: the SMS code and the old password give the card its new one. */
    static Object modifyPassword(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject card = card(call, "mc_no", false);
        checkCode(call, "verify_code");
        checkPassword(card, call.field("old_pass_word"));
        card.addProperty("_pswd", call.field("new_pass_word"));
        return null;
    }

    /** EbResetCardPswdVerify: the SMS code, the holder's name and id number give a one-time reset code. */
    static Object resetVerify(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject card = card(call, "mc_no", false);
        if (!String.valueOf(call.field("real_name")).equals(Store.text(card, "name"))
                || !String.valueOf(call.field("pin")).equalsIgnoreCase(Store.text(card, "IDNum"))) {
            throw new StandInServer.Refusal(1, "姓名或证件号码错误");
        }
        checkCode(call, "verify_code");
        String code = UUID.randomUUID().toString().replace("-", "");
        card.addProperty("_reset_code", code);
        JsonObject reply = new JsonObject();
        reply.addProperty("reset_code", code);
        return reply;
    }

    /** EbResetCardPswd: the reset code sets the new password (used once). */
    static Object reset(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject card = card(call, "mc_no", false);
        String code = call.field("reset_code");
        if (code == null || !code.equals(Store.text(card, "_reset_code"))) {
            throw new StandInServer.Refusal(1, "重置密码已失效，请重新验证");
        }
        card.remove("_reset_code");
        card.addProperty("_pswd", call.field("pass_word"));
        JsonObject reply = new JsonObject();
        reply.addProperty("reset_code", code);
        return reply;
    }

    /** EbNewChangeCardMobileNo: the card password and the new phone's SMS code change the card's phone. */
    static Object changeMobile(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject card = card(call, "mc_no", false);
        checkPassword(card, call.field("pass_word"));
        checkCode(call, "verify_code");
        card.addProperty("mcMobile", Accounts.mobile(call));
        return null;
    }

    /** EbAddBook: each booking of book_list is kept for the card, waiting to be accepted (state 1). */
    static Object addBook(StandInServer.Call call) throws StandInServer.Refusal {
        call.requireUser();
        JsonElement list = call.fields.get("book_list");
        for (JsonElement each : list == null || !list.isJsonArray() ? new JsonArray() : list.getAsJsonArray()) {
            JsonObject book = each.getAsJsonObject().deepCopy();
            book.add("mcNO", call.fields.get("mcNO"));
            book.addProperty("state", 1);
            book.addProperty("postTime", Store.now());
            call.store.add("books", book, "bookId", call.userId());
        }
        return null;
    }

    /**
     * JbpGetCardList: the order the till made (prepay_id) with the user's cards that can pay it; each card pays what its
     * balance covers (charge), the rest is paid in cash (cash, 0 when the balance covers the order).
     */
    static Object payCards(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject order = order(call);
        JsonObject info = new JsonObject();
        for (String field : new String[]{"order_no", "order_name", "total_amount", "retailshop_no", "retailshop_name"}) {
            info.add(field, order.get(field));
        }
        JsonObject user = call.requireUser();
        info.addProperty("is_open_TOUCH", user.has("touch_pay") ? user.get("touch_pay").getAsInt() : 0);
        JsonArray cards = new JsonArray();
        BigDecimal total = new BigDecimal(order.get("total_amount").getAsString());
        for (JsonObject card : call.store.list("cards")) {
            if (call.userId().equals(Store.text(card, "_owner"))) {
                JsonObject pay = new JsonObject();
                pay.add("card_no", card.get("mcNO"));
                BigDecimal charge = total.min(new BigDecimal(card.get("mcBalance").getAsString()).max(BigDecimal.ZERO));
                pay.addProperty("cash", total.subtract(charge));
                pay.addProperty("can_pay", 1);
                pay.addProperty("is_quickPay", user.has("touch_pay") ? user.get("touch_pay").getAsInt() : 0);
                pay.add("insuranceCompany", card.get("insuranceCompany"));
                pay.addProperty("charge", charge);
                cards.add(pay);
            }
        }
        info.add("card_list", cards);
        return info;
    }

    private static JsonObject order(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject order = call.store.find("pay_orders", "order_no",
                call.field(call.fields.has("prepay_id") ? "prepay_id" : "order_no"));
        if (order == null) {
            throw new StandInServer.Refusal(1, "订单不存在");
        }
        return order;
    }

    /** JbpPayByPwd: card password and SMS code checked; the order is paid only when a test has marked it so. */
    static Object payByPassword(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject order = order(call);
        JsonObject card = card(call, "card_no", false);
        checkPassword(card, call.field("card_pw"));
        Object paid = paid(order);
        checkCode(call, "sms_verify_code");
        return paid;
    }

    /**
     * JbpPayByTOUCHID: the fingerprint pay of a user who has opened it, signed md5(user id + device number +
     * timestamp); paid only when marked so.
     */
    static Object payByTouch(StandInServer.Call call) throws Exception {
        JsonObject order = order(call);
        card(call, "card_no", false);
        if (!touchPayOpen(call.requireUser())) {
            throw new StandInServer.Refusal(1, "未开通指纹支付");
        }
        checkSigned(call, "encrypted_string", "device_no", "timestamp");
        return paid(order);
    }

    private static Object paid(JsonObject order) throws StandInServer.Refusal {
        if (!"1".equals(Store.text(order, "pay_state"))) {
            throw new StandInServer.Refusal(1, "支付未完成");
        }
        JsonObject result = new JsonObject();
        result.add("pay_id", order.get("order_no"));
        result.add("pay_amount", order.get("total_amount"));
        result.addProperty("pay_time", Store.now());
        return result;
    }

    /** JbpTouchPayOpen (with the card password) and JbpTouchPayClose: the user's fingerprint pay switch. */
    static Object touchPayOpen(StandInServer.Call call) throws StandInServer.Refusal {
        checkPassword(card(call, "card_no", false), call.field("password"));
        call.requireUser().addProperty("touch_pay", 1);
        return null;
    }

    static Object touchPayClose(StandInServer.Call call) throws StandInServer.Refusal {
        call.requireUser().addProperty("touch_pay", 0);
        return null;
    }

    /** JbpGetTouchPayState. */
    static Object touchPayState(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject reply = new JsonObject();
        reply.addProperty("is_open_TOUCH", call.requireUser().has("touch_pay") ? call.user.get("touch_pay").getAsInt() : 0);
        return reply;
    }

    /** GET bank/rule/{rule_id}: the banks of the rule's list whose name holds the query. */
    static Object searchBanks(StandInServer.Call call) {
        return named(call, call.store.list("banks"), "bank_name");
    }

    /** GET organization/list: the organisations of the type asked (orgType) whose name holds the word typed (query). */
    static Object organizations(StandInServer.Call call) {
        return named(call, call.store.select(call), "orgName");
    }

    /** The records whose name (the field given) holds the request's query; all of them without one. */
    private static JsonArray named(StandInServer.Call call, List<JsonObject> records, String name) {
        JsonArray found = new JsonArray();
        String query = String.valueOf(call.field("query") == null ? "" : call.field("query"));
        for (JsonObject record : records) {
            if (String.valueOf(Store.text(record, name)).contains(query)) {
                found.add(Store.out(record));
            }
        }
        return found;
    }

    /** GET bankDeductionRule/{card_no}: the id of the bank list the card's claims are paid through. */
    static Object bankRule(StandInServer.Call call) throws StandInServer.Refusal {
        return Store.text(card(call, "card_no", false), "bankRuleId");
    }

    /**
     * JbpGetBiometricPayState: the user's fingerprint pay switch (isOpenBiometricPay 0 off, 1 on); openedBiometricPayType
     * is "0" unless it was opened on another device (deviceNo), which the app asks to open again.
     */
    static Object biometricState(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject user = call.requireUser();
        boolean open = touchPayOpen(user);
        JsonObject reply = new JsonObject();
        reply.addProperty("isOpenBiometricPay", open ? 1 : 0);
        reply.addProperty("openedBiometricPayType",
                !open || String.valueOf(call.field("deviceNo")).equals(Store.text(user, "_touch_device")) ? "0" : "01");
        return reply;
    }

    /**
     * JbpOpenBiometricPay: the card password (md5 of card number + password) opens fingerprint pay on the device; the
     * request's key is md5(user id + device number + card number + timestamp).
     */
    static Object biometricOpen(StandInServer.Call call) throws Exception {
        checkPassword(card(call, "cardNo", false), call.field("password"));
        checkSigned(call, "encryptedString", "deviceNo", "cardNo", "timestampStr");
        call.user.addProperty("touch_pay", 1);
        call.user.addProperty("_touch_device", call.field("deviceNo"));
        return null;
    }

    /**
     * JbpGetBiometricToken: after the finger, the order's pay token, for a user whose fingerprint pay is open on this
     * device (as JbpGetBiometricPayState reads it), signed as JbpOpenBiometricPay is; the token is kept with the order.
     */
    static Object biometricToken(StandInServer.Call call) throws Exception {
        JsonObject user = call.requireUser();
        if (!touchPayOpen(user) || !String.valueOf(call.field("deviceNo")).equals(Store.text(user, "_touch_device"))) {
            throw new StandInServer.Refusal(1, "未开通指纹支付");
        }
        checkSigned(call, "encryptedString", "deviceNo", "cardNo", "timestampStr");
        JsonObject order = call.store.find("pay_orders", "order_no", call.field("orderNo"));
        if (order == null) {
            throw new StandInServer.Refusal(1, "订单不存在");
        }
        order.addProperty("_biometric_pay_token", UUID.randomUUID().toString().replace("-", ""));
        JsonObject reply = new JsonObject();
        reply.addProperty("deviceNo", call.field("deviceNo"));
        reply.add("orderNo", order.get("order_no"));
        reply.add("biometricPayToken", order.get("_biometric_pay_token"));
        return reply;
    }

    /**
     * EbAddPhotoClaim: a new photo claim (its photos already uploaded, as photoList) is kept for the user as a case
     * waiting to be reviewed, under a case number; a caseId sent resubmits that case, or the problem case of that id.
     */
    static Object addPhotoClaim(StandInServer.Call call) throws StandInServer.Refusal {
        call.requireUser();
        JsonObject claim = call.fields.deepCopy();
        JsonObject kept = claim.has("caseId") ? call.store.find("photo_claims", "caseId", call.field("caseId")) : null;
        JsonObject problem = claim.has("caseId") ? call.store.find("problem_cases", "divisionalCaseId", call.field("caseId")) : null;
        if (problem != null) {
            claim.remove("caseId");
            kept = problem;
            kept.add("caseNo", problem.get("divisionalCaseNo"));
            kept.add("caseId", problem.get("divisionalCaseId"));
        }
        if (kept == null) {
            kept = call.store.add("photo_claims", claim, "caseId", call.userId());
            kept.addProperty("caseNo", "PC" + Store.now().substring(0, 10).replace("-", "") + kept.get("caseId").getAsString());
        } else {
            for (String field : claim.keySet()) {
                kept.add(field, claim.get(field));
            }
        }
        kept.addProperty("state", 0);
        JsonObject reply = new JsonObject();
        reply.add("caseId", kept.get("caseId"));
        reply.add("caseNo", kept.get("caseNo"));
        reply.addProperty("message", "操作成功");
        reply.addProperty("hint", "您的理赔申请已提交，请耐心等待审核");
        return reply;
    }

    /**
     * EbOpAdditionalCard: with the SMS code sent for the card, a new standby or supplementary card (cardId 0) is
     * applied for and waits for review (cardStatus 1, its number made once approved); a known cardId is changed and
     * reviewed again.
     */
    static Object applyAdditionalCard(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject main = card(call, "mcNO", false);
        if (call.field("verify_code") != null) {
            checkCode(call, "verify_code");
        }
        JsonObject kept = call.store.find("additional_cards", "cardId", call.field("cardId"));
        JsonObject sent = call.fields.deepCopy();
        sent.remove("verify_code");
        if (kept == null) {
            sent.remove("cardId");
            kept = call.store.add("additional_cards", sent, "cardId", call.userId());
            kept.addProperty("cardStatus", 1);
            kept.addProperty("applytime", Store.now());
            kept.add("mcId", main.get("mcId"));
            // a supplementary card's holder is the linked member it names; a standby card's is the main card's
            JsonObject member = call.store.find("card_family", "memberId", call.field("memberId"));
            kept.add("memberName", member != null ? member.get("memberName") : main.get("name"));
            kept.add("mcMobile", main.get("mcMobile"));
        } else {
            for (String field : sent.keySet()) {
                kept.add(field, sent.get(field));
            }
            log(kept, 1, "重新申请");
        }
        return null;
    }

    /**
     * JbCheckAuthTpa: whether the user has authorised the claims administrator (TPA) to read their records; deal_count:
     * the user's claim cases that the TPA holds (problem_cases), for which the app asks the user to authorise it.
     */
    static Object checkAuthTpa(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject reply = new JsonObject();
        reply.addProperty("auth_tpa", call.requireUser().has("auth_tpa") ? call.user.get("auth_tpa").getAsInt() : 0);
        reply.add("member_list", new JsonArray());
        reply.addProperty("total_count", 0);
        reply.addProperty("deal_count", call.store.list("problem_cases").stream()
                .filter(kept -> call.userId().equals(Store.text(kept, "_owner"))).count());
        return reply;
    }

    /** EbGetCaseImageError: the card's problem cases, in the new user server's body (code, message, qiniuPrefix). */
    static Object caseImageError(StandInServer.Call call) throws StandInServer.Refusal {
        call.requireUser();
        JsonArray cases = new JsonArray();
        for (JsonObject kept : call.store.list("problem_cases")) {
            if (call.userId().equals(Store.text(kept, "_owner"))
                    && String.valueOf(call.field("cardId")).equals(Store.text(kept, "cardId"))) {
                cases.add(Store.out(kept));
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 0);
        reply.addProperty("message", "");
        reply.addProperty("qiniuPrefix", "");
        reply.add("case_list", cases);
        return reply;
    }

    /** JbModifyAuthTpa. */
    static Object modifyAuthTpa(StandInServer.Call call) throws StandInServer.Refusal {
        call.requireUser().add("auth_tpa", call.fields.get("auth_tpa"));
        return null;
    }

    /** EbTerminateBook: the user's booking, while it waits to be accepted (state 1), is cancelled (state 4). */
    static Object terminateBook(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject book = call.store.find("books", "bookId", call.field("book_id"));
        if (book == null || !call.requireUser().get("user_id").getAsString().equals(Store.text(book, "_owner"))) {
            throw new StandInServer.Refusal(1, "预约不存在");
        }
        if (!"1".equals(Store.text(book, "state"))) {
            throw new StandInServer.Refusal(1, "该预约已受理，不能取消");
        }
        book.addProperty("state", 4);
        book.addProperty("dealTime", Store.now());
        return null;
    }

    /** EbGetScoreLog: the card's points log, newest first, with the points it adds up to. */
    static Object scoreLog(StandInServer.Call call) throws StandInServer.Refusal {
        JsonArray logs = new JsonArray();
        int total = 0;
        for (JsonObject log : call.store.list("score_log")) {
            if (call.requireUser().get("user_id").getAsString().equals(Store.text(log, "_owner"))
                    && String.valueOf(call.field("mc_no")).equals(Store.text(log, "mcNO"))) {
                logs.add(Store.out(log));
                total += log.get("score").getAsInt();
            }
        }
        JsonArray newestFirst = new JsonArray();
        for (int i = logs.size() - 1; i >= 0; i--) {
            newestFirst.add(logs.get(i));
        }
        JsonObject reply = new JsonObject();
        reply.add("log_list", newestFirst);
        reply.addProperty("total_count", logs.size());
        reply.addProperty("total_score", total);
        return reply;
    }

    /** EbGetRetailShopList: the retail shops (records with a category) of the chosen one whose name or address holds the search key. */
    static Object retailShops(StandInServer.Call call) {
        String key = call.field("search_key") == null ? "" : call.field("search_key");
        String category = call.field("rs_category");
        JsonArray found = new JsonArray();
        for (JsonObject shop : call.store.list("shops")) {
            String where = Store.text(shop, "rsName") + " " + Store.text(shop, "rsAddress");
            if (shop.has("rsCategory") && where.contains(key)
                    && (category == null || category.isEmpty() || category.equals(Store.text(shop, "rsCategory")))) {
                found.add(Store.out(shop));
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("retail_shop_list", found);
        reply.addProperty("total_count", found.size());
        return reply;
    }

    /**
     * EbGetNearbyRetailShopList: the retail shops (of the category service_type, if sent) whose coordinates lie in the
     * map's box (latitude_b..latitude_a, longitude_b..longitude_a), nearest to the map's centre first.
     */
    static Object nearbyShops(StandInServer.Call call) {
        String category = call.field("service_type");
        double lat = Double.parseDouble(call.field("latitude"));
        double lng = Double.parseDouble(call.field("longitude"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject shop : call.store.list("shops")) {
            if (shop.has("rsCategory") && shop.has("latitude") && shop.has("longitude")
                    && (category == null || category.isEmpty() || category.equals(Store.text(shop, "rsCategory")))
                    && within(shop.get("latitude").getAsDouble(), call.field("latitude_b"), call.field("latitude_a"))
                    && within(shop.get("longitude").getAsDouble(), call.field("longitude_b"), call.field("longitude_a"))) {
                found.add(Store.out(shop));
            }
        }
        found.sort(Comparator.comparingDouble(shop -> Math.hypot(shop.get("latitude").getAsDouble() - lat,
                shop.get("longitude").getAsDouble() - lng)));
        JsonObject reply = new JsonObject();
        reply.add("retail_shop_list", StandInServer.GSON.toJsonTree(found));
        reply.addProperty("total_count", found.size());
        return reply;
    }

    private static boolean within(double value, String from, String to) {
        return value >= Double.parseDouble(from) && value <= Double.parseDouble(to);
    }

    /** EbGetHospitalList: the partner hospitals (shops with a hospital type) of the grade and type chosen. */
    static Object hospitals(StandInServer.Call call) {
        JsonArray found = new JsonArray();
        for (JsonObject shop : call.store.list("shops")) {
            if (shop.has("typeTagId") && chosen(call, "level_tag_id", shop, "levelTagId")
                    && chosen(call, "type_tag_id", shop, "typeTagId")) {
                found.add(Store.out(shop));
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("retail_shop_list", found);
        reply.addProperty("total_count", found.size());
        return reply;
    }

    private static boolean chosen(StandInServer.Call call, String field, JsonObject record, String recordField) {
        String wanted = call.field(field);
        return wanted == null || wanted.isEmpty() || wanted.equals(Store.text(record, recordField));
    }

    /** EbGetAdditionalCardList: the user's cards of the main card (mc_no) whose card_type is one of card_types. */
    static Object additionalCards(StandInServer.Call call) throws StandInServer.Refusal {
        JsonElement types = call.fields.get("card_types");
        JsonArray found = new JsonArray();
        for (JsonObject card : call.store.list("additional_cards")) {
            if (call.requireUser().get("user_id").getAsString().equals(Store.text(card, "_owner"))
                    && String.valueOf(call.field("mc_no")).equals(Store.text(card, "mcNO"))
                    && (types == null || !types.isJsonArray() || types.getAsJsonArray().contains(card.get("card_type")))) {
                found.add(Store.out(card));
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("additional_card_list", found);
        reply.addProperty("total_count", found.size());
        return reply;
    }

    /**
     * The user's supplementary or standby card of the request's cardId; with checked, the main card's password
     * (pass_word, md5 of its number + password) and the SMS code sent for it are checked.
     */
    private static JsonObject additionalCard(StandInServer.Call call, boolean checked) throws StandInServer.Refusal {
        JsonObject card = call.store.find("additional_cards", "cardId", call.field("cardId"));
        if (card == null || !call.requireUser().get("user_id").getAsString().equals(Store.text(card, "_owner"))) {
            throw new StandInServer.Refusal(1, "副卡不存在");
        }
        if (checked) {
            checkPassword(call.store.find("cards", "mcNO", Store.text(card, "mcNO")), call.field("pass_word"));
            checkCode(call, "verify_code");
        }
        return card;
    }

    /** A line of the card's state log (log_list), newest first. */
    private static void log(JsonObject card, int status, String what) {
        JsonArray log = card.has("log_list") ? card.getAsJsonArray("log_list") : new JsonArray();
        JsonArray newest = new JsonArray();
        newest.add(Store.now() + " " + what);
        newest.addAll(log);
        card.add("log_list", newest);
        card.add("preStatus", card.get("cardStatus"));
        card.addProperty("cardStatus", status);
    }

    /**
     * EbModifyAdditionalCardState: with the main card's password and SMS code, activate (2 -> 3: the card number,
     * its security code where it has one, the new password and phone), freeze (3 -> 5), thaw (5 -> 3), logout (-> 6);
     * cancel (an application under review or refused, 1 or 4 -> 7) needs neither.
     */
    static Object additionalCardState(StandInServer.Call call) throws StandInServer.Refusal {
        String operation = String.valueOf(call.field("operation"));
        JsonObject card = additionalCard(call, !operation.equals("cancel"));
        int status = card.get("cardStatus").getAsInt();
        if (operation.equals("activate") && status == 2) {
            if (!String.valueOf(call.field("cardNo")).equals(Store.text(card, "cardNo"))
                    || "1".equals(Store.text(card, "have_cvv2")) && !String.valueOf(call.field("cvv2")).equals(Store.text(card, "_cvv2"))) {
                throw new StandInServer.Refusal(1, "卡号或安全码错误");
            }
            card.addProperty("_card_pw", call.field("new_card_pw"));
            if (call.field("mobilePhone") != null) {
                card.addProperty("mobilePhone", call.field("mobilePhone"));
            }
            card.addProperty("activeTime", Store.now());
            log(card, 3, "激活");
        } else if (operation.equals("freeze") && status == 3) {
            card.addProperty("lastFreezeTime", Store.now());
            log(card, 5, "冻结");
        } else if (operation.equals("thaw") && status == 5) {
            card.addProperty("lastUnfreezeTime", Store.now());
            log(card, 3, "解冻");
        } else if (operation.equals("logout") && (status == 2 || status == 3 || status == 5)) {
            log(card, 6, "注销");
        } else if (operation.equals("cancel") && (status == 1 || status == 4)) {
            card.addProperty("cancleTime", Store.now());
            log(card, 7, "取消申请");
        } else {
            throw new StandInServer.Refusal(1, "卡片当前状态不能" + operation);
        }
        return null;
    }

    /**
     * EbModifyAdditionalCardInfo: with the main card's password and SMS code, the card's phone (mobilePhone), its
     * password (new_card_pw) or a transfer from the main card's balance (modify_amount; negative: back to it).
     */
    static Object modifyAdditionalCardInfo(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject card = additionalCard(call, true);
        if (call.field("mobilePhone") != null) {
            card.addProperty("mobilePhone", call.field("mobilePhone"));
        }
        if (call.field("new_card_pw") != null) {
            card.addProperty("_card_pw", call.field("new_card_pw"));
        }
        if (call.field("modify_amount") != null) {
            JsonObject main = call.store.find("cards", "mcNO", Store.text(card, "mcNO"));
            double amount = Double.parseDouble(call.field("modify_amount"));
            double balance = card.get("cardBalance").getAsDouble() + amount;
            double mainBalance = main.get("mcBalance").getAsDouble() - amount;
            if (balance < 0 || mainBalance < 0) {
                throw new StandInServer.Refusal(1, "余额不足");
            }
            card.addProperty("cardBalance", balance);
            main.addProperty("mcBalance", mainBalance);
        }
        return null;
    }

    /**
     * EbRemakeAdditionalCard: with the main card's password and SMS code, a new card is to be made and mailed to the
     * user's address of receive_addr_id (kept with the card), the card waiting for it (9).
     */
    static Object remakeAdditionalCard(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject address = call.store.find("receive_addrs", "receive_addr_id", call.field("receive_addr_id"));
        if (address == null || !call.userId().equals(Store.text(address, "_owner"))) {
            throw new StandInServer.Refusal(1, "请选择收货地址");
        }
        JsonObject card = additionalCard(call, true);
        card.add("receiveAddrStrId", address.get("strId"));
        card.add("addressee", address.get("receive_name"));
        card.add("addresseeContact", address.get("mobile_no"));
        card.add("province", address.get("province_name"));
        card.add("city", address.get("city_name"));
        card.add("district", address.get("county_name"));
        card.add("address", address.get("receive_addr"));
        card.add("postcode", address.get("zip_code"));
        log(card, 9, "申请补卡");
        return null;
    }

    /** The card of mc_no that the user may activate: theirs or nobody's, not yet activated. */
    private static JsonObject inactiveCard(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject card = card(call, "mc_no", true);
        if (!UNBOUND.equals(Store.text(card, "_owner")) && !call.userId().equals(Store.text(card, "_owner"))) {
            throw new StandInServer.Refusal(1, "该服务号已被绑定");
        }
        if (!"未激活".equals(Store.text(card, "mcState"))) {
            throw new StandInServer.Refusal(1, "该服务号已激活");
        }
        return card;
    }

    /** EbGetCardConfigInfo: what activating the card asks for (its ID photos, signature, face check...), as held. */
    static Object cardConfig(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject card = inactiveCard(call);
        JsonObject config = new JsonObject();
        config.add("card_no", card.get("mcNO"));
        config.add("mobile_no", card.get("mcMobile"));
        copy(card, config, "mcId", "name", "idType", "cardType");
        copy(card, config, ACTIVATION);
        JsonObject reply = new JsonObject();
        reply.add("card", config);
        reply.addProperty("needUserImages", card.has("needUserImages") ? card.get("needUserImages").getAsInt() : 0);
        reply.addProperty("needFaceCheck", card.has("needFaceCheck") ? card.get("needFaceCheck").getAsInt() : 0);
        return reply;
    }

    /**
     * EbActiveCard: the initial password (md5(card number + password)) and the phone's SMS code activate the card
     * with the new password; the images sent (ID photos, signature) are kept with it, and the card is the user's.
     */
    static Object activate(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject card = inactiveCard(call);
        checkPassword(card, call.field("old_pass_word"));
        checkCode(call, "verify_code");
        synchronized (call.store) {
            card.addProperty("_pswd", call.field("new_pass_word"));
            card.addProperty("mcState", "正常");
            card.addProperty("_owner", call.userId());
            card.add("img_list", call.fields.get("img_list"));
        }
        JsonObject reply = new JsonObject();
        reply.add("mobile_no", card.get("mcMobile"));
        reply.addProperty("card_state", 0);
        return reply;
    }
}
