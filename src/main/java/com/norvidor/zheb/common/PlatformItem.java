/*
 * Holds one share-grid entry: a display name, a drawable resource id for its logo, and a type
 * string that ShareDialog passes to its OnPlatSelectedListener when the tile is tapped.
 */
package com.norvidor.zheb.common;

public class PlatformItem {
    private int     platLogo;
    private String  platName;
    private String  platType;

    public PlatformItem(String platName, int platLogo, String platType) {
        this.platName = platName;
        this.platLogo = platLogo;
        this.platType = platType;
    }

    public int getPlatLogo() {
        return platLogo;
    }

    public String getPlatName() {
        return platName;
    }

    public String getPlatType() {
        return platType;
    }

    public void setPlatLogo(int platLogo) {
        this.platLogo = platLogo;
    }

    public void setPlatName(String platName) {
        this.platName = platName;
    }

    public void setPlatType(String platType) {
        this.platType = platType;
    }
}
