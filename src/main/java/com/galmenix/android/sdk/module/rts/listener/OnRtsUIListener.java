/*
 * Host-supplied hooks giving a render string and an alert view, building the RTSWindow, and
 * reacting to close or hang-up.
 */
package com.galmenix.android.sdk.module.rts.listener;

import android.view.View;

import com.galmenix.android.sdk.module.rts.widget.RTSWindow;

public interface OnRtsUIListener {
    String onDoctorRender();

    void onClose();

    RTSWindow createRtsWindow();

    void onHangup();

    View onAlertWindow();
}
