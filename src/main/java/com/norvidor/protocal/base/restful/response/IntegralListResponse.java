/*
 * Holds one page of the integral list: IntegralListBean items, a count and a has_more flag, each
 * read and written through a plain getter and setter.
 */
package com.norvidor.protocal.base.restful.response;

import com.norvidor.protocal.base.restful.BaseGateResponse;
import com.norvidor.protocal.base.restful.entity.IntegralListBean;

import java.util.List;

/**
 * 积分列表
 */
public class IntegralListResponse extends BaseGateResponse<IntegralListResponse> {
    private int count;
    /**
     * Reads false until set. Its accessor is isHas_more, not a get method.
     */
    private boolean has_more;
    private List<IntegralListBean> items;

    public int getCount() {
        return count;
    }

    public List<IntegralListBean> getItems() {
        return items;
    }

    public boolean isHas_more() {
        return has_more;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setHas_more(boolean has_more) {
        this.has_more = has_more;
    }

    public void setItems(List<IntegralListBean> items) {
        this.items = items;
    }
}
