/*
 * Request entity with no fields; its makeTest override is empty.
 */
package com.norvidor.protocal.user.request.entity;

import com.norvidor.protocal.base.RequestEntity;

public class JbuGetSortedAreaEntity extends RequestEntity {

    @Override
    public void makeTest() {

    }
}
