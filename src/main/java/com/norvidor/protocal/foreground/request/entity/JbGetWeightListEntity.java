/*
 * Carries a paged, date-bounded weight list query: an int user id exchanged as a String, optional
 * dates, page number, page size and user type, all null until set.
 */
package com.norvidor.protocal.foreground.request.entity;

import com.norvidor.protocal.base.RequestEntity;

public class JbGetWeightListEntity extends RequestEntity {

	private int get_user_id;

	private String start_date = null;

	private String end_date = null;

	private Integer page_no = null;

	private Integer page_size = null;

    private Integer user_type = null;

	public String getEnd_date() {
		return end_date;
	}

    /**
     * Yields null, not an empty string, for 0 or negative ids, for example after
     * setGet_user_id(null). An id of 15 yields "15".
     */
    public String getGet_user_id() {
        if (get_user_id <= 0) {
            return null;
        }
        return String.valueOf(get_user_id);
    }

	public Integer getPage_no() {
		return page_no;
	}

	public Integer getPage_size() {
		return page_size;
	}

	public String getStart_date() {
		return start_date;
	}

    public Integer getUser_type() {
        return user_type;
    }

	public void setEnd_date(String end_date) {
		this.end_date = end_date;
	}

    /**
     * Integer.parseInt stores "15" as 15 and throws NumberFormatException on non-numeric or blank
     * text. Null stores 0.
     */
    public void setGet_user_id(String get_user_id) {
        if (get_user_id == null) {
            this.get_user_id = 0;
        } else {
            this.get_user_id = Integer.parseInt(get_user_id);
        }
    }

	public void setPage_no(Integer page_no) {
		this.page_no = page_no;
	}

	public void setPage_size(Integer page_size) {
		this.page_size = page_size;
	}

	public void setStart_date(String start_date) {
		this.start_date = start_date;
	}

    public void setUser_type(Integer user_type) {
        this.user_type = user_type;
    }

    @Override
	public void makeTest() {
	}
}
