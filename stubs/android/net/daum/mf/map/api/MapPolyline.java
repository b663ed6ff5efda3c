// Stand-in for the Kakao map SDK's MapPolyline (not served by any registry): a line the map keeps.
package net.daum.mf.map.api;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MapPolyline {
    private int tag;
    private int lineColor;
    private final List<MapPoint> points = new ArrayList<>();

    public int getTag() { return tag; }
    public void setTag(int tag) { this.tag = tag; }
    public int getLineColor() { return lineColor; }
    public void setLineColor(int lineColor) { this.lineColor = lineColor; }
    public void addPoints(MapPoint[] mapPoints) { points.addAll(Arrays.asList(mapPoints)); }
    public MapPoint[] getMapPoints() { return points.toArray(new MapPoint[0]); }
}
