/*
 * Single-method callback interface for user session status.
 */
package com.galmenix.android.sdk.listener;

public interface HHUserStatusListener {
    //被人踢下线
    void onForceOffline();
}
