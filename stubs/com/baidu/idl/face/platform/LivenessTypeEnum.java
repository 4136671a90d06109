// Stand-in for the face SDK's liveness action list (com.baidu.idl.face.platform.LivenessTypeEnum).
package com.baidu.idl.face.platform;

public enum LivenessTypeEnum {
    Eye,
    Mouth,
    HeadUp,
    HeadDown,
    HeadLeft,
    HeadRight
}
