/*
 * The stand-in server's accounts (see StandInServer): SMS and captcha codes, made per request and written to the
 * stand-in's log as the user would read them; quick (SMS) login, which logs a new phone number in as a new user (an
 * insured person of the seed keeps the seed's user id); the login password and the public-key password login;
 * tokens; the user's own record. The actions of actions.tsv whose op is `code:Accounts.<method>`.
 */
package server;

import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.imageio.ImageIO;

final class Accounts {

    private static final SecureRandom RANDOM = new SecureRandom();

    private Accounts() {
    }

    /** The account of this phone number, made on first use (from the seed's insured person when there is one). */
    static JsonObject account(StandInServer server, String mobile) {
        Store store = server.store();
        synchronized (store) {
            JsonObject user = store.find("users", "mobile_no", mobile);
            if (user != null) {
                return user;
            }
            JsonObject insured = store.find("insured", "mobile_no", mobile);
            user = insured != null ? Store.out(insured) : new JsonObject();
            user.addProperty("mobile_no", mobile);
            user.addProperty("user_name", mobile);
            user.addProperty("login_count", 0);
            user.addProperty("card_state", 0);
            for (String text : new String[]{"real_name", "nick_name", "user_sex", "marital_state", "head_thumb"}) {
                if (!user.has(text)) {
                    user.addProperty(text, "");
                }
            }
            if (!user.has("birth_day")) {
                user.addProperty("birth_day", "1900-01-01 00:00:00");
            }
            if (user.has("user_id")) {
                store.list("users").add(user);
                user.addProperty("add_time", Store.now());
            } else {
                store.add("users", user, "user_id", null);
                user.addProperty("user_id", Store.text(user, "strId"));
            }
            server.log("new account " + Store.text(user, "user_id") + " for " + mobile);
            return user;
        }
    }

    /** Counts the login and gives a new token. */
    static String logIn(StandInServer server, JsonObject user) {
        synchronized (server.store()) {
            user.addProperty("login_count", user.get("login_count").getAsInt() + 1);
            user.addProperty("last_login_time", Store.now());
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        server.tokens.put(token, Store.text(user, "user_id"));
        return token;
    }

    /** JbcSendVerifyCode, JbcSendCardVerifyCode, /verify_code/send_no_auth: a new code to the phone (the log). */
    static Object sendSms(StandInServer.Call call) throws StandInServer.Refusal {
        String mobile = mobile(call);
        if (mobile == null) {
            throw new StandInServer.Refusal(-1, "请输入手机号");
        }
        if (call.fields.has("imageCode")) {
            JsonObject image = call.store.find("image_codes", "mobile_no", mobile);
            if (image == null || !Store.text(image, "code").equalsIgnoreCase(call.field("imageCode"))) {
                throw new StandInServer.Refusal(1, "图形验证码错误");
            }
            call.store.list("image_codes").remove(image);
        }
        String code = String.valueOf(100000 + RANDOM.nextInt(900000));
        JsonObject sent = new JsonObject();
        sent.addProperty("mobile_no", mobile);
        sent.addProperty("auth_type", call.field(call.fields.has("authType") ? "authType" : "auth_type"));
        sent.addProperty("code", code);
        synchronized (call.store) {
            call.store.list("sms_codes").add(sent);
        }
        call.server.log("SMS to " + mobile + ": " + code);
        return null;
    }

    /** /verify_code/get_image_code: a captcha image for the phone number; its text goes to the log. */
    static Object imageCode(StandInServer.Call call) throws Exception {
        String mobile = mobile(call);
        String code = String.valueOf(1000 + RANDOM.nextInt(9000));
        JsonObject made = new JsonObject();
        made.addProperty("mobile_no", mobile);
        made.addProperty("code", code);
        synchronized (call.store) {
            call.store.list("image_codes").remove(call.store.find("image_codes", "mobile_no", mobile));
            call.store.list("image_codes").add(made);
        }
        call.server.log("captcha for " + mobile + ": " + code);
        BufferedImage image = new BufferedImage(120, 40, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 120; x++) {
            for (int y = 0; y < 40; y++) {
                image.setRGB(x, y, (x / 30) % 2 == 0 ? 0xE0E8F0 : 0x335577);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return new StandInServer.Bytes("image/png", png.toByteArray());
    }

    /** True when the code is the last one sent to the call's phone number; a code is used once. */
    static boolean checkCode(StandInServer.Call call, String code) {
        String mobile = mobile(call);
        synchronized (call.store) {
            JsonObject last = null;
            for (JsonObject sent : call.store.list("sms_codes")) {
                if (mobile != null && mobile.equals(Store.text(sent, "mobile_no"))) {
                    last = sent;
                }
            }
            if (last == null || code == null || !code.trim().equals(Store.text(last, "code"))) {
                return false;
            }
            call.store.list("sms_codes").remove(last);
            return true;
        }
    }

    /** /login_quick: the right code logs the phone's account in (a new phone number: a new user). */
    static Object quickLogin(StandInServer.Call call) throws StandInServer.Refusal {
        if (!checkCode(call, call.field("verifyCode"))) {
            throw new StandInServer.Refusal(1, "验证码错误，请重新输入");
        }
        JsonObject user = account(call.server, mobile(call));
        String token = logIn(call.server, user);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("userId", Store.text(user, "user_id"));
        reply.put("tokenId", token);
        reply.put("mobileNo", Store.text(user, "mobile_no"));
        reply.put("userName", Store.text(user, "user_name"));
        reply.put("realName", Store.text(user, "real_name"));
        reply.put("nickName", Store.text(user, "nick_name"));
        reply.put("userSex", Store.text(user, "user_sex"));
        reply.put("maritalState", Store.text(user, "marital_state"));
        reply.put("headThumb", Store.text(user, "head_thumb"));
        reply.put("identityNo", Store.text(user, "identity_no"));
        reply.put("loginCount", user.get("login_count").getAsInt());
        reply.put("addTime", Store.text(user, "add_time"));
        reply.put("last_login_time", Store.text(user, "last_login_time"));
        reply.put("birthDay", Store.text(user, "birth_day").substring(0, 10));
        reply.put("card_count", call.store.find("cards", "_owner", Store.text(user, "user_id")) == null ? 0 : 1);
        reply.put("passwordIsEmpty", user.has("pass_word") ? 0 : 1);
        return reply;
    }

    /** /user_setting/modify_password: the login password, as md5(password + salt). */
    static Object setPassword(StandInServer.Call call) throws StandInServer.Refusal {
        String userId = call.server.tokens.get(call.field("tokenId"));
        JsonObject user = userId != null ? call.store.find("users", "user_id", userId) : call.requireUser();
        user.addProperty("pass_word", call.field("password"));
        return null;
    }

    /** JbuGetPublicKey: a key for this user name, which the next password login mixes into its md5. */
    static Object publicKey(StandInServer.Call call) {
        JsonObject key = new JsonObject();
        key.addProperty("user_name", String.valueOf(call.field("user_name")).toUpperCase());
        key.addProperty("public_key", UUID.randomUUID().toString().replace("-", ""));
        synchronized (call.store) {
            call.store.list("public_keys").add(key);
        }
        JsonObject reply = new JsonObject();
        reply.add("public_key", key.get("public_key"));
        return reply;
    }

    /**
     * JbuVerifyImageLogin: password = md5(public_key + the stored md5(password + salt)). A card number logs in with
     * eb_pass_word = md5(card number + card password), as the card keeps it: as the card's owner, or refused with
     * 5636096 (no phone bound) when no user has bound the card (the app then binds it to a phone: JbuNewBindEbCard).
     */
    static Object passwordLogin(StandInServer.Call call) throws Exception {
        String name = String.valueOf(call.field("user_name")).toUpperCase();
        JsonObject user = call.store.find("users", "mobile_no", name);
        JsonObject key = null;
        for (JsonObject given : call.store.list("public_keys")) {
            if (name.equals(Store.text(given, "user_name"))) {
                key = given;
            }
        }
        JsonObject card = user == null ? call.store.find("cards", "mcNO", name) : null;
        if (card != null && key != null
                && String.valueOf(call.field("eb_pass_word")).equalsIgnoreCase(Store.text(card, "_pswd"))) {
            String owner = Store.text(card, "_owner");
            user = call.store.find("users", "user_id", owner);
            JsonObject insured = call.store.find("insured", "user_id", owner);
            if (user == null && insured != null) {
                user = account(call.server, Store.text(insured, "mobile_no"));
            } else if (user == null) {
                throw new StandInServer.Refusal(5636096, "未绑定手机号");
            }
        } else if (user == null || key == null || !user.has("pass_word") || !md5(Store.text(key, "public_key")
                + Store.text(user, "pass_word")).equals(call.field("pass_word"))) {
            throw new StandInServer.Refusal(1, "用户名或密码错误");
        }
        call.store.list("public_keys").remove(key);
        call.replyToken = logIn(call.server, user);
        return Store.out(user);
    }

    /** JbuGetUserInfo and the like: the user's own record. */
    static Object user(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject user = Store.out(call.requireUser());
        user.addProperty("card_count", call.store.find("cards", "_owner", Store.text(user, "user_id")) == null ? 0 : 1);
        return user;
    }

    /** JbuModifyUser: the profile fields sent replace the stored ones; task_score: the points it earned (none). */
    static Object modifyUser(StandInServer.Call call) throws StandInServer.Refusal {
        JsonObject user = call.requireUser();
        synchronized (call.store) {
            for (String field : call.fields.keySet()) {
                if (!field.equals("user_id") && !field.equals("pass_word")) {
                    user.add(field, call.fields.get(field));
                }
            }
        }
        JsonObject reply = Store.out(user);
        reply.addProperty("task_score", 0);
        return reply;
    }

    /** JbuUserLogout: the token is no longer valid. */
    static Object logout(StandInServer.Call call) {
        call.server.tokens.values().remove(call.userId());
        return null;
    }

    /** The phone number a request names (DES3-encoded ones are read with the app's key), else its user's. */
    static String mobile(StandInServer.Call call) {
        for (String field : new String[]{"mobile_no", "mobileNo", "new_mobile_no"}) {
            String value = call.field(field);
            if (value != null && !value.isEmpty()) {
                return plain(value);
            }
        }
        return call.user == null ? null : Store.text(call.user, "mobile_no");
    }

    /** DES3Utils' encoding (DESede/ECB, Base64) undone; text that isn't so encoded is kept as it is. */
    static String plain(String text) {
        if (text.matches("\\d+")) {
            return text;
        }
        try {
            Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DESede")
                    .generateSecret(new DESedeKeySpec("REPLACE_WITH_YOUR_3DES_KEY".getBytes(StandardCharsets.UTF_8))));
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (Exception | Error notEncoded) {
            return text;
        }
    }

    static String md5(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
