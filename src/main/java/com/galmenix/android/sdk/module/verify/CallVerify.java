/*
 * Starts a call to a user or a number code, running face verification first when it is required.
 * Each public entry point makes sure the remote configuration is loaded, loading it with UI when
 * it is missing, and then goes on whether that load succeeds or fails. The private doCall variants
 * fetch the confirmed user through HHCheckUserDC. They then either open FaceVerify's web check or
 * place the call through HHCall. The config has to be loaded first because needFaceVerify reads it
 * to decide whether verification can be required at all.
 */
package com.galmenix.android.sdk.module.verify;

import android.content.Context;

import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.android.sdk.module.call.HHCall;
import com.galmenix.android.sdk.module.remoteConfig.RemoteData;
import com.galmenix.android.sdk.module.verify.data.HHCheckUserDC;

public class CallVerify {
    /**
     * 发起呼叫
     *
     * @param context
     * @param uuid
     */
    public static void call(final Context context, final String uuid) {
        if (RemoteData.getRemoteData() != null) {
            doCall(context, uuid);
        } else {
            // On success the fresh config is stored before doCall, so that needFaceVerify sees it.
            // On failure the call still goes ahead; if the config is still absent,
            // FaceVerify.needFaceVerify returns false and no face check is requested.
            RemoteData.loadRemoteDataWithUI(context, result -> {
                RemoteData.updateRemoteData(result);
                doCall(context, uuid);
            }, e -> doCall(context, uuid));
        }
    }

    public static void callWithType(final Context context, String serviceType, String uuid) {
        if (RemoteData.getRemoteData() != null) {
            doCallWithServiceType(context, serviceType, uuid);
        } else {
            // Uses the same load-then-proceed sequence as call, keeping the service type for both
            // the face check and the call scene.
            RemoteData.loadRemoteDataWithUI(context, tmpLoad -> {
                RemoteData.updateRemoteData(tmpLoad);
                doCallWithServiceType(context, serviceType, uuid);
            }, e -> doCallWithServiceType(context, serviceType, uuid));
        }
    }

    private static void doCallWithServiceType(final Context context, final String serviceType, final String uuid) {
        HHCheckUserDC.create(context).loadConfirmData(uuid, new HHCheckUserDC.LoadComplete() {
            @Override
            public void onLoad(HHUserPro user) {
                if (needFaceVerify(user)) {
                    // The service type is handed to the web check, where it travels as an intent
                    // extra.
                    FaceVerify.doFaceCheck(context, serviceType, user);
                } else {
                    HHCall.create(context).setCallScene(serviceType).call(uuid);
                }
            }
        });
    }

    private static boolean needFaceVerify(HHUserPro user) {
        boolean isFindFaceSdk = true;
        try {
            // Probes for the face SDK class by name. If the class is not on the classpath,
            // verification is skipped even when the config asks for it.
            Class.forName("com.hh.android.sdk.face.HHFaceVerify");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            isFindFaceSdk = false;
        }
        // All four conditions must hold: the config flag is on, a user was loaded, isChinaCardId
        // is true, and the SDK class is present. A null user therefore goes straight to the call.
        return FaceVerify.needFaceVerify()
                && user != null
                && user.isChinaCardId()
                && isFindFaceSdk;
    }

    private static void doCall(final Context context, final String uuid) {
        HHCheckUserDC.create(context).loadConfirmData(uuid, new HHCheckUserDC.LoadComplete() {
            @Override
            public void onLoad(HHUserPro user) {
                if (needFaceVerify(user)) {
                    // Passing a null service type means doFaceCheck adds no service-type extra.
                    FaceVerify.doFaceCheck(context, null, user);
                } else {
                    HHCall.create(context).call(uuid);
                }
            }
        });
    }

    /**
     * Same flow as the uuid version, but keyed by a numeric code through the long overloads of
     * loadConfirmData and HHCall.call.
     */
    private static void doCall(final Context context, final long numberCode) {
        HHCheckUserDC.create(context).loadConfirmData(numberCode, new HHCheckUserDC.LoadComplete() {
            @Override
            public void onLoad(HHUserPro user) {
                if (needFaceVerify(user)) {
                    FaceVerify.doFaceCheck(context, user);
                } else {
                    HHCall.create(context).call(numberCode);
                }
            }
        });
    }

    /**
     * Entry point for numeric codes, with the same remote-config preload as the uuid version.
     */
    public static void call(final Context context, final long numberCode) {
        if (RemoteData.getRemoteData() != null) {
            doCall(context, numberCode);
        } else {
            RemoteData.loadRemoteDataWithUI(context, result -> {
                RemoteData.updateRemoteData(result);
                doCall(context, numberCode);
            }, e -> doCall(context, numberCode));
        }
    }
}
