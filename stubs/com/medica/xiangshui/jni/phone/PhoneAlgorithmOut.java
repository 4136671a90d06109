package com.medica.xiangshui.jni.phone;

// Stands in for the sleep-light vendor SDK's sleep-analysis result (its jar and native algorithm are
// not in the first commit): the minutes per sleep stage that the sleep screen reads.
public class PhoneAlgorithmOut {
    public short monitormins;
    public short deepmins;
    public short lightmins;
    public short wakemins;
    public short transmins;
}
