/*
 * Takes incoming video-call requests and either launches the call screen or answers busy. The
 * static accept reposts itself on a shared handler every 200 ms until the main task is no longer
 * launching, then passes the body to the singleton. The instance marks itself busy with isIncoming
 * while it fetches doctor details. The callback then launches VideoCall, or sends busy if another
 * call is already active, or shows a toast when the lookup fails.
 */
package com.galmenix.android.sdk.video.receiver;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Toast;

import com.galmenix.android.sdk.HHDoctor;
import com.galmenix.android.sdk.base.utils.Maps;
import com.galmenix.android.sdk.module.call.LocalState;
import com.galmenix.android.sdk.module.video.data.DoctorDetailDC;
import com.galmenix.android.sdk.module.video.data.Log;
import com.galmenix.android.sdk.tim.Body;
import com.galmenix.android.sdk.tim.Signalling;
import com.galmenix.android.sdk.uikit.Handlers;
import com.galmenix.android.sdk.video.VideoCall;
import com.orhanobut.logger.Logger;

public class HHAvChatReceiver {
    /**
     * True only between starting simpleDetail and its callback. Requests that arrive in this
     * window are refused with busy.
     */
    private boolean isIncoming = false;

    @SuppressLint("StaticFieldLeak")
    private static HHAvChatReceiver instance;
    private Signalling mSignalling;
    private DoctorDetailDC mUserData;
    private Context mContext;
    /**
     * Body of the call currently being handled. sendLog reads its order id and the detail callback
     * uses it.
     */
    private Body mBody;

    private HHAvChatReceiver(Context context) {
        this.mContext = context;
        mSignalling = new Signalling(mContext);
    }

    public static void accept(Context context, Body body) {
        // Reposts itself with the same context and body for as long as the main task is launching,
        // so the request is handled only after launch ends.
        Runnable r = () -> {
            if (!HHDoctor.isMainTaskLaunching()) {
                HHAvChatReceiver.getInstance(context).accept(body);
            } else {
                accept(context, body);
            }
        };
        Handlers.sharedHandler(context).postDelayed(r, 200);
    }

    public static HHAvChatReceiver getInstance(Context context) {
        // Locking on the class makes concurrent first calls create a single instance.
        synchronized (HHAvChatReceiver.class) {
            if (instance == null) {
                instance = new HHAvChatReceiver(context);
            }
            return instance;
        }
    }

    private DoctorDetailDC getUser() {
        if (mUserData == null) {
            mUserData = new DoctorDetailDC(mContext);
        }
        return mUserData;
    }

    private void sendLog(String action) {
        // Logs with an empty order id before any body has been accepted.
        String orderId = mBody != null ? mBody.orderId : "";
        Log.sendVideoRecord(mContext, orderId, Maps.of("action", action));
    }

    private void accept(Body body) {
        Logger.e("enter callback --->");
        // Returns before touching state, so a null body neither logs nor changes isIncoming.
        if (body == null) return;
        if (isIncoming) {
            Logger.e("have new incoming ,but can not deal");

            sendLog("有其他视频正在处理");
            // Busy is sent for the new body; the stored mBody and the pending lookup are left as
            // they were.
            mSignalling.setOrderId(body.orderId).setReceiverId(body.uuid).sendBusy();
            return;
        }
        this.mBody = body;
        isIncoming = true;
        getUser().simpleDetail(body.uuid, body.orderId, (success, msg) -> {
            // Cleared before branching, so the next request can be handled whether the lookup
            // succeeded or failed.
            isIncoming = false;
            if (success) {

                // Even with details loaded, an already active call wins and the stored order is
                // answered busy.
                if (LocalState.getInstance().isCall()) {
                    if (mBody != null) {
                        sendLog("有其他视频正在处理,放弃");
                        mSignalling.setOrderId(mBody.orderId).setReceiverId(mBody.uuid).sendBusy();
                    }
                    return;
                }
                // Opens the call for the stored order with the doctor data that simpleDetail
                // loaded into the shared user object.
                VideoCall.launch(mContext, mBody.orderId, getUser().mData);
            } else {
                // On failure the user sees the message from the callback and the failure is also
                // logged for the order.
                Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show();

                sendLog("获取医生信息失败");
            }
        });
    }
}
