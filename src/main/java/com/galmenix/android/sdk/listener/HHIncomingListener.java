/*
 * Single callback that HHIncomingObserver fires when an incoming call is notified.
 */
package com.galmenix.android.sdk.listener;

public interface HHIncomingListener {
    void onIncoming();
}
