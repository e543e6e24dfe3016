// Stands in for the Baidu map SDK's Projection: a fixed linear mapping between LatLng and screen points (1e-5 degree a pixel).
package com.baidu.mapapi.map;

import android.graphics.Point;
import com.baidu.mapapi.model.LatLng;

public class Projection {
    public Point toScreenLocation(LatLng latLng) {
        return new Point((int) Math.round(latLng.longitude * 1e5), (int) Math.round(-latLng.latitude * 1e5));
    }

    public LatLng fromScreenLocation(Point point) {
        return new LatLng(-point.y / 1e5, point.x / 1e5);
    }
}
