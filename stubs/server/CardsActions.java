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

import java.util.UUID;

final class CardsActions {

    /** The owner of a card that no user has bound. */
    private static final String UNBOUND = "";

    private CardsActions() {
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

    private static void checkCode(StandInServer.Call call, String field) throws StandInServer.Refusal {
        if (!Accounts.checkCode(call, call.field(field))) {
            throw new StandInServer.Refusal(1, "验证码错误，请重新输入");
        }
    }

    /** JbuBindEbCard: the card number and md5(card number + password) bind an unbound card to the user. */
    static Object bind(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject card = card(call, "mc_no", true);
        checkPassword(card, call.field("eb_pass_word"));
        if (!UNBOUND.equals(Store.text(card, "_owner"))) {
            throw new StandInServer.Refusal(1, "该服务号已被绑定");
        }
        synchronized (call.store) {
            card.addProperty("_owner", call.userId());
            card.addProperty("is_default", call.store.find("cards", "_owner", call.userId()) == card ? 1 : 0);
        }
        JsonObject reply = new JsonObject();
        reply.add("card_no", card.get("mcNO"));
        reply.add("mobile_no", card.get("mcMobile"));
        reply.add("pin", card.get("IDNum"));
        for (String field : new String[]{"mcId", "name", "idType", "unitId", "unitName", "agtId", "agtName",
                "insuranceCompany", "issuer"}) {
            if (card.has(field)) {
                reply.add(field, card.get(field));
            }
        }
        return reply;
    }

    /** JbuNewBindEbCard: binds as above with the card's phone number and an SMS code; answers the user. */
    static Object newBind(StandInServer.Call call) throws StandInServer.Refusal {
        checkCode(call, "verify_code");
        bind(call);
        return Store.out(call.user);
    }

    /** JbuUnbindCard: the login password (md5 as the app keeps it) unbinds the card. */
    static Object unbind(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject card = card(call, "mc_no", false);
        if (!String.valueOf(call.field("pass_word")).equalsIgnoreCase(Store.text(call.user, "pass_word"))) {
            throw new StandInServer.Refusal(1, "密码错误");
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

    /** JbpGetCardList: the order the till made (prepay_id) with the user's cards that can pay it. */
    static Object payCards(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject order = order(call);
        JsonObject info = new JsonObject();
        for (String field : new String[]{"order_no", "order_name", "total_amount", "retailshop_no", "retailshop_name"}) {
            info.add(field, order.get(field));
        }
        JsonObject user = call.requireUser();
        info.addProperty("is_open_TOUCH", user.has("touch_pay") ? user.get("touch_pay").getAsInt() : 0);
        JsonArray cards = new JsonArray();
        for (JsonObject card : call.store.list("cards")) {
            if (call.userId().equals(Store.text(card, "_owner"))) {
                JsonObject pay = new JsonObject();
                pay.add("card_no", card.get("mcNO"));
                pay.add("cash", card.get("mcBalance"));
                pay.addProperty("can_pay", 1);
                pay.add("insuranceCompany", card.get("insuranceCompany"));
                pay.add("charge", order.get("total_amount"));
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

    /** JbpPayByTOUCHID: the fingerprint pay of a user who has opened it; paid only when marked so. */
    static Object payByTouch(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject order = order(call);
        card(call, "card_no", false);
        if (!call.requireUser().has("touch_pay") || call.user.get("touch_pay").getAsInt() != 1) {
            throw new StandInServer.Refusal(1, "未开通指纹支付");
        }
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
        JsonArray found = new JsonArray();
        String query = String.valueOf(call.field("query") == null ? "" : call.field("query"));
        for (JsonObject bank : call.store.list("banks")) {
            if (String.valueOf(Store.text(bank, "bank_name")).contains(query)) {
                found.add(Store.out(bank));
            }
        }
        return found;
    }

    /** GET bankDeductionRule/{card_no}: the id of the bank list the card's claims are paid through. */
    static Object bankRule(StandInServer.Call call) throws StandInServer.Refusal {
        return Store.text(card(call, "card_no", false), "bankRuleId");
    }

    /** JbpGetBiometricPayState: the user's fingerprint pay switch (0 off, 1 on). */
    static Object biometricState(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject reply = new JsonObject();
        reply.addProperty("biometricPayState", call.requireUser().has("touch_pay") ? call.user.get("touch_pay").getAsInt() : 0);
        return reply;
    }

    /** JbpOpenBiometricPay: the card password (md5 of card number + password) opens fingerprint pay. */
    static Object biometricOpen(StandInServer.Call call) throws StandInServer.Refusal {
        checkPassword(card(call, "cardNo", false), call.field("password"));
        call.requireUser().addProperty("touch_pay", 1);
        return null;
    }

    /** JbCheckAuthTpa: whether the user has authorised the claims administrator (TPA) to read their records. */
    static Object checkAuthTpa(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject reply = new JsonObject();
        reply.addProperty("auth_tpa", call.requireUser().has("auth_tpa") ? call.user.get("auth_tpa").getAsInt() : 0);
        reply.add("member_list", new JsonArray());
        reply.addProperty("total_count", 0);
        reply.addProperty("deal_count", 0);
        return reply;
    }

    /** JbModifyAuthTpa. */
    static Object modifyAuthTpa(StandInServer.Call call) throws StandInServer.Refusal {
        call.requireUser().add("auth_tpa", call.fields.get("auth_tpa"));
        return null;
    }
}
