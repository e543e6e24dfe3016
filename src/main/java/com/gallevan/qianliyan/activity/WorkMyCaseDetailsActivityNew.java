/*
 * Shows one construction case and lets the worker pick a wall to upload work for. onCreate binds
 * the views and starts a one-off invoice fetch. Each onResume reads the WorkCaseUnfinish passed
 * under the "case" extra, fills the header and posts to the case-detail endpoint. The parsed
 * WorkCaseDetailFinish supplies walls for both the wall list and the red map markers, rejects for
 * the reject list, and a build state and reject flag kept in fields. Picking a wall stores its id,
 * checks fine-location permission, and then bundMore hands those stored fields to
 * ConstructionOrderUploadActivity, so a pick only works once the detail response has arrived.
 */
package com.gallevan.qianliyan.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.gallevan.qianliyan.adapter.WorkMyCaseDetailFinishWallListViewAdapterNew;
import com.gallevan.qianliyan.adapter.WorkRejectAdapter;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.modle.Info;
import com.gallevan.qianliyan.modle.Invoice;
import com.gallevan.qianliyan.modle.WorkCaseDetail;
import com.gallevan.qianliyan.modle.WorkCaseDetailFinish;
import com.gallevan.qianliyan.modle.WorkCaseUnfinish;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.JsonUtils;
import com.gallevan.qianliyan.view.MyListView;
import com.gallevan.xh.m_task.act.ConstructionOrderUploadActivity;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class WorkMyCaseDetailsActivityNew extends BaseActivity implements View.OnClickListener {

    private Context context;

    private TextView tv_time, tv_state, tv_delivery_time, tv_money, tv_caseOrder, tv_companyName, tv_conmpanyInfo, tv_rejectReson, tv_rejectAddress, tv_more;
    private TextView tv_phone, tv_bankname, tv_address, tv_mailAddress, tv_wall_invoice_identification_number, tv_company_name;
    private TextView tv_topTitle, tv_endTime, tv_invoice;
    private ImageView iv_goBack;
    private ImageView iv_info;
    private MyListView lv_wallOrder, myListView_reject;
    private LinearLayout ll_submit, ll_picture, ll_invoice, ll_reject;
    private TextView tv_upload;
    private BaiduMap mBaiduMap;

    private ScrollView scroll_view;

    // 墙体信息
    private WorkCaseDetailFinish workCaseDetail;
    private List<WorkCaseDetailFinish.Wall> wallList;
    // 被拒绝的数据
    private List<WorkCaseDetailFinish.Reject> rejectList;
    private WorkMyCaseDetailFinishWallListViewAdapterNew wallListViewAdapter;
    private WorkRejectAdapter workRejectAdapter;

    private WorkCaseUnfinish workCase;
    private Info info;
    private Invoice invoice;
    /**
     * Id of the wall last picked in the list. It stays empty until the adapter reports a pick, and
     * bundMore parses it with Integer.parseInt, so it must be numeric by then.
     */
    private String wall_id = "";
    private String demand_order_id;
    /**
     * Set from the case passed in the intent, then parsed as an int in bundMore under
     * "buildOrderId".
     */
    private String build_id = "";

    /**
     * Build state from the detail response. It is null until the first successful response, and
     * bundMore reads its build status.
     */
    private WorkCaseDetailFinish.Build_state build_state;

    private MapView bmapView = null;
    /**
     * Copied from the detail response's getReject_flex and forwarded to the upload screen.
     */
    private String reject_flag = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_my_case_details_new2);
        context = this;
        inintView();
        getInvoice();

    }

    /**
     * Loading runs on every resume, not just in onCreate, so returning from the upload or map
     * screen re-reads the case and re-requests its details.
     */
    @Override
    protected void onResume() {
        initData();
        super.onResume();
    }

    /**
     * Fills the header at once from the intent's case object, then loads walls, rejects, company
     * and map markers in the background. A missing "case" extra leaves workCase null, so the next
     * line fails.
     */
    private void initData() {
        workCase = (WorkCaseUnfinish) getIntent().getSerializableExtra("case");
        demand_order_id = workCase.getDemand_order_id();
        String build_state = workCase.getBuild_state();
        build_id = workCase.getId();
        tv_caseOrder.setText(workCase.getDemand_order_id());
        tv_time.setText(workCase.getBuild_start_time() + " 至 " + workCase.getBuild_end_time());
        // Build-state codes "1" to "5" map to the before, during, finished, rejected and approved
        // labels, and any other value clears the label.
        switch (build_state) {
            case "1":
                tv_state.setText("施工前");
                break;
            case "2":
                tv_state.setText("施工中");
                break;
            case "3":
                tv_state.setText("施工完成");
                break;
            case "4":
                tv_state.setText("广告商驳回");
                break;
            case "5":
                tv_state.setText("广告商通过");
                break;
            default:
                tv_state.setText("");
                break;
        }
        tv_money.setText(workCase.getBuild_total());
        tv_delivery_time.setText(workCase.getUse_time());

        // The load bar shown here is hidden in onFinished, which the callback runs after success,
        // error or cancellation alike.
        showCustomLoadBar("加载中");
        Dlog.e(user.getMonitor_id() + ";" + demand_order_id);
        RequestParams params = new RequestParams("http://app-server.example/index.php/Api/Case/build_order_list_info");
        params.addBodyParameter("build_user_id", user.getMonitor_id());
        params.addBodyParameter("demand_order_id", demand_order_id);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Dlog.e("GG案件详情" + result);
                int errcode = JsonUtils.getErrCode(result);
                String data = JsonUtils.getData(result);
                // Only errcode 0 updates the screen. Any other code leaves the views and fields as
                // they were and shows no message.
                if (errcode == 0) {
                    workCaseDetail = JSON.parseObject(data, WorkCaseDetailFinish.class);
                    wallList = workCaseDetail.getWall();
                    rejectList = workCaseDetail.getReject();
                    reject_flag = workCaseDetail.getReject_flex();
                    // Qualified with the activity name because the local String build_state in
                    // initData shadows the field.
                    WorkMyCaseDetailsActivityNew.this.build_state = workCaseDetail.getBuild_state();

                    if (wallList.size() > 0) Dlog.e("wallList" + wallList.get(0).getId().toString());
                    WorkCaseDetailFinish.Company company = workCaseDetail.getCompany();

                    // With no walls the list keeps whatever adapter it had, and the loop below
                    // draws no marker.
                    if (wallList.size() > 0) {
                        wallListViewAdapter = new WorkMyCaseDetailFinishWallListViewAdapterNew(context, wallList, 1, new WorkMyCaseDetailFinishWallListViewAdapterNew.onRadioButtonCheckedListener() {
                            @Override
                            public void onSelectedPosition(int position) {
                                // Called by the adapter with the picked row's position. The wall's
                                // coordinates arrive as strings and are parsed to doubles before
                                // geocoding.
                                wall_id = wallList.get(position).getId();
                                String wall_latitude = wallList.get(position).getWall_latitude();
                                String wall_longitude = wallList.get(position).getWall_longitude();
                                Double v = Double.parseDouble(wall_latitude);
                                Double v1 = Double.parseDouble(wall_longitude);
                                // The address returned here is discarded, and the next line
                                // geocodes the same point again only to log it.
                                getAddress(v, v1);
                                Dlog.e("这是经纬度转换的位置：" + getAddress(v, v1));

                                // Despite its name, this checks fine-location permission and, when
                                // it is already granted, goes straight on to bundMore.
                                checkCameraPermission();
                            }
                        });
                        lv_wallOrder.setAdapter(wallListViewAdapter);
                        wallListViewAdapter.notifyDataSetChanged();
                    }
                    tv_companyName.setText(company.getAds_company_name());
                    tv_conmpanyInfo.setText(company.getAds_company_info());

                    // Only the first reject entry is checked. When its monitor address reads "无"
                    // the whole reject section is hidden, otherwise every reject is listed, so the
                    // response must hold at least one reject.
                    if ("无".equals(rejectList.get(0).getBuild_monitor_address())) {
                        ll_reject.setVisibility(View.GONE);
                    } else {
                        ll_reject.setVisibility(View.VISIBLE);
                        workRejectAdapter = new WorkRejectAdapter(context, rejectList);
                        myListView_reject.setAdapter(workRejectAdapter);
                    }

                    mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
                    // Clearing first removes the markers drawn on an earlier resume, so a re-fetch
                    // doesn't stack them.
                    mBaiduMap.clear();
                    Bundle bundleNew = new Bundle();
                    // Draws one red marker per wall at zIndex 5, at the wall's parsed latitude and
                    // longitude, in list order.
                    for (int i = 0; i < wallList.size(); i++) {
                        bundleNew.clear();
                        LatLng llA = new LatLng(Double.parseDouble(wallList.get(i).getWall_latitude()),
                                Double.parseDouble(wallList.get(i).getWall_longitude()));
                        BitmapDescriptor bdA = BitmapDescriptorFactory.fromResource(R.drawable.ic_location_icon_red);
                        MarkerOptions ooA = new MarkerOptions().position(llA).icon(bdA).zIndex(5);
                        //在地图上添加Marker，并显示
                        mBaiduMap.addOverlay(ooA);
                    }
                    mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
                        @Override
                        public void onMapClick(LatLng latLng) {
                            Bundle bundle = new Bundle();
                            // The JSON round trip copies the finished-case detail into a
                            // WorkCaseDetail by matching field names, the type stored under
                            // "workCaseDetail" for the wall map screen.
                            bundle.putSerializable("workCaseDetail", JSON.parseObject(JSON.toJSONString(workCaseDetail), WorkCaseDetail.class));
                            overlay(WorkUnfinishWallMapActivity.class, bundle);
                        }

                        // 点击底图标注的时候会回调这个函数
                        @Override
                        public void onMapPoiClick(MapPoi poi) {
                            Dlog.e("GG 在此处理底图标注点击事件");

                        }
                    });
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A network failure only shows a toast. The header filled from the intent stays,
                // and the detail-backed fields keep their old values.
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

    /**
     * Must run before initData, which writes into the views looked up here. The map is bound here
     * too because the response callback draws on mBaiduMap.
     */
    private void inintView() {
        scroll_view = (ScrollView) findViewById(R.id.scroll_view);

        iv_goBack = (ImageView) findViewById(R.id.iv_goBack);
        tv_topTitle = (TextView) findViewById(R.id.tv_topTitle);
        tv_topTitle.setText("案件");
        iv_goBack.setImageResource(R.drawable.ic_goback);
        iv_info = (ImageView) findViewById(R.id.iv_topRight);
        lv_wallOrder = (MyListView) findViewById(R.id.lv_wallOrder);
        iv_goBack.setOnClickListener(this);
        iv_info.setOnClickListener(this);
        tv_more = (TextView) findViewById(R.id.tv_more);
        tv_more.setOnClickListener(this);
        ll_reject = (LinearLayout) findViewById(R.id.ll_reject);
        tv_rejectAddress = (TextView) findViewById(R.id.tv_rejectAddress);
        tv_rejectReson = (TextView) findViewById(R.id.tv_rejectReson);
        tv_caseOrder = (TextView) findViewById(R.id.tv_caseOrder);
        tv_endTime = (TextView) findViewById(R.id.tv_endTime);
        tv_money = (TextView) findViewById(R.id.tv_money);
        tv_companyName = (TextView) findViewById(R.id.tv_companyName);
        tv_conmpanyInfo = (TextView) findViewById(R.id.tv_conmpanyInfo);
        myListView_reject = (MyListView) findViewById(R.id.myListView_reject);


        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_state = (TextView) findViewById(R.id.tv_state);
        tv_delivery_time = (TextView) findViewById(R.id.tv_delivery_time);

        tv_bankname = (TextView) findViewById(R.id.tv_bankname);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        tv_address = (TextView) findViewById(R.id.tv_address);
        tv_mailAddress = (TextView) findViewById(R.id.tv_mailAddress);


        ll_invoice = (LinearLayout) findViewById(R.id.ll_invoice);
        tv_wall_invoice_identification_number = (TextView) findViewById(R.id.tv_wall_invoice_identification_number);
        tv_company_name = (TextView) findViewById(R.id.tv_company_name);
        bmapView = (MapView) findViewById(R.id.bmapView);
        followLifecycle(bmapView);

        mBaiduMap = bmapView.getMap();

        // The map sits inside a scroll view. While a finger is down or moving on the map's first
        // child, the scroll view is told not to intercept, so drags pan the map. On ACTION_UP
        // interception is allowed again, so the page scrolls normally.
        bmapView.getChildAt(0).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    scroll_view.requestDisallowInterceptTouchEvent(false);
                } else {
                    scroll_view.requestDisallowInterceptTouchEvent(true);
                }
                // Returning false leaves the event unconsumed, so the map still receives it.
                return false;
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Back closes the screen and the top-right icon opens InfoActivity. Other clicks match no
        // case and do nothing.
        switch (v.getId()) {
            case R.id.iv_goBack:
                finish();
                break;
            case R.id.iv_topRight:
                overlay(InfoActivity.class);
                break;

        }
    }

    /**
     * Reverse-geocodes one point with the device locale, asking for at most one result. It builds
     * a short address by cutting substrings out of Address.toString() rather than using its
     * getters.
     */
    public String getAddress(double latitude, double longitude) {
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        try {
            // latitude纬度
            // longitude经度，最后一个代表返回结果的个数
            List<Address> addList = geocoder.getFromLocation(latitude, longitude, 1);
            if (addList.size() > 0) {
                Address address = addList.get(0);//得到地址
                String addressString = address.toString();

                // Uses the second address line if toString shows one, else the first. The text
                // starts three characters after the key and runs to the next quote. For example, a
                // toString holding 0:"Road A" and feature=12, yields "Road A" here and "12" below,
                // so the method returns "Road A12".
                String key = addressString.contains("1:\"") ? "1:\"" : "0:\"";
                String aa = addressString.substring(addressString.indexOf(key)+ + 3, addressString.indexOf("\"", addressString.indexOf(key)+3));

                // Takes the text after "feature=" up to the next comma.
                String bb = addressString.substring(addressString.indexOf("feature=")+8, addressString.indexOf(",", addressString.indexOf("feature=")+8));

                return aa+bb;

            } else {
                // The same failure text is returned for an empty result and for an IOException, so
                // callers can't tell the two apart.
                return "获取失败";
            }
        } catch (IOException e) {
            e.printStackTrace();
            return "获取失败";
        }
    }

    /**
     * Packs the stored case fields into a bundle and opens ConstructionOrderUploadActivity. Both
     * ids go through Integer.parseInt, so a blank wall_id throws NumberFormatException, and
     * build_state must already hold the detail response.
     */
    public void bundMore() {
        Bundle bundle = new Bundle();
        bundle.putInt("buildOrderId", Integer.parseInt(build_id));
        bundle.putInt("wallId", Integer.parseInt(wall_id));
        bundle.putSerializable("workCaseDetail", workCaseDetail);
        bundle.putSerializable("demand_order_id", demand_order_id);
        bundle.putSerializable("reject_flag", reject_flag);
        bundle.putSerializable("build_status", build_state.getBuild_status());
        Log.e("走到这步",bundle.toString());
        overlay(ConstructionOrderUploadActivity.class, bundle);
    }

    /**
     * Request code that links the location permission dialog to its handling in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE_PERMISSION_LOCATION = 222;

    private void checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    REQUEST_CODE_PERMISSION_LOCATION);
        } else {
            bundMore();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results for other request codes only reach the superclass. A grant continues to the
        // upload screen, and a denial asks the user to turn on location in settings.
        if (requestCode == REQUEST_CODE_PERMISSION_LOCATION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                bundMore();
            } else {
                toast("请在设置中打开定位权限");
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Sends the "wait_case_success" action with wait_case_receiver set to 1 to any registered
     * receiver.
     */
    private void sendBroadCast() {
        Intent intent = new Intent("wait_case_success");
        intent.putExtra("wait_case_receiver", 1);
        sendBroadcast(intent);
    }

    /**
     * Opens SeeWallPictureActivity for info's order id, or shows a toast saying the wall is empty
     * when that id is an empty string.
     */
    public void getMorePicture() {
        if ("".equals(info.getOrder_id())) {
            toast("墙体为空");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("order_id", info.getOrder_id());
            overlay(SeeWallPictureActivity.class, bundle);
        }
    }

    /**
     * * 获取网络发票信息
     */
    private void getInvoice() {
        // Unlike the detail request, this is a GET with no parameters, sent once per onCreate.
        RequestParams params = new RequestParams("https://app-server.example/index.php/Api/User/get_invoice1");
        x.http().get(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                Dlog.e("发票" + result);
                int errcode = JsonUtils.getErrCode(result);
                String errmsg = JsonUtils.getErrMsg(result);
                String data = JsonUtils.getData(result);
                // On success the six invoice fields are copied into their views. Otherwise the
                // server's errmsg is shown as a toast.
                if (errcode == 0) {
                    invoice = JSON.parseObject(data, Invoice.class);

                    tv_company_name.setText(invoice.getWall_invoice_companyname());
                    tv_bankname.setText(invoice.getWall_invoice_bankname());
                    tv_wall_invoice_identification_number.setText(invoice.getWall_invoice_identification_number());
                    tv_phone.setText(invoice.getWall_invoice_phone());
                    tv_mailAddress.setText(invoice.getWall_mailing_addresses());  //邮寄
                    tv_address.setText(invoice.getWall_invoice_address());        //地址

                } else {
                    toast(errmsg);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                toast("网络连接失败");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            // There is nothing to hide here, since this request shows no load bar.
            @Override
            public void onFinished() {

            }
        });
    }

}
