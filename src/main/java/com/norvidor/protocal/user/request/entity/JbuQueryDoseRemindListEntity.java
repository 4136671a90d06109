/*
 * Carries a medication-reminder list query: a family user id kept as an int but exposed as a
 * String, plus page_no and page_size that default to 1 and 20.
 */
package com.norvidor.protocal.user.request.entity;

import com.norvidor.protocal.base.RequestEntity;

/**
 * Desc   : 服药提醒列表查询
 */
public class JbuQueryDoseRemindListEntity extends RequestEntity {
    private int family_user_id;      //自动     子女country+phone
    public Integer page_no = 1;     //手动       默认1
    public Integer page_size = 20;   //手动    默认20

    /**
     * Returns null for 0: after setFamily_user_id("42") this yields "42", but with the default 0
     * it yields null.
     */
    public String getFamily_user_id() {
        return family_user_id == 0 ? null : String.valueOf(family_user_id);
    }

    public Integer getPage_no() {
        return page_no;
    }

    public Integer getPage_size() {
        return page_size;
    }

    /**
     * Integer.parseInt throws NumberFormatException on null or non-numeric text, so the argument
     * must be a decimal integer within int range.
     */
    public void setFamily_user_id(String family_user_id) {
        this.family_user_id = Integer.parseInt(family_user_id);
    }

    public void setPage_no(Integer page_no) {
        this.page_no = page_no;
    }

    public void setPage_size(Integer page_size) {
        this.page_size = page_size;
    }

    @Override
    public void makeTest() {
    }
}
