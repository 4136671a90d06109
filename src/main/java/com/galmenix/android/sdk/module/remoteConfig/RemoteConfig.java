/*
 * Remote SDK settings parsed from the config response; appTVConfig and appJsonConfig carry nested
 * JSON strings that are parsed on first use into APPTVConfig and APPJsonConfig and then cached on
 * this instance.
 */
package com.galmenix.android.sdk.module.remoteConfig;

import com.google.gson.Gson;

import java.io.Serializable;

public class RemoteConfig implements Serializable {
    public boolean isBuyDrug = true;
    //换医生阈值（秒）
    public int changeDoctorTime = 0;
    public boolean isFaceOAuth = false;
    public String appTVConfig = null;

    public String appJsonConfig = null;

    private APPTVConfig cacheTVConfig = null;
    private APPJsonConfig cacheAppJsonConfig = null;

    /**
     * Parses once and reuses the result; a null source is passed to Gson as "", which parses to
     * null, so the cache stays empty and every call parses again.
     */
    public APPJsonConfig jsonConfig(){
        if(cacheAppJsonConfig == null){
            Gson gson = new Gson();
            cacheAppJsonConfig = gson.fromJson(appJsonConfig == null ? "" : appJsonConfig, APPJsonConfig.class);
        }
        return cacheAppJsonConfig;
    }

    public APPTVConfig tvConfig(){
        if(cacheTVConfig == null){
            Gson gson = new Gson();
            cacheTVConfig = gson.fromJson(appTVConfig == null ? "" : appTVConfig, APPTVConfig.class);
        }
        return cacheTVConfig;
    }
}
