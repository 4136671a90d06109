/*
 * Gson target for the JSON in RemoteConfig.appTVConfig; when doctorVideoBg is absent or empty,
 * RemoteData falls back to its default background.
 */
package com.galmenix.android.sdk.module.remoteConfig;

import java.io.Serializable;

public class APPTVConfig implements Serializable {

    private String doctorVideoBg = null;

    public String getDoctorVideoBg() {
        return doctorVideoBg;
    }

    public void setDoctorVideoBg(String doctorVideoBg) {
        this.doctorVideoBg = doctorVideoBg;
    }
}
