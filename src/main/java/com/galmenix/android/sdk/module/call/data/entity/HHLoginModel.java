/*
 * Serializable holder of a doctor's login identifiers and tokens, reached through
 * HHDoctorInfo.login, with no logic.
 */
package com.galmenix.android.sdk.module.call.data.entity;

import java.io.Serializable;

public class HHLoginModel implements Serializable {
    public String loginId;
    public String mail;
    public String sessionId;
    public String userToken;
    public long uuid;
    public String videoToken;
}
