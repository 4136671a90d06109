/*
 * Turns an incoming multi-call message into a launched MultiVideo screen. The static accept waits
 * in 200 ms steps until the main task is no longer launching, then hands the message to the single
 * shared instance. The instance accept takes a lock and requests the order info for
 * message.orderId. On success, and only when no call is in progress, forNewCall checks the cancel
 * list, the timeout and the required fields before launching. While the lock is held, further
 * messages are dropped rather than queued.
 */
package com.galmenix.android.sdk.video.multi.viewModel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.galmenix.android.sdk.HHDoctor;
import com.galmenix.android.sdk.module.call.LocalState;
import com.galmenix.android.sdk.module.call.multi.HHOverHearer;
import com.galmenix.android.sdk.tim.Body;
import com.galmenix.android.sdk.uikit.Handlers;
import com.galmenix.android.sdk.video.multi.MultiVideo;
import com.galmenix.android.sdk.video.multi.data.OrderInfoDC;
import com.galmenix.android.sdk.video.multi.entity.MultiOrderInfo;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class MultiReceiver {
    /**
     * True while an order lookup is in flight; read and written under this instance's monitor.
     */
    private boolean isLock = false;
    private List<String> mCancelList = new ArrayList<>();
    @SuppressLint("StaticFieldLeak")
    private static MultiReceiver instance;
    private Context mContext;
    private OrderInfoDC mOrderData;

    private MultiReceiver(Context context) {
        mContext = context;
    }

    public boolean isLock() {
        synchronized (this) {
            return isLock;
        }
    }

    private void lock(boolean lock) {
        synchronized (this) {
            isLock = lock;
        }
    }

    /**
     * Each attempt runs 200 ms later; if the main task is still launching it reschedules itself
     * through this same method, so there is no limit on the number of retries.
     */
    public static void accept(Context context, Body message) {
        Runnable whenMainOver = () -> {
            if (HHDoctor.isMainTaskLaunching()) {
                accept(context, message);
            } else {
                MultiReceiver.getInstance(context).accept(message);
            }
        };
        Handlers.sharedHandler(context).postDelayed(whenMainOver, 200);
    }

    /**
     * Creates the instance once under the class lock; the Context from the first call is kept and
     * later ones are ignored.
     */
    public static MultiReceiver getInstance(Context context) {
        synchronized (MultiReceiver.class) {
            if (instance == null) {
                instance = new MultiReceiver(context);
            }
            return instance;
        }
    }

    /**
     * One controller is reused, and forNewCall depends on that, because it reads the data left
     * there by the last request.
     */
    private OrderInfoDC getOrderData() {
        if (mOrderData == null) {
            mOrderData = new OrderInfoDC(mContext);
        }
        return mOrderData;
    }

    /**
     * A message arriving while a lookup runs returns at once; a null message returns before
     * locking, and an empty orderId releases the lock immediately.
     */
    private void accept(Body message) {
        Logger.e("accept --->");
        if (isLock()) {
            Logger.e("now is check order info");
            return;
        }
        if (message == null) return;
        lock(true);
        if (!TextUtils.isEmpty(message.orderId)) {
            getOrderData().getOrderInfo(message.orderId, (isSuccess, errorMsg) -> {
                // Released first, whatever the outcome, so the next message can be handled even if
                // this one is ignored or fails.
                lock(false);
                if (isSuccess) {
                    // A successful lookup during an active call only writes a busy entry to the
                    // order log.
                    if (LocalState.getInstance().isCall()) {
                        com.galmenix.android.sdk.module.video.data.Log.multiLog(mContext, message.orderId, "busy!! have task");
                    } else {
                        forNewCall(message);
                    }
                } else {
                    Logger.e(errorMsg);
                }
            });
        } else {
            lock(false);
        }
    }

    /**
     * Launch only after three checks pass, in this order: the order is not cancelled, the stored
     * info exists and has not timed out, and both the caller and the doctor are present.
     */
    private void forNewCall(Body message) {
        if (checkIsCancel(message.orderId)) {
            Logger.e("now cancel");
            com.galmenix.android.sdk.module.video.data.Log.multiLog(mContext, message.orderId, "get cancel event");
            return;
        }
        // Read from the controller itself, not from the callback, which carries only a success
        // flag and a message.
        MultiOrderInfo data = getOrderData().mData;
        if (data == null) return;
        if (data.isTimeout()) {
            Logger.e("multi call is timeout");
            return;
        }
        if (data.callUser != null && data.doctor != null) {
            HHOverHearer caller = new HHOverHearer();
            // The caller's uuid comes from the message, while name and photo come from the order's
            // callUser.
            caller.uuid = message.uuid;
            caller.name = data.callUser.name;
            caller.photourl = data.callUser.photourl;
            MultiVideo.launch(mContext, message.orderId, data.doctor, caller);
        } else {
            Logger.e("can not for new call,info error");
        }
    }

    /**
     * A null or empty id is never treated as cancelled.
     */
    private boolean checkIsCancel(String orderId) {
        if (TextUtils.isEmpty(orderId)) return false;
        return mCancelList.contains(orderId);
    }
}
