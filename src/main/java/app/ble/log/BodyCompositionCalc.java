/*
 * Computes body-composition items from one scale measurement plus the user's gender and height,
 * and wraps one chosen item in a QNScaleItemData picked by numeric type code. buildScaleItem and
 * buildScaleItemWithMode are the only entry points and dispatch to the private helpers. The isJust
 * flag picks between two formula sets for obesity degree, standard weight and the weight, fat and
 * muscle control items. The isJust helpers chain weightControl to estimateLeanMass to
 * waterProteinGap, then to the coefficient methods and bmiBodyWeight. Nothing is stored, so each
 * call recomputes from its arguments.
 */
package app.ble.log;

import com.dravanex.scale.model.BleScaleData;
import com.qn.device.out.QNScaleItemData;
import com.qn.device.out.QNUser;

public class BodyCompositionCalc {
    /**
     * 标准体脂率
     *
     * @return 标准的体脂率
     */
    private static double fatRateStandard(QNUser user) {
        // Returns 15 only for the exact string "male" and 22 for any other gender; gender must be
        // non-null because equals is called on it.
        return user.getGender().equals("male") ? 15.0f : 22.0f;
    }

    /**
     * 标准体重
     *
     * @return 标准的体重
     */
    private static double standardWeight(QNUser user) {
        // Only "female" picks the first formula and any other string uses the second, all in float
        // arithmetic. For example, a male of 170 gives (170 - 80) * 0.7 = 63.0, and a female of
        // 160 gives (160 * 1.37 - 110) * 0.45 = 49.14.
        boolean isFemale = user.getGender().equals("female");
        int height = user.getHeight();
        return isFemale ? (float) (height * 1.37f - 110.0f) * 0.45f : (float) (height - 80) * 0.7f;
    }

    /**
     * 内脏脂肪等级（0-4）
     */
    private static int visceralFatLevel(int visceralFat) {
        // Negative input matches no band and keeps this starting value, so it maps to level 0 like
        // the 0 to 7 band.
        int visfatData = 0;
        if (visceralFat >= 0 && visceralFat < 8) {
            visfatData = 0;
        } else if (visceralFat >= 8 && visceralFat < 10) {
            visfatData = 1;
        } else if (visceralFat >= 10 && visceralFat < 13) {
            visfatData = 2;
        } else if (visceralFat >= 13 && visceralFat < 15) {
            visfatData = 3;
        } else if (visceralFat >= 15) {
            visfatData = 4;
        }
        return visfatData;
    }

    private static int resistanceIndex(int max, int method50, int method500) {
        // The 500 kHz reading is used when non-zero, otherwise the 50 kHz one stands in. With 500
        // and 450, max 0 gives 500 / 3 + 450 = 616 and max 1 gives 250 + 225 = 475, and integer
        // division truncates each part.
        int method = method500 == 0 ? method50 : method500;
        return max == 0 ? method50 / 3 + method : method50 / 2 + method / 2;
    }

    private static double bmiBodyWeight(QNUser user, BleScaleData scaleData) {
        // Height divided by 100, squared, times 21 for "female" or 22 for anyone else; 170 gives
        // 2.89 * 22 = 63.58. The water, fat and protein coefficients below each scale this same
        // figure.
        int factor = "female".equals(user.getGender()) ? 21 : 22;
        return (user.getHeight() / 100d) * (user.getHeight() / 100d) * factor;
    }

    private static double waterCoefficient(QNUser user, BleScaleData scaleData) {
        double factor = "female".equals(user.getGender()) ? 0.56705 : 0.62406;
        return bmiBodyWeight(user, scaleData) * factor;
    }

    private static double fatCoefficient(QNUser user, BleScaleData scaleData) {
        double factor = "female".equals(user.getGender()) ? 0.05235 : 0.05782;
        return bmiBodyWeight(user, scaleData) * factor;
    }

    private static double proteinCoefficient(QNUser user, BleScaleData scaleData) {
        double factor = "female".equals(user.getGender()) ? 0.15260 : 0.16785;
        return bmiBodyWeight(user, scaleData) * factor;
    }

    private static double percentOf(double value, double total) {
        // Turns a percentage of a total into an amount, so 12.5 percent of 80 gives 10.0.
        return (value * total) / 100.0;
    }

    private static double waterProteinGap(QNUser user, BleScaleData scaleData) {
        // Compares the summed coefficients with measured water mass, protein mass and bone, and
        // returns the shortfall, never a negative number. For a male of 170 weighing 70 with water
        // 55, protein 17 and bone 3.0, the targets are 63.58 * 0.84973 ≈ 54.03 against 38.5 + 11.9
        // + 3.0 = 53.4, so the gap is about 0.63.
        double coefficientSum = waterCoefficient(user, scaleData) + proteinCoefficient(user, scaleData) + fatCoefficient(user, scaleData);
        double actualSum = (scaleData.getWeight() * scaleData.getWater()) / 100.0 + (scaleData.getWeight() * scaleData.getProtein()) / 100.0 + scaleData.getBone();
        return actualSum - coefficientSum > 0 ? 0 : coefficientSum - actualSum;
    }

    private static double standWeightTarget(QNUser user, BleScaleData scaleData) {
        // Measured weight shifted by the isJust weight control; with the figures in
        // estimateLeanMass this is 70 - 3.38 ≈ 66.62.
        double weightControlValue = weightControl(user, scaleData);
        return scaleData.getWeight() + weightControlValue;
    }

    private static double fatControlAdjust(QNUser user, BleScaleData scaleData) {
        double standardWeight = standardWeight(user);
        double weight = scaleData.getWeight();
        double fatRate = scaleData.getBodyfat();
        double standardFatRate = fatRateStandard(user);
        double fatControl = 0.0;
        // Both branches need weight and fat rate on the same side of their standards. Mixed cases,
        // and those inside the one-unit margins, return 0. For a male of 170 (standard 63)
        // weighing 80 with fat 25, the result is -(10 / 100) * 80 = -8.0.
        if (weight > standardWeight && fatRate > standardFatRate + 1.0) {
            fatControl = -((fatRate - standardFatRate) / 100) * weight;
        } else if (weight < standardWeight - 1.0 && fatRate < standardFatRate) {
            fatControl = ((standardWeight - weight) * 1.0 / 3.0);
        }
        return fatControl;
    }

    private static double muscleControlAlt(QNUser user, BleScaleData scaleData) {
        double standardWeight = standardWeight(user);
        double weight = scaleData.getWeight();
        double fatRate = scaleData.getBodyfat();
        double standardFatRate = fatRateStandard(user);
        double muscleControl = 0.0;
        // Uses the same conditions as fatControlAdjust and weightControlAlt, and gives +2.67 for
        // the same example. In each branch fat control plus muscle control equals
        // weightControlAlt: -8.0 + 2.67 = -5.33, or one third plus two thirds of the deficit.
        if (weight > standardWeight && fatRate > standardFatRate + 1.0) {
            muscleControl = (fatRate - standardFatRate) / 100 * weight * 1.0 / 3.0;
        } else if (weight < standardWeight - 1.0 && fatRate < standardFatRate) {
            muscleControl = (standardWeight - weight) * 2.0 / 3.0;
        }
        return muscleControl;
    }

    private static double weightControl(QNUser user, BleScaleData scaleData) {
        // waterProteinGap is evaluated here and again inside estimateLeanMass, so the gap counts
        // in both terms.
        return estimateLeanMass(user, scaleData) + waterProteinGap(user, scaleData);
    }

    private static double weightControlAlt(QNUser user, BleScaleData scaleData) {
        double standardWeight = standardWeight(user);
        double weight = scaleData.getWeight();
        double fatRate = scaleData.getBodyfat();
        double standardFatRate = fatRateStandard(user);
        double weightControl = 0.0;
        // When over-fat, returns two thirds of the excess fat mass as a negative (-5.33 in the
        // example above); when under-weight, returns the full distance to the standard weight.
        if (weight > standardWeight && fatRate > standardFatRate + 1.0) {
            weightControl = -((fatRate - standardFatRate) / 100 * weight) * 2.0 / 3.0;
        } else if (weight < standardWeight - 1.0 && fatRate < standardFatRate) {
            weightControl = (standardWeight - weight);
        }
        return weightControl;
    }


    private static double estimateLeanMass(QNUser user, BleScaleData scaleData) {
        double proteinCoefficient;
        if ("female".equals(user.getGender())) {
            proteinCoefficient = 0.23;
        } else {
            proteinCoefficient = 0.15;
        }
        double gap = waterProteinGap(user, scaleData);
        double fatMass = (scaleData.getWeight() * scaleData.getBodyfat()) / 100.0;
        // Both branches evaluate to (weight + gap) * coefficient, where the coefficient is 0.23
        // for "female" and 0.15 otherwise.
        double proteinMass = gap != 0.0 ? (scaleData.getWeight() * proteinCoefficient + gap * proteinCoefficient) : scaleData.getWeight() * proteinCoefficient;
        // Take the same measurement with fat 20 percent and a gap of 0.63. The protein part is
        // 70.63 * 0.15 ≈ 10.59 and the fat mass is 14, so (10.59 - 14) / 0.85 ≈ -4.01. Adding the
        // gap in weightControl gives about -3.38.
        return (proteinMass - fatMass) / (1.0 - proteinCoefficient);

    }


    private static int mineralSaltLevel(QNUser user, BleScaleData scaleData) {
        boolean isMale = user.getGender().equals("male");
        // Bone is compared in kilograms with the bands below. Returns 2 below the
        // band, 1 inside it, and 0 above it.
        double inorganicSalt = scaleData.getBone();
        double weight = scaleData.getWeight();
        int inorganicSaltLevel = 0;
        // Bands depend on gender and weight. Men weighing up to 60, below 75 and from 75 use
        // 2.3-2.7, 2.7-3.1 and 3.0-3.4. Other genders weighing up to 45, below 60 and from 60 use
        // 1.6-2.0, 2.0-2.4 and 2.3-2.7. A man of 70 with bone 2.9 gets level 1.
        if (isMale) {
            if (weight <= 60f) {
                if (inorganicSalt < 2.3f) {
                    inorganicSaltLevel = 2;
                } else if (inorganicSalt >= 2.3f && inorganicSalt <= 2.7f) {
                    inorganicSaltLevel = 1;
                }
            } else if (weight < 75f) {
                if (inorganicSalt < 2.7f) {
                    inorganicSaltLevel = 2;
                } else if (inorganicSalt >= 2.7f && inorganicSalt <= 3.1f) {
                    inorganicSaltLevel = 1;
                }
            } else {
                if (inorganicSalt < 3f) {
                    inorganicSaltLevel = 2;
                } else if (inorganicSalt >= 3f && inorganicSalt <= 3.4f) {
                    inorganicSaltLevel = 1;
                }
            }
        } else {
            if (weight <= 45f) {
                if (inorganicSalt < 1.6f) {
                    inorganicSaltLevel = 2;
                } else if (inorganicSalt >= 1.6f && inorganicSalt <= 2f) {
                    inorganicSaltLevel = 1;
                }
            } else if (weight < 60f) {
                if (inorganicSalt < 2f) {
                    inorganicSaltLevel = 2;
                } else if (inorganicSalt >= 2f && inorganicSalt <= 2.4f) {
                    inorganicSaltLevel = 1;
                }
            } else {
                if (inorganicSalt < 2.3f) {
                    inorganicSaltLevel = 2;
                } else if (inorganicSalt >= 2.3f && inorganicSalt <= 2.7f) {
                    inorganicSaltLevel = 1;
                }
            }
        }
        return inorganicSaltLevel;
    }

    public static QNScaleItemData buildScaleItem(QNUser user, BleScaleData scaleData, int type) {
        // Uses the non-isJust formulas for type codes 22, 27, 28, 29 and 30.
        return buildScaleItemWithMode(user, scaleData, type, false);
    }

    /**
     * isJust changes results only for codes 22, 27, 28, 29 and 30; every other code ignores it.
     * Value type 1 marks the graded and resistance items (25, 32, 33, 34) and 0 marks the rest.
     */
    public static QNScaleItemData buildScaleItemWithMode(QNUser user, BleScaleData scaleData, int type, boolean isJust) {
        QNScaleItemData scaleItemData = new QNScaleItemData();
        scaleItemData.setType(type);

        double value = 0;
        switch (type) {
            case 22:
                scaleItemData.setName("obesity degree");
                scaleItemData.setValueType(0);
                if (isJust) {
                    // Weight against the BMI-based weight, unclamped, so 70 / 63.58 * 100 ≈ 110.1.
                    value = (scaleData.getWeight() / bmiBodyWeight(user, scaleData)) * 100;
                } else {
                    // Percent above the standard weight, clamped to 0 to 100. A weight of 70
                    // against 63 gives 11.1, and any weight at or under the standard gives 0.
                    double  l =  ((scaleData.getWeight() - standardWeight(user)) * 100 / standardWeight(user));
                    value = l>100 ? 100 : l;
                    if(value<0){
                        value = 0;
                    }
                }
                break;
            case 21:
                scaleItemData.setName("fat mass");
                scaleItemData.setValueType(0);
                value = ((scaleData.getWeight() * scaleData.getBodyfat()) / 100.0);
                break;
            case 23:
                scaleItemData.setName("water content");
                scaleItemData.setValueType(0);
                value = ((scaleData.getWeight() * scaleData.getWater()) / 100.0);
                break;
            case 24:
                scaleItemData.setName("protein mass");
                scaleItemData.setValueType(0);
                value = ((scaleData.getWeight() * scaleData.getProtein()) / 100.0);
                break;
            case 25:
                scaleItemData.setName("mineral salt");
                scaleItemData.setValueType(1);
                value = mineralSaltLevel(user, scaleData);
                break;
            case 32:
                scaleItemData.setName("fatty liver risk");
                scaleItemData.setValueType(1);
                value = visceralFatLevel(scaleData.getVisfat());
                break;
            case 33:
                scaleItemData.setName("resistance 50khz");
                scaleItemData.setValueType(1);
                value = resistanceIndex(0, scaleData.getResistance50(), scaleData.getResistance500());
                break;
            case 34:
                scaleItemData.setName("resistance 500khz");
                scaleItemData.setValueType(1);
                value = resistanceIndex(1, scaleData.getResistance50(), scaleData.getResistance500());
                break;
            case 28:
                scaleItemData.setName("weight control");
                scaleItemData.setValueType(0);
                value = isJust ? weightControl(user, scaleData) : weightControlAlt(user, scaleData);
                break;
            case 27:
                scaleItemData.setName("stand weight");
                scaleItemData.setValueType(0);
                value = isJust ? standWeightTarget(user, scaleData) : standardWeight(user);
                break;
            case 29:
                scaleItemData.setName("fat control");
                scaleItemData.setValueType(0);
                if (isJust) {
                    value = estimateLeanMass(user, scaleData);
                } else {
                    value = fatControlAdjust(user, scaleData);
                }
                break;
            case 30:
                scaleItemData.setName("muscle control");
                scaleItemData.setValueType(0);
                if (isJust) {
                    value = waterProteinGap(user, scaleData);
                } else {
                    value = muscleControlAlt(user, scaleData);
                }
                break;
            case 31:
                scaleItemData.setName("muscle mass rate");
                scaleItemData.setValueType(0);
                value = (scaleData.getMuscleMass() / scaleData.getWeight()) * 100;
                break;
            case 26:
                scaleItemData.setName("best visual weight");
                scaleItemData.setValueType(0);
                value = idealWeight(user);
                break;

            case 113:
                // The segment fat fields are percentages of total weight, converted to masses by
                // percentOf.
                value = percentOf(scaleData.getFatRH(),scaleData.getWeight());
                scaleItemData.setName("right upper limb fat mass");
                scaleItemData.setValueType(0);
                break;
            case 114:
                value = percentOf(scaleData.getFatLH(),scaleData.getWeight());
                scaleItemData.setValueType(0);
                scaleItemData.setName("left upper limb fat mass");
                break;
            case 115:
                value = percentOf(scaleData.getFatT(),scaleData.getWeight());
                scaleItemData.setName("trunk fat mass");
                scaleItemData.setValueType(0);
                break;
            case 116:
                value = percentOf(scaleData.getFatRF(),scaleData.getWeight());
                scaleItemData.setName("right leg fat mass");
                scaleItemData.setValueType(0);
                break;
            case 117:
                value = percentOf(scaleData.getFatLF(),scaleData.getWeight());
                scaleItemData.setValueType(0);
                scaleItemData.setName("left leg fat mass");
                break;
            case 112:
                scaleItemData.setName("skeletal muscle mass");
                scaleItemData.setValueType(0);
                value = ((scaleData.getMuscle() * scaleData.getWeight()) / 100.0);
                break;
            case 111:
                scaleItemData.setName("mineral salt rate");
                scaleItemData.setValueType(0);
                // The share of 100 percent left after protein, fat and water, for example 100 - 17
                // - 20 - 55 = 8.
                value = 100 - scaleData.getProtein() - scaleData.getBodyfat() - scaleData.getWater();
                break;
            default:
                // unknown type: no value is set
                if (scaleData.getBodyfat() == 0) {
                    scaleItemData.setValue(0.0);
                }
                return scaleItemData;
        }
        scaleItemData.setValue(value);
        // A measurement with zero body fat forces 0 for every item, overriding whatever the switch
        // computed.
        if (scaleData.getBodyfat() == 0) {
            scaleItemData.setValue(0.0);
        }
        return scaleItemData;
    }

    private static double idealWeight(QNUser user) {
        boolean isMale = user.getGender().equals("male");
        // Computes (height - 100) * 0.9 for "male" and * 0.8 for anyone else, so 170 gives 63.0 or
        // 56.0.
        return (user.getHeight() - 100) * (isMale ? 0.9f : 0.8f);
    }

}
