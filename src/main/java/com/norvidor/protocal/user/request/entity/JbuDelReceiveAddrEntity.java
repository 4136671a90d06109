/*
 * Request entity naming one receive address by its id string, which starts as null until set
 * through the setter or the public field.
 */
package com.norvidor.protocal.user.request.entity;

import com.norvidor.protocal.base.RequestEntity;

public class JbuDelReceiveAddrEntity extends RequestEntity {
	
	/**
	 * 收货地址编号
	 */
	public String receive_addr_id;

	@Override
	public void makeTest() {
		
	}

	public String getReceive_addr_id() {
		return receive_addr_id;
	}

	public void setReceive_addr_id(String receive_addr_id) {
		this.receive_addr_id = receive_addr_id;
	}

}
