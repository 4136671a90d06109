/*
 * Carries five String values for a request that pairs a family id and mobile number with a verify
 * code and two role ids; each has a plain getter and setter that store and return the value
 * unchanged.
 */
package com.norvidor.protocal.familycircle.request.entity;

import com.norvidor.protocal.base.RequestEntity;

public class JbfcAddAndPromoteFamilyEntity extends RequestEntity {

    private String family_id;
    private String mobile_no;
    private String verify_code;
    /**
     * Role ids are Strings here, whereas the modify entity holds the same pair as Integer, so
     * moving a value between the two needs a conversion.
     */
    private String family_role_id;
    private String opp_family_role_id;

    public String getFamily_id() {
        return family_id;
    }

    public void setFamily_id(String family_id) {
        this.family_id = family_id;
    }

    public String getMobile_no() {
        return mobile_no;
    }

    public void setMobile_no(String mobile_no) {
        this.mobile_no = mobile_no;
    }

    public String getVerify_code() {
        return verify_code;
    }

    public void setVerify_code(String verify_code) {
        this.verify_code = verify_code;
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
