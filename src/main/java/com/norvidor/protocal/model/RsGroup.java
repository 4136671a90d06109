/*
 * Holds gpId, pGpId, gpLeaf, naming strings and a list of RsGroupRemark items, all reached through
 * getters and setters; the id and name setters trim their input, while key and value are stored as
 * given.
 */
package com.norvidor.protocal.model;

import java.util.ArrayList;
import java.util.List;

public class RsGroup {

	/**
	 * 扩展id
	 */
	private String gpId;

	/**
	 * 扩展名称
	 */
	private String gpName;

	/**
	 * 父扩展id
	 */
	private String pGpId;

	/**
	 * 叶子
	 */
	private Integer gpLeaf;

	private String spName;

	private String value;

	private String key;

	private List<RsGroupRemark> remark_list;

	public String getGpId() {
		return gpId;
	}

	public Integer getGpLeaf() {
		return gpLeaf;
	}

	public String getGpName() {
		return gpName;
	}

	public String getKey() {
		return key;
	}

	/**
	 * Never returns null: when the list is unset, each call returns a new empty ArrayList that is
	 * not stored, so elements added to it are lost and the field stays null.
	 */
	public List<RsGroupRemark> getRemark_list() {
		return remark_list == null ? new ArrayList<RsGroupRemark>()
				: remark_list;
	}

	public String getSpName() {
		return spName;
	}

	public String getValue() {
		return value;
	}

	public String getpGpId() {
		return pGpId;
	}

	public void setGpId(String gpId) {
		this.gpId = gpId == null ? null : gpId.trim();
	}

	public void setGpLeaf(Integer gpLeaf) {
		this.gpLeaf = gpLeaf;
	}

	public void setGpName(String gpName) {
		this.gpName = gpName == null ? null : gpName.trim();
	}

	/**
	 * key and value are stored untrimmed, unlike the other String setters in this class.
	 */
	public void setKey(String key) {
		this.key = key;
	}

	public void setRemark_list(List<RsGroupRemark> remark_list) {
		this.remark_list = remark_list;
	}

	public void setSpName(String spName) {
		this.spName = spName == null ? null : spName.trim();
	}

	public void setValue(String value) {
		this.value = value;
	}

	public void setpGpId(String pGpId) {
		this.pGpId = pGpId == null ? null : pGpId.trim();
	}
}
