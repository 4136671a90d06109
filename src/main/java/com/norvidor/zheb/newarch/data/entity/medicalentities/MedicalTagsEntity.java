/*
 * Pairs a TagItemsBean with a list of TagsBean headers, and builds equality and hashCode from
 * both, treating null as equal only to null. clone produces a shallow copy.
 */
package com.norvidor.zheb.newarch.data.entity.medicalentities;

import androidx.annotation.NonNull;

import java.util.List;

public class MedicalTagsEntity implements Cloneable{

    private TagItemsBean tag_items;
    private List<TagsBean> tags;

    public TagItemsBean getTag_items() {
        return tag_items;
    }

    public void setTag_items(TagItemsBean tag_items) {
        this.tag_items = tag_items;
    }

    public List<TagsBean> getTags() {
        return tags;
    }

    public void setTags(List<TagsBean> tags) {
        this.tags = tags;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MedicalTagsEntity)) return false;

        MedicalTagsEntity that = (MedicalTagsEntity) o;

        if (getTag_items() != null ? !getTag_items().equals(that.getTag_items()) : that.getTag_items() != null)
            return false;
        return getTags() != null ? getTags().equals(that.getTags()) : that.getTags() == null;
    }

    @Override
    public int hashCode() {
        int result = getTag_items() != null ? getTag_items().hashCode() : 0;
        result = 31 * result + (getTags() != null ? getTags().hashCode() : 0);
        return result;
    }

    /**
     * Object.clone copies the two field references, so the copy shares the same TagItemsBean and
     * the same tag list, and changes made through one object show in the other. The cast holds
     * because the class implements Cloneable.
     */
    @NonNull
    @Override
    public Object clone() throws CloneNotSupportedException {
        return (MedicalTagsEntity) super.clone();
    }
}
