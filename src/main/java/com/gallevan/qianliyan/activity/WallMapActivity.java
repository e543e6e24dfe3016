/*
 * Shows a map view built in code. When the intent carries parsable latitude and longitude strings,
 * it places one marker there and centres the map on it at zoom 16.
 */
package com.gallevan.qianliyan.activity;

import android.os.Bundle;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.base.BaseActivity;

/** A full-screen map; with "longitude" and "latitude" it marks that wall and centres on it. */
public class WallMapActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MapView mapView = new MapView(this);
        followLifecycle(mapView);
        setContentView(mapView);
        BaiduMap map = mapView.getMap();
        try {
            // getStringExtra returns null for an absent extra and parseDouble(null) throws
            // NullPointerException, so a missing coordinate falls into the catch, as does
            // non-numeric text through NumberFormatException.
            LatLng point = new LatLng(Double.parseDouble(getIntent().getStringExtra("latitude")),
                    Double.parseDouble(getIntent().getStringExtra("longitude")));
            map.addOverlay(new MarkerOptions().position(point).icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_mapmark)));
            // Centring runs only after the marker has been added, at the same zoom of 16 as the
            // order map.
            map.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(point).zoom(16).build()));
        } catch (NullPointerException | NumberFormatException noWall) {
            // Opened from a map tap without coordinates: the map alone.
        }
    }
}
