/*
 * Callbacks from the web whiteboard; RTSWebWindow calls hangup from its hang-up button.
 */
package com.galmenix.android.sdk.module.rts.listener;

import com.galmenix.android.sdk.module.rts.entity.HHRTSMessage;

public interface RTSWebListener {

    void end();

    void invite(HHRTSMessage message);

    void hangup();
}
