package com.dravanex.scale.config;

/**
 * Stands in for the scale SDK's holder of the installed EightVisitorAdjust hook (its jar is not in the first
 * commit); null when none is installed.
 */
public class EightVisitorAdjustManager {
    private static final EightVisitorAdjustManager INSTANCE = new EightVisitorAdjustManager();

    private volatile EightVisitorAdjust adjust;

    public static EightVisitorAdjustManager getInstance() {
        return INSTANCE;
    }

    public void setEightVisitorAdjustor(EightVisitorAdjust adjust) {
        this.adjust = adjust;
    }

    public EightVisitorAdjust getEightVisitorAdjustor() {
        return adjust;
    }
}
