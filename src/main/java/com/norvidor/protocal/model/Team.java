/*
 * Serializable record describing a listing with text, image and link fields, ids, prices, a time
 * window, a state and counters. It only stores values: every String setter except setTcName trims
 * its input, while the Date, number and CharSequence setters store what they get. Only viewNumber
 * and price start with non-null defaults.
 */
package com.norvidor.protocal.model;

import java.io.Serializable;
import java.util.Date;

public class Team implements Serializable {
	private String adImg;
	private String adUrl;
	private String address;
	private Date beginTime;
	/**
	 * bookable and teamState are Short wrappers, so they are null until set, and unboxing them to
	 * short then throws NullPointerException.
	 */
	private Short bookable;
	private String cityIds;
	private String content;
	private Date endTime;
	private Integer examinationM;
	/**
	 * followCount and priceTxt are held as CharSequence references; if a StringBuilder is passed
	 * in and later changed, the value returned here changes with it.
	 */
	private CharSequence followCount;
	private String groupId;
	private Integer houseTypeM;
	private String imgUrl;
	private String jianjie;
	private String notice;
	private String opId;
	/**
	 * originalPriceD is an Integer while price is a Double; no code here converts between them or
	 * compares them.
	 */
	private Integer originalPriceD;
	private String partnerId;
	private Date postTime;
	private CharSequence priceTxt;
	private String product;
	private String rsIds;
	private Integer sortOrder;
	private String spRequirement;
	private String summary;
	private String systemreview;
	private String tcId;
	private String tcName;
	private Integer teamId;
	private Short teamState;
	private String title;
	/**
	 * viewNumber starts at 0 and price at 0.0, so a fresh object reports those rather than null;
	 * passing null to their setters removes these defaults.
	 */
	private Integer viewNumber = Integer.valueOf(0);
	private Double price = 0.0;

	public String getAdImg() {
		return this.adImg;
	}

	public String getAdUrl() {
		return this.adUrl;
	}

	public String getAddress() {
		return this.address;
	}

	public Date getBeginTime() {
		return this.beginTime;
	}

	public Short getBookable() {
		return this.bookable;
	}

	public String getCityIds() {
		return this.cityIds;
	}

	public String getContent() {
		return this.content;
	}

	public Date getEndTime() {
		return this.endTime;
	}

	public Integer getExaminationM() {
		return this.examinationM;
	}

	public CharSequence getFollowCount() {
		return this.followCount;
	}

	public String getGroupId() {
		return this.groupId;
	}

	public Integer getHouseTypeM() {
		return this.houseTypeM;
	}

	public String getImgUrl() {
		return this.imgUrl;
	}

	public String getJianjie() {
		return this.jianjie;
	}

	public String getNotice() {
		return this.notice;
	}

	public String getOpId() {
		return this.opId;
	}

	public Integer getOriginalPriceD() {
		return this.originalPriceD;
	}

	public String getPartnerId() {
		return this.partnerId;
	}

	public Date getPostTime() {
		return this.postTime;
	}

	/**
	 * Returns the Double wrapper; assigning it to a double fails with NullPointerException once
	 * setPrice(null) has been called.
	 */
	public Double getPrice() {
		return this.price;
	}

	public CharSequence getPriceTxt() {
		return this.priceTxt;
	}

	public String getProduct() {
		return this.product;
	}

	public String getRsIds() {
		return this.rsIds;
	}

	public Integer getSortOrder() {
		return this.sortOrder;
	}

	public String getSpRequirement() {
		return this.spRequirement;
	}

	public String getSummary() {
		return this.summary;
	}

	public String getSystemreview() {
		return this.systemreview;
	}

	public String getTcId() {
		return this.tcId;
	}

	public String getTcName() {
		return this.tcName;
	}

	public Integer getTeamId() {
		return this.teamId;
	}

	public Short getTeamState() {
		return this.teamState;
	}

	public String getTitle() {
		return this.title;
	}

	public Integer getViewNumber() {
		return this.viewNumber;
	}

	/**
	 * Trims whitespace at both ends, e.g. " a.png " becomes "a.png"; null stays null. The other
	 * trimming setters in this class repeat these steps.
	 */
	public void setAdImg(String adImg) {
		if (adImg == null) {
			adImg = null;
		} else {
			adImg = adImg.trim();
		}
		this.adImg = adImg;
	}

	public void setAdUrl(String adUrl) {
		if (adUrl == null) {
			adUrl = null;
		} else {
			adUrl = adUrl.trim();
		}
		this.adUrl = adUrl;
	}

	public void setAddress(String address) {
		if (address == null) {
			address = null;
		} else {
			address = address.trim();
		}
		this.address = address;
	}

	/**
	 * Stores the Date reference as passed; since Date is mutable, changing the caller's object
	 * later also changes beginTime. endTime and postTime are handled the same way.
	 */
	public void setBeginTime(Date beginTime) {
		this.beginTime = beginTime;
	}

	public void setBookable(Short bookable) {
		this.bookable = bookable;
	}

	public void setCityIds(String cityIds) {
		if (cityIds == null) {
			cityIds = null;
		} else {
			cityIds = cityIds.trim();
		}
		this.cityIds = cityIds;
	}

	public void setContent(String content) {
		if (content == null) {
			content = null;
		} else {
			content = content.trim();
		}
		this.content = content;
	}

	/**
	 * No check ties endTime to beginTime, so an end before the start is stored as given.
	 */
	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}

	public void setExaminationM(Integer examinationM) {
		this.examinationM = examinationM;
	}

	/**
	 * Stores the caller's sequence as is, without trimming or copying.
	 */
	public void setFollowCount(CharSequence followCount) {
		this.followCount = followCount;
	}

	public void setGroupId(String groupId) {
		if (groupId == null) {
			groupId = null;
		} else {
			groupId = groupId.trim();
		}
		this.groupId = groupId;
	}

	public void setHouseTypeM(Integer houseTypeM) {
		this.houseTypeM = houseTypeM;
	}

	public void setImgUrl(String imgUrl) {
		if (imgUrl == null) {
			imgUrl = null;
		} else {
			imgUrl = imgUrl.trim();
		}
		this.imgUrl = imgUrl;
	}

	public void setJianjie(String jianjie) {
		if (jianjie == null) {
			jianjie = null;
		} else {
			jianjie = jianjie.trim();
		}
		this.jianjie = jianjie;
	}

	public void setNotice(String notice) {
		if (notice == null) {
			notice = null;
		} else {
			notice = notice.trim();
		}
		this.notice = notice;
	}

	public void setOpId(String opId) {
		if (opId == null) {
			opId = null;
		} else {
			opId = opId.trim();
		}
		this.opId = opId;
	}

	public void setOriginalPriceD(Integer originalPriceD) {
		this.originalPriceD = originalPriceD;
	}

	public void setPartnerId(String partnerId) {
		if (partnerId == null) {
			partnerId = null;
		} else {
			partnerId = partnerId.trim();
		}
		this.partnerId = partnerId;
	}

	public void setPostTime(Date postTime) {
		this.postTime = postTime;
	}

	/**
	 * Takes any Double, including null or a negative value, with no rounding.
	 */
	public void setPrice(Double price) {
		this.price = price;
	}

	public void setPriceTxt(CharSequence priceTxt) {
		this.priceTxt = priceTxt;
	}

	public void setProduct(String product) {
		if (product == null) {
			product = null;
		} else {
			product = product.trim();
		}
		this.product = product;
	}

	public void setRsIds(String rsIds) {
		if (rsIds == null) {
			rsIds = null;
		} else {
			rsIds = rsIds.trim();
		}
		this.rsIds = rsIds;
	}

	public void setSortOrder(Integer sortOrder) {
		this.sortOrder = sortOrder;
	}

	public void setSpRequirement(String spRequirement) {
		if (spRequirement == null) {
			spRequirement = null;
		} else {
			spRequirement = spRequirement.trim();
		}
		this.spRequirement = spRequirement;
	}

	public void setSummary(String summary) {
		if (summary == null) {
			summary = null;
		} else {
			summary = summary.trim();
		}
		this.summary = summary;
	}

	public void setSystemreview(String systemreview) {
		if (systemreview == null) {
			systemreview = null;
		} else {
			systemreview = systemreview.trim();
		}
		this.systemreview = systemreview;
	}

	public void setTcId(String tcId) {
		if (tcId == null) {
			tcId = null;
		} else {
			tcId = tcId.trim();
		}
		this.tcId = tcId;
	}

	/**
	 * Unlike setTcId and the other String setters here, this one stores the value untrimmed, so "
	 * x " keeps its spaces.
	 */
	public void setTcName(String tcName) {
		this.tcName = tcName;
	}

	/**
	 * teamId is an Integer and may be set to null; nothing here checks that it is unique or
	 * positive.
	 */
	public void setTeamId(Integer teamId) {
		this.teamId = teamId;
	}

	public void setTeamState(Short teamState) {
		this.teamState = teamState;
	}

	public void setTitle(String title) {
		if (title == null) {
			title = null;
		} else {
			title = title.trim();
		}
		this.title = title;
	}

	public void setViewNumber(Integer viewNumber) {
		this.viewNumber = viewNumber;
	}
}
