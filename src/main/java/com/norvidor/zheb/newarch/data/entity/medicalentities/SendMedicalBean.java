/*
 * One item of adapter type 1, with main and sub titles, an image url, a corner-mark url and a
 * corner-mark flag on top of the action and link from MedicalBaseBean. equals and hashCode cover
 * these five declared fields and ignore the inherited ones.
 */
package com.norvidor.zheb.newarch.data.entity.medicalentities;

public class SendMedicalBean extends MedicalBaseBean {
    private String main_title;
    private String sub_title;
    private String image_url;
    private String corner_mark_url;
    private boolean has_corner_mark;
    /**
     * Transient constant used only as the hashCode seed; the string 1 hashes to 49.
     */
    public final transient String tag_sort = "1";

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
     * Tests the boolean first, then the four strings in declaration order, with null equal only to
     * null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SendMedicalBean)) return false;

        SendMedicalBean that = (SendMedicalBean) o;

        if (isHas_corner_mark() != that.isHas_corner_mark()) return false;
        if (getMain_title() != null ? !getMain_title().equals(that.getMain_title()) : that.getMain_title() != null)
            return false;
        if (getSub_title() != null ? !getSub_title().equals(that.getSub_title()) : that.getSub_title() != null)
            return false;
        if (getImage_url() != null ? !getImage_url().equals(that.getImage_url()) : that.getImage_url() != null)
            return false;
        return getCorner_mark_url() != null ? getCorner_mark_url().equals(that.getCorner_mark_url()) : that.getCorner_mark_url() == null;
    }

    @Override
    public int hashCode() {
        // Example: with every string null and the flag clear, the seed 49 becomes 1519, 47089,
        // 1459759, 45252529 and finally 1402828399, which stays below the int limit.
        int result = tag_sort.hashCode();
        result = 31 * result + (getMain_title() != null ? getMain_title().hashCode() : 0);
        result = 31 * result + (getSub_title() != null ? getSub_title().hashCode() : 0);
        result = 31 * result + (getImage_url() != null ? getImage_url().hashCode() : 0);
        result = 31 * result + (isHas_corner_mark() ? 1 : 0);
        result = 31 * result + (getCorner_mark_url() != null ? getCorner_mark_url().hashCode() : 0);
        return result;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
