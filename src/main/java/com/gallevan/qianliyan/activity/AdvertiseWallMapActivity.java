/*
 * Plots the locations from the AdsSecondaryCaseDetail passed in the intent as Baidu map markers of
 * four kinds (wall, build, monitor A and monitor B), each with its own icon and carrying its
 * record in the marker's extra bundle under its own key. onCreate starts the location client, then
 * initView binds the map and sets the location options, then initDataA adds the markers and
 * installs one marker click listener that builds an info window for whichever record the marker
 * carries. MyLocationListener keeps latitude and lontitude current. The top-right button recentres
 * the map on that position, and the route button in the info window hands it to the Baidu Map app
 * as the origin of driving directions. Tapping the window's picture opens PhotoViewActivity with
 * the URL kept in the shared url field.
 */
package com.gallevan.qianliyan.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.Poi;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.modle.AdsSecondaryCaseDetail;
import com.gallevan.qianliyan.utils.Dlog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

public class AdvertiseWallMapActivity extends BaseActivity implements View.OnClickListener {

    private MapView mMapView = null;
    /**
     * Created and started in onCreate. onStart starts it again and onStop stops it, so fixes
     * arrive only while the activity is visible, and onDestroy detaches myListener from it.
     */
    public LocationClient mLocationClient = null;
    /**
     * Built at field initialisation so it already exists when onCreate registers it; its callback
     * is the only code that writes latitude and lontitude.
     */
    public BDLocationListener myListener = new MyLocationListener();

    Intent intent = new Intent();
    /**
     * The four lists start empty and are replaced by the intent's lists in initDataA when those
     * are non-empty. The marker click listener logs buildList.size(), so buildList stays non-null
     * even when no build records arrive.
     */
    private List<AdsSecondaryCaseDetail.WallInfo> wallInfoList = new ArrayList<>();
    private List<AdsSecondaryCaseDetail.BuildImg> buildList = new ArrayList<>();
    private List<AdsSecondaryCaseDetail.MonitorImg> monitorAList = new ArrayList<>();
    private List<AdsSecondaryCaseDetail.MonitorImg> monitorBList = new ArrayList<>();
    private BaiduMap mBaiduMap;
    private ImageView iv_topRight;
    private ImageView iv_goBack;
    private TextView tv_topTitle;
    private AdsSecondaryCaseDetail adsSecondaryCaseDetail;
    private int iNum = 0;
    /**
     * Last usable fix, written by MyLocationListener; both stay 0.0 until the first successful
     * fix, so recentring or route requests made earlier use the point (0, 0).
     */
    private double latitude;
    private double lontitude;
    /**
     * Picture URL of the most recently clicked marker; the picture's click handler reads this
     * field at tap time, not when the window is built.
     */
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_wall_map);
        // The client must exist before initView, because initView calls initLocation, which sets
        // options on mLocationClient. initDataA comes last because it adds markers to mBaiduMap,
        // which initView assigns.
        mLocationClient = new LocationClient(getApplicationContext());     //声明LocationClient类
        mLocationClient.registerLocationListener(myListener);    //注册监听函数
        mLocationClient.start();
        mLocationClient.requestLocation();
        initView();
        initDataA();
    }

    private void initView() {
        iv_goBack = (ImageView) findViewById(R.id.iv_goBack);
        tv_topTitle = (TextView) findViewById(R.id.tv_topTitle);
        iv_goBack.setOnClickListener(this);
        tv_topTitle.setText("地图导航");
        mMapView = (MapView) findViewById(R.id.mapView);
        followLifecycle(mMapView);
        iv_topRight = (ImageView) findViewById(R.id.iv_topRight);
        // The top-right icon is shown here and routed through onClick to doLocation, which
        // recentres on the device.
        iv_topRight.setVisibility(View.VISIBLE);
        iv_topRight.setOnClickListener(this);
        mBaiduMap = mMapView.getMap();
        initLocation();

        //地图点击监听
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            /**
             * 地图单击事件回调函数
             * @param point 点击的地理坐标
             */
            @Override
            public void onMapClick(LatLng point) {
                Dlog.e("GG 在此处理点击事件");
                // A tap on empty map closes the open marker info window.
                mBaiduMap.hideInfoWindow();

            }

            /**
             * 地图内 Poi 单击事件回调函数
             * @param mapPoi 点击的 poi 信息
             */
            @Override
            public void onMapPoiClick(MapPoi mapPoi) {

                Dlog.e("GG 在此处理底图标注点击事件");
            }
        });
    }

    /**
     * 设置定位参数
     */
    private void initLocation() {
        // The options take effect through setLocOption at the end. With the 1000 ms scan span set
        // below, MyLocationListener is called about once a second while the client runs. The
        // bd09ll fixes are stored unchanged for the map camera and the route URI.
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //可选，设置定位模式，默认高精度
        //LocationMode.Hight_Accuracy：高精度；
        //LocationMode. Battery_Saving：低功耗；
        //LocationMode. Device_Sensors：仅使用设备；
        option.setCoorType("bd09ll");
        //可选，设置返回经纬度坐标类型，默认gcj02
        //gcj02：国测局坐标；
        //bd09ll：百度经纬度坐标；
        //bd09：百度墨卡托坐标；
        //海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
        option.setScanSpan(1000);
        //可选，设置发起定位请求的间隔，int类型，单位ms
        //如果设置为0，则代表单次定位，即仅定位一次，默认为0
        //如果设置非0，需设置1000ms以上才有效
        option.setIsNeedAddress(true);
        //可选，设置是否需要地址信息
        option.setOpenGps(true);
        //可选，设置是否使用gps，默认false
        //使用高精度和仅用设备两种定位模式的，参数必须设置为true
        option.setLocationNotify(true);
        //可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果，默认false
        option.setIsNeedLocationDescribe(true);
        //可选，设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到，结果类似于“在北京天安门附近”，默认为false
        mLocationClient.setLocOption(option);
    }

    private void initData() {
        adsSecondaryCaseDetail = (AdsSecondaryCaseDetail) getIntent().getSerializableExtra("adsSecondaryCaseDetail");
        if (adsSecondaryCaseDetail.getWall_info() != null && !"".equals(adsSecondaryCaseDetail.getWall_info())) {
            wallInfoList = adsSecondaryCaseDetail.getWall_info();

            addInfosOverlay_wall(wallInfoList);
            mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(final Marker marker) {
                    View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.linearout_map_infowindow_wall, null);
                    view.setPadding(10, 10, 10, 10);
                    ImageView iv_wall = (ImageView) view.findViewById(R.id.iv_wall);
                    ImageView iv_wall_route = (ImageView) view.findViewById(R.id.iv_wall_route);
                    Dlog.e("wallInfoList" + wallInfoList.size());
                    x.image().bind(iv_wall, "http://files.example/Public/Uploads/" + wallInfoList.get(0).getWall_attach_file());
                    //光标所在位置x,y及经纬度
                    LatLng infoWindowLatlng = marker.getPosition();
                    Point infoWindowPoint = mBaiduMap.getProjection().toScreenLocation(infoWindowLatlng);
                    infoWindowPoint.y -= 90;
                    LatLng latLng = mBaiduMap.getProjection().fromScreenLocation(infoWindowPoint);
                    //InfoWindow(View view, LatLng position, int yOffset)
                    InfoWindow infoWindow = new InfoWindow(view, latLng, 0);

                    iv_wall_route.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            openBaiduMap(marker.getPosition().longitude, marker.getPosition().latitude, "", "");
                        }
                    });
                    mBaiduMap.showInfoWindow(infoWindow);
                    MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(infoWindowLatlng);
                    mBaiduMap.setMapStatus(u);
                    return false;
                }
            });
        }
        if (adsSecondaryCaseDetail.getBuild_img() != null && !"".equals(adsSecondaryCaseDetail.getBuild_img())) {
            buildList = adsSecondaryCaseDetail.getBuild_img();
            addInfosOverlay_build(buildList);
            mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(final Marker marker) {
                    AdsSecondaryCaseDetail.WallInfo mWall = (AdsSecondaryCaseDetail.WallInfo) marker.getExtraInfo().get("wall");
                    AdsSecondaryCaseDetail.BuildImg mBuild = (AdsSecondaryCaseDetail.BuildImg) marker.getExtraInfo().get("build");
                    View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.linearout_map_infowindow_build, null);
                    ImageView iv_build = (ImageView) view.findViewById(R.id.iv_build);
                    TextView iv_build_route = (TextView) view.findViewById(R.id.iv_build_route);
                    TextView tv_b_number = (TextView) view.findViewById(R.id.tv_b_number);
                    TextView tv_work_map_add_photo = (TextView) view.findViewById(R.id.tv_work_map_add_photo);
                    tv_work_map_add_photo.setVisibility(View.GONE);
                    Dlog.e("buildList" + buildList.size());
                    try {
                        tv_b_number.setText(mBuild.getBuild_number());
                        x.image().bind(iv_build, "http://files.example/Public/Uploads/" + mBuild.getBuild_picture());
                    } catch (Exception e1) {
                        try {
                            tv_b_number.setText(mWall.getWall_number());
                            x.image().bind(iv_build, "http://files.example/Public/Uploads/" + mWall.getWall_attach_file());
                        } catch (Exception e2) {
                            tv_b_number.setText("这是4");
                        }
                    }
                    LatLng infoWindowLatlng = marker.getPosition();
                    Point infoWindowPoint = mBaiduMap.getProjection().toScreenLocation(infoWindowLatlng);
                    infoWindowPoint.y -= 90;
                    LatLng latLng = mBaiduMap.getProjection().fromScreenLocation(infoWindowPoint);
                    InfoWindow infoWindow = new InfoWindow(view, latLng, 0);
                    iv_build_route.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            openBaiduMap(marker.getPosition().longitude, marker.getPosition().latitude, "", "");
                        }
                    });
                    mBaiduMap.showInfoWindow(infoWindow);
                    MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(infoWindowLatlng);
                    mBaiduMap.setMapStatus(u);
                    return false;
                }
            });
        }
        if (adsSecondaryCaseDetail.getMonitor_img_a() != null && !"".equals(adsSecondaryCaseDetail.getMonitor_img_a())) {
            monitorAList = adsSecondaryCaseDetail.getMonitor_img_a();
            addInfosOverlay_monitorA(monitorAList);
            mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(final Marker marker) {
                    View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.linearout_map_infowindow_moniota, null);
                    view.setPadding(10, 10, 10, 10);
                    ImageView iv_waiM = (ImageView) view.findViewById(R.id.iv_monitorA);
                    ImageView iv_monitorA_route = (ImageView) view.findViewById(R.id.iv_monitorA_route);
                    Dlog.e("monitorAList" + monitorAList.size());
                    x.image().bind(iv_waiM, "http://files.example/Public/Uploads/" + monitorAList.get(0).getMonitor_picture());
                    LatLng infoWindowLatlng = marker.getPosition();
                    Point infoWindowPoint = mBaiduMap.getProjection().toScreenLocation(infoWindowLatlng);
                    infoWindowPoint.y -= 90;
                    LatLng latLng = mBaiduMap.getProjection().fromScreenLocation(infoWindowPoint);
                    InfoWindow infoWindow = new InfoWindow(view, latLng, 0);
                    iv_monitorA_route.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            openBaiduMap(marker.getPosition().longitude, marker.getPosition().latitude, "", "");
                        }
                    });
                    mBaiduMap.showInfoWindow(infoWindow);
                    MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(infoWindowLatlng);
                    mBaiduMap.setMapStatus(u);
                    return false;
                }
            });
        }
        if (adsSecondaryCaseDetail.getMonitor_img_b() != null && !"".equals(adsSecondaryCaseDetail.getMonitor_img_b())) {
            monitorBList = adsSecondaryCaseDetail.getMonitor_img_b();
            addInfosOverlay_monitorB(monitorBList);
            mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(final Marker marker) {
                    View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.linearout_map_infowindow_monitorb, null);
                    view.setPadding(10, 10, 10, 10);
                    ImageView iv_waiM = (ImageView) view.findViewById(R.id.iv_monitorB);
                    ImageView iv_monitorB_route = (ImageView) view.findViewById(R.id.iv_monitorB_route);
                    Dlog.e("monitorBList" + monitorBList.size());
                    x.image().bind(iv_waiM, "http://files.example/Public/Uploads/" + monitorBList.get(0).getMonitor_picture());
                    LatLng infoWindowLatlng = marker.getPosition();
                    Point infoWindowPoint = mBaiduMap.getProjection().toScreenLocation(infoWindowLatlng);
                    infoWindowPoint.y -= 90;
                    LatLng latLng = mBaiduMap.getProjection().fromScreenLocation(infoWindowPoint);
                    InfoWindow infoWindow = new InfoWindow(view, latLng, 0);
                    iv_monitorB_route.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            openBaiduMap(marker.getPosition().longitude, marker.getPosition().latitude, "", "");
                        }
                    });
                    mBaiduMap.showInfoWindow(infoWindow);
                    MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(infoWindowLatlng);
                    mBaiduMap.setMapStatus(u);
                    return true;
                }
            });
        }
    }

    private void initDataA() {
        // Each list is plotted only if it is non-null and non-empty; the isEmpty check matters
        // because every addInfosOverlay method reads element 0 and would throw on an empty list.
        // Lists are added in the order wall, build, monitorA, monitorB. Each field is assigned
        // before its add method runs, which the build and monitor methods depend on because they
        // read the field rather than their parameter.
        adsSecondaryCaseDetail = (AdsSecondaryCaseDetail) getIntent().getSerializableExtra("adsSecondaryCaseDetail");
        if (adsSecondaryCaseDetail.getWall_info() != null && !adsSecondaryCaseDetail.getWall_info().isEmpty()) {
            wallInfoList = adsSecondaryCaseDetail.getWall_info();
            addInfosOverlay_wall(wallInfoList);
        }
        if (adsSecondaryCaseDetail.getBuild_img() != null && !adsSecondaryCaseDetail.getBuild_img().isEmpty()) {
            buildList = adsSecondaryCaseDetail.getBuild_img();
            addInfosOverlay_build(buildList);
        }
        if (adsSecondaryCaseDetail.getMonitor_img_a() != null && !adsSecondaryCaseDetail.getMonitor_img_a().isEmpty()) {
            monitorAList = adsSecondaryCaseDetail.getMonitor_img_a();
            addInfosOverlay_monitorA(monitorAList);
        }
        if (adsSecondaryCaseDetail.getMonitor_img_b() != null && !adsSecondaryCaseDetail.getMonitor_img_b().isEmpty()) {
            monitorBList = adsSecondaryCaseDetail.getMonitor_img_b();
            addInfosOverlay_monitorB(monitorBList);
        }
        // A single listener serves every marker. Each marker's extra bundle holds exactly one of
        // the keys wall, build, monitorA or monitorB, so three of these four lookups return null.
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(final Marker marker) {
                AdsSecondaryCaseDetail.WallInfo mWall = (AdsSecondaryCaseDetail.WallInfo) marker.getExtraInfo().get("wall");
                AdsSecondaryCaseDetail.BuildImg mBuild = (AdsSecondaryCaseDetail.BuildImg) marker.getExtraInfo().get("build");
                AdsSecondaryCaseDetail.MonitorImg mMonitorA = (AdsSecondaryCaseDetail.MonitorImg) marker.getExtraInfo().get("monitorA");
                AdsSecondaryCaseDetail.MonitorImg mMonitorB = (AdsSecondaryCaseDetail.MonitorImg) marker.getExtraInfo().get("monitorB");
                // All four marker types share the build info-window layout; its add-photo label is
                // hidden here.
                View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.linearout_map_infowindow_build, null);
                ImageView iv_build = (ImageView) view.findViewById(R.id.iv_build);
                TextView iv_build_route = (TextView) view.findViewById(R.id.iv_build_route);
                TextView tv_b_number = (TextView) view.findViewById(R.id.tv_b_number);
                TextView tv_work_map_add_photo = (TextView) view.findViewById(R.id.tv_work_map_add_photo);
                tv_work_map_add_photo.setVisibility(View.GONE);
                Dlog.e("buildList" + buildList.size());
                // The nested try blocks choose the record by falling through: a null record throws
                // at its first getter and control moves to the next type, in the order build,
                // wall, monitorA, monitorB. For a monitorB marker, mBuild, mWall and mMonitorA are
                // all null, so the first three blocks throw before changing any view and the
                // innermost catch fills the window. Each branch sets the number, loads the picture
                // and stores the same URL in url.
                try {
                    tv_b_number.setText(mBuild.getBuild_number());
                    x.image().bind(iv_build, "http://files.example/Public/Uploads/" + mBuild.getBuild_picture());
                    url = "http://files.example/Public/Uploads/" + mBuild.getBuild_picture();
                } catch (Exception e1) {
                    try {
                        tv_b_number.setText(mWall.getWall_number());
                        x.image().bind(iv_build, "http://files.example/Public/Uploads/" + mWall.getWall_attach_file());
                        url = "http://files.example/Public/Uploads/" + mWall.getWall_attach_file();
                    } catch (Exception e2) {
                        try {
                            tv_b_number.setText(mMonitorA.getMonitor_number());
                            Dlog.e("这是第一次监测信息：" + mMonitorA.getMonitor_picture() + "   " + mMonitorA.getMonitor_number());
                            // The monitor picture field is a comma-separated list, and only the
                            // first entry is shown; "a.jpg,b.jpg" gives "a.jpg". With no comma,
                            // the whole field is used.
                            String s = firstPicture(mMonitorA.getMonitor_picture());
                            x.image().bind(iv_build, "http://files.example/Public/Uploads/" + s);
                            url = "http://files.example/Public/Uploads/" + s;
                        } catch (Exception e3) {
                            tv_b_number.setText(mMonitorB.getMonitor_number());
                            String s = firstPicture(mMonitorB.getMonitor_picture());
                            x.image().bind(iv_build, "http://files.example/Public/Uploads/" + s);
                            url = "http://files.example/Public/Uploads/" + s;
                        }
                    }
                }
                // Opens the full picture; url is read when the picture is tapped.
                iv_build.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        intentPhoto(url);
                    }
                });
                LatLng infoWindowLatlng = marker.getPosition();
                // The window is anchored 90 pixels above the marker on screen so that it sits over
                // the icon instead of covering it. A marker drawn at screen point (540, 960) gives
                // an anchor at (540, 870), which is converted back to a map coordinate. The
                // yOffset argument is 0 because the shift is already applied.
                Point infoWindowPoint = mBaiduMap.getProjection().toScreenLocation(infoWindowLatlng);
                infoWindowPoint.y -= 90;
                LatLng latLng = mBaiduMap.getProjection().fromScreenLocation(infoWindowPoint);
                InfoWindow infoWindow = new InfoWindow(view, latLng, 0);
                // Directions run from the last device fix to this marker, with an empty
                // destination name.
                iv_build_route.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openBaiduMap(marker.getPosition().longitude, marker.getPosition().latitude, "", "");
                    }
                });
                mBaiduMap.showInfoWindow(infoWindow);
                MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(infoWindowLatlng);
                // The camera recentres on the marker itself, not on the shifted anchor, so the
                // marker ends up at the centre with its window drawn above it.
                mBaiduMap.setMapStatus(u);
                return false;
            }
        });
    }

    @Override
    public void onClick(View nv) {
        // The back arrow closes the screen; the top-right icon recentres on the device.
        switch (nv.getId()) {
            case R.id.iv_goBack:
                finish();
                break;
            case R.id.iv_topRight:
                doLocation();
                break;
        }
    }

    private void doLocation() {
        // Centres on the last stored fix at zoom level 18. newMapStatus sets both target and zoom
        // in one update, while the marker handler only moves the centre.
        LatLng cenpt = new LatLng(latitude, lontitude);

        //定义地图状态
        MapStatus mMapStatus = new MapStatus.Builder()
                .target(cenpt)
                .zoom(18)
                .build();
        //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        //改变地图状态
        mBaiduMap.setMapStatus(mMapStatusUpdate);
    }

    /**
     * Receives each fix from mLocationClient at the scan span set in initLocation; only the
     * coordinate update at the end changes state that the activity reads.
     */
    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            //Receive Location
            if (location == null || location.getLocType() == BDLocation.TypeServerError) {
                return;
            }
            StringBuffer sb = new StringBuffer(256);
            sb.append("zheshi yige meiyouyong de shuchu rizhi");
            sb.append("mei you");
            sb.append("time : ");
            sb.append(location.getTime());
            sb.append("\nlocType : ");// 定位类型
            sb.append(location.getLocType());
            sb.append("\nlatitude : ");// 纬度
            sb.append(location.getLatitude());
            sb.append("\nlontitude : ");// 经度
            sb.append(location.getLongitude());
            sb.append("\ncitycode : ");// 城市编码
            sb.append(location.getCityCode());
            sb.append("\ncity : ");// 城市
            sb.append(location.getCity());
            sb.append("\nDistrict : ");// 区
            sb.append(location.getDistrict());
            sb.append("\nStreet : ");// 街道
            sb.append(location.getStreet());
            sb.append("\naddr : ");// 地址信息
            sb.append(location.getAddrStr());
            sb.append("\nDirection(not all devices have value): ");
            sb.append(location.getDirection());// 方向
            sb.append("\nlocationdescribe: ");
            sb.append(location.getLocationDescribe());// 位置语义化信息
            sb.append("\nPoi: ");// POI信息
            if (location.getPoiList() != null && !location.getPoiList().isEmpty()) {
                for (int i = 0; i < location.getPoiList().size(); i++) {
                    Poi poi = location.getPoiList().get(i);
                    sb.append(poi.getName() + ";");
                }
            }
            if (location.getLocType() == BDLocation.TypeGpsLocation) {// GPS定位结果
                sb.append("\nspeed : ");
                sb.append(location.getSpeed());// 速度 单位：km/h
                sb.append("\nheight : ").append(location.getAltitude());
                sb.append("\ndescribe : ");
                sb.append("gps定位成功");
            } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {// 网络定位结果
                if (location.hasAltitude()) {// *****如果有海拔高度*****
                    sb.append("\nheight : ");
                    sb.append(location.getAltitude());// 单位：米
                }
                sb.append("\noperationers : ").append(location.getOperators());// 运营商信息
                sb.append("\ndescribe : ");
                sb.append("网络定位成功");
            } else if (location.getLocType() == BDLocation.TypeOffLineLocation) {// 离线定位结果
                sb.append("\ndescribe : ");
                sb.append("离线定位成功，离线定位结果也是有效的");
            } else if (location.getLocType() == BDLocation.TypeServerError) {
                sb.append("\ndescribe : ");
                sb.append("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");
            } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                sb.append("\ndescribe : ");
                sb.append("网络不同导致定位失败，请检查网络是否通畅");
            } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                sb.append("\ndescribe : ");
                sb.append("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
            }
            // These two fields are the only output doLocation uses. With a 1000 ms scan span, they
            // are refreshed on each successful fix, about once a second.
            int locType = location.getLocType();
            // Network-exception and criteria-exception fixes fall outside these three types and
            // also leave the stored position unchanged.
            if (locType == BDLocation.TypeGpsLocation || locType == BDLocation.TypeNetWorkLocation
                    || locType == BDLocation.TypeOffLineLocation) {
                latitude = location.getLatitude();
                lontitude = location.getLongitude();
            }
        }
    }

    /**
     * The first two arguments are the destination, with longitude first. Inside the method they
     * shadow the fields of the same names, so this.latitude and this.lontitude supply the origin,
     * and the Latitude string becomes the destination name. For example, a fix of (30.5, 114.3)
     * and a marker at (31.2, 121.4) give origin=latlng:30.5,114.3 and
     * destination=latlng:31.2,121.4 in driving mode.
     */
    private void openBaiduMap(double lontitude, double latitude, String Lontitude, String Latitude) {

        // Any exception while parsing the URI or starting the activity is printed, and no
        // navigation starts.
        try {

            //origin 为起点，destination 为终点
            Intent intentUri = Intent.getIntent("intent://map/direction?" +
                    "origin=latlng:" + this.latitude + "," + this.lontitude + "|name:我的位置" +
                    "&destination=latlng:" + latitude + "," + lontitude + "|name:" + Latitude +
                    "&mode=driving" +
                    "&referer=Autohome|GasStation#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
            // Installation is judged by whether the package manager knows the package.
            boolean flag = isInstallByread("com.baidu.BaiduMap");
            // Without the app installed, the user only sees a toast and the intent is not sent.
            if (flag == true) {
                startActivity(intentUri);
                Log.e("GasStation", "百度地图客户端已经安装");
            } else {
                toast("请先安装百度地图客户端");
                Log.e("GasStation", "没有安装百度地图客户端");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onStart() {
        // Resumes the location updates that onStop stopped; on first launch, onCreate has already
        // called start.
        super.onStart();
        mLocationClient.start();
    }

    @Override
    protected void onStop() {
        // Stops fixes while the activity is hidden; the stored position stays at the last value
        // received.
        mLocationClient.stop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // After this the listener receives no further fixes from the client.
        mLocationClient.unRegisterLocationListener(myListener);
        super.onDestroy();
    }

    /**
     * Only the first record's latitude is checked: if it is null or empty, no wall markers are
     * added at all. Every later record must hold parseable numbers, or Double.parseDouble throws
     * NumberFormatException and the markers already added stay on the map. Each marker gets the
     * red icon, z-index 5 and a bundle holding its record under wall, which the click listener in
     * initDataA reads.
     */
    public void addInfosOverlay_wall(List<AdsSecondaryCaseDetail.WallInfo> wallInfoList) {
        Dlog.e("wallInfoList" + wallInfoList);
        String latitude = wallInfoList.get(0).getWall_latitude();
        LatLng latLng = null;
        if (latitude != null && !"".equals(wallInfoList.get(0).getWall_latitude())) {
            for (AdsSecondaryCaseDetail.WallInfo info : wallInfoList) {
                latLng = new LatLng(Double.parseDouble(info.getWall_latitude()), Double.parseDouble(info.getWall_longitude()));
                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.ic_location_icon_red);
                MarkerOptions ooA = new MarkerOptions().position(latLng).icon(bitmap).zIndex(5);

                Marker mMarkerA = (Marker) (mBaiduMap.addOverlay(ooA));

                Bundle m1 = new Bundle();
                m1.putSerializable("wall", info);
                mMarkerA.setExtraInfo(m1);
            }
        }
        iNum = 1;
        // The camera centres on the last marker added. Because initDataA adds the lists in the
        // order wall, build, monitorA, monitorB, the last list that adds markers decides the final
        // centre. A list whose first latitude is empty adds none and leaves the camera alone.
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(latLng);
        if (latLng != null) {
            mBaiduMap.setMapStatus(u);
        }
    }

    public void addInfosOverlay_build(List<AdsSecondaryCaseDetail.BuildImg> buildImgList) {
        Dlog.e("buildImgList" + buildImgList);
        // Reads the buildList field, not the parameter, so buildList must already hold the same
        // list; initDataA assigns it just before the call. If the field were still the initial
        // empty list, get(0) would throw IndexOutOfBoundsException.
        String latitude = buildList.get(0).getWall_latitude();
        LatLng latLng = null;
        if (latitude != null && !"".equals(buildList.get(0).getWall_latitude())) {
            // Follows the same rules as the wall markers, with the green icon and the key build. A
            // list whose first latitude is empty adds nothing and leaves the camera where it was.
            for (AdsSecondaryCaseDetail.BuildImg info : buildImgList) {
                latLng = new LatLng(Double.parseDouble(info.getWall_latitude()), Double.parseDouble(info.getWall_longitude()));
                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.ic_location_green);
                MarkerOptions ooA = new MarkerOptions().position(latLng).icon(bitmap).zIndex(5);
                Marker mMarkerA = (Marker) (mBaiduMap.addOverlay(ooA));
                Bundle m1 = new Bundle();
                m1.putSerializable("build", info);
                mMarkerA.setExtraInfo(m1);
            }
        }
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(latLng);
        if (latLng != null) {
            mBaiduMap.setMapStatus(u);
        }
    }


    public void addInfosOverlay_monitorA(List<AdsSecondaryCaseDetail.MonitorImg> monitorImgList) {
        Dlog.e("monitorImgAList" + monitorImgList);
        // As in addInfosOverlay_build, the guard reads the monitorAList field, which initDataA
        // sets before the call.
        String latitude = monitorAList.get(0).getWall_latitude();
        LatLng latLng = null;
        if (latitude != null && !"".equals(monitorAList.get(0).getWall_latitude())) {
            for (AdsSecondaryCaseDetail.MonitorImg info : monitorImgList) {
                // Uses the blue icon and the key monitorA; the click handler in initDataA tries
                // this key third, after build and wall.
                latLng = new LatLng(Double.parseDouble(info.getWall_latitude()), Double.parseDouble(info.getWall_longitude()));
                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.ic_location_icon_blue);
                MarkerOptions ooA = new MarkerOptions().position(latLng).icon(bitmap).zIndex(5);

                Marker mMarkerA = (Marker) (mBaiduMap.addOverlay(ooA));

                Bundle m1 = new Bundle();
                m1.putSerializable("monitorA", info);
                mMarkerA.setExtraInfo(m1);
            }
        }
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(latLng);
        if (latLng != null) {
            mBaiduMap.setMapStatus(u);
        }
    }

    public void addInfosOverlay_monitorB(List<AdsSecondaryCaseDetail.MonitorImg> monitorImgList) {
        Dlog.e("monitorImgBList" + monitorImgList);
        // The guard reads the monitorBList field. Because this is the last list initDataA plots,
        // its final marker decides where the camera ends up whenever it adds any markers.
        String latitude = monitorBList.get(0).getWall_latitude();
        LatLng latLng = null;
        if (latitude != null && !"".equals(monitorBList.get(0).getWall_latitude())) {
            for (AdsSecondaryCaseDetail.MonitorImg info : monitorImgList) {
                // Uses the black icon and the key monitorB, the last record type the click handler
                // falls back to.
                latLng = new LatLng(Double.parseDouble(info.getWall_latitude()), Double.parseDouble(info.getWall_longitude()));
                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.ic_location_black);
                MarkerOptions ooA = new MarkerOptions().position(latLng).icon(bitmap).zIndex(5);
                Marker mMarkerA = (Marker) (mBaiduMap.addOverlay(ooA));
                Bundle m1 = new Bundle();
                m1.putSerializable("monitorB", info);
                mMarkerA.setExtraInfo(m1);
            }
        }
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(latLng);
        if (latLng != null) {
            mBaiduMap.setMapStatus(u);
        }
    }


    /**
     * This returns true only if the package manager reports the package as installed.
     */
    private boolean isInstallByread(String packageName) {
        try {
            getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private String firstPicture(String pictures) {
        // Returns the text before the first comma, so a value starting with a comma gives an empty
        // name. A null argument throws NullPointerException at indexOf.
        int comma = pictures.indexOf(",");
        return comma < 0 ? pictures : pictures.substring(0, comma);
    }

    private void intentPhoto(String url) {
        // Passes the picture URL to PhotoViewActivity under the key url through BaseActivity's
        // overlay helper.
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        overlay(PhotoViewActivity.class, bundle);
    }
}
