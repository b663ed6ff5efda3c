// Stand-in for the Kakao map SDK's CameraUpdateFactory (not served by any registry).
package net.daum.mf.map.api;

public class CameraUpdateFactory {
    public static CameraUpdate newMapPoint(MapPoint point, float zoomLevel) {
        return new CameraUpdate(point, zoomLevel);
    }
}
