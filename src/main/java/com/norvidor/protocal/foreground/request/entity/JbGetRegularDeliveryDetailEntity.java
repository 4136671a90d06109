/*
 * Request entity carrying one regular_delivery_id int, which holds -1 until set; the accessors
 * pass it through and makeTest is empty.
 */
package com.norvidor.protocal.foreground.request.entity;

import com.norvidor.protocal.base.RequestEntity;

public class JbGetRegularDeliveryDetailEntity extends RequestEntity {

	public int	regular_delivery_id	= -1;

	public int getRegular_delivery_id() {
		return regular_delivery_id;
	}

	public void setRegular_delivery_id(int regular_delivery_id) {
		this.regular_delivery_id = regular_delivery_id;
	}

	@Override
	public void makeTest() {

	}
}
