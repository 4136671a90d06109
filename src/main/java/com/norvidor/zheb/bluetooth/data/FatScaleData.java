package com.norvidor.zheb.bluetooth.data;

/**
 * 体脂秤返回的数据: weight in kg, fat, subcutaneous fat, water (tbw), skeletal muscle and protein
 * in percent, bone mass in kg, metabolism in kcal, the visceral fat level, body age, the score and
 * the body shape's name.
 */
public class FatScaleData extends BTData {

    private static final long serialVersionUID = 1L;
    public float weight;
    public float bmi;
    public float fat;
    public float subcutaneousfat;
    public float viscerallevel;
    public float tbw;
    public float skeletal;
    public float bonemass;
    public float proteins;
    public float metabolic;
    public float bodyage;
    public float score;
    public String bodyshape;

    @Override
    public String toString() {
        return "FatScaleData [weight=" + weight + ", bmi=" + bmi + ", fat=" + fat + "]";
    }
}
