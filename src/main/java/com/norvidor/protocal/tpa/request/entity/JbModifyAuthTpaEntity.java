/*
 * Parameter holder for JbModifyAuthTpa that carries a single nullable auth_tpa value through a
 * plain getter and setter.
 */
package com.norvidor.protocal.tpa.request.entity;

import com.norvidor.protocal.base.RequestEntity;

/**
 * JbModifyAuthTpa 工程参数
 */
public class JbModifyAuthTpaEntity extends RequestEntity {
    //第三方授权
    private Integer auth_tpa;

    public Integer getAuth_tpa() {
        return auth_tpa;
    }

    public void setAuth_tpa(Integer auth_tpa) {
        this.auth_tpa = auth_tpa;
    }
}
