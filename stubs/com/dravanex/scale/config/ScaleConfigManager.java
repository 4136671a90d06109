package com.dravanex.scale.config;

import com.dravanex.scale.model.BleScaleConfig;

/**
 * Stands in for the scale SDK's holder of the scale display settings (its jar is not in the first
 * commit).
 */
public class ScaleConfigManager {
    private static final ScaleConfigManager INSTANCE = new ScaleConfigManager();

    private volatile BleScaleConfig scaleConfig = new BleScaleConfig();

    public static ScaleConfigManager getInstance() {
        return INSTANCE;
    }

    public BleScaleConfig getScaleConfig() {
        return scaleConfig;
    }

    public void setScaleConfig(BleScaleConfig scaleConfig) {
        this.scaleConfig = scaleConfig;
    }
}
