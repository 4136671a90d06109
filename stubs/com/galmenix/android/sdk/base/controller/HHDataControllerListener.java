package com.galmenix.android.sdk.base.controller;

/**
 * Stand-in for the SDK's data-controller callback (vendor code not in the first commit): success
 * flag and, on failure, the message to show.
 */
public interface HHDataControllerListener {
    void onResult(boolean success, String message);
}
