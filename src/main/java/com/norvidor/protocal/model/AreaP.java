/*
 * Base area record with id, name, path, parent id and a Short visibility flag. Its fields are
 * protected, so subclasses such as Area reach them directly, and its setters store values
 * untrimmed.
 */
package com.norvidor.protocal.model;

public class AreaP {
	protected Integer area_id;
	protected String area_name;
	protected String area_path;
	protected Integer parent_id;
	/**
	 * Short wrapper, null until set.
	 */
	protected Short is_visible;

	public Integer getArea_id() {
		return area_id;
	}

	public String getArea_name() {
		return area_name;
	}

	public String getArea_path() {
		return area_path;
	}

	public Short getIs_visible() {
		return is_visible;
	}

	public Integer getParent_id() {
		return parent_id;
	}

	public void setArea_id(Integer area_id) {
		this.area_id = area_id;
	}

	public void setArea_name(String area_name) {
		this.area_name = area_name;
	}

	public void setArea_path(String area_path) {
		this.area_path = area_path;
	}

	public void setIs_visible(Short is_visible) {
		this.is_visible = is_visible;
	}

	public void setParent_id(Integer parent_id) {
		this.parent_id = parent_id;
	}
}
