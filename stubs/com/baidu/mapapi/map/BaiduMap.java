/*
 * Stand-in for Baidu's map SDK (com.baidu.mapapi, not served here): the map a MapView shows: its
 * status (centre and zoom), its overlays, and the taps on it, turned into the point tapped.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_NONE = 3;

    static final float MIN_ZOOM = 3;
    static final float MAX_ZOOM = 21;

    /** Where a new map looks: Beijing, as Baidu's maps start. */
    private MapStatus status = new MapStatus(new LatLng(39.915, 116.404), 12);
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;
    private final List<Overlay> overlays = new ArrayList<>();
    private OnMapClickListener onMapClickListener;
    private final MapView view;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        void onMapPoiClick(MapPoi mapPoi);
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
        view.invalidate();
    }

    public int getMapType() {
        return mapType;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMapStatus(MapStatusUpdate update) {
        status = update.change.apply(status);
        view.invalidate();
    }

    /** Moves at once: there is no animation here. */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.build();
        overlays.add(overlay);
        view.invalidate();
        return overlay;
    }

    public void clear() {
        overlays.clear();
        view.invalidate();
    }

    /** The markers on the map, in the order they were added. */
    public List<Marker> getMarkers() {
        List<Marker> markers = new ArrayList<>();
        for (Overlay overlay : overlays) {
            if (overlay instanceof Marker) {
                markers.add((Marker) overlay);
            }
        }
        return markers;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    /** Degrees per pixel at the current zoom (256 px show the whole world at zoom 0). */
    double degreesPerPixel() {
        return 360d / (256d * Math.pow(2, status.zoom));
    }

    /** The point shown at x, y of a view of the given size. */
    LatLng fromScreen(float x, float y, int width, int height) {
        double dpp = degreesPerPixel();
        // Latitude here is linear in pixels, unlike Baidu's real map, which uses a Mercator
        // projection.
        return new LatLng(status.target.latitude - (y - height / 2f) * dpp, status.target.longitude + (x - width / 2f) * dpp);
    }

    /** Where the point is on a view of the given size: {x, y}. */
    float[] toScreen(LatLng point, int width, int height) {
        double dpp = degreesPerPixel();
        return new float[]{(float) (width / 2f + (point.longitude - status.target.longitude) / dpp),
                (float) (height / 2f - (point.latitude - status.target.latitude) / dpp)};
    }

    void tap(float x, float y, int width, int height) {
        if (onMapClickListener != null) {
            onMapClickListener.onMapClick(fromScreen(x, y, width, height));
        }
    }
}
