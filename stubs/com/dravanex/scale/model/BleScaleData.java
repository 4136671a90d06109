package com.dravanex.scale.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Date;

/**
 * Stands in for the scale SDK's measurement record (its jar is not in the first commit): the weight,
 * resistances and body-composition values of one reading. The vendor's body-composition and
 * resistance-cipher algorithms are shown by no file: the calc methods below keep the measured values
 * as they are (BMI, whose formula is public, is the one value computed).
 */
public class BleScaleData implements Parcelable, Cloneable {

    /** The app id given to the SDK at start-up. */
    public static String NOW_APP_ID = "";

    /** The app id for which the time sync counts from UTC midnight of 2000; a placeholder here. */
    public static final String RENPHO_APP_ID = "EXAMPLE_PARTNER_APP";

    private static double adjustProtein;
    private String mac;
    private Date measureTime;
    private double weight;
    private double height;
    private int heightMode;
    private double bmi;
    private double bodyfat;
    private double subfat;
    private int visfat;
    private double water;
    private double bmr;
    private double muscle;
    private double bone;
    private double protein;
    private double lbm;
    private double muscleMass;
    private int bodyAge;
    private int bodyShape;
    private double score;
    private int heartRate;
    private double heartIndex;
    private int method;
    private int resistance50;
    private int resistance500;
    private int trueResistance50;
    private int trueResistance500;
    private String originResistances;
    private boolean hasMeasured;
    private boolean eightData;
    private double resistanceRH20;
    private double resistanceLH20;
    private double resistanceT20;
    private double resistanceRF20;
    private double resistanceLF20;
    private double resistanceRH100;
    private double resistanceLH100;
    private double resistanceT100;
    private double resistanceRF100;
    private double resistanceLF100;
    private double fatRH;
    private double fatLH;
    private double fatT;
    private double fatRF;
    private double fatLF;
    private double muscleRH;
    private double muscleLH;
    private double muscleT;
    private double muscleRF;
    private double muscleLF;

    public BleScaleData() {
    }

    public static double getAdjustProtein() {
        return adjustProtein;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /** BMI from weight in kg and height in cm, to one decimal; 0 without a height. */
    private static double calcBmi(double weight, double heightCm) {
        if (heightCm <= 0) {
            return 0;
        }
        double m = heightCm / 100.0;
        return Math.round(weight / (m * m) * 10) / 10.0;
    }

    /**
     * Weight-only body composition for the given user. Only the BMI is computed; the vendor's
     * other estimates are not available here.
     */
    public void initWithSecAthlete(int bmiStandard, int height, int age, int gender, int athleteType,
                                   double adjustProtein) {
        this.height = height;
        this.bmi = calcBmi(weight, height);
    }

    /** The two resistances as "r50,r500"; the vendor's cipher is not available, so they are plain. */
    public String encryptResistance(double weight, int resistance50, int resistance500) {
        return resistance50 + "," + resistance500;
    }

    /** The public form of a resistance; without the vendor's cipher it is the resistance itself. */
    public int calcEncryptPublicResistance(double weight, int resistance) {
        return resistance;
    }

    /** The inner form of a public resistance; without the vendor's cipher it is the value itself. */
    public double calcDecryptPublicResistance(double weight, int resistance) {
        return resistance;
    }

    /**
     * Checks a public resistance against its weight. Without the vendor's key nothing can be
     * verified, so every value is refused with 0.
     */
    public int calcCalibrationPublicResistance(double weight, int resistance) {
        return 0;
    }

    /** Eight-electrode body composition; the vendor's algorithm is not available, so values stay. */
    public void calcEightData(BleUser user, boolean useLastWeight) {
    }

    /** Eight-electrode body composition from given resistances; values stay, as calcEightData. */
    public void calcEightDataNotChangeRes(BleUser user, EightResistanceData data, boolean useLastWeight) {
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public Date getMeasureTime() {
        return measureTime;
    }

    public void setMeasureTime(Date measureTime) {
        this.measureTime = measureTime;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public double getHeight() {
        return height;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public int getHeightMode() {
        return heightMode;
    }

    public void setHeightMode(int heightMode) {
        this.heightMode = heightMode;
    }

    public double getBmi() {
        return bmi;
    }

    public void setBmi(double bmi) {
        this.bmi = bmi;
    }

    public double getBodyfat() {
        return bodyfat;
    }

    public void setBodyfat(double bodyfat) {
        this.bodyfat = bodyfat;
    }

    public double getSubfat() {
        return subfat;
    }

    public void setSubfat(double subfat) {
        this.subfat = subfat;
    }

    public int getVisfat() {
        return visfat;
    }

    public void setVisfat(int visfat) {
        this.visfat = visfat;
    }

    public double getWater() {
        return water;
    }

    public void setWater(double water) {
        this.water = water;
    }

    public double getBmr() {
        return bmr;
    }

    public void setBmr(double bmr) {
        this.bmr = bmr;
    }

    public double getMuscle() {
        return muscle;
    }

    public void setMuscle(double muscle) {
        this.muscle = muscle;
    }

    public double getBone() {
        return bone;
    }

    public void setBone(double bone) {
        this.bone = bone;
    }

    public double getProtein() {
        return protein;
    }

    public void setProtein(double protein) {
        this.protein = protein;
    }

    public double getLbm() {
        return lbm;
    }

    public void setLbm(double lbm) {
        this.lbm = lbm;
    }

    public double getMuscleMass() {
        return muscleMass;
    }

    public void setMuscleMass(double muscleMass) {
        this.muscleMass = muscleMass;
    }

    public int getBodyAge() {
        return bodyAge;
    }

    public void setBodyAge(int bodyAge) {
        this.bodyAge = bodyAge;
    }

    public int getBodyShape() {
        return bodyShape;
    }

    public void setBodyShape(int bodyShape) {
        this.bodyShape = bodyShape;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public double getHeartIndex() {
        return heartIndex;
    }

    public void setHeartIndex(double heartIndex) {
        this.heartIndex = heartIndex;
    }

    public int getMethod() {
        return method;
    }

    public void setMethod(int method) {
        this.method = method;
    }

    public int getResistance50() {
        return resistance50;
    }

    public void setResistance50(int resistance50) {
        this.resistance50 = resistance50;
    }

    public int getResistance500() {
        return resistance500;
    }

    public void setResistance500(int resistance500) {
        this.resistance500 = resistance500;
    }

    public int getTrueResistance50() {
        return trueResistance50;
    }

    public void setTrueResistance50(int trueResistance50) {
        this.trueResistance50 = trueResistance50;
    }

    public int getTrueResistance500() {
        return trueResistance500;
    }

    public void setTrueResistance500(int trueResistance500) {
        this.trueResistance500 = trueResistance500;
    }

    public String getOriginResistances() {
        return originResistances;
    }

    public void setOriginResistances(String originResistances) {
        this.originResistances = originResistances;
    }

    public boolean isHasMeasured() {
        return hasMeasured;
    }

    public void setHasMeasured(boolean hasMeasured) {
        this.hasMeasured = hasMeasured;
    }

    public boolean isEightData() {
        return eightData;
    }

    public void setEightData(boolean eightData) {
        this.eightData = eightData;
    }

    public double getResistanceRH20() {
        return resistanceRH20;
    }

    public void setResistanceRH20(double resistanceRH20) {
        this.resistanceRH20 = resistanceRH20;
    }

    public double getResistanceLH20() {
        return resistanceLH20;
    }

    public void setResistanceLH20(double resistanceLH20) {
        this.resistanceLH20 = resistanceLH20;
    }

    public double getResistanceT20() {
        return resistanceT20;
    }

    public void setResistanceT20(double resistanceT20) {
        this.resistanceT20 = resistanceT20;
    }

    public double getResistanceRF20() {
        return resistanceRF20;
    }

    public void setResistanceRF20(double resistanceRF20) {
        this.resistanceRF20 = resistanceRF20;
    }

    public double getResistanceLF20() {
        return resistanceLF20;
    }

    public void setResistanceLF20(double resistanceLF20) {
        this.resistanceLF20 = resistanceLF20;
    }

    public double getResistanceRH100() {
        return resistanceRH100;
    }

    public void setResistanceRH100(double resistanceRH100) {
        this.resistanceRH100 = resistanceRH100;
    }

    public double getResistanceLH100() {
        return resistanceLH100;
    }

    public void setResistanceLH100(double resistanceLH100) {
        this.resistanceLH100 = resistanceLH100;
    }

    public double getResistanceT100() {
        return resistanceT100;
    }

    public void setResistanceT100(double resistanceT100) {
        this.resistanceT100 = resistanceT100;
    }

    public double getResistanceRF100() {
        return resistanceRF100;
    }

    public void setResistanceRF100(double resistanceRF100) {
        this.resistanceRF100 = resistanceRF100;
    }

    public double getResistanceLF100() {
        return resistanceLF100;
    }

    public void setResistanceLF100(double resistanceLF100) {
        this.resistanceLF100 = resistanceLF100;
    }

    public double getFatRH() {
        return fatRH;
    }

    public void setFatRH(double fatRH) {
        this.fatRH = fatRH;
    }

    public double getFatLH() {
        return fatLH;
    }

    public void setFatLH(double fatLH) {
        this.fatLH = fatLH;
    }

    public double getFatT() {
        return fatT;
    }

    public void setFatT(double fatT) {
        this.fatT = fatT;
    }

    public double getFatRF() {
        return fatRF;
    }

    public void setFatRF(double fatRF) {
        this.fatRF = fatRF;
    }

    public double getFatLF() {
        return fatLF;
    }

    public void setFatLF(double fatLF) {
        this.fatLF = fatLF;
    }

    public double getMuscleRH() {
        return muscleRH;
    }

    public void setMuscleRH(double muscleRH) {
        this.muscleRH = muscleRH;
    }

    public double getMuscleLH() {
        return muscleLH;
    }

    public void setMuscleLH(double muscleLH) {
        this.muscleLH = muscleLH;
    }

    public double getMuscleT() {
        return muscleT;
    }

    public void setMuscleT(double muscleT) {
        this.muscleT = muscleT;
    }

    public double getMuscleRF() {
        return muscleRF;
    }

    public void setMuscleRF(double muscleRF) {
        this.muscleRF = muscleRF;
    }

    public double getMuscleLF() {
        return muscleLF;
    }

    public void setMuscleLF(double muscleLF) {
        this.muscleLF = muscleLF;
    }

    protected BleScaleData(Parcel in) {
        mac = in.readString();
        long tmpmeasureTime = in.readLong();
        measureTime = tmpmeasureTime == -1 ? null : new Date(tmpmeasureTime);
        weight = in.readDouble();
        height = in.readDouble();
        heightMode = in.readInt();
        bmi = in.readDouble();
        bodyfat = in.readDouble();
        subfat = in.readDouble();
        visfat = in.readInt();
        water = in.readDouble();
        bmr = in.readDouble();
        muscle = in.readDouble();
        bone = in.readDouble();
        protein = in.readDouble();
        lbm = in.readDouble();
        muscleMass = in.readDouble();
        bodyAge = in.readInt();
        bodyShape = in.readInt();
        score = in.readDouble();
        heartRate = in.readInt();
        heartIndex = in.readDouble();
        method = in.readInt();
        resistance50 = in.readInt();
        resistance500 = in.readInt();
        trueResistance50 = in.readInt();
        trueResistance500 = in.readInt();
        originResistances = in.readString();
        hasMeasured = in.readByte() != 0;
        eightData = in.readByte() != 0;
        resistanceRH20 = in.readDouble();
        resistanceLH20 = in.readDouble();
        resistanceT20 = in.readDouble();
        resistanceRF20 = in.readDouble();
        resistanceLF20 = in.readDouble();
        resistanceRH100 = in.readDouble();
        resistanceLH100 = in.readDouble();
        resistanceT100 = in.readDouble();
        resistanceRF100 = in.readDouble();
        resistanceLF100 = in.readDouble();
        fatRH = in.readDouble();
        fatLH = in.readDouble();
        fatT = in.readDouble();
        fatRF = in.readDouble();
        fatLF = in.readDouble();
        muscleRH = in.readDouble();
        muscleLH = in.readDouble();
        muscleT = in.readDouble();
        muscleRF = in.readDouble();
        muscleLF = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mac);
        dest.writeLong(measureTime == null ? -1 : measureTime.getTime());
        dest.writeDouble(weight);
        dest.writeDouble(height);
        dest.writeInt(heightMode);
        dest.writeDouble(bmi);
        dest.writeDouble(bodyfat);
        dest.writeDouble(subfat);
        dest.writeInt(visfat);
        dest.writeDouble(water);
        dest.writeDouble(bmr);
        dest.writeDouble(muscle);
        dest.writeDouble(bone);
        dest.writeDouble(protein);
        dest.writeDouble(lbm);
        dest.writeDouble(muscleMass);
        dest.writeInt(bodyAge);
        dest.writeInt(bodyShape);
        dest.writeDouble(score);
        dest.writeInt(heartRate);
        dest.writeDouble(heartIndex);
        dest.writeInt(method);
        dest.writeInt(resistance50);
        dest.writeInt(resistance500);
        dest.writeInt(trueResistance50);
        dest.writeInt(trueResistance500);
        dest.writeString(originResistances);
        dest.writeByte((byte) (hasMeasured ? 1 : 0));
        dest.writeByte((byte) (eightData ? 1 : 0));
        dest.writeDouble(resistanceRH20);
        dest.writeDouble(resistanceLH20);
        dest.writeDouble(resistanceT20);
        dest.writeDouble(resistanceRF20);
        dest.writeDouble(resistanceLF20);
        dest.writeDouble(resistanceRH100);
        dest.writeDouble(resistanceLH100);
        dest.writeDouble(resistanceT100);
        dest.writeDouble(resistanceRF100);
        dest.writeDouble(resistanceLF100);
        dest.writeDouble(fatRH);
        dest.writeDouble(fatLH);
        dest.writeDouble(fatT);
        dest.writeDouble(fatRF);
        dest.writeDouble(fatLF);
        dest.writeDouble(muscleRH);
        dest.writeDouble(muscleLH);
        dest.writeDouble(muscleT);
        dest.writeDouble(muscleRF);
        dest.writeDouble(muscleLF);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BleScaleData> CREATOR = new Creator<BleScaleData>() {
        @Override
        public BleScaleData createFromParcel(Parcel source) {
            return new BleScaleData(source);
        }

        @Override
        public BleScaleData[] newArray(int size) {
            return new BleScaleData[size];
        }
    };
}
