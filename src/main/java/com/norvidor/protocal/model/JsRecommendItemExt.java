/*
 * Adds a height and width, an area id, a bullet type and three rp strings to a recommended item.
 * It also defines a source-only annotation holding three int dialog kinds. The fields other than
 * bulletType have package-private access, so classes in this package can read or set them without
 * the accessors.
 */
package com.norvidor.protocal.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class JsRecommendItemExt extends JsRecommendItem {
	
	/**
	 * SOURCE retention means the annotation is dropped at compile time. Its constants 1, 2 and 3
	 * remain plain int values usable anywhere.
	 */
	@Retention(RetentionPolicy.SOURCE)
	public @interface DialogType {

		int ANNOUNCE = 3;
		int NORMAL = 2;
		int ALERT = 1;
	}
	
	Integer height;

	Integer width;

	Integer areaId;

	/**
	 * A primitive int, so it reads 0 until set, unlike the Integer fields here, which read null.
	 */
	private int bulletType;

	String rpType;

	String rpMode;

	String rpCode;
	
	public Integer getAreaId() {
		return areaId;
	}

	public int getBulletType(){
		return bulletType;
	}

	public Integer getHeight() {
		return height;
	}

	public String getRpCode() {
		return rpCode;
	}

	public String getRpMode() {
		return rpMode;
	}

	public String getRpType() {
		return rpType;
	}

	public Integer getWidth() {
		return width;
	}

	public void setAreaId(Integer areaId) {
		this.areaId = areaId;
	}

	public void setBulletType(int bulletType) {
		this.bulletType = bulletType;
	}

	public void setHeight(Integer height) {
		this.height = height;
	}

	public void setRpCode(String rpCode) {
		this.rpCode = rpCode;
	}

	public void setRpMode(String rpMode) {
		this.rpMode = rpMode;
	}

	public void setRpType(String rpType) {
		this.rpType = rpType;
	}

	public void setWidth(Integer width) {
		this.width = width;
	}
}
