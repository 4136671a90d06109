/*
 * Loads the current user's extension data and keeps it both in the controller and in the Caches
 * store. getUserInfo first checks the stored credentials, then either serves a cached static user
 * or falls through to request, which sends an InitUserConfig on the application queue. The
 * response callback caches the parsed data before reporting success, and errors become readable
 * messages. Both outcomes are reported through the mNetListener field.
 */
package com.galmenix.android.sdk.module.account;

import android.content.Context;
import android.text.TextUtils;

import com.galmenix.android.sdk.base.controller.HHDataController;
import com.galmenix.android.sdk.base.controller.HHDataControllerListener;
import com.galmenix.android.sdk.base.net.HHGsonRequest;
import com.galmenix.android.sdk.base.net.HHNetErrorHelper;
import com.galmenix.android.sdk.base.net.HHRequestQueue;
import com.galmenix.android.sdk.base.net.open.SDKNetConfig;
import com.android.volley.VolleyError;
import com.galmenix.android.sdk.base.user.Caches;
import com.galmenix.android.sdk.base.user.UserExtension;
import com.orhanobut.logger.Logger;

/**
 * 初始化用户信息
 */
public final class InitUserDC extends HHDataController<UserExtension> {
    public InitUserDC(Context context) {
        super(context);
    }

    public void getUserInfo(HHDataControllerListener listener) {
        String uuid = Caches.getUUID(mContext);
        String token = Caches.getUserToken(mContext);
        // Fails only when both the uuid and the token are empty; either one is enough to continue.
        if (TextUtils.isEmpty(uuid) && TextUtils.isEmpty(token)) {
            if (null != listener) {
                listener.onResult(false, "token or uuid is null");
            }
            return;
        }
        if (Caches.staticUser()) {
            Logger.d("have static_user");
            mData = Caches.getUserInfo(mContext);
            if (null != listener) {
                listener.onResult(true, null);
            }
            return;
        }
        request(new InitUserConfig(null), listener);
    }

    /**
     * 刷新用户信息
     *
     * @param listener 获取用户信息回调
     */
    public void refreshUserInfo(HHDataControllerListener listener) {
        // By the time this wrapper runs, cache has already put a non-null response into mData, so
        // the extra cacheInfo call stores whatever mData then holds.
        request(new InitUserConfig(null), (success, msg) -> {
            if (success) Caches.cacheInfo(mData, mContext);
            if (listener != null) listener.onResult(success, msg);
        });
    }

    private void cache(UserExtension extension) {
        if (null != extension) {
            mData = extension;
            Caches.cacheInfo(extension, mContext);
        }
    }

    @Override
    public void request(SDKNetConfig config, HHDataControllerListener listener) {
        // Callbacks read this field when the response arrives, so a second request started before
        // the first completes sends both results to the newer listener.
        mNetListener = listener;
        HHGsonRequest<UserExtension> request = new HHGsonRequest<>(config,
                (t) -> {
                    cache(t);
                    success();
                },
                (VolleyError error) -> {
                    if (null != mNetListener) {
                        mNetListener.onResult(false,
                                HHNetErrorHelper.getMessage(mContext, error));
                    }
                });
        HHRequestQueue.getApplicationQueue(mContext).add(request);
    }

    private void success() {
        if (null != mNetListener) {
            mNetListener.onResult(true, null);
        }
    }
}
