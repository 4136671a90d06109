/*
 * Extends a check-up record with its image list and a list of image ids marked for deletion, and
 * both lists start out empty.
 */
package com.norvidor.protocal.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class CheckUpListExt extends CheckUp {
    private List<HosImg> img_list = new ArrayList<HosImg>();

    private List<String> del_img_ids = new ArrayList<String>();

    public List<String> getDel_img_ids() { return del_img_ids; }

    /**
     * Reads the first image without a size check, so it throws IndexOutOfBoundsException on an
     * empty list. The same holds for getUrl, while isNewLayout checks the list first.
     */
    public String getFirstImage() {
        return img_list.get(0).getImg_src();
    }

    public List<HosImg> getImg_list() {
        return img_list;
    }

    public String getUrl() {
        return img_list.get(0).getPage_url();
    }

    public boolean isNewLayout() {
        return img_list != null && !img_list.isEmpty() && !TextUtils.isEmpty(img_list.get(0).getPage_url());
    }

    public void setDel_img_ids(List<String> del_img_ids) {
        this.del_img_ids = del_img_ids;
    }

    public void setImg_list(List<HosImg> img_list) {
        this.img_list = img_list;
    }
}
