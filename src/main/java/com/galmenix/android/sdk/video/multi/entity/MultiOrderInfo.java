/*
 * Serializable order details for a multi-party call: the doctor, the calling and real users, and
 * an elapsed interval.
 */
package com.galmenix.android.sdk.video.multi.entity;

import com.galmenix.android.sdk.base.user.UserExtension;
import com.galmenix.android.sdk.module.call.data.entity.HHDoctorInfo;

import java.io.Serializable;

public class MultiOrderInfo implements Serializable {
    public HHDoctorInfo doctor;
    public UserExtension callUser;
    public UserExtension realUser;
    public long timeInterval ;
    /**
     * The limit is 10 * 60 * 1000 = 600000, and the test is strict: exactly 600000 is not a
     * timeout, 600001 is.
     */
    public boolean isTimeout() {
        return timeInterval > 10 * 60 * 1000;
    }
}
