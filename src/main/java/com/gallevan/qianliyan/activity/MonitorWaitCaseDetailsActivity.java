/*
 * Shows the details of one pending monitoring case and lets the monitor accept it by choosing a
 * wall. inintView reads the case id from the intent and wires the views and the embedded Baidu
 * map. initData posts that id, parses the "data" part of the reply into a CaseWallOrder and fills
 * the views and the wall list. Choosing a wall stores its id and calls addCase, which posts the
 * monitor, build_order, monitor_num and wall id saved from the last reply, then reloads on
 * success. inintView must run before initData, because initData writes into the views it finds.
 */
package com.gallevan.qianliyan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.adapter.MonitorWaitCaseDetailAdapter;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.modle.CaseWallOrder;
import com.gallevan.qianliyan.modle.User;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.JsonUtils;
import com.gallevan.qianliyan.utils.UserSaveUtil;
import com.gallevan.qianliyan.view.MyListView;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class MonitorWaitCaseDetailsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Case id sent to both endpoints and passed on to the map screen; replaced in inintView by the
     * "id" intent extra, which is null when the extra is absent.
     */
    private String id = "";
    /**
     * Id of the last chosen wall; addCase refuses to post while it is still empty, and nothing
     * clears it after an order is created.
     */
    private String wall_id = "";
    /**
     * Copied from the latest successful detail reply so addCase can send it back unchanged; stays
     * "" until one arrives.
     */
    private String build_order = "";
    /**
     * Monitoring round from the reply; "1" is shown as the first check, any other value as the
     * second.
     */
    private String monitor_num = "";

    private ImageView iv_goBack;
    private ImageView iv_topRight;
    private TextView tv_topTitle;
    private TextView tv_orderStatus;          //案件状态
    private TextView tv_money;                //金额
    private TextView tv_companyName;           //公司名称
    private TextView tv_conmpanyInfo;          //公司信息

    private MyListView lv_wallOrder;                 //墙体信息列表

    private TextView tv_topRight_case;
    private TextView tv_caseOrder;

    private ImageView iv_info;
    private MonitorWaitCaseDetailAdapter mWallOrderAdapter;
    private CaseWallOrder mCaseWallOrder;
    private CaseWallOrder.Order_info order_info;
    private CaseWallOrder.Company_info companyinfo;
    /**
     * Walls of the current case; the adapter shows them and the selection callback indexes into
     * them by position.
     */
    private List<CaseWallOrder.Wall_info> wallInfoList;

    private ScrollView sc_caseDetail;

    private MapView monitor_mapView = null;
    private BaiduMap mBaiduMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case_details_new);
        inintView();
        initData();
    }

    @Override
    protected void onRestart() {
        initData();
        super.onRestart();
    }

    @Override
    protected void onResume() {
        // Reloads each time the activity returns to the foreground, for example after the map or
        // order screens are closed.
        initData();
        super.onResume();
    }

    //请求数据
    private void initData() {
        // Hidden again in onFinished, which runs whether the request succeeds or fails.
        showCustomLoadBar("加载中");
        Dlog.e("GG " + id);
        RequestParams params = new RequestParams("http://backend.example/index.php/Api/Case/monitor_order_info");
        params.addBodyParameter("id", id);                   //案件id
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Dlog.e("GG案件详情" + result);
                // Error code, the "data" payload and the message are read separately from the same
                // raw reply string.
                int errCode = JsonUtils.getErrCode(result);
                String info = JsonUtils.getInfo(result, "data");
                String errMsg = JsonUtils.getErrMsg(result);

                // Zero means the server accepted the request; any other code only shows its
                // message and leaves the current views untouched.
                if (errCode == 0) {  //正常请求
                    mCaseWallOrder = JSON.parseObject(info, CaseWallOrder.class);
                    order_info = mCaseWallOrder.getOrder_info();
                    companyinfo = mCaseWallOrder.getCompany_info();

                    // Reassigned on every reload, so the callback below always reads the newest
                    // list.
                    wallInfoList = mCaseWallOrder.getWall_info();
                    // 赋值
                    tv_caseOrder.setText(order_info.getOrder_id());
                    //设置案件的状态：monitor_num为1时是第一次监测，否则为第二次监测
                    if ("1".equals(mCaseWallOrder.getMonitor_num())) {
                        tv_orderStatus.setText("第一次监测");
                    } else {
                        tv_orderStatus.setText("第二次监测");
                    }

                    tv_money.setText(mCaseWallOrder.getPrice());
                    tv_companyName.setText(companyinfo.getAds_company_name());
                    tv_conmpanyInfo.setText(companyinfo.getAds_company_info());

                    //选中墙体后直接接单
                    mWallOrderAdapter = new MonitorWaitCaseDetailAdapter(MonitorWaitCaseDetailsActivity.this, wallInfoList, new MonitorWaitCaseDetailAdapter.onRadioButtonCheckedListener() {
                        @Override
                        public void onSelectedPosition(int position) {
                            // The position indexes wallInfoList at click time, and the order is
                            // created at once without a confirm step.
                            wall_id = wallInfoList.get(position).getId();
                            addCase();
                        }
                    });
                    Dlog.e("订单列表：" + wallInfoList.size());
                    // A new adapter replaces the previous one on each reload.
                    lv_wallOrder.setAdapter(mWallOrderAdapter);

                    // Saved here because addCase has no other source for these two values.
                    build_order = mCaseWallOrder.getBuild_order();
                    monitor_num = mCaseWallOrder.getMonitor_num();

                } else {
                    toast(errMsg);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network or parse failures end here with a generic toast.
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

    private void inintView() {
        id = getIntent().getStringExtra("id");

        iv_goBack = (ImageView) findViewById(R.id.iv_goBack);            //goBack
        iv_goBack.setVisibility(View.VISIBLE);

        tv_topTitle = (TextView) findViewById(R.id.tv_topTitle);
        iv_topRight = (ImageView) findViewById(R.id.iv_topRight);
        // Hidden, although a click listener is still attached to it below through iv_info.
        iv_topRight.setVisibility(View.GONE);
        tv_topTitle.setText("待接订单详情");                               //头部title
        tv_topRight_case = (TextView) findViewById(R.id.tv_topRight_case);
        tv_topRight_case.setVisibility(View.VISIBLE);
        tv_topRight_case.setText("我的订单");
        tv_topRight_case.setOnClickListener(this);


        // The same view as iv_topRight, so clicks on it reach the iv_topRight branch of onClick.
        iv_info = (ImageView) findViewById(R.id.iv_topRight);        //头部右侧的info图标

        lv_wallOrder = (MyListView) findViewById(R.id.lv_wallOrder);           //墙体信息列表

        iv_goBack.setOnClickListener(this);
        iv_info.setOnClickListener(this);

        tv_caseOrder = (TextView) findViewById(R.id.tv_caseOrder);  //订单号
        tv_orderStatus = (TextView) findViewById(R.id.tv_orderStatus);  //订单状态
        tv_money = (TextView) findViewById(R.id.tv_money);            //订单金额
        tv_companyName = (TextView) findViewById(R.id.tv_companyName);  //广告公司名
        tv_conmpanyInfo = (TextView) findViewById(R.id.tv_conmpanyInfo); //广告公司信息


        sc_caseDetail = (ScrollView) findViewById(R.id.sc_caseDetail);
        monitor_mapView = (MapView) findViewById(R.id.monitor_mapView);
        followLifecycle(monitor_mapView);
        mBaiduMap = monitor_mapView.getMap();
        // Uses the normal map type rather than satellite.
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);

        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                Dlog.e("GG 在此处理点击事件" + id);
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                // A tap anywhere on the map opens the full map screen for this same case id.
                overlay(MonitorWaitMapActivity.class, bundle);

            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {
                Dlog.e("GG 在此处理底图标注点击事件");
            }
        });

        //触摸地图时阻止外层ScrollView拦截事件，抬起时恢复
        monitor_mapView.getChildAt(0).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every action except ACTION_UP, including ACTION_DOWN and ACTION_MOVE, keeps the
                // ScrollView from stealing the gesture, so dragging pans the map instead of
                // scrolling the page.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    sc_caseDetail.requestDisallowInterceptTouchEvent(false);
                } else {
                    sc_caseDetail.requestDisallowInterceptTouchEvent(true);
                }
                // Returning false leaves the event unconsumed, so the map still handles panning
                // and zooming.
                return false;
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_goBack://返回
                finish();
                break;
            case R.id.iv_topRight:
                //信息跳转
                overlay(InfoActivity.class);
                break;
            case R.id.tv_topRight_case:
                Bundle bundle = new Bundle();
                // MainActivityNew receives the extra "case" with the value "case" under the same
                // key.
                bundle.putString("case", "case");
                overlay(MainActivityNew.class, bundle);
                break;
        }
    }

    private void addCase() {
        // Guards against a wall whose server id is empty.
        if ("".equals(wall_id)) {
            toast("请选择墙体ID");
        } else {
            showCustomLoadBar("加载中");

            // Reads the saved login user; its monitor id identifies who takes the order.
            User mUser = (User) UserSaveUtil.readUser(this);
            RequestParams params = new RequestParams("http://backend.example/index.php/Api/Case/monitor_create_order");
            params.addBodyParameter("monitor_user_id",mUser.getMonitor_id());                //监测员id
            params.addBodyParameter("build_order", build_order);               //施工建信息id
            params.addBodyParameter("monitor_num", monitor_num);              //监测次数
            params.addBodyParameter("wall_detail_id", wall_id);               // 墙体id
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    int errCode = JsonUtils.getErrCode(result);
                    String errMsg = JsonUtils.getErrMsg(result);
                    // On success the server message is shown and the details are reloaded, so the
                    // list reflects the accepted wall.
                    if (errCode == 0) {
                        toast(errMsg);
                        initData();
                    } else {
                        toast(errMsg);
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

    /**
     * Sends the broadcast action "wait_case_success" with the int extra "wait_case_receiver" set
     * to 1.
     */
    private void sendBroadCast() {
        //发送广播
        Intent intent = new Intent("wait_case_success");
        intent.putExtra("wait_case_receiver", 1);
        sendBroadcast(intent);
    }
}
