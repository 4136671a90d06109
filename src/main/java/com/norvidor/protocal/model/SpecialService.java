/*
 * Value object of four Strings whose equals and hashCode both cover all four fields, so instances
 * can serve as set members or map keys. Setters store values untrimmed, so "a" and "a " count as
 * different.
 */
package com.norvidor.protocal.model;

import java.io.Serializable;

public class SpecialService implements Serializable {
    private String type_desc;
    private String type_name;
    private String img_src;
    private String page_src;

    public String getImg_src() {
        return img_src;
    }

    public String getPage_src() {
        return page_src;
    }

    public String getType_desc() {
        return type_desc;
    }

    public String getType_name() {
        return type_name;
    }

    public void setImg_src(String img_src) {
        this.img_src = img_src;
    }

    public void setPage_src(String page_src) {
        this.page_src = page_src;
    }

    public void setType_desc(String type_desc) {
        this.type_desc = type_desc;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    /**
     * Returns false at the first field that differs; two nulls in the same field count as equal,
     * but a null and a non-null do not. The instanceof test lets a subclass instance compare equal
     * to this class.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SpecialService)) return false;

        SpecialService that = (SpecialService) o;

        if (getType_name() != null ? !getType_name().equals(that.getType_name()) : that.getType_name() != null)
            return false;
        if (getType_desc() != null ? !getType_desc().equals(that.getType_desc()) : that.getType_desc() != null)
            return false;
        if (getImg_src() != null ? !getImg_src().equals(that.getImg_src()) : that.getImg_src() != null) return false;
        return !(getPage_src() != null ? !getPage_src().equals(that.getPage_src()) : that.getPage_src() != null);

    }

    /**
     * Folds the four field hashes with multiplier 31, in the same order as equals and with 0 for
     * null, so equal objects always give equal hashes.
     */
    @Override
    public int hashCode() {
        int result = getType_name() != null ? getType_name().hashCode() : 0;
        result = 31 * result + (getType_desc() != null ? getType_desc().hashCode() : 0);
        result = 31 * result + (getImg_src() != null ? getImg_src().hashCode() : 0);
        result = 31 * result + (getPage_src() != null ? getPage_src().hashCode() : 0);
        return result;
    }
}
