/*
 * Request entity carrying one jbu_user_id string, null until set, with plain accessors and no
 * makeTest override.
 */
package com.norvidor.protocal.foreground.request.entity;

import com.norvidor.protocal.base.RequestEntity;

/*获取所有孕检的请求*/
public class JbGetPregnancyInfoListEntity extends RequestEntity{

	private String jbu_user_id;

	public String getJbu_user_id() {
		return jbu_user_id;
	}

	public void setJbu_user_id(String jbu_user_id) {
		this.jbu_user_id = jbu_user_id;
	}
	
	
}
