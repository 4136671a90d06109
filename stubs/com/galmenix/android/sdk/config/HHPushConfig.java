package com.galmenix.android.sdk.config;

/**
 * Stand-in for the SDK's push settings (vendor code not in the first commit). HHSDKOptions only
 * holds it; HHConfig does not read it.
 */
public class HHPushConfig {
}
