/*
 * Extends the hospitalization record with the extra data a list screen shows: its images, the
 * entry and discharge dates as ready-made strings, and a list of image ids. Both lists start
 * empty, so their getters return a non-null list unless a setter replaces it with null.
 */
package com.norvidor.protocal.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的住院单列表显示用
 *
 */
public class HospitalizeListExt extends Hospitalize {

	private List<HosImg> img_list = new ArrayList<HosImg>();// 图片列表

	private String hosDate;// 入院时间

	private String outDate;// 出院时间
	
	/**
	 * Starts as an empty list, so callers can add ids directly without creating one first.
	 */
	private List<String> del_img_ids = new ArrayList<String>();

	

	public List<String> getDel_img_ids() {
		return del_img_ids;
	}
	
	public String getHosDate() {
		return hosDate;
	}

	public List<HosImg> getImg_list() {
		return img_list;
	}

	public String getOutDate() {
		return outDate;
	}

	public void setDel_img_ids(List<String> del_img_ids) {
		this.del_img_ids = del_img_ids;
	}

	public void setHosDate(String hosDate) {
		this.hosDate = hosDate;
	}

	public void setImg_list(List<HosImg> img_list) {
		this.img_list = img_list;
	}

	public void setOutDate(String outDate) {
		this.outDate = outDate;
	}


	
}
