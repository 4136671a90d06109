// Stand-in for the face SDK's captured-image record (com.baidu.idl.face.platform.model.ImageInfo).
package com.baidu.idl.face.platform.model;

public class ImageInfo {
    public String base64;
    public String secBase64;

    public String getBase64() {
        return base64;
    }

    public String getSecBase64() {
        return secBase64;
    }
}
