// Stand-in for the Kakao map SDK's MapPoint (not served by any registry): a geographic point.
package net.daum.mf.map.api;

public class MapPoint {

    public static class GeoCoordinate {
        public final double latitude;
        public final double longitude;

        public GeoCoordinate(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    private final GeoCoordinate geoCoord;

    private MapPoint(double latitude, double longitude) {
        geoCoord = new GeoCoordinate(latitude, longitude);
    }

    public static MapPoint mapPointWithGeoCoord(double latitude, double longitude) {
        return new MapPoint(latitude, longitude);
    }

    public GeoCoordinate getMapPointGeoCoord() {
        return geoCoord;
    }
}
