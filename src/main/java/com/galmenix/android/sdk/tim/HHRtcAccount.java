/*
 * Singleton that keeps the Tencent IM login in step with the SDK account. Token or third-party
 * login runs through HHAccount. On success it starts an IM login with the cached user's uuid and
 * signature when no IM user is active. Auto-login reuses a matching IM session, or logs out a
 * different IM user first, and then logs in again. IM failures with code 6208 retry through
 * doLogin, and code 70001 re-runs the token login through doAutoLoginWhenSigExpired.
 */
package com.galmenix.android.sdk.tim;

import android.content.Context;
import android.text.TextUtils;

import com.galmenix.android.sdk.HHSdk;
import com.galmenix.android.sdk.base.controller.HHDataControllerListener;
import com.galmenix.android.sdk.base.user.Caches;
import com.galmenix.android.sdk.base.user.HHUser;
import com.galmenix.android.sdk.base.utils.Maps;
import com.galmenix.android.sdk.base.utils.cache.HHSharedPreferences;
import com.galmenix.android.sdk.listener.HHLoginListener;
import com.galmenix.android.sdk.logger.SystemNetLog;
import com.galmenix.android.sdk.module.SDKRoute;
import com.galmenix.android.sdk.module.account.HHAccount;
import com.galmenix.android.sdk.module.call.CallNotify;
import com.galmenix.android.sdk.portal.PortalUrl;
import com.orhanobut.logger.Logger;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

import java.util.HashMap;

public class HHRtcAccount {
    private HHRtcAccount() {
    }

    private static HHRtcAccount instance;

    public static HHRtcAccount getInstance() {
        synchronized (HHRtcAccount.class) {
            if (instance == null) {
                instance = new HHRtcAccount();
            }
            return instance;
        }
    }

    public void doAutoLogin(final Context context) {
        // Preferences are checked before the cached user is read, and with no cached user
        // auto-login does nothing.
        HHSharedPreferences.check(context);
        final HHUser user = Caches.getUserInfo(context);
        if (user == null) {
            return;
        }
        Logger.e("do auto login");
        if (isTimLogin()) {
            String tempUserId = String.valueOf(user.uuid);
            String loginTimUserId = V2TIMManager.getInstance().getLoginUser();
            // When another IM user holds the session, it is logged out first. Both logout
            // callbacks continue to the login, so a logout error does not block it.
            if (TextUtils.equals(loginTimUserId, tempUserId)) {
                doTimAutoLogin(context, user);
            } else {
                V2TIMManager.getInstance().logout(new V2TIMCallback() {
                    @Override
                    public void onError(int i, String s) {
                        doTimAutoLogin(context, user);
                    }

                    @Override
                    public void onSuccess() {
                        doTimAutoLogin(context, user);
                    }
                });

            }
        } else {
            Logger.e("find can not auto login,now do login");
            doLogin(context);
        }
    }

    private void doTimAutoLogin(final Context context, HHUser user) {
        // The IM user id is the decimal string of user.uuid, and tencentUserSign is the signature.
        V2TIMManager.getInstance().login(String.valueOf(user.uuid), user.tencentUserSign, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                Logger.e("auto login success");
                SystemNetLog.send(context, Maps.of("action", "AUTO_IM_LOGIN_SUCCESS"));
            }

            @Override
            public void onError(int code, String s) {
                Logger.e("auto login fail  error --->" + s + "  code --->" + code);

                SystemNetLog.send(context, Maps.of("action", "AUTO_IM_LOGIN_FAIL", "message", "登录失败 code=" + code));

                // Each of these codes retries with freshly read cached data, and all other codes
                // are only logged and reported.
                if (code == 6208) {//账号已在其它设备登录
                    doLogin(context);
                } else if (code == 70001) {//UserSig过期
                    HHRtcAccount.doAutoLoginWhenSigExpired(context);
                }
            }
        });
    }

    public boolean isTimLogin() {
        String loginTimUserId = V2TIMManager.getInstance().getLoginUser();
        // A null or empty login user counts as having no IM session.
        return !TextUtils.isEmpty(loginTimUserId);
    }

    public void logOut() {
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onSuccess() {
                Logger.e("Tim account login out success");
            }

            @Override
            public void onError(int code, String s) {
                Logger.e("Time account login out error --->" + s);
            }
        });
    }

    public interface OnLoginCallback {
        void onResult(boolean isSuccess, String error);
    }

    public void doLogin(final Context context) {
        HHSharedPreferences.check(context);
        HHUser user = Caches.getUserInfo(context);
        // Unlike doAutoLogin, there is no null check, so a cached user must exist before this is
        // called.
        final String userId = String.valueOf(user.uuid);
        String sig = user.tencentUserSign;
        V2TIMManager.getInstance().login(userId, sig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                Logger.e("do TIM login success --->");
                SystemNetLog.send(context, Maps.of("action", "IM_LOGIN_SUCCESS"));
            }

            @Override
            public void onError(int code, String s) {
                Logger.e("do TIM login fail  error --->" + s + "  code --->" + code);

                SystemNetLog.send(context, Maps.of("action", "IM_LOGIN_FAIL", "message", "登录失败 code=" + code));

                // Handled the same way as in doTimAutoLogin, by calling doLogin again.
                if (code == 6208) {//账号被踢下线
                    doLogin(context);
                } else if (code == 70001) {//UserSig过期
                    HHRtcAccount.doAutoLoginWhenSigExpired(context);
                }
            }
        });
    }

    /**
     * Logs out of IM when a cached token exists and differs from the new one. An empty cache
     * counts as a first login and skips this.
     */
    private static void checkToken(Context context, String token) {
        try {
            String localCacheToken = Caches.getUserToken(context);
            if (TextUtils.isEmpty(localCacheToken)) {
                return;
            }
            if (!TextUtils.equals(token, localCacheToken)) {//新的token和本地缓存的token不一致，则退出当前登录
                getInstance().logOut();
            }
        } catch (Exception e) {
            Logger.e(e.toString());
        }
    }

    public void doLogin(Context context, String token, HHLoginListener listener) {
        // Runs before the token login, so IM logout of a stale session is requested first, though
        // it completes asynchronously.
        checkToken(context, token);

        HHAccount.loginByToken(context, token, (success, msg) -> {
            if (success) {
                // The listener's onSuccess fires without waiting for the IM login to finish.
                if (!getInstance().isTimLogin()) {
                    getInstance().doLogin(context);
                }

                if (listener != null) listener.onSuccess();
            } else {
                if (listener != null) listener.onError(msg);
            }
        });
    }

    public void doLoginForThirdId(Context context, HashMap<String, Object> loginParams, HHLoginListener listener) {
        HHAccount.loginByThirdInfo(context, loginParams, new HHDataControllerListener() {
            @Override
            public void onResult(boolean isOK, String msg) {
                if (isOK) {
                    if (!getInstance().isTimLogin()) {
                        getInstance().doLogin(context);
                    }
                    if (listener != null) {
                        listener.onSuccess();
                        // These follow-up steps run only when a listener was given.
                        CallNotify.addNext(HHSdk.selectMemberCallListener(context));
                        SDKRoute.browser(context, PortalUrl.getPortalUrl());
                    }
                } else {
                    if (listener != null) {
                        listener.onError(msg);
                    }
                }
            }
        });
    }

    /**
     * protectedCache runs before the token is read and release runs after it, and an empty token
     * ends here. No callback is passed, so the login result is not acted on here.
     */
    public static void doAutoLoginWhenSigExpired(Context context) {
        try {
            Caches.protectedCache(context);
            String token = Caches.getUserToken(context);
            if (TextUtils.isEmpty(token)) {
                return;
            }
            Caches.release();
            HHAccount.loginByToken(context, token, null);
        } catch (Exception e) {
            Logger.e("doAutoLoginWhenSigExpired exception");
        }
    }
}
