/*
 * Serializable plain data holder for one call, grouping the doctor, the order and related fields,
 * with no logic.
 */
package com.galmenix.android.sdk.module.call.data.entity;

import java.io.Serializable;

public class Call implements Serializable {
    public String appoint;
    public HHDoctorInfo doctor;
    public boolean isEnterWaitRoom;
    public Order order;
    public String pushFlowUrl;
    public long realPatientUuid;
}
