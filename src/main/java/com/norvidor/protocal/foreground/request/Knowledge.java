/*
 * Holds one display record (name, intro, image, prices, sales count, type, favorite flag, post
 * time and the store it links to) as a serializable bean with a getter and setter for each field.
 * Nothing is validated, so any value passes straight through the accessors, including null for the
 * reference and Integer fields.
 */
package com.norvidor.protocal.foreground.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

/**
 * Implements Serializable without declaring a serialVersionUID, so the JVM computes one from the
 * class shape, and adding or removing fields changes it.
 */
public class Knowledge implements Serializable {

	public String	img_src;
	public String	intro;
	/**
	 * This is a primitive int, so it reads 0 when never set, while the Integer fields below stay
	 * null.
	 */
	public int		isFavorite;
	/**
	 * Prices are kept as strings exactly as supplied; nothing here parses or formats them.
	 */
	public String	mobile_price;
	public String	name;			// 百科名
	public Date posttime;		// 推荐时间
	public Integer	product_id;
	public String	promotion_price;
	/**
	 * The store fields are private and reachable only through their accessors, while the other
	 * fields are public and can also be written directly.
	 */
	private String	store_cover;	// 药房图片
	private String	store_icon;
	private String	store_id;		// 药房id
	private String	store_name;		// 药房名称
	private String	store_url;		// 药房链接
	/**
	 * Gson reads and writes this field under the JSON key strId rather than sub_id. Renaming the
	 * Java field leaves the wire name unchanged, but editing the annotation changes it.
	 */
	@SerializedName("strId")
	public String	sub_id;			// 百科id
	public Integer	totalSaleCount;
	public Integer	type;

	
	
	public String getImg_src() {
		return img_src;
	}

	public String getIntro() {
		return intro;
	}

	public int getIsFavorite() {
		return isFavorite;
	}

	public String getMobile_price() {
		return mobile_price;
	}

	public String getName() {
		return name;
	}

	public Date getPosttime() {
		return posttime;
	}

	public Integer getProduct_id() {
		return product_id;
	}

	public String getPromotion_price() {
		return promotion_price;
	}

	public String getStore_cover() {
		return store_cover;
	}

	public String getStore_icon() {
		return store_icon;
	}

	public String getStore_id() {
		return store_id;
	}

	public String getStore_name() {
		return store_name;
	}

	public String getStore_url() {
		return store_url;
	}

	public String getSub_id() {
		return sub_id;
	}

	public Integer getTotalSaleCount() {
		return totalSaleCount;
	}

	public Integer getType() {
		return type;
	}

	public void setImg_src(String img_src) {
		this.img_src = img_src;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public void setIsFavorite(int isFavorite) {
		this.isFavorite = isFavorite;
	}

	public void setMobile_price(String mobile_price) {
		this.mobile_price = mobile_price;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPosttime(Date posttime) {
		this.posttime = posttime;
	}

	public void setProduct_id(Integer product_id) {
		this.product_id = product_id;
	}

	public void setPromotion_price(String promotion_price) {
		this.promotion_price = promotion_price;
	}

	public void setStore_cover(String store_cover) {
		this.store_cover = store_cover;
	}

	public void setStore_icon(String store_icon) {
		this.store_icon = store_icon;
	}

	public void setStore_id(String store_id) {
		this.store_id = store_id;
	}

	public void setStore_name(String store_name) {
		this.store_name = store_name;
	}

	public void setStore_url(String store_url) {
		this.store_url = store_url;
	}

	public void setSub_id(String sub_id) {
		this.sub_id = sub_id;
	}

	public void setTotalSaleCount(Integer totalSaleCount) {
		this.totalSaleCount = totalSaleCount;
	}

	public void setType(Integer type) {
		this.type = type;
	}

}
