/*
 * Describes one section header: its name, a numeric sort value, whether a more link is offered,
 * and that link's url. It is reported to the adapter as item type 11, and equals and hashCode
 * cover all four fields.
 */
package com.norvidor.zheb.newarch.data.entity.medicalentities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class TagsBean implements MultiItemEntity {

    private boolean has_more;
    private String more_url;
    private String tag_name;
    /**
     * Kept as an int here, whereas the item beans hold their tag_sort as a constant string used
     * only for hashing.
     */
    private int tag_sort;

    public String getMore_url() {
        return more_url;
    }

    public String getTag_name() {
        return tag_name;
    }

    public int getTag_sort() {
        return tag_sort;
    }

    public boolean isHas_more() {
        return has_more;
    }

    public void setHas_more(boolean has_more) {
        this.has_more = has_more;
    }

    public void setMore_url(String more_url) {
        this.more_url = more_url;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    public void setTag_sort(int tag_sort) {
        this.tag_sort = tag_sort;
    }

    @Override
    public int getItemType() {
        return 11;
    }

    /**
     * Compares the two primitives first, then the name and the url, with null equal only to null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TagsBean)) return false;

        TagsBean tagsBean = (TagsBean) o;

        if (getTag_sort() != tagsBean.getTag_sort()) return false;
        if (isHas_more() != tagsBean.isHas_more()) return false;
        if (getTag_name() != null ? !getTag_name().equals(tagsBean.getTag_name()) : tagsBean.getTag_name() != null)
            return false;
        return getMore_url() != null ? getMore_url().equals(tagsBean.getMore_url()) : tagsBean.getMore_url() == null;
    }

    @Override
    public int hashCode() {
        // Starts from the sort value itself. Example: tag_sort 2, a null name, has_more true and a
        // null url give 62, then 1923, then 59613.
        int result = getTag_sort();
        result = 31 * result + (getTag_name() != null ? getTag_name().hashCode() : 0);
        result = 31 * result + (isHas_more() ? 1 : 0);
        result = 31 * result + (getMore_url() != null ? getMore_url().hashCode() : 0);
        return result;
    }
}
