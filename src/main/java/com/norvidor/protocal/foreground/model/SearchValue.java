/*
 * Holds one group of search results: a list of Knowledge items, a total count and a type code, all
 * nullable so absent values stay null. When it is serialized, every Knowledge in sub_list must
 * itself be serializable.
 */
package com.norvidor.protocal.foreground.model;

import com.norvidor.protocal.foreground.request.Knowledge;

import java.io.Serializable;
import java.util.List;

public class SearchValue implements Serializable {
    private List<Knowledge> sub_list;
    private Integer total_count;
    private Integer type;

    public List<Knowledge> getSub_list() {
        return sub_list;
    }

    public Integer getTotal_count() {
        return total_count;
    }

    public Integer getType() {
        return type;
    }

    public void setSub_list(List<Knowledge> sub_list) {
        this.sub_list = sub_list;
    }

    public void setTotal_count(Integer total_count) {
        this.total_count = total_count;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
