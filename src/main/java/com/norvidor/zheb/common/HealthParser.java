/*
 * Maps a measurement model's risk_grade to a display label and colour. Weight, blood pressure,
 * blood sugar and uric acid labels, and weight and pressure colours, come from arrays indexed by
 * grade through pick and color. Blood sugar colour, oxygen and cholesterol use fixed rules
 * instead. A null model, a null grade or a grade that no rule covers falls back to NO_RESULT or
 * the grey COLOR_NO_RESULT.
 */
package com.norvidor.zheb.common;

import android.graphics.Color;

import com.norvidor.protocal.model.BloodPressure;
import com.norvidor.protocal.model.BloodSugar;
import com.norvidor.protocal.model.Oxygen;
import com.norvidor.protocal.model.UricAcid;
import com.norvidor.protocal.model.Weight;
import com.norvidor.zheb.newarch.data.entity.Cholesterol;

/**
 * Turns the risk grade the server gives a measurement into its label and colour, with the same
 * grades, labels and colours as the evaluations of HealthEvaluationHelper.
 */
public class HealthParser {

    public static final String NO_RESULT = "无结果";
    private static final int COLOR_NO_RESULT = Color.parseColor("#b0b0b0");

    /**
     * Indexed by grade in step with WEIGHT_COLORS, so grade 3 gives 体重偏高 in #f2c40f.
     */
    private static final String[] WEIGHT_MESSAGES = {"体重标准", "体重不足", "体重偏低", "体重偏高", "体重严重偏高"};
    private static final String[] WEIGHT_COLORS = {"#75de75", "#a98beb", "#39bfe5", "#f2c40f", "#e94c3b"};

    /**
     * Eight grades in step with PRESSURE_COLORS; grades 2 and 3 share #ffcc00, grades 5 and 6
     * share #e94c3b, and grade 7 is #39bfe5.
     */
    private static final String[] PRESSURE_MESSAGES = {"正常血压", "血压正常高值", "血压偏高", "血压轻度偏高",
            "血压中度偏高", "血压重度偏高", "单纯收缩期高血压", "血压偏低"};
    private static final String[] PRESSURE_COLORS = {"#75de75", "#feec26", "#ffcc00", "#ffcc00",
            "#fe9627", "#e94c3b", "#e94c3b", "#39bfe5"};

    /**
     * Grades 0 to 5, where grades 1 and 5 read alike; no colour table goes with these labels.
     */
    private static final String[] SUGAR_MESSAGES = {"正常血糖", "血糖异常", "血糖偏高", "空腹血糖受损", "糖耐量减低", "血糖异常"};
    private static final String[] URIC_MESSAGES = {"正常尿酸", "尿酸偏低", "尿酸偏高", "尿酸过高"};
    private static final String COLOR_NORMAL = "#75de75";
    private static final String COLOR_ABNORMAL = "#e94c3b";

    public static String getRiskGradeMessage(Weight weight) {
        return weight == null ? NO_RESULT : pick(WEIGHT_MESSAGES, weight.getRisk_grade());
    }

    public static int getRiskGradeColor(Weight weight) {
        return weight == null ? COLOR_NO_RESULT : color(WEIGHT_COLORS, weight.getRisk_grade());
    }

    public static String getRiskGradeMessage(BloodPressure pressure) {
        return pressure == null ? NO_RESULT : pick(PRESSURE_MESSAGES, pressure.getRisk_grade());
    }

    public static int getRiskGradeColor(BloodPressure pressure) {
        return pressure == null ? COLOR_NO_RESULT : color(PRESSURE_COLORS, pressure.getRisk_grade());
    }

    public static String getRiskGradeMessage(BloodSugar sugar) {
        return sugar == null ? NO_RESULT : pick(SUGAR_MESSAGES, sugar.getRisk_grade());
    }

    /** Green for a normal blood sugar (grade 0), red for every other grade. */
    public static int getRiskGradeColor(BloodSugar sugar) {
        // The null grade is tested first because comparing a null Integer with 0 would unbox it
        // and throw; there is no range check, so grade 9 is red just like grade 1.
        if (sugar == null || sugar.getRisk_grade() == null) return COLOR_NO_RESULT;
        return Color.parseColor(sugar.getRisk_grade() == 0 ? COLOR_NORMAL : COLOR_ABNORMAL);
    }

    public static String getRiskGradeMessage(UricAcid uricAcid) {
        if (uricAcid == null || uricAcid.getRisk_grade() == null) return NO_RESULT;
        // A grade of 4 or more, or below 0, gives NO_RESULT through pick's range check.
        return pick(URIC_MESSAGES, uricAcid.getRisk_grade().intValue());
    }

    /** Blood oxygen: 0 normal, 1 mild and 2 severe lack of oxygen. */
    public static String getRiskGradeMessage(Oxygen oxygen) {
        if (oxygen == null || oxygen.getRisk_grade() == null) return NO_RESULT;
        // The switch unboxes the grade, so the null test above has to come first; grade 3 falls to
        // default.
        switch (oxygen.getRisk_grade()) {
            case 0:
                return "血氧正常";
            case 1:
                return "轻度缺氧";
            case 2:
                return "重度缺氧";
            default:
                return NO_RESULT;
        }
    }

    /** Cholesterol: 0 normal (below 5.2), 2 borderline high (5.2 to 6.2), 3 high (above 6.2). */
    public static String getRiskGradeMessage(Cholesterol cholesterol) {
        if (cholesterol == null || cholesterol.getRisk_grade() == null) return NO_RESULT;
        // Grade 1 has no label and, like any other unlisted grade, gives NO_RESULT.
        switch (cholesterol.getRisk_grade()) {
            case 0:
                return "正常";
            case 2:
                return "边缘升高";
            case 3:
                return "升高";
            default:
                return NO_RESULT;
        }
    }

    private static String pick(String[] messages, Integer grade) {
        // The null test comes first so the comparisons never unbox null; for example, grade 5 is
        // out of range for the five weight labels.
        if (grade == null || grade < 0 || grade >= messages.length) return NO_RESULT;
        return messages[grade];
    }

    private static int color(String[] colors, Integer grade) {
        if (grade == null || grade < 0 || grade >= colors.length) return COLOR_NO_RESULT;
        return Color.parseColor(colors[grade]);
    }
}
