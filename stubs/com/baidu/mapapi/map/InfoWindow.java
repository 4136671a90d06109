// Stand-in for the map SDK's info bubble (com.baidu.mapapi.map.InfoWindow).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class InfoWindow {

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick();
    }

    private final BitmapDescriptor bitmapDescriptor;
    private final LatLng position;
    private final int yOffset;
    private final OnInfoWindowClickListener listener;

    public InfoWindow(BitmapDescriptor bitmapDescriptor, LatLng position, int yOffset,
                      OnInfoWindowClickListener listener) {
        this.bitmapDescriptor = bitmapDescriptor;
        this.position = position;
        this.yOffset = yOffset;
        // Nothing reads the listener in this stub, so it is never called, unlike the map SDK,
        // where tapping the shown bubble calls it.
        this.listener = listener;
    }

    public LatLng getPosition() {
        return position;
    }
}
