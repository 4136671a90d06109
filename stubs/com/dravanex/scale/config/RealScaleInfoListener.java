package com.dravanex.scale.config;

import com.dravanex.scale.model.ScaleInfo;

/**
 * Stands in for the scale SDK's scale-info listener (its jar is not in the first commit).
 */
public interface RealScaleInfoListener {
    void onScaleInfo(ScaleInfo scaleInfo);
}
