/*
 * Shows the details of one advertising case order, picked by the "order_id" intent extra. onCreate
 * sets up a location client, then initView finds and sizes the views and draws a map with one
 * marker, and initData posts order_id to the server and fills the text fields, the wall order list
 * and the thumbnail rows from the JSON reply. The parsed picture lists are fields shared with
 * onClick, which uses them to open one full image, or passes order_id on to a picture list screen.
 * Touches on the map are kept away from the enclosing ScrollView so the map can be dragged.
 */
package com.gallevan.qianliyan.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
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
import com.gallevan.qianliyan.adapter.CaseWallOrderAdapter;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.modle.BuildPic;
import com.gallevan.qianliyan.modle.CaseWallOrder;
import com.gallevan.qianliyan.modle.Info;
import com.gallevan.qianliyan.modle.Pic1;
import com.gallevan.qianliyan.modle.Pic2;
import com.gallevan.qianliyan.modle.Wall;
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
 * One onClick serves every tappable view on this screen, picking the action by view id, so each
 * new clickable view needs both a setOnClickListener call in initView and a case in the switch.
 */
public class AdvertiseCaseDetailsAfterActivity extends BaseActivity implements View.OnClickListener {


    private ImageView iv_goBack;
    private TextView tv_topTitle;
    private ImageView iv_info;
    private MyListView lv_wallOrder;    //墙体订单列表
    private TextView tv_caseOrder;
    private TextView tv_createTime;
    private TextView tv_endTime;
    private TextView tv_money;
    private TextView tv_companyName;
    private TextView tv_conmpanyInfo;
    private TextView tv_buildInfo;
    private TextView tv_buildName;
    private ImageView iv_first_one;
    private ImageView iv_first_two;
    private ImageView iv_first_more;
    private TextView tv_demandDecription;
    private TextView tv_deliveryTime;
    private ImageView iv_two_one;
    private ImageView iv_two_two;
    private ImageView iv_two_more;
    private ImageView iv_picOne;
    private ImageView iv_picTwo;
    private ImageView iv_picMore;
    private CaseWallOrderAdapter mWallOrderAdapter;
    private List<Wall> mWallInfoList;
    private TextView tv_more;
    /**
     * Read from the intent in initView before initData sends it. getStringExtra gives null when
     * the extra is absent, and that null is then posted and forwarded to the next screens.
     */
    private String order_id;
    private CaseWallOrder mCaseWallOrder;
    /**
     * Parsed from the same "data" string as mCaseWallOrder, and the source of every text field
     * filled in onSuccess.
     */
    private Info info;
    /**
     * Both picture lists stay null until a successful reply arrives, which is why onClick checks
     * them for null before indexing.
     */
    private List<Pic1> pic1List;
    private List<Pic2> pic2List;
    private ScrollView sc_caseDetail;
    private MapView mMapView = null;
    private BaiduMap mBaiduMap;
    private List<BuildPic> buildPicList;    //广告投放主页楼宇图片
    /**
     * The second picture row, hidden in onSuccess when pic2 comes back empty.
     */
    private LinearLayout ll_second_pic;

    ////////////////////////定位配置////////////////////////////////////////////
    /************************************
     * 定位
     *************************************/
    public LocationClient mLocationClient = null;
    /**
     * Registered in onCreate and unregistered in onDestroy; its callback does nothing with the
     * location it receives.
     */
    public BDLocationListener myListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
        }
    };
    ///////////////////////////////////////////////////////////////////////


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView has to come before initView, because findViewById returns null until the
        // layout is inflated.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case_details_after);
        // 声明LocationClient类
        mLocationClient = new LocationClient(getApplicationContext());
        // 注册监听函数
        mLocationClient.registerLocationListener(myListener);

        // initView runs first because it reads order_id from the intent, which initData then
        // posts, and it looks up the views that the request callback writes into.
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Removes the listener registered in onCreate, so the location client keeps no reference
        // to this finished activity.
        mLocationClient.unRegisterLocationListener(myListener);
        super.onDestroy();
    }

    /**
     * 加载数据
     */
    private void initData() {
        // Hidden again in onFinished, which xUtils calls after success, error or cancel alike, so
        // the bar never stays up.
        showCustomLoadBar("加载中");

        RequestParams params = new RequestParams("http://api-host.example/index.php/Api/Case/get_all_build_pic");
        // order_id goes out as a form body field; the whole reply is handed to onSuccess as one
        // string.
        params.addBodyParameter("order_id", order_id);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Dlog.e("GG广告商案件详情" + result);
                // errCode 0 means success. Any other code skips all view updates and shows the
                // server's errMsg as a toast.
                int errCode = JsonUtils.getErrCode(result);
                final String data = JsonUtils.getInfo(result, "data");
                String errMsg = JsonUtils.getErrMsg(result);


                if (errCode == 0) {
                    // The same "data" JSON is bound onto two model classes; each picks up only the
                    // fields it declares.
                    mCaseWallOrder = JSON.parseObject(data, CaseWallOrder.class);
                    info = JSON.parseObject(data, Info.class);
                    // Each parse helper re-reads the full reply and returns an empty list on any
                    // failure, so the size checks below never meet null.
                    mWallInfoList = parseWallList(result);
                    buildPicList = parseBuildPicList(result);
                    pic1List = parsePic1List(result);
                    pic2List = parsePic2List(result);

                    //如果第二张图片集合大小为0则隐藏第二行
                    if (pic2List.size() == 0) {
                        ll_second_pic.setVisibility(View.GONE);
                    }

                    Dlog.e(" GGbuildPicList " + buildPicList);

                    tv_caseOrder.setText(info.getOrder_id());
                    tv_createTime.setText(info.getCreate_time());
                    tv_endTime.setText(info.getEnd_time());
                    tv_money.setText(info.getContract_price());
                    tv_companyName.setText(info.getAds_company_name());
                    tv_conmpanyInfo.setText(info.getAds_company_info());
                    tv_buildInfo.setText(info.getBuild_item_info());
                    tv_buildName.setText(info.getBuild_item_owner());
                    // A fresh adapter is built on every successful reply. Its selection callback
                    // ignores the position it is given.
                    mWallOrderAdapter = new CaseWallOrderAdapter(AdvertiseCaseDetailsAfterActivity.this, mWallInfoList, new CaseWallOrderAdapter.onRadioButtonCheckedListener() {
                        @Override
                        public void onSelectedPosition(int position) {
                        }
                    });
                    lv_wallOrder.setAdapter(mWallOrderAdapter);
                    // Each binding takes up to the first two entries of its list. With fewer
                    // items, the remaining thumbnails stay unbound. The server returns a relative
                    // file name, and it is appended to the uploads path.
                    if (buildPicList.size() > 0) {
                        x.image().bind(iv_picOne, "http://api-host.example/Public/Uploads/" + buildPicList.get(0).getImages());
                    }
                    if (buildPicList.size() > 1) {
                        x.image().bind(iv_picTwo, "http://api-host.example/Public/Uploads/" + buildPicList.get(1).getImages());
                    }
                    if (pic1List.size() > 0) {
                        x.image().bind(iv_first_one, "http://api-host.example/Public/Uploads/" + pic1List.get(0).getImage());
                    }
                    if (pic1List.size() > 1) {
                        x.image().bind(iv_first_two, "http://api-host.example/Public/Uploads/" + pic1List.get(1).getImage());
                    }
                    if (pic2List.size() > 0) {
                        x.image().bind(iv_two_one, "http://api-host.example/Public/Uploads/" + pic2List.get(0).getImage());
                    }
                    if (pic2List.size() > 1) {
                        x.image().bind(iv_two_two, "http://api-host.example/Public/Uploads/" + pic2List.get(1).getImage());
                    }
                } else {
                    // Shown when errCode is non-zero; the fields and thumbnails keep their layout
                    // defaults.
                    toast(errMsg);
                }
            }

            // A network failure shows a toast. The views keep their layout defaults.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                toast("网络连接失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Runs last on every outcome and pairs with the showCustomLoadBar call at the
                // start of initData.
                hideCustomLoadBar();
            }
        });
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // order_id is read here rather than in initData, since initData needs it set already.
        order_id = getIntent().getStringExtra("order_id");
        iv_goBack = (ImageView) findViewById(R.id.iv_goBack);
        tv_topTitle = (TextView) findViewById(R.id.tv_topTitle);
        tv_topTitle.setText("案件");
        iv_goBack.setImageResource(R.drawable.ic_goback);

        iv_info = (ImageView) findViewById(R.id.iv_topRight);
        lv_wallOrder = (MyListView) findViewById(R.id.lv_wallOrder);
        tv_caseOrder = (TextView) findViewById(R.id.tv_caseOrder);
        tv_createTime = (TextView) findViewById(R.id.tv_createTime);
        tv_endTime = (TextView) findViewById(R.id.tv_endTime);
        tv_money = (TextView) findViewById(R.id.tv_money);
        tv_companyName = (TextView) findViewById(R.id.tv_companyName);
        tv_conmpanyInfo = (TextView) findViewById(R.id.tv_conmpanyInfo);
        tv_buildInfo = (TextView) findViewById(R.id.tv_buildInfo);
        tv_buildName = (TextView) findViewById(R.id.tv_buildName);
        iv_first_one = (ImageView) findViewById(R.id.iv_first_one);
        iv_first_two = (ImageView) findViewById(R.id.iv_first_two);
        iv_first_more = (ImageView) findViewById(R.id.iv_first_more);
        tv_demandDecription = (TextView) findViewById(R.id.tv_demandDecription);
        tv_deliveryTime = (TextView) findViewById(R.id.tv_deliveryTime);

        // The six thumbnails of the two picture rows each get a quarter of the screen height by a
        // quarter of its width. On a 1080x1920 screen that gives 270 wide by 480 high. The cast
        // assumes each parent is a LinearLayout. The params are changed in place before the first
        // layout pass, which is why no setLayoutParams call follows.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iv_first_one.getLayoutParams();
        layoutParams.height = ScreenUtils.getScreenHeight(AdvertiseCaseDetailsAfterActivity.this) / 4;
        layoutParams.width = ScreenUtils.getScreenWidth(AdvertiseCaseDetailsAfterActivity.this) / 4;

        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) iv_first_two.getLayoutParams();
        layoutParams1.height = ScreenUtils.getScreenHeight(AdvertiseCaseDetailsAfterActivity.this) / 4;
        layoutParams1.width = ScreenUtils.getScreenWidth(AdvertiseCaseDetailsAfterActivity.this) / 4;

        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) iv_first_more.getLayoutParams();
        layoutParams2.height = ScreenUtils.getScreenHeight(AdvertiseCaseDetailsAfterActivity.this) / 4;
        layoutParams2.width = ScreenUtils.getScreenWidth(AdvertiseCaseDetailsAfterActivity.this) / 4;

        iv_two_one = (ImageView) findViewById(R.id.iv_two_one);
        iv_two_two = (ImageView) findViewById(R.id.iv_two_two);
        iv_two_more = (ImageView) findViewById(R.id.iv_two_more);

        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) iv_two_one.getLayoutParams();
        layoutParams3.height = ScreenUtils.getScreenHeight(AdvertiseCaseDetailsAfterActivity.this) / 4;
        layoutParams3.width = ScreenUtils.getScreenWidth(AdvertiseCaseDetailsAfterActivity.this) / 4;

        LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) iv_two_two.getLayoutParams();
        layoutParams4.height = ScreenUtils.getScreenHeight(AdvertiseCaseDetailsAfterActivity.this) / 4;
        layoutParams4.width = ScreenUtils.getScreenWidth(AdvertiseCaseDetailsAfterActivity.this) / 4;

        LinearLayout.LayoutParams layoutParams5 = (LinearLayout.LayoutParams) iv_two_more.getLayoutParams();
        layoutParams5.height = ScreenUtils.getScreenHeight(AdvertiseCaseDetailsAfterActivity.this) / 4;
        layoutParams5.width = ScreenUtils.getScreenWidth(AdvertiseCaseDetailsAfterActivity.this) / 4;

        iv_picOne = (ImageView) findViewById(R.id.iv_picOne);
        iv_picTwo = (ImageView) findViewById(R.id.iv_picTwo);
        iv_picMore = (ImageView) findViewById(R.id.iv_picMore);

        // The building picture row uses the screen width for both sides, so these tiles are
        // square. On a 1080-wide screen each one is 270 by 270.
        LinearLayout.LayoutParams layoutParams6 = (LinearLayout.LayoutParams) iv_picOne.getLayoutParams();
        layoutParams6.height = ScreenUtils.getScreenWidth(AdvertiseCaseDetailsAfterActivity.this) / 4;
        layoutParams6.width = ScreenUtils.getScreenWidth(AdvertiseCaseDetailsAfterActivity.this) / 4;

        LinearLayout.LayoutParams layoutParams7 = (LinearLayout.LayoutParams) iv_picTwo.getLayoutParams();
        layoutParams7.height = ScreenUtils.getScreenWidth(AdvertiseCaseDetailsAfterActivity.this) / 4;
        layoutParams7.width = ScreenUtils.getScreenWidth(AdvertiseCaseDetailsAfterActivity.this) / 4;

        LinearLayout.LayoutParams layoutParams8 = (LinearLayout.LayoutParams) iv_picMore.getLayoutParams();
        layoutParams8.height = ScreenUtils.getScreenWidth(AdvertiseCaseDetailsAfterActivity.this) / 4;
        layoutParams8.width = ScreenUtils.getScreenWidth(AdvertiseCaseDetailsAfterActivity.this) / 4;

        // Looked up so onSuccess can hide the whole second row at once.
        ll_second_pic = (LinearLayout) findViewById(R.id.ll_second_pic);
        tv_more = (TextView) findViewById(R.id.tv_more);
        tv_more.setOnClickListener(this);

        // Each tile is wired to this activity, and onClick tells them apart by id, including the
        // three "more" tiles.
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

        /**
         * 地图初始化
         */
        // 获取地图控件引用
        mMapView = (MapView) findViewById(R.id.bmapView);
        // The map view is passed to the base class helper right after lookup, before the map
        // itself is configured.
        followLifecycle(mMapView);
        mBaiduMap = mMapView.getMap();
        //定义一个地图点,楼宇所在点
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // The marker sits at fixed coordinates written here, not taken from the server reply, so
        // every order shows the same spot.
        LatLng point = new LatLng(39.917636, 116.546101);
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.ic_location);
        OverlayOptions option = new MarkerOptions()
                .position(point)
                .icon(bitmap);
        mBaiduMap.addOverlay(option);

        // A tap anywhere on the map opens WallMapActivity with this order's id. Taps on the base
        // map's points of interest only log.
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                Dlog.e("GG 在此处理点击事件");
                Bundle bundle = new Bundle();
                bundle.putString("order_id", order_id);
                overlay(WallMapActivity.class, bundle);
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {
                Dlog.e("GG 在此处理底图标注点击事件");

            }
        });

        /**
         * 触摸地图时禁止外层ScrollView拦截滑动事件
         */
        mMapView.getChildAt(0).setOnTouchListener(new View.OnTouchListener() {
            // A touch that is not ACTION_UP, such as down or move, asks the ScrollView not to
            // intercept, so the map can pan. Lifting the finger gives scrolling back. Returning
            // false leaves the event for the map to handle as usual.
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
        // Ids with no case here fall through the switch and do nothing.
        switch (v.getId()) {
            case R.id.iv_picOne:
                // A tap before the reply arrives finds the list null and breaks. Index 0 needs at
                // least one entry and index 1 at least two, so a list of one makes the second tile
                // do nothing.
                if (buildPicList == null || buildPicList.size() < 1) {
                    break;
                }

                Bundle bundle = new Bundle();
                // Passes the relative file name as the server returned it, not the full URL used
                // for the thumbnail binding.
                bundle.putString("img_path", buildPicList.get(0).getImages());
                overlay(ImageShowerActivity.class, bundle);
                break;
            case R.id.iv_picTwo:
                if (buildPicList == null || buildPicList.size() < 2) {
                    break;
                }

                Bundle bundle1 = new Bundle();
                bundle1.putString("img_path", buildPicList.get(1).getImages());
                overlay(ImageShowerActivity.class, bundle1);
                break;
            case R.id.iv_first_one:
                if (pic1List == null || pic1List.size() < 1) {
                    break;
                }
                Bundle bundle2 = new Bundle();
                bundle2.putString("img_path", pic1List.get(0).getImage());
                overlay(ImageShowerActivity.class, bundle2);
                break;
            case R.id.iv_first_two:
                if (pic1List == null || pic1List.size() < 2) {
                    break;
                }
                Bundle bundle3 = new Bundle();
                bundle3.putString("img_path", pic1List.get(1).getImage());
                overlay(ImageShowerActivity.class, bundle3);
                break;
            case R.id.iv_two_one:
                if (pic2List == null || pic2List.size() < 1) {
                    break;
                }

                Bundle bundle4 = new Bundle();
                bundle4.putString("img_path", pic2List.get(0).getImage());
                overlay(ImageShowerActivity.class, bundle4);
                break;
            case R.id.iv_two_two:
                if (pic2List == null || pic2List.size() < 2) {
                    break;
                }
                Bundle bundle5 = new Bundle();
                bundle5.putString("img_path", pic2List.get(1).getImage());
                overlay(ImageShowerActivity.class, bundle5);
                break;
            // The three "more" tiles open the same picture list screen with this order's id and a
            // different tag each: "pic", "first" or "two".
            case R.id.iv_picMore:
                /**
                 * 发送订单id
                 */
                Bundle bundle6 = new Bundle();
                bundle6.putString("order_id", order_id);
                bundle6.putString("tag", "pic");
                overlay(SeeWallPictureActivity.class, bundle6);
                break;
            case R.id.iv_first_more:
                Bundle bundle7 = new Bundle();
                bundle7.putString("order_id", order_id);
                bundle7.putString("tag", "first");
                overlay(SeeWallPictureActivity.class, bundle7);
                break;
            case R.id.iv_two_more:
                Bundle bundle8 = new Bundle();
                bundle8.putString("order_id", order_id);
                bundle8.putString("tag", "two");
                overlay(SeeWallPictureActivity.class, bundle8);
                break;
            // Unlike the "more" tiles, this sends a "flag" extra of "2" instead of a "tag", then
            // calls moreWall after starting the screen.
            case R.id.tv_more:
                Bundle bundle9 = new Bundle();
                bundle9.putString("order_id", order_id);

                bundle9.putString("flag", "2");
                overlay(SeeWallPictureActivity.class, bundle9);
                moreWall();


                break;

            // Closes only this activity; the screen below it in the back stack is shown again.
            case R.id.iv_goBack:
                finish();
                break;

            // iv_info is the top-right view, found by R.id.iv_topRight, so its case matches
            // R.id.iv_topRight.
            case R.id.iv_topRight:
                overlay(InfoActivity.class);
                break;

        }
    }

    /**
     * 查看更多墙体记录
     */
    private void moreWall() {

    }

    /**
     * 解析墙体列表
     */
    private List<Wall> parseWallList(String json) {
        // Reads data.wall from the full reply. If "data" is missing, "wall" is missing, or "data"
        // is not an object, the resulting NullPointerException or ClassCastException is caught and
        // an empty list is returned. For example, {"data":{}} makes getJSONArray give null, the
        // toJSONString call throws, and the caller gets an empty list.
        List<Wall> wallList;
        try {
            JSONObject jsonObject = JSON.parseObject(json);
            JSONObject data = (JSONObject) jsonObject.get("data");
            JSONArray wall = data.getJSONArray("wall");
            // The array is written back to a string and parsed again as typed Wall objects.
            wallList = JSON.parseArray(wall.toJSONString(), Wall.class);

        } catch (Exception e) {
            wallList = new ArrayList<Wall>();
            e.printStackTrace();
        }
        return wallList;
    }

    /**
     * 解析第一组图片
     */
    private List<Pic1> parsePic1List(String json) {
        // Same steps as parseWallList, but reads the "pic1" array. Any parse failure gives an
        // empty list, so the first thumbnail row stays unbound.
        List<Pic1> pic1List;
        try {
            JSONObject jsonObject = JSON.parseObject(json);
            JSONObject data = (JSONObject) jsonObject.get("data");
            JSONArray wall = data.getJSONArray("pic1");
            pic1List = JSON.parseArray(wall.toJSONString(), Pic1.class);

        } catch (Exception e) {
            pic1List = new ArrayList<Pic1>();
            e.printStackTrace();
        }
        return pic1List;
    }

    /**
     * 解析第二组图片
     */
    private List<Pic2> parsePic2List(String json) {
        // Same steps for the "pic2" array. An empty result from here is what makes onSuccess hide
        // the second picture row.
        List<Pic2> pic2List;
        try {
            JSONObject jsonObject = JSON.parseObject(json);
            JSONObject data = (JSONObject) jsonObject.get("data");
            JSONArray wall = data.getJSONArray("pic2");
            pic2List = JSON.parseArray(wall.toJSONString(), Pic2.class);

        } catch (Exception e) {
            pic2List = new ArrayList<Pic2>();
            e.printStackTrace();
        }
        return pic2List;
    }

    /**
     * 楼宇图片集合
     */
    private List<BuildPic> parseBuildPicList(String json) {
        // Same steps for the "build_pic" array, which fills the building thumbnails and the first
        // two full-image taps in onClick.
        List<BuildPic> buildPicList;
        try {
            JSONObject jsonObject = JSON.parseObject(json);
            JSONObject data = (JSONObject) jsonObject.get("data");
            JSONArray build = data.getJSONArray("build_pic");
            buildPicList = JSON.parseArray(build.toJSONString(), BuildPic.class);

        } catch (Exception e) {
            buildPicList = new ArrayList<BuildPic>();
            e.printStackTrace();
        }
        return buildPicList;
    }


}
