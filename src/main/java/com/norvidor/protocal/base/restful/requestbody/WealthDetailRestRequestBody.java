/*
 * Requests one page of wealth details. The page and per values set through their setters go into
 * the query string next to a fixed wealth_type of 1. getParams returns null, and replies are typed
 * as WealthDetailResponse.
 */
package com.norvidor.protocal.base.restful.requestbody;

import com.norvidor.protocal.base.restful.RestfulRequestBody;
import com.norvidor.protocal.base.restful.response.WealthDetailResponse;

/**
 * 用于获取用户资产详情
 */
public class WealthDetailRestRequestBody extends RestfulRequestBody<WealthDetailResponse> {
    private int page;
    private int per;

    @Override
    public Class<WealthDetailResponse> getClassType() {
        return WealthDetailResponse.class;
    }

    public int getPage() {
        return page;
    }

    public int getPer() {
        return per;
    }

    @Override
    public String getUrl() {
        // Both ints read 0 until set, so unset values still appear in the query. With per=20 and
        // page=2 the query ends in ?wealth_type=1&per=20&page=2.
        return "https://gate.example/facade/api/wealth_details?wealth_type=1&per=" + getPer() + "&page=" + getPage();
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPer(int per) {
        this.per = per;
    }

    @Override
    public String getParams() {
        return null;
    }
}
