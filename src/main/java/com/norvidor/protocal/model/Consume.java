/*
 * Holds one consumption record against a card: ids, type and date, balance and amounts, state
 * codes, related service and operator names, serial numbers, recipient details and several URLs.
 * It is a mutable bean with no logic beyond its accessors. The only shared state is param, which
 * getParam/setParam and getUrl/setUrl both read and write. Some String setters trim their input
 * and others store it as given, which matters when comparing stored text.
 */
package com.norvidor.protocal.model;

import java.math.BigDecimal;
import java.util.Date;

public class Consume {
    /**
     * setCoId trims, so " A1 " is stored as "A1", while null stays null.
     */
    private String coId;

    private Integer uetId;

    private String mcId;

    private String coType;

    private Date coDate;

    /** 该消费时,余额 */
    private BigDecimal coCash;

    /**
     * The state fields are boxed Short, so a call such as setCoState(1) does not compile. The
     * argument needs a cast, as in setCoState((short) 1).
     */
    private Short icState;

    private Short coState;

    private String IP;

    private String mcPwd;

    /**
     * coSwipe, discount and coupons are stored independently of coCash, and no accessor computes
     * one from the others.
     */
    private BigDecimal coSwipe;
    /** 折扣 */
    private BigDecimal discount;
    /** 优惠额 */
    private BigDecimal coupons;

    private String batchNo;

    private Integer coCount;

    private String rsId;

    /**
     * Backing field for both getParam/setParam and getUrl/setUrl, and neither setter trims it.
     */
    private String param;

    private Integer iscorrect;

    private String verifyCode;

    private Integer ismanual;

    private String rsTitle;

    private String rsNo;

    private String rsName;

    private String opName;

    private Short ueStatus;

    private String sserialNo;

    private String piccSerialNo;

    private Integer swipingCardId;

    /**
     * The capitalized fields NUM and IP have the accessors getNUM/setNUM and getIP/setIP, and both
     * setters trim.
     */
    private String NUM;

    private String cardNo;

    /**
     * The three recipient fields are stored untrimmed, unlike most identifier fields in this
     * class.
     */
    private String recipient_name;

    private String recipient_phone;

    private String recipient_addr;


    /**
     * setRemoteUrl trims its argument, whereas setWayUrl stores wayUrl as given.
     */
    private String remoteUrl;

    private String mcNO;

    private String wayUrl;

    public String getBatchNo() {
        return batchNo;
    }

    public String getCardNo() {
        return cardNo;
    }

    public BigDecimal getCoCash() {
        return coCash;
    }

    public Integer getCoCount() {
        return coCount;
    }

    public Date getCoDate() {
        return coDate;
    }

    public String getCoId() {
        return coId;
    }

    public Short getCoState() {
        return coState;
    }

    public BigDecimal getCoSwipe() {
        return coSwipe;
    }

    public String getCoType() {
        return coType;
    }

    public BigDecimal getCoupons() {
        return coupons;
    }

    public BigDecimal getDiscount() {
        return discount;
    }

    public String getIP() {
        return IP;
    }

    public Short getIcState() {
        return icState;
    }

    public Integer getIscorrect() {
        return iscorrect;
    }

    public Integer getIsmanual() {
        return ismanual;
    }

    public String getMcId() {
        return mcId;
    }

    public String getMcNO() {
        return mcNO;
    }

    public String getMcPwd() {
        return mcPwd;
    }

    public String getNUM() {
        return NUM;
    }

    public String getOpName() {
        return opName;
    }

    public String getParam() {
        return param;
    }

    public String getPiccSerialNo() {
        return piccSerialNo;
    }

    public String getRecipient_addr() {
        return recipient_addr;
    }

    public String getRecipient_name() {
        return recipient_name;
    }

    public String getRecipient_phone() {
        return recipient_phone;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public String getRsId() {
        return rsId;
    }

    public String getRsName() {
        return rsName;
    }

    public String getRsNo() {
        return rsNo;
    }

    public String getRsTitle() {
        return rsTitle;
    }

    public String getSserialNo() {
        return sserialNo;
    }

    public Integer getSwipingCardId() {
        return swipingCardId;
    }

    public Short getUeStatus() {
        return ueStatus;
    }

    public Integer getUetId() {
        return uetId;
    }

    /**
     * Returns param, so getUrl() and getParam() always give the same value.
     */
    public String getUrl() {
        return param;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public String getWayUrl() {
        return wayUrl;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo == null ? null : batchNo.trim();
    }

    /**
     * Unlike mcId, cardNo and mcNO are stored without trimming.
     */
    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    /**
     * The balance is stored as the given BigDecimal, with no rounding or scale change.
     */
    public void setCoCash(BigDecimal coCash) {
        this.coCash = coCash;
    }

    public void setCoCount(Integer coCount) {
        this.coCount = coCount;
    }

    /**
     * Keeps the caller's Date instance, so later changes to that Date show up in this record.
     */
    public void setCoDate(Date coDate) {
        this.coDate = coDate;
    }

    public void setCoId(String coId) {
        this.coId = coId == null ? null : coId.trim();
    }

    public void setCoState(Short coState) {
        this.coState = coState;
    }

    public void setCoSwipe(BigDecimal coSwipe) {
        this.coSwipe = coSwipe;
    }

    public void setCoType(String coType) {
        this.coType = coType == null ? null : coType.trim();
    }

    public void setCoupons(BigDecimal coupons) {
        this.coupons = coupons;
    }

    public void setDiscount(BigDecimal discount) {
        this.discount = discount;
    }

    public void setIP(String IP) {
        this.IP = IP == null ? null : IP.trim();
    }

    public void setIcState(Short icState) {
        this.icState = icState;
    }

    /**
     * iscorrect and ismanual are plain Integers, so any value, or null, is accepted.
     */
    public void setIscorrect(Integer iscorrect) {
        this.iscorrect = iscorrect;
    }

    public void setIsmanual(Integer ismanual) {
        this.ismanual = ismanual;
    }

    public void setMcId(String mcId) {
        this.mcId = mcId == null ? null : mcId.trim();
    }

    public void setMcNO(String mcNO) {
        this.mcNO = mcNO;
    }

    /**
     * Stored exactly as given, with no trimming.
     */
    public void setMcPwd(String mcPwd) {
        this.mcPwd = mcPwd;
    }

    public void setNUM(String NUM) {
        this.NUM = NUM == null ? null : NUM.trim();
    }

    public void setOpName(String opName) {
        this.opName = opName == null ? null : opName.trim();
    }

    public void setParam(String param) {
        this.param = param;
    }

    public void setPiccSerialNo(String piccSerialNo) {
        this.piccSerialNo = piccSerialNo == null ? null : piccSerialNo.trim();
    }

    public void setRecipient_addr(String recipient_addr) {
        this.recipient_addr = recipient_addr;
    }

    public void setRecipient_name(String recipient_name) {
        this.recipient_name = recipient_name;
    }

    public void setRecipient_phone(String recipient_phone) {
        this.recipient_phone = recipient_phone;
    }

    public void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl == null ? null : remoteUrl.trim();
    }

    public void setRsId(String rsId) {
        this.rsId = rsId == null ? null : rsId.trim();
    }

    public void setRsName(String rsName) {
        this.rsName = rsName;
    }

    public void setRsNo(String rsNo) {
        this.rsNo = rsNo;
    }

    public void setRsTitle(String rsTitle) {
        this.rsTitle = rsTitle;
    }

    public void setSserialNo(String sserialNo) {
        this.sserialNo = sserialNo == null ? null : sserialNo.trim();
    }

    public void setSwipingCardId(Integer swipingCardId) {
        this.swipingCardId = swipingCardId;
    }

    public void setUeStatus(Short ueStatus) {
        this.ueStatus = ueStatus;
    }

    public void setUetId(Integer uetId) {
        this.uetId = uetId;
    }

    /**
     * Writes param, replacing any value set through setParam, so the last of the two calls wins.
     * For example, setParam("a") followed by setUrl("b") leaves both getters returning "b".
     */
    public void setUrl(String param) {
        this.param = param;
    }

    /**
     * Trimmed, so a code entered with stray spaces around it is stored as the bare code.
     */
    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode == null ? null : verifyCode.trim();
    }

    public void setWayUrl(String wayUrl) {
        this.wayUrl = wayUrl;
    }
}
