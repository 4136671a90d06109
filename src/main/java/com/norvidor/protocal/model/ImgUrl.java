/*
 * Carries one image reference: its source string plus an optional type code and number. The
 * one-argument constructor sets only the source, while the no-argument one leaves every field null
 * for code that fills it afterwards.
 */
package com.norvidor.protocal.model;

import java.io.Serializable;

/**
 * 图片url
 * 
 */
public class ImgUrl implements Serializable{

	private String img_src;
	
	private Integer image_type;
	
	private String imgNo;

	public ImgUrl(String img_src) {
		this.img_src = img_src;
	}
	public ImgUrl() {
	}
	public Integer getImage_type() {
		return image_type;
	}

	public String getImgNo() {
		return imgNo;
	}

	public String getImg_src() {
		return img_src;
	}

	public void setImage_type(Integer image_type) {
		this.image_type = image_type;
	}

	public void setImgNo(String imgNo) {
		this.imgNo = imgNo;
	}

	public void setImg_src(String img_src) {
		this.img_src = img_src;
	}
	
}
