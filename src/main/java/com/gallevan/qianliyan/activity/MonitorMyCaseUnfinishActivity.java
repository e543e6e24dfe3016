/*
 * Shows one accepted monitoring order and leads on to its upload screen. initView binds the views,
 * reads the order id from the intent extra "id" and sets up a Baidu map inside a scroll view.
 * initData runs from onResume and onRestart: it posts that id to the case-detail endpoint, and on
 * errcode 0 it parses the data into MyUnfinishCase, fills the labels and stores the order id, the
 * wall coordinates and reject_flag. A map tap passes those values to WallMapActivity, while the
 * upload text goes through checkCameraPermission to MonitorOrderUploadsActivity.
 */
package com.gallevan.qianliyan.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.adapter.CaseWallOrderAdapter;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.modle.MyUnfinishCase;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.JsonUtils;
import com.gallevan.qianliyan.view.MyListView;
import com.gallevan.xh.m_orderlist.act.MonitorOrderUploadsActivity;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class MonitorMyCaseUnfinishActivity extends BaseActivity implements View.OnClickListener {

    private ImageView iv_goBack;
    private TextView tv_topTitle, tv_nextOne;
    private MyListView lv_wallOrder;
    private TextView tv_caseOrder;
    private TextView tv_orderStatus;
    private TextView tv_createTime;
    private TextView tv_money;
    private TextView tv_companyName;
    private TextView tv_conmpanyInfo;
    private TextView tv_rejectContent;
    private TextView tv_status;
    private MapView monitor_mapView = null;
    private LinearLayout ll_bottom;
    private LinearLayout ll_rejectReason;
    private CaseWallOrderAdapter mWallOrderAdapter;
    /**
     * These hold the parts of the last successful response; order_info stays null until then, and
     * checkCameraPermission relies on that as its readiness test.
     */
    private MyUnfinishCase mCaseWallOrder;
    private MyUnfinishCase.Company_info company_info;
    private MyUnfinishCase.Order_info order_info;
    private MyUnfinishCase.Wall_detail wall_detail;
    private MyUnfinishCase.Reject_info rejectInfo;
    private BaiduMap mBaiduMap;
    private TextView txt_myCase_address;
    /**
     * Empty until a load succeeds, yet a map tap still sends them, so WallMapActivity can receive
     * empty strings.
     */
    private String latitude = "";
    private String longtitude = "";
    /**
     * Starts as the intent extra, then after each successful load is replaced by
     * order_info.getId(), which later loads post; on upload it must parse as an int.
     */
    private String id;
    private String monitor_state;
    private String is_vedio;
    /**
     * "1" marks a rejected order and "2" the other handled cases; it stays "" after a first load
     * that matches no branch and whose reject id isn't "无".
     */
    private String reject_flag = "";
    private ScrollView sc_caseDetail;

    public static void aa() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_case_unfinish);
        initView();
    }

    @Override
    protected void onResume() {
        // initData runs before super.onResume, so the detail is fetched again each time the screen
        // returns to the foreground, refreshing the labels after another screen closes.
        initData();
        super.onResume();
    }

    @Override
    protected void onRestart() {
        // Android always follows onRestart with onResume, so coming back from the stopped state
        // calls initData from both methods.
        initData();
        super.onRestart();
    }

    //获取案件详情数据
    private void initData() {
        RequestParams params = new RequestParams("http://api.example/index.php/Api/Case/monitor_create_list_info");
        params.addBodyParameter("id", id);//订单id
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Dlog.e("GG 案件详情返回 " + result);
                // Only errcode 0 takes the parse path; any other code just toasts the server
                // message and leaves the fields as they were.
                int success = JsonUtils.getErrCode(result);
                String message = JsonUtils.getErrMsg(result);
                String detailWallData = JsonUtils.getInfo(result, "data");
                if (success == 0) {
                    Dlog.e("data" + detailWallData);
                    // The lines below call getters on all four parts with no null check, so the
                    // response must carry company, order, wall and reject objects.
                    mCaseWallOrder = JSON.parseObject(detailWallData, MyUnfinishCase.class);
                    company_info = mCaseWallOrder.getCompany_info();
                    order_info = mCaseWallOrder.getOrder_info();
                    wall_detail = mCaseWallOrder.getWall_detail();
                    rejectInfo = mCaseWallOrder.getReject_info();

                    tv_caseOrder.setText(order_info.getId());
                    tv_createTime.setText(order_info.getTime1() + " 至 " + order_info.getTime2());
                    tv_money.setText(order_info.getMonitor_price());
                    // Status "3" comes from getMonitor_status, while "2" and "4" come from
                    // getMonitor_state; the first match wins. Example: status "1" with state "4"
                    // gives the label 已监测, flag "2" and a hidden bottom bar.
                    if ("3".equals(order_info.getMonitor_status())) {
                        reject_flag = "1";
                        tv_orderStatus.setText("已驳回");
                        ll_rejectReason.setVisibility(View.VISIBLE);
                        Dlog.e("返回值：" + rejectInfo.getReject_info());
                        tv_rejectContent.setText("驳回原因：" + rejectInfo.getReject_info());
                        tv_nextOne.setText("重新上传");
                    } else if ("2".equals(order_info.getMonitor_state())) {
                        reject_flag = "2";
                        tv_orderStatus.setText("待监测");
                        ll_rejectReason.setVisibility(View.GONE);
                    } else if ("4".equals(order_info.getMonitor_state())) {
                        reject_flag = "2";
                        tv_orderStatus.setText("已监测");
                        tv_status.setText("已监测");
                        ll_bottom.setVisibility(View.GONE);
                        ll_rejectReason.setVisibility(View.GONE);
                    }
                    // This runs after the branches and overrides them: status "3" with reject id
                    // "无" still shows 已驳回, but the flag becomes "2".
                    if ("无".equals(rejectInfo.getId())) {
                        reject_flag = "2";
                    }

                    tv_companyName.setText(company_info.getAds_company_name());
                    tv_conmpanyInfo.setText(company_info.getAds_company_info());
                    txt_myCase_address.setText(wall_detail.getWall_address());
                    // Later loads and the upload bundle use this server id instead of the intent
                    // extra.
                    id = order_info.getId();
                    latitude = wall_detail.getWall_latitude();
                    longtitude = wall_detail.getWall_longitude();
                } else {
                    toast(message);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A network failure only toasts; earlier data and flags stay in place.
                toast("网络连接失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
            }
        });
    }

    private void initView() {
        txt_myCase_address = (TextView) findViewById(R.id.txt_myCase_address);
        // getStringExtra returns null when the extra is missing, and the first request then posts
        // a null id.
        id = getIntent().getStringExtra("id");
        Dlog.e("这是id：" + id);
        iv_goBack = (ImageView) findViewById(R.id.iv_goBack);
        tv_topTitle = (TextView) findViewById(R.id.tv_topTitle);
        tv_topTitle.setText("已接订单详情");
        tv_nextOne = (TextView) findViewById(R.id.tv_nextOne);
        // This is the label before loading; a rejected order changes it to 重新上传.
        tv_nextOne.setText("上传");

        lv_wallOrder = (MyListView) findViewById(R.id.lv_wallOrder);
        tv_caseOrder = (TextView) findViewById(R.id.tv_caseOrder);
        tv_orderStatus = (TextView) findViewById(R.id.tv_orderStatus);
        tv_createTime = (TextView) findViewById(R.id.tv_createTime);
        tv_money = (TextView) findViewById(R.id.tv_money);
        tv_companyName = (TextView) findViewById(R.id.tv_companyNameNew);
        tv_conmpanyInfo = (TextView) findViewById(R.id.tv_conmpanyInfoNew);
        monitor_mapView = (MapView) findViewById(R.id.monitor_mapView);
        followLifecycle(monitor_mapView);
        ll_bottom = (LinearLayout) findViewById(R.id.ll_bottom);
        ll_rejectReason = (LinearLayout) findViewById(R.id.ll_rejectReason);
        tv_rejectContent = (TextView) findViewById(R.id.tv_rejectContent);
        tv_status = (TextView) findViewById(R.id.tv_status);

        iv_goBack.setOnClickListener(this);
        tv_nextOne.setOnClickListener(this);


        //竖向滑动冲突 百度地图
        sc_caseDetail = ((ScrollView) findViewById(R.id.sc_caseDetail));

        mBaiduMap = monitor_mapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);

        // A tap sends the current coordinates and id, which are empty strings and the intent id
        // until a load succeeds.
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
                bundle.putString("longitude", longtitude);
                bundle.putString("latitude", latitude);
                bundle.putString("id", id);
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

        // The touch listener sits on the map's first child. While a finger is down or moving, the
        // scroll view is told not to intercept, so drags pan the map; ACTION_UP hands scrolling
        // back.
        monitor_mapView.getChildAt(0).setOnTouchListener(new View.OnTouchListener() {


            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    sc_caseDetail.requestDisallowInterceptTouchEvent(false);
                } else {
                    sc_caseDetail.requestDisallowInterceptTouchEvent(true);
                }
                // Returning false lets the map still consume the same event.
                return false;
            }


        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_goBack:
                finish();
                break;
            case R.id.tv_nextOne:
                checkCameraPermission();
                break;
            default:
                break;
        }
    }


    /**
     * requestPermissions passes this code, and onRequestPermissionsResult matches it to resume the
     * upload flow.
     */
    private static final int REQUEST_CODE_PERMISSION_LOCATION = 222;

    /**
     * Only fine location is checked. When it is granted and the detail has loaded,
     * MonitorOrderUploadsActivity opens at once. Otherwise the flow continues in
     * onRequestPermissionsResult once the user answers.
     */
    private void checkCameraPermission() {
        // Without a loaded order, getIs_video has nothing to read, so the tap only asks the user
        // to wait.
        if (order_info == null) {
            toast("数据加载中，请稍候");
            return;
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            String[] permissionList = {Manifest.permission.ACCESS_FINE_LOCATION};
            ActivityCompat.requestPermissions(this, permissionList, REQUEST_CODE_PERMISSION_LOCATION);
        } else {
            Bundle bundle = new Bundle();
            // Integer.parseInt needs a decimal id such as "1024" → 1024; anything else throws
            // NumberFormatException.
            bundle.putInt("monitorOrderId", Integer.parseInt(id));
            bundle.putSerializable("reject_flag", reject_flag);
            bundle.putSerializable("is_video", order_info.getIs_video());
            overlay(MonitorOrderUploadsActivity.class, bundle);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_PERMISSION_LOCATION:
                // grantResults is empty when the permission dialog is interrupted, so the length
                // check sends that case to the denial toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    Bundle bundle = new Bundle();
                    // This bundle must keep the same keys as the one in checkCameraPermission,
                    // because both open the same upload screen.
                    bundle.putInt("monitorOrderId", Integer.parseInt(id));
                    bundle.putSerializable("reject_flag", reject_flag);
                    bundle.putSerializable("is_video", order_info.getIs_video());
                    overlay(MonitorOrderUploadsActivity.class, bundle);


                } else {
                    toast("请在设置中打开定位权限");
                }
                break;
        }
        // Other request codes fall straight through to the superclass.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
