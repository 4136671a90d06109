/*
 * Holds one user card's account, insurance, display and permission data as a serializable bean,
 * with a getter and setter for nearly every field plus a few derived checks. Most String setters
 * trim their input and keep null as null, so text stored through them never carries outer
 * whitespace. getCustomerAmount reads a field by name through reflection, falls back to the
 * fieldMap extension map, and returns money text that defaults to "0". equals and hashCode are
 * hand-written and walk the fields one by one, so equal cards only hash alike while both methods
 * cover matching fields.
 */
package com.norvidor.protocal.model;

import android.text.TextUtils;

import com.norvidor.base_utils.utils.ValueCast;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 用户卡对应的实体类
 *
 */
public class MCard implements Serializable{
    /**
     * A primitive double, so it starts at 0.0. equals compares it with Double.compare and hashCode
     * folds its raw bits, so 0.0 and -0.0 count as different values in both.
     */
    private double recentInvalidAmount;

    private int paymentPriority;//支付优先级

    private int needFaceCheck;//是否需要人脸识别

    /**
     * Explicitly 0, which is also the int default, so a card built without a value reads 0 from
     * getIsNormal, equals and hashCode.
     */
    private int isNormal = 0;//判断是否为机构的用户卡

    private BigDecimal medicineAmount;//申请的用药保的额度
    private BigDecimal medicineUsedAmount;//用药保已报赔了多少
    private BigDecimal hospitalUsedAmount;//住院总共报赔了多少
    private BigDecimal outpatientUsedAmount;//门诊总共报赔了多少
    private BigDecimal medicalTotalLimit;//门诊和住院的总共限额
    /**
     * Starts as an empty HashMap, so getCustomerAmount can look up a name on a fresh card without
     * a null check. setFieldMap replaces the whole map with whatever reference it is given. The
     * map's entries take part in both equals and hashCode.
     */
    private HashMap<String,Object>fieldMap=new HashMap<>();//扩展字段
    private String mainMcId;//用户列表中的主卡编号
    private BigDecimal accInsuredAmount; //累计投保

    private boolean hasCardImage;//查询卡信息时是否有卡片图片

    private String ic_logo_url;//图标地址

    private String mic_logo_url;//中图标地址

    private String  background_color;//背景颜色

    private String wic_logo_url;//白色图标地址

    private Integer is_custom;//是否定制卡

    private String hide_apps;//隐藏的小程序

    /**
     * Starts as an empty string rather than null, so getOther_attrs on a fresh card does not
     * return null; setOther_attrs stores whatever it is given, null included, with no trimming.
     */
    private String other_attrs = "";//卡的扩展属性

    private String retailshop_types;//零售药品门店的类型

    private String special_logo_url;//特约商户贴片图标

    /**
     * Declared without an access modifier, so classes in the same package can read or replace this
     * list directly without going through setSpecialService.
     */
    List<SpecialService> specialService;//特约服务

    private String pagtName;//合作代理人名称

    /**
     * A primitive int that defaults to 0; hashCode adds it as is, with no null branch.
     */
    private int customer_type;//持卡人类型

    private String accountNum;//账号

    private int bankCheckState;//银行鉴权状态

    private Integer spare_card_allow;//是否允许办理附属卡

    private Integer spare_card_num;//附属卡需要的人数

    /**
     * setCustomer_list stores the caller's list reference itself, so later changes to that list
     * show up in this card's equals and hashCode.
     */
    private List<Customer>customer_list;//附属卡人集合

    /**
     * The four collective amounts below are boxed BigDecimals that may stay null; equals treats
     * two nulls as matching and hashCode adds 0 for a null.
     */
    private BigDecimal totleAmount; //集体-总保单额度

    private BigDecimal usbAmount; //集体-剩余额度

    private BigDecimal medicineUsbAmount; //集体-用药保剩余额度

    private BigDecimal usedAmount; //集体-已报赔金额

    private int  needRelationshipImg;//是否需要关系证明图片

    private int  needSignature;//是否需要签名

    private int  needRegForm;//是否需要健康填报

    private  int  needUserImages;//是否需要信息认证

    /**
     * The four need* flags are plain ints with no range check in their setters: any value passes
     * through unchanged, and equals and hashCode compare and add them directly.
     */
    public int getNeedRelationshipImg() {
        return needRelationshipImg;
    }

    public void setNeedRelationshipImg(int needRelationshipImg) {
        this.needRelationshipImg = needRelationshipImg;
    }

    public int getNeedSignature() {
        return needSignature;
    }

    public void setNeedSignature(int needSignature) {
        this.needSignature = needSignature;
    }

    public int getNeedRegForm() {
        return needRegForm;
    }

    public void setNeedRegForm(int needRegForm) {
        this.needRegForm = needRegForm;
    }

    public int getNeedUserImages() {
        return needUserImages;
    }

    public void setNeedUserImages(int needUserImages) {
        this.needUserImages = needUserImages;
    }

    /**
     * This and the next few boxed Integer flags may be null; callers that unbox them must handle a
     * card where they were never set.
     */
    private Integer jbu_user_id; //保单用户id

    private Integer can_push_msg; //是否可推送消息

    private Integer is_default; //是否为默认卡
    private String shortName;
    private Integer photo_claim_type; //是否支持二次快速理赔功能

    private List<CategoryBalance> categoryBalance;//产品余额
    private List<Polices> policies;//险种信息
    private FindMainCardResponse findMainCardResponse;//主卡信息

    /**
     * Primitive double, so it defaults to 0.0; hashCode folds its 64 raw bits into an int the same
     * way Double.hashCode does.
     */
    private double photo_claim_amount; //二次快速理赔额度

    private int relationship;//客户和被保险人的关系

    /**
     * publicAmount, accAmount and accInterest are primitive doubles that equals compares with
     * Double.compare and hashCode adds through doubleToLongBits, so NaN matches NaN and 0.0
     * differs from -0.0.
     */
    private double publicAmount;
    private double accAmount;//账户余额
    private double accInterest;//账户利息
    private Integer claimModel;//理赔模式
    private String unitName;
    private Date issueDate;//出单时间
    private String staffNo;//内部工号
    private String smsVerifyCode;
    private String smsIdentityCode;
    private Integer coCount;
    private Integer onWatch;
    private Integer agreement;
    private Integer score;//分数
    /**
     * Boxed and nullable; getPwdAmount unboxes it, so issuer has to be set before that call.
     */
    private Short issuer;//卡发布者
    private Short minionAuth;//附属卡授权
    private String mcMobile;

    /**
     * Starts at 1, not the int default 0, so a card never given a value reads 1 from
     * getNeedIdentityNo and contributes 1 to hashCode.
     */
    private int needIdentityNo = 1;

    /**
     * Also starts at 1 instead of 0, so a freshly built card reads as allowing the change until
     * setCanModifyMobile says otherwise.
     */
    private int canModifyMobile = 1;

    private String agentOrganizationId;

    private String agentOrganizationName;

    /**
     * Returns the value as stored, already trimmed when it came through setMcMobile.
     */
    public String getMcMobile() {
        return mcMobile;
    }

    /**
     * Trims before storing: " 123 " is kept as "123", a string of only spaces becomes "", and null
     * stays null. Because equals compares strings exactly, trimming here makes two cards set with
     * differently padded values compare equal.
     */
    public void setMcMobile(String mcMobile) {
        this.mcMobile = mcMobile == null ? null : mcMobile.trim();
    }

    public String getOpeningBank() {
        return openingBank;
    }

    /**
     * Trims like setMcMobile; the openingBank field it writes is declared further down with the
     * other account fields.
     */
    public void setOpeningBank(String openingBank) {
        this.openingBank = openingBank == null ? null : openingBank.trim();
    }

    /**
     * Boxed and nullable; equals compares it with Integer.equals, so two nulls match and null
     * never matches a set value.
     */
    public Integer getFirstLoginWeb() {
        return firstLoginWeb;
    }

    public void setFirstLoginWeb(Integer firstLoginWeb) {
        this.firstLoginWeb = firstLoginWeb;
    }

    /**
     * Returns the boxed card type, which may be null; isLdkCard unboxes this field directly.
     */
    public Integer getCardType() {
        return cardType;
    }

    public void setCardType(Integer cardType) {
        this.cardType = cardType;
    }

    public Short getIssuer() {
        return issuer;
    }

    /**
     * Stores the boxed Short as given; getPwdAmount reads it back through shortValue.
     */
    public void setIssuer(Short issuer) {
        this.issuer = issuer;
    }

    /**
     * Chooses 8 when issuer is 2 and 6 for any other value: issuer (short)2 gives 8, (short)1 or
     * (short)5 gives 6. A null issuer throws NullPointerException on the shortValue call, so
     * issuer must be set first.
     */
    public int getPwdAmount() {
        return issuer.shortValue() == 2 ? 8 : 6;
    }

    /**
     * Looks up fieldName first as a declared field of the runtime class, formatting a Double,
     * BigDecimal or Integer value with ValueCast.formatMoneyDouble. If that yields nothing it
     * looks up the same key in fieldMap, which also accepts String, Float, Short, Byte and Long.
     * If both give nothing, the result is "0". Errors from reflection are logged and never reach
     * the caller.
     */
    public String getCustomerAmount(String fieldName) {
        // Stays null until one of the type branches assigns it; both null and an empty result
        // trigger the map fallback and the final "0" default.
        String totalAmount = null;

        try {
            // getDeclaredField searches only the runtime class's own fields. For an instance of a
            // subclass the MCard fields are not found, and an unknown name also throws
            // NoSuchFieldException; either way control goes to the catch and then to the map
            // lookup.
            Field field = this.getClass().getDeclaredField(fieldName);
            // The fields are private, so access has to be opened before field.get; without this
            // call the read would throw IllegalAccessException and always fall through to the map.
            field.setAccessible(true);
            // field.get boxes primitives: a double field such as accAmount comes back as a Double
            // and an int field as an Integer. Primitive and boxed fields therefore share the
            // branches below, while a null reference field yields null and matches none of them.
            Object amount = field.get(this);

            // Only Double, BigDecimal and Integer values are formatted on this path. Short,
            // String, Date or List fields, such as issuer or name, leave totalAmount null and drop
            // through to the map lookup.
            if (amount instanceof Double) {
                totalAmount = ValueCast.formatMoneyDouble((double) amount);
            } else if (amount instanceof BigDecimal) {
                // The BigDecimal is turned into a double before formatting, so its scale is not
                // kept: a stored 1200.50 reaches formatMoneyDouble as 1200.5.
                totalAmount = ValueCast.formatMoneyDouble(((BigDecimal) amount).doubleValue());
            } else if(amount instanceof Integer){

                // Integer values reach the formatter as the boxed Integer, whether the field was
                // declared int or Integer.
                totalAmount = ValueCast.formatMoneyDouble((Integer) amount);
            }
        } catch (Exception e) {
            // Any reflection failure is logged through Logger and swallowed, so the method
            // continues to the map instead of throwing.
            Logger.e(e.getMessage());
        }

        //如果原始字段获取的金额为空，则去拿扩展字段的
        if (TextUtils.isEmpty(totalAmount)) {
            // Uses fieldName itself as the map key. This runs both when the declared field is
            // absent and when it exists but is null or of an unhandled type. fieldMap has to be
            // non-null here, or this call throws.
            Object fieldVal = fieldMap.get(fieldName);
            if (fieldVal != null) {
                if (fieldVal instanceof Double) {
                    // The map path handles more types than the field path, so an amount stored in
                    // fieldMap as a Float, Short, Byte or Long is formatted here even though the
                    // same type in a declared field would not be.
                    totalAmount = ValueCast.formatMoneyDouble((double) fieldVal);
                } else if (fieldVal instanceof BigDecimal) {
                    totalAmount = ValueCast.formatMoneyDouble(((BigDecimal) fieldVal).doubleValue());
                } else if(fieldVal instanceof Integer){
                    totalAmount = ValueCast.formatMoneyDouble((Integer) fieldVal);
                } else if (fieldVal instanceof String) {
                    // A String value is returned exactly as stored, with no money formatting, so
                    // "12.3" stays "12.3"; an empty string still falls to the "0" default below.
                    totalAmount = (String) fieldVal;
                } else if (fieldVal instanceof Float) {
                    totalAmount = ValueCast.formatMoneyDouble((Float) fieldVal);
                } else if (fieldVal instanceof Short) {
                    totalAmount = ValueCast.formatMoneyDouble((Short) fieldVal);
                } else if (fieldVal instanceof Byte) {
                    totalAmount = ValueCast.formatMoneyDouble((Byte) fieldVal);
                } else if (fieldVal instanceof Long) {
                    // A map value of any other type, such as a Date or a List, leaves totalAmount
                    // null and ends in the "0" default.
                    totalAmount = ValueCast.formatMoneyDouble((Long) fieldVal);
                }
            }
        }
        // The final default covers every empty case. For example, a name that matches no field and
        // no map key returns "0", and so does a declared BigDecimal that is null with no map
        // entry.
        if (TextUtils.isEmpty(totalAmount)) {
            totalAmount = "0";
        }

        return totalAmount;
    }

    /**
     * The boxed cardType is unboxed for the comparison with 6, so this returns true only for 6,
     * and a null cardType throws NullPointerException.
     */
    public boolean isLdkCard() {
        return cardType == 6;
    }

    /**
     * Boxed and nullable; equals and hashCode treat null as a separate value from 0.
     */
    public Integer getCoCount() {
        return coCount;
    }

    /**
     * Returns the card number as trimmed by setMcNO.
     */
    public String getMcNO() {
        return mcNO;
    }

    public Integer getUnitId() {
        return unitId;
    }

    /**
     * Stores the boxed unit id as given; null is allowed and counts in equality as its own value.
     */
    public void setUnitId(Integer unitId) {
        this.unitId = unitId;
    }

    /**
     * Stores the count as given, with no range check, so negative or null values pass through.
     */
    public void setCoCount(Integer cocount) {
        this.coCount = cocount;
    }

    /**
     * Trims like the other identifier setters: " A01 " is stored as "A01", and null stays null.
     */
    public void setMcNO(String mcNO) {
        this.mcNO = mcNO == null ? null : mcNO.trim();
    }

    private String mcId;

    private String orgId;

    private String agtId;

    private String parent_agtid;

    private String mcNO;

    /**
     * BigDecimal equality is scale-sensitive, so balances of 1.0 and 1.00 make two cards unequal
     * in equals and usually give them different hashes.
     */
    private BigDecimal mcBalance;

    /**
     * isValid and isNotActived both read this state, so its exact trimmed text decides their
     * results.
     */
    private String mcState;

    private String preState;

    private String mcRemark;

    private String name;

    private String mainInsurerName;

    private String PIN;

    /**
     * java.util.Date is mutable and the setters store the caller's reference, so changing that
     * Date object later changes this card's equals and hashCode results.
     */
    private Date regTime;

    private Date freezTime;

    private String mcPwd;

    /**
     * Starts at -1 rather than null, so a card never given a sex still holds a non-null Integer
     * and contributes the hash of -1; setSex can still store null.
     */
    private Integer sex=-1;

    private Date birthday;

    private String mcEmail;

    private Integer sendEmail;

    private BigDecimal frozenFund;

    private Integer birthdayWishes;

    private BigDecimal opeAmount; //累计投保额度

    private BigDecimal peAmount; //累计增值理赔额度

    private BigDecimal hospitalAmount; //累计可报赔额度

    /**
     * Boxed and nullable; isLdkCard compares it by unboxing, and equals uses Integer.equals.
     */
    private Integer cardType;

    private String IDNum;

    /**
     * Boxed and nullable; isIdentityCard unboxes it twice, so it must be set before that check.
     */
    private Short idType;

    private String nickName;

    private String mcWechatId;

    private String mcCity;

    private Date activateDate;

    private Date activateTime;

    private Date codeSendTime;

    private String mcNote;

    private Date lastUpdateTime;

    private Short orbmAuth;

    private Date lastLoginTime;

    private Date frecTime;

    private String pMcId;

    private String openingBank;

    private String accountName;

    private String addr;

    private Integer errorNum;

    private String frozenReason;

    private Integer errorPay;

    private Date lastPayTime;

    private Integer accessCode;

    private Integer firstLoginWeb;

    private String cvv2;

    private String cvc;

    /**
     * A boxed Double compared with Double.equals, which, like Double.compare, treats NaN as equal
     * to NaN and 0.0 as different from -0.0.
     */
    private Double additionalAmout;

    private String validityDate;

    /**
     * Kept apart from the validityDate string; equals and hashCode cover both, so the two have to
     * agree between cards for them to count as equal.
     */
    private List<Date> validityDate_list;

    private String agtName;

    private Integer defaultPwd;

    private Integer showValidate;

    private Integer have_cvv2;

    private String policyNo;

    private String insuranceCompany;

    private Integer onlineClaimEnable;

    private Integer additionalCardAllow;

    /**
     * Boxed and nullable like the other Integer flags; no setter in this class restricts its
     * range.
     */
    private Integer pswd_flag;

    private Integer unitId;

    private Date firstCoDate;

    private Date lastCoDate;

    /**
     * Returns the id as trimmed by setMcId; equals checks this field first among the reference
     * fields and hashCode starts from it.
     */
    public String getMcId() {
        return mcId;
    }

    public void setMcId(String mcId) {
        // Trims the id so that ids padded with spaces still match in equals: " X1" and "X1 " are
        // both stored as "X1".
        this.mcId = mcId == null ? null : mcId.trim();
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        // Trims the same way as setMcId; null stays null.
        this.orgId = orgId == null ? null : orgId.trim();
    }

    public String getAgtId() {
        return agtId;
    }

    public void setAgtId(String agtId) {
        // Trims its input, unlike setParent_agtid just below.
        this.agtId = agtId == null ? null : agtId.trim();
    }

    public String getParent_agtid() {
        return parent_agtid;
    }

    public void setParent_agtid(String parent_agtid) {
        // Does not trim, so surrounding spaces are stored and make an otherwise equal card compare
        // unequal.
        this.parent_agtid = parent_agtid;
    }

    public BigDecimal getMcBalance() {
        return mcBalance;
    }

    public void setMcBalance(BigDecimal mcBalance) {
        // BigDecimal values are immutable, so storing the caller's reference cannot be changed
        // later through that object.
        this.mcBalance = mcBalance;
    }

    public String getMcState() {
        return mcState;
    }

    public void setMcState(String mcState) {
        // Trims before storing, which lets isValid and isNotActived match a state that arrived
        // with surrounding spaces.
        this.mcState = mcState == null ? null : mcState.trim();
    }

    public String getPreState() {
        return preState;
    }

    public void setPreState(String preState) {
        this.preState = preState == null ? null : preState.trim();
    }

    public String getMcRemark() {
        return mcRemark;
    }

    public void setMcRemark(String mcRemark) {
        // Trims like the other free-text setters; an all-space remark is stored as an empty
        // string.
        this.mcRemark = mcRemark == null ? null : mcRemark.trim();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        // Trims the name; an all-space name becomes "" rather than null.
        this.name = name == null ? null : name.trim();
    }

    public String getMainInsurerName() {
        return mainInsurerName;
    }

    public void setMainInsurerName(String mainInsurerName) {
        // Stores the insurer name without trimming, unlike setName.
        this.mainInsurerName = mainInsurerName;
    }

    public String getPIN() {
        return PIN;
    }

    public void setPIN(String PIN) {
        // Trims before storing, like the other identifier setters.
        this.PIN = PIN == null ? null : PIN.trim();
    }

    public Date getRegTime() {
        return regTime;
    }

    public void setRegTime(Date regTime) {
        // Stores the Date reference as given, so the card shares that object with the caller.
        this.regTime = regTime;
    }

    public Date getFreezTime() {
        return freezTime;
    }

    public void setFreezTime(Date freezTime) {
        this.freezTime = freezTime;
    }

    public String getMcPwd() {
        return mcPwd;
    }

    public void setMcPwd(String mcPwd) {
        // Trims the value: a value with leading or trailing spaces is stored without them, so it
        // compares equal to the unpadded value.
        this.mcPwd = mcPwd == null ? null : mcPwd.trim();
    }

    public Integer getAgreement() {
        return agreement;
    }

    public void setAgreement(Integer agreement) {
        this.agreement = agreement;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        // Replaces the -1 default; passing null is allowed and stores null.
        this.sex = sex;
    }

    public Date getBirthday() {
        return birthday;
    }

    public void setBirthday(Date birthday) {
        this.birthday = birthday;
    }

    public String getMcEmail() {
        return mcEmail;
    }

    public void setMcEmail(String mcEmail) {
        // Trims the address string; null stays null.
        this.mcEmail = mcEmail == null ? null : mcEmail.trim();
    }

    public Integer getSendEmail() {
        return sendEmail;
    }

    public void setSendEmail(Integer sendEmail) {
        this.sendEmail = sendEmail;
    }

    public BigDecimal getFrozenFund() {
        return frozenFund;
    }

    public void setFrozenFund(BigDecimal frozenFund) {
        // Stores the BigDecimal as given; scale differences such as 5.0 versus 5.00 make cards
        // unequal.
        this.frozenFund = frozenFund;
    }

    public Integer getBirthdayWishes() {
        return birthdayWishes;
    }

    public void setBirthdayWishes(Integer birthdayWishes) {
        this.birthdayWishes = birthdayWishes;
    }

    public BigDecimal getOpeAmount() {
        return opeAmount;
    }

    public void setOpeAmount(BigDecimal opeAmount) {
        // Stores the amount as given; getCustomerAmount("opeAmount") formats this BigDecimal as a
        // double when it is non-null.
        this.opeAmount = opeAmount;
    }

    public BigDecimal getPeAmount() {
        return peAmount;
    }

    public void setPeAmount(BigDecimal peAmount) {
        this.peAmount = peAmount;
    }

    public BigDecimal getHospitalAmount() {
        return hospitalAmount;
    }

    public void setHospitalAmount(BigDecimal hospitalAmount) {
        // Like the other BigDecimal amounts, a null here makes getCustomerAmount("hospitalAmount")
        // fall back to fieldMap.
        this.hospitalAmount = hospitalAmount;
    }

    public String getIDNum() {
        return IDNum;
    }

    public void setIDNum(String IDNum) {
        // Trims the number before storing; null stays null.
        this.IDNum = IDNum == null ? null : IDNum.trim();
    }

    public Short getIdType() {
        return idType;
    }

    public void setIdType(Short idType) {
        // isIdentityCard reads this value back through getIdType.
        this.idType = idType;
    }



    public Date getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(Date issueDate) {
        // Stores the Date reference without copying it.
        this.issueDate = issueDate;
    }



    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        // Trims like the other text setters.
        this.nickName = nickName == null ? null : nickName.trim();
    }

    public String getMcWechatId() {
        return mcWechatId;
    }

    public void setMcWechatId(String mcWechatId) {
        // Trims the id before storing; null stays null.
        this.mcWechatId = mcWechatId == null ? null : mcWechatId.trim();
    }

    public String getMcCity() {
        return mcCity;
    }

    public void setMcCity(String mcCity) {
        // Trims the city text before storing.
        this.mcCity = mcCity == null ? null : mcCity.trim();
    }

    public Date getActivateDate() {
        return activateDate;
    }

    public void setActivateDate(Date activateDate) {
        this.activateDate = activateDate;
    }

    public Date getActivateTime() {
        return this.activateTime;
    }

    public void setActivateTime(Date activateTime) {
        // Stores the reference as given; getActivateTime returns that same object.
        this.activateTime = activateTime;
    }

    public Date getCodeSendTime() {
        return codeSendTime;
    }

    public void setCodeSendTime(Date codeSendTime) {
        // Stores the Date reference without copying it.
        this.codeSendTime = codeSendTime;
    }

    public String getMcNote() {
        return mcNote;
    }


    public void setMcNote(String mcNote) {
        // Trims the note; an all-space note becomes "".
        this.mcNote = mcNote == null ? null : mcNote.trim();
    }

    public Date getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(Date lastUpdateTime) {
        // Stores the Date reference without copying it.
        this.lastUpdateTime = lastUpdateTime;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        // Does not trim, unlike setStaffNo below.
        this.unitName = unitName;
    }

    public String getStaffNo() {
        return staffNo;
    }

    public void setStaffNo(String staffNo) {
        // Trims the staff number before storing.
        this.staffNo = staffNo == null ? null : staffNo.trim();
    }

    public String getSmsVerifyCode() {
        return smsVerifyCode;
    }

    public void setSmsVerifyCode(String smsVerifyCode) {
        // Both SMS code setters trim, so a code with a trailing space is stored without it.
        this.smsVerifyCode = smsVerifyCode == null ? null : smsVerifyCode.trim();
    }

    public String getSmsIdentityCode() {
        return smsIdentityCode;
    }

    public void setSmsIdentityCode(String smsIdentityCode) {
        this.smsIdentityCode = smsIdentityCode == null ? null : smsIdentityCode.trim();
    }
    public Short getOrbmAuth() {
        return orbmAuth;
    }

    public void setOrbmAuth(Short orbmAuth) {
        // Stores the boxed Short as given; null is allowed.
        this.orbmAuth = orbmAuth;
    }

    public Date getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(Date lastLoginTime) {
        // Stores the Date reference without copying it.
        this.lastLoginTime = lastLoginTime;
    }

    public Date getFrecTime() {
        return frecTime;
    }

    public void setFrecTime(Date frecTime) {
        this.frecTime = frecTime;
    }

    public String getpMcId() {
        return pMcId;
    }

    public void setpMcId(String pMcId) {
        // Trims the value like setMcId; null stays null.
        this.pMcId = pMcId == null ? null : pMcId.trim();
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        // Trims the account name before storing.
        this.accountName = accountName == null ? null : accountName.trim();
    }

    public String getAccountNum() {
        return accountNum;
    }

    public void setAccountNum(String accountNum) {
        // Trims the account number before storing.
        this.accountNum = accountNum == null ? null : accountNum.trim();
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        // Trims the address before storing.
        this.addr = addr == null ? null : addr.trim();
    }

    public Integer getErrorNum() {
        return errorNum;
    }

    public void setErrorNum(Integer errorNum) {
        // Stores the count as given, with no range check.
        this.errorNum = errorNum;
    }

    public String getFrozenReason() {
        return frozenReason;
    }

    public void setFrozenReason(String frozenReason) {
        // Trims the reason text before storing.
        this.frozenReason = frozenReason == null ? null : frozenReason.trim();
    }

    public Integer getErrorPay() {
        return errorPay;
    }

    public void setErrorPay(Integer errorPay) {
        // Stores the boxed count as given; null allowed.
        this.errorPay = errorPay;
    }

    public Date getLastPayTime() {
        return lastPayTime;
    }

    public void setLastPayTime(Date lastPayTime) {
        // Stores the Date reference without copying it.
        this.lastPayTime = lastPayTime;
    }

    public Integer getOnWatch() {
        return onWatch;
    }

    public void setOnWatch(Integer onWatch) {
        this.onWatch = onWatch;
    }

    public Integer getAccessCode() {
        return accessCode;
    }

    public void setAccessCode(Integer accessCode) {
        // Stores the boxed code as given.
        this.accessCode = accessCode;
    }


    public String getCvv2() {
        return cvv2;
    }

    public void setCvv2(String cvv2) {
        // Trims before storing, as setCvc does below.
        this.cvv2 = cvv2 == null ? null : cvv2.trim();
    }

    public String getCvc() {
        return cvc;
    }

    public void setCvc(String cvc) {
        this.cvc = cvc == null ? null : cvc.trim();
    }

    public Double getAdditionalAmout() {
        return additionalAmout;
    }

    public void setAdditionalAmout(Double additionalAmout) {
        // Stores the boxed Double as given; null is allowed, and equals then needs the other
        // card's value to be null too.
        this.additionalAmout = additionalAmout;
    }

    public String getValidityDate() {
        return validityDate;
    }

    public void setValidityDate(String validityDate) {
        // Stores the string without trimming, unlike most other text setters.
        this.validityDate = validityDate;
    }

    public List<Date> getValidityDate_list() {
        return validityDate_list;
    }

    public void setValidityDate_list(List<Date> validityDate_list) {
        // Stores the list reference; changes the caller makes to that list later affect this
        // card's equality and hash.
        this.validityDate_list = validityDate_list;
    }

    public String getAgtName() {
        return agtName;
    }

    public void setAgtName(String agtName) {
        // Does not trim.
        this.agtName = agtName;
    }

    public Integer getDefaultPwd() {
        return defaultPwd;
    }

    public void setDefaultPwd(Integer defaultPwd) {
        // Stores the boxed flag as given.
        this.defaultPwd = defaultPwd;
    }

    public Integer getShowValidate() {
        return showValidate;
    }

    public void setShowValidate(Integer showValidate) {
        this.showValidate = showValidate;
    }

    public Short getMinionAuth() {
        return minionAuth;
    }

    public void setMinionAuth(Short minionAuth) {
        this.minionAuth = minionAuth;
    }

    public Integer getHave_cvv2() {
        return have_cvv2;
    }

    public void setHave_cvv2(Integer have_cvv2) {
        this.have_cvv2 = have_cvv2;
    }

    public String getPagtName() {
        return pagtName;
    }

    public void setPagtName(String pagtName) {
        this.pagtName = pagtName;
    }

    public String getPolicyNo() {
        return policyNo;
    }

    public void setPolicyNo(String policyNo) {
        // Does not trim; a padded policy number stays padded.
        this.policyNo = policyNo;
    }

    public String getInsuranceCompany() {
        return insuranceCompany;
    }

    public void setInsuranceCompany(String insuranceCompany) {
        this.insuranceCompany = insuranceCompany;
    }

    public Integer getOnlineClaimEnable() {
        return onlineClaimEnable;
    }

    public void setOnlineClaimEnable(Integer onlineClaimEnable) {
        this.onlineClaimEnable = onlineClaimEnable;
    }

    public Integer getAdditionalCardAllow() {
        return additionalCardAllow;
    }

    public void setAdditionalCardAllow(Integer additionalCardAllow) {
        this.additionalCardAllow = additionalCardAllow;
    }

    public Integer getPswd_flag() {
        return pswd_flag;
    }

    public void setPswd_flag(Integer pswd_flag) {
        this.pswd_flag = pswd_flag;
    }

    public String getIc_logo_url() {
        return ic_logo_url;
    }

    public void setIc_logo_url(String ic_logo_url) {
        // The logo URL and color setters store values as given, with no trimming.
        this.ic_logo_url = ic_logo_url;
    }

    public String getMic_logo_url() {
        return mic_logo_url;
    }

    public void setMic_logo_url(String mic_logo_url) {
        this.mic_logo_url = mic_logo_url;
    }

    public String getBackground_color() {
        return background_color;
    }

    public void setBackground_color(String background_color) {
        this.background_color = background_color;
    }

    public String getWic_logo_url() {
        return wic_logo_url;
    }

    public void setWic_logo_url(String wic_logo_url) {
        this.wic_logo_url = wic_logo_url;
    }

    public Integer getIs_custom() {
        return is_custom;
    }

    public void setIs_custom(Integer is_custom) {
        this.is_custom = is_custom;
    }

    public String getHide_apps() {
        return hide_apps;
    }

    public void setHide_apps(String hide_apps) {
        // Stored as one string, with no parsing here.
        this.hide_apps = hide_apps;
    }

    public String getOther_attrs() {
        return other_attrs;
    }

    public void setOther_attrs(String other_attrs) {
        // Overwrites the "" default; passing null stores null.
        this.other_attrs = other_attrs;
    }


    public String getRetailshop_types() {
        return retailshop_types;
    }

    public void setRetailshop_types(String retailshop_types) {
        this.retailshop_types = retailshop_types;
    }


    public String getSpecial_logo_url() {
        return special_logo_url;
    }

    public void setSpecial_logo_url(String special_logo_url) {
        this.special_logo_url = special_logo_url;
    }


    public List<SpecialService> getSpecialService() {
        return specialService;
    }

    public void setSpecialService(List<SpecialService> specialService) {
        // Stores the list reference; equals then depends on List.equals and on SpecialService's
        // own equals.
        this.specialService = specialService;
    }

    public List<CategoryBalance> getCategoryBalance() {
        return categoryBalance;
    }

    public void setCategoryBalance(List<CategoryBalance> categoryBalance) {
        this.categoryBalance = categoryBalance;
    }

    public List<Polices> getPolicies() {
        return policies;
    }

    public void setPolicies(List<Polices> policies) {
        this.policies = policies;
    }

    public int getCustomer_type() {
        return customer_type;
    }

    public void setCustomer_type(int customer_type) {
        // Primitive int, so it cannot be null; hashCode adds it directly.
        this.customer_type = customer_type;
    }

    public Integer getSpare_card_allow() {
        return spare_card_allow;
    }

    public void setSpare_card_allow(Integer spare_card_allow) {
        this.spare_card_allow = spare_card_allow;
    }

    public Integer getSpare_card_num() {
        return spare_card_num;
    }

    public void setSpare_card_num(Integer spare_card_num) {
        this.spare_card_num = spare_card_num;
    }

    public List<Customer> getCustomer_list() {
        return customer_list;
    }

    public void setCustomer_list(List<Customer> customer_list) {
        // Stores the list reference; equality depends on Customer's equals for each element.
        this.customer_list = customer_list;
    }

    public BigDecimal getTotleAmount() {
        return totleAmount;
    }

    public void setTotleAmount(BigDecimal totleAmount) {
        // Stores the BigDecimal as given.
        this.totleAmount = totleAmount;
    }

    public BigDecimal getUsbAmount() {
        return usbAmount;
    }

    public void setUsbAmount(BigDecimal usbAmount) {
        this.usbAmount = usbAmount;
    }

    public BigDecimal getMedicineUsbAmount() {
        return medicineUsbAmount;
    }

    public void setMedicineUsbAmount(BigDecimal medicineUsbAmount) {
        this.medicineUsbAmount = medicineUsbAmount;
    }

    public BigDecimal getUsedAmount() {
        return usedAmount;
    }

    public void setUsedAmount(BigDecimal usedAmount) {
        this.usedAmount = usedAmount;
    }

    public Integer getJbu_user_id() {
        return jbu_user_id;
    }

    public void setJbu_user_id(Integer jbu_user_id) {
        // Stores the boxed id as given; null allowed.
        this.jbu_user_id = jbu_user_id;
    }

    public Integer getCan_push_msg() {
        return can_push_msg;
    }

    public void setCan_push_msg(Integer can_push_msg) {
        this.can_push_msg = can_push_msg;
    }

    public Integer getIs_default() {
        return is_default;
    }

    public void setIs_default(Integer is_default) {
        // Stores the boxed flag as given.
        this.is_default = is_default;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public Integer getPhoto_claim_type() {
        return photo_claim_type;
    }

    public void setPhoto_claim_type(Integer photo_claim_type) {
        // Stores the boxed flag as given.
        this.photo_claim_type = photo_claim_type;
    }

    public double getPhoto_claim_amount() {
        return photo_claim_amount;
    }

    public void setPhoto_claim_amount(double photo_claim_amount) {
        // Primitive double; hashCode folds its raw bits into an int.
        this.photo_claim_amount = photo_claim_amount;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public FindMainCardResponse getFindMainCardResponse() {
        return findMainCardResponse;
    }

    public void setFindMainCardResponse(FindMainCardResponse findMainCardResponse) {
        // equals delegates to FindMainCardResponse.equals for this object when it is non-null.
        this.findMainCardResponse = findMainCardResponse;
    }

    public int getBankCheckState() {
        return bankCheckState;
    }

    public void setBankCheckState(int bankCheckState) {
        this.bankCheckState = bankCheckState;
    }

    public int getRelationship(){
        return relationship;
    }
    /**
     * Primitive int; equals compares it with != and hashCode adds it directly.
     */
    public void setRelationship(int relationship){
        this.relationship=relationship;
    }

    public double getPublicAmount() {
        return publicAmount;
    }

    /**
     * Primitive double; equals uses Double.compare on it.
     */
    public void setPublicAmount(double publicAmount) {
        this.publicAmount = publicAmount;
    }
    public double getAccAmount() {
        return accAmount;
    }

    public void setAccAmount(double accAmount) {
        // Primitive double, compared with Double.compare and hashed through doubleToLongBits.
        this.accAmount = accAmount;
    }

    public double getAccInterest() {
        return accInterest;
    }

    public void setAccInterest(double accInterest) {
        // Primitive double, compared and hashed the same way as accAmount.
        this.accInterest = accInterest;
    }
    public Integer getClaimModel() {
        return claimModel;
    }

    public void setClaimModel(Integer claimModel) {
        // Stores the boxed value as given; null allowed.
        this.claimModel = claimModel;
    }

    public Date getFirstCoDate() {
        return this.firstCoDate;
    }

    /**
     * Stores the Date reference without copying it.
     */
    public void setFirstCoDate(Date firstCoDate) {
        this.firstCoDate = firstCoDate;
    }

    public Date getLastCoDate() {
        return this.lastCoDate;
    }

    public void setLastCoDate(Date lastCoDate) {
        this.lastCoDate = lastCoDate;
    }

    public double getRecentInvalidAmount() {
        return recentInvalidAmount;
    }

    public void setRecentInvalidAmount(double recentInvalidAmount) {
        // Primitive double; a card never given a value holds 0.0.
        this.recentInvalidAmount = recentInvalidAmount;
    }

    public int getPaymentPriority() {
        return paymentPriority;
    }

    public void setPaymentPriority(int paymentPriority) {
        // Primitive int, no range check; equals compares it directly.
        this.paymentPriority = paymentPriority;
    }

    public int getNeedFaceCheck() {
        return needFaceCheck;
    }

    public void setNeedFaceCheck(int needFaceCheck) {
        // Primitive int flag, stored as given with no range check.
        this.needFaceCheck = needFaceCheck;
    }

    public int getIsNormal() {
        return isNormal;
    }

    public void setIsNormal(int isNormal) {
        // Overwrites the explicit 0 default with any int.
        this.isNormal = isNormal;
    }

    public int getNeedIdentityNo() {
        return needIdentityNo;
    }

    public void setNeedIdentityNo(int needIdentityNo) {
        // Overwrites the default of 1 with any int.
        this.needIdentityNo = needIdentityNo;
    }

    public int getCanModifyMobile() {
        return canModifyMobile;
    }

    public void setCanModifyMobile(int canModifyMobile) {
        // Overwrites the default of 1 with any int.
        this.canModifyMobile = canModifyMobile;
    }

    public BigDecimal getMedicineAmount() {
        return medicineAmount;
    }

    public void setMedicineAmount(BigDecimal medicineAmount) {
        // The medicine, hospital, outpatient and limit amounts are BigDecimals stored as given;
        // getCustomerAmount can read each of them by field name.
        this.medicineAmount = medicineAmount;
    }

    public BigDecimal getMedicineUsedAmount() {
        return medicineUsedAmount;
    }

    public void setMedicineUsedAmount(BigDecimal medicineUsedAmount) {
        this.medicineUsedAmount = medicineUsedAmount;
    }

    public BigDecimal getHospitalUsedAmount() {
        return hospitalUsedAmount;
    }

    public void setHospitalUsedAmount(BigDecimal hospitalUsedAmount) {
        this.hospitalUsedAmount = hospitalUsedAmount;
    }

    public BigDecimal getOutpatientUsedAmount() {
        return outpatientUsedAmount;
    }

    public void setOutpatientUsedAmount(BigDecimal outpatientUsedAmount) {
        this.outpatientUsedAmount = outpatientUsedAmount;
    }

    public BigDecimal getMedicalTotalLimit() {
        return medicalTotalLimit;
    }

    public void setMedicalTotalLimit(BigDecimal medicalTotalLimit) {
        this.medicalTotalLimit = medicalTotalLimit;
    }

    public String getMainMcId() {
        return mainMcId;
    }

    public void setMainMcId(String mainMcId) {
        // Does not trim, unlike setMcId.
        this.mainMcId = mainMcId;
    }

    public BigDecimal getAccInsuredAmount() {
        return accInsuredAmount;
    }

    public void setAccInsuredAmount(BigDecimal accInsuredAmount) {
        // Stores the BigDecimal as given.
        this.accInsuredAmount = accInsuredAmount;
    }

    public boolean isHasCardImage() {
        return hasCardImage;
    }

    public void setHasCardImage(boolean hasCardImage) {
        // Primitive boolean; hashCode adds 1 for true and 0 for false.
        this.hasCardImage = hasCardImage;
    }

    public String getAgentOrganizationId() {
        return agentOrganizationId;
    }

    public void setAgentOrganizationId(String agentOrganizationId) {
        // The two agent organization setters store their values without trimming.
        this.agentOrganizationId = agentOrganizationId;
    }

    public String getAgentOrganizationName() {
        return agentOrganizationName;
    }

    public void setAgentOrganizationName(String agentOrganizationName) {
        this.agentOrganizationName = agentOrganizationName;
    }

    /**
     * Returns the live map, not a copy, so entries a caller puts in change what getCustomerAmount
     * finds and what equals and hashCode see, without any setter being called.
     */
    public HashMap<String, Object> getFieldMap(){
        return fieldMap;
    }
    /**
     * Replaces the extension map with the given reference; after a null here, getCustomerAmount
     * throws when it reaches the map lookup.
     */
    public void setFieldMap(HashMap<String,Object> customerAmountMap){
        this.fieldMap = customerAmountMap;
    }

    /**
     * Returns true for an idType of 1 or 100. getIdType returns a Short that is unboxed for each
     * comparison, so a null idType throws NullPointerException; for example (short)100 gives true
     * and (short)2 gives false.
     */
    public boolean isIdentityCard(){
        return getIdType() == (short)1 || getIdType() == (short)100;
    }

    /**
     * TextUtils.equals accepts null, so a null mcState simply gives false. Because setMcState
     * trims, a state of " 正常 " set through it also gives true.
     */
    public boolean isValid(){
        return TextUtils.equals("正常",mcState);
    }

    /**
     * Calls equals on the literal, so a null state gives false rather than throwing; it tests a
     * different literal from isValid, so both can be false for other states.
     */
    public boolean isNotActived() {
        return "未激活".equals(getMcState());
    }

    /**
     * Compares the primitive fields first, then each reference field null-safely, and returns
     * false at the first difference; a card equals another only when every checked field matches.
     */
    @Override
    public boolean equals(Object obj) {
        // instanceof is false for null, so equals(null) returns false without a separate check;
        // instances of subclasses pass this test too.
        if(obj instanceof MCard){
            MCard other=(MCard)obj;
            // Cheap primitive comparisons come first, so most unequal cards are rejected before
            // any object equals is called.
            if(this.getCustomer_type()!=other.getCustomer_type()){
                return false;
            }

            if(this.getNeedUserImages()!=other.getNeedUserImages()){
                return false;
            }
            if(this.getNeedSignature()!=other.getNeedSignature()){
                return false;
            }
            if(this.getNeedRegForm()!=other.getNeedRegForm()){
                return false;
            }
            if(this.getNeedRelationshipImg()!=other.getNeedRelationshipImg()){
                return false;
            }
            if(this.getBankCheckState()!=other.getBankCheckState()){
                return false;
            }

            if(this.isHasCardImage()!=other.isHasCardImage()){
                return false;
            }
            // Double.compare rather than ==, so NaN amounts compare equal and 0.0 versus -0.0
            // compare unequal, which matches how hashCode hashes the same doubles through
            // doubleToLongBits.
            if(Double.compare(this.getPhoto_claim_amount(),other.getPhoto_claim_amount())!=0){
                return false;
            }
            if(Double.compare(this.getRecentInvalidAmount(),other.getRecentInvalidAmount())!=0){
                return false;
            }
            if(this.getPaymentPriority()!=other.getPaymentPriority()){
                return false;
            }
            if(this.getRelationship()!=other.getRelationship()){
                return false;
            }
            if(Double.compare(this.getAccInterest(),other.getAccInterest())!=0){
                return false;
            }
            if(Double.compare(this.getAccAmount(),other.getAccAmount())!=0){
                return false;
            }
            if(Double.compare(this.getPublicAmount(),other.getPublicAmount())!=0){
                return false;
            }
            if(this.getNeedIdentityNo()!=other.getNeedIdentityNo()){
                return false;
            }
            if(this.getCanModifyMobile()!=other.getCanModifyMobile()){
                return false;
            }
            if(this.getNeedFaceCheck()!=other.getNeedFaceCheck()){
                return false;
            }
            if(this.getIsNormal()!=other.getIsNormal()){
                return false;
            }



            // Null-safe pattern repeated for every reference field: if this value is non-null its
            // equals decides; otherwise the other value must also be null. A null against null
            // passes, null against "A" fails, and "A" against "A" passes.
            if(!(this.getMcId()!=null?this.getMcId().equals(other.getMcId()):other.getMcId()==null)){
                return false;
            }

            if(!(this.getOrgId()!=null?this.getOrgId().equals(other.getOrgId()):other.getOrgId()==null)){
                return false;
            }

            if(!(this.getAgtId()!=null?this.getAgtId().equals(other.getAgtId()):other.getAgtId()==null)){
                return false;
            }

            if(!(this.getParent_agtid()!=null?this.getParent_agtid().equals(other.getParent_agtid()):other.getParent_agtid()==null)){
                return false;
            }

            if(!(this.getMcNO()!=null?this.getMcNO().equals(other.getMcNO()):other.getMcNO()==null)){
                return false;
            }

            // BigDecimal.equals also compares scale, so 10.0 and 10.00 balances make the cards
            // unequal even though the amounts are numerically the same.
            if(!(this.getMcBalance()!=null?this.getMcBalance().equals(other.getMcBalance()):other.getMcBalance()==null)){
                return false;
            }

            if(!(this.getMcState()!=null?this.getMcState().equals(other.getMcState()):other.getMcState()==null)){
                return false;
            }

            if(!(this.getPreState()!=null?this.getPreState().equals(other.getPreState()):other.getPreState()==null)){
                return false;
            }

            if(!(this.getMcRemark()!=null?this.getMcRemark().equals(other.getMcRemark()):other.getMcRemark()==null)){
                return false;
            }

            if(!(this.getName()!=null?this.getName().equals(other.getName()):other.getName()==null)){
                return false;
            }

            if(!(this.getMainInsurerName()!=null?this.getMainInsurerName().equals(other.getMainInsurerName()):other.getMainInsurerName()==null)){
                return false;
            }

            if(!(this.getPIN()!=null?this.getPIN().equals(other.getPIN()):other.getPIN()==null)){
                return false;
            }

            // Date.equals compares the millisecond instants, so two distinct Date objects for the
            // same moment match.
            if(!(this.getFreezTime()!=null?this.getFreezTime().equals(other.getFreezTime()):other.getFreezTime()==null)){
                return false;
            }

            if(!(this.getMcPwd()!=null?this.getMcPwd().equals(other.getMcPwd()):other.getMcPwd()==null)){
                return false;
            }

            if(!(this.getAgreement()!=null?this.getAgreement().equals(other.getAgreement()):other.getAgreement()==null)){
                return false;
            }

            if(!(this.getRegTime()!=null?this.getRegTime().equals(other.getRegTime()):other.getRegTime()==null)){
                return false;
            }

            if(!(this.getMcMobile()!=null?this.getMcMobile().equals(other.getMcMobile()):other.getMcMobile()==null)){
                return false;
            }

            if(!(this.getActivateDate()!=null?this.getActivateDate().equals(other.getActivateDate()):other.getActivateDate()==null)){
                return false;
            }

            if(!(this.getCoCount()!=null?this.getCoCount().equals(other.getCoCount()):other.getCoCount()==null)){
                return false;
            }

            if(!(this.getFirstCoDate()!=null?this.getFirstCoDate().equals(other.getFirstCoDate()):other.getFirstCoDate()==null)){
                return false;
            }

            if(!(this.getLastCoDate()!=null?this.getLastCoDate().equals(other.getLastCoDate()):other.getLastCoDate()==null)){
                return false;
            }

            if(!(this.getSex()!=null?this.getSex().equals(other.getSex()):other.getSex()==null)){
                return false;
            }

            if(!(this.getBirthday()!=null?this.getBirthday().equals(other.getBirthday()):other.getBirthday()==null)){
                return false;
            }

            if(!(this.getMcEmail()!=null?this.getMcEmail().equals(other.getMcEmail()):other.getMcEmail()==null)){
                return false;
            }

            if(!(this.getSendEmail()!=null?this.getSendEmail().equals(other.getSendEmail()):other.getSendEmail()==null)){
                return false;
            }

            if(!(this.getFrozenFund()!=null?this.getFrozenFund().equals(other.getFrozenFund()):other.getFrozenFund()==null)){
                return false;
            }

            if(!(this.getBirthdayWishes()!=null?this.getBirthdayWishes().equals(other.getBirthdayWishes()):other.getBirthdayWishes()==null)){
                return false;
            }

            if(!(this.getOpeAmount()!=null?this.getOpeAmount().equals(other.getOpeAmount()):other.getOpeAmount()==null)){
                return false;
            }

            if(!(this.getPeAmount()!=null?this.getPeAmount().equals(other.getPeAmount()):other.getPeAmount()==null)){
                return false;
            }

            if(!(this.getHospitalAmount()!=null?this.getHospitalAmount().equals(other.getHospitalAmount()):other.getHospitalAmount()==null)){
                return false;
            }

            if(!(this.getIDNum()!=null?this.getIDNum().equals(other.getIDNum()):other.getIDNum()==null)){
                return false;
            }

            if(!(this.getIssueDate()!=null?this.getIssueDate().equals(other.getIssueDate()):other.getIssueDate()==null)){
                return false;
            }

            if(!(this.getScore()!=null?this.getScore().equals(other.getScore()):other.getScore()==null)){
                return false;
            }


            if(!(this.getNickName()!=null?this.getNickName().equals(other.getNickName()):other.getNickName()==null)){
                return false;
            }

            if(!(this.getMcWechatId()!=null?this.getMcWechatId().equals(other.getMcWechatId()):other.getMcWechatId()==null)){
                return false;
            }

            if(!(this.getMcCity()!=null?this.getMcCity().equals(other.getMcCity()):other.getMcCity()==null)){
                return false;
            }

            if(!(this.getIssuer()!=null?this.getIssuer().equals(other.getIssuer()):other.getIssuer()==null)){
                return false;
            }

            if(!(this.getActivateTime()!=null?this.getActivateTime().equals(other.getActivateTime()):other.getActivateTime()==null)){
                return false;
            }
            if(!(this.getUnitId()!=null?this.getUnitId().equals(other.getUnitId()):other.getUnitId()==null)){
                return false;
            }
            if(!(this.getUnitName()!=null?this.getUnitName().equals(other.getUnitName()):other.getUnitName()==null)){
                return false;
            }
            if(!(this.getIdType()!=null?this.getIdType().equals(other.getIdType()):other.getIdType()==null)){
                return false;
            }
            if(!(this.getMcNote()!=null?this.getMcNote().equals(other.getMcNote()):other.getMcNote()==null)){
                return false;
            }
            if(!(this.getLastUpdateTime()!=null?this.getLastUpdateTime().equals(other.getLastUpdateTime()):other.getLastUpdateTime()==null)){
                return false;
            }
            if(!(this.getStaffNo()!=null?this.getStaffNo().equals(other.getStaffNo()):other.getStaffNo()==null)){
                return false;
            }
            if(!(this.getSmsVerifyCode()!=null?this.getSmsVerifyCode().equals(other.getSmsVerifyCode()):other.getSmsVerifyCode()==null)){
                return false;
            }
            if(!(this.getSmsIdentityCode()!=null?this.getSmsIdentityCode().equals(other.getSmsIdentityCode()):other.getSmsIdentityCode()==null)){
                return false;
            }

            if(!(this.getCodeSendTime()!=null?this.getCodeSendTime().equals(other.getCodeSendTime()):other.getCodeSendTime()==null)){
                return false;
            }

            if(!(this.getOrbmAuth()!=null?this.getOrbmAuth().equals(other.getOrbmAuth()):other.getOrbmAuth()==null)){
                return false;
            }

            if(!(this.getLastLoginTime()!=null?this.getLastLoginTime().equals(other.getLastLoginTime()):other.getLastLoginTime()==null)){
                return false;
            }

            if(!(this.getFrecTime()!=null?this.getFrecTime().equals(other.getFrecTime()):other.getFrecTime()==null)){
                return false;
            }

            if(!(this.getMinionAuth()!=null?this.getMinionAuth().equals(other.getMinionAuth()):other.getMinionAuth()==null)){
                return false;
            }

            if(!(this.getpMcId()!=null?this.getpMcId().equals(other.getpMcId()):other.getpMcId()==null)){
                return false;
            }

            if(!(this.getOpeningBank()!=null?this.getOpeningBank().equals(other.getOpeningBank()):other.getOpeningBank()==null)){
                return false;
            }

            if(!(this.getAccountName()!=null?this.getAccountName().equals(other.getAccountName()):other.getAccountName()==null)){
                return false;
            }

            if(!(this.getAccountNum()!=null?this.getAccountNum().equals(other.getAccountNum()):other.getAccountNum()==null)){
                return false;
            }

            if(!(this.getAddr()!=null?this.getAddr().equals(other.getAddr()):other.getAddr()==null)){
                return false;
            }

            if(!(this.getErrorNum()!=null?this.getErrorNum().equals(other.getErrorNum()):other.getErrorNum()==null)){
                return false;
            }

            if(!(this.getFrozenReason()!=null?this.getFrozenReason().equals(other.getFrozenReason()):other.getFrozenReason()==null)){
                return false;
            }

            if(!(this.getErrorPay()!=null?this.getErrorPay().equals(other.getErrorPay()):other.getErrorPay()==null)){
                return false;
            }

            if(!(this.getLastPayTime()!=null?this.getLastPayTime().equals(other.getLastPayTime()):other.getLastPayTime()==null)){
                return false;
            }

            if(!(this.getOnWatch()!=null?this.getOnWatch().equals(other.getOnWatch()):other.getOnWatch()==null)){
                return false;
            }

            if(!(this.getAccessCode()!=null?this.getAccessCode().equals(other.getAccessCode()):other.getAccessCode()==null)){
                return false;
            }

            if(!(this.getCardType()!=null?this.getCardType().equals(other.getCardType()):other.getCardType()==null)){
                return false;
            }

            if(!(this.getFirstLoginWeb()!=null?this.getFirstLoginWeb().equals(other.getFirstLoginWeb()):other.getFirstLoginWeb()==null)){
                return false;
            }

            if(!(this.getCvv2()!=null?this.getCvv2().equals(other.getCvv2()):other.getCvv2()==null)){
                return false;
            }

            if(!(this.getCvc()!=null?this.getCvc().equals(other.getCvc()):other.getCvc()==null)){
                return false;
            }

            if(!(this.getAdditionalAmout()!=null?this.getAdditionalAmout().equals(other.getAdditionalAmout()):other.getAdditionalAmout()==null)){
                return false;
            }

            if(!(this.getValidityDate()!=null?this.getValidityDate().equals(other.getValidityDate()):other.getValidityDate()==null)){
                return false;
            }

            // List.equals compares elements in order, so the same dates in a different order make
            // the cards unequal.
            if(!(this.getValidityDate_list()!=null?this.getValidityDate_list().equals(other.getValidityDate_list()):other.getValidityDate_list()==null)){
                return false;
            }

            if(!(this.getAgtName()!=null?this.getAgtName().equals(other.getAgtName()):other.getAgtName()==null)){
                return false;
            }

            if(!(this.getDefaultPwd()!=null?this.getDefaultPwd().equals(other.getDefaultPwd()):other.getDefaultPwd()==null)){
                return false;
            }

            if(!(this.getShowValidate()!=null?this.getShowValidate().equals(other.getShowValidate()):other.getShowValidate()==null)){
                return false;
            }

            if(!(this.getHave_cvv2()!=null?this.getHave_cvv2().equals(other.getHave_cvv2()):other.getHave_cvv2()==null)){
                return false;
            }

            if(!(this.getPolicyNo()!=null?this.getPolicyNo().equals(other.getPolicyNo()):other.getPolicyNo()==null)){
                return false;
            }

            if(!(this.getOnlineClaimEnable()!=null?this.getOnlineClaimEnable().equals(other.getOnlineClaimEnable()):other.getOnlineClaimEnable()==null)){
                return false;
            }

            if(!(this.getAdditionalCardAllow()!=null?this.getAdditionalCardAllow().equals(other.getAdditionalCardAllow()):other.getAdditionalCardAllow()==null)){
                return false;
            }

            if(!(this.getPswd_flag()!=null?this.getPswd_flag().equals(other.getPswd_flag()):other.getPswd_flag()==null)){
                return false;
            }

            if(!(this.getInsuranceCompany()!=null?this.getInsuranceCompany().equals(other.getInsuranceCompany()):other.getInsuranceCompany()==null)){
                return false;
            }
            if(!(this.getClaimModel()!=null?this.getClaimModel().equals(other.getClaimModel()):other.getClaimModel()==null)){
                return false;
            }

            if(!(this.getIc_logo_url()!=null?this.getIc_logo_url().equals(other.getIc_logo_url()):other.getIc_logo_url()==null)){
                return false;
            }
            if(!(this.getMic_logo_url()!=null?this.getMic_logo_url().equals(other.getMic_logo_url()):other.getMic_logo_url()==null)){
                return false;
            }
            if(!(this.getBackground_color()!=null?this.getBackground_color().equals(other.getBackground_color()):other.getBackground_color()==null)){
                return false;
            }
            if(!(this.getWic_logo_url()!=null?this.getWic_logo_url().equals(other.getWic_logo_url()):other.getWic_logo_url()==null)){
                return false;
            }
            if(!(this.getIs_custom()!=null?this.getIs_custom().equals(other.getIs_custom()):other.getIs_custom()==null)){
                return false;
            }
            if(!(this.getHide_apps()!=null?this.getHide_apps().equals(other.getHide_apps()):other.getHide_apps()==null)){
                return false;
            }
            if(!(this.getOther_attrs()!=null?this.getOther_attrs().equals(other.getOther_attrs()):other.getOther_attrs()==null)){
                return false;
            }
            if(!(this.getRetailshop_types()!=null?this.getRetailshop_types().equals(other.getRetailshop_types()):other.getRetailshop_types()==null)){
                return false;
            }
            if(!(this.getSpecial_logo_url()!=null?this.getSpecial_logo_url().equals(other.getSpecial_logo_url()):other.getSpecial_logo_url()==null)){
                return false;
            }
            // Delegates to List.equals, so each SpecialService element's own equals decides this
            // check.
            if(!(this.getSpecialService()!=null?this.getSpecialService().equals(other.getSpecialService()):other.getSpecialService()==null)){
                return false;
            }
            if(!(this.getPagtName()!=null?this.getPagtName().equals(other.getPagtName()):other.getPagtName()==null)){
                return false;
            }
            if(!(this.getSpare_card_allow()!=null?this.getSpare_card_allow().equals(other.getSpare_card_allow()):other.getSpare_card_allow()==null)){
                return false;
            }
            if(!(this.getSpare_card_num()!=null?this.getSpare_card_num().equals(other.getSpare_card_num()):other.getSpare_card_num()==null)){
                return false;
            }
            // Element-wise like the other list fields; Customer's equals decides each pair.
            if(!(this.getCustomer_list()!=null?this.getCustomer_list().equals(other.getCustomer_list()):other.getCustomer_list()==null)){
                return false;
            }
            if(!(this.getTotleAmount()!=null?this.getTotleAmount().equals(other.getTotleAmount()):other.getTotleAmount()==null)){
                return false;
            }
            if(!(this.getUsbAmount()!=null?this.getUsbAmount().equals(other.getUsbAmount()):other.getUsbAmount()==null)){
                return false;
            }
            if(!(this.getMedicineUsbAmount()!=null?this.getMedicineUsbAmount().equals(other.getMedicineUsbAmount()):other.getMedicineUsbAmount()==null)){
                return false;
            }
            if(!(this.getUsedAmount()!=null?this.getUsedAmount().equals(other.getUsedAmount()):other.getUsedAmount()==null)){
                return false;
            }
            if(!(this.getJbu_user_id()!=null?this.getJbu_user_id().equals(other.getJbu_user_id()):other.getJbu_user_id()==null)){
                return false;
            }
            if(!(this.getCan_push_msg()!=null?this.getCan_push_msg().equals(other.getCan_push_msg()):other.getCan_push_msg()==null)){
                return false;
            }
            if(!(this.getIs_default()!=null?this.getIs_default().equals(other.getIs_default()):other.getIs_default()==null)){
                return false;
            }
            if(!(this.getShortName()!=null?this.getShortName().equals(other.getShortName()):other.getShortName()==null)){
                return false;
            }
            if(!(this.getPhoto_claim_type()!=null?this.getPhoto_claim_type().equals(other.getPhoto_claim_type()):other.getPhoto_claim_type()==null)){
                return false;
            }
            if(!(this.getCategoryBalance()!=null?this.getCategoryBalance().equals(other.getCategoryBalance()):other.getCategoryBalance()==null)){
                return false;
            }
            if(!(this.getPolicies()!=null?this.getPolicies().equals(other.getPolicies()):other.getPolicies()==null)){
                return false;
            }
            // Relies on FindMainCardResponse.equals; with that class's default identity equality,
            // only the same instance would match.
            if(!(this.getFindMainCardResponse()!=null?this.getFindMainCardResponse().equals(other.getFindMainCardResponse()):other.getFindMainCardResponse()==null)){
                return false;
            }
            if(!(this.getMainMcId()!=null?this.getMainMcId().equals(other.getMainMcId()):other.getMainMcId()==null)){
                return false;
            }
            if(!(this.getAgentOrganizationId()!=null?this.getAgentOrganizationId().equals(other.getAgentOrganizationId()):other.getAgentOrganizationId()==null)){
                return false;
            }
            if(!(this.getAgentOrganizationName()!=null?this.getAgentOrganizationName().equals(other.getAgentOrganizationName()):other.getAgentOrganizationName()==null)){
                return false;
            }
            if(!(this.getMedicineAmount()!=null?this.getMedicineAmount().equals(other.getMedicineAmount()):other.getMedicineAmount()==null)){
                return false;
            }
            if(!(this.getMedicineUsedAmount()!=null?this.getMedicineUsedAmount().equals(other.getMedicineUsedAmount()):other.getMedicineUsedAmount()==null)){
                return false;
            }
            if(!(this.getHospitalUsedAmount()!=null?this.getHospitalUsedAmount().equals(other.getHospitalUsedAmount()):other.getHospitalUsedAmount()==null)){
                return false;
            }
            if(!(this.getOutpatientUsedAmount()!=null?this.getOutpatientUsedAmount().equals(other.getOutpatientUsedAmount()):other.getOutpatientUsedAmount()==null)){
                return false;
            }
            if(!(this.getMedicalTotalLimit()!=null?this.getMedicalTotalLimit().equals(other.getMedicalTotalLimit()):other.getMedicalTotalLimit()==null)){
                return false;
            }

            if(!(this.getAccInsuredAmount()!=null?this.getAccInsuredAmount().equals(other.getAccInsuredAmount()):other.getAccInsuredAmount()==null)){
                return false;
            }

            // HashMap.equals matches on entries regardless of insertion order, and each value's
            // own equals decides, so an Integer 5 and a Long 5 under the same key count as
            // different.
            if(!(this.getFieldMap()!=null?this.getFieldMap().equals(other.getFieldMap()):other.getFieldMap()==null)){
                return false;
            }
            // Reached only after every field check above has passed.
            return true;
        }
        // Anything that is not an MCard, null included, is unequal.
        return false;
    }

    /**
     * Builds the hash by starting from mcId's hash and, for each further field, multiplying the
     * running result by 31 and adding that field's hash, with 0 for null. int arithmetic wraps on
     * overflow.
     */
    @Override
    public int hashCode() {
        // Seeds the accumulator with mcId's hash, or 0 when mcId is null.
        int result= this.getMcId()!=null?this.getMcId().hashCode():0;
        // Each step is result*31 plus the next field's hash; with mcId and orgId both null the
        // result after this line is 0*31+0 = 0.
        result=result*31+(this.getOrgId()!=null?this.getOrgId().hashCode():0);
        result=result*31+(this.getAgtId()!=null?this.getAgtId().hashCode():0);
        result=result*31+(this.getParent_agtid()!=null?this.getParent_agtid().hashCode():0);
        result=result*31+(this.getMcNO()!=null?this.getMcNO().hashCode():0);
        result=result*31+(this.getMcBalance()!=null?this.getMcBalance().hashCode():0);
        result=result*31+(this.getMcState()!=null?this.getMcState().hashCode():0);
        result=result*31+(this.getPreState()!=null?this.getPreState().hashCode():0);
        result=result*31+(this.getMcRemark()!=null?this.getMcRemark().hashCode():0);
        result=result*31+(this.getName()!=null?this.getName().hashCode():0);
        result=result*31+(this.getMainInsurerName()!=null?this.getMainInsurerName().hashCode():0);
        result=result*31+(this.getPIN()!=null?this.getPIN().hashCode():0);
        result=result*31+(this.getFreezTime()!=null?this.getFreezTime().hashCode():0);
        result=result*31+(this.getMcPwd()!=null?this.getMcPwd().hashCode():0);
        result=result*31+(this.getAgreement()!=null?this.getAgreement().hashCode():0);
        result=result*31+(this.getRegTime()!=null?this.getRegTime().hashCode():0);
        result=result*31+(this.getMcMobile()!=null?this.getMcMobile().hashCode():0);
        result=result*31+(this.getActivateDate()!=null?this.getActivateDate().hashCode():0);
        result=result*31+(this.getCoCount()!=null?this.getCoCount().hashCode():0);
        result=result*31+(this.getFirstCoDate()!=null?this.getFirstCoDate().hashCode():0);
        result=result*31+(this.getLastCoDate()!=null?this.getLastCoDate().hashCode():0);
        result=result*31+(this.getSex()!=null?this.getSex().hashCode():0);
        result=result*31+(this.getBirthday()!=null?this.getBirthday().hashCode():0);
        result=result*31+(this.getMcEmail()!=null?this.getMcEmail().hashCode():0);
        result=result*31+(this.getSendEmail()!=null?this.getSendEmail().hashCode():0);
        result=result*31+(this.getFrozenFund()!=null?this.getFrozenFund().hashCode():0);
        result=result*31+(this.getBirthdayWishes()!=null?this.getBirthdayWishes().hashCode():0);
        result=result*31+(this.getOpeAmount()!=null?this.getOpeAmount().hashCode():0);
        result=result*31+(this.getPeAmount()!=null?this.getPeAmount().hashCode():0);
        result=result*31+(this.getHospitalAmount()!=null?this.getHospitalAmount().hashCode():0);
        result=result*31+(this.getIDNum()!=null?this.getIDNum().hashCode():0);
        result=result*31+(this.getIssueDate()!=null?this.getIssueDate().hashCode():0);
        result=result*31+(this.getScore()!=null?this.getScore().hashCode():0);
        result=result*31+(this.getNickName()!=null?this.getNickName().hashCode():0);
        result=result*31+(this.getMcWechatId()!=null?this.getMcWechatId().hashCode():0);
        result=result*31+(this.getMcCity()!=null?this.getMcCity().hashCode():0);
        result=result*31+(this.getIssuer()!=null?this.getIssuer().hashCode():0);
        result=result*31+(this.getActivateTime()!=null?this.getActivateTime().hashCode():0);
        result=result*31+(this.getUnitId()!=null?this.getUnitId().hashCode():0);
        result=result*31+(this.getUnitName()!=null?this.getUnitName().hashCode():0);
        result=result*31+(this.getIdType()!=null?this.getIdType().hashCode():0);
        result=result*31+(this.getMcNote()!=null?this.getMcNote().hashCode():0);
        result=result*31+(this.getLastUpdateTime()!=null?this.getLastUpdateTime().hashCode():0);
        result=result*31+(this.getStaffNo()!=null?this.getStaffNo().hashCode():0);
        result=result*31+(this.getSmsVerifyCode()!=null?this.getSmsVerifyCode().hashCode():0);
        result=result*31+(this.getSmsIdentityCode()!=null?this.getSmsIdentityCode().hashCode():0);
        result=result*31+(this.getCodeSendTime()!=null?this.getCodeSendTime().hashCode():0);
        result=result*31+(this.getOrbmAuth()!=null?this.getOrbmAuth().hashCode():0);
        result=result*31+(this.getLastLoginTime()!=null?this.getLastLoginTime().hashCode():0);
        result=result*31+(this.getFrecTime()!=null?this.getFrecTime().hashCode():0);
        result=result*31+(this.getMinionAuth()!=null?this.getMinionAuth().hashCode():0);
        result=result*31+(this.getpMcId()!=null?this.getpMcId().hashCode():0);
        result=result*31+(this.getOpeningBank()!=null?this.getOpeningBank().hashCode():0);
        result=result*31+(this.getAccountName()!=null?this.getAccountName().hashCode():0);
        result=result*31+(this.getAccountNum()!=null?this.getAccountNum().hashCode():0);
        result=result*31+(this.getAddr()!=null?this.getAddr().hashCode():0);
        result=result*31+(this.getErrorNum()!=null?this.getErrorNum().hashCode():0);
        result=result*31+(this.getFrozenReason()!=null?this.getFrozenReason().hashCode():0);
        result=result*31+(this.getErrorPay()!=null?this.getErrorPay().hashCode():0);
        result=result*31+(this.getLastPayTime()!=null?this.getLastPayTime().hashCode():0);
        result=result*31+(this.getOnWatch()!=null?this.getOnWatch().hashCode():0);
        result=result*31+(this.getAccessCode()!=null?this.getAccessCode().hashCode():0);
        result=result*31+(this.getCardType()!=null?this.getCardType().hashCode():0);
        result=result*31+(this.getFirstLoginWeb()!=null?this.getFirstLoginWeb().hashCode():0);
        result=result*31+(this.getCvv2()!=null?this.getCvv2().hashCode():0);
        result=result*31+(this.getCvc()!=null?this.getCvc().hashCode():0);
        result=result*31+(this.getAdditionalAmout()!=null?this.getAdditionalAmout().hashCode():0);
        result=result*31+(this.getValidityDate()!=null?this.getValidityDate().hashCode():0);
        result=result*31+(this.getValidityDate_list()!=null?this.getValidityDate_list().hashCode():0);
        result=result*31+(this.getAgtName()!=null?this.getAgtName().hashCode():0);
        result=result*31+(this.getDefaultPwd()!=null?this.getDefaultPwd().hashCode():0);
        result=result*31+(this.getShowValidate()!=null?this.getShowValidate().hashCode():0);
        result=result*31+(this.getHave_cvv2()!=null?this.getHave_cvv2().hashCode():0);
        result=result*31+(this.getPolicyNo()!=null?this.getPolicyNo().hashCode():0);
        result=result*31+(this.getOnlineClaimEnable()!=null?this.getOnlineClaimEnable().hashCode():0);
        result=result*31+(this.getAdditionalCardAllow()!=null?this.getAdditionalCardAllow().hashCode():0);
        result=result*31+(this.getPswd_flag()!=null?this.getPswd_flag().hashCode():0);
        result=result*31+(this.getInsuranceCompany()!=null?this.getInsuranceCompany().hashCode():0);
        result=result*31+(this.getClaimModel()!=null?this.getClaimModel().hashCode():0);
        result=result*31+(this.getIc_logo_url()!=null?this.getIc_logo_url().hashCode():0);
        result=result*31+(this.getMic_logo_url()!=null?this.getMic_logo_url().hashCode():0);
        result=result*31+(this.getBackground_color()!=null?this.getBackground_color().hashCode():0);
        result=result*31+(this.getWic_logo_url()!=null?this.getWic_logo_url().hashCode():0);
        result=result*31+(this.getIs_custom()!=null?this.getIs_custom().hashCode():0);
        result=result*31+(this.getHide_apps()!=null?this.getHide_apps().hashCode():0);
        result=result*31+(this.getOther_attrs()!=null?this.getOther_attrs().hashCode():0);
        result=result*31+(this.getRetailshop_types()!=null?this.getRetailshop_types().hashCode():0);
        result=result*31+(this.getSpecial_logo_url()!=null?this.getSpecial_logo_url().hashCode():0);
        result=result*31+(this.getSpecialService()!=null?this.getSpecialService().hashCode():0);
        result=result*31+(this.getPagtName()!=null?this.getPagtName().hashCode():0);
        // A primitive int is added directly; customer_type 3 adds 3 after the multiply.
        result=result*31+this.getCustomer_type();
        result=result*31+(this.getSpare_card_allow()!=null?this.getSpare_card_allow().hashCode():0);
        result=result*31+(this.getSpare_card_num()!=null?this.getSpare_card_num().hashCode():0);
        result=result*31+(this.getCustomer_list()!=null?this.getCustomer_list().hashCode():0);
        result=result*31+(this.getTotleAmount()!=null?this.getTotleAmount().hashCode():0);
        result=result*31+(this.getUsbAmount()!=null?this.getUsbAmount().hashCode():0);
        result=result*31+(this.getMedicineUsbAmount()!=null?this.getMedicineUsbAmount().hashCode():0);
        result=result*31+(this.getUsedAmount()!=null?this.getUsedAmount().hashCode():0);
        result=result*31+(this.getJbu_user_id()!=null?this.getJbu_user_id().hashCode():0);
        result=result*31+(this.getCan_push_msg()!=null?this.getCan_push_msg().hashCode():0);
        result=result*31+(this.getIs_default()!=null?this.getIs_default().hashCode():0);
        result=result*31+(this.getShortName()!=null?this.getShortName().hashCode():0);
        result=result*31+(this.getPhoto_claim_type()!=null?this.getPhoto_claim_type().hashCode():0);
        result=result*31+(this.getCategoryBalance()!=null?this.getCategoryBalance().hashCode():0);


        // The need* flags are primitive ints added as they are, matching the != checks in equals.
        result=result*31+(this.getNeedUserImages());
        result=result*31+(this.getNeedSignature());
        result=result*31+(this.getNeedRegForm());
        result=result*31+(this.getNeedRelationshipImg());
        result=result*31+(this.getBankCheckState());
        result=result*31+(this.getPolicies()!=null?this.getPolicies().hashCode():0);
        // The boolean counts as 1 for true and 0 for false.
        result=result*31+(isHasCardImage()?1:0);
        // Folds the 64-bit pattern into 32 bits by XOR-ing the high half onto the low half, the
        // same fold Double.hashCode uses. For 1.0 the bits are 0x3FF0000000000000, so the folded
        // value is 0x3FF00000, which is 1072693248.
        long rcpa=Double.doubleToLongBits(this.getPhoto_claim_amount());
        long riva=Double.doubleToLongBits(this.getRecentInvalidAmount());
        // The cast to int keeps only the low 32 bits of the XOR, which now hold both halves of the
        // double's bit pattern.
        result=result*31+((int)(rcpa^(rcpa>>>32)));
        result=result*31+((int)(riva^(riva>>>32)));
        result=result*31+this.getPaymentPriority();
        result=result*31+(this.getRelationship());


        // Uses FindMainCardResponse.hashCode, matching the equals delegation above.
        result=result*31+(this.getFindMainCardResponse()!=null?this.getFindMainCardResponse().hashCode():0);
        result=result*31+(this.getMainMcId()!=null?this.getMainMcId().hashCode():0);
        result=result*31+(this.getAgentOrganizationId()!=null?this.getAgentOrganizationId().hashCode():0);
        result=result*31+(this.getAgentOrganizationName()!=null?this.getAgentOrganizationName().hashCode():0);


        // The three account doubles are folded the same way as the claim amounts; a value of 0.0
        // has all-zero bits and adds 0.
        long accI=Double.doubleToLongBits(this.getAccInterest());
        long accA=Double.doubleToLongBits(this.getAccAmount());
        long pubA=Double.doubleToLongBits(this.getPublicAmount());
        result=result*31+((int)(accI^(accI>>>32)));
        result=result*31+((int)(accA^(accA>>>32)));
        result=result*31+((int)(pubA^(pubA>>>32)));
        // Primitive int defaults of 1, as for needIdentityNo and canModifyMobile, still add their
        // value here, so two fresh cards hash alike.
        result=result*31+this.getNeedIdentityNo();
        result=result*31+this.getCanModifyMobile();
        result=result*31+this.getNeedFaceCheck();
        result=result*31+this.getIsNormal();
        // BigDecimal.hashCode depends on scale as well as value, matching BigDecimal.equals.
        result=result*31+(this.getMedicineAmount()!=null?this.getMedicineAmount().hashCode():0);
        result=result*31+(this.getMedicineUsedAmount()!=null?this.getMedicineUsedAmount().hashCode():0);
        result=result*31+(this.getHospitalUsedAmount()!=null?this.getHospitalUsedAmount().hashCode():0);
        result=result*31+(this.getOutpatientUsedAmount()!=null?this.getOutpatientUsedAmount().hashCode():0);
        result=result*31+(this.getMedicalTotalLimit()!=null?this.getMedicalTotalLimit().hashCode():0);
        result=result*31+(this.getAccInsuredAmount()!=null?this.getAccInsuredAmount().hashCode():0);
        // HashMap.hashCode is the sum of its entry hashes, so insertion order does not matter but
        // any put or remove on the live map changes this card's hash, including while the card
        // sits in a hash-based collection.
        result=result*31+(this.getFieldMap()!=null?this.getFieldMap().hashCode():0);
        // Equal cards give the same result as long as equals and hashCode keep covering matching
        // fields.
        return result;
    }

}
