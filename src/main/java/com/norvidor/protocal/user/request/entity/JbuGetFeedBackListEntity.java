/*
 * Paging request for the user's own feedback list, holding only a page number and a page size.
 */
package com.norvidor.protocal.user.request.entity;

import com.norvidor.protocal.base.RequestEntity;

/**
 * 我的反馈列表（分页）
 */
public class JbuGetFeedBackListEntity extends RequestEntity {
    /**
     * Both fields are Integer, so an unset value stays null rather than 0, and no range is checked
     * here.
     */
    private Integer page_no;// 页号
    private Integer page_size;// 分页后每页记录数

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
