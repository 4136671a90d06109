package com.dravanex.scale.config;

import com.dravanex.scale.model.BleUser;
import com.dravanex.scale.model.ScaleMeasuredBean;

/**
 * Stands in for the scale SDK's resistance-adjust hook (its jar is not in the first commit), which
 * app.scale.adjust.ResistanceAdapter implements.
 */
public interface ResistanceAdjust {
    ScaleMeasuredBean adjustResistance(ScaleMeasuredBean scaleMeasuredBean);

    boolean shouldOfferEightResData(String currentEightResData, String lastEightResData,
                                    String hasCalcFatEightResData, int serialNumber);

    ScaleMeasuredBean eightElectrodesAdjustResistance(ScaleMeasuredBean scaleMeasuredBean,
                                                      boolean useLastWeight, BleUser user);
}
