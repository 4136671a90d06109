/*
 * Holds one family role definition with a name, a description, a sort number, a state, audit
 * fields and a list of FamilyRoleRelation, and is Serializable. Setters for the name, description,
 * operator id and operator name trim non-null strings; the rest store values as given.
 */
package com.norvidor.protocal.model.family;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class FamilyRole  implements Serializable {
    /**
     * String here, while FamilyC and FamilyInvite hold family_role_id as Integer.
     */
    private String family_role_id;

    private String family_role_name;

    /**
     * Reached only through getAmily_role_desc and setAmily_role_desc, which keep this exact
     * spelling.
     */
    private String amily_role_desc;

    /**
     * Byte, so sort values fit in -128 to 127; null when never set.
     */
    private Byte sort_no;

    private Byte state;

    private Date created_at;

    private Date updated_at;

    private String updated_operator_id;

    private String updated_operator_name;

    /**
     * 家庭关系枚举，作为输出用的字段
     */
    List<FamilyRoleRelation> role_relation_list;

    public String getAmily_role_desc() {
        return amily_role_desc;
    }

    public void setAmily_role_desc(String amily_role_desc) {
        this.amily_role_desc = amily_role_desc == null ? null : amily_role_desc.trim();
    }

    public Date getCreated_at() {
        return created_at;
    }

    public void setCreated_at(Date created_at) {
        this.created_at = created_at;
    }

    public String getFamily_role_id() {
        return family_role_id;
    }

    public void setFamily_role_id(String family_role_id) {
        // Stored untrimmed, unlike the name and operator fields.
        this.family_role_id = family_role_id;
    }

    public String getFamily_role_name() {
        return family_role_name;
    }

    public void setFamily_role_name(String family_role_name) {
        this.family_role_name = family_role_name == null ? null : family_role_name.trim();
    }

    public List<FamilyRoleRelation> getRole_relation_list() {
        return role_relation_list;
    }

    public void setRole_relation_list(List<FamilyRoleRelation> role_relation_list) {
        // Keeps the caller's list itself, so later changes to that list show through
        // getRole_relation_list.
        this.role_relation_list = role_relation_list;
    }

    public Byte getSort_no() {
        return sort_no;
    }

    public void setSort_no(Byte sort_no) {
        this.sort_no = sort_no;
    }

    public Byte getState() {
        return state;
    }

    public void setState(Byte state) {
        this.state = state;
    }

    public Date getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(Date updated_at) {
        this.updated_at = updated_at;
    }

    public String getUpdated_operator_id() {
        return updated_operator_id;
    }

    public void setUpdated_operator_id(String updated_operator_id) {
        this.updated_operator_id = updated_operator_id == null ? null : updated_operator_id.trim();
    }

    public String getUpdated_operator_name() {
        return updated_operator_name;
    }

    public void setUpdated_operator_name(String updated_operator_name) {
        this.updated_operator_name = updated_operator_name == null ? null : updated_operator_name.trim();
    }
}
