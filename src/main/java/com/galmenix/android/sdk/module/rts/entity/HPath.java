/*
 * Point holder: the constructor sets only x and y, and areaH, areaW and top stay zero.
 */
package com.galmenix.android.sdk.module.rts.entity;

public class HPath {
    public float x;
    public float y;
    public float areaH;
    public float areaW;
    public float top;

    public HPath(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
