// Stand-in for AMap's map SDK: a marker the map holds.
package com.amap.api.maps.model;

public final class Marker {
    private final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public String getTitle() {
        return options.title;
    }

    /** The icon's bitmap, or null for the plain dot. */
    public android.graphics.Bitmap getIconBitmap() {
        return options.icon == null ? null : options.icon.getBitmap();
    }
}
