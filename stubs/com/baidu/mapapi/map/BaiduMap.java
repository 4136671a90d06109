// Stand-in for the map SDK's map controller (com.baidu.mapapi.map.BaiduMap).
// No map tiles are available here. The controller keeps the camera (centre, zoom) and works out the box
// the map view shows from its size (Web-Mercator scale: 256 px world at zoom 0), keeps the overlays and
// the info window the app adds, reports camera changes to the listener, and forwards touches. It reports
// the map as loaded once its view has a size; markers are never drawn, so they are never clicked.
package com.baidu.mapapi.map;

import android.view.MotionEvent;
import android.view.View;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapStatusChangeListener {
        /** Reason passed to onMapStatusChangeStart when the app moved the camera. */
        int REASON_API_ANIMATION = 2;

        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 21f;

    private final View view;
    private LatLng target = new LatLng(0, 0);
    private float zoom = 12f;
    private final List<Overlay> overlays = new ArrayList<>();
    private InfoWindow infoWindow;
    private boolean loaded;
    private OnMapLoadedCallback loadedCallback;
    private OnMapStatusChangeListener statusChangeListener;
    private OnMapTouchListener touchListener;
    private OnMarkerClickListener markerClickListener;

    BaiduMap(View view) {
        this.view = view;
    }

    public MapStatus getMapStatus() {
        return new MapStatus(target, zoom, computeBound());
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (update == null) {
            return;
        }
        MapStatus before = getMapStatus();
        if (update.target != null) {
            target = update.target;
        }
        if (update.zoom != null) {
            zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, update.zoom));
        }
        OnMapStatusChangeListener listener = statusChangeListener;
        if (listener != null) {
            listener.onMapStatusChangeStart(before);
            listener.onMapStatusChangeStart(before, OnMapStatusChangeListener.REASON_API_ANIMATION);
            MapStatus after = getMapStatus();
            listener.onMapStatusChange(after);
            listener.onMapStatusChangeFinish(after);
        }
    }

    /** Applies the change at once: there is no map drawn to animate. */
    public void animateMapStatus(MapStatusUpdate update, int durationMs) {
        setMapStatus(update);
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        overlays.add(overlay);
        return overlay;
    }

    public void clear() {
        overlays.clear();
        infoWindow = null;
    }

    public void showInfoWindow(InfoWindow infoWindow) {
        this.infoWindow = infoWindow;
    }

    public void hideInfoWindow() {
        infoWindow = null;
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        loadedCallback = callback;
        if (loaded && callback != null) {
            view.post(callback::onMapLoaded);
        }
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusChangeListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        touchListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /** Called by MapView once it has a size: the (empty) map is then ready. */
    void onViewSized() {
        if (loaded) {
            return;
        }
        loaded = true;
        final OnMapLoadedCallback callback = loadedCallback;
        if (callback != null) {
            view.post(callback::onMapLoaded);
        }
    }

    void onTouch(MotionEvent event) {
        if (touchListener != null) {
            touchListener.onTouch(event);
        }
    }

    private LatLngBounds computeBound() {
        double degreesPerPixel = 360.0 / (256.0 * Math.pow(2, zoom));
        double halfWidth = view.getWidth() / 2.0 * degreesPerPixel;
        double halfHeight = view.getHeight() / 2.0 * degreesPerPixel * Math.cos(Math.toRadians(target.latitude));
        double north = Math.min(90, target.latitude + halfHeight);
        double south = Math.max(-90, target.latitude - halfHeight);
        return new LatLngBounds.Builder()
                .include(new LatLng(north, target.longitude + halfWidth))
                .include(new LatLng(south, target.longitude - halfWidth))
                .build();
    }
}
