/*
 * Builds the home screen. It inflates the layout, sends each menu tile to an activity, and starts
 * four asynchronous jobs: a one-shot Baidu location request, an app version check, a shop list
 * request and, through BaseFragment, the index request in initData. The first shop in the shop
 * list response becomes the current shop: its details go onto the shared user object and its goods
 * are requested, and these fill the grid. Tapping a goods cell hands its ids and the remembered
 * shop name to the details screen. The location listener records the kind of result in
 * locationStatus and toasts on failure. mLocationClient is created in onCreateView and stopped in
 * onDestroyView, so those two must keep that order.
 */
package com.gallevan.qianliyan.fragment;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lightsky.infiniteindicator.OnPageClickListener;
import cn.lightsky.infiniteindicator.Page;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.Poi;
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.activity.DestockingActivity;
import com.gallevan.qianliyan.activity.DownLoadUpdataActivity;
import com.gallevan.qianliyan.activity.InfoActivityNew;
import com.gallevan.qianliyan.activity.LocationCityActivity;
import com.gallevan.qianliyan.activity.ShopDetailsActivity;
import com.gallevan.qianliyan.adapter.MainGridAdapter;
import com.gallevan.qianliyan.base.BaseFragment;
import com.gallevan.qianliyan.modle.GoodsListModel;
import com.gallevan.qianliyan.modle.ShopListModel;
import com.gallevan.qianliyan.modle.Version;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.JsonUtils;
import com.gallevan.qianliyan.utils.ProjectUtils;
import com.gallevan.qianliyan.view.ConfirmDialog;
import com.gallevan.qianliyan.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Of the listener interfaces declared here, only View.OnClickListener does any work, through
 * onClick for the tiles. The pager, page-click and item-click methods have empty bodies, and the
 * goods grid gets its own anonymous item listener in initRushToBuy.
 */
public class HomePageFragment extends BaseFragment implements View.OnClickListener, ViewPager.OnPageChangeListener,
OnPageClickListener,AdapterView.OnItemClickListener {
    /**
     * The hosting activity, captured in onCreateView; the location client and the update dialog
     * are built from it.
     */
    private Context context;
    private LinearLayout ll_main_advertisement;//爱上小广告
    private LinearLayout ll_main_stock;//爱上去库存
    private LinearLayout ll_main_pull_new;//爱上拉新
    private LinearLayout ll_main_luck_draw;//爱上抽奖
    private LinearLayout ll_main_coupon;//爱上代金券
    private LinearLayout ll_main_public_relations_activities;//爱上公关活动
    private LinearLayout ll_main_charity;//爱上做公益
    private LinearLayout ll_main_more;//更多
    private LinearLayout ll_location;//定位按钮
    private TextView tv_main_location;//当前定位地址
    private TextView tv_top_name;
    /**
     * The goods grid, found in initView; it stays without an adapter until a goods request
     * succeeds.
     */
    private MyGridView gridView;
    private GridView gv_list_main;//活动列表
    private MainGridAdapter mainGridAdapter;
    /**
     * Each successful goods response replaces this list, and a new adapter is built over the new
     * list. The grid's click listener reads this field when it is tapped, so a tap position
     * indexes the same list the adapter shows.
     */
    private List<GoodsListModel> laXinListResultList = new ArrayList<>();
    /**
     * Parsed shop list from the server; only its first entry is ever read.
     */
    private List<ShopListModel> shopListModelList;
    /**
     * Name of the first shop, used as the shop_name extra when a goods cell is tapped.
     */
    private String shop_name;
    //定位
    public LocationClient mLocationClient = null;
    /**
     * One listener instance, registered with the client before it starts. It is an inner class so
     * it can write locationStatus and call toast.
     */
    public BDLocationListener myListener = new MyLocationListener();
    /**
     * Written only inside MyLocationListener and read at the end of the same callback.
     */
    private int locationStatus = 0;//0 未定位 1 网络定位成功 2 离线定位或服务端错误 3 网络错误 4 无有效定位依据 9 GPS定位成功
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_home_page, container, false);
        context = getActivity();

        /** 百度定位 */
        // 声明LocationClient类
        mLocationClient = new LocationClient(context.getApplicationContext());
        // 注册监听函数
        mLocationClient.registerLocationListener(myListener);

        // Views must be found before any request goes out, because the goods callback writes into
        // gridView.
        initView(view);
        // Starts only after the client exists and the listener is registered above, so the first
        // result reaches MyLocationListener.
        initLocation();
        // The update check and the shop list request run at the same time, and their responses can
        // arrive in either order.
        updataApp();
        initShopList();
        return view;}

    /**
     * Fetches the index data behind a loading bar. The response is split into code, data and
     * message, but none of them changes the view.
     */
    @Override
    protected void initData() {
        // Shows the loading bar with a fixed label; onFinished below hides it after success,
        // failure or cancellation.
        showCustomLoadBar("\u52a0\u8f7d\u4e2d");
        RequestParams params = new RequestParams("http://shop-api.example/index.php/Api/Index/index");
        x.http().get(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                Dlog.e("\u9996\u9875\u773c\u754c"+result);
                int errCode = JsonUtils.getErrCode(result);
                String data = JsonUtils.getData(result);
                String errMsg = JsonUtils.getErrMsg(result);

            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // Any transport failure shows the same fixed toast.
                toast("\u7f51\u7edc\u8fde\u63a5\u5931\u8d25");
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {hideCustomLoadBar();}
        });

    }

    /**
     * Posts fixed city, longitude and latitude values; the location result is not passed in here.
     * On success it makes the first returned shop the current one. A non-zero code, or a list that
     * is empty or fails to parse, ends the chain here: no goods are requested and the grid stays
     * empty.
     */
    private void initShopList() {

        RequestParams shopParams = new RequestParams("http://shop-api.example/index.php/Api/Shopnew/shopList");
        shopParams.addBodyParameter("city","\u5317\u4eac\u5e02");
        shopParams.addBodyParameter("longitude","116.545895");
        shopParams.addBodyParameter("latitude","39.916898");
        x.http().post(shopParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Dlog.e("\u5e97\u94fa\u4fe1\u606f\uff1a"+result);
                int errCode = JsonUtils.getErrCode(result);
                String data = JsonUtils.getData(result);
                // Only code 0 counts as success; any other code is dropped without a message.
                if (0 != errCode) {
                    return;
                }
                // fastjson can return null for empty data, so the next line checks for null as
                // well as for an empty list.
                shopListModelList = JSON.parseArray(data, ShopListModel.class);
                if (shopListModelList == null || shopListModelList.isEmpty()) {
                    return;
                }
                // 获取数据后去访问拉新活动 得到第一个门店id和name
                initRushToBuy(shopListModelList.get(0).getId());
                shop_name= shopListModelList.get(0).getName();
                // Stores the first shop's id, name, address and phone on user as the chosen shop.
                user.setShop_id(shopListModelList.get(0).getId());
                user.setShop_name_choice(shopListModelList.get(0).getName());
                user.setShop_address_choice(shopListModelList.get(0).getAddress());
                user.setShop_phone_choice(shopListModelList.get(0).getPhone());
            }
            @Override
            public void onError(Throwable throwable, boolean b) {
                toast("\u7f51\u7edc\u8fde\u63a5\u5931\u8d25");
            }
            @Override
            public void onCancelled(CancelledException e) {
            }
            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Posts the shop id with page 1. On code 0 it builds a new adapter over the parsed goods and
     * attaches a click listener, so each success replaces the grid's contents instead of appending
     * to them.
     */
    protected void initRushToBuy(String shop_id) {
        RequestParams params = new RequestParams("http://www.shop-api.example/index.php/Api/Goods/index");
        params.addBodyParameter("shop_id", shop_id);
        params.addBodyParameter("page", "1");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Dlog.e("\u9996\u9875\u62a2\u8d2d\u6570\u636e" + result);
                int errCode = JsonUtils.getErrCode(result);
                String data = JsonUtils.getData(result);
                if (errCode == 0) {
                    // Overwrites the field, not a local variable, so the listener below sees this
                    // same list.
                    laXinListResultList = JSON.parseArray(data, GoodsListModel.class);
                    mainGridAdapter = new MainGridAdapter(laXinListResultList, getContext());
                    gridView.setAdapter(mainGridAdapter);

                    // The listener is set again on every success; each new one replaces the last,
                    // so only one handles taps.
                    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Bundle bundle = new Bundle();
                            bundle.putString("goods_id",laXinListResultList.get(position).getGoods_id());
                            bundle.putString("shop_id",laXinListResultList.get(position).getShop_id());
                            // shop_name comes from initShopList's first shop, not from the tapped
                            // goods item.
                            bundle.putString("shop_name",shop_name);
                            overlay(ShopDetailsActivity.class,bundle);
                        }
                    });
                }
                else {
                    // Non-zero codes are only logged; the grid keeps what it showed before.
                    Dlog.e("\u5566\u5566\u5566");
                }

            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // Failures here are logged with the exception text, and no toast is shown.
                Dlog.e("\u7f51\u7edc\u8fde\u63a5\u5931\u8d25" + throwable.toString());
            }

            @Override
            public void onCancelled(CancelledException e) {
            }

            @Override
            public void onFinished() {
                // Hides the loading bar on every outcome of the goods request.
                hideCustomLoadBar();
            }
        });

    }

    /**
     * Finds the goods grid, the eight menu tiles and the location row, and routes all nine
     * clickable views to onClick. tv_main_location is found but gets no listener.
     */
    private void initView(View view) {
        // The id gv_list_main is cast to MyGridView, so the layout must declare that view as a
        // MyGridView.
        gridView = (MyGridView) view.findViewById(R.id.gv_list_main);

        ll_main_advertisement = (LinearLayout) view.findViewById(R.id.ll_main_advertisement);
        ll_main_advertisement.setOnClickListener(this);
        ll_main_stock = (LinearLayout) view.findViewById(R.id.ll_main_stock);
        ll_main_stock.setOnClickListener(this);
        ll_main_pull_new = (LinearLayout) view.findViewById(R.id.ll_main_pull_new);
        ll_main_pull_new.setOnClickListener(this);
        ll_main_luck_draw = (LinearLayout) view.findViewById(R.id.ll_main_luck_draw);
        ll_main_luck_draw.setOnClickListener(this);
        ll_main_coupon = (LinearLayout) view.findViewById(R.id.ll_main_coupon);
        ll_main_coupon.setOnClickListener(this);
        ll_main_public_relations_activities = (LinearLayout) view.findViewById(R.id.ll_main_public_relations_activities);
        ll_main_public_relations_activities.setOnClickListener(this);
        ll_main_charity = (LinearLayout) view.findViewById(R.id.ll_main_charity);
        ll_main_charity.setOnClickListener(this);
        ll_main_more = (LinearLayout) view.findViewById(R.id.ll_main_more);
        ll_main_more.setOnClickListener(this);
        ll_location = (LinearLayout) view.findViewById(R.id.ll_location);
        ll_location.setOnClickListener(this);
        tv_main_location = (TextView) view.findViewById(R.id.tv_main_location);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_main_advertisement:
                //爱上小广告
                overlay(InfoActivityNew.class);
                break;
            case R.id.ll_main_stock:
                //爱上去库存
                overlay(DestockingActivity.class);
                break;
            case R.id.ll_main_pull_new:
                overlay(LocationCityActivity.class);
                break;
            case R.id.ll_main_luck_draw:
                overlay(LocationCityActivity.class);
                break;
            case R.id.ll_main_coupon:
                overlay(LocationCityActivity.class);
                break;
            case R.id.ll_main_public_relations_activities:
                overlay(LocationCityActivity.class);
                break;
            case R.id.ll_main_charity:
                overlay(LocationCityActivity.class);
                break;
            case R.id.ll_main_more:
                overlay(LocationCityActivity.class);
                break;
            case R.id.ll_location:
                overlay(LocationCityActivity.class);
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("dd","dddf");
    }

    /**
     * This method and the pager, page-click and item-click callbacks below exist only to satisfy
     * the implemented interfaces; they do nothing.
     */
    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageClick(int position, Page page) {

    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Stopping the client before the view is torn down ends location callbacks that would
     * otherwise call toast. mLocationClient is non-null here because onCreateView always creates
     * it.
     */
    @Override
    public void onDestroyView() {
        mLocationClient.stop();
        super.onDestroyView();
    }


    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
    }

    /**
     * Posts the installed version from ProjectUtils. An update counts as available only when the
     * response has error code 2000; its data is parsed into Version and the Android link is passed
     * to the dialog. Failures and cancellations are only logged or ignored, so the home screen
     * carries on as normal when the check cannot be made.
     */
    public void updataApp() {
        String version = ProjectUtils.getVersion(getActivity());
        RequestParams params = new RequestParams("https://shop-api.example/index.php/Api/Check/CheckEdition");
        params.addBodyParameter("version",version);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Dlog.e("\u66f4\u65b0APP"+result);
                int errCode = JsonUtils.getErrCode(result);
                String data = JsonUtils.getData(result);
                String errMsg = JsonUtils.getErrMsg(result);
                // 2000 is the only code that opens the prompt; 0 and every other code leave the
                // screen as it is.
                if(errCode == 2000){
                    Version version = JSON.parseObject(data,Version.class);
                    showUpdataDialog(version.getAndrion_link());
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
            }

            @Override
            public void onCancelled(CancelledException e) {
                Dlog.e(" onCancelled "+e);
            }

            @Override
            public void onFinished() {
                Dlog.e(" onFinished ");
            }
        });
    }

    /**
     * Shows a confirm dialog with fixed texts. Confirming passes the link to
     * DownLoadUpdataActivity under the updateUrl key. Cancelling calls System.exit(0), which ends
     * the app's process.
     */
    private void showUpdataDialog(final String versionUrl) {
        final ConfirmDialog confirmDialog = new ConfirmDialog(context, "\u786e\u5b9a\u66f4\u65b0\u5417\uff1f", "\u786e\u5b9a", "\u53d6\u6d88");
        // Not cancelable, so the dialog closes only through its two buttons.
        confirmDialog.setCancelable(false);
        confirmDialog.setButtonClickListener(new ConfirmDialog.ButtonClickListener() {
            @Override
            public void doConfirm() {
                Bundle bundle = new Bundle();
                bundle.putString("updateUrl",versionUrl);
                overlay(DownLoadUpdataActivity.class,bundle);
                confirmDialog.dismiss();
            }
            @Override
            public void doCancel() {
                System.exit(0);
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }


    /**
     * Turns each location result into a multi-line description in sb, maps the result type to
     * locationStatus, and toasts for failures or for a network fix that has no address. A null
     * result or a server-error type returns at once and leaves locationStatus unchanged.
     */
    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null || location.getLocType() == BDLocation.TypeServerError) {
                return;
            }

            // 256 is only the starting capacity; the buffer grows as the text is appended.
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
            // POI names are joined with a trailing semicolon each; two POIs named A and B add
            // "A;B;".
            if (location.getPoiList() != null && !location.getPoiList().isEmpty()) {
                for (int i = 0; i < location.getPoiList().size(); i++) {
                    Poi poi = location.getPoiList().get(i);
                    sb.append(poi.getName() + ";");
                }
            }
            // Only one of these type branches runs. A type not listed here leaves locationStatus
            // at the value from the previous callback.
            if (location.getLocType() == BDLocation.TypeGpsLocation) {// GPS定位结果
                sb.append("\nspeed : ");
                sb.append(location.getSpeed());// 速度
                sb.append("\nheight : ").append(location.getAltitude()).append("\ndescribe : ").append("gps\u5b9a\u4f4d\u6210\u529f");
                locationStatus = 9;
            } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {// 网络定位结果
                if (location.hasAltitude()) {// 如果有高度
                    sb.append("\nheight : ");
                    sb.append(location.getAltitude());
                }
                sb.append("\noperationers : "); // 运营商信息
                sb.append(location.getOperators());
                sb.append("\ndescribe : ");
                sb.append("\u7f51\u7edc\u5b9a\u4f4d\u6210\u529f");
                locationStatus = 1;
            } else if (location.getLocType() == BDLocation.TypeOffLineLocation) {// 离线定位结果
                sb.append("\ndescribe : ").append("\u79bb\u7ebf\u5b9a\u4f4d\u6210\u529f\uff0c\u79bb\u7ebf\u5b9a\u4f4d\u7ed3\u679c\u4e5f\u662f\u6709\u6548\u7684");
                locationStatus = 2;
            } else if (location.getLocType() == BDLocation.TypeServerError) {
                sb.append("\ndescribe : ").append("\u670d\u52a1\u7aef\u7f51\u7edc\u5b9a\u4f4d\u5931\u8d25\uff0c\u53ef\u4ee5\u53cd\u9988IMEI\u53f7\u548c\u5927\u4f53\u5b9a\u4f4d\u65f6\u95f4\u5230loc-bugs@baidu.com\uff0c\u4f1a\u6709\u4eba\u8ffd\u67e5\u539f\u56e0");
                locationStatus = 2;
            } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                sb.append("\ndescribe : ").append("\u7f51\u7edc\u4e0d\u540c\u5bfc\u81f4\u5b9a\u4f4d\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u662f\u5426\u901a\u7545").toString();
                locationStatus = 3;
            } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                sb.append("\ndescribe : ")
                        .append("\u65e0\u6cd5\u83b7\u53d6\u6709\u6548\u5b9a\u4f4d\u4f9d\u636e\u5bfc\u81f4\u5b9a\u4f4d\u5931\u8d25\uff0c\u4e00\u822c\u662f\u7531\u4e8e\u624b\u673a\u7684\u539f\u56e0\uff0c\u5904\u4e8e\u98de\u884c\u6a21\u5f0f\u4e0b\u4e00\u822c\u4f1a\u9020\u6210\u8fd9\u79cd\u7ed3\u679c\uff0c\u53ef\u4ee5\u8bd5\u7740\u91cd\u542f\u624b\u673a");
                locationStatus = 4;
            }
            // Status 1 toasts only when the address is null or empty, so a network fix that has an
            // address shows nothing. Status 9 from GPS matches no branch and never toasts.
            if (locationStatus == 1) {
                try {
                    if (location.getAddrStr() == null || location.getAddrStr().isEmpty()) {
                        toast("\u83b7\u53d6\u5b9a\u4f4d\u5730\u5740\u5931\u8d25\uff0c\u8bf7\u9000\u51fa\u6216\u79fb\u52a8\u4f4d\u7f6e\u91cd\u8bd5");
                    }
                } catch (Exception e) {

                }
        }else if(locationStatus == 2){
                toast("\u670d\u52a1\u7aef\u5b9a\u4f4d\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
        }else if(locationStatus == 3) {
                toast("\u7f51\u7edc\u4e0d\u901a\u7545\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8bbe\u7f6e");
         }else if(locationStatus == 4) {
                toast("\u5b9a\u4f4d\u5931\u8d25\uff0c\u8bf7\u9000\u51fa\u91cd\u8bd5");
         }
        }
    }

    /**
     * Sets up one high-accuracy, network-first request in bd09ll coordinates, asking for the
     * address, location description and POI list, then starts the client. Results arrive in
     * MyLocationListener.
     */
    private void initLocation() {

        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式为高精度

        option.setCoorType("bd09ll");//设置返回的定位结果坐标系

        option.setPriority(LocationClientOption.NetWorkFirst);
        //设置定位优先级为网络优先
        int span = 0;//0 即仅定位一次
        option.setScanSpan(span);//设置发起定位请求的间隔时间
        option.setIsNeedAddress(true);//设置需要地址信息
        option.setOpenGps(true);//设置使用gps
        option.setLocationNotify(true);
        //设置当GPS有效时按照1S/1次频率输出GPS结果
        option.setIsNeedLocationDescribe(true);
        //设置需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到
        option.setIsNeedLocationPoiList(true);
        //设置需要POI结果，可以在BDLocation.getPoiList里得到
        option.setIgnoreKillProcess(false);
        //设置在stop的时候杀死定位服务进程

        option.SetIgnoreCacheException(false);
        //设置收集CRASH信息

        option.setEnableSimulateGps(false);
        //设置过滤GPS仿真结果
        option.setAddrType("all");
        // The options are applied before start so that the first request already uses them.
        mLocationClient.setLocOption(option);
        mLocationClient.start();
    }

}
