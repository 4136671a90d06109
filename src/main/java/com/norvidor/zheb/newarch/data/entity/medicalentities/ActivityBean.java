/*
 * Holds one activity entry: an image url, a corner-mark flag, a target url and an action name,
 * with value equality over all four. ActivityListBean groups these entries, and its own equals and
 * hashCode rely on the methods here. Unlike the MedicalBaseBean subclasses, it declares
 * action_name and direct_url itself and does not implement MultiItemEntity.
 */
package com.norvidor.zheb.newarch.data.entity.medicalentities;

public class ActivityBean {

    private String image_url;
    private boolean has_corner_mark;
    private String direct_url;
    private String action_name;

    public String getAction_name() {
        return action_name;
    }

    public String getDirect_url() {
        return direct_url;
    }

    public String getImage_url() {
        return image_url;
    }

    public boolean isHas_corner_mark() {
        return has_corner_mark;
    }

    public void setAction_name(String action_name) {
        this.action_name = action_name;
    }

    public void setDirect_url(String direct_url) {
        this.direct_url = direct_url;
    }

    public void setHas_corner_mark(boolean has_corner_mark) {
        this.has_corner_mark = has_corner_mark;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    /**
     * Two beans are equal when the flags match and each string is equal to its counterpart or both
     * are null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ActivityBean)) return false;

        ActivityBean that = (ActivityBean) o;

        if (isHas_corner_mark() != that.isHas_corner_mark()) return false;
        if (getImage_url() != null ? !getImage_url().equals(that.getImage_url()) : that.getImage_url() != null)
            return false;
        if (getDirect_url() != null ? !getDirect_url().equals(that.getDirect_url()) : that.getDirect_url() != null)
            return false;
        return getAction_name() != null ? getAction_name().equals(that.getAction_name()) : that.getAction_name() == null;
    }

    @Override
    public int hashCode() {
        // Uses the 31-multiplier scheme, with null counted as 0 and the flag as 1 or 0. Example:
        // null image, flag true, null direct url and null action gives 0, then 1, 31 and 961.
        int result = getImage_url() != null ? getImage_url().hashCode() : 0;
        result = 31 * result + (isHas_corner_mark() ? 1 : 0);
        result = 31 * result + (getDirect_url() != null ? getDirect_url().hashCode() : 0);
        result = 31 * result + (getAction_name() != null ? getAction_name().hashCode() : 0);
        return result;
    }
}
