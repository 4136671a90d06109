/*
 * Holds the user id and paging values for a family-list request; the id is stored as an int but
 * exchanged as a String.
 */
package com.norvidor.protocal.familycircle.request.entity;

import com.norvidor.protocal.base.RequestEntity;

public class JbfcGetFamilyListEntity extends RequestEntity{
    private int user_id;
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

    /**
     * 0 means unset, so after setUser_id(null) or setUser_id("0") this returns null, while "42"
     * comes back as "42".
     */
    public String getUser_id() {
        return user_id==0?null:String.valueOf(user_id);
    }

    /**
     * Integer.parseInt throws NumberFormatException on text like "abc", and leading zeros are
     * lost: "007" reads back as "7".
     */
    public void setUser_id(String user_id) {
        this.user_id = (user_id==null?0: Integer.parseInt(user_id));
    }
}
