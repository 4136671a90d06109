/*
 * Represents one node of a medicine category tree: an id (JSON key "strId"), a name, description
 * and path, a parent id, a sort number and a list of child nodes of the same type. The child list
 * starts empty, so a leaf can be iterated without a null check unless setChild_list stores null.
 * The name, description and path setters trim their input; the others store values as given.
 */
package com.norvidor.protocal.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 药品分类
 * 
 */
public class MedicineType {
	@SerializedName("strId")
	private String med_type_id;

	private String type_name;

	private String type_desc;

	private String type_path;

	/**
	 * The parent id is an Integer while this node's own id is a String, so matching a child to its
	 * parent needs a conversion between the two types.
	 */
	private Integer parent_type_id;

	private Short sort_no;

	/**
	 * Holding children of the same type lets one object carry a whole subtree, nested to any
	 * depth.
	 */
	private List<MedicineType> child_list = new ArrayList<MedicineType>();

	public List<MedicineType> getChild_list() {
		return child_list;
	}

	public String getMed_type_id() {
		return med_type_id;
	}

	public Integer getParent_type_id() {
		return parent_type_id;
	}

	public Short getSort_no() {
		return sort_no;
	}

	public String getType_desc() {
		return type_desc;
	}

	public String getType_name() {
		return type_name;
	}

	public String getType_path() {
		return type_path;
	}

	public void setChild_list(List<MedicineType> child_list) {
		this.child_list = child_list;
	}

	public void setMed_type_id(String med_type_id) {
		this.med_type_id = med_type_id;
	}

	public void setParent_type_id(Integer parent_type_id) {
		this.parent_type_id = parent_type_id;
	}

	public void setSort_no(Short sort_no) {
		this.sort_no = sort_no;
	}

	public void setType_desc(String type_desc) {
		this.type_desc = type_desc == null ? null : type_desc.trim();
	}

	public void setType_name(String type_name) {
		this.type_name = type_name == null ? null : type_name.trim();
	}

	public void setType_path(String type_path) {
		this.type_path = type_path == null ? null : type_path.trim();
	}
}
