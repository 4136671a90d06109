/*
 * Runs identity verification before a call, in two ways. The static doFaceCheck opens HHBrowserAct
 * for a web-based check, passing the user and an optional service type as extras. An instance
 * built with a Context drives a native check instead: startForFaceSdk fetches an access token
 * through BDTokenConfig, then forFaceCheck loads the face SDK by reflection and passes it a
 * parameter map. startForFaceSdk must run first on an instance, since it sets the user and service
 * type that forFaceCheck reads. needFaceVerify reports the isFaceOAuth flag from the remote
 * config.
 */
package com.galmenix.android.sdk.module.verify;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.base.net.HHNetErrorHelper;
import com.galmenix.android.sdk.base.net.open.HHNetFetch;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.android.sdk.module.browser.HHBrowserAct;
import com.galmenix.android.sdk.module.remoteConfig.RemoteConfig;
import com.galmenix.android.sdk.module.remoteConfig.RemoteData;
import com.galmenix.android.sdk.module.verify.data.AccessToken;
import com.galmenix.android.sdk.module.verify.data.BDTokenConfig;
import com.galmenix.android.sdk.uikit.widget.HHTips;

import java.lang.reflect.Method;
import java.util.HashMap;

public final class FaceVerify {
    /**
     * Keys of the parameter map passed to the face SDK's startFaceRecognize.
     */
    private final static String KeyHHToken = "hhToken";
    private final static String KeyBDToken = "bdToken";

    private final static String KeyServiceType = "serviceType";
    private final static String KeyID = "id";
    private final static String KeyName = "name";
    private final static String KeyIsGuardianSelf = "isGuardianSelf";
    private final static String KeyGuardianName = "guardianName";
    /**
     * One tips helper per instance, used for both the progress indicator and the error messages.
     */
    private final HHTips mTips = new HHTips();
    private Context mContext;
    private HHUserPro mUserInfo;
    private String mServiceType;

    public FaceVerify(Context context) {
        mContext = context;
    }

    /**
     * web层实名认证
     *
     * @param context
     */
    public static void doFaceCheck(Context context, HHUserPro user) {
        doFaceCheck(context, null, user);
    }

    public static void doFaceCheck(Context context, String serviceType, HHUserPro user) {
        Intent intent = new Intent(context, HHBrowserAct.class);
        // The extras tell HHBrowserAct to run face verification and give it the user. The service
        // type is added only when non-empty, so null and "" are treated the same.
        intent.putExtra("hh.call.face.verify", true);
        intent.putExtra("next.call.user", user);
        if (!TextUtils.isEmpty(serviceType)) {
            intent.putExtra("next.call.service.type", serviceType);
        }
        intent.putExtra("HH.TITLE", context.getString(R.string.hh_face_web_title));
        context.startActivity(intent);
    }

    /**
     * native层实名认证
     *
     * @param token
     */
    private void forFaceCheck(String token, boolean isGuardianVerify) {
        try {
            Class<?> clazz = Class.forName("com.hh.android.sdk.face.HHFaceVerify");
            // A missing class, a missing method or a failed instantiation all end up in the catch
            // block and are shown to the user as an error tip.
            Object instance = clazz.newInstance();
            Method method = clazz.getMethod("startFaceRecognize", Context.class, HashMap.class);
            if (method != null) {
                String name;
                String id;
                HashMap<String, String> params = new HashMap<>();
                // A guardian check uses the guardian's name and card from userExtra; otherwise the
                // user's own real name and card are used.
                if (isGuardianVerify) {
                    name = mUserInfo.userExtra.guardianName;
                    id = mUserInfo.userExtra.guardianCardInfo;
                } else {
                    name = mUserInfo.realName;
                    id = mUserInfo.cardInfo;
                }
                params.put(KeyBDToken, token);
                params.put(KeyHHToken, mUserInfo.userToken);
                params.put(KeyServiceType, mServiceType);
                params.put(KeyName, name);
                params.put(KeyID, id);
                params.put(KeyGuardianName, mUserInfo.getGuardianName());
                // The self marker is added only for guardian checks.
                if (isGuardianVerify) params.put(KeyIsGuardianSelf, "self");
                // The map is built first, but the SDK is not started when either name or id is
                // empty; the user sees an error tip instead.
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(id)) {
                    mTips.errorTips(mContext, "缺少实名信息，无法验证");
                    return;
                }
                // Called with the instance's Context and the map; the SDK's return value is not
                // read here.
                method.invoke(instance, mContext, params);
            }
        } catch (Exception e) {
            // Any failure becomes an error tip carrying the exception message. This includes
            // reflection errors, a null userExtra, or an exception thrown inside the SDK and
            // wrapped by invoke.
            e.printStackTrace();
            mTips.errorTips(mContext, "实名认证异常：" + e.getMessage());
        }
    }

    /**
     * 是否需要人脸认证
     *
     * @return
     */
    public static boolean needFaceVerify() {
        RemoteConfig config = RemoteData.getRemoteData();
        // Without a loaded remote config, face verification is never required.
        if (config != null) {
            return config.isFaceOAuth;
        }

        return false;
    }

    public void startForFaceSdk(HHUserPro user, String serviceType, final boolean isGuardianVerify) {
        // The progress indicator is hidden again on both the success path and the error path.
        mTips.showProgress(mContext);
        // Stored for forFaceCheck, which runs later inside the response callback.
        mUserInfo = user;
        mServiceType = serviceType;
        HHNetFetch.request(mContext, new BDTokenConfig(),
                new Response.Listener<AccessToken>() {
                    @Override
                    public void onResponse(AccessToken response) {
                        mTips.hideProgress(mContext);
                        // A null token response closes the progress indicator but starts nothing
                        // and shows no error.
                        if (response != null) {
                            forFaceCheck(response.access_token, isGuardianVerify);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        mTips.hideProgress(mContext);
                        // The network error is turned into a readable message by HHNetErrorHelper
                        // before it is shown.
                        mTips.errorTips(mContext, HHNetErrorHelper.getMessage(mContext, error));
                    }
                });
    }
}
