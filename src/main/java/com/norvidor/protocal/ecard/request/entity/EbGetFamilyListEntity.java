/*
 * Requests a customer's family member list. mc_no starts empty and get_type starts at a boxed 0,
 * so both hold non-null values even if the caller sets neither. A later setter call can still
 * store null. makeTest is an empty override.
 */
package com.norvidor.protocal.ecard.request.entity;

import com.norvidor.protocal.base.RequestEntity;

/**
 * 	获得我的家庭成员
 */
public class EbGetFamilyListEntity extends RequestEntity {

	public String mc_no = "";
	public Integer get_type = 0;

	public Integer getGet_type() {
		return get_type;
	}

	public String getMc_no() {
		return mc_no;
	}

	public void setGet_type(Integer get_type) {
		this.get_type = get_type;
	}

	public void setMc_no(String mc_no) {
		this.mc_no = mc_no;
	}

	@Override
	public void makeTest() {

	}
}
