/*
 * Static hub that relays call events to one call listener, one call-back listener and one internal
 * hang-up listener, each replaced by its add method. Extended events reach the call listener only
 * if it implements HHCallExListener. Cancel, fail, timeout and finish first release LocalState.
 * Finish also drops the call listener and then fires the hang-up listener, so a new call listener
 * must be added for the next call.
 */
package com.galmenix.android.sdk.listener;

import com.galmenix.android.sdk.model.HHCallInfo;
import com.galmenix.android.sdk.module.call.LocalState;
import com.orhanobut.logger.Logger;

public class HHVideoNotification {
    private static HHCallListener mListener;
    private static HHCallbackListener mCallbackListener;
    private static HangUpListener mHangupListener;//内部使用

    public static synchronized void addListener(HHCallListener listener) {
        mListener = listener;
    }

    public static void addCallbackListener(HHCallbackListener callbackListener) {
        mCallbackListener = callbackListener;
    }

    public static synchronized void addHangupListener(HangUpListener listener) {
        mHangupListener = listener;
    }


    /**
     * Ignored unless the registered listener implements HHCallExListener; a null listener also
     * fails the instanceof check.
     */
    public static void loadDoctor(HHCallInfo doctor) {
        if (mListener instanceof HHCallExListener) {
            ((HHCallExListener) mListener).onLoadDoctor(doctor);
        }
    }

    public static void onDoctorAgree() {
        if (mListener instanceof HHCallExListener) {
            ((HHCallExListener) mListener).onDoctorAgree();
        }
    }

    public static void onCallSuccess() {
        if (mListener != null) {
            mListener.onCallSuccess();
        }
    }

    public static void onCallError(String msg) {
        if (mListener instanceof HHCallExListener) {
            ((HHCallExListener) mListener).onCallError(msg);
        }
    }

    public static void onCancel() {
        LocalState.getInstance().release();
        if (mListener != null) {
            mListener.onCancel();
        }
    }

    public static void onCalling() {
        if (mListener != null) {
            mListener.onCalling();
        }
    }

    /**
     * The long code is narrowed with an int cast, so values outside the int range wrap, e.g.
     * 4294967301 becomes 5. Any exception from release or from the listener is logged and
     * swallowed.
     */
    public static void onFail(long code) {
        try {
            LocalState.getInstance().release();
            if (mListener != null) {
                mListener.onFail((int) code);
            }
        } catch (Exception e) {
            Logger.e("onFail error:" + e.getLocalizedMessage());
        }
    }

    public static void onFinish() {
        LocalState.getInstance().release();
        if (mListener != null) {
            mListener.onFinish();
        }
        // Cleared after onFinish is delivered, so later events from the ended call reach nobody;
        // the hang-up listener is kept and still notified.
        mListener = null;
        if (mHangupListener != null) {
            mHangupListener.onHangup();
        }
    }

    public static void onInTheCall() {
        if (mListener != null) {
            mListener.onInTheCall();
        }
    }

    public static void onLineUp() {
        if (mListener != null) {
            mListener.onLineUp();
        }
    }

    public static void onTimeout() {
        LocalState.getInstance().release();
        if (mListener != null) {
            mListener.onLineUpTimeout();
        }
    }

    /**
     * Exceptions from the listener's onStart are logged instead of propagating.
     */
    public static void onStart(String sessionId) {
        try {
            if (mListener != null) {
                mListener.onStart(sessionId);
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    public static void onAccept() {
        if (mCallbackListener != null) {
            mCallbackListener.onAccept();
        }
    }

    public static void onRefuse() {
        if (mCallbackListener != null) {
            mCallbackListener.onRefuse();
        }
    }

    /**
     * Drops all three listeners; unlike onFinish, it neither releases LocalState nor notifies the
     * hang-up listener.
     */
    public static synchronized void clear() {
        try {
            mListener = null;
            mCallbackListener = null;
            mHangupListener = null;
        } catch (Exception e) {
            Logger.e("HHVideoNotification clear error:" + e.getMessage());
        }
    }
}
