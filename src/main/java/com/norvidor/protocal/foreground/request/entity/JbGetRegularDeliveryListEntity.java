/*
 * Request entity with no fields of its own and an empty makeTest.
 */
package com.norvidor.protocal.foreground.request.entity;

import com.norvidor.protocal.base.RequestEntity;

public class JbGetRegularDeliveryListEntity extends RequestEntity {
	@Override
	public void makeTest() {

	}
}
