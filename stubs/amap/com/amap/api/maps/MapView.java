// Stand-in for AMap's MapView (a native renderer that can't run here): a plain View that draws its
// map's circles, lines and markers (icon or dot, with the title) on a Web-Mercator projection
// around the camera, on a plain background; no tiles.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;
import com.amap.standin.Geo;

import java.util.List;

public class MapView extends View {

    private final AMap map = new AMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    private double worldSize() {
        return 256 * getResources().getDisplayMetrics().density * Math.pow(2, map.zoom);
    }

    private static double mercX(double lng) {
        return (lng + 180) / 360;
    }

    private static double mercY(double lat) {
        double s = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, lat))));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }

    private float x(LatLng p) {
        return (float) ((mercX(p.longitude) - mercX(map.target.longitude)) * worldSize() + getWidth() / 2.0);
    }

    private float y(LatLng p) {
        return (float) ((mercY(p.latitude) - mercY(map.target.latitude)) * worldSize() + getHeight() / 2.0);
    }

    /** Centres the camera on the markers and zooms so that they all show. */
    void fit(List<Marker> markers) {
        double minX = 1, maxX = 0, minY = 1, maxY = 0;
        for (Marker m : markers) {
            minX = Math.min(minX, mercX(m.getPosition().longitude));
            maxX = Math.max(maxX, mercX(m.getPosition().longitude));
            minY = Math.min(minY, mercY(m.getPosition().latitude));
            maxY = Math.max(maxY, mercY(m.getPosition().latitude));
        }
        double lng = (minX + maxX) / 2 * 360 - 180;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * (minY + maxY) / 2))));
        map.target = new LatLng(lat, lng);
        double span = Math.max(maxX - minX, maxY - minY);
        double px = Math.max(1, Math.min(getWidth(), getHeight()) * 0.8) / getResources().getDisplayMetrics().density;
        map.zoom = span <= 0 ? map.zoom : (float) Math.max(3, Math.min(18, Math.log(px / (256 * span)) / Math.log(2)));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.rgb(0xF2, 0xEF, 0xE9));
        double metresPerPx = 2 * Math.PI * Geo.EARTH_RADIUS * Math.cos(Math.toRadians(map.target.latitude)) / worldSize();
        for (Circle c : map.circles) {
            float r = (float) (c.getRadius() / metresPerPx);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(c.getFillColor());
            canvas.drawCircle(x(c.getCenter()), y(c.getCenter()), r, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(c.getStrokeWidth());
            paint.setColor(c.getStrokeColor());
            canvas.drawCircle(x(c.getCenter()), y(c.getCenter()), r, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        for (Polyline l : map.polylines) {
            paint.setStrokeWidth(l.getWidth());
            paint.setColor(l.getColor());
            List<LatLng> points = l.getPoints();
            for (int i = 1; i < points.size(); i++) {
                canvas.drawLine(x(points.get(i - 1)), y(points.get(i - 1)), x(points.get(i)), y(points.get(i)), paint);
            }
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(12 * getResources().getDisplayMetrics().density);
        for (Marker m : map.markers) {
            float mx = x(m.getPosition()), my = y(m.getPosition());
            Bitmap icon = m.getIconBitmap();
            if (icon != null) {
                canvas.drawBitmap(icon, mx - icon.getWidth() / 2f, my - icon.getHeight(), paint);
            } else {
                paint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
                canvas.drawCircle(mx, my, 6 * getResources().getDisplayMetrics().density, paint);
            }
            if (m.getTitle() != null) {
                paint.setColor(Color.BLACK);
                canvas.drawText(m.getTitle(), mx + 8 * getResources().getDisplayMetrics().density, my, paint);
            }
        }
    }
}
