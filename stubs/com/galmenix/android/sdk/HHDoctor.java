package com.galmenix.android.sdk;

import android.content.Context;
import android.view.View;

import com.galmenix.android.sdk.base.BaseConfig;
import com.galmenix.android.sdk.base.net.HHRequestQueue;
import com.galmenix.android.sdk.config.HHConfig;
import com.galmenix.android.sdk.config.HHSDKOptions;
import com.galmenix.android.sdk.listener.HHCallListener;
import com.galmenix.android.sdk.listener.HHLoginListener;
import com.galmenix.android.sdk.listener.HHVideoNotification;
import com.galmenix.android.sdk.module.call.CallType;
import com.galmenix.android.sdk.module.call.multi.HHOverHearer;
import com.galmenix.android.sdk.module.system.HHInitTime;
import com.galmenix.android.sdk.module.video.viewModel.VideoViewBridge;
import com.galmenix.android.sdk.module.verify.CallVerify;
import com.galmenix.android.sdk.tim.HHRtcAccount;
import com.galmenix.android.sdk.tim.Tim;
import com.galmenix.android.sdk.video.multi.MultiVideo;
import com.orhanobut.logger.Logger;

/**
 * Stand-in for the SDK's entry point (vendor code not in the first commit), built from the SDK's
 * own classes: init applies the options (HHConfig, BaseConfig), prepares the request queue, reads
 * the server clock and starts the IM (Tim: the Tencent IM SDK, whose native library must be
 * present: without it, as under Robolectric, its initialisation fails there and the rest of the SDK
 * is still initialised); login logs in by
 * the host's user token (HHRtcAccount); call places a call for the logged-in user or for the member
 * of a uuid (MultiVideo, CallVerify), the host's listener getting the call events;
 * getChatParentView is the running call's screen (VideoViewBridge), null without a call.
 */
public class HHDoctor {
    private static volatile boolean sMainTaskLaunching = false;

    public static void init(Context context, HHSDKOptions options) {
        sMainTaskLaunching = true;
        try {
            Context app = null != context.getApplicationContext() ? context.getApplicationContext() : context;
            HHConfig.initFromOption(options);
            BaseConfig.init(HHConfig.getPid(), HHConfig.getSdkVersion(), HHConfig.isTest(), HHConfig.DEBUG);
            BaseConfig.setHardwareId(options.mImei);
            HHRequestQueue.getApplicationQueue(app);
            HHInitTime.initTime(app);
            try {
                Tim.init(app);
            } catch (LinkageError noNativeIm) {
                // the IM's native library is missing (as under Robolectric): the SDK's requests still run
                Logger.e("TIM not available: " + noNativeIm);
            }
        } finally {
            sMainTaskLaunching = false;
        }
    }

    /** True while init runs; incoming-call handling waits for it to end. */
    public static boolean isMainTaskLaunching() {
        return sMainTaskLaunching;
    }

    public static void login(Context context, String userToken, HHLoginListener listener) {
        HHRtcAccount.getInstance().doLogin(context, userToken, listener);
    }

    public static View getChatParentView() {
        return VideoViewBridge.getVideoRootView();
    }

    public static void call(Context context, HHCallListener listener) {
        HHVideoNotification.addListener(listener);
        MultiVideo.call(context, CallType.all, (HHOverHearer) null);
    }

    public static void call(Context context, String uuid, HHCallListener listener) {
        HHVideoNotification.addListener(listener);
        CallVerify.call(context, uuid);
    }

    public static void setExtension(String extension) {
        HHConfig.setExt(extension);
    }
}
