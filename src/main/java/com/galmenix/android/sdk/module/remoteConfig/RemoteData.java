/*
 * Keeps the SDK remote config in a single static cache shared by all callers, fetched through
 * HHNetFetch with SdkServiceConfig. loadRemoteData stores a successful response and then notifies
 * its listener; once data is cached, later loads answer at once without a request. The accessors
 * read the cache and fall back to defaults when nothing is loaded, and clearData makes the next
 * load fetch again.
 */
package com.galmenix.android.sdk.module.remoteConfig;

import android.content.Context;
import android.text.TextUtils;

import com.galmenix.android.sdk.base.net.open.HHNetFetch;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.orhanobut.logger.Logger;

public final class RemoteData {
    private static RemoteConfig mCacheData;

    /**
     * The listener runs only on a cache hit or a successful response; a failed request leaves the
     * cache empty and calls nothing.
     */
    public static void loadRemoteData(Context context, RemoteDataListener listener){
        try {
            if (mCacheData != null){
                if (listener != null) {
                    listener.onLoaded();
                }
                return;
            }
            HHNetFetch.request(context, new SdkServiceConfig(), new Response.Listener<RemoteConfig>() {
                @Override
                public void onResponse(RemoteConfig response) {
                    mCacheData = response;
                    if (listener != null){
                        listener.onLoaded();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            });
        }catch (Exception e){
            Logger.e("loadRemoteData error:" + e.getMessage());
        }
    }

    public static boolean needAuthProtocol(){
        // Returns false when nothing is cached or the nested JSON gave no config.
        if (mCacheData == null || mCacheData.jsonConfig() == null) {
            return false;
        }
        return mCacheData.jsonConfig().needAuthProtocol;
    }

    /**
     * A response fetched here reaches only successListener and is not stored in the cache; a
     * caller can store it through updateRemoteData.
     */
    public static void loadRemoteDataWithUI(Context context, Response.Listener<RemoteConfig> successListener, Response.ErrorListener errorListener){
        if (mCacheData == null) {
            HHNetFetch.request(context, new SdkServiceConfig(), successListener, errorListener);
        } else if (successListener != null) {
            successListener.onResponse(mCacheData);
        }
    }

    public static void updateRemoteData(RemoteConfig data) {
        // A null argument is ignored, so this method never empties the cache; that is clearData's
        // job.
        if(data != null) {
            mCacheData = data;
        }
    }

    public static RemoteConfig getRemoteData(){
        return mCacheData;
    }

    public static void clearData(){
        mCacheData = null;
    }

    public static long getChangeDoctorTime() {
        // Turns seconds into milliseconds, e.g. 60 gives 60000; a missing cache or a value of 0 or
        // less gives the default 180000.
        if (mCacheData != null  && mCacheData.changeDoctorTime > 0) {
            return mCacheData.changeDoctorTime * 1000;
        }
        return 180 * 1000;
    }

    private static final String DEFAULT_BACKGROUND_URL = "https://images.example/20220427-142812.png";

    public static String getVideoBackground() {
        // Uses the cached doctorVideoBg only when it is non-empty; otherwise returns
        // DEFAULT_BACKGROUND_URL.
        if (getRemoteData() != null
                && getRemoteData().tvConfig() != null
                && !TextUtils.isEmpty(getRemoteData().tvConfig().getDoctorVideoBg())) {
            return getRemoteData().tvConfig().getDoctorVideoBg();
        }
        return DEFAULT_BACKGROUND_URL;
    }
}
