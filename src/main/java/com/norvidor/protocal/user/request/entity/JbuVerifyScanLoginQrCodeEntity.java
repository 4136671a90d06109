/*
 * Request that sends the securityId read from a scanned login QR code, through a plain getter and
 * setter.
 */
package com.norvidor.protocal.user.request.entity;

import com.norvidor.protocal.base.RequestEntity;

/**
 * 验证扫码登录二维码：securityId 为二维码中携带的标识。
 */
public class JbuVerifyScanLoginQrCodeEntity extends RequestEntity {
    private String securityId;

    public String getSecurityId() {
        return securityId;
    }

    public void setSecurityId(String securityId) {
        this.securityId = securityId;
    }
}
