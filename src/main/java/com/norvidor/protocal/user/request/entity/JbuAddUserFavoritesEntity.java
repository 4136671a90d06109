/*
 * Request entity for adding one favorite, kept in private fields that only the accessors reach; no
 * field has an initializer, so the strings begin as null and favorite_type as 0, and since
 * makeTest is not overridden, RequestEntity's version applies.
 */
package com.norvidor.protocal.user.request.entity;

import com.norvidor.protocal.base.RequestEntity;

public class JbuAddUserFavoritesEntity extends RequestEntity {
	
	/**
	 * 文章ID
	 */
	private String jbi_infomation_id;

	/**
	 *  收藏原始平台(简包,云健康)

	 */
	private String from_platform;
	
	/**
	 * 收藏类型： (1,文章,2,优惠活动,3,专家)
	 */
	private String info_type;
	
	/**
	 * 新增收藏同时传递文章或专家到指定的平台 (0:新增到简包,1:新增到云健康,2:无平台)
	 */
	private int favorite_type;
	
	/**
	 *  新增收藏同时传递文章或专家到指定的平台(简包,云健康)
	 */
	private String to_platform;

	/**
	 * Returns 0 until set, since the primitive int cannot be null, so an unset entity cannot be
	 * told apart from one explicitly set to 0.
	 */
	public int getFavorite_type() {
		return favorite_type;
	}

	public String getFrom_platform() {
		return from_platform;
	}

	public String getInfo_type() {
		return info_type;
	}

	public String getJbi_infomation_id() {
		return jbi_infomation_id;
	}

	public String getTo_platform() {
		return to_platform;
	}

	public void setFavorite_type(int favorite_type) {
		this.favorite_type = favorite_type;
	}

	public void setFrom_platform(String from_platform) {
		this.from_platform = from_platform;
	}

	public void setInfo_type(String info_type) {
		this.info_type = info_type;
	}

	public void setJbi_infomation_id(String jbi_infomation_id) {
		this.jbi_infomation_id = jbi_infomation_id;
	}

	public void setTo_platform(String to_platform) {
		this.to_platform = to_platform;
	}
}
