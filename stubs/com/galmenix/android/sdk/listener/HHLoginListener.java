package com.galmenix.android.sdk.listener;

/**
 * Stand-in for the SDK's login callback (vendor code not in the first commit).
 */
public interface HHLoginListener {
    void onSuccess();

    void onError(String tips);
}
