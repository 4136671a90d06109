/*
 * Request entity with no fields or overrides, adding nothing to RequestEntity.
 */
package com.norvidor.protocal.user.request.entity;

import com.norvidor.protocal.base.RequestEntity;

public class JbuGetMsgTypeListEntity extends RequestEntity {

}
