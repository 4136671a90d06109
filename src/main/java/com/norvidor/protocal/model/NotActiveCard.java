/*
 * A Serializable, mutable holder for one card's details plus a set of integer flags and codes,
 * which the existing comments tie to options such as face check, signature, registration form and
 * image uploads. Nothing here reads or checks those codes, and each setter stores its argument
 * unchanged. Several flags start at -1 or 1 through field initializers, so a freshly built
 * instance is not all zeros.
 */
package com.norvidor.protocal.model;

import java.io.Serializable;

/**
 * Java serialization also needs every field's type to be serializable, and all fields here are
 * String or int, which are.
 */
public class NotActiveCard implements Serializable {
    private String card_no;
    private String mobile_no;
    //-1:无  1：有数据
    private int customer_type = -1;
    // 1: 身证证正反面  2 ：身份证正面  3 ：身份证反面
    public int idType;
    // 1 : 需要输入校验手机号码  else :不需要输入
    private int needIdentityNo = 1;
    //是否开启人脸识别 1：开启 2：不开启
    private int needFaceCheck;
    //1:需要绑定关系图片
    private int needRelationshipImg;
    //是否需要复核签名:1:不需要 　2:需要
    private int needSignature;
    //是否需要开户申请书 : 0 :不需要    1 ：网申需要开户申请书    2 ：自备开户申请表
    private int needRegForm;
    //1 :需要上传客户图像
    private int needUserImages;

    /**
     * Like needFaceCheck, needRelationshipImg, needSignature, needRegForm and needUserImages, this
     * int has no initializer, so Java starts it at 0, and those flags read 0 until their setters
     * are called.
     */
    private int unitId;

    private String unitName;

    private String name;
    //1 : 允许修改手机号码
    private int canModifyMobile = 1;

    //是否有CVV2 0 :无CVV2 1 :有CVV2
    private int have_cvv2 = -1;
    //0 :未生成客户号 1 :已生成客户号
    private int issuer = -1;

    private String pin;

    private int isNormal = 0;//原生页面开卡 1 ，APP WEB开卡 0

    /**
     * Free-form string carried with the card data; nothing in this class parses or validates it.
     */
    private String other_attrs;
    // 理赔使用 , id+","+name
    private String agtId;
    // 理赔使用
    private String agtName;
    // 保险公司名称
    private String insuranceCompany;
    // 保险卡状态，理赔使用，根据之前的数据获得
    private String mcState;
    // 保险卡ID，理赔使用，根据之前的数据获得
    private String mcId;




    /**
     * Returns whatever setAgtId last stored; the class never splits it into the id and name parts
     * its field comment describes, and never keeps it in step with agtName.
     */
    public String getAgtId() {
        return agtId;
    }

    public String getAgtName() {
        return agtName;
    }

    /**
     * canModifyMobile starts at 1 from its initializer, as does needIdentityNo, so both read 1 on
     * a new instance until changed.
     */
    public int getCanModifyMobile() {
        return canModifyMobile;
    }

    public String getCard_no() {
        return card_no;
    }

    public int getCustomer_type() {
        return customer_type;
    }

    /**
     * have_cvv2 and issuer both start at -1, which lies outside the 0/1 codes in their comments,
     * so -1 on read shows the field still holds its starting value or was set to -1.
     */
    public int getHave_cvv2() {
        return have_cvv2;
    }

    /**
     * idType is also a public field, so it can be read or written directly as well as through this
     * getter and setIdType.
     */
    public int getIdType() {
        return idType;
    }

    public String getInsuranceCompany() {
        return insuranceCompany;
    }

    public int getIsNormal() {
        return isNormal;
    }

    public int getIssuer() {
        return issuer;
    }

    public String getMcId() {
        return mcId;
    }

    public String getMcState() {
        return mcState;
    }

    public String getMobile_no() {
        return mobile_no;
    }

    public String getName() {
        return name;
    }

    public int getNeedFaceCheck() {
        return needFaceCheck;
    }

    public int getNeedIdentityNo() {
        return needIdentityNo;
    }

    public int getNeedRegForm() {
        return needRegForm;
    }

    public int getNeedRelationshipImg() {
        return needRelationshipImg;
    }

    public int getNeedSignature() {
        return needSignature;
    }

    public int getNeedUserImages() {
        return needUserImages;
    }

    public String getOther_attrs() {
        return other_attrs;
    }

    public String getPin() {
        return pin;
    }

    public int getUnitId() {
        return unitId;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setAgtId(String agtId) {
        this.agtId = agtId;
    }

    public void setAgtName(String agtName) {
        this.agtName = agtName;
    }

    public void setCanModifyMobile(int canModifyMobile) {
        this.canModifyMobile = canModifyMobile;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public void setCustomer_type(int customer_type) {
        this.customer_type = customer_type;
    }

    public void setHave_cvv2(int have_cvv2) {
        this.have_cvv2 = have_cvv2;
    }

    public void setIdType(int idType) {
        this.idType = idType;
    }

    public void setInsuranceCompany(String insuranceCompany) {
        this.insuranceCompany = insuranceCompany;
    }

    public void setIsNormal(int isNormal) {
        this.isNormal = isNormal;
    }

    public void setIssuer(int issuer) {
        this.issuer = issuer;
    }

    public void setMcId(String mcId) {
        this.mcId = mcId;
    }

    public void setMcState(String mcState) {
        this.mcState = mcState;
    }

    public void setMobile_no(String mobile_no) {
        this.mobile_no = mobile_no;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNeedFaceCheck(int needFaceCheck) {
        this.needFaceCheck = needFaceCheck;
    }

    public void setNeedIdentityNo(int needIdentityNo) {
        this.needIdentityNo = needIdentityNo;
    }

    public void setNeedRegForm(int needRegForm) {
        this.needRegForm = needRegForm;
    }

    public void setNeedRelationshipImg(int needRelationshipImg) {
        this.needRelationshipImg = needRelationshipImg;
    }

    public void setNeedSignature(int needSignature) {
        this.needSignature = needSignature;
    }

    public void setNeedUserImages(int needUserImages) {
        this.needUserImages = needUserImages;
    }

    public void setOther_attrs(String other_attrs) {
        this.other_attrs = other_attrs;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }
}
