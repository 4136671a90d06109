/*
 * Callback from RemoteData.loadRemoteData, run once config is cached.
 */
package com.galmenix.android.sdk.module.remoteConfig;

public interface RemoteDataListener {
    void onLoaded();
}
