// Stand-in for the face SDK's liveness detector (com.baidu.idl.face.platform.ILivenessStrategy).
package com.baidu.idl.face.platform;

import android.graphics.Rect;

import java.util.List;

public interface ILivenessStrategy {
    void setPreviewDegree(int degree);

    void setLivenessStrategySoundEnable(boolean enable);

    void setLivenessStrategyConfig(List<LivenessTypeEnum> livenessList, Rect previewRect, Rect detectRect,
                                   ILivenessStrategyCallback callback);

    void livenessStrategy(byte[] imageData);

    void reset();
}
