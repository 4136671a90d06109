/*
 * Holds one static status listener, replaced on each setStatusListener call, and forwards
 * forced-offline events to it only when one is set.
 */
package com.galmenix.android.sdk.tim;

import com.galmenix.android.sdk.listener.HHUserStatusListener;

public class HHUserObserver {
    private static HHUserStatusListener mStatusListener;

    public static void setStatusListener(HHUserStatusListener statusListener) {
        mStatusListener = statusListener;
    }

    public static void onForceOffline() {
        if (mStatusListener != null) {
            mStatusListener.onForceOffline();
        }
    }
}
