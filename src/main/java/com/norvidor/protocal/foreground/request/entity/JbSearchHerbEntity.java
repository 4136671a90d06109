/*
 * Holds a paged herb search: a type id that is null until set, plus defaults of page 1, page size
 * 20 and an empty keyword.
 */
package com.norvidor.protocal.foreground.request.entity;

import com.norvidor.protocal.base.RequestEntity;

public class JbSearchHerbEntity extends RequestEntity {

    /**
     * Unlike the paging fields it has no default, so a request built without setMed_type_id
     * carries null.
     */
    public String med_type_id;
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

    public String getMed_type_id() {
        return med_type_id;
    }

    public Integer getPage_no() {
        return page_no;
    }

    public Integer getPage_size() {
        return page_size;
    }

    public String getSearch_key() {
        return search_key;
    }

    public void setMed_type_id(String medTypeId) {
        this.med_type_id = medTypeId;
    }

    /**
     * Passing null clears the default of 1 instead of restoring it, and any other Integer is
     * stored without a range check.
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
