// Stand-in for AMap's map SDK: a circle the map holds; contains() is true for points whose
// great-circle distance from the centre is at most the radius.
package com.amap.api.maps.model;

import com.amap.standin.Geo;

public final class Circle {
    private final CircleOptions options;

    public Circle(CircleOptions options) {
        this.options = options;
    }

    public boolean contains(LatLng point) {
        return point != null && options.center != null
                && Geo.distance(options.center.latitude, options.center.longitude, point.latitude, point.longitude) <= options.radius;
    }

    public LatLng getCenter() {
        return options.center;
    }

    public double getRadius() {
        return options.radius;
    }

    public int getFillColor() {
        return options.fillColor;
    }

    public int getStrokeColor() {
        return options.strokeColor;
    }

    public float getStrokeWidth() {
        return options.strokeWidth;
    }
}
