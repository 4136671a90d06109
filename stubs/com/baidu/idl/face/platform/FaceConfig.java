// Stand-in for the face SDK's detection settings (com.baidu.idl.face.platform.FaceConfig).
// Holds the thresholds and capture settings the app sets; quality thresholds are floats, head angles ints.
package com.baidu.idl.face.platform;

import java.util.ArrayList;
import java.util.List;

public class FaceConfig {
    public float blurnessValue;
    public float brightnessValue;
    public float brightnessMaxValue;
    public float occlusionLeftEyeValue;
    public float occlusionRightEyeValue;
    public float occlusionNoseValue;
    public float occlusionMouthValue;
    public float occlusionLeftContourValue;
    public float occlusionRightContourValue;
    public float occlusionChinValue;
    public int headPitchValue;
    public int headYawValue;
    public int headRollValue;
    public List<LivenessTypeEnum> livenessTypeList = new ArrayList<>();
    public boolean isLivenessRandom;
    public int secType;
    public int minFaceSize;
    public float notFaceValue;
    public float eyeClosedValue;
    public int cacheImageNum;
    public boolean isSound;
    public int cropHeight;
    public int cropWidth;
    public float enlargeRatio;
    public long timeDetectModule;
    public float faceFarRatio;
    public float faceClosedRatio;

    private float scale = 1.0f;

    public void setScale(float scale) {
        this.scale = scale;
    }

    public float getScale() {
        return scale;
    }
}
