package com.galmenix.android.sdk.module.home;

import android.app.Activity;
import android.content.Context;

import com.galmenix.android.sdk.module.permission.PermissionUtils;

/**
 * Stand-in for the SDK's call permission gate (vendor code not in the first commit): a call
 * starts at once when the camera and microphone are granted; otherwise they are asked for and the
 * call waits until the activity forwards the answer (permissionResult), and starts only if they
 * were granted. Without an activity nothing can be asked, so no call starts.
 */
public class CallPermission {

    public interface CallPermissionResult {
        void startCall();
    }

    private static final CallPermission INSTANCE = new CallPermission();
    private CallPermissionResult mPending;
    private Context mContext;

    public static CallPermission getInstance() {
        return INSTANCE;
    }

    public void start(Context context, CallPermissionResult result) {
        if (null == result) return;
        if (PermissionUtils.havePermission(context)) {
            mPending = null;
            result.startCall();
            return;
        }
        if (context instanceof Activity) {
            mPending = result;
            mContext = context;
            PermissionUtils.askForPermissions((Activity) context);
        }
    }

    public void permissionResult() {
        CallPermissionResult pending = mPending;
        Context context = mContext;
        mPending = null;
        mContext = null;
        if (null != pending && null != context && PermissionUtils.havePermission(context)) {
            pending.startCall();
        }
    }
}
