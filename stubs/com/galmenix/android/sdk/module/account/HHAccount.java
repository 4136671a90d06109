package com.galmenix.android.sdk.module.account;

import android.content.Context;
import android.text.TextUtils;

import com.galmenix.android.sdk.base.controller.HHDataControllerListener;
import com.galmenix.android.sdk.base.net.HHNetErrorHelper;
import com.galmenix.android.sdk.base.net.open.HHNetFetch;
import com.galmenix.android.sdk.base.user.Caches;

import java.util.HashMap;

/**
 * Stand-in for the SDK's account login (vendor code not in the first commit): a login by token
 * keeps the token (Caches) and loads the user through the SDK's InitUserDC, which caches the
 * record; a login by third-party info first asks the SDK's service for the token of that user
 * (ThirdAccountConfig). The listener may be null.
 */
public class HHAccount {

    public static void loginByToken(Context context, String token, HHDataControllerListener listener) {
        if (TextUtils.isEmpty(token)) {
            if (null != listener) listener.onResult(false, "token is empty");
            return;
        }
        Caches.cacheToken(token, context);
        new InitUserDC(context).refreshUserInfo(listener);
    }

    public static void loginByThirdInfo(Context context, HashMap<String, Object> params,
                                        HHDataControllerListener listener) {
        HHNetFetch.request(context, new ThirdAccountConfig(params),
                (ThirdAccountConfig.ThirdCallback callback) -> {
                    String token = null == callback ? null : callback.userToken;
                    loginByToken(context, token, listener);
                },
                error -> {
                    if (null != listener)
                        listener.onResult(false, HHNetErrorHelper.getMessage(context, error));
                });
    }
}
