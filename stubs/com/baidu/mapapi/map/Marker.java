// Stand-in for the map SDK's marker (com.baidu.mapapi.map.Marker).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {
    /**
     * The position is fixed when the marker is created here, whereas the map SDK's marker can be
     * moved afterwards with setPosition.
     */
    private final LatLng position;
    private final BitmapDescriptor icon;
    private final String title;
    private final boolean draggable;

    Marker(LatLng position, BitmapDescriptor icon, String title, boolean draggable) {
        this.position = position;
        this.icon = icon;
        this.title = title;
        this.draggable = draggable;
    }

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public boolean isDraggable() {
        return draggable;
    }
}
