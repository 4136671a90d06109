/*
 * Tracks the phone's call state from the TelephonyManager state strings given to
 * onCallStateChanged, and tells an outgoing off-hook call from an answered one by the state seen
 * before it. phoneState keeps the last raw state as 0, 1 or 2, and stateEnum holds the derived
 * result read by getPhoneCallState and isHaveLocalPhone. After every update, the OnPhoneCall
 * callback set through observeAutoHangUpForLocalPhone fires while the state is DIALING_IN or
 * DIALING_OUT. Callers share one instance through getInstance.
 */
package com.galmenix.android.sdk.module.receiver;

import android.telephony.TelephonyManager;
import android.util.Log;

public class PhoneCallStateObserver {

    private final String TAG = "PhoneCallStateObserver";

    public static class InstanceHolder {
        public final static PhoneCallStateObserver instance = new PhoneCallStateObserver();

        private InstanceHolder() {
        }
    }

    private int phoneState = 0; // 初始状态（Idle）

    /**
     * Runs after every state update, so a repeated OFFHOOK that keeps a dialing state fires the
     * callback again; with no callback set, nothing happens.
     */
    private void handleLocalCall() {
        if (stateEnum == PhoneCallStateEnum.DIALING_IN || stateEnum == PhoneCallStateEnum.DIALING_OUT) {
            if (mCall != null) {
                mCall.onCall();
            }
        }
    }

    private OnPhoneCall mCall;

    public interface OnPhoneCall {
        void onCall();
    }

    public PhoneCallStateObserver() {
    }

    public static PhoneCallStateObserver getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * 电话呼叫状态
     */
    public enum PhoneCallStateEnum {
        IDLE, // 未接通
        INCOMING_CALL, // 响铃
        DIALING_OUT, // 拨出
        DIALING_IN // 本地接通
    }

    private PhoneCallStateEnum stateEnum = PhoneCallStateEnum.IDLE;

    public PhoneCallStateEnum getPhoneCallState() {
        return stateEnum;
    }

    public boolean isHaveLocalPhone() {
        return stateEnum != PhoneCallStateEnum.IDLE;
    }

    /**
     * 设置本地电话接通时的回调
     */
    public void observeAutoHangUpForLocalPhone(OnPhoneCall call, boolean enable) {
        if (!enable) {
            mCall = null;
        } else {
            mCall = call;
        }
    }

    // state为电话当前状态 一共有三种状态 空闲 响铃 摘机

    /**
     * <br>
     * 电话状态的读取，根据前后状态判断来电还是去电<br>
     *
     * @param state 根据电话呼入还是呼出，调整状态属性值
     */
    public void onCallStateChanged(String state) {
        Log.i(TAG, "onCallStateChanged, now state =" + state);
        PhoneCallStateEnum previous = stateEnum;
        // Resets before the checks, so a string matching none of the three constants leaves the
        // state IDLE and phoneState unchanged.
        stateEnum = PhoneCallStateEnum.IDLE;
        if (TelephonyManager.EXTRA_STATE_IDLE.equals(state)) {
            // 无任何状态时
            phoneState = 0;
            stateEnum = PhoneCallStateEnum.IDLE;
        } else if (TelephonyManager.EXTRA_STATE_RINGING.equals(state)) {
            // 来电响铃时
            phoneState = 1;
            stateEnum = PhoneCallStateEnum.INCOMING_CALL;
        } else if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state)) {
            // 来电或去电摘机时
            int lastPhoneState = phoneState;
            phoneState = 2;
            // A repeated OFFHOOK sees phoneState already 2, so the off-hook state from before the
            // reset above is kept.
            if (lastPhoneState == 0) {
                stateEnum = PhoneCallStateEnum.DIALING_OUT;
            } else if (lastPhoneState == 1) {
                stateEnum = PhoneCallStateEnum.DIALING_IN;
            } else {
                stateEnum = previous;
            }
        }
        handleLocalCall();
    }
}
