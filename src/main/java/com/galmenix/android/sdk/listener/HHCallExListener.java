/*
 * Adds error, doctor-agree and doctor-info callbacks, delivered only to implementers.
 */
package com.galmenix.android.sdk.listener;

import com.galmenix.android.sdk.model.HHCallInfo;

public interface HHCallExListener extends HHCallListener {
    void onCallError(String error);

    void onDoctorAgree();

    void onLoadDoctor(HHCallInfo doctor);
}
