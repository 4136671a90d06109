/*
 * Carries a family id and two role ids for a promote request, all Strings passed through unchanged
 * by their getters and setters.
 */
package com.norvidor.protocal.familycircle.request.entity;

import com.norvidor.protocal.base.RequestEntity;

public class JbfcPromoteFamilyEntity extends RequestEntity {
    /**
     * These are the same three fields as the add-and-promote entity, which adds a mobile number
     * and verify code on top.
     */
    private String family_id; //家庭成员id
    private String family_role_id;//我的角色
    private String opp_family_role_id;//对方的角色

    public String getFamily_id() {
        return family_id;
    }

    public void setFamily_id(String family_id) {
        this.family_id = family_id;
    }

    public String getFamily_role_id() {
        return family_role_id;
    }

    public void setFamily_role_id(String family_role_id) {
        this.family_role_id = family_role_id;
    }

    public String getOpp_family_role_id() {
        return opp_family_role_id;
    }

    public void setOpp_family_role_id(String opp_family_role_id) {
        this.opp_family_role_id = opp_family_role_id;
    }
}
