/*
 * Carries a measurement-reminder list query with every field a primitive int, so page_no and
 * page_size default to 0, not the 1 and 20 of the medication-reminder list query.
 */
package com.norvidor.protocal.user.request.entity;

import com.norvidor.protocal.base.RequestEntity;

/**
 * Desc   : 查询测量点提醒列表
 */
public class JbuQueryMeasureRemindsListEntity extends RequestEntity {
    private int family_user_id;     // 子女userName
    private int measure_type;       // 测量类型
    private int page_no;            // 页码，取第几页
    private int page_size;          // 每页多少条

    /**
     * Like that query's getter, this converts the int to text and reports the default 0 as null,
     * so "7" comes back as "7" but an unset id comes back as null.
     */
    public String getFamily_user_id() {
        return family_user_id == 0 ? null : String.valueOf(family_user_id);
    }

    public int getMeasure_type() {
        return measure_type;
    }

    public int getPage_no() {
        return page_no;
    }

    public int getPage_size() {
        return page_size;
    }

    /**
     * Null or non-numeric input makes Integer.parseInt throw NumberFormatException.
     */
    public void setFamily_user_id(String family_user_id) {
        this.family_user_id = Integer.parseInt(family_user_id);
    }

    public void setMeasure_type(int measure_type) {
        this.measure_type = measure_type;
    }

    public void setPage_no(int page_no) {
        this.page_no = page_no;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }
}
