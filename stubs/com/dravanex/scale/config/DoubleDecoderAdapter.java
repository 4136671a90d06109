package com.dravanex.scale.config;

/**
 * Stands in for the scale SDK's dual-mode decoder hook (its jar is not in the first commit): sends
 * Wi-Fi settings to a dual-mode scale.
 */
public interface DoubleDecoderAdapter {
    boolean sendWIFIInfo(String ssid, String pwd, int encryptType, int scaleType);
}
