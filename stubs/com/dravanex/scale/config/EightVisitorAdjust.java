package com.dravanex.scale.config;

import com.dravanex.scale.model.ScaleMeasuredBean;

/**
 * Stands in for the scale SDK's eight-electrode visitor hook (its jar is not in the first commit),
 * which app.scale.adjust.DataAdjustorAdapter implements.
 */
public interface EightVisitorAdjust {
    ScaleMeasuredBean calcEightVisitorData(String mac, ScaleMeasuredBean scaleMeasuredBean, boolean useLastWeight);
}
