package com.dravanex.scale.config;

/**
 * Stands in for the scale SDK's holder of the installed ResistanceAdjust hook (its jar is not in the first
 * commit); null when none is installed.
 */
public class ResistanceAdjustManager {
    private static final ResistanceAdjustManager INSTANCE = new ResistanceAdjustManager();

    private volatile ResistanceAdjust adjust;

    public static ResistanceAdjustManager getInstance() {
        return INSTANCE;
    }

    public void setResistanceAdapter(ResistanceAdjust adjust) {
        this.adjust = adjust;
    }

    public ResistanceAdjust getAdjustAdapter() {
        return adjust;
    }
}
