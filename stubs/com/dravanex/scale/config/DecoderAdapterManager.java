package com.dravanex.scale.config;

/**
 * Stands in for the scale SDK's holder of the dual-mode decoder (its jar is not in the first
 * commit).
 */
public class DecoderAdapterManager {
    private static final DecoderAdapterManager INSTANCE = new DecoderAdapterManager();

    private volatile DoubleDecoderAdapter doubleDecoderAdapter;

    public static DecoderAdapterManager getInstance() {
        return INSTANCE;
    }

    public DoubleDecoderAdapter getDoubleDecoderAdapter() {
        return doubleDecoderAdapter;
    }

    public void setDoubleDecoderAdapter(DoubleDecoderAdapter doubleDecoderAdapter) {
        this.doubleDecoderAdapter = doubleDecoderAdapter;
    }
}
