/*
 * Writes audio and video switches straight into HHConfig's static fields at runtime.
 * HHConfig.initFromOption assigns the same fields, so calls made before it are overwritten.
 */
package com.galmenix.android.sdk.config;

public class DeviceSetting {

    public static void enableHighQualityMusic(boolean enable) {
        HHConfig.enableHighQualityMusic = enable;
    }

    /**
     * Clearing both flags leaves the default sample rate in effect.
     */
    public static void enableDefaultSamplerRate() {
        HHConfig.useSampleRate48K_HZ = false;
        HHConfig.useSampleRate16K_HZ = false;
    }

    /**
     * Each rate setter clears the other flag, so at most one of 16K and 48K is true after these
     * calls.
     */
    public static void enableSampleRate16K_HZ() {
        HHConfig.useSampleRate16K_HZ = true;
        HHConfig.useSampleRate48K_HZ = false;
    }

    public static void enableSampleRate48K_HZ() {
        HHConfig.useSampleRate48K_HZ = true;
        HHConfig.useSampleRate16K_HZ = false;
    }

    public static void enableRingTypeMusic(boolean enable) {
        HHConfig.useSoundStreamMusic = enable;
    }

    public static void enableVideoFullScreen(boolean enable) {
        HHConfig.enableVideoFullScreen = enable;
    }
}
