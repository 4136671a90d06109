package com.dravanex.scale.model;

import com.dravanex.heightscale.constant.UserMode;

/**
 * Stands in for the scale SDK's scale display settings (its jar is not in the first commit): weight
 * and height unit codes, user mode and voice setting.
 */
public class BleScaleConfig {
    private int scaleUnit = 1;
    private int heightUnit = 1;
    private UserMode userMode = UserMode.NO_CHANGE;
    private int voiceSet;

    public int getScaleUnit() {
        return scaleUnit;
    }

    public void setScaleUnit(int scaleUnit) {
        this.scaleUnit = scaleUnit;
    }

    public int getHeightUnit() {
        return heightUnit;
    }

    public void setHeightUnit(int heightUnit) {
        this.heightUnit = heightUnit;
    }

    public UserMode getUserMode() {
        return userMode;
    }

    public void setUserMode(UserMode userMode) {
        this.userMode = userMode;
    }

    public int getVoiceSet() {
        return voiceSet;
    }

    public void setVoiceSet(int voiceSet) {
        this.voiceSet = voiceSet;
    }

}
