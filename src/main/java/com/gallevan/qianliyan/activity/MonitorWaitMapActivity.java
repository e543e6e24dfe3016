/*
 * Shows a map view built in code, fetches the order by id and drops a marker on each wall whose
 * latitude and longitude parse as numbers. The map centres at zoom 16 on the first wall that got a
 * marker.
 */
package com.gallevan.qianliyan.activity;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.modle.CaseWallOrder;
import com.gallevan.qianliyan.utils.JsonUtils;

import org.xutils.http.RequestParams;

/** A full-screen map with a marker on each wall of the monitoring order "id", centred on the first. */
public class MonitorWaitMapActivity extends BaseActivity {
    private BaiduMap map;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MapView mapView = new MapView(this);
        followLifecycle(mapView);
        setContentView(mapView);
        map = mapView.getMap();
        RequestParams params = new RequestParams("http://backend.example/index.php/Api/Case/monitor_order_info");
        params.addBodyParameter("id", getIntent().getStringExtra("id"));
        post(params, result -> {
            CaseWallOrder order = JSON.parseObject(JsonUtils.getInfo(result, "data"), CaseWallOrder.class);
            // A reply with no data or no walls leaves the map empty at its default position.
            if (order == null || order.getWall_info() == null) {
                return;
            }
            // first turns false only after a marker is placed. If the first wall lacks
            // coordinates, the next valid wall becomes the centre.
            boolean first = true;
            for (CaseWallOrder.Wall_info wall : order.getWall_info()) {
                try {
                    // LatLng takes latitude first. A null string makes parseDouble throw
                    // NullPointerException and non-numeric text throws NumberFormatException; both
                    // are caught below.
                    LatLng point = new LatLng(Double.parseDouble(wall.getWall_latitude()),
                            Double.parseDouble(wall.getWall_longitude()));
                    map.addOverlay(new MarkerOptions().position(point).icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_mapmark)));
                    if (first) {
                        map.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(point).zoom(16).build()));
                        first = false;
                    }
                } catch (NullPointerException | NumberFormatException noPoint) {
                    // A wall without coordinates gets no marker.
                }
            }
        });
    }
}
