/*
 * Serializable doctor profile with two derived views: a department label that adds the speciality
 * in parentheses when one is set, and a check of whether the department equals one fixed text.
 */
package com.galmenix.android.sdk.module.call.data.entity;

import android.text.TextUtils;

import java.io.Serializable;

public class HHDoctorInfo implements Serializable {
    public String department;
    public String doctorid;
    public String hospital;
    public String id;
    public String license;
    public HHLoginModel login;
    public String logo;
    public String name;
    public String photourl;
    public String serviceTypeStatus;
    public String speciality;
    public String title;
    public int workyear;

    /**
     * Example: department "Cardio" with speciality "Heart" gives "Cardio(Heart)", and an empty
     * speciality gives "Cardio" alone.
     */
    public String getShowDept() {
        String deptDesc = "";
        if (!TextUtils.isEmpty(this.speciality)) {
            deptDesc = "(" + this.speciality + ")";
        }
        return this.department + deptDesc;
    }

    public boolean isMobileDoctor() {
        return TextUtils.equals(this.department, "专科");
    }
}
