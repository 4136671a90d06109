/*
 * Holds one or two RealName entries and exposes them only through getters. Its contents are fixed
 * once it is constructed, and data2 stays null with the single-argument constructor.
 */
package com.galmenix.android.sdk.module.realname.data;

import com.galmenix.android.sdk.module.drug.rx.RealName;

public class RealNameRequestData {
    private RealName data1;
    private RealName data2;

    public RealNameRequestData(RealName data1) {
        this.data1 = data1;
    }

    public RealName getData1() {
        return data1;
    }

    public RealName getData2() {
        return data2;
    }

    public RealNameRequestData(RealName data1, RealName data2) {
        this.data1 = data1;
        this.data2 = data2;
    }
}
