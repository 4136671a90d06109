/*
 * Holds one image record with its source, page URL, state, type, add time and a Long corr_id, as a
 * bean whose setters store values unchanged. The one exception is setImg_src, which trims
 * whitespace and keeps null as null.
 */
package com.norvidor.protocal.model;

import java.util.Date;

public class HosImg {
    private Date add_time;

    /**
     * corr_id is a boxed Long and stays null until set, while the other numeric fields are
     * Integer.
     */
    private Long corr_id;

    private String hos_img_id;

    private String img_src;

    private Integer img_state;

    private Integer img_type;

    private String page_url;

    public Date getAdd_time() {
        return add_time;
    }

    public Long getCorr_id() {
        return corr_id;
    }

    public String getHos_img_id() {
        return hos_img_id;
    }

    public String getImg_src() {
        return img_src;
    }

    public Integer getImg_state() {
        return img_state;
    }

    public Integer getImg_type() {
        return img_type;
    }

    public String getPage_url() {
        return page_url;
    }

    public void setAdd_time(Date add_time) {
        this.add_time = add_time;
    }

    public void setCorr_id(Long corr_id) {
        this.corr_id = corr_id;
    }

    public void setHos_img_id(String hos_img_id) {
        this.hos_img_id = hos_img_id;
    }

    public void setImg_src(String img_src) {
        this.img_src = img_src == null ? null : img_src.trim();
    }

    public void setImg_state(Integer img_state) {
        this.img_state = img_state;
    }

    public void setImg_type(Integer img_type) {
        this.img_type = img_type;
    }

    /**
     * page_url is kept as given, unlike img_src, so trailing spaces survive here.
     */
    public void setPage_url(String page_url) {
        this.page_url = page_url;
    }
}
