/*
 * Wraps one String for the family background image; a getter and setter store and return it
 * unchanged.
 */
package com.norvidor.protocal.familycircle.request.entity;

import com.norvidor.protocal.base.RequestEntity;

public class JbfcSetFamilyBgImgEntity extends RequestEntity {

    private String familyBgImg;

    public String getFamilyBgImg() {
        return familyBgImg;
    }

    public void setFamilyBgImg(String familyBgImg) {
        this.familyBgImg = familyBgImg;
    }
}
