package com.dravanex.scale.config;

/**
 * Stands in for the scale SDK's holder of the scale-info listener (its jar is not in the first
 * commit).
 */
public class RealScaleInfoManager {
    private static final RealScaleInfoManager INSTANCE = new RealScaleInfoManager();

    private volatile RealScaleInfoListener realScaleInfoListener;

    public static RealScaleInfoManager getInstance() {
        return INSTANCE;
    }

    public RealScaleInfoListener getRealScaleInfoListener() {
        return realScaleInfoListener;
    }

    public void setRealScaleInfoListener(RealScaleInfoListener realScaleInfoListener) {
        this.realScaleInfoListener = realScaleInfoListener;
    }
}
