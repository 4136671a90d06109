/*
 * Shows and tears down a popup whiteboard window for one order. An incoming invite whose order id
 * matches the one set by setOrderId asks the UI listener for a parent view, caches the message and
 * opens the window. LocalState's whiteboard flag is set true when the window is shown and false on
 * end or hangup. register hands this object to RTSWeb with a flag, and closeRTS passes false there
 * after ending and dropping the listener.
 */
package com.galmenix.android.sdk.module.rts;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.base.utils.HHActivityCompat;
import com.galmenix.android.sdk.module.call.LocalState;
import com.galmenix.android.sdk.module.rts.entity.HHRTSMessage;
import com.galmenix.android.sdk.module.rts.listener.RTSUIListener;
import com.galmenix.android.sdk.module.rts.listener.RTSWebListener;
import com.galmenix.android.sdk.module.rts.widget.RTSWebWindow;
import com.galmenix.android.sdk.uikit.widget.HHTips;
import com.orhanobut.logger.Logger;

public class RTSWebManager implements RTSWebListener {
    private final HHTips mTips;
    private final Context mContext;

    private RTSWebWindow mWindow;
    /**
     * Static, so the cached invite is shared by every instance and outlives any one manager; the
     * no-argument invite() replays it.
     */
    private static HHRTSMessage mInviteMessage;
    private String mOrderId;
    private RTSUIListener mUIListener;

    public RTSWebManager(Context context, @NonNull RTSUIListener listener) {
        mContext = context;
        mUIListener = listener;
        mTips = new HHTips();
    }

    /**
     * If HHActivityCompat reports the context dead, the window is released but not dismissed or
     * nulled, and no end tip is shown. Any exception is only logged.
     */
    private void destroyWindow() {
        try {
            if (isShowing()) {
                mWindow.release();
                if (HHActivityCompat.isDead(mContext)) {
                    return;
                }
                mWindow.dismiss();
                mWindow = null;
                mTips.successTips(mContext, mContext.getString(R.string.hh_sdk_rts_end));
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    private boolean isShowing() {
        return mWindow != null && mWindow.isShowing();
    }

    private void show(View parentView) {
        // Nothing is shown until an invite has been cached and while a listener is still attached.
        if (mUIListener == null || mInviteMessage == null) {
            return;
        }
        mWindow = RTSWebWindow.show(mContext, parentView, mInviteMessage, mUIListener.doctorRender(), this);
        mTips.successTips(mContext, mContext.getString(R.string.hh_sdk_rts_loading));

        LocalState.getInstance().setInWhiteBord(true);
    }

    public void closeRTS() {
        // end runs before the listener is nulled, so onClose still reaches it.
        end();
        mUIListener = null;
        register(false);
    }

    @Override
    public void end() {
        if (mUIListener != null) {
            mUIListener.onClose();
        }
        destroyWindow();

        LocalState.getInstance().setInWhiteBord(false);
    }

    @Override
    public void hangup() {
        mUIListener.onHangup();

        LocalState.getInstance().setInWhiteBord(false);
    }

    public void invite() {
        invite(mInviteMessage);
    }

    @Override
    public void invite(HHRTSMessage message) {
        if (message == null) {
            return;
        }
        // TextUtils.equals treats two nulls as equal, so an invite without an order id passes only
        // while no order id has been set.
        if (!TextUtils.equals(message.orderId, mOrderId)) {
            Logger.e("rts onInvite, not same orderId,return");
            Logger.e("rts set orderId " + message.orderId + "--->" + mOrderId);
            return;
        }
        // A second invite while a window is open is ignored rather than replacing it.
        if (isShowing()) {
            Logger.e("now have window is showing,return");
            return;
        }
        View rootView = mUIListener.onAlertWindow();
        if (rootView == null) {
            Logger.e("parent view is null,do return");
            return;
        }
        // The message is cached only once a parent view exists, so a failed attempt keeps the
        // previous cached invite.
        mInviteMessage = message;
        show(rootView);
    }

    public void register(boolean isReg) {
        RTSWeb.getInstance().register(this, isReg);
    }

    public void setOrderId(String orderId) {
        mOrderId = orderId;
    }
}
