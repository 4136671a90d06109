/*
 * Holds one card record as a flat bean. Every field is a wrapper type, String, Date or List with
 * no initializer, so each reads back as null until a setter or a Gson bind fills it. The getters
 * return fields as stored, and the setters are independent of one another, so no call order
 * matters and no field is derived from another. Fourteen String setters trim leading and trailing
 * whitespace and pass null through. The other nine String setters, and every non-String setter,
 * store the argument unchanged.
 */
package com.norvidor.protocal.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Implementing Serializable lets instances pass through Java object streams. The wrapper, String,
 * Date and BigDecimal field types are themselves serializable, while log_list depends on whichever
 * List implementation was handed in.
 */
public class AdditionalCard implements Serializable {
	/**
	 * Three distinct int codes, 0, 1 and 2; any code added beside them needs a value not already
	 * taken.
	 */
	public static final int TYPE_ADDITIONAL_CARD = 0;
	public static final int TYPE_SUPPLEMENT_CARD = 1;
	
	public static final int TYPE_NEW_ADDITIONAL_CARD = 2;

	private Integer cardId;

	private String mcId;

	private String cardNo;

	/**
	 * Balances here are Double, so amounts are binary floating point and a value such as 0.1 is
	 * held approximately; unboxing a null balance into a double throws NullPointerException.
	 */
	private Double cardBalance;

	private Integer cardStatus;

	private Double mcBalance;

	private Double additionalAmout;

	private String mcNO;

	private Integer preStatus;

	private Date cancleTime;

	private Date applytime;

	private String memberId;

	private String cardPw;

	private String memberName;

	/**
	 * frozenFund (Double) and frozen_fund (BigDecimal, further down) are separate fields with
	 * separate accessors; setting one leaves the other untouched.
	 */
	private Double frozenFund;

	private String idType;

	private String attachmentURLs;

	private String cvv2;

	private String applyLog;

	private Date activeTime;

	private String mcMobile;

	private Integer error_pay;

	private Date last_pay_time;

	private String mcPwd;

	private BigDecimal frozen_fund;

	private Date lastFreezeTime;

	private String frozen_reason;

	private Date lastUnfreezeTime;

	private String identityNo;

	private Integer card_type;

	private Integer have_cvv2;

	/**
	 * Starts as null rather than an empty list, so code that iterates getLog_list() must handle
	 * null until setLog_list is called.
	 */
	private List<String> log_list;

	private Integer limit_type;
	/**
	 * Gson reads and writes this field under the JSON key receiveAddrStrId rather than
	 * receive_addr_id; the Java accessors keep the field name.
	 */
	@SerializedName("receiveAddrStrId")
	private String receive_addr_id;

	private String addressee;

	private String addresseeContact;

	private String province;

	private String city;

	private String district;

	private String address;

	private String postcode;

	private String mobilePhone;

	public Date getActiveTime() {
		return activeTime;
	}

	public Double getAdditionalAmout() {
		return additionalAmout;
	}

	public String getAddress() {
		return address;
	}

	public String getAddressee() {
		return addressee;
	}

	public String getAddresseeContact() {
		return addresseeContact;
	}

	public String getApplyLog() {
		return applyLog;
	}

	public Date getApplytime() {
		return applytime;
	}

	public String getAttachmentURLs() {
		return attachmentURLs;
	}

	public Date getCancleTime() {
		return cancleTime;
	}

	public Double getCardBalance() {
		return cardBalance;
	}

	public Integer getCardId() {
		return cardId;
	}

	public String getCardNo() {
		return cardNo;
	}

	public String getCardPw() {
		return cardPw;
	}

	public Integer getCardStatus() {
		return cardStatus;
	}

	public Integer getCard_type() {
		return card_type;
	}

	public String getCity() {
		return city;
	}

	public String getCvv2() {
		return cvv2;
	}

	public String getDistrict() {
		return district;
	}

	public Integer getError_pay() {
		return error_pay;
	}

	public Double getFrozenFund() {
		return frozenFund;
	}

	public BigDecimal getFrozen_fund() {
		return frozen_fund;
	}

	public String getFrozen_reason() {
		return frozen_reason;
	}

	public Integer getHave_cvv2() {
		return have_cvv2;
	}

	public String getIdType() {
		return idType;
	}

	public String getIdentityNo() {
		return identityNo;
	}

	public Date getLastFreezeTime() {
		return lastFreezeTime;
	}

	public Date getLastUnfreezeTime() {
		return lastUnfreezeTime;
	}

	public Date getLast_pay_time() {
		return last_pay_time;
	}

	public Integer getLimit_type() {
		return limit_type;
	}

	/**
	 * Returns the stored list itself, so adding to or removing from the result changes this
	 * object's log_list.
	 */
	public List<String> getLog_list() {
		return log_list;
	}

	public Double getMcBalance() {
		return mcBalance;
	}

	public String getMcId() {
		return mcId;
	}

	public String getMcMobile() {
		return mcMobile;
	}

	public String getMcNO() {
		return mcNO;
	}

	public String getMcPwd() {
		return mcPwd;
	}

	public String getMemberId() {
		return memberId;
	}

	public String getMemberName() {
		return memberName;
	}

	public String getMobilePhone() {
		return mobilePhone;
	}

	public String getPostcode() {
		return postcode;
	}

	public Integer getPreStatus() {
		return preStatus;
	}

	public String getProvince() {
		return province;
	}

	public String getReceive_addr_id() {
		return receive_addr_id;
	}

	public void setActiveTime(Date activeTime) {
		this.activeTime = activeTime;
	}

	public void setAdditionalAmout(Double additionalAmout) {
		this.additionalAmout = additionalAmout;
	}

	public void setAddress(String address) {
		// Trims before storing, e.g. "  abc " becomes "abc", and null stays null. Gson fills
		// fields by reflection without calling setters, so values read from JSON keep their
		// whitespace.
		this.address = address == null ? null : address.trim();
	}

	public void setAddressee(String addressee) {
		this.addressee = addressee == null ? null : addressee.trim();
	}

	public void setAddresseeContact(String addresseeContact) {
		this.addresseeContact = addresseeContact == null ? null : addresseeContact.trim();
	}

	public void setApplyLog(String applyLog) {
		this.applyLog = applyLog == null ? null : applyLog.trim();
	}

	public void setApplytime(Date applytime) {
		this.applytime = applytime;
	}

	public void setAttachmentURLs(String attachmentURLs) {
		this.attachmentURLs = attachmentURLs == null ? null : attachmentURLs.trim();
	}

	public void setCancleTime(Date cancleTime) {
		this.cancleTime = cancleTime;
	}

	public void setCardBalance(Double cardBalance) {
		this.cardBalance = cardBalance;
	}

	public void setCardId(Integer cardId) {
		this.cardId = cardId;
	}

	/**
	 * Same null-safe trim: " 6222 " is stored as "6222", so comparisons against getCardNo() see no
	 * padding; an all-space input becomes the empty string, not null.
	 */
	public void setCardNo(String cardNo) {
		this.cardNo = cardNo == null ? null : cardNo.trim();
	}

	public void setCardPw(String cardPw) {
		this.cardPw = cardPw == null ? null : cardPw.trim();
	}

	public void setCardStatus(Integer cardStatus) {
		this.cardStatus = cardStatus;
	}

	public void setCard_type(Integer card_type) {
		this.card_type = card_type;
	}

	public void setCity(String city) {
		this.city = city == null ? null : city.trim();
	}

	public void setCvv2(String cvv2) {
		this.cvv2 = cvv2 == null ? null : cvv2.trim();
	}

	public void setDistrict(String district) {
		this.district = district == null ? null : district.trim();
	}

	public void setError_pay(Integer error_pay) {
		this.error_pay = error_pay;
	}

	public void setFrozenFund(Double frozenFund) {
		this.frozenFund = frozenFund;
	}

	/**
	 * BigDecimal keeps the exact decimal it is given, but equals also compares scale, so 1.0 and
	 * 1.00 are unequal there; use compareTo to compare amounts.
	 */
	public void setFrozen_fund(BigDecimal frozen_fund) {
		this.frozen_fund = frozen_fund;
	}

	public void setFrozen_reason(String frozen_reason) {
		this.frozen_reason = frozen_reason == null ? null : frozen_reason.trim();
	}

	public void setHave_cvv2(Integer have_cvv2) {
		this.have_cvv2 = have_cvv2;
	}

	/**
	 * Unlike the address and card setters, idType, identityNo and the mc and member setters store
	 * the string untrimmed.
	 */
	public void setIdType(String idType) {
		this.idType = idType;
	}

	public void setIdentityNo(String identityNo) {
		this.identityNo = identityNo;
	}

	public void setLastFreezeTime(Date lastFreezeTime) {
		this.lastFreezeTime = lastFreezeTime;
	}

	public void setLastUnfreezeTime(Date lastUnfreezeTime) {
		this.lastUnfreezeTime = lastUnfreezeTime;
	}

	public void setLast_pay_time(Date last_pay_time) {
		this.last_pay_time = last_pay_time;
	}

	public void setLimit_type(Integer limit_type) {
		this.limit_type = limit_type;
	}

	/**
	 * Stores the caller's list reference with no copy, so later changes the caller makes to that
	 * list show through getLog_list().
	 */
	public void setLog_list(List<String> log_list) {
		this.log_list = log_list;
	}

	public void setMcBalance(Double mcBalance) {
		this.mcBalance = mcBalance;
	}

	public void setMcId(String mcId) {
		this.mcId = mcId;
	}

	public void setMcMobile(String mcMobile) {
		this.mcMobile = mcMobile;
	}

	public void setMcNO(String mcNO) {
		this.mcNO = mcNO;
	}

	public void setMcPwd(String mcPwd) {
		this.mcPwd = mcPwd;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone == null ? null : mobilePhone.trim();
	}

	public void setPostcode(String postcode) {
		this.postcode = postcode == null ? null : postcode.trim();
	}

	public void setPreStatus(Integer preStatus) {
		this.preStatus = preStatus;
	}

	public void setProvince(String province) {
		this.province = province == null ? null : province.trim();
	}

	/**
	 * Stored untrimmed; under Gson this value travels as receiveAddrStrId.
	 */
	public void setReceive_addr_id(String receive_addr_id) {
		this.receive_addr_id = receive_addr_id;
	}

}
