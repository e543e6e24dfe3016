/*
 * Shows an advertiser's order details. onCreate binds and sizes the views and sets up the map with
 * one fixed blue marker. It then posts the intent's case_id and a code to the case-info endpoint.
 * The reply's data block is parsed into an AdsSecondaryCaseDetail, whose order, builder, wall,
 * photo and area parts fill text views, the wall list, red map markers and three thumbnail groups.
 * Tapping the search text sends the same request with the typed code and redraws the screen from
 * the new reply. The "more" tiles open picture screens keyed by case_id and a tag.
 */
package com.gallevan.qianliyan.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.adapter.AdvertiseCaseWallListViewAdapter;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.modle.AdsSecondaryCaseDetail;
import com.gallevan.qianliyan.modle.AdvanceBuildPic;
import com.gallevan.qianliyan.modle.BuildPic;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.JsonUtils;
import com.gallevan.qianliyan.utils.ScreenUtils;
import com.gallevan.qianliyan.view.MyListView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 文件描述：广告商订单详情页
 */
public class AdvertiseCaseDetailsActivity extends BaseActivity implements View.OnClickListener {
    private TextView tv_topTitle;
    private ImageView iv_goBack;
    private ImageView iv_info;
    private TextView tv_caseOrder;
    private TextView tv_createTime;
    private TextView tv_endTime;
    private TextView tv_money;
    private TextView tv_orderStatus;

    private TextView tv_buildInfo;
    private TextView tv_buildName;
    private TextView tv_demandDecription;
    private TextView tv_deliveryTime;
    private TextView tv_telphpne, tv_emailAddress;                   //电子邮箱地址
    /**
     * Read again from the intent extra "case_id" on every initData call, so a search always
     * re-queries the same case. It is also the key passed to the picture screens opened from
     * onClick.
     */
    private String case_id;
    private List<BuildPic> buildPicList;
    private List<AdvanceBuildPic> advanceBuildPicList;
    private LinearLayout ll_workPic;

    private ImageView iv_picOne, iv_picTwo, iv_picMore;             //设置广告的图片
    private ImageView iv_first_one, iv_first_two, iv_first_more;
    private ImageView iv_two_one, iv_two_two, iv_two_more;
    private TextView tv_all_size;                   //广告位总面积
    private MyListView lv_wallOrder;
    private Context context;

    private LinearLayout ll_firstWorkPic;
    private LinearLayout ll_twoWorkPic;
    private TextView tv_work_seek;     // 自然监测模块
    private EditText ev_work_seek;
    public LocationClient mLocationClient = null;
    /**
     * The callback body is empty, so any location the client delivers is discarded; nothing on
     * this screen reads a position from it.
     */
    public BDLocationListener myListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
        }
    };
    /**
     * The three photo lists are assigned only when the reply carries the matching list. When a
     * later reply has null for that part, the field keeps the list stored by the earlier reply,
     * and the thumbnail code below uses that list.
     */
    private List<AdsSecondaryCaseDetail.BuildImg> buildImgList;
    private List<AdsSecondaryCaseDetail.MonitorImg> monitorImgAList;  //第1次自然监测照片列表数据
    private List<AdsSecondaryCaseDetail.MonitorImg> monitorImgBList;  //第2次自然监测照片列表数据
    private List<AdsSecondaryCaseDetail.WallInfo> wallInfoList;  //广告位列表
    private AdsSecondaryCaseDetail adsSecondaryCaseDetail;
    private AdsSecondaryCaseDetail.OrderInfo orderInfo;     //订单信息
    private AdsSecondaryCaseDetail.BuildInfo buildInfo;     //施工商信息

    private MapView mMapView = null;
    private BaiduMap mBaiduMap;
    /**
     * Holds only the red wall markers added for the latest reply, so the next reply can remove
     * them before drawing its own. The blue marker from initView is never put here and therefore
     * stays on the map.
     */
    private List<Overlay> wallOverlays = new ArrayList<>();   //广告位标记
    private AdvertiseCaseWallListViewAdapter advertiseCaseWallListViewAdapter;
    private ScrollView sc_caseDetail;
    private LinearLayout ll_second_pic;                 //图片+文字的模块
    private TextView tv_more; //查看更多模块
    /**
     * Sent as the "code" body parameter. It starts as "0" for the first load and is replaced by
     * whatever text is in ev_work_seek when the search text is tapped, including an empty string.
     */
    private String code = "0";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advertise_case_details_new);
        context = this;
        // The client is built on the application context rather than the activity, and it gets the
        // listener above.
        mLocationClient = new LocationClient(getApplicationContext());
        mLocationClient.registerLocationListener(myListener);
        // initView must run before initData: the network callback writes straight into the bound
        // views, the list and mBaiduMap, and all of these would still be null otherwise.
        initView();
        initData(code);


    }

    private void initData(String code) {
        // If the extra is absent this is null, and null is what gets logged and sent as the "id"
        // parameter.
        case_id = getIntent().getStringExtra("case_id");
        Dlog.e(case_id);
        // The loading bar is hidden only in onFinished, which xUtils calls after success, error or
        // cancellation alike, so every outcome clears it.
        showCustomLoadBar("加载中");
        RequestParams requestParams = new RequestParams("http://app.example/index.php/Api/Case/ads_order_list_list_info");
        requestParams.addBodyParameter("id", case_id);
        requestParams.addBodyParameter("code", code);
        x.http().post(requestParams,
                new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        int errorCode = 0;
                        String errMsg = "";
                        String data = "";

                        Dlog.e("GG广告商案件详情" + result);

                        //解析错误码
                        errorCode = JsonUtils.getErrCode(result);
                        //解析数据
                        data = JsonUtils.getData(result);
                        //解析错误信息
                        errMsg = JsonUtils.getErrMsg(result);
                        //判断解析结果
                        if (errorCode == 0) {
                            // Only an errorCode of 0 reaches this branch. Any other code skips all
                            // UI updates and just toasts the server's message, leaving the
                            // previous contents on screen.
                            adsSecondaryCaseDetail = JSON.parseObject(data, AdsSecondaryCaseDetail.class);
                            orderInfo = adsSecondaryCaseDetail.getOrder_info();
                            buildInfo = adsSecondaryCaseDetail.getBuild_info();

                            //补全广告位的订单 id
                            if (adsSecondaryCaseDetail.getBuild_img() != null && adsSecondaryCaseDetail.getBuild_img().size() > 0) {
                                // Runs only when at least one build image exists. It copies the
                                // build_order_id of the first build image onto every wall entry.
                                // For example, with build images whose first order id is "B7" and
                                // three walls, all three walls end up carrying "B7" for the
                                // adapter built below.
                                for (int i = 0; i < adsSecondaryCaseDetail.getWall_info().size(); i++) {
                                    adsSecondaryCaseDetail.getWall_info().get(i).setBuild_order_id(adsSecondaryCaseDetail.getBuild_img().get(0).getBuild_order_id());
                                }
                            }

                            wallInfoList = adsSecondaryCaseDetail.getWall_info();

                            // A null list hides the whole build-photo section. An empty list keeps
                            // the section visible, and the thumbnail block further down then hides
                            // its three image views instead.
                            if (adsSecondaryCaseDetail.getBuild_img() == null) {
                                ll_workPic.setVisibility(View.GONE); // 判断一次施工图片的数量
                            } else {
                                ll_workPic.setVisibility(View.VISIBLE);
                                buildImgList = adsSecondaryCaseDetail.getBuild_img();
                            }

                            if (adsSecondaryCaseDetail.getMonitor_img_a() == null) {
                                ll_firstWorkPic.setVisibility(View.GONE); // 判断第一次自然监测图片的数量
                            } else {
                                ll_firstWorkPic.setVisibility(View.VISIBLE);
                                monitorImgAList = adsSecondaryCaseDetail.getMonitor_img_a();
                            }


                            if (adsSecondaryCaseDetail.getMonitor_img_b() == null) {
                                ll_twoWorkPic.setVisibility(View.GONE); // 设置第二次自然监测图片的数量
                            } else {
                                ll_twoWorkPic.setVisibility(View.VISIBLE);
                                monitorImgBList = adsSecondaryCaseDetail.getMonitor_img_b();

                            }

                            Dlog.e("GGmonitorImgAList " + String.valueOf(monitorImgAList));


                            // orderInfo and buildInfo are dereferenced without checks from here
                            // on, so the reply is expected to always contain both objects.
                            tv_caseOrder.setText(orderInfo.getOrder_id());
                            tv_createTime.setText(orderInfo.getBuild_start_time());
                            tv_endTime.setText(orderInfo.getBuild_end_time());
                            tv_money.setText("¥ " + orderInfo.getOffer_money());
                            tv_deliveryTime.setText(orderInfo.getUse_time());

                            //订单状态  1 订单发起；2 订单开始；3 退款申请；4 订单完结
                            if ("1".equals(orderInfo.getOrder_state())) {
                                tv_orderStatus.setText("订单发起");
                            } else if ("2".equals(orderInfo.getOrder_state())) {
                                tv_orderStatus.setText("订单开始");
                            } else if ("3".equals(orderInfo.getOrder_state())) {
                                tv_orderStatus.setText("退款申请");
                            } else if ("4".equals(orderInfo.getOrder_state())) {
                                tv_orderStatus.setText("订单完结");
                            } else {
                                tv_orderStatus.setText("订单取消");
                            }
                            tv_demandDecription.setText(orderInfo.getAddress());

                            //施工商信息
                            tv_buildInfo.setText(buildInfo.getBuild_company_synopsis());
                            tv_buildName.setText(buildInfo.getBuild_company_name());
                            tv_telphpne.setText(buildInfo.getBuild_login_account());  //电话号码
                            tv_emailAddress.setText(buildInfo.getBuild_email());  //邮箱地址

                            // Appends the square-metre sign to the raw value returned by getA,
                            // with no number formatting.
                            tv_all_size.setText(adsSecondaryCaseDetail.getAll_size().getA() + "㎡");

                            // A new adapter is built for every successful reply and replaces the
                            // previous one on the list view, so the list always shows the latest
                            // wall_info.
                            advertiseCaseWallListViewAdapter = new AdvertiseCaseWallListViewAdapter(context, wallInfoList, 2);
                            lv_wallOrder.setAdapter(advertiseCaseWallListViewAdapter);

                            // 地图设置
                            mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);//普通地图
                            Bundle bundle = new Bundle();

                            // Clearing the old red markers first stops repeated searches from
                            // stacking duplicate markers on the map.
                            for (Overlay overlay : wallOverlays) {
                                overlay.remove();
                            }
                            wallOverlays.clear();
                            for (int i = 0; i < wallInfoList.size(); i++) {
                                bundle.clear();
                                // Wall coordinates arrive as strings and are parsed with
                                // Double.parseDouble. A non-numeric or null value throws there and
                                // stops the rest of the screen update for this reply.
                                LatLng latLng = new LatLng(Double.parseDouble(wallInfoList.get(i).getWall_latitude()), Double.parseDouble(wallInfoList.get(i).getWall_longitude()));
                                BitmapDescriptor bitmap = BitmapDescriptorFactory
                                        .fromResource(R.drawable.ic_location_icon_red);
                                //构建MarkerOption，用于在地图上添加Marker
                                MarkerOptions option = new MarkerOptions()
                                        .position(latLng)
                                        .icon(bitmap)
                                        .zIndex(5);
                                //在地图上添加Marker，并显示
                                wallOverlays.add(mBaiduMap.addOverlay(option));

                            }

                            // The listener is replaced on each reply. A tap anywhere on the map
                            // opens the wall map screen with the whole parsed detail, which
                            // putSerializable requires to be Serializable.
                            mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
                                @Override
                                public void onMapClick(LatLng latLng) {
                                    //监听单击事件
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("adsSecondaryCaseDetail", adsSecondaryCaseDetail);
                                    overlay(AdvertiseWallMapActivity.class, bundle);
                                }

                                @Override
                                public void onMapPoiClick(MapPoi mapPoi) {
                                    Dlog.e("GG " + "在此处理底图标注点击事件");
                                }
                            });


                            // One image fills only the first tile. Two or more fill the first two
                            // tiles, and a third is loaded into the more tile. For example, with
                            // four build images, indices 0, 1 and 2 are bound and the fourth is
                            // not shown here. The more tile's visibility is changed only in the
                            // empty branch.
                            if (buildImgList != null && buildImgList.size() > 0) {
                                if (buildImgList.size() == 1) {
                                    iv_picOne.setVisibility(View.VISIBLE);
                                    x.image().bind(iv_picOne, "http://app.example/Public/Uploads/" + buildImgList.get(0).getBuild_picture());
                                    iv_picTwo.setVisibility(View.GONE);
                                } else {
                                    iv_picOne.setVisibility(View.VISIBLE);
                                    iv_picTwo.setVisibility(View.VISIBLE);
                                    x.image().bind(iv_picOne, "http://app.example/Public/Uploads/" + buildImgList.get(0).getBuild_picture());
                                    x.image().bind(iv_picTwo, "http://app.example/Public/Uploads/" + buildImgList.get(1).getBuild_picture());
                                    if (buildImgList.size() > 2) {
                                        x.image().bind(iv_picMore, "http://app.example/Public/Uploads/" + buildImgList.get(2).getBuild_picture());
                                    }
                                }
                            } else {
                                iv_picOne.setVisibility(View.GONE);
                                iv_picTwo.setVisibility(View.GONE);
                                iv_picMore.setVisibility(View.GONE);

                            }

                            if (monitorImgAList != null && monitorImgAList.size() > 0) {
                                if (monitorImgAList.size() == 1) {
                                    iv_first_one.setVisibility(View.VISIBLE);
                                    String url = monitorImgAList.get(0).getMonitor_picture();
                                    // The first-monitor picture field may hold several paths
                                    // joined by commas, and only the segment before the first
                                    // comma is loaded. For example, "a.jpg,b.jpg" shows a.jpg. A
                                    // value without commas is used whole.
                                    x.image().bind(iv_first_one, "http://app.example/Public/Uploads/" + url.split(",")[0]);
                                    iv_first_two.setVisibility(View.GONE);
                                } else {
                                    iv_first_one.setVisibility(View.VISIBLE);
                                    iv_first_two.setVisibility(View.VISIBLE);
                                    String url1 = monitorImgAList.get(0).getMonitor_picture();
                                    String url2 = monitorImgAList.get(1).getMonitor_picture();
                                    x.image().bind(iv_first_one, "http://app.example/Public/Uploads/" + url1.split(",")[0]);
                                    x.image().bind(iv_first_two, "http://app.example/Public/Uploads/" + url2.split(",")[0]);
                                }


                            } else {
                                iv_first_one.setVisibility(View.GONE);
                                iv_first_two.setVisibility(View.GONE);
                                iv_first_more.setVisibility(View.GONE);

                            }
                            if (monitorImgBList != null && monitorImgBList.size() > 0) {
                                if (monitorImgBList.size() == 1) {
                                    iv_two_one.setVisibility(View.VISIBLE);
                                    // Second-monitor pictures are appended to the upload prefix
                                    // unsplit, so the field is used exactly as received.
                                    x.image().bind(iv_two_one, "http://app.example/Public/Uploads/" + monitorImgBList.get(0).getMonitor_picture());
                                    iv_two_two.setVisibility(View.GONE);
                                } else {
                                    iv_two_one.setVisibility(View.VISIBLE);
                                    iv_two_two.setVisibility(View.VISIBLE);
                                    x.image().bind(iv_two_one, "http://app.example/Public/Uploads/" + monitorImgBList.get(0).getMonitor_picture());
                                    x.image().bind(iv_two_two, "http://app.example/Public/Uploads/" + monitorImgBList.get(1).getMonitor_picture());
                                }


                            } else {
                                iv_two_one.setVisibility(View.GONE);
                                iv_two_two.setVisibility(View.GONE);
                                iv_two_more.setVisibility(View.GONE);

                            }
                        } else {
                            //提示失败信息
                            toast(errMsg);
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        // Network or parse failures in xUtils land here with a generic message;
                        // the screen keeps whatever the previous reply drew.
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

    private void initView() {
        iv_goBack = (ImageView) findViewById(R.id.iv_goBack);
        tv_topTitle = (TextView) findViewById(R.id.tv_topTitle);
        tv_topTitle.setText("订单");
        iv_goBack.setImageResource(R.drawable.login_goback);
        iv_goBack.setVisibility(View.VISIBLE);
        iv_info = (ImageView) findViewById(R.id.iv_topRight);
        iv_info.setOnClickListener(this);
        lv_wallOrder = (MyListView) findViewById(R.id.lv_wallOrder1);
        tv_caseOrder = (TextView) findViewById(R.id.tv_caseOrder1);
        tv_createTime = (TextView) findViewById(R.id.tv_createTime1);
        tv_endTime = (TextView) findViewById(R.id.tv_endTime1);
        tv_money = (TextView) findViewById(R.id.tv_money1);
        tv_orderStatus = (TextView) findViewById(R.id.tv_orderStatus1);
        tv_buildInfo = (TextView) findViewById(R.id.tv_buildInfo1);
        tv_buildName = (TextView) findViewById(R.id.tv_buildName1);

        iv_first_one = (ImageView) findViewById(R.id.iv_first_one1);
        iv_first_two = (ImageView) findViewById(R.id.iv_first_two1);
        iv_first_more = (ImageView) findViewById(R.id.iv_first_more1);
        tv_demandDecription = (TextView) findViewById(R.id.tv_demandDecription1);
        tv_deliveryTime = (TextView) findViewById(R.id.tv_deliveryTime1);
        tv_telphpne = (TextView) findViewById(R.id.tv_telphpne1);
        tv_emailAddress = (TextView) findViewById(R.id.tv_emailAddress1);
        tv_all_size = (TextView) findViewById(R.id.tv_all_size);
        ll_workPic = (LinearLayout) findViewById(R.id.ll_workPic);
        ll_twoWorkPic = (LinearLayout) findViewById(R.id.ll_twoWorkPic); // 第二次自然监测
        ll_firstWorkPic = (LinearLayout) findViewById(R.id.ll_firstWorkPic); // 第一次自然监测
        tv_work_seek = (TextView) findViewById(R.id.tv_work_seek);
        ev_work_seek = (EditText) findViewById(R.id.ev_work_seek);
        tv_work_seek.setOnClickListener(this);

        // Each of the nine thumbnails is made a square one quarter of the screen width, using
        // integer division. For example, 1080 px gives 270×270, and 1081 px also gives 270. The
        // params objects are changed in place before the first layout pass, so no extra layout
        // call is needed here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iv_first_one.getLayoutParams();
        layoutParams.height = ScreenUtils.getScreenWidth(this) / 4;
        layoutParams.width = ScreenUtils.getScreenWidth(this) / 4;

        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) iv_first_two.getLayoutParams();
        layoutParams1.height = ScreenUtils.getScreenWidth(this) / 4;
        layoutParams1.width = ScreenUtils.getScreenWidth(this) / 4;

        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) iv_first_more.getLayoutParams();
        layoutParams2.height = ScreenUtils.getScreenWidth(this) / 4;
        layoutParams2.width = ScreenUtils.getScreenWidth(this) / 4;

        iv_two_one = (ImageView) findViewById(R.id.iv_two_one1);
        iv_two_two = (ImageView) findViewById(R.id.iv_two_two1);
        // This tile is bound from iv_picMore12, the same id onClick matches to open the
        // second-monitor pictures with tag "two".
        iv_two_more = (ImageView) findViewById(R.id.iv_picMore12);
        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) iv_two_one.getLayoutParams();
        layoutParams3.height = ScreenUtils.getScreenWidth(this) / 4;
        layoutParams3.width = ScreenUtils.getScreenWidth(this) / 4;

        LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) iv_two_two.getLayoutParams();
        layoutParams4.height = ScreenUtils.getScreenWidth(this) / 4;
        layoutParams4.width = ScreenUtils.getScreenWidth(this) / 4;

        LinearLayout.LayoutParams layoutParams5 = (LinearLayout.LayoutParams) iv_two_more.getLayoutParams();
        layoutParams5.height = ScreenUtils.getScreenWidth(this) / 4;
        layoutParams5.width = ScreenUtils.getScreenWidth(this) / 4;

        iv_picOne = (ImageView) findViewById(R.id.iv_picOne1);
        iv_picTwo = (ImageView) findViewById(R.id.iv_picTwo1);
        iv_picMore = (ImageView) findViewById(R.id.iv_picMore);


        LinearLayout.LayoutParams layoutParams6 = (LinearLayout.LayoutParams) iv_picOne.getLayoutParams();
        layoutParams6.height = ScreenUtils.getScreenWidth(this) / 4;
        layoutParams6.width = ScreenUtils.getScreenWidth(this) / 4;

        LinearLayout.LayoutParams layoutParams7 = (LinearLayout.LayoutParams) iv_picTwo.getLayoutParams();
        layoutParams7.height = ScreenUtils.getScreenWidth(this) / 4;
        layoutParams7.width = ScreenUtils.getScreenWidth(this) / 4;

        LinearLayout.LayoutParams layoutParams8 = (LinearLayout.LayoutParams) iv_picMore.getLayoutParams();
        layoutParams8.height = ScreenUtils.getScreenWidth(this) / 4;
        layoutParams8.width = ScreenUtils.getScreenWidth(this) / 4;

        //图片获取模块
        ll_second_pic = (LinearLayout) findViewById(R.id.ll_second_pic);

        //更多查看功能
        tv_more = (TextView) findViewById(R.id.tv_more1);
        tv_more.setOnClickListener(this);


        //添加点击事件
        iv_picOne.setOnClickListener(this);
        iv_picTwo.setOnClickListener(this);
        iv_picMore.setOnClickListener(this);

        iv_first_one.setOnClickListener(this);
        iv_first_two.setOnClickListener(this);
        iv_first_more.setOnClickListener(this);

        iv_two_one.setOnClickListener(this);
        iv_two_two.setOnClickListener(this);
        iv_two_more.setOnClickListener(this);


        iv_goBack.setOnClickListener(this);
        iv_info.setOnClickListener(this);

        sc_caseDetail = (ScrollView) findViewById(R.id.sc_caseDetail);
        // 百度地图配置;
        mMapView = (MapView) findViewById(R.id.bmapView1);
        followLifecycle(mMapView);
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);//普通地图
        // This blue marker is added once at fixed coordinates and is not tracked in wallOverlays,
        // so the per-reply clearing never removes it.
        LatLng latLng = new LatLng(39.917636, 116.546101);
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.ic_location_icon_blue);
        //构建MarkerOption，用于在地图上添加Marker
        MarkerOptions option = new MarkerOptions()
                .position(latLng)
                .icon(bitmap);
        //在地图上添加Marker，并显示
        mBaiduMap.addOverlay(option);


        Dlog.e("GG " + "在此处理点击事件");
        // 触摸地图时阻止外层 ScrollView 拦截事件，抬起后恢复
        mMapView.getChildAt(0).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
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
        // Dispatch is by view id, so each case must match the id that was bound to a registered
        // view in initView.
        switch (v.getId()) {
            case R.id.iv_goBack:
                finish();
                break;
            case R.id.iv_topRight:
                overlay(InfoActivity.class);
                break;

            // The first-monitor more tile opens SeeWallPictureActivity with tag "first", and the
            // second-monitor tile below opens the same screen with tag "two". The case id is
            // passed along in both cases.
            case R.id.iv_first_more1:
                Bundle bundle1 = new Bundle();
                bundle1.putString("case_id", case_id);
                bundle1.putString("tag", "first");
                overlay(SeeWallPictureActivity.class, bundle1);
                break;
            case R.id.iv_picMore12:
                Bundle bundle = new Bundle();
                bundle.putString("case_id", case_id);
                bundle.putString("tag", "two");
                overlay(SeeWallPictureActivity.class, bundle);
                break;
            // The view-more text opens SeeWallPictureActivityNew instead, with tag "pic" and the
            // same case id.
            case R.id.tv_more1:    //更多查看功能
                Bundle bundle3 = new Bundle();
                bundle3.putString("case_id", case_id);
                bundle3.putString("tag", "pic");
                overlay(SeeWallPictureActivityNew.class, bundle3);
                break;

            case R.id.tv_work_seek: // 按输入的编码重新查询


                // Overwrites the field before the request, so the typed code also becomes the
                // current value for later calls. initData then shows the loading bar and rebuilds
                // markers, list and thumbnails from the new reply.
                code = ev_work_seek.getText().toString();
                initData(code);


                break;
        }
    }
}
