/*
 * Carries three optional strings for a lookup request, all null until set. The class comment lists
 * type codes 101, 104, 112 and 115 for the city, industry, recruiting-unit source and insurer
 * lists. No code in this class maps any field to those codes, so each value is passed through
 * exactly as set.
 */
package com.norvidor.protocal.ecard.request.entity;

import com.norvidor.protocal.base.RequestEntity;

/**
 * 	地市：101
 * 行业：104
 * 招募单位来源：112
 * 保险公司列表：115
 */
public class EbGetCityListEntity extends RequestEntity {
	
	public String city_id;
	public String get_key;
	public String get_value;

	public String getCity_id() {
		return city_id;
	}

	public String getGet_key() {
		return get_key;
	}

	public String getGet_value() {
		return get_value;
	}

	public void setCity_id(String city_id) {
		this.city_id = city_id;
	}

	public void setGet_key(String get_key) {
		this.get_key = get_key;
	}

	public void setGet_value(String get_value) {
		this.get_value = get_value;
	}

	
}
