/*
 * Serializable holder for one health-info item: id, title, content text, image and a target URL.
 * The four-argument constructor chains to the five-argument one and fills the URL from
 * ActivityUtils.SHARE_URL, so either constructor leaves a URL value in place. Setters can later
 * replace any field, null included.
 */
package com.norvidor.zheb.data.entity;

import com.norvidor.zheb.utils.ActivityUtils;

import java.io.Serializable;

public class HealthInfoWrap implements Serializable {

	private String mHealthInfoId;
	private String mHealTitle;
	private String mHealthContext;
	private String mHealthImage;
	private String url; // 跳转html存放地址

	public HealthInfoWrap(String healthInfoId, String healTitle,
						  String healthContext, String healthImage) {
		// Chaining through this(...) keeps all field assignment in one constructor; SHARE_URL is
		// read at construction time, so later changes to it do not reach existing objects.
		this(healthInfoId, healTitle, healthContext, healthImage, ActivityUtils.SHARE_URL);
	}

	public HealthInfoWrap(String healthInfoId, String healTitle,
			String healthContext, String healthImage, String url) {
		// Only runs Object's constructor.
		super();
		mHealthInfoId = healthInfoId;
		mHealTitle = healTitle;
		mHealthContext = healthContext;
		mHealthImage = healthImage;
		this.url = url;
	}

	public String getHealthContext() {
		return mHealthContext;
	}

	public String getHealthImage() {
		return mHealthImage;
	}

	public String getHealthInfoId() {
		return mHealthInfoId;
	}

	/**
	 * The getter says HealthTitle while the field and setter say HealTitle; all refer to
	 * mHealTitle.
	 */
	public String getHealthTitle() {
		return mHealTitle;
	}

	public String getUrl() {
		return url;
	}

	public void setHealTitle(String healTitle) {
		mHealTitle = healTitle;
	}

	public void setHealthContext(String healthContext) {
		mHealthContext = healthContext;
	}

	public void setHealthImage(String healthImage) {
		mHealthImage = healthImage;
	}

	public void setHealthInfoId(String healthInfoId) {
		mHealthInfoId = healthInfoId;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
