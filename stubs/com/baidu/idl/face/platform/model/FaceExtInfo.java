// Stand-in for the face SDK's per-frame face details (com.baidu.idl.face.platform.model.FaceExtInfo).
// The app receives it but reads nothing from it.
package com.baidu.idl.face.platform.model;

public class FaceExtInfo {
}
