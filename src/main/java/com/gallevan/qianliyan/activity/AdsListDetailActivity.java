/*
 * Displays one advertising wall. It posts the wall_id intent extra to the wall info endpoint,
 * parses the reply into AdsListDetail, fills the text views and picture, and drops a red marker on
 * a Baidu map at the wall's coordinates. initView runs first because the callback writes into its
 * views and into mBaiduMap. The parsed adsListDetail is read later by two taps: the picture tap
 * opens PhotoViewActivity, and the map tap opens WallMapActivity with the wall's raw fields.
 */
package com.gallevan.qianliyan.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.modle.AdsListDetail;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.JsonUtils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class AdsListDetailActivity extends BaseActivity implements View.OnClickListener {
    private TextView tv_topTitle;
    private ImageView iv_goBack;

    private TextView tv_address;
    private ImageView iv_wallPic;
    private TextView tv_latitude;
    private TextView tv_longitude;
    private TextView tv_wallArea;
    private TextView tv_wallTime;
    /**
     * Bound in initView and passed to followLifecycle before its BaiduMap is taken.
     */
    private MapView monitor_mapView = null;
    private BaiduMap mBaiduMap;
    /**
     * Stays null until a successful response. The picture tap checks it, and the map tap listener
     * only exists once it is set.
     */
    private AdsListDetail adsListDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ads_list_detail);
        initView();
        initData();
    }

    private void initView() {
        tv_topTitle = (TextView) findViewById(R.id.tv_topTitle);
        tv_topTitle.setText("媒体详情");
        iv_goBack = (ImageView) findViewById(R.id.iv_goBack);
        iv_goBack.setOnClickListener(this);

        tv_address = (TextView) findViewById(R.id.tv_address);
        iv_wallPic = (ImageView) findViewById(R.id.iv_wallPic);
        iv_wallPic.setOnClickListener(this);
        tv_latitude = (TextView) findViewById(R.id.tv_latitude);
        tv_longitude = (TextView) findViewById(R.id.tv_longitude);
        tv_wallArea = (TextView) findViewById(R.id.tv_wallArea);
        tv_wallTime = (TextView) findViewById(R.id.tv_wallTime);
        monitor_mapView = (MapView) findViewById(R.id.monitor_mapView);
        followLifecycle(monitor_mapView);
        mBaiduMap = monitor_mapView.getMap();
        mBaiduMap.setMapType(1);
    }

    //填充数据
    private void initData() {
        // Shown before the request; onFinished hides it after success or error.
        showCustomLoadBar("");
        RequestParams requestParams = new RequestParams("http://qly.example/index.php/Api/Adswall/wall_info");
        String wall_id = getIntent().getStringExtra("wall_id");
        requestParams.addBodyParameter("wall_id", wall_id);
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Any request failure, not only a timeout, shows this toast, and the exception
                // message is logged.
                toast("请求超时，请稍后再试");
                Dlog.e("出错：" + ex.getMessage());
            }

            @Override
            public void onFinished() {
                hideCustomLoadBar();
            }

            @Override
            public void onSuccess(String result) {

                Dlog.e("这是详情：" + result);
                //错误码
                int errCode = JsonUtils.getErrCode(result);
                //错误信息
                String errMsg = JsonUtils.getErrMsg(result);
                //数据
                String data = JsonUtils.getData(result);
                // Only errCode 0 fills the screen. Otherwise errMsg is shown as a toast, and
                // neither the marker nor the map listener is added.
                if (errCode == 0) {
                    adsListDetail = JSON.parseObject(data, AdsListDetail.class);
                    tv_address.setText(adsListDetail.getWall_address());
                    tv_latitude.setText(adsListDetail.getWall_latitude());
                    tv_longitude.setText(adsListDetail.getWall_longitude());
                    // The area view shows the wall number value.
                    tv_wallArea.setText(adsListDetail.getWall_number());
                    tv_wallTime.setText(adsListDetail.getWall_add_time());

                    //图片
                    x.image().bind(iv_wallPic, "http://qly.example/Public/Uploads/" + adsListDetail.getWall_attach_file());

                    //marker 的坐标
                    LatLng point = new LatLng(Double.parseDouble(adsListDetail.getWall_latitude()),Double.parseDouble(adsListDetail.getWall_longitude()));
                    // The marker point above is built from the latitude and longitude strings,
                    // latitude first as LatLng expects, and both must parse as doubles. This
                    // drawable supplies the red pin.
                    BitmapDescriptor bitmap = BitmapDescriptorFactory
                            .fromResource(R.drawable.ic_location_icon_red);
                    //准备 marker option 添加 marker 使用
                    MarkerOptions markerOptions = new MarkerOptions()
                            .position(point)
                            .icon(bitmap);
                    //添加 marker
                    mBaiduMap.addOverlay(markerOptions);

                    //添加地图的点击事件
                    mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
                        // Any tap on the map, not just on the marker, opens WallMapActivity. The
                        // picture is passed as the bare file name, not the Uploads URL used for
                        // the photo viewer, and the coordinates stay as strings.
                        @Override
                        public void onMapClick(LatLng latLng) {
                            Bundle bundle = new Bundle();
                            bundle.putString("longitude",adsListDetail.getWall_longitude());
                            bundle.putString("latitude",adsListDetail.getWall_latitude());
                            bundle.putString("num",adsListDetail.getWall_number());
                            bundle.putString("pic",adsListDetail.getWall_attach_file());
                            overlay(WallMapActivity.class,bundle);

                        }

                        @Override
                        public void onMapPoiClick(MapPoi mapPoi) {
                            // Taps on base-map points of interest are only logged.
                            Dlog.e("GG 在此处理底图标注点击事件");
                        }
                    });
                } else {
                    toast(errMsg);
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_goBack:
                finish();
                break;
            case R.id.iv_wallPic:
                // Ignores a tap made before the response has been parsed; without this check,
                // building the URL would dereference null.
                if (adsListDetail != null) {
                    intentPhoto("http://qly.example/Public/Uploads/" + adsListDetail.getWall_attach_file());
                }
                break;
        }
    }

    /**
     * Same pattern as the map tap: it builds a Bundle and opens the next screen through overlay,
     * here with the full picture URL under the key url.
     */
    private void intentPhoto(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url",url);
        overlay(PhotoViewActivity.class,bundle);
    }


}
