/*
 * Int constants fixed at compile time, marking a call participant as doctor (0) or patient (1).
 */
package com.norvidor.libraryrtc.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface UserType {
    /**
     * 医生
     */
    int DOCTOR = 0;
    /**
     * 患者/用户
     */
    int PATIENT = 1;
}
