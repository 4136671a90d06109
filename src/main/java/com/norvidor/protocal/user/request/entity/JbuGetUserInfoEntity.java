/*
 * Request entity adding no fields; makeTest is overridden with an empty body.
 */
package com.norvidor.protocal.user.request.entity;

import com.norvidor.protocal.base.RequestEntity;

public class JbuGetUserInfoEntity extends RequestEntity {

    @Override
    public void makeTest() {

    }
}
