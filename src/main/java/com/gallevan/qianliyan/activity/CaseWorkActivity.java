/*
 * Shows a paged list of orders fetched from a server for one city, where the city comes either
 * from the user's saved selection or from the text of a location label that a location client
 * fills in. onCreate registers the location listener, sets the client's options, starts it and at
 * once asks for page 1. The listener later writes the city into the label and, on the first
 * network or GPS fix, runs a refresh so page 1 is fetched again for that city. Pull-to-refresh
 * resets the page counter and the gathered list, and load-more raises the counter. initDataNew
 * appends each good page to orderList_all, and restorePage steps the counter back after a failed
 * request. Item taps read orderList_all by position, so that list and the adapter must stay in
 * step.
 */
package com.gallevan.qianliyan.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.Poi;
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.adapter.HomeOrderCaseListViewAdapter;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.modle.HomeOrderCaseList;
import com.gallevan.qianliyan.modle.User;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.JsonUtils;
import com.gallevan.qianliyan.utils.UserSaveUtil;
import com.gallevan.qianliyan.view.PullToRefreshLayout;
import com.gallevan.qianliyan.view.PullableListView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 系统抢单处理页
 */
public class CaseWorkActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * The pull layout; besides its own gestures it is handed to MyListener.onRefresh by the
     * location listener to force the first reload.
     */
    private PullToRefreshLayout ptrl;
    private HomeOrderCaseListViewAdapter homeOrderCaseListViewAdapter;
    private PullableListView lv_work_order_case;
    /**
     * Holds only the most recent parsed page; each successful reply replaces it.
     */
    private List<HomeOrderCaseList> orderList = new ArrayList<>();
    /**
     * Gathers every page loaded since the last refresh; the adapter shows this list and
     * onItemClick indexes into it, so clearing it must be followed by an adapter update.
     */
    private List<HomeOrderCaseList> orderList_all = new ArrayList<>();

    private TextView tv_location_address, top_Title;
    /**
     * Re-read from storage at the start of each request and set to null in onStop, so no code here
     * relies on it between those points.
     */
    private User user;
    /**
     * Created in onCreate, started there and again in onResume when stopped, and stopped in onStop
     * or when a network fix has no address.
     */
    public LocationClient mLocationClient = null;
    public BDLocationListener myListener = new MyLocationListener();
    /**
     * Written only when the location type matches one of the listener's branches. Any other type
     * resets it to 0, so no reaction follows for that callback.
     */
    private int locationState = 0;//定位状态码 =1网络定位成功 =2离线定位或服务端定位失败 =3网络失败定位失败 =4无法获取定位依据 =9GPS定位成功
    private TextView iv_topRight;
    /**
     * Sent to the server as a string; set to 1 by refresh, raised by load-more, lowered by
     * restorePage after a failure but never below 1.
     */
    private int page = 1;// 刷新加载的页数
    /**
     * Cleared by the first network or GPS fix, so the automatic reload of page 1 happens at most
     * once for each activity instance.
     */
    private boolean isFirstIn = true;// 用于标记第一次进入界面

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case_work);
        mLocationClient = new LocationClient(getApplicationContext()); // 声明LocationClient类
        // The listener is registered before start so the reply to the first request reaches it.
        mLocationClient.registerLocationListener(myListener); // 注册监听函数
        initView();
        // Options must be set before start below, otherwise the client runs with its defaults.
        initLocation();
        mLocationClient.start();
        mLocationClient.requestLocation();
        registerBroadcastReceiver();

        // The first page is requested at once. The location reply arrives through the listener
        // later, so the city label may still hold its layout text here; the first fix reloads it.
        initDataNew("" + page);
    }

    private void initView() {
        user = (User) UserSaveUtil.readUser(CaseWorkActivity.this);
        top_Title = (TextView) findViewById(R.id.tv_topTitle);
        top_Title.setText("订单");
        tv_location_address = (TextView) findViewById(R.id.tv_location_address);
        tv_location_address.setOnClickListener(this);
        lv_work_order_case = (PullableListView) findViewById(R.id.lv_work_order_case);
        lv_work_order_case.setOnItemClickListener(this);

        ptrl = ((PullToRefreshLayout) findViewById(R.id.refresh_view));
        ptrl.setOnRefreshListener(new MyListener());

        iv_topRight = (TextView) findViewById(R.id.iv_topRight);
        iv_topRight.setOnClickListener(this);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("dd", "dddf");
        super.onSaveInstanceState(outState);
    }


    /**
     * 注册抢单撤销后广播
     */
    private void registerBroadcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("wait_case_success");
        // Registered here from onCreate and unregistered in onDestroy, so the registration spans
        // the activity's whole life.
        registerReceiver(receiver, myIntentFilter);
    }

    BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "work_case_casess":
                    break;
                case "work_case_refuese_receiver":
                    break;
            }
        }
    };


    public void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }


    public void onResume() {
        super.onResume();
        // Right after onCreate the client is already running, so this only restarts it after
        // onStop or after the listener stopped it.
        if (!mLocationClient.isStarted()) {
            mLocationClient.start();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_topRight:
                overlay(MyCaseActivity.class);
                break;
            case R.id.tv_location_address:
                Bundle bundle = new Bundle();
                // Passes the label's current text under "location" so the city screen gets the
                // city now in use.
                bundle.putString("location", tv_location_address.getText().toString());
                overlay(LocationCityActivity.class, bundle);
                break;
        }
    }


    public void onStop() {
        super.onStop();
        //取消定位服务
        Dlog.e("走了onStop方法");
        user = null;
        // onResume starts the client again when the activity returns to the foreground.
        mLocationClient.stop();
    }


    /**
     * 刷新加载
     */
    public class MyListener implements PullToRefreshLayout.OnRefreshListener {
        @Override
        public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
            // 下拉刷新操作
            page = 1;
            // Empties the gathered list and pushes it to the adapter, so the list shows blank
            // until page 1 arrives instead of old pages under new ones.
            orderList_all.clear();
            if (homeOrderCaseListViewAdapter != null) {
                homeOrderCaseListViewAdapter.updateView(orderList_all);
            }
            Dlog.e("  刷新页数 " + page);
            initDataNew("" + page);
            // Ends the refresh animation after a fixed 1000 ms whatever the request's state, so
            // the spinner does not wait for the reply.
            new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    pullToRefreshLayout.refreshFinish(0);
                }
            }.sendEmptyMessageDelayed(0, 1000);
        }

        @Override
        public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
            // 加载操作
            page++;
            Dlog.e("  分页页数 " + page);
            initDataNew("" + page);
            new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    pullToRefreshLayout.loadmoreFinish(0);
                }
            }.sendEmptyMessageDelayed(0, 1000);
        }
    }


    /**
     * Undoes the load-more increment after a failed request. Example: failing on page 3 leaves
     * page at 2; failing on page 1 leaves it at 1, so the counter never reaches 0.
     */
    private void restorePage() {
        if (page > 1) {
            page--;
        }
    }

    /**
     * 网络请求主界面数据，有分页
     */
    protected void initDataNew(String page) {
        // The page parameter shadows the field of the same name; callers pass the field's value as
        // text. The loading bar shown here is hidden in onFinished, which xUtils calls after
        // success, error or cancel alike.
        showCustomLoadBar("正在加载...");
        user = (User) UserSaveUtil.readUser(CaseWorkActivity.this);
        RequestParams params = new RequestParams("http://server.example/index.php/Api/Newcase/new_order_list");
        // The saved city is used only when the saved name differs from "北京1" and the saved id
        // differs from "100000"; then its name goes into the label and its id is sent as city_id.
        // Otherwise the label's text is sent as city_name. Example: saved id "100000" takes the
        // else branch whatever the name.
        if (!CaseWorkActivity.this.user.getAddressSelect().equals("北京1") && !CaseWorkActivity.this.user.getAddress_id_().equals("100000")) {
            tv_location_address.setText(CaseWorkActivity.this.user.getAddressSelect());
            params.addBodyParameter("city_id", CaseWorkActivity.this.user.getAddress_id_());
            params.addBodyParameter("page", page);
        } else {
            params.addBodyParameter("city_name", tv_location_address.getText().toString());
            params.addBodyParameter("page", page);
        }
        params.addBodyParameter("page", page);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The reply is an envelope read through JsonUtils; only code 0 counts as success,
                // and data then holds a JSON array of orders.
                int errCode = JsonUtils.getErrCode(result);
                String data = JsonUtils.getData(result);
                String errMsg = JsonUtils.getErrMsg(result);
                if (errCode == 0) {
                    orderList = JSON.parseArray(data, HomeOrderCaseList.class);
                    Dlog.e("抢单数据 +++ " + orderList.toString());
                    // Appending, not replacing, is what lets load-more pages pile up; refresh
                    // empties the list before page 1 so pages are not doubled.
                    orderList_all.addAll(orderList);
                    // The adapter is created on the first successful reply and reused afterwards,
                    // so the list keeps one adapter over orderList_all.
                    if (homeOrderCaseListViewAdapter == null) {
                        Dlog.e("适配器是空的");
                        homeOrderCaseListViewAdapter = new HomeOrderCaseListViewAdapter(CaseWorkActivity.this, orderList_all);
                        lv_work_order_case.setAdapter(homeOrderCaseListViewAdapter);
                    } else {
                        Dlog.e("适配器   不是空的   ");
                        homeOrderCaseListViewAdapter.updateView(orderList_all);
                    }
                } else {
                    // A nonzero code shows the server's message and rolls the page back, the same
                    // as a network error below.
                    toast(errMsg);
                    restorePage();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                toast("网络连接失败");
                restorePage();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                hideCustomLoadBar();
            }
        });
    }


    /**
     * 网络请求主界面数据，无分页
     */
    protected void initData() {
        // Requests the same list with the same city choice but no page number; on success it
        // builds a new adapter over this reply alone rather than appending to orderList_all, and a
        // failure leaves the page counter as it is.
        showCustomLoadBar("正在加载...");
        user = (User) UserSaveUtil.readUser(CaseWorkActivity.this);
        RequestParams params = new RequestParams("http://server.example/index.php/Api/Newcase/new_order_list");
        if (!CaseWorkActivity.this.user.getAddressSelect().equals("北京1") && !CaseWorkActivity.this.user.getAddress_id_().equals("100000")) {
            tv_location_address.setText(CaseWorkActivity.this.user.getAddressSelect());
            params.addBodyParameter("city_id", CaseWorkActivity.this.user.getAddress_id_());
        } else {
            params.addBodyParameter("city_name", tv_location_address.getText().toString());
        }
        Dlog.e("请求的接口： " + params);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Dlog.e("请求的数据： " + result);
                int errCode = JsonUtils.getErrCode(result);
                String data = JsonUtils.getData(result);
                String errMsg = JsonUtils.getErrMsg(result);
                if (errCode == 0) {
                    orderList = JSON.parseArray(data, HomeOrderCaseList.class);
                    Dlog.e("抢单数据 +++ " + orderList.toString());
                    homeOrderCaseListViewAdapter = new HomeOrderCaseListViewAdapter(CaseWorkActivity.this, orderList);
                    lv_work_order_case.setAdapter(homeOrderCaseListViewAdapter);
                } else {
                    toast(errMsg);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                toast("网络连接失败");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                hideCustomLoadBar();
            }
        });
    }

    // =================================================================================定位信息

    /**
     * 抢单表格Listview子条目被点击
     */
    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                            long arg3) {
        Bundle bundle = new Bundle();
        // position indexes orderList_all, the list the paged adapter shows; each order field is
        // copied as a string extra for the detail screen.
        bundle.putString("demand_order_id", orderList_all.get(position).getDemand_order_id());
        bundle.putString("build_state", orderList_all.get(position).getBuild_state());
        bundle.putString("build_start_time", orderList_all.get(position).getBuild_start_time());
        bundle.putString("build_end_time", orderList_all.get(position).getBuild_end_time());
        bundle.putString("build_total", orderList_all.get(position).getBuild_total());
        bundle.putString("use_time", orderList_all.get(position).getUse_time());
        bundle.putString("id", orderList_all.get(position).getId());
        bundle.putString("wall_total_forests", orderList_all.get(position).getWall_total_forests());
        overlay(RaceToControlCaseActivity.class, bundle);
    }

    /**
     * 定位信息初始化
     */
    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy
        );//可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
        option.setCoorType("bd09ll");//可选，默认gcj02，设置返回的定位结果坐标系
        int span = 0;
        option.setPriority(2);
        option.setScanSpan(span);//可选，默认0，即仅定位一次，设置发起定位请求的间隔需要大于等于1000ms才是有效的
        option.setIsNeedAddress(true);//可选，设置是否需要地址信息，默认不需要
        option.setOpenGps(true);//可选，默认false,设置是否使用gps
        option.setLocationNotify(true);//可选，默认false，设置是否当GPS有效时按照1S/1次频率输出GPS结果
        option.setIsNeedLocationDescribe(true);//可选，默认false，设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到，结果类似于“在北京天安门附近”
        option.setIsNeedLocationPoiList(true);//可选，默认false，设置是否需要POI结果，可以在BDLocation.getPoiList里得到
        option.setIgnoreKillProcess(false);//可选，默认true，定位SDK内部是一个SERVICE，并放到了独立进程，设置是否在stop的时候杀死这个进程，默认杀死
        option.SetIgnoreCacheException(false);//可选，默认false，设置是否收集CRASH信息，默认收集
        option.setEnableSimulateGps(false);//可选，默认false，设置是否需要过滤GPS仿真结果，默认需要
        option.setAddrType("all");
        // Applied before the client is started in onCreate, so the first request already asks for
        // address, description and POI data.
        mLocationClient.setLocOption(option);
    }

    /**
     * 实现定位监听
     */
    public class MyLocationListener implements BDLocationListener {
        /**
         * Called by the location client for each result; a null location or the type code 167 is
         * ignored entirely, leaving locationState and the label unchanged.
         */
        public void onReceiveLocation(BDLocation location) {
            //获取定位类型、定位错误或定位时间
            if (location == null || location.getLocType() == 167) {

            } else {
                locationState = 0;
                StringBuffer sb = new StringBuffer(256);
                sb.append(location.getLocType());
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
                // The chain maps the result type to a state: GPS gives 9, network gives 1, offline
                // and server error both give 2, network exception gives 3 and criteria failure
                // gives 4.
                if (location.getLocType() == BDLocation.TypeGpsLocation) {// GPS定位结果
                    sb.append("\nspeed : ");
                    sb.append(location.getSpeed());// 速度 单位：km/h
                    sb.append("\nheight : ");
                    sb.append(location.getAltitude());// 海拔高度 单位：米
                    sb.append("\ndescribe : ");
                    sb.append("gps定位成功");
                    locationState = 9;
                } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {// 网络定位结果
                    if (location.hasAltitude()) {// *****如果有海拔高度*****
                        sb.append("\nheight : ");
                        sb.append(location.getAltitude());// 单位：米
                    }
                    sb.append("\noperationers : ");// 运营商信息
                    sb.append(location.getOperators());
                    sb.append("\ndescribe : ");
                    sb.append("网络定位成功");
                    locationState = 1;
                } else if (location.getLocType() == BDLocation.TypeOffLineLocation) {// 离线定位结果
                    sb.append("\ndescribe : ");
                    sb.append("离线定位成功，离线定位结果也是有效的");
                    locationState = 2;
                } else if (location.getLocType() == BDLocation.TypeServerError) {
                    sb.append("\ndescribe : ");
                    sb.append("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");
                    locationState = 2;
                } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                    sb.append("\ndescribe : ");
                    sb.append("网络不同导致定位失败，请检查网络是否通畅");
                    locationState = 3;
                } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                    sb.append("\ndescribe : ");
                    sb.append("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
                    locationState = 4;
                }
                if (locationState == 1) {// 网络定位
                    try {
                        // A null or empty address string takes the failure branch below.
                        if (location.getAddrStr() != null && !location.getAddrStr().isEmpty()) {
                            // The label gets the city followed by a space; this text is what
                            // initDataNew later sends as city_name when the saved city is not
                            // used.
                            tv_location_address.setText(location.getCity() + " ");
                            if (tv_location_address.getText().toString().isEmpty() || tv_location_address.getText().toString().equals(null)) {
                                toast("定位失败，请移动位置重试");
                            }
                        } else {
                            tv_location_address.setText(location.getCity() + " ");
                            // Stops the client after a network fix without an address; onResume
                            // starts it again the next time the activity returns to the front.
                            mLocationClient.stop();
                            toast("获取定位地址失败，请退出或移动位置重试");
                        }
                    } catch (Exception e) {
                    }
                } else if (locationState == 2) {
                    // States 2, 3 and 4 only show a message; they neither change the label nor
                    // trigger the first reload.
                    toast("服务端定位失败，请稍后重试");
                } else if (locationState == 3) {
                    toast("网络不通畅，请检查网络设置");
                } else if (locationState == 4) {
                    toast("定位失败，请退出重试");
                } else if (locationState == 9) {
                    try {
                        // A null address string throws here and the catch drops it, leaving the
                        // label as it was.
                        if (!location.getAddrStr().isEmpty()) {
                            tv_location_address.setText(location.getCity() + " ");
                        }
                    } catch (Exception e) {
                    }
                }
                // The opening request went out before any fix, with the label's empty text when
                // no city is saved. The first fix loads page 1 again, now for the city it names.
                if (isFirstIn && (locationState == 1 || locationState == 9)) {
                    // Cleared before the refresh so later fixes, such as the repeated GPS results
                    // the options ask for, do not reload the list again.
                    isFirstIn = false;
                    // A fresh listener instance runs the same steps as a pull: page set to 1,
                    // gathered list emptied, page 1 requested for the new label text and the
                    // refresh animation on ptrl ended after 1000 ms.
                    new MyListener().onRefresh(ptrl);
                }
            }
        }
    }
}
