/*
 * Ends a video call or closes the video page. doHangup registers the listener first, then asks
 * CustomMessage to handle a local hangup command; if nothing handled it,
 * HHVideoNotification.onFinish and clear are called directly, and any exception is only logged.
 * closeVideoPage finishes VideoAct's current activity only while the TV QR state is shown.
 */
package com.galmenix.android.sdk.module.video.hangup;

import android.app.Activity;

import com.galmenix.android.sdk.listener.HHVideoNotification;
import com.galmenix.android.sdk.listener.HangUpListener;
import com.galmenix.android.sdk.module.call.LocalState;
import com.galmenix.android.sdk.module.message.CustomMessage;
import com.galmenix.android.sdk.module.video.VideoAct;
import com.orhanobut.logger.Logger;

public class HangUp {

    public static void doHangup(final HangUpListener listener) {
        try {
            // Registered before sending, so the listener is in place whether or not the command is
            // handled.
            HHVideoNotification.addHangupListener(listener);
            boolean isHandle = CustomMessage.getInstance().sendLocalCommand("local_command_hangup");
            if (!isHandle) {
                HHVideoNotification.onFinish();
                HHVideoNotification.clear();
            }
        } catch (Exception e) {
            Logger.e("doHangup error:" + e.getMessage());
        }
    }

    public static boolean closeVideoPage() {
        // Returns true only when the QR flag is set and VideoAct.activity is non-null; otherwise
        // nothing is finished and false is returned.
        if (LocalState.getInstance().isTVQrShow()) {
            Activity activity = VideoAct.activity;
            if (activity != null) {
                activity.finish();
                return true;
            }
        }
        return false;
    }
}
