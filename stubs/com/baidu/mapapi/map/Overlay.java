// Stand-in for the map SDK's overlay base (com.baidu.mapapi.map.Overlay): something placed on the map.
package com.baidu.mapapi.map;

import android.os.Bundle;

public abstract class Overlay {
    private Bundle extraInfo;
    int zIndex;

    public void setExtraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }

    public int getZIndex() {
        return zIndex;
    }
}
