/*
 * Extends AreaP's id, name, path, parent and visibility fields with a full name, phone code, zip
 * code and four nested lists of Area, so one Area can carry areas of its own type to any depth.
 * The lists start as null and are stored by reference. The three String setters here trim, while
 * the inherited AreaP setters do not.
 */
package com.norvidor.protocal.model;

import java.util.List;

public class Area extends AreaP {
	private Integer auto_id;
	private String full_name;
	private String phone_code;
	private String zip_code;
	
	/**
	 * Four separate lists; filling one does not touch the others.
	 */
	private List<Area> county_list;
	private List<Area> city_list;
	private List<Area> cities;
	private List<Area> countries;

	public Integer getAuto_id() {
		return auto_id;
	}

	public List<Area> getCities() {
		return cities;
	}

	public List<Area> getCity_list() {
		return city_list;
	}
	
	public List<Area> getCountries() {
		return countries;
	}

	public List<Area> getCounty_list() {
		return county_list;
	}

	public String getFull_name() {
		return full_name;
	}

	public String getPhone_code() {
		return phone_code;
	}

	public String getZip_code() {
		return zip_code;
	}

	public void setAuto_id(Integer auto_id) {
		this.auto_id = auto_id;
	}

	public void setCities(List<Area> cities) {
		this.cities = cities;
	}

	public void setCity_list(List<Area> city_list) {
		this.city_list = city_list;
	}

	public void setCountries(List<Area> countries) {
		this.countries = countries;
	}

	public void setCounty_list(List<Area> county_list) {
		this.county_list = county_list;
	}

	public void setFull_name(String full_name) {
		this.full_name = full_name == null ? null : full_name.trim();
	}

	public void setPhone_code(String phone_code) {
		this.phone_code = phone_code == null ? null : phone_code.trim();
	}

	public void setZip_code(String zip_code) {
		this.zip_code = zip_code == null ? null : zip_code.trim();
	}
}
