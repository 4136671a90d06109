/*
 * One item of adapter type 5, adding an image url and a corner-mark flag to the action and link
 * held in MedicalBaseBean.
 */
package com.norvidor.zheb.newarch.data.entity.medicalentities;

public class ChineseMedicalBean extends MedicalBaseBean {
    private String image_url;
    private boolean has_corner_mark;
    /**
     * Transient constant that only seeds hashCode; it is the same for every instance, so equal
     * beans still hash alike.
     */
    public final transient String tag_sort = "5";

    public String getImage_url() {
        return image_url;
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

    /**
     * Compares only the two fields declared here; action_name and direct_url from MedicalBaseBean
     * play no part.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ChineseMedicalBean)) return false;

        ChineseMedicalBean that = (ChineseMedicalBean) o;

        if (isHas_corner_mark() != that.isHas_corner_mark()) return false;
        return getImage_url() != null ? getImage_url().equals(that.getImage_url()) : that.getImage_url() == null;
    }

    @Override
    public int hashCode() {
        // Example: the seed string 5 hashes to 53, so a null image url with the flag set gives
        // 31*53 = 1643, then 31*1643+1 = 50934.
        int result = tag_sort.hashCode();
        result = 31 * result + (getImage_url() != null ? getImage_url().hashCode() : 0);
        result = 31 * result + (isHas_corner_mark() ? 1 : 0);
        return result;
    }

    @Override
    public int getItemType() {
        return 5;
    }
}
