// Stand-in for the map SDK's overlay description base (com.baidu.mapapi.map.OverlayOptions).
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay createOverlay();
}
