/*
 * Holds the string codes for the two doctor kinds.
 */
package com.galmenix.android.sdk.config;

public interface DoctorType {
    /*
     * 专科
     */
    String EXPERT = "zhuanke";
    /*
     * 全科
     */
    String FAM_DOCTOR = "quanke";
}
