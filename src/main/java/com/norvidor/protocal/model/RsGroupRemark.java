/*
 * Holds gpId, grId, key and value as the element type of the list returned by
 * RsGroup.getRemark_list; every String setter trims non-null input and keeps null.
 */
package com.norvidor.protocal.model;

public class RsGroupRemark {

    /**
     * 扩展id
     */
    private String gpId;

    /**
     * 扩展详细id
     */
    private Integer grId;

    /**
     * 扩展详细名称
     */
    private String key;

    /**
     * 扩展详细备注
     */
    private String value;

    public String getGpId() {
        return gpId;
    }

    public Integer getGrId() {
        return grId;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setGpId(String gpId) {
        this.gpId = gpId == null ? null : gpId.trim();
    }

    /**
     * grId is a boxed Integer stored as given, so it is null until set.
     */
    public void setGrId(Integer grId) {
        this.grId = grId;
    }

    public void setKey(String key) {
        this.key = key == null ? null : key.trim();
    }

    public void setValue(String value) {
        this.value = value == null ? null : value.trim();
    }
}
