// Stand-in for the face SDK's view callback (com.baidu.idl.face.platform.ILivenessViewCallback).
package com.baidu.idl.face.platform;

import com.baidu.idl.face.platform.model.FaceExtInfo;

public interface ILivenessViewCallback {
    void animStop();

    void setCurrentLiveType(LivenessTypeEnum livenessTypeEnum);

    void setFaceInfo(FaceExtInfo info);

    void viewReset();
}
