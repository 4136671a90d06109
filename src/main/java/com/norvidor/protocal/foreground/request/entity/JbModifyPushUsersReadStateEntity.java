/*
 * Carries one push record id for a read-state update. It is a boxed Integer, null until set.
 */
package com.norvidor.protocal.foreground.request.entity;

import com.norvidor.protocal.base.RequestEntity;

public class JbModifyPushUsersReadStateEntity extends RequestEntity {

	public Integer jbmPushInfoId;

	public Integer getJbmPushInfoId() {
		return jbmPushInfoId;
	}

	public void setJbmPushInfoId(Integer jbmPushInfoId) {
		this.jbmPushInfoId = jbmPushInfoId;
	}

}
