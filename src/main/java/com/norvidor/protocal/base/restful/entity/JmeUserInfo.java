/*
 * Holds one user profile as plain properties with camelCase keys, unlike the snake_case beans
 * beside it, so JSON keys must match these names exactly under Gson's default naming.
 */
package com.norvidor.protocal.base.restful.entity;

public class JmeUserInfo {

    /**
     * birthDay is held as the raw string, not as a date.
     */
    private String birthDay;
    private String companyName;
    private int id;
    private int jbuUserId;
    private int jmeGroupId;
    private String memberName;
    /**
     * Typed Object, so Gson keeps whatever JSON type arrives: a string stays a String, a number
     * such as 12345 becomes the Double 12345.0, and an object becomes a map, so callers must check
     * the type.
     */
    private Object memberNo;
    private String mobileNo;
    /**
     * Height and sex are ints; fractional JSON values fail the parse, and missing ones read as 0.
     */
    private int userHeight;
    private int userSex;

    public String getBirthDay() {
        return birthDay;
    }

    public String getCompanyName() {
        return companyName;
    }

    public int getId() {
        return id;
    }

    public int getJbuUserId() {
        return jbuUserId;
    }

    public int getJmeGroupId() {
        return jmeGroupId;
    }

    public String getMemberName() {
        return memberName;
    }

    public Object getMemberNo() {
        return memberNo;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public int getUserHeight() {
        return userHeight;
    }

    public int getUserSex() {
        return userSex;
    }

    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setJbuUserId(int jbuUserId) {
        this.jbuUserId = jbuUserId;
    }

    public void setJmeGroupId(int jmeGroupId) {
        this.jmeGroupId = jmeGroupId;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setMemberNo(Object memberNo) {
        this.memberNo = memberNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setUserHeight(int userHeight) {
        this.userHeight = userHeight;
    }

    public void setUserSex(int userSex) {
        this.userSex = userSex;
    }
}
