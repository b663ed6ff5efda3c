// Stand-in for the Kakao map SDK's CameraUpdate (not served by any registry): a target centre and zoom.
package net.daum.mf.map.api;

public class CameraUpdate {
    final MapPoint point;
    final float zoomLevel;

    CameraUpdate(MapPoint point, float zoomLevel) {
        this.point = point;
        this.zoomLevel = zoomLevel;
    }
}
