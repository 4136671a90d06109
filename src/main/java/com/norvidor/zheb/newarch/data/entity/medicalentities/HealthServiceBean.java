/*
 * One item of adapter type 6, with main and sub titles, an image url, and a corner-mark flag
 * together with the url of that mark, alongside the action and link from MedicalBaseBean. equals
 * and hashCode cover the five fields declared here and leave the inherited two out, so items that
 * differ only in action or link count as equal.
 */
package com.norvidor.zheb.newarch.data.entity.medicalentities;

public class HealthServiceBean extends MedicalBaseBean {
    private String main_title;
    private String sub_title;
    private boolean has_corner_mark;
    /**
     * Stored separately from has_corner_mark; nothing in this class ties the url to the flag.
     */
    private String corner_mark_url;
    private String image_url;
    public final transient String tag_sort = "6";

    public String getCorner_mark_url() {
        return corner_mark_url;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getMain_title() {
        return main_title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public boolean isHas_corner_mark() {
        return has_corner_mark;
    }

    public void setCorner_mark_url(String corner_mark_url) {
        this.corner_mark_url = corner_mark_url;
    }

    public void setHas_corner_mark(boolean has_corner_mark) {
        this.has_corner_mark = has_corner_mark;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setMain_title(String main_title) {
        this.main_title = main_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    /**
     * Tests the boolean first, then each string in turn, with null equal only to null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HealthServiceBean)) return false;

        HealthServiceBean that = (HealthServiceBean) o;

        if (isHas_corner_mark() != that.isHas_corner_mark()) return false;
        if (getMain_title() != null ? !getMain_title().equals(that.getMain_title()) : that.getMain_title() != null)
            return false;
        if (getSub_title() != null ? !getSub_title().equals(that.getSub_title()) : that.getSub_title() != null)
            return false;
        if (getCorner_mark_url() != null ? !getCorner_mark_url().equals(that.getCorner_mark_url()) : that.getCorner_mark_url() != null)
            return false;
        return getImage_url() != null ? getImage_url().equals(that.getImage_url()) : that.getImage_url() == null;
    }

    @Override
    public int hashCode() {
        // Visits the fields in a different order from equals, which keeps the two consistent
        // because they cover the same set. Example: the seed string 6 hashes to 54; with every
        // string null and the flag set, the steps give 1674, 51894, 1608715, 49870165 and
        // 1545975115.
        int result = tag_sort.hashCode();
        result = 31 * result + (getMain_title() != null ? getMain_title().hashCode() : 0);
        result = 31 * result + (getSub_title() != null ? getSub_title().hashCode() : 0);
        result = 31 * result + (isHas_corner_mark() ? 1 : 0);
        result = 31 * result + (getCorner_mark_url() != null ? getCorner_mark_url().hashCode() : 0);
        result = 31 * result + (getImage_url() != null ? getImage_url().hashCode() : 0);
        return result;
    }

    @Override
    public int getItemType() {
        return 6;
    }
}
