/*
 * One item reported as adapter type 8, holding a main title, an image url and a corner-mark flag
 * on top of the MedicalBaseBean action and link. Its fields, equals and hashCode have the same
 * shape as those of HealthMallBean.
 */
package com.norvidor.zheb.newarch.data.entity.medicalentities;

public class SpecializedBean extends MedicalBaseBean{
    private String main_title;
    private String image_url;
    private boolean has_corner_mark;
    /**
     * Seed string 4, the same as HealthMallBean's although the item type here is 8; it feeds only
     * hashCode.
     */
    public final transient String tag_sort = "4";

    public String getImage_url() {
        return image_url;
    }

    public String getMain_title() {
        return main_title;
    }

    public boolean isHas_corner_mark() {
        return has_corner_mark;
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

    /**
     * Compares the flag, the title and the image url; the inherited action and link are not
     * compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SpecializedBean)) return false;

        SpecializedBean that = (SpecializedBean) o;

        if (isHas_corner_mark() != that.isHas_corner_mark()) return false;
        if (getMain_title() != null ? !getMain_title().equals(that.getMain_title()) : that.getMain_title() != null)
            return false;
        return getImage_url() != null ? getImage_url().equals(that.getImage_url()) : that.getImage_url() == null;
    }

    @Override
    public int hashCode() {
        // Example: the seed 52 with a null title, a null image and the flag set gives 1612, then
        // 49972, then 1549133.
        int result = tag_sort.hashCode();
        result = 31 * result + (getMain_title() != null ? getMain_title().hashCode() : 0);
        result = 31 * result + (getImage_url() != null ? getImage_url().hashCode() : 0);
        result = 31 * result + (isHas_corner_mark() ? 1 : 0);
        return result;
    }

    @Override
    public int getItemType() {
        return 8;
    }
}
