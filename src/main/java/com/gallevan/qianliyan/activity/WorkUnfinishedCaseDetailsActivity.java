/*
 * Shows the details of one pending construction case to a worker. onCreate looks up the views and
 * then calls initData. initData fills the order number, time span, state, fee and time limit
 * straight from Intent extras, then posts the order id and the user's monitor id to the case-info
 * endpoint with xUtils. On an error code of 0, the response's "data" object is parsed with
 * fastjson into workCaseDetail. That object then feeds the company texts, the wall list, one red
 * marker per wall on the Baidu map, and the map-click and "more" handlers that pass it to other
 * screens.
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
import com.baidu.mapapi.map.OverlayOptions;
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
import com.gallevan.qianliyan.view.MyListView;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/*
    带施工的案件
    施工人员  查看
* */
public class WorkUnfinishedCaseDetailsActivity extends BaseActivity implements
        View.OnClickListener {
    /**
     * Holds the activity itself so the adapter built inside the anonymous request callback can be
     * given a Context.
     */
    private Context context;
    private ImageView iv_goBack;
    private ImageView iv_info ;
    private TextView tv_topTitle;
    private TextView tv_lookup;
    private MyListView lv_wallOrder;
    private TextView tv_caseOrder ; //订单编号
    private TextView tv_endTime ; //竣工时间
    private TextView tv_money ; //广告费
    private TextView tv_companyName ; //公司名称
    private TextView tv_conmpanyInfo ; //公司介绍
    private TextView tv_time ; //施工时间
    private TextView tv_state ; //施工状态
    private TextView tv_delivery_time ; //限定时间
    /**
     * Read once in initData, then both shown in tv_caseOrder and sent as the request's
     * demand_order_id parameter.
     */
    private String demand_order_id ; //订单编号
    private String wall_id = "";
    private Info info;
    private MapView bmapView;
    private BaiduMap mBaiduMap;
    private List<Wall> mWallInfoList;
    private WorkUnfinishedCaseDetailWallListViewAdapter wallListViewAdapter;
    private List<Image> imageList;
    /**
     * REQUEST_CODE starts WorkAgreementActivity for a result; only a reply carrying RESULT_CODE
     * 100 to that request hides tv_lookup in onActivityResult.
     */
    private static final int REQUEST_CODE = 1;
    private static final int RESULT_CODE = 100;
    private TextView tv_more; //点击更多
    private List<WorkCaseDetail.Wall> wallList;
    private WorkCaseUnfinish workCaseUnfinish;
    /**
     * Stays null until the detail request returns code 0; the map click and the tv_more handler
     * both hand it on as a Serializable extra.
     */
    private WorkCaseDetail workCaseDetail; //一个实体类包含所有的信息
    private ScrollView scroll_view;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_unfinished_case_details_new);
        context = this;
        // inintView must run first, because initData writes into the TextViews, the list and
        // mBaiduMap that it looks up.
        inintView();
        initData();
    }

    private void initData() {
        demand_order_id = getIntent().getStringExtra("demand_order_id");
        String build_state = getIntent().getStringExtra("build_state");
        tv_caseOrder.setText(demand_order_id); //订单编号
        String buildStartTime = getIntent().getStringExtra("build_start_time");
        String buildEndTime = getIntent().getStringExtra("build_end_time");
        // With start extra A and end extra B the label reads "A 至 B"; a missing extra appears as
        // the text "null" through string concatenation.
        String vTime = buildStartTime + " 至 " + buildEndTime;
        tv_time.setText(vTime);
        // Stays empty for any build_state outside "1" to "5", so tv_state then shows no text.
        String vState = ""; //施工状态
        //1：施工前，2：施工中 3施工完成 4广告商驳回 5广告商通过
        switch (build_state) {
            case "1":
                vState = "施工前";
                break;
            case "2":
                vState =  "施工中";
                break;
            case "3":
                vState =  "施工完成";
                break;
            case "4":
                vState =  "广告商驳回";
                break;
            case "5":
                vState = "广告商通过";
                break;
        }
        tv_state.setText(vState);
        // Fee and time limit are shown exactly as passed in the extras, with no formatting.
        tv_money.setText(getIntent().getStringExtra("build_total")); //广告费用
        tv_delivery_time.setText(getIntent().getStringExtra("use_time")); //限定时间
        // Shown before the request starts; onFinished hides it after success, error or cancel.
        showCustomLoadBar("加载中"); //加载中动画
        Dlog.e(demand_order_id);
        //网络请求拿到案件详情
        RequestParams params = new RequestParams("http://server.example/index.php/Api/Case/build_pending_case_info");
        params.addBodyParameter("demand_order_id",demand_order_id);
        // user is not declared here, so it is inherited from BaseActivity; its monitor id
        // identifies the worker to the server.
        params.addBodyParameter("build_user_id",user.getMonitor_id());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Dlog.e("GG案件详情"+result);
                //code 结果
                int code = JsonUtils.getErrCode(result);
                //data 包含 案件详情
                String data = JsonUtils.getInfo(result,"data");
                // A non-zero code falls through silently: nothing on screen changes, no toast
                // appears, and only the loading bar is hidden.
                if(code == 0){
                    //解析JSON
                    workCaseDetail = JSON.parseObject(data, WorkCaseDetail.class);
                    // The same list object backs the adapter below and drives the marker loop.
                    wallList = workCaseDetail.getWall(); //墙体列表
                    Dlog.e("GGwallList"+wallList.toString());
                    WorkCaseDetail.Company company = workCaseDetail.getCompany(); //公司信息
                    Dlog.e("公司信息："+company.getAds_company_info());
                    tv_companyName.setText(company.getAds_company_name()); //公司名称
                    tv_conmpanyInfo.setText(company.getAds_company_info()); //公司简介
                    //填充listview
                    wallListViewAdapter = new WorkUnfinishedCaseDetailWallListViewAdapter(context,wallList,2);
                    lv_wallOrder.setAdapter(wallListViewAdapter);
                    //地图标注及点击响应
                    mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
                    Bundle bundle = new Bundle();
                    //写一个循环 遍历所有的墙体信息
                    for(int i=0;i<wallList.size();i++){
                        bundle.clear();
                        //定义Maker坐标点
                        LatLng point = new LatLng(Double.parseDouble(wallList.get(i).getWall_latitude()),
                                Double.parseDouble(wallList.get(i).getWall_longitude()));
                        //构建Marker图标
                        BitmapDescriptor bitmap = BitmapDescriptorFactory
                                .fromResource(R.drawable.ic_location_icon_red);
                        //构建MarkerOption，用于在地图上添加Marker
                        OverlayOptions option = new MarkerOptions()
                                .position(point)
                                .icon(bitmap)
                                .zIndex(5);
                        //在地图上添加Marker，并显示
                        mBaiduMap.addOverlay(option);
                    }

                    // 地图触摸监听
                    mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
                        @Override
                        public void onMapClick(LatLng latLng) {
                            Dlog.e("onMapClick"+workCaseDetail);
                            Bundle bundle = new Bundle();
                            //将订单详情传到下一个界面
                            bundle.putSerializable("workCaseDetail",workCaseDetail);
                            overlay(WorkUnfinishWallMapActivity.class,bundle);
                        }

                        @Override
                        public void onMapPoiClick(MapPoi mapPoi) {
                            Dlog.e("GG 在此处理底图标注点击事件");

                        }
                    });
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Only a toast is shown here; the loading bar is still hidden by onFinished.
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
        iv_goBack = (ImageView) findViewById(R.id.iv_goBack); //返回
        tv_more = (TextView) findViewById(R.id.tv_more);
        tv_more.setOnClickListener(this);
        tv_topTitle = (TextView) findViewById(R.id.tv_topTitle);
        tv_topTitle.setText("待接订单");
        scroll_view = (ScrollView) findViewById(R.id.scroll_view);
        scroll_view.smoothScrollBy(0,0);
        iv_info = (ImageView) findViewById(R.id.iv_topRight); //更多
        lv_wallOrder = (MyListView) findViewById(R.id.lv_wallOrder); //查看点位
        iv_goBack.setOnClickListener(this);
        iv_info.setOnClickListener(this);

        tv_caseOrder =  (TextView) findViewById(R.id.tv_caseOrder); //订单编号
        tv_endTime = (TextView)  findViewById(R.id.tv_endTime); //竣工时间
        tv_money = (TextView)  findViewById(R.id.tv_money); //广告费
        tv_companyName = (TextView)  findViewById(R.id.tv_companyName); //公司名称
        tv_conmpanyInfo = (TextView) findViewById(R.id.tv_conmpanyInfo); //公司简介
        tv_time = (TextView) findViewById(R.id.tv_time); //施工时间
        tv_state = (TextView) findViewById(R.id.tv_state); //施工状态
        tv_delivery_time = (TextView)  findViewById(R.id.tv_delivery_time); //交货时间（限定时间）
        // 地图信息
        bmapView = (MapView) findViewById(R.id.bmapView);
        // Hands the MapView to the inherited followLifecycle helper.
        followLifecycle(bmapView);
        tv_lookup = (TextView) findViewById(R.id.tv_lookup); //查看蓝图
        tv_lookup.setOnClickListener(this);
        mBaiduMap = bmapView.getMap();
        //解决滑动的冲突
        bmapView.getChildAt(0).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_UP){
                    scroll_view.requestDisallowInterceptTouchEvent(false);
                }else {
                    scroll_view.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });

    }


    @Override
    public void onClick(View v) {
        // Dispatches on the id of the clicked view.
        switch (v.getId()) {
            case R.id.iv_goBack: // 返回
                finish();
                break;
            case R.id.iv_topRight: //更多
                overlay(InfoActivity.class);
                break;
            case R.id.tv_more: //更多点位查看
               {
                   Bundle bundle = new Bundle();

                   // workCaseDetail stays null until the detail request succeeds, so a tap before
                   // then shows a toast instead of opening the page.
                   if (workCaseDetail == null) {
                       toast("暂无墙体信息");
                       break;
                   }
                   bundle.putSerializable("workCaseDetail",workCaseDetail);
                   overlay(WorkUnfinishedCaseMoreWallActivity.class,bundle);
               }
                break;
            // Passes the "id" extra this screen received, not demand_order_id, and starts the
            // agreement screen for a result, so onActivityResult can hide this button.
            case R.id.tv_lookup:
                //传递id 拿到蓝图
                Bundle  bundle = new Bundle();
                bundle.putString("id", getIntent().getStringExtra("id"));
                overlay(WorkAgreementActivity.class,bundle,REQUEST_CODE);
                break;

            default:
                break;
        }
    }

    //更多进入点图列表界面
    public void getMorePicture(){
        if("".equals(info.getOrder_id())){
            toast("墙体为空");
        }else{
            Bundle bundle = new Bundle();
            bundle.putString("order_id", info.getOrder_id());
            overlay(SeeWallPictureActivity.class,bundle);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match; any other result leaves the blueprint button visible.
        if(requestCode == REQUEST_CODE && resultCode == RESULT_CODE){
            //隐藏查看蓝图按钮
            tv_lookup.setVisibility(View.GONE);
        }
    }
}
