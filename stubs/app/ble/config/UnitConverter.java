package app.ble.config;

import com.qn.device.constant.QNUnit;

/**
 * The scale SDK's unit conversion between the app's weight units (QNUnit: kg 0, lb 1, jin 2,
 * st:lb 3, st 4) and the scales' unit codes (kg 1, lb 2, jin 4, st:lb 8, st 16; kitchen scales g 10,
 * ml 11, oz 12, lb:oz 13, milk ml 14), as WeightUnitUtils reads them. The class is not in the first
 * commit; the app and scale codes are the ones those files use.
 */
public class UnitConverter {

    /** An unknown app unit is taken as kg. */
    public static int toScaleUnit(int appUnit) {
        switch (appUnit) {
            case QNUnit.WEIGHT_UNIT_LB:
                return 2;
            case QNUnit.WEIGHT_UNIT_JIN:
                return 4;
            case QNUnit.WEIGHT_UNIT_ST:
                return 8;
            case QNUnit.WEIGHT_UNIT_ST_ONLY:
                return 16;
            default:
                return 1;
        }
    }

    /** An unknown scale unit is taken as kg. */
    public static int toAppUnit(int scaleUnit) {
        switch (scaleUnit) {
            case 2:
                return QNUnit.WEIGHT_UNIT_LB;
            case 4:
                return QNUnit.WEIGHT_UNIT_JIN;
            case 8:
                return QNUnit.WEIGHT_UNIT_ST;
            case 16:
                return QNUnit.WEIGHT_UNIT_ST_ONLY;
            default:
                return QNUnit.WEIGHT_UNIT_KG;
        }
    }

    /**
     * A kitchen scale's reported unit (1 g, 2 ml, 3 oz, 4 lb:oz, 5 milk ml) as the SDK's kitchen
     * unit value, the mapping KitchenEventReceiver applies; an unknown code is taken as g.
     */
    public static int convertKitchenUnit(int unitType) {
        switch (unitType) {
            case 2:
                return 11;
            case 3:
                return 12;
            case 4:
                return 13;
            case 5:
                return 14;
            default:
                return 10;
        }
    }
}
