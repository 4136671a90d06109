/*
 * Adjusts scale resistance data in two ways. adjustResistance clamps the 50 and 500 resistances
 * into a window around fixed baselines, and the window's half-width is 20 times the tolerance.
 * eightElectrodesAdjustResistance reruns the eight-electrode calculation using resistances and
 * weight supplied through the setters. Those setters must be called beforehand, because any field
 * left unset is passed on as 0.0. shouldOfferEightResData always returns false.
 */
package app.scale.adjust;

import com.dravanex.scale.config.ResistanceAdjust;
import com.dravanex.scale.model.BleScaleData;
import com.dravanex.scale.model.BleUser;
import com.dravanex.scale.model.EightResistanceData;
import com.dravanex.scale.model.ScaleMeasuredBean;

import app.ble.log.WeightUnitUtils;

/**
 * 数据适配 工具类
 */

public class ResistanceAdapter implements ResistanceAdjust {

    /**
     * Values injected by the setters and read only by eightElectrodesAdjustResistance.
     */
    private double weight, resistanceLh20, resistanceRh20, resistanceLf20,
            resistanceRf20, resistanceLh100, resistanceRh100, resistanceLf100,
            resistanceRf100, resistanceT20, resistanceT100;

    private int baseline50;
    private int baseline500;
    private long timestamp;

    public void setResistanceLh100(double resistanceLh100) {
        this.resistanceLh100 = resistanceLh100;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Scales the clamp window: with tolerance t, a resistance may differ from its baseline by at
     * most 20 × t before it is clamped.
     */
    private Double tolerance;

    public ResistanceAdapter(int baseline50, int baseline500, Double tolerance) {
        this.baseline50 = baseline50;
        this.baseline500 = baseline500;
        this.tolerance = tolerance;
    }

    public void setResistanceRf20(double resistanceRf20) {
        this.resistanceRf20 = resistanceRf20;
    }


    @Override
    public ScaleMeasuredBean adjustResistance(ScaleMeasuredBean scaleMeasuredBean) {
        BleScaleData data = scaleMeasuredBean.getData();
        int r50 = data.getResistance50();
        int r500 = data.getResistance500();

        // A zero resistance50 returns the bean untouched, and then resistance500 is not clamped
        // either, even if it is nonzero.
        if (r50 == 0)
            return scaleMeasuredBean;
        // Example: with tolerance 0.5, r = 10. For baseline50 = 500, a reading of 515 gives diff50
        // = 15 > 10 and is set to 510, while 495 gives −5 and is kept.
        double r = 20 * tolerance;
        int diff50 = r50 - baseline50;
        int diff500 = r500 - baseline500;
        // A difference exactly equal to r is kept; only values strictly outside the window are
        // moved to its nearest edge.
        if (Math.abs(diff50) > r) {
            if (diff50 > 0) {
                data.setResistance50(WeightUnitUtils.toRoundedInt(baseline50 + r));

            } else {
                data.setResistance50(WeightUnitUtils.toRoundedInt(baseline50 - r));

            }
        }
        // resistance500 is checked independently against its own baseline, using the same
        // half-width r.
        if (Math.abs(diff500) > r) {
            if (diff500 > 0) {
                data.setResistance500(WeightUnitUtils.toRoundedInt(baseline500 + r));

            } else {
                data.setResistance500(WeightUnitUtils.toRoundedInt(baseline500 - r));

            }
        }
        return scaleMeasuredBean;
    }

    @Override
    public boolean shouldOfferEightResData(String currentEightResData, String lastEightResData, String hasCalcFatEightResData, int serialNumber) {
        // Always false, whatever the inputs.
        return false;
    }

    public void setResistanceLf20(double resistanceLf20) {
        this.resistanceLf20 = resistanceLf20;
    }

    public void setResistanceRh20(double resistanceRh20) {
        this.resistanceRh20 = resistanceRh20;
    }

    @Override
    public ScaleMeasuredBean eightElectrodesAdjustResistance(ScaleMeasuredBean scaleMeasuredBean, boolean useLastWeight, BleUser user) {
        EightResistanceData data = new EightResistanceData();
        data.setWeight(weight);
        data.setResistanceRH20(resistanceRh20);
        data.setResistanceLH20(resistanceLh20);
        data.setResistanceT20(resistanceT20);
        data.setResistanceRF20(resistanceRf20);
        data.setResistanceLF20(resistanceLf20);
        data.setResistanceRH100(resistanceRh100);
        data.setResistanceLH100(resistanceLh100);
        data.setResistanceT100(resistanceT100);
        data.setResistanceRF100(resistanceRf100);
        data.setResistanceLF100(resistanceLf100);
        // As in DataAdjustorAdapter, the base calculation runs first. The following call then
        // recomputes with the injected resistances while keeping them as given.
        scaleMeasuredBean.getData().calcEightData(scaleMeasuredBean.getUser(), useLastWeight);//基础计算

        scaleMeasuredBean.getData().calcEightDataNotChangeRes(scaleMeasuredBean.getUser(), data, useLastWeight);
        return scaleMeasuredBean;
    }

    public void setResistanceLf100(double resistanceLf100) {
        this.resistanceLf100 = resistanceLf100;
    }

    public void setResistanceRh100(double resistanceRh100) {
        this.resistanceRh100 = resistanceRh100;
    }

    public void setResistanceT20(double resistanceT20) {
        this.resistanceT20 = resistanceT20;
    }

    public void setResistanceRf100(double resistanceRf100) {
        this.resistanceRf100 = resistanceRf100;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public void setResistanceT100(double resistanceT100) {
        this.resistanceT100 = resistanceT100;
    }

    public void setResistanceLh20(double resistanceLh20) {
        this.resistanceLh20 = resistanceLh20;
    }
}
