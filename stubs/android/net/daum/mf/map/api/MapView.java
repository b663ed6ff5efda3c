// Stand-in for the Kakao map SDK's MapView (not served by any registry; a renderer, so not rebuilt).
// A plain view that keeps what the app gives it (centre, zoom, markers, lines) and, like a map,
// reports each camera move to its MapViewEventListener once the move has finished.
package net.daum.mf.map.api;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the camera centre, zoom, markers and lines without drawing any of them. Every camera
 * change ends in moved, which reports the centre (and the zoom, when it changed) at once and posts
 * onMapViewMoveFinished to the main looper, so that call comes after the caller returns; with no
 * listener nothing is reported.
 */
public class MapView extends View {

    public interface OpenAPIKeyAuthenticationResultListener {
        void onDaumMapOpenAPIKeyAuthenticationResult(MapView mapView, int resultCode, String resultMessage);
    }

    public interface MapViewEventListener {
        void onMapViewInitialized(MapView mapView);
        void onMapViewCenterPointMoved(MapView mapView, MapPoint mapPoint);
        void onMapViewZoomLevelChanged(MapView mapView, int zoomLevel);
        void onMapViewSingleTapped(MapView mapView, MapPoint mapPoint);
        void onMapViewDoubleTapped(MapView mapView, MapPoint mapPoint);
        void onMapViewLongPressed(MapView mapView, MapPoint mapPoint);
        void onMapViewDragStarted(MapView mapView, MapPoint mapPoint);
        void onMapViewDragEnded(MapView mapView, MapPoint mapPoint);
        void onMapViewMoveFinished(MapView mapView, MapPoint mapPoint);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MapViewEventListener eventListener;
    private MapPoint center = MapPoint.mapPointWithGeoCoord(37.5665, 126.9780);
    private float zoomLevel = 1f;
    private final List<MapPOIItem> poiItems = new ArrayList<>();
    private final List<MapPolyline> polylines = new ArrayList<>();

    public MapView(Activity activity) {
        super(activity);
        setBackgroundColor(Color.rgb(0xE4, 0xEE, 0xDC));
    }

    public void setOpenAPIKeyAuthenticationResultListener(OpenAPIKeyAuthenticationResultListener listener) {
        // No key check here: report success, as the SDK does for a valid key.
        if (listener != null) listener.onDaumMapOpenAPIKeyAuthenticationResult(this, 200, "OK");
    }

    public void setMapViewEventListener(MapViewEventListener listener) {
        eventListener = listener;
        if (listener != null) listener.onMapViewInitialized(this);
    }

    public void moveCamera(CameraUpdate update) {
        boolean zoomChanged = update.zoomLevel != zoomLevel;
        center = update.point;
        zoomLevel = update.zoomLevel;
        moved(zoomChanged);
    }

    public float getZoomLevelFloat() { return zoomLevel; }

    public MapPoint getMapCenterPoint() { return center; }

    public void addPolyline(MapPolyline polyline) { polylines.add(polyline); }

    public void removeAllPolylines() { polylines.clear(); }

    public MapPolyline[] getPolylines() { return polylines.toArray(new MapPolyline[0]); }

    public void addPOIItem(MapPOIItem item) { poiItems.add(item); }

    public void removeAllPOIItems() { poiItems.clear(); }

    public MapPOIItem[] getPOIItems() { return poiItems.toArray(new MapPOIItem[0]); }

    /** Centres the camera on the middle of the markers' bounds. */
    public void fitMapViewAreaToShowAllPOIItems() {
        if (poiItems.isEmpty()) return;
        double minLat = 90, maxLat = -90, minLng = 180, maxLng = -180;
        for (MapPOIItem item : poiItems) {
            MapPoint.GeoCoordinate c = item.getMapPoint().getMapPointGeoCoord();
            minLat = Math.min(minLat, c.latitude);
            maxLat = Math.max(maxLat, c.latitude);
            minLng = Math.min(minLng, c.longitude);
            maxLng = Math.max(maxLng, c.longitude);
        }
        center = MapPoint.mapPointWithGeoCoord((minLat + maxLat) / 2, (minLng + maxLng) / 2);
        moved(false);
    }

    /** A higher level shows a wider area. */
    public void zoomOut(boolean animated) {
        // The animated flag is ignored here; the level rises at once.
        zoomLevel += 1f;
        moved(true);
    }

    private void moved(boolean zoomChanged) {
        final MapViewEventListener listener = eventListener;
        if (listener == null) return;
        final MapPoint point = center;
        listener.onMapViewCenterPointMoved(this, point);
        if (zoomChanged) listener.onMapViewZoomLevelChanged(this, (int) zoomLevel);
        handler.post(() -> listener.onMapViewMoveFinished(this, point));
    }
}
