/*
 * Represents one family member linked to a card, with identity data, registration and modification
 * details, review state and image sources, and it is Serializable. Most members are plain field
 * accessors. The static factory createCardOwnerToFamily builds the card owner's own entry from an
 * MCard, and isIdentityCard derives a flag from idType. userChooseAdult starts at MAN_IS_UNKNOWN,
 * and the three MAN_IS constants give its named values.
 */
package com.norvidor.protocal.model;

import android.text.TextUtils;

import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.base_utils.utils.UserStateHelper;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class CardHoldersFamily implements Serializable {

    /**
     * The values run from 1 to 3, so 0 is not among them, and setUserChooseAdult does not restrict
     * its argument to these.
     */
    public static final int MAN_IS_UNKNOWN=1;
    public static final int MAN_IS_ADULT=2;
    public static final int MAN_IS_NOT_ADULT=3;//未成年

    /** id */
    private Integer cardId;
    /** mc_id */
    private String mcId;
    /**
     * Unlike mcId, this field's setter stores the value without trimming.
     */
    private String mcNO;
    /** 成员记录ID */
    private String memberId;
    /** 成员姓名 */
    private String memberName;
    /** 身份证类型  */
    private Integer idType;
    /** 成员身份证号 */
    private String identityNo;
    /** 与被保人的关系，0:被保人 */
    private Integer relationship = 0;
    /** 成员生日 */
    private Date birthday;
    /** 成员性别 */
    private Integer gender;
    /** 成员编号  */
    private String memberNo;
    /** 成员状态 */
    private Integer memberState;
    /** 成员记录添加时间  */
    private Date regTime;
    /** 成员记录添加方式 */
    private Integer regWays;
    private String smemberId;
    /** 修改时间 */
    private Date modifiedTime;
    /** 修改方式 */
    private Integer modifiedWays;
    /** 是否被eBao用户添加 */
    private boolean isEbaoFamily;
    /** 和投保人关系图片 */
    private List<String> familyRelationImgSrcs;
    /** 记录用户是否编辑过 */
    private boolean modify;

    /**
     * This list is separate from familyRelationImgSrcs. Both are null until set, and their setters
     * keep the caller's list instance rather than a copy.
     */
    private List<String> relationImgSrcs;// 影像件

    /**
     * Starts as MAN_IS_UNKNOWN on every new instance, including one made by
     * createCardOwnerToFamily, which never sets it.
     */
    private int userChooseAdult = MAN_IS_UNKNOWN;//用户重新选择是否成年

    private Integer check_state; // 审核状态

    private Integer can_delete; // 是否可以删除
    private String img_src1;
    private String img_src2;
    private String check_remark;// 审核备注

    /**
     * Defaults to true, so a fresh instance reports isCheckAddPhotoClaim() as true until
     * setCheckAddPhotoClaim(false) is called.
     */
    private boolean checkAddPhotoClaim=true;//是否需要跳转到加照片声明

    /**
     * mc must not be null, because its getters are called at once. Only birthday, gender, member
     * id, name, id type, identity number and relationship are filled in, and cardId, mcId,
     * memberNo and the other fields keep their defaults.
     */
    public static CardHoldersFamily createCardOwnerToFamily(MCard mc){
        CardHoldersFamily familyData = new CardHoldersFamily();
        familyData.setBirthday(mc.getBirthday());
        familyData.setGender(mc.getSex());
        // The member id comes from UserStateHelper's current user id, not from mc.
        familyData.setMemberId(UserStateHelper.getInstance().getUserId());
        // When the helper check on mc passes and the account name is non-empty, the account name
        // is used, and in every other case mc.getName() is used. TextUtils.isEmpty is true only
        // for null or a zero-length string, so an account name of "  " is chosen and then trimmed
        // to an empty string by setMemberName.
        if(EcardListHelper.isIDcardInfoFromServer(mc)){
            if(!TextUtils.isEmpty(mc.getAccountName())){
                familyData.setMemberName(mc.getAccountName());

            }else{
                familyData.setMemberName(mc.getName());

            }
        }else{
            familyData.setMemberName(mc.getName());

        }
        // The id type is turned into text and parsed back, so it must print as a plain integer.
        // For example, 1 becomes "1" and then 1, while any other text makes Integer.valueOf throw
        // NumberFormatException.
        familyData.setIdType(Integer.valueOf("" + mc.getIdType()));
        // setIdentityNo trims the PIN, so surrounding spaces never reach identityNo.
        familyData.setIdentityNo( mc.getPIN());
        // Set explicitly even though the field already defaults to 0.
        familyData.setRelationship(0);
        return familyData;
    }

    public Date getBirthday() {
        return birthday;
    }

    public Integer getCan_delete() {
        return can_delete;
    }

    public Integer getCardId() {
        return cardId;
    }

    public String getCheck_remark() {
        return check_remark;
    }

    public Integer getCheck_state() {
        return check_state;
    }

    public List<String> getFamilyRelationImgSrcs() {
        return familyRelationImgSrcs;
    }

    public Integer getGender() {
        return gender;
    }

    public Integer getIdType() {
        return idType;
    }

    public String getIdentityNo() {
        return identityNo;
    }

    public String getImg_src1() {
        return img_src1;
    }

    public String getImg_src2() {
        return img_src2;
    }

    public String getMcId() {
        return mcId;
    }

    public String getMcNO() {
        return mcNO;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getMemberNo() {
        return memberNo;
    }

    public Integer getMemberState() {
        return memberState;
    }

    public Date getModifiedTime() {
        return modifiedTime;
    }

    public Integer getModifiedWays() {
        return modifiedWays;
    }

    public Date getRegTime() {
        return regTime;
    }

    public Integer getRegWays() {
        return regWays;
    }

    public List<String> getRelationImgSrcs() {
        return relationImgSrcs;
    }

    public Integer getRelationship() {
        return relationship;
    }

    public String getSmemberId() {
        return smemberId;
    }

    public int getUserChooseAdult() {
        return userChooseAdult;
    }

    public boolean isCheckAddPhotoClaim() {
        return checkAddPhotoClaim;
    }

    public boolean isEbaoFamily() {
        return isEbaoFamily;
    }

    /** 证件类型是否为身份证 */
    public boolean isIdentityCard(){
        // The null check comes first because idType == 1 unboxes the Integer. An idType of 1 gives
        // true, 2 gives false, and null gives false instead of a NullPointerException.
        return idType != null && idType == 1;
    }

    public boolean isModify() {
        return modify;
    }

    public void setBirthday(Date birthday) {
        this.birthday = birthday;
    }

    public void setCan_delete(Integer can_delete) {
        this.can_delete = can_delete;
    }

    public void setCardId(Integer cardId) {
        this.cardId = cardId;
    }

    public void setCheckAddPhotoClaim(boolean checkAddPhotoClaim) {
        this.checkAddPhotoClaim = checkAddPhotoClaim;
    }

    public void setCheck_remark(String check_remark) {
        this.check_remark = check_remark;
    }

    public void setCheck_state(Integer check_state) {
        this.check_state = check_state;
    }

    /**
     * The field is named isEbaoFamily, but its accessors are isEbaoFamily/setEbaoFamily, so
     * bean-style tools see a property called ebaoFamily.
     */
    public void setEbaoFamily(boolean ebaoFamily) {
        isEbaoFamily = ebaoFamily;
    }

    public void setFamilyRelationImgSrcs(List<String> familyRelationImgSrcs) {
        this.familyRelationImgSrcs = familyRelationImgSrcs;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public void setIdType(Integer idType) {
        this.idType = idType;
    }

    public void setIdentityNo(String identityNo) {
        this.identityNo = identityNo == null ? null : identityNo.trim();
    }

    public void setImg_src1(String img_src1) {
        this.img_src1 = img_src1;
    }

    public void setImg_src2(String img_src2) {
        this.img_src2 = img_src2;
    }

    public void setMcId(String mcId) {
        this.mcId = mcId == null ? null : mcId.trim();
    }

    public void setMcNO(String mcNO) {
        this.mcNO = mcNO;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName == null ? null : memberName.trim();
    }

    public void setMemberNo(String memberNo) {
        this.memberNo = memberNo == null ? null : memberNo.trim();
    }

    public void setMemberState(Integer memberState) {
        this.memberState = memberState;
    }

    public void setModifiedTime(Date modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    public void setModifiedWays(Integer modifiedWays) {
        this.modifiedWays = modifiedWays;
    }

    /**
     * No other setter changes this flag, so it changes only when set here.
     */
    public void setModify(boolean modify) {
        this.modify = modify;
    }

    public void setRegTime(Date regTime) {
        this.regTime = regTime;
    }

    public void setRegWays(Integer regWays) {
        this.regWays = regWays;
    }

    public void setRelationImgSrcs(List<String> relationImgSrcs) {
        this.relationImgSrcs = relationImgSrcs;
    }

    public void setRelationship(Integer relationship) {
        this.relationship = relationship;
    }

    public void setSmemberId(String smemberId) {
        this.smemberId = smemberId;
    }

    public void setUserChooseAdult(int userChooseAdult) {
        this.userChooseAdult = userChooseAdult;
    }
}
