/*
 * Command string constants; CANCEL and PHONE_CALL have lower-case values, unlike the other
 * constants.
 */
package com.galmenix.android.sdk.tim;

public interface CMD {
    String TRANSFER = "TRANSFER";
    String ACCEPT = "ACCEPT";
    String REJECT = "REJECT";
    String CANCEL = "cancel";

    String SWITCH_TO_AUDIO = "SWITCH_TO_AUDIO";
    String SWITCH_TO_VIDEO = "SWITCH_TO_VIDEO";

    String SWITCH_TO_CAMERA_wmp = "SWITCH_TO_CAMERA_wmp";

    String PHONE_CALL = "phone_call";
}
