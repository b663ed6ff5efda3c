// Stand-in for the Kakao map SDK's MapPOIItem (not served by any registry): a marker the map keeps.
package net.daum.mf.map.api;

/**
 * Keeps a marker's name, tag, position, pin type and custom image id as plain fields for the map
 * view to list; nothing is drawn.
 */
public class MapPOIItem {

    public enum MarkerType { BluePin, RedPin, YellowPin, CustomImage }

    private String itemName;
    private int tag;
    private MapPoint mapPoint;
    private boolean customImageAutoscale = true;
    private MarkerType markerType = MarkerType.BluePin;
    private int customImageResourceId;

    public String getItemName() { return itemName; }
    public void setItemName(String itemName) { this.itemName = itemName; }
    public int getTag() { return tag; }
    public void setTag(int tag) { this.tag = tag; }
    public MapPoint getMapPoint() { return mapPoint; }
    public void setMapPoint(MapPoint mapPoint) { this.mapPoint = mapPoint; }
    public void setCustomImageAutoscale(boolean autoscale) { this.customImageAutoscale = autoscale; }
    public MarkerType getMarkerType() { return markerType; }
    public void setMarkerType(MarkerType markerType) { this.markerType = markerType; }
    public int getCustomImageResourceId() { return customImageResourceId; }
    public void setCustomImageResourceId(int resourceId) { this.customImageResourceId = resourceId; }
}
