/*
 * Mutable holder of the details the class comment ties to creating a new card: card number, agent
 * and agency ids and names, insurer name, issuer code and a hideapp string. Fields are private
 * with plain getter and setter pairs and no validation, so each String starts null and mcIssuer
 * starts 0.
 */
package com.norvidor.zheb.data.extra;

public class CardCookieInfo {
	//创建新公卡用的信息
	private String mcNO;//公卡号
	private String agtId;//用户代理id
	private String unitId;//用户代理机构ID
	private String insuranceCompany;//保险公司名字
	private String agtName;//用户代理姓名
	private String unitName;//用户代理机构名字
	/**
	 * A short, so a caller holding an int must cast it, and values above 32767 do not fit.
	 */
	private short mcIssuer;//渠道发行公司
	/**
	 * Kept as a String, not a boolean; how available or hidden is written is set by whoever fills
	 * it.
	 */
	private String hideapp;//应用是否可用

	public String getAgtId() {
		return agtId;
	}

	public String getAgtName() {
		return agtName;
	}

	public String getHideapp() {
		return hideapp;
	}

	public String getInsuranceCompany() {
		return insuranceCompany;
	}

	public short getMcIssuer() {
		return mcIssuer;
	}

	public String getMcNO() {
		return mcNO;
	}

	public String getUnitId() {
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

	public void setHideapp(String hideapp) {
		this.hideapp = hideapp;
	}

	public void setInsuranceCompany(String insuranceCompany) {
		this.insuranceCompany = insuranceCompany;
	}

	public void setMcIssuer(short mcIssuer) {
		this.mcIssuer = mcIssuer;
	}

	public void setMcNO(String mcNO) {
		this.mcNO = mcNO;
	}

	public void setUnitId(String unitId) {
		this.unitId = unitId;
	}

	public void setUnitName(String unitName) {
		this.unitName = unitName;
	}

}
