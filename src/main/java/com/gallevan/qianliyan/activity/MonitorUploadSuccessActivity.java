/*
 * Shows a case screen titled 待接案件 with a Baidu map placed inside a scroll view. initView binds the
 * labels, marks one fixed coordinate on the map with ic_location, and opens WallMapActivity when
 * the map is tapped. A touch listener on the map hands vertical dragging between the map and the
 * scroll view, and onClick closes the screen from the back icon.
 */
package com.gallevan.qianliyan.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.utils.Dlog;

public class MonitorUploadSuccessActivity extends BaseActivity implements View.OnClickListener {

    private ImageView iv_goBack, iv_topRight;
    private TextView tv_topTitle, tv_nextOne;
    private MapView mapView = null;
    private TextView tv_caseOrder, tv_eorderStatus, tv_time, tv_money, tv_companyName, tv_conmpanyInfo;
    private BaiduMap mBaiduMap;
    /**
     * Both location members are public and are not used by initView or onClick.
     */
    public LocationClient mLocationClient = null;
    public BDLocationListener myListener = new BDLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {

        }
    };
    private ScrollView sc_caseDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monitor_upload_success);
        initView();
    }

    private void initView() {
        iv_goBack = (ImageView) findViewById(R.id.iv_goBack);
        iv_goBack.setOnClickListener(this);
        tv_topTitle = (TextView) findViewById(R.id.tv_topTitle);
        tv_topTitle.setText("待接案件");
        iv_topRight = (ImageView) findViewById(R.id.iv_topRight);
        iv_topRight.setVisibility(View.GONE);

        tv_caseOrder = (TextView) findViewById(R.id.tv_caseOrder);
        tv_eorderStatus = (TextView) findViewById(R.id.tv_eorderStatus);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_money = (TextView) findViewById(R.id.tv_money);
        tv_companyName = (TextView) findViewById(R.id.tv_companyName);
        tv_conmpanyInfo = (TextView) findViewById(R.id.tv_conmpanyInfo);
        mapView = (MapView) findViewById(R.id.mapView);
        followLifecycle(mapView);
        tv_nextOne = (TextView) findViewById(R.id.tv_nextOne);
        tv_nextOne.setOnClickListener(this);

        //竖向滑动冲突 百度地图
        sc_caseDetail = ((ScrollView) findViewById(R.id.sc_caseDetail));

        // A normal map type is set before the marker is added, so the marker draws over the
        // standard map.
        mBaiduMap = mapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // The marker always goes at this fixed latitude and longitude rather than at a value from
        // the intent or the network.
        LatLng point = new LatLng(39.917636, 116.546101);
//构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.ic_location);
//构建MarkerOption，用于在地图上添加Marker
        OverlayOptions option = new MarkerOptions()
                .position(point)
                .icon(bitmap);
//在地图上添加Marker，并显示
        mBaiduMap.addOverlay(option);

        // Map taps and POI taps go to separate callbacks; POI taps only log here and don't open
        // WallMapActivity.
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            /**
             * 地图单击事件回调函数
             *
             * @param latLng 点击的地理坐标
             */
            @Override
            public void onMapClick(LatLng latLng) {
                Dlog.e("GG 在此处理点击事件");
                Bundle bundle = new Bundle();
                // WallMapActivity receives an empty bundle, so it shows the map alone, with no marker.
                overlay(WallMapActivity.class, bundle);
            }

            /**
             * 地图内 Poi 单击事件回调函数
             *
             * @param mapPoi 点击的 poi 信息
             */
            @Override
            public void onMapPoiClick(MapPoi mapPoi) {
                Dlog.e("GG 在此处理底图标注点击事件");
            }
        });


        // While a finger is down or moving on the map's first child, the scroll view stops
        // intercepting so the map can pan; ACTION_UP restores scrolling. Returning false lets the
        // map still get the event.
        mapView.getChildAt(0).setOnTouchListener(new View.OnTouchListener() {


            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    sc_caseDetail.requestDisallowInterceptTouchEvent(false);
                } else {
                    sc_caseDetail.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }


        });
    }


    @Override
    public void onClick(View v) {
        // Only the back icon has a case; any other id, tv_nextOne included, falls to default.
        switch (v.getId()) {
            case R.id.iv_goBack:
                finish();
                break;
            default:
                break;
        }
    }


}
