/*
 * Holds one node of a body tree: a String id that Gson binds to JSON key strId, names, a path, a
 * parent id, sort numbers and a list of child Body nodes. child_list starts as an empty ArrayList,
 * so a new node can be iterated or added to without a null check. The three name and path setters
 * trim; the rest store values as given.
 */
package com.norvidor.protocal.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Body {
	@SerializedName("strId")
	private String body_id;
	private String body_name;
	private String body_spell;
	private Integer parent_body_id;
	private Short sort_no;
	private String body_path;
	private Integer sym_sort_no;
	/**
	 * Starts empty, not null, but setChild_list(null) replaces it with null. The getter returns
	 * the stored list itself, so edits reach this node.
	 */
	private List<Body> child_list = new ArrayList<Body>();

	public String getBody_id() {
		return body_id;
	}

	public String getBody_name() {
		return body_name;
	}

	public String getBody_path() {
		return body_path;
	}

	public String getBody_spell() {
		return body_spell;
	}

	public List<Body> getChild_list() {
		return child_list;
	}

	public Integer getParent_body_id() {
		return parent_body_id;
	}

	public Short getSort_no() {
		return sort_no;
	}

	public Integer getSym_sort_no() {
		return sym_sort_no;
	}

	public void setBody_id(String body_id) {
		this.body_id = body_id;
	}

	public void setBody_name(String body_name) {
		this.body_name = body_name == null ? null : body_name.trim();
	}

	public void setBody_path(String body_path) {
		this.body_path = body_path == null ? null : body_path.trim();
	}

	public void setBody_spell(String body_spell) {
		this.body_spell = body_spell == null ? null : body_spell.trim();
	}

	public void setChild_list(List<Body> child_list) {
		this.child_list = child_list;
	}

	public void setParent_body_id(Integer parent_body_id) {
		this.parent_body_id = parent_body_id;
	}

	public void setSort_no(Short sort_no) {
		this.sort_no = sort_no;
	}

	public void setSym_sort_no(Integer sym_sort_no) {
		this.sym_sort_no = sym_sort_no;
	}

}
