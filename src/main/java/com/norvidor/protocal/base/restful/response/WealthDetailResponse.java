/*
 * Holds one page of wealth details as WealthDetailBean items, with a count and a has_more flag. It
 * is the reply type that WealthDetailRestRequestBody names in getClassType.
 */
package com.norvidor.protocal.base.restful.response;

import com.norvidor.protocal.base.restful.BaseGateResponse;
import com.norvidor.protocal.base.restful.entity.WealthDetailBean;

import java.util.List;

/**
 * 资产详情
 */
public class WealthDetailResponse extends BaseGateResponse<WealthDetailResponse> {
    private int count;
    private boolean has_more;
    /**
     * Stays null until set, so check it before iterating; has_more reads false until set.
     */
    private List<WealthDetailBean> items;

    public int getCount() {
        return count;
    }

    public List<WealthDetailBean> getItems() {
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

    public void setItems(List<WealthDetailBean> items) {
        this.items = items;
    }
}
