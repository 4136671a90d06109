/*
 * Carries one record as a flat set of fields with getters and setters, plus four derived checks
 * that read those fields. addressIsUrl looks at rsAddress, isIntegralPay and isScanPay test two
 * Integer switches for exactly 1, and isSupportO2O tests one bit in service_type. The checks keep
 * no state of their own, so their answers change as soon as the matching setter is called. Most
 * String setters trim their input, but setRsCategoryName, setRsDiscount, setO2oUrl and
 * setTreatment_process store it as given.
 */
package com.norvidor.protocal.model;

import java.io.Serializable;
import java.util.Date;

/**
 * Implements Serializable; the primitive fields enable, score, star and service_type can never be
 * null and start at false or 0 when not set.
 */
public class Retailshop implements Serializable {

	/**
	 * 企业id
	 */
	private String rsId;

	/**
	 * 商家编号
	 */
	private String rsNo;

	/**
	 * 企业名称
	 */
	private String rsName;

	/**
	 * 品牌名称
	 */
	private String rsTitle;

	/**
	 * 品牌简介
	 */
	private String rsSummary;

	private String tcId;

	/**
	 * 品牌类别
	 */
	private String rsCategory;

	/**
	 * 品牌分类名称
	 */
	private String rsCategoryName;

	/**
	 * 联系人
	 */
	private String rsContact;

	/**
	 * 电话
	 */
	private String rsPhone;

	private String rsmobile;

	private String rsState;

	/**
	 * 省份
	 */
	private String province;

	/**
	 * 城市
	 */
	private String city;

	private String identifyCode;

	/**
	 * 地区
	 */
	private String district;

	/**
	 * 地址
	 */
	private String rsAddress;

	/**
	 * 描述
	 */
	private String rsDes;

	/**
	 * 备注
	 */
	private String rsRemark;

	/**
	 * 激活日期
	 */
	private Date activateDate;

	/**
	 * 排序
	 */
	private Integer sortOrder;

	/**
	 * 经度
	 */
	private Double longitude;

	/**
	 * 纬度
	 */
	private Double latitude;

	/**
	 * 专长
	 */
	private String rsSpecial;

	/**
	 * 是否开启积分抵现
	 */
	private Integer enable_integral_pay;

	/**
	 * 积分抵现所需积分
	 */
	private Integer pointValue;

	/**
	 * 经营商户数
	 */
	private Integer merchantCount;

	private Date importTime;

	private Double risklimit;

	private Integer hasCo;

	private Integer prtMcName;


	private String gpDistrict;
	//打印门店名称
	private String printName;

	/**
	 * Boxed Short that is null until set; unlike the switches behind isIntegralPay and isScanPay,
	 * nothing here interprets its value.
	 */
	private Short onLine;

	/**
	 * Primitive boolean read through isEnable rather than getEnable; it defaults to false and
	 * cannot represent an unknown state.
	 */
	private boolean enable;

	/**
	 * Read by isScanPay, which treats only the value 1 as on; null, 0 and any other number all
	 * count as off.
	 */
	private Integer enable_qrcode_pay;

	private Integer czNeedPwd;

	private Integer recommend;

	private String rsCoordinates;

	/**
	 * favorableRate and favorable_rate on the next line are two separate fields, each with its own
	 * getter and setter, so setting one leaves the other unchanged.
	 */
	private Double favorableRate;

	private Double favorable_rate;

	private Double distance;

	/**
	 * Explicitly set to 0, which is also a float field's default; star on the next line starts at
	 * the same 0.
	 */
	private float score = 0;
	
	private float star;

	private Double avgGoods;

	private Double avgServer;

	private Double avgPay;

	private Double avgEnvironment;

	private String rsDiscount;

	//诊疗过程
	private String treatment_process;

	private String o2oUrl;

	/**
	 * Bit flags: isSupportO2O reads the bit with value 4, and no other bit is examined in this
	 * class.
	 */
	private int service_type;

	/**
	 * 判断地址是否为网址
     */
	public boolean addressIsUrl(){
		if (getRsAddress() != null && (getRsAddress().startsWith("http://") || getRsAddress().startsWith("https://"))){
			return true;
		}
		return false;
	}

	public Date getActivateDate() {
		return activateDate;
	}

	public Double getAvgEnvironment() {
		return avgEnvironment;
	}

	public Double getAvgGoods() {
		return avgGoods;
	}

	public Double getAvgPay() {
		return avgPay;
	}

	public Double getAvgServer() {
		return avgServer;
	}

	public String getCity() {
		return city;
	}

	public Integer getCzNeedPwd() {
		return czNeedPwd;
	}

	public Double getDistance() {
		return distance;
	}

	public String getDistrict() {
		return district;
	}

	public Integer getEnable_integral_pay() {
		return enable_integral_pay;
	}

	public Integer getEnable_qrcode_pay() {
		return enable_qrcode_pay;
	}

	public Double getFavorableRate() {
		return favorableRate;
	}

	public Double getFavorable_rate() {
		return favorable_rate;
	}

	public String getGpDistrict() {
		return gpDistrict;
	}

	public Integer getHasCo() {
		return hasCo;
	}

	public String getIdentifyCode() {
		return identifyCode;
	}

	public Date getImportTime() {
		return importTime;
	}

	public Double getLatitude() {
		return latitude;
	}

	public Double getLongitude() {
		return longitude;
	}

	public Integer getMerchantCount() {
		return merchantCount;
	}

	public String getO2oUrl() {
		return o2oUrl;
	}

	public Short getOnLine() {
		return onLine;
	}

	public Integer getPointValue() {
		return pointValue;
	}

	public String getPrintName() {
		return printName;
	}

	public String getProvince() {
		return province;
	}

	public Integer getPrtMcName() {
		return prtMcName;
	}

	public Integer getRecommend() {
		return recommend;
	}

	public Double getRisklimit() {
		return risklimit;
	}

	public String getRsAddress() {
		return rsAddress;
	}

	public String getRsCategory() {
		return rsCategory;
	}

	public String getRsCategoryName() {
		return rsCategoryName;
	}

	public String getRsContact() {
		return rsContact;
	}

	public String getRsCoordinates() {
		return rsCoordinates;
	}

	public String getRsDes() {
		return rsDes;
	}

	public String getRsDiscount() {
		return rsDiscount;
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

	public String getRsPhone() {
		return rsPhone;
	}

	public String getRsRemark() {
		return rsRemark;
	}

	public String getRsSpecial() {
		return rsSpecial;
	}

	public String getRsState() {
		return rsState;
	}

	public String getRsSummary() {
		return rsSummary;
	}

	public String getRsTitle() {
		return rsTitle;
	}

	public String getRsmobile() {
		return rsmobile;
	}

	public float getScore() {
		return score;
	}

	public int getService_type() {
		return service_type;
	}

	public Integer getSortOrder() {
		return sortOrder;
	}

	public float getStar() {
		return star;
	}

	public String getTcId() {
		return tcId;
	}

	public String getTreatment_process() {
		return treatment_process;
	}

	public boolean isEnable() {
		return enable;
	}

	/**
	 * The null check must come first, because comparing the Integer with 1 unboxes it and would
	 * throw NullPointerException on null; a stored 2 or 0 both give false.
	 */
	public boolean isIntegralPay() {
		return getEnable_integral_pay() != null
				&& getEnable_integral_pay() == 1;
	}

	/**
	 * Applies the rule of isIntegralPay to enable_qrcode_pay: only exactly 1 returns true.
	 */
	public boolean isScanPay() {
		return getEnable_qrcode_pay() != null && getEnable_qrcode_pay() == 1;
	}

	/**
	 * Masks service_type with 4 and checks only that bit: 4 or 6 give true, 3 gives false, and the
	 * int default 0 gives false until a value is set.
	 */
	public boolean isSupportO2O() {
		return (service_type&4)==4;
	}

	public void setActivateDate(Date activateDate) {
		this.activateDate = activateDate;
	}

	public void setAvgEnvironment(Double avgEnvironment) {
		this.avgEnvironment = avgEnvironment;
	}

	public void setAvgGoods(Double avgGoods) {
		this.avgGoods = avgGoods;
	}

	public void setAvgPay(Double avgPay) {
		this.avgPay = avgPay;
	}

	public void setAvgServer(Double avgServer) {
		this.avgServer = avgServer;
	}

	/**
	 * Trims non-null input and keeps null; an all-space string is stored as an empty string, not
	 * null.
	 */
	public void setCity(String city) {
		this.city = city == null ? null : city.trim();
	}

	public void setCzNeedPwd(Integer czNeedPwd) {
		this.czNeedPwd = czNeedPwd;
	}

	/**
	 * Stored as given; nothing in this class computes it from latitude and longitude.
	 */
	public void setDistance(Double distance) {
		this.distance = distance;
	}

	public void setDistrict(String district) {
		this.district = district == null ? null : district.trim();
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}

	public void setEnable_integral_pay(Integer enable_integral_pay) {
		this.enable_integral_pay = enable_integral_pay;
	}

	public void setEnable_qrcode_pay(Integer enable_qrcode_pay) {
		this.enable_qrcode_pay = enable_qrcode_pay;
	}

	public void setFavorableRate(Double favorableRate) {
		this.favorableRate = favorableRate;
	}

	public void setFavorable_rate(Double favorable_rate) {
		this.favorable_rate = favorable_rate;
	}

	public void setGpDistrict(String gpDistrict) {
		this.gpDistrict = gpDistrict == null ? null : gpDistrict.trim();
	}

	public void setHasCo(Integer hasCo) {
		this.hasCo = hasCo;
	}

	public void setIdentifyCode(String identifyCode) {
		this.identifyCode = identifyCode == null ? null : identifyCode.trim();
	}

	public void setImportTime(Date importTime) {
		this.importTime = importTime;
	}

	public void setLatitude(Double latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(Double longitude) {
		this.longitude = longitude;
	}

	public void setMerchantCount(Integer merchantCount) {
		this.merchantCount = merchantCount;
	}

	/**
	 * Unlike most String setters here, this stores the value untrimmed, so surrounding spaces are
	 * kept; setRsCategoryName, setRsDiscount and setTreatment_process behave the same way.
	 */
	public void setO2oUrl(String o2oUrl) {
		this.o2oUrl = o2oUrl;
	}

	public void setOnLine(Short onLine) {
		this.onLine = onLine;
	}

	public void setPointValue(Integer pointValue) {
		this.pointValue = pointValue;
	}

	public void setPrintName(String printName) {
		this.printName = printName == null ? null : printName.trim();
	}

	public void setProvince(String province) {
		this.province = province == null ? null : province.trim();
	}

	public void setPrtMcName(Integer prtMcName) {
		this.prtMcName = prtMcName;
	}

	public void setRecommend(Integer recommend) {
		this.recommend = recommend;
	}

	public void setRisklimit(Double risklimit) {
		this.risklimit = risklimit;
	}

	public void setRsAddress(String rsAddress) {
		this.rsAddress = rsAddress == null ? null : rsAddress.trim();
	}

	public void setRsCategory(String rsCategory) {
		this.rsCategory = rsCategory == null ? null : rsCategory.trim();
	}

	public void setRsCategoryName(String rsCategoryName) {
		this.rsCategoryName = rsCategoryName;
	}

	public void setRsContact(String rsContact) {
		this.rsContact = rsContact == null ? null : rsContact.trim();
	}

	/**
	 * Trims the text but does not parse it, so it stays independent of the numeric longitude and
	 * latitude fields.
	 */
	public void setRsCoordinates(String rsCoordinates) {
		this.rsCoordinates = rsCoordinates == null ? null : rsCoordinates
				.trim();
	}

	public void setRsDes(String rsDes) {
		this.rsDes = rsDes == null ? null : rsDes.trim();
	}

	public void setRsDiscount(String rsDiscount) {
		this.rsDiscount = rsDiscount;
	}

	public void setRsId(String rsId) {
		this.rsId = rsId == null ? null : rsId.trim();
	}

	public void setRsName(String rsName) {
		this.rsName = rsName == null ? null : rsName.trim();
	}

	public void setRsNo(String rsNo) {
		this.rsNo = rsNo == null ? null : rsNo.trim();
	}

	public void setRsPhone(String rsPhone) {
		this.rsPhone = rsPhone == null ? null : rsPhone.trim();
	}

	public void setRsRemark(String rsRemark) {
		this.rsRemark = rsRemark == null ? null : rsRemark.trim();
	}

	public void setRsSpecial(String rsSpecial) {
		this.rsSpecial = rsSpecial == null ? null : rsSpecial.trim();
	}

	public void setRsState(String rsState) {
		this.rsState = rsState == null ? null : rsState.trim();
	}

	public void setRsSummary(String rsSummary) {
		this.rsSummary = rsSummary == null ? null : rsSummary.trim();
	}

	public void setRsTitle(String rsTitle) {
		this.rsTitle = rsTitle == null ? null : rsTitle.trim();
	}

	public void setRsmobile(String rsmobile) {
		this.rsmobile = rsmobile == null ? null : rsmobile.trim();
	}

	/**
	 * Stores the float unchanged; no range is enforced, so negative or very large scores are kept
	 * as given.
	 */
	public void setScore(float score) {
		this.score = score;
	}

	public void setService_type(int service_type) {
		this.service_type = service_type;
	}

	public void setSortOrder(Integer sortOrder) {
		this.sortOrder = sortOrder;
	}

	public void setStar(float star) {
		this.star = star;
	}

	public void setTcId(String tcId) {
		this.tcId = tcId == null ? null : tcId.trim();
	}

	public void setTreatment_process(String treatment_process) {
		this.treatment_process = treatment_process;
	}
}
