/*
 * Holds the two values of a scan-login request, action and securityId, both starting null; unlike
 * most of its sibling request classes it does not override makeTest.
 */
package com.norvidor.protocal.user.request.entity;

import com.norvidor.protocal.base.RequestEntity;

public class JbuScanLoginEntity extends RequestEntity {
    private Integer action;//设备类型
    private String securityId;//安全ID

    public Integer getAction() {
        return action;
    }

    public String getSecurityId() {
        return securityId;
    }

    public void setAction(Integer action) {
        this.action = action;
    }

    public void setSecurityId(String securityId) {
        this.securityId = securityId;
    }
}
