/*
 * One drug entry, with display helpers that turn missing text into empty strings.
 */
package com.galmenix.android.sdk.module.card.entity;

import android.text.TextUtils;

import java.io.Serializable;

public class Medication implements Serializable {
    String productName;
    String name;
    String spec;
    public int count;
    public String drugThirdId;
    String remark;
    public boolean rx; // 是否是处方药
    public String storeId;

    private String getName() {
        return TextUtils.isEmpty(name) ? "" : name;
    }

    private String getSpec() {
        return TextUtils.isEmpty(spec) ? "" : spec;
    }

    public String getCountStr() {
        // A count of zero or less gives an empty string; a count of 3 gives "x  3".
        return count > 0 ? "x  " + count : "";
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Two spaces follow the product name only when it is present, while name and spec are joined
     * with no separator; for example "A", "B" and "10mg" give "A  B10mg".
     */
    public String namePro() {
        String p = productName;
        if (TextUtils.isEmpty(p)) p = "";
        if (!TextUtils.isEmpty(p)) p += "  ";
        p += getName();
        p += getSpec();
        return p;
    }

}
