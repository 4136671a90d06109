/*
 * Represents one department node for JSON exchange through Gson, holding its own attributes plus a
 * list of child departments, so a whole tree can be nested in one object. Text setters strip
 * surrounding whitespace and pass null through unchanged.
 */
package com.norvidor.protocal.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Dept {
    /**
     * Gson reads and writes this field under the JSON key strId instead of dept_id.
     */
    @SerializedName("strId")
    private String dept_id;

    private String dept_path;

    private String dept_name;

    private String dept_spell;

    private Integer parent_dept_id;

    private Short sort_no;
    
    /**
     * Starts as an empty list so callers can add children without a null check; setChild_list may
     * still replace it with null.
     */
    private List<Dept> child_list = new ArrayList<Dept>();

    public List<Dept> getChild_list() {
		return child_list;
	}

	public String getDept_id() {
        return dept_id;
    }

    public String getDept_name() {
        return dept_name;
    }

    public String getDept_path() {
        return dept_path;
    }

    public String getDept_spell() {
        return dept_spell;
    }

    public Integer getParent_dept_id() {
        return parent_dept_id;
    }

    public Short getSort_no() {
        return sort_no;
    }

	public void setChild_list(List<Dept> child_list) {
		this.child_list = child_list;
	}

    public void setDept_id(String dept_id) {
        this.dept_id = dept_id;
    }

    public void setDept_name(String dept_name) {
        // Gson fills fields by reflection, not through setters, so values arriving from JSON are
        // not trimmed here.
        this.dept_name = dept_name == null ? null : dept_name.trim();
    }

    public void setDept_path(String dept_path) {
        this.dept_path = dept_path == null ? null : dept_path.trim();
    }

    public void setDept_spell(String dept_spell) {
        this.dept_spell = dept_spell == null ? null : dept_spell.trim();
    }

    public void setParent_dept_id(Integer parent_dept_id) {
        this.parent_dept_id = parent_dept_id;
    }

    public void setSort_no(Short sort_no) {
        this.sort_no = sort_no;
    }
}
