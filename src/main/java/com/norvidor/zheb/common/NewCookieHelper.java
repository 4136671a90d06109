/*
 * Builds the cookies a WebView page reads for the current user, device, insurance card and app
 * version, and writes them into the shared CookieManager for the given url and domain.
 * saveCommonCookies pulls state from UserStateHelper, RequestHeader, EcardListHelper and
 * BaseAppInit. It formats each cookie as name=value;domain=…;path=/, calls setCookie once per
 * cookie, and flushes at the end. The user cookie is JSON that is AES-encrypted and then
 * URL-encoded, while the card and userContent cookies are URL-encoded JSON. The other static
 * helpers return a host by key, a random lowercase GUID, and the first non-loopback local address.
 */
package com.norvidor.zheb.common;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.webkit.CookieManager;

import com.google.gson.JsonObject;
import com.norvidor.base_utils.config.BaseAppInit;
import com.norvidor.base_utils.utils.EcardListHelper;
import com.belvodor.lib.utils.GsonHelper;
import com.belvodor.lib.utils.MD5;
import com.norvidor.base_utils.utils.TimeUtil;
import com.norvidor.base_utils.utils.UrlHelper;
import com.norvidor.base_utils.utils.UserStateHelper;
import com.norvidor.protocal.RequestHeader;
import com.norvidor.protocal.model.MCard;
import com.norvidor.protocal.model.User;
import com.norvidor.zheb.data.extra.CardCookieInfo;
import com.norvidor.zheb.data.extra.CookieInfo;
import com.norvidor.zheb.utils.AESUtils;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URLEncoder;
import java.util.Enumeration;
import java.util.UUID;

public class NewCookieHelper {
    public static String getNewHost(String key) {
        // Looks the base url up by key in UrlHelper's table.
        return UrlHelper.getInstance().getUrlByKey(key);
    }

    public static String newGuid() {
        // Random UUID in lowercase, 36 characters with hyphens; used as the guid field of the user
        // cookie.
        return UUID.randomUUID().toString().toLowerCase();
    }

    /**
     * Walks each interface and returns the first non-loopback address in enumeration order, which
     * may be IPv4 or IPv6; returns an empty string when none is found or enumeration throws.
     */
    public static String getLocalHostIp() {
        String ipAddress = "";
        try {
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();

            while (en.hasMoreElements()) {
                NetworkInterface nif = en.nextElement();
                Enumeration<InetAddress> inet = nif.getInetAddresses();
                while (inet.hasMoreElements()) {
                    InetAddress ip = inet.nextElement();
                    if (!ip.isLoopbackAddress()) {
                        return ip.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            Log.e("devtag", "获取本地ip地址失败");
            e.printStackTrace();
        }
        return ipAddress;
    }

    /**
     * setCookie takes one name=value pair per call, so each cookie is built and set separately.
     * Inner try blocks catch NullPointerException per cookie so a missing user or card field does
     * not stop the later cookies.
     */
    public static void saveCommonCookies(Context context, String url, String domain, com.norvidor.protocal.model.MCard card) {
        try {
            // Urls containing the excluded host string get no cookies at all.
            if (url.contains("excluded-host.example")) {
                return;
            }
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);

            StringBuilder cookiesBuffer = new StringBuilder();


            // The AES key is the MD5 of a fixed seed string, so every call derives the same key.
            String key = MD5.md5("COOKIE_KEY_SEED_PLACEHOLDER");
            //保存jbuser
            try {
                CookieInfo cookieInfo = new CookieInfo();
                com.norvidor.protocal.model.User user = UserStateHelper.getInstance().getUser();
                // Without a logged-in user no mJBUser cookie is set.
                if (user != null) {
                    cookieInfo.setUser_id(user.getUser_id());
                    cookieInfo.setToken_id(UserStateHelper.getInstance().getTokenId());
                    cookieInfo.setUser_name(user.getUser_name());
                    // The real name is URL-encoded here, and the whole encrypted value is
                    // URL-encoded again below.
                    cookieInfo.setReal_name(URLEncoder.encode(user.getReal_name(), "UTF-8"));

                    cookieInfo.setUser_type(1);
                    cookieInfo.setGuid(newGuid());
                    cookieInfo.setAdd_time(TimeUtil.getDateYmdHms(System.currentTimeMillis()));
                    // Expiry is 30 days ahead: 1000*60*60*24 = 86,400,000 fits in int, and the
                    // trailing 30L makes the product long, 2,592,000,000 ms, which would overflow
                    // int.
                    cookieInfo.setExpire_time(TimeUtil.getDateYmdHms(System.currentTimeMillis() + 1000 * 60 * 60 * 24 * 30L));

                    cookieInfo.setNick_name(user.getNick_name());
                    cookieInfo.setHead_thumb(user.getHead_thumb());
                    cookieInfo.setBirth_day(TimeUtil.getDateYmd(user.getBirth_day()));
                    cookieInfo.setMobile_no(user.getMobile_no());
                    cookieInfo.setUser_sex(user.getUser_sex());
                    cookieInfo.setCard_count(user.getCard_count());

                    cookiesBuffer.append(String.format("mJBUser=%s", URLEncoder.encode(AESUtils.Encrypt(GsonHelper.beanToString(cookieInfo), key), "UTF-8")));
                    cookiesBuffer.append(String.format(";domain=%s", domain));
                    cookiesBuffer.append(String.format(";path=%s", "/"));
                    cookieManager.setCookie(url, cookiesBuffer.toString());
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }


            //用户同意协议后再保存dev_no
            if (BaseAppInit.isUserAgree()) {
                String dev_no = RequestHeader.getInstance().getDev_no();
                // A null device number leaves mJBClientId unset.
                if (dev_no != null) {
                    cookiesBuffer = new StringBuilder();
                    cookiesBuffer.append(String.format("mJBClientId=%s", URLEncoder.encode(dev_no, "UTF-8")));
                    cookiesBuffer.append(String.format(";domain=%s", domain));
                    cookiesBuffer.append(String.format(";path=%s", "/"));
                    cookieManager.setCookie(url, cookiesBuffer.toString());
                }
            }

            //保存默认保单信息mJBCardInfo,如果传过来的card为null(很多页面都会传null进来),就取缓存里的作为默认保单
            try {
                if (card == null && !EcardListHelper.getInstance().hasNoCard()){
                    card = EcardListHelper.getInstance().getDefaultCard();
                }
                if (card != null) {
                    CardCookieInfo cardInfo = new CardCookieInfo();
                    cardInfo.setMcNO(card.getMcNO());
                    cardInfo.setMcIssuer(card.getIssuer());
                    cardInfo.setAgtName(card.getAgtName());
                    cardInfo.setInsuranceCompany(card.getInsuranceCompany());
                    cardInfo.setHideapp(card.getHide_apps());
                    cardInfo.setUnitName(card.getUnitName());
                    // unitId and agtId go into the cookie as strings via String.valueOf.
                    cardInfo.setUnitId(String.valueOf(card.getUnitId()));
                    cardInfo.setAgtId(String.valueOf(card.getAgtId()));
                    cookiesBuffer = new StringBuilder();
                    cookiesBuffer.append(String.format("mJBCardInfo=%s", URLEncoder.encode(GsonHelper.beanToString(cardInfo), "UTF-8")));
                    cookiesBuffer.append(String.format(";domain=%s", domain));
                    cookiesBuffer.append(String.format(";path=%s", "/"));
                    cookieManager.setCookie(url, cookiesBuffer.toString());
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

            //保存App 版本号信息
            cookiesBuffer = new StringBuilder();
            // The version is inserted without URL encoding, unlike the user, client id and card
            // values.
            cookiesBuffer.append(String.format("mJBAppVersion=%s", RequestHeader.getInstance().getSoft_ver()));
            cookiesBuffer.append(String.format(";domain=%s", domain));
            cookiesBuffer.append(String.format(";path=%s", "/"));
            cookieManager.setCookie(url, cookiesBuffer.toString());

            //保存 设备型号
            cookiesBuffer = new StringBuilder();
            // Build.MODEL is also inserted as-is, without URL encoding.
            cookiesBuffer.append(String.format("mJBDeviceModel=%s", Build.MODEL));
            cookiesBuffer.append(String.format(";domain=%s", domain));
            cookiesBuffer.append(String.format(";path=%s", "/"));
            cookieManager.setCookie(url, cookiesBuffer.toString());

            //存储用户相关的信息，用于投保
            com.norvidor.protocal.model.User user = UserStateHelper.getInstance().getUser();
            // This block only fills the buffer; the write happens after it.
            if (user != null) {
                cookiesBuffer = new StringBuilder();
                JsonObject userObj = new JsonObject();

                userObj.addProperty("user_id", user.getUser_id());
                userObj.addProperty("user_sex", user.getUser_sex());
                userObj.addProperty("nick_name", user.getNick_name());
                userObj.addProperty("user_name", user.getUser_name());
                // card_count here comes from the cached e-card list, while the one in mJBUser
                // comes from the user object.
                userObj.addProperty("card_count", EcardListHelper.getInstance().getEcardCount());
                userObj.addProperty("token_id", UserStateHelper.getInstance().getTokenId());

                String userInfo = userObj.toString();

                String userContent = URLEncoder.encode(userInfo, "UTF-8");

                cookiesBuffer.append("userContent=" + userContent);
                cookiesBuffer.append(String.format(";domain=%s;", domain));
                cookiesBuffer.append(String.format(";path=%s", "/"));
            }

            //输出
            cookieManager.setCookie(url, cookiesBuffer.toString());

            // flush writes the cookies to persistent storage now instead of waiting for the
            // periodic sync.
            cookieManager.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
