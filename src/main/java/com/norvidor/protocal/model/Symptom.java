/*
 * Holds sym_id, name, code, state, image path, click count and modification fields with getters
 * and setters. Only setSym_code and setSym_name trim their input; every other setter stores its
 * argument as given.
 */
package com.norvidor.protocal.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class Symptom {


    /**
     * Bound by Gson to the JSON key strId; its setter does not trim, so ids keep any surrounding
     * spaces.
     */
    @SerializedName("strId") private String sym_id;

    private String sym_name;

    private String sym_code;

    private Short sym_state;

    private String img_src;

    /**
     * Boxed Integer with no increment method here; it changes only through setClick_count and is
     * null until set.
     */
    private Integer click_count;

    private Date add_time;

    private Date modify_time;

    private Integer modify_user_id;

    public Date getAdd_time() {
        return add_time;
    }

    public Integer getClick_count() {
        return click_count;
    }

    public String getImg_src() {
        return img_src;
    }

    public Date getModify_time() {
        return modify_time;
    }

    public Integer getModify_user_id() {
        return modify_user_id;
    }

    public String getSym_code() {
        return sym_code;
    }

    public String getSym_id() {
        return sym_id;
    }

    public String getSym_name() {
        return sym_name;
    }

    public Short getSym_state() {
        return sym_state;
    }

    public void setAdd_time(Date add_time) {
        this.add_time = add_time;
    }

    public void setClick_count(Integer click_count) {
        this.click_count = click_count;
    }

    public void setImg_src(String img_src) {
        this.img_src = img_src;
    }

    public void setModify_time(Date modify_time) {
        this.modify_time = modify_time;
    }

    public void setModify_user_id(Integer modify_user_id) {
        this.modify_user_id = modify_user_id;
    }

    /**
     * Trims non-null codes and keeps null, so " A1 " is stored as "A1".
     */
    public void setSym_code(String sym_code) {
        this.sym_code = sym_code == null ? null : sym_code.trim();
    }

    public void setSym_id(String sym_id) {
        this.sym_id = sym_id;
    }

    public void setSym_name(String sym_name) {
        this.sym_name = sym_name == null ? null : sym_name.trim();
    }

    public void setSym_state(Short sym_state) {
        this.sym_state = sym_state;
    }

}
