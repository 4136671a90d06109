/*
 * Keeps one static call listener and forwards call-start, multi-party start and line-up events to
 * it. Each forwarder copies the field into a local first, so a concurrent clear() cannot null it
 * between the check and the call.
 */
package com.galmenix.android.sdk.module.call;

import com.galmenix.android.sdk.module.call.data.entity.Call;
import com.galmenix.android.sdk.module.call.multi.HHOverHearer;

public final class CallNotify {

    public static void clear() {
        mNext = null;
    }

    /**
     * A null argument is ignored; a later non-null listener replaces the earlier one.
     */
    public static void addNext(HHCall.OnCallNext next) {
        if (next != null) {
            mNext = next;
        }
    }

    /**
     * Returns false when no listener is set, so the event went unhandled.
     */
    public static boolean onStartCall(Call call) {
        HHCall.OnCallNext next = mNext;
        if (next != null) {
            next.onStartCall(call);
            return true;
        } else return false;
    }

    public static void onMultiStartCall(Call call, HHOverHearer hearer) {
        HHCall.OnCallNext next = mNext;
        if (next != null) {
            next.onMultiCall(call, hearer);
        }
    }

    public static boolean onLineUp(String who, long time) {
        HHCall.OnCallNext next = mNext;
        if (next != null) {
            next.onLineUp(who, time);
            return true;
        } else return false;
    }

    private static HHCall.OnCallNext mNext;
}
