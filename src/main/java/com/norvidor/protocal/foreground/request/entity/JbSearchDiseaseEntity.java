/*
 * Holds a paged keyword search request. Without any setter calls it asks for page 1 with 20 rows
 * per page and an empty keyword.
 */
package com.norvidor.protocal.foreground.request.entity;

import com.norvidor.protocal.base.RequestEntity;

public class JbSearchDiseaseEntity extends RequestEntity {

    /**
     * 分页 页数
     */
    public Integer page_no = 1;
    /**
     * 分页 每页条数
     */
    public Integer page_size = 20;
    /**
     * 搜索关键字
     */
    public String search_key = "";

    public Integer getPage_no() {
        return page_no;
    }

    public Integer getPage_size() {
        return page_size;
    }

    public String getSearch_key() {
        return search_key;
    }

    /**
     * These boxed setters accept null, which replaces the default value of 1 or 20 rather than
     * restoring it.
     */
    public void setPage_no(Integer pageNo) {
        this.page_no = pageNo;
    }

    public void setPage_size(Integer pageSize) {
        this.page_size = pageSize;
    }

    public void setSearch_key(String searchKey) {
        this.search_key = searchKey;
    }

    @Override
    public void makeTest() {
    }
}
