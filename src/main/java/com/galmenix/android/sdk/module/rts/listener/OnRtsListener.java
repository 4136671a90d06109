/*
 * Callbacks for a whiteboard session: a control Command, an invitation carrying RTSCustomInfo, and
 * the session closing.
 */
package com.galmenix.android.sdk.module.rts.listener;

import com.galmenix.android.sdk.module.rts.command.Command;
import com.galmenix.android.sdk.module.rts.entity.RTSCustomInfo;

/**
 * SDK内部使用的回调
 */
public interface OnRtsListener {

    void onControl(Command command);

    void onInvite(RTSCustomInfo customInfo);

    void onClose();

}
