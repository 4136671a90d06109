/*
 * One item of adapter type 4, holding a main title, an image url and a corner-mark flag on top of
 * the action and link from MedicalBaseBean. equals and hashCode cover only these three declared
 * fields.
 */
package com.norvidor.zheb.newarch.data.entity.medicalentities;

public class HealthMallBean extends MedicalBaseBean {
    private String main_title;
    private String image_url;
    private boolean has_corner_mark;
    /**
     * The seed string 4 is shared with SpecializedBean, so beans of the two classes with the same
     * title, image and flag hash alike, while the instanceof check in equals still keeps them
     * apart.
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
     * Checks the boolean first, then each string, with null equal only to null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HealthMallBean)) return false;

        HealthMallBean that = (HealthMallBean) o;

        if (isHas_corner_mark() != that.isHas_corner_mark()) return false;
        if (getMain_title() != null ? !getMain_title().equals(that.getMain_title()) : that.getMain_title() != null)
            return false;
        return getImage_url() != null ? getImage_url().equals(that.getImage_url()) : that.getImage_url() == null;
    }

    @Override
    public int hashCode() {
        // Example: the seed string 4 hashes to 52; with both strings null and the flag clear this
        // gives 1612, then 49972, then 1549132.
        int result = tag_sort.hashCode();
        result = 31 * result + (getMain_title() != null ? getMain_title().hashCode() : 0);
        result = 31 * result + (getImage_url() != null ? getImage_url().hashCode() : 0);
        result = 31 * result + (isHas_corner_mark() ? 1 : 0);
        return result;
    }

    @Override
    public int getItemType() {
        return 4;
    }
}
