/*
 * Holds one recommended content item: its text, image, page and city fields plus an id, sort
 * number, state and a start and end time. The setters for icon name, image source, page, subject,
 * summary and value trim their input and keep null as null; the rest store values unchanged.
 * imgIsGif reads the stored image source, so after setImgSrc it tests the trimmed value.
 */
package com.norvidor.protocal.model;

import android.text.TextUtils;

import java.util.Date;

/**
 * 栏目推荐内容
 * 
 */
public class JsRecommendItem {
	private String strId;

	private Integer riId;

	private String riValue;

	private String imgSrc;

	private String riSubject;

	private String riSummary;

	private Short riType;

	private Short usePlat;

	private String pageSrc;

	private String iconName;

	private String cityId;

	private String cityName;

	private Integer rpId;

	private Integer sortNo;

	private Integer state;

	private Integer modifyUserId;

	private Date addTime;

	private Date modifyTime;

	/**
	 * Defaults to the moment the object is constructed, so an item whose start time is never set
	 * reports its creation time rather than null.
	 */
	private Date startTime = new Date();

	private Date endTime;

	public Date getAddTime() {
		return addTime;
	}

	public String getCityId() {
		return cityId;
	}

	public String getCityName() {
		return cityName;
	}

	public Date getEndTime() {
		return endTime;
	}

	public String getIconName() {
		return iconName;
	}

	public String getImgSrc() {
		return imgSrc;
	}

	public Date getModifyTime() {
		return modifyTime;
	}

	public Integer getModifyUserId() {
		return modifyUserId;
	}

	public String getPageSrc() {
		return pageSrc;
	}

	public Integer getRiId() {
		return riId;
	}

	public String getRiSubject() {
		return riSubject;
	}

	public String getRiSummary() {
		return riSummary;
	}

	public Short getRiType() {
		return riType;
	}

	public String getRiValue() {
		return riValue;
	}

	public Integer getRpId() {
		return rpId;
	}

	public Integer getSortNo() {
		return sortNo;
	}

	public Date getStartTime() {
		return startTime;
	}

	public Integer getState() {
		return state;
	}

	public String getStrId() {
		return strId;
	}

	public Short getUsePlat() {
		return usePlat;
	}

	/**
	 * True only when imgSrc is neither null nor empty and ends with "gif". TextUtils.isEmpty
	 * returns true for null, so endsWith never runs on null. The match is case-sensitive and needs
	 * no dot: "a.gif" and "agif" give true, "a.GIF" gives false.
	 */
	public boolean imgIsGif() {
		return !TextUtils.isEmpty(imgSrc) && imgSrc.endsWith("gif");
	}

	public void setAddTime(Date addTime) {
		this.addTime = addTime;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}

	public void setIconName(String iconName) {
		this.iconName = iconName == null ? null : iconName.trim();
	}

	public void setImgSrc(String imgSrc) {
		// Because the value is trimmed here, a source set as "x.gif " still makes imgIsGif return
		// true.
		this.imgSrc = imgSrc == null ? null : imgSrc.trim();
	}

	public void setModifyTime(Date modifyTime) {
		this.modifyTime = modifyTime;
	}

	public void setModifyUserId(Integer modifyUserId) {
		this.modifyUserId = modifyUserId;
	}

	public void setPageSrc(String pageSrc) {
		this.pageSrc = pageSrc == null ? null : pageSrc.trim();
	}

	public void setRiId(Integer riId) {
		this.riId = riId;
	}

	public void setRiSubject(String riSubject) {
		this.riSubject = riSubject == null ? null : riSubject.trim();
	}

	public void setRiSummary(String riSummary) {
		this.riSummary = riSummary == null ? null : riSummary.trim();
	}

	public void setRiType(Short riType) {
		this.riType = riType;
	}

	public void setRiValue(String riValue) {
		this.riValue = riValue == null ? null : riValue.trim();
	}

	public void setRpId(Integer rpId) {
		this.rpId = rpId;
	}

	public void setSortNo(Integer sortNo) {
		this.sortNo = sortNo;
	}

	public void setStartTime(Date startTime) {
		// Passing null replaces the construction-time default, after which getStartTime returns
		// null.
		this.startTime = startTime;
	}

	public void setState(Integer state) {
		this.state = state;
	}

	public void setStrId(String strId) {
		// The id is stored untrimmed, unlike the text setters of this class.
		this.strId = strId;
	}

	public void setUsePlat(Short usePlat) {
		this.usePlat = usePlat;
	}
}
