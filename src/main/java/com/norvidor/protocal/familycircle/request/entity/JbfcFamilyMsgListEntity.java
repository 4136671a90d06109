/*
 * Paging request for family-circle posts with an optional member filter; the fields go through
 * plain getters and setters and carry no checks.
 */
package com.norvidor.protocal.familycircle.request.entity;

import com.norvidor.protocal.base.RequestEntity;

/**
 * 家庭圈动态列表（分页）；user_id 为 0 时不限定成员。
 */
public class JbfcFamilyMsgListEntity extends RequestEntity {
    /**
     * This is a primitive int, so an entity whose setter is never called sends 0, the no-filter
     * value; the paging fields are Integer and stay null until set.
     */
    private int user_id;
    private Integer page_no;// 页号
    private Integer page_size;// 分页后每页记录数

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public Integer getPage_no() {
        return page_no;
    }

    public void setPage_no(Integer page_no) {
        this.page_no = page_no;
    }

    public Integer getPage_size() {
        return page_size;
    }

    public void setPage_size(Integer page_size) {
        this.page_size = page_size;
    }
}
