/*
 * Holds gpId, tagId, tagName, isShow and sortOrder with getters and setters; all four String
 * setters trim non-null input and keep null.
 */
package com.norvidor.protocal.model;

public class RsTag {

    private String gpId;

    private String tagId;

    private String tagName;

	/**
	 * A trimmed String rather than a boolean, so callers compare its text; " 1 " passed to the
	 * setter is stored as "1".
	 */
	private String isShow;

	private Integer sortOrder;

	public String getGpId() {
        return gpId;
    }

    public String getIsShow() {
        return isShow;
    }

    public Integer getSortOrder() {
        return sortOrder;
    }

    public String getTagId() {
        return tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setGpId(String gpId) {
        this.gpId = gpId == null ? null : gpId.trim();
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow == null ? null : isShow.trim();
    }

    public void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId == null ? null : tagId.trim();
    }

    public void setTagName(String tagName) {
        this.tagName = tagName == null ? null : tagName.trim();
    }
}
