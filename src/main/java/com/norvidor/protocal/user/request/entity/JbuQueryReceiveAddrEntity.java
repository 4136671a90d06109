/*
 * Declares no fields; its one member overrides makeTest with an empty body.
 */
package com.norvidor.protocal.user.request.entity;

import com.norvidor.protocal.base.RequestEntity;

/**
 * Desc:
 * 查询收货地址列表
 */
public class JbuQueryReceiveAddrEntity extends RequestEntity {

    @Override
    public void makeTest() {
    }

}
