/*
 * Serializable data holder for one role-to-role relation record, with sort and state values and
 * creation and update audit fields. Getters return each field exactly as stored. Four setters
 * (relation description, sex and the two updated-operator fields) trim surrounding whitespace and
 * pass null through unchanged. The other setters store the argument as given, so ids and the
 * opposite role name keep any whitespace they arrive with. No call order is required.
 */
package com.norvidor.protocal.model.family;

import java.io.Serializable;
import java.util.Date;

/**
 * Suppresses the warning about the missing serialVersionUID. Java then computes a default one from
 * the class shape, so adding or renaming a field makes earlier serialized forms unreadable.
 */
@SuppressWarnings("serial")
public class FamilyRoleRelation implements Serializable{

    private Date created_at;

    private String family_role_id;

    private String family_role_relation_id;

    private String opp_family_role_id;

    private String opp_family_role_name;

    private String relation_desc;

    private String sex;

    /**
     * Boxed Byte, so it is null until set and unboxing an unset value throws NullPointerException;
     * set values range from -128 to 127.
     */
    private Byte sort_no;

    private Byte state;

    private Date updated_at;

    private String updated_operator_id;

    private String updated_operator_name;

    /**
     * Returns the stored Date object itself, so a caller that mutates it also changes this record.
     */
    public Date getCreated_at() {
        return created_at;
    }

    public String getFamily_role_id() {
        return family_role_id;
    }

    public String getFamily_role_relation_id() {
        return family_role_relation_id;
    }

    public String getOpp_family_role_id() {
        return opp_family_role_id;
    }

    public String getOpp_family_role_name() {
        return opp_family_role_name;
    }

    public String getRelation_desc() {
        return relation_desc;
    }

    public String getSex() {
        return sex;
    }

    public Byte getSort_no() {
        return sort_no;
    }

    public Byte getState() {
        return state;
    }

    public Date getUpdated_at() {
        return updated_at;
    }

    public String getUpdated_operator_id() {
        return updated_operator_id;
    }

    public String getUpdated_operator_name() {
        return updated_operator_name;
    }

    public void setCreated_at(Date created_at) {
        this.created_at = created_at;
    }

    public void setFamily_role_id(String family_role_id) {
        this.family_role_id = family_role_id;
    }

    public void setFamily_role_relation_id(String family_role_relation_id) {
        this.family_role_relation_id = family_role_relation_id;
    }

    public void setOpp_family_role_id(String opp_family_role_id) {
        this.opp_family_role_id = opp_family_role_id;
    }

    public void setOpp_family_role_name(String opp_family_role_name) {
        this.opp_family_role_name = opp_family_role_name;
    }

    public void setRelation_desc(String relation_desc) {
        // Example: "  text " is stored as "text", and null stays null instead of throwing.
        this.relation_desc = relation_desc == null ? null : relation_desc.trim();
    }

    public void setSex(String sex) {
        this.sex = sex == null ? null : sex.trim();
    }

    public void setSort_no(Byte sort_no) {
        this.sort_no = sort_no;
    }

    public void setState(Byte state) {
        this.state = state;
    }

    public void setUpdated_at(Date updated_at) {
        this.updated_at = updated_at;
    }

    public void setUpdated_operator_id(String updated_operator_id) {
        this.updated_operator_id = updated_operator_id == null ? null : updated_operator_id.trim();
    }

    public void setUpdated_operator_name(String updated_operator_name) {
        this.updated_operator_name = updated_operator_name == null ? null : updated_operator_name.trim();
    }
}
