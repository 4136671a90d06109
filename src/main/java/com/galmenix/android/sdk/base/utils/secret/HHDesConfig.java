/*
 * Returns fixed strings for DES settings: the UTF-8 charset name, "DES", and one other constant.
 */
package com.galmenix.android.sdk.base.utils.secret;

public class HHDesConfig {

    static public String getENCODING() {
        return "UTF-8";
    }

    static public String getSIMPLE() {
        return "pacs_des";
    }

    static public String getDES() {
        return "DES";
    }


}
