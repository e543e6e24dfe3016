/*
 * Shows one open order that a worker can grab: header fields come from the launching Intent's
 * extras, while company info, the wall list and map markers come from a POST keyed by
 * demand_order_id. onCreate binds views in inintView before initData fills them, so the async
 * callback always finds its views ready. Tapping the map opens a wall map screen with the fetched
 * WorkCaseDetail. Tapping the lookup text asks for confirmation, then posts the grab request,
 * which returns RESULT_CODE to the caller and closes the screen on success. A touch listener on
 * the map's first child keeps the enclosing ScrollView from stealing map gestures.
 */
package com.gallevan.qianliyan.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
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
import com.gallevan.qianliyan.adapter.WorkUnfinishedCaseDetailWallListViewAdapter;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.modle.Image;
import com.gallevan.qianliyan.modle.Info;
import com.gallevan.qianliyan.modle.Wall;
import com.gallevan.qianliyan.modle.WorkCaseDetail;
import com.gallevan.qianliyan.modle.WorkCaseUnfinish;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.JsonUtils;
import com.gallevan.qianliyan.view.ConfirmDialog;
import com.gallevan.qianliyan.view.MyListView;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class RaceToControlCaseActivity extends BaseActivity implements View.OnClickListener {

    private ImageView iv_goBack, iv_info;
    private TextView tv_caseOrder,
            tv_time,
            tv_state,
            tv_money,
            tv_topTitle,
            tv_endTime,
            tv_companyName,
            tv_conmpanyInfo,
            tv_case_money,
            tv_delivery_time,
            tv_lookup,
            tv_wall_total_forests;
    /**
     * Walls of the fetched case; null until the detail request succeeds, then used by both the
     * list adapter and the marker loop.
     */
    private List<WorkCaseDetail.Wall> wallList;
    private WorkCaseUnfinish workCaseUnfinish;
    private List<Wall> mWallInfoList;
    private MyListView lv_wallOrder;
    private Context context;
    /**
     * Kept after parsing so the map click listener can serialize the whole detail into the wall
     * map screen.
     */
    private WorkCaseDetail workCaseDetail;
    private WorkUnfinishedCaseDetailWallListViewAdapter wallListViewAdapter;
    private MapView bmapView;
    private BaiduMap mBaiduMap;
    private Info info;
    private ScrollView scroll_view;
    private static final int REQUEST_CODE = 1;
    /**
     * Result code passed to setResult after a successful grab, so the launching screen can tell a
     * taken order from a plain back press.
     */
    private static final int RESULT_CODE = 100;
    private List<Image> imageList;
    /**
     * Order number from the Intent; shown in the header and sent as the key of the detail request,
     * while the grab request uses the separate "id" extra.
     */
    private String demand_order_id;
    private String wall_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_race_to_control_case);
        context = this;
        inintView();
        initData();
    }

    private void inintView() {
        tv_wall_total_forests = (TextView) findViewById(R.id.tv_wall_total_forests);
        tv_case_money = (TextView) findViewById(R.id.tv_case_money);
        // The build_total extra is shown twice: here with a currency sign, and bare in tv_money.
        tv_case_money.setText("¥ " + getIntent().getStringExtra("build_total"));
        iv_goBack = (ImageView) findViewById(R.id.iv_goBack);
        tv_topTitle = (TextView) findViewById(R.id.tv_topTitle);
        tv_topTitle.setText("待接订单");
        scroll_view = (ScrollView) findViewById(R.id.scroll_view);
        scroll_view.smoothScrollBy(0,0);
        iv_info = (ImageView) findViewById(R.id.iv_topRight);
        lv_wallOrder = (MyListView) findViewById(R.id.lv_wallOrder);
        iv_goBack.setOnClickListener(this);
        iv_info.setOnClickListener(this);
        tv_caseOrder = (TextView) findViewById(R.id.tv_caseOrder);
        tv_endTime = (TextView) findViewById(R.id.tv_endTime);
        tv_money = (TextView) findViewById(R.id.tv_money);
        tv_companyName = (TextView) findViewById(R.id.tv_companyName);
        tv_conmpanyInfo = (TextView) findViewById(R.id.tv_conmpanyInfo);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_state = (TextView) findViewById(R.id.tv_state);
        tv_delivery_time = (TextView) findViewById(R.id.tv_delivery_time);
        bmapView = (MapView) findViewById(R.id.bmapView);
        followLifecycle(bmapView);
        tv_lookup = (TextView) findViewById(R.id.tv_lookup);
        tv_lookup.setOnClickListener(this);
        mBaiduMap = bmapView.getMap();
        //触摸地图时不让ScrollView拦截事件，抬起时恢复
        bmapView.getChildAt(0).setOnTouchListener( new View.OnTouchListener() {
            // Returning false leaves the event for the map itself, so only the interception flag
            // changes. Down and move events stop the ScrollView from taking over a drag, and
            // ACTION_UP hands scrolling back; e.g. a vertical pan on the map moves the map, not
            // the page.
            public boolean onTouch(View v, MotionEvent event) {
                if( event.getAction() == MotionEvent.ACTION_UP){
                    scroll_view.requestDisallowInterceptTouchEvent(false);
                }else {
                    scroll_view.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });
    }

    private void initData() {

        demand_order_id = getIntent().getStringExtra("demand_order_id");
        tv_wall_total_forests.setText(getIntent().getStringExtra("wall_total_forests") + "㎡");
        String buildState = getIntent().getStringExtra("build_state");
        tv_caseOrder.setText(demand_order_id);
        tv_time.setText(getIntent().getStringExtra("build_start_time") + " 至 " + getIntent().getStringExtra("build_end_time"));
        String buildStateString = "";
        // Maps the build_state code to its label: "1" before construction, "2" in progress, "3"
        // finished, "4" rejected by the advertiser, "5" approved by the advertiser. Any other
        // value leaves the label empty.
        switch (buildState) {
            case "1":
                buildStateString = "施工前";
                break;
            case "2":
                buildStateString = "施工中";
                break;
            case "3":
                buildStateString = "施工完成";
                break;
            case "4":
                buildStateString = "广告商驳回";
                break;
            case "5":
                buildStateString = "广告商通过";
                break;
        }
        tv_state.setText(buildStateString);
        tv_money.setText(getIntent().getStringExtra("build_total"));
        tv_delivery_time.setText(getIntent().getStringExtra("use_time"));

        // The loading bar opened here is closed in onFinished, which xUtils calls after success,
        // error or cancellation alike.
        showCustomLoadBar("加载中");
        // The body carries only demand_order_id; the response's "data" field is parsed into
        // WorkCaseDetail.
        RequestParams params = new RequestParams("http://api.example/index.php/Api/Newcase/robbing_order_info");
        params.addBodyParameter("demand_order_id", demand_order_id);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                // Only errcode 0 counts as success; any other code shows the server's message as a
                // toast and leaves company, list and map empty.
                int errcode = JsonUtils.getErrCode(result);
                String data = JsonUtils.getInfo(result, "data");
                String msg = JsonUtils.getErrMsg(result);
                if (errcode == 0) {
                    workCaseDetail = JSON.parseObject(data, WorkCaseDetail.class);
                    wallList = workCaseDetail.getWall();
                    WorkCaseDetail.Company company = workCaseDetail.getCompany();
                    tv_companyName.setText(company.getAds_company_name());
                    tv_conmpanyInfo.setText(company.getAds_company_info());

                    //初始化墙体信息ListView
                    wallListViewAdapter = new WorkUnfinishedCaseDetailWallListViewAdapter(context, wallList, 2);
                    lv_wallOrder.setAdapter(wallListViewAdapter);

                    //普通地图模式
                    mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
                    //Overlay
                    Bundle extraInfo = new Bundle();
                    // One red marker per wall at zIndex 5. Coordinates arrive as strings and
                    // Double.parseDouble throws on a value that is not a number; e.g. "31.2" and
                    // "121.4" place a marker at latitude 31.2, longitude 121.4.
                    for (int i = 0; i < wallList.size(); i++) {
                        extraInfo.clear();
                        LatLng point = new LatLng(Double.parseDouble(wallList.get(i).getWall_latitude()), Double.parseDouble(wallList.get(i).getWall_longitude()));
                        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.ic_location_icon_red);
                        MarkerOptions option = new MarkerOptions().position(point).icon(bitmap).zIndex(5);
                        mBaiduMap.addOverlay(option);

                    }
                    // Any tap on the map, not only on a marker, opens the wall map, and
                    // putSerializable requires WorkCaseDetail to be Serializable. Taps on base-map
                    // POIs only log.
                    mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
                        @Override
                        public void onMapClick(LatLng latLng) {
                            Bundle extraInfo = new Bundle();
                            extraInfo.putSerializable("workCaseDetail", workCaseDetail);
                            overlay(WorkUnfinishWallMapActivity.class, extraInfo);
                        }

                        @Override
                        public void onMapPoiClick(MapPoi mapPoi) {
                            Dlog.e("GG 在此处理底图标注点击事件");
                        }
                    });
                } else
                    toast(msg);
            }

            @Override
            public void onFinished() {
                hideCustomLoadBar();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A network failure only toasts; onFinished still hides the loading bar.
                toast("网络连接失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_goBack:
                finish();
                break;
            case R.id.iv_topRight:
                overlay(InfoActivity.class);
                break;
            case R.id.tv_lookup:
                // Non-cancelable, so back or an outside tap won't dismiss it; only the two buttons
                // close it, and only confirm sends the grab request.
                ConfirmDialog confirmDialog = new ConfirmDialog(context, "确定抢单？", "确定", "取消");
                confirmDialog.setCancelable(false);
                confirmDialog.setButtonClickListener(new ConfirmDialog.ButtonClickListener() {
                    @Override
                    public void doConfirm() {
                        // acceptOrder posts asynchronously, so the dialog is dismissed without
                        // waiting for the server's answer.
                        acceptOrder();
                        confirmDialog.dismiss();
                    }

                    @Override
                    public void doCancel() {
                        confirmDialog.dismiss();
                    }
                });
                confirmDialog.show();
                break;
        }
    }

    /**
     * Posts the grab for this order, sending the inherited user's monitor id as build_user_id and
     * the Intent's "id" extra. Errcode 0 returns RESULT_CODE with an empty Intent and finishes.
     * Errcode 200 toasts a failure. Any other code changes nothing visible except closing the
     * loading bar.
     */
    private void acceptOrder() {
        showCustomLoadBar("");
        RequestParams params = new RequestParams("http://api.example/index.php/Api/Newcase/robbing_order");
        params.addBodyParameter("build_user_id", user.getMonitor_id());
        params.addBodyParameter("id", getIntent().getStringExtra("id"));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                int errcode = JsonUtils.getErrCode(result);
                if (errcode == 0) {
                    Intent intent = new Intent();
                    setResult(RESULT_CODE, intent);
                    finish();
                } else if (200 == errcode) {
                    toast("接单失败");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                toast("网络连接失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                hideCustomLoadBar();
            }
        });
    }

}
