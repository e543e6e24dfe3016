/*
 * Collects one wall listing on a screen (region, size, price, media type, one photo and the device
 * location) and posts it as a multipart form to the wall service. The location client starts in
 * onCreate, and each result reaches MyLocationListener, which fills the coordinate labels and the
 * wallAddress string. The four region pickers run in a fixed order, each posting the id chosen at
 * the level above and storing the id picked at its own level. Adding the photo copies the shown
 * coordinates into the confirm fields and stops location updates, so the submitted point is the
 * one from when the photo was taken. doCommit checks the shared fields in order before domitWall
 * saves the entries into the stored User, which initView reads back to prefill the form on the
 * next visit.
 */
package com.gallevan.qianliyan.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.qqtheme.framework.picker.OptionPicker;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.Poi;
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.modle.Area;
import com.gallevan.qianliyan.modle.City;
import com.gallevan.qianliyan.modle.County;
import com.gallevan.qianliyan.modle.Customer;
import com.gallevan.qianliyan.modle.Province;
import com.gallevan.qianliyan.modle.Town;
import com.gallevan.qianliyan.modle.User;
import com.gallevan.qianliyan.modle.UserAdress;
import com.gallevan.qianliyan.utils.CustomHelper_AddWall;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.FormatUtils;
import com.gallevan.qianliyan.utils.ImageManager;
import com.gallevan.qianliyan.utils.JsonUtils;
import com.gallevan.qianliyan.utils.NetUtils;
import com.gallevan.qianliyan.utils.UserAdressSaveUtil;
import com.gallevan.qianliyan.view.BusinessSelectpPopWindow;
import com.gallevan.qianliyan.view.PictureHandlePopupWindow;
import com.gallevan.qianliyan.view.PictureSelect_WallPopupWindow;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Implements View.OnClickListener so that the single onClick below handles every view registered
 * with setOnClickListener(this).
 */
public class AddLEDWallActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Built from the inflated photo-popup layout; pictureSelectItemsOnClick hands it the clicked
     * button and getTakePhoto() to start the camera, and the result comes back through
     * takeSuccess.
     */
    private CustomHelper_AddWall customHelperAddWall;
    private ImageView iv_goBack;//返回键
    private PictureSelect_WallPopupWindow pictureSelectPopupWindow;//PicturePopupWindow的PopWindow布局
    private PictureHandlePopupWindow pictureHandlePopupWindow;//PicturePopupWindow的PopWindow布局
    private ImageView iv_addPic;//添加图片
    private ImageView iv_wallPic;//已加载的图片
    /**
     * The empty string means "not chosen"; doCommit and the price watcher test for "" or emptiness
     * rather than for null.
     */
    private String provinceId = "";
    private String cityId = "";
    private String countyId = "";
    private List<Area> areaList = new ArrayList<>();
    private List<Province> provinceList = new ArrayList<>();
    private List<City> cityList = new ArrayList<>();
    private List<County> countyList = new ArrayList<>();
    private List<Customer> customerList = new ArrayList<>();
    private List<Town> townList = new ArrayList<>();
    private List<UserAdress> addressList = new ArrayList<>();
    /**
     * Number of photos attached, kept at 0 or 1: addImages acts only at 0 and raises it,
     * deleteImage lowers it, and onResume restarts location updates only while it is 0.
     */
    private int countPic = 0;//显示图片的张数
    private TextView tv_topTitle, tv_customerName;//标题
    private TextView tv_province;
    private TextView tv_city;
    private TextView tv_country;
    private TextView tv_town;
    private TextView tv_locationAddress;
    private TextView tv_nextOne;
    private TextView tv_media;
    private TextView tv_wallOffer;
    private TextView txt_led_money_add;
    /**
     * Set to 1 when the displayed photo is tapped; deleteImage removes the photo only when it
     * equals 1.
     */
    private int TAG = 0;
    private LinearLayout ll_noLed;//未点击情况下的禁止选择布局
    private EditText et_wallHeight;//墙体高度
    private EditText et_wallWidth;//墙体宽度
    private EditText et_wallPrice;//墙体价格
    private EditText et_wallDistance;
    /**
     * Created and given its listener in onCreate, configured by initLocation before start(), and
     * stopped in onPause, onDestroy, addImages and after a successful submit.
     */
    public LocationClient mLocationClient = null;
    public BDLocationListener myListener = new MyLocationListener();
    private TextView tv_longitude;
    private TextView tv_latitude;
    /**
     * Inclusive lower bound of the allowed wall price, paired with wall_offer_two as the upper
     * bound; both come from the stored User in initView or from the province chosen in
     * getProvince.
     */
    private Double wall_offer_one;
    private Double wall_offer_two;
    /**
     * Stays empty until a location result sets it; doCommit treats an empty value as "no usable
     * location" and does not submit on that tap.
     */
    private String wallAddress = "";
    /**
     * Media code sent as wall_type; "3" is the default until showBusinessPopWindow maps a picker
     * position to another code.
     */
    private String media_type = "3";
    private String townId = "";
    private LinearLayout ll_led_;
    /**
     * Result code handed to setResult after a successful submit, so the launching screen can tell
     * that a wall was added.
     */
    private static final int REULT_CODE = 100;
    private BusinessSelectpPopWindow businessSelectpPopWindow;
    private UserAdress userAddress;
    private Bundle bundle;

    /**
     * Shared between location callbacks to hold the kind of the latest result: 9 GPS, 1 network, 2
     * offline or server error, 3 network exception, 4 criteria exception; a result of any other
     * kind leaves the earlier value in place.
     */
    private int i = 0;

    /**
     * confirmLatitude and confirmLongitude are copied from the coordinate labels in addImages;
     * doCommit refuses to submit until both are non-empty and domitWall sends them as the wall
     * position.
     */
    private String confirmLatitude = null;//接收确认后的纬度
    private String confirmLongitude = null;//接收确认后的经度
    private String confirmAddress = null;//接收确认后的地址
    private LinearLayout ll_wallNumber;//上刊编号
    /**
     * The value "1" makes doCommit send wall_number 0 without reading a number field; any other
     * id, set by the customer picker, makes the number field required.
     */
    private String customer_id = "1";
    private EditText et_wallNumber;//墙体编号
    private int wall_number;//上刊编号
    /**
     * Raw text of the latest coordinates, written by the listener and read only by its emptiness
     * checks.
     */
    private String latitude;
    private String lontitude;
    /**
     * The stored profile read in initView; domitWall writes the current entries back into it and
     * saves it, which is how the form is prefilled next time.
     */
    User userAdress;

    /**
     * The location client is created and given its listener first, then the layout and views are
     * set up, and initLocation applies the options before start(); requestLocation asks for a
     * result right away instead of waiting for the first scan interval.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLocationClient = new LocationClient(getApplicationContext());
        mLocationClient.registerLocationListener(myListener);    //注册监听函数
        setContentView(R.layout.activity_add_ledwall);
        //链接popwindow的xml控件
        customHelperAddWall = CustomHelper_AddWall.of(LayoutInflater.from(this).inflate(R.layout.popupwindow_pic_select_wall, null));
        initView();
        initLocation();
        mLocationClient.start();
        //请求定位
        mLocationClient.requestLocation();

    }

    /**
     * Stops updates whenever the screen leaves the foreground; onResume decides whether they
     * restart.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mLocationClient.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mLocationClient.stop();
    }

    /**
     * Restarts updates only while no photo is attached; once a photo exists the client stays
     * stopped, so the coordinate labels keep the values copied with that photo.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (countPic == 0 && !mLocationClient.isStarted()) {
            mLocationClient.start();
        }
    }

    //所有控件点击事件以及实例化
    private void initView() {
        // readUser must return a User here, because toString() and the getters below are called on
        // it without a null check.
        userAdress = (User) UserAdressSaveUtil.readUser(getApplicationContext());
        Dlog.e("               " + userAdress.toString());
        //页面title
        tv_topTitle = (TextView) findViewById(R.id.tv_topTitle);
        tv_topTitle.setText("添加墙体");
        iv_goBack = (ImageView) findViewById(R.id.iv_goBack);
        iv_goBack.setOnClickListener(this);
        //广告
        txt_led_money_add = (TextView) findViewById(R.id.txt_led_money_add);
        txt_led_money_add.setOnClickListener(this);

        //墙体高度
        et_wallHeight = (EditText) findViewById(R.id.et_wallHeight);
        //墙体宽度
        et_wallWidth = (EditText) findViewById(R.id.et_wallWidth);
        //墙体价格
        et_wallPrice = (EditText) findViewById(R.id.et_wallPrice);
        //距离
        et_wallDistance = (EditText) findViewById(R.id.et_wallDistance);
        //媒体类型
        tv_media = (TextView) findViewById(R.id.tv_media);
        tv_media.setOnClickListener(this);
        ll_led_ = (LinearLayout) findViewById(R.id.ll_led_);
        //所在省
        tv_province = (TextView) findViewById(R.id.tv_province);
        tv_province.setOnClickListener(this);

        //所在市
        tv_city = (TextView) findViewById(R.id.tv_city);
        tv_city.setOnClickListener(this);
        //所在区
        tv_country = (TextView) findViewById(R.id.tv_country);
        tv_country.setOnClickListener(this);
        tv_province.setText(userAdress.getProvince_name());
        tv_city.setText(userAdress.getUserAdess_city());
        tv_country.setText(userAdress.getCountry_name());
        //所在乡镇
        tv_town = (TextView) findViewById(R.id.tv_town);
        tv_town.setOnClickListener(this);
        // When the stored width is not "12", the height field is filled from getWall_width and the
        // width field from getWall_length, which mirrors domitWall saving the typed height with
        // setWall_width and the typed width with setWall_length.
        if (!userAdress.getWall_width().equals("12") && !userAdress.getWall_width().equals(null)) {
            et_wallHeight.setText(userAdress.getWall_width());
            et_wallWidth.setText(userAdress.getWall_length());
            et_wallDistance.setText(userAdress.getWallDistance());
        } else {
            Dlog.e("没有值。白忙活");
        }
        //所在省
        Dlog.e(tv_province.getText().toString());
        tv_wallOffer = (TextView) findViewById(R.id.tv_wallOffer);
        // If the province label differs from the placeholder, the stored region names, ids, price
        // and bounds are restored; stored bounds "20" and "35" become the doubles 20.0 and 35.0
        // and show as "20.0-35.0". parseDouble throws NumberFormatException on non-numeric stored
        // bounds.
        if (!tv_province.getText().equals("省") && !tv_province.getText().equals(null)) {
            Dlog.e("+++++++++" + userAdress.getTown_name());
            tv_province.setText(userAdress.getProvince_name());
            tv_city.setText(userAdress.getCity_name());
            tv_country.setText(userAdress.getCountry_name());
            tv_town.setText(userAdress.getTown_name());
            et_wallPrice.setText(userAdress.getWall_offer_one());
            wall_offer_one = Double.parseDouble(userAdress.getWall_offer_one());
            wall_offer_two = Double.parseDouble(userAdress.getWall_offer_two());
            tv_wallOffer.setText(wall_offer_one.toString() + "-" + wall_offer_two.toString());
            provinceId = userAdress.getProvince_id();
            cityId = userAdress.getCity_id();
            countyId = userAdress.getCountry_id();
            townId = userAdress.getTown_id();
        } else {
            tv_province.setText("省");
            tv_city.setText("市");
            tv_country.setText("县");
            tv_town.setText("镇");
        }


        //加载下一步
        tv_nextOne = (TextView) findViewById(R.id.tv_nextOne);
        // The step button is relabelled and acts as the submit button that routes to doCommit.
        tv_nextOne.setText("提交");
        tv_nextOne.setOnClickListener(this);
        //加载图片
        iv_addPic = (ImageView) findViewById(R.id.iv_addPic);
        iv_addPic.setOnClickListener(this);
        iv_wallPic = (ImageView) findViewById(R.id.iv_wallPic);
        iv_wallPic.setOnClickListener(this);

        //定位点
        tv_longitude = (TextView) findViewById(R.id.tv_longitude);
        tv_latitude = (TextView) findViewById(R.id.tv_latitude);
        tv_locationAddress = (TextView) findViewById(R.id.tv_locationAddress);
        //添加图片的popupWindow
        pictureSelectPopupWindow = new PictureSelect_WallPopupWindow(AddLEDWallActivity.this, pictureSelectItemsOnClick);
        pictureHandlePopupWindow = new PictureHandlePopupWindow(AddLEDWallActivity.this, pictureHandleItemsOnClick);
        // Opening either popup dims the window to 0.5 in onClick; these dismiss listeners set it
        // back to 1 however the popup closes.
        pictureSelectPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                pictureSelectPopupWindow.backgroundAlpha(1f);

            }
        });
        pictureHandlePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                pictureHandlePopupWindow.backgroundAlpha(1f);

            }
        });
        // Checks the price on every keystroke, so intermediate values warn too: with bounds 20 to
        // 35, typing "4" warns because 4 < 20, and "40" warns again because 40 > 35, while 20 and
        // 35 themselves pass.
        et_wallPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Without a chosen province there are no bounds to compare against, so the watcher
                // only shows a prompt.
                if (TextUtils.isEmpty(provinceId)) {
                    toast("请选择县");
                } else {
                    if (!"".equals(et_wallPrice.getText().toString().trim())) {
                        // FormatUtils.parsePrice turns the trimmed text into a Double, which is
                        // compared with both bounds through auto-unboxing.
                        Double wall_offer = FormatUtils.parsePrice(et_wallPrice.getText().toString().trim());
                        if (wall_offer >= wall_offer_one && wall_offer <= wall_offer_two) {

                        } else {
                            toast("请正确输入墙体价格");
                        }
                    }

                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /*取消回调*/
    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    /*结果失败回调*/
    @Override
    public void takeFail(TResult result, String msg) {
        // Logs the compressed path and message only; no photo is attached, so countPic and
        // namePicOne are unchanged.
        super.takeFail(result, msg);
        Dlog.e("路径错误？？？" + result.getImage().getCompressPath() + "错误信息：" + msg);
    }

    /*结果成功回调*/
    @Override
    public void takeSuccess(TResult result) {
        // Passes the compressed image path to addImages, which attaches it and captures the
        // coordinates.
        super.takeSuccess(result);
        Dlog.e("GG" + result.getImage().getCompressPath());
        addImages(result.getImage().getCompressPath());//调用加载图片的方法

    }

    /*定位初始化*/
    private void initLocation() {
        // Asks for high-accuracy bd09ll results every 5000 ms with address, location description
        // and POI list, since the listener builds wallAddress from getAddrStr() and the first POI
        // name.
        LocationClientOption option = new LocationClientOption();
        //设置定位模式为高精度
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //设置返回的定位结果坐标系
        option.setCoorType("bd09ll");
        option.setPriority(2);
        //设置发起定位请求的间隔，单位ms
        option.setScanSpan(5000);
        //需要地址信息
        option.setIsNeedAddress(true);
        //使用gps
        option.setOpenGps(true);
        //设置是否当GPS有效时按照1S/1次频率输出GPS结果
        option.setLocationNotify(true);
        //需要位置描述信息
        option.setIsNeedLocationDescribe(true);
        //需要POI结果，可以在BDLocation.getPoiList()中获得
        option.setIsNeedLocationPoiList(true);
        //设置是否在stop的时候杀死定位进程
        option.setIgnoreKillProcess(false);
        //设置是否收集CRASH信息
        option.SetIgnoreCacheException(false);
        //设置是否需要过滤GPS仿真结果
        option.setEnableSimulateGps(false);

        // Requests full address detail in the results, in addition to setIsNeedAddress above.
        option.setAddrType("all");

        mLocationClient.setLocOption(option);
    }


    /**
     * 点击事件监听实现
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view id; only the views registered in initView reach this
        // method.
        switch (v.getId()) {
            case R.id.iv_addPic://加载图片
                // Allows at most one photo: the selection popup opens only while countPic is 0.
                if (countPic == 0) {
                    pictureSelectPopupWindow.showAtLocation(findViewById(R.id.activity_manager), Gravity.BOTTOM, 0, 0);
                    pictureSelectPopupWindow.backgroundAlpha(0.5f);

                }
                break;
            case R.id.iv_goBack:
                finish();
                break;
            case R.id.iv_wallPic:
                // Marks the photo as removable before the handling popup opens, since deleteImage
                // checks this flag.
                TAG = 1;
                pictureHandlePopupWindow.showAtLocation(findViewById(R.id.activity_manager), Gravity.BOTTOM, 0, 0);
                pictureHandlePopupWindow.backgroundAlpha(0.5f);
                break;
            case R.id.tv_province:
                // The list is fetched asynchronously, so the lower levels are cleared at once,
                // before any choice arrives; a new province makes the earlier city, county and
                // town ids invalid.
                getProvince();
                //点击后将城市、县、乡镇的文本归空
                cityId = "";
                countyId = "";
                townId = "";
                tv_city.setText("市");
                tv_country.setText("区");
                tv_town.setText("镇");
                break;
            case R.id.tv_city:
                // getCity posts the current provinceId, so the province must be chosen first; the
                // county and town below it are cleared.
                getCity();
                countyId = "";
                townId = "";
                tv_country.setText("区");
                tv_town.setText("镇");
                break;
            case R.id.tv_country:
                // getCounty posts the current cityId, and the town chosen under the earlier county
                // is cleared.
                getCounty();
                townId = "";
                tv_town.setText("镇");
                break;
            /*媒体类型*/
            case R.id.tv_media:
                showBusinessPopWindow();//弹出行业选择界面
                break;
            case R.id.tv_town:
                getTown();
                break;
            case R.id.tv_customerName:
                showCustomerName();
                break;
            case R.id.tv_nextOne:
                // doCommit parses the price with Double.parseDouble and the number with
                // Integer.parseInt; either one throws NumberFormatException on malformed text,
                // which is caught here and shown as a price prompt.
                try {
                    doCommit();
                } catch (NumberFormatException e) {
                    toast("请输入正确的价格");
                }
                break;
            case R.id.txt_led_money_add:
                // Passes the stored profile's monitor id to LedAddTimeActivity through the base
                // class's overlay helper.
                Bundle bundle = new Bundle();
                bundle.putString("led_user_id",userAdress.getMonitor_id());
                overlay(LedAddTimeActivity.class,bundle);
                break;
        }
    }

    /***
     * 提交
     */
    private void doCommit() {
        // Checks run in a fixed order and only the first failure is shown: network, province,
        // county, town, city, the four text fields, media type, photo, location, captured
        // coordinates, price range and finally the number.
        String wallHeight = et_wallHeight.getText().toString().trim();
        String wallWidth = et_wallWidth.getText().toString().trim();
        String wallPrice = et_wallPrice.getText().toString().trim();
        String wallDistance = et_wallDistance.getText().toString().trim();
        Dlog.e("GG" + media_type);
        if (NetUtils.isConnected(AddLEDWallActivity.this)) {
            if ("".equals(provinceId)) {
                toast("请选择省");
            } else if ("".equals(countyId)) {
                toast("请选择县");
            } else if ("".equals(townId)) {
                toast("请选择镇");
            } else if ("".equals(cityId)) {
                toast("请选择市");
            } else if ("".equals(wallHeight)) {
                toast("请输入墙体长度");
            } else if ("".equals(wallWidth)) {
                toast("请输入墙体宽度");
            } else if ("".equals(wallPrice)) {
                toast("请输入墙体价格");
            } else if ("".equals(wallDistance)) {
                toast("请输入距离");
            } else if ("".equals(media_type) || media_type == null) {
                toast("请选择媒体类型");
            } else if (namePicOne == null) {
                toast("请选择墙体照片");
            } else {
                /*确认审核点*/
                if (wallAddress.isEmpty()) {
                    wallAddress = "中国" + tv_province.getText().toString() + tv_city.getText().toString() + tv_country.getText().toString() + tv_town.getText().toString();
                    toast("定位无效，请联系客服");
                } else {
                    // These are filled only by addImages, so a photo taken after at least one
                    // location result is needed.
                    if (TextUtils.isEmpty(confirmLongitude) || TextUtils.isEmpty(confirmLatitude)) {
                        toast("请拍摄照片");
                    } else {
                        // The bounds are inclusive: with 20 to 35, a price of "25" passes and "36"
                        // stops with a prompt.
                        Double wall_offer = Double.parseDouble(wallPrice);
                        if (wall_offer >= wall_offer_one && wall_offer <= wall_offer_two) {
                            // Customer id "1" sends wall number 0; for any other customer the
                            // number field must be non-empty and is parsed to an int.
                            if (customer_id.equals("1")) {
                                wall_number = 0;
                                domitWall(wallDistance, wallWidth, wallHeight, wallPrice);
                            } else {
                                if (TextUtils.isEmpty(et_wallNumber.getText().toString().trim())) {
                                    toast("请输入上刊编号");
                                } else {
                                    wall_number = Integer.parseInt(et_wallNumber.getText().toString());
                                    domitWall(wallDistance, wallWidth, wallHeight, wallPrice);
                                }
                            }
                        } else {
                            toast("请正确输入墙体价格");
                        }
                    }

                }
            }
        } else {
            toast("请检查网络连接");
        }

    }

    /**
     * Shows the loading bar, builds the multipart body with namePicOne as the file part and with
     * the user account from the base class, saves the entries into the profile and then posts;
     * hideCustomLoadBar in onFinished runs on every outcome.
     */
    private void domitWall(String wallDistance, String wallWidth, String wallHeight, String wallPrice) {

        showCustomLoadBar("");
        RequestParams params = new RequestParams("https://wall-api.example/index.php/Api/Wall/add_wall_a");
        params.addBodyParameter("wall_account", user.getMonitor_account());
        params.addBodyParameter("wall_city", cityId);
        params.addBodyParameter("wall_province", provinceId);
        params.addBodyParameter("wall_county", countyId);
        params.addBodyParameter("wall_town", townId);
        params.addBodyParameter("wall_longitude", confirmLongitude);
        params.addBodyParameter("wall_latitude", confirmLatitude);
        params.addBodyParameter("wall_address", wallAddress);
        params.addBodyParameter("wall_number", String.valueOf(wall_number));
        params.addBodyParameter("wall_distance", wallDistance);
        params.addBodyParameter("wall_width", wallWidth);
        params.addBodyParameter("wall_height", wallHeight);
        params.addBodyParameter("wall_price", wallPrice);
        params.addBodyParameter("wall_type", media_type);
        params.addBodyParameter("wall_attach_file", namePicOne);
        params.addBodyParameter("customer_id", customer_id);
        Dlog.e("省id+++++++++" + provinceId);
        Dlog.e("address+++++++++" + wallAddress);
        // The profile is saved before the post returns, so the next visit is prefilled even when
        // the server rejects the wall or the request fails.
        userAdress.setUserAdess_city(tv_city.getText().toString());
        userAdress.setUserAdress_province(tv_province.getText().toString());
        userAdress.setCountry_name(tv_country.getText().toString());
        userAdress.setTown_name(tv_town.getText().toString());
        userAdress.setProvince_id(provinceId);
        userAdress.setCity_id(cityId);
        userAdress.setCountry_id(countyId);
        userAdress.setTown_id(townId);
        userAdress.setWall_offer_one(wall_offer_one.toString());
        userAdress.setWall_offer_two(wall_offer_two.toString());
        userAdress.setWall_length(wallWidth);
        userAdress.setWall_width(wallHeight);
        userAdress.setWallDistance(et_wallDistance.getText().toString());
        userAdress.setCustomer_id(customer_id);
        // When the customer label view is absent, the profile keeps its earlier customer text
        // instead of reading the label.
        userAdress.setCustomer_str(tv_customerName != null ? tv_customerName.getText().toString() : userAdress.getCustomer_str());
        UserAdressSaveUtil.saveUser(getApplicationContext(), userAdress);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                int errCode = JsonUtils.getErrCode(result);
                String errMsg = JsonUtils.getErrMsg(result);
                // An error code of 0 means accepted: the result is set, location stops, and the
                // button is greyed and detached so a second tap cannot resend before finish()
                // closes the screen.
                if (errCode == 0) {
                    toast(errMsg);

                    Intent intent1 = new Intent();
                    setResult(REULT_CODE, intent1);


                    mLocationClient.stop();//定位也关闭
                    tv_nextOne.setBackgroundColor(Color.parseColor("#CCCCCC"));
                    tv_nextOne.setOnClickListener(null);
                    finish();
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

    /*弹出行业选择界面*/
    private void showBusinessPopWindow() {
        // Positions map to wall_type codes 0→"1", 1→"2", 2→"3", 3→"6", 4→"4", 5→"5"; choosing the
        // fourth item therefore sends "6", and the label shows the item's text.
        final List<String> businessList = new ArrayList<>();
        businessList.add("刷墙");
        businessList.add("喷绘");
        businessList.add("刷墙/喷绘");
        businessList.add("店招");
        businessList.add("灯箱");
        businessList.add("大牌");
        businessSelectpPopWindow = new BusinessSelectpPopWindow(AddLEDWallActivity.this, businessList,
                new BusinessSelectpPopWindow.IOnItemSelectListener() {
                    @Override
                    public void onItemClick(int pos) {
                        if (pos == 0) {
                            media_type = "1";
                        }
                        if (pos == 1) {
                            media_type = "2";
                        }
                        if (pos == 2) {
                            media_type = "3";
                        }
                        if (pos == 3) {
                            media_type = "6";
                        }
                        if (pos == 4) {
                            media_type = "4";
                        }
                        if (pos == 5) {
                            media_type = "5";
                        }
                        tv_media.setText(businessList.get(pos));
                    }
                }
        );
        // The drop-down is sized to the media label's width at the moment it opens and is anchored
        // below that label.
        businessSelectpPopWindow.setWidth(tv_media.getWidth());
        businessSelectpPopWindow.showAsDropDown(tv_media);
    }

    /*显示客户名称*/
    private void showCustomerName() {
        // Fetches the customer list, shows it in a picker and stores the chosen customer's id,
        // which decides in doCommit whether a wall number is required.
        showCustomLoadBar("");
        RequestParams params = new RequestParams("http://wall-api.example/index.php/Api/Wall/customer_name");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Dlog.e("客户名称" + result);
                int errCode = JsonUtils.getErrCode(result);
                String data = JsonUtils.getData(result);
                String errMsg = JsonUtils.getErrMsg(result);
                Dlog.e("客户名称" + data);
                if (errCode == 0) {
                    // The parsed list is kept in the field because the pick callback looks up the
                    // chosen entry by position.
                    customerList = JSON.parseArray(data, Customer.class);//将字符串转换为数组
                    Dlog.e(customerList.toString());
                    List list = new ArrayList<>();
                    for (int i = 0; i < customerList.size(); i++) {
                        list.add(customerList.get(i).getCustomer_name());
                    }

                    final OptionPicker picker = new OptionPicker(AddLEDWallActivity.this, list);
                    picker.setOffset(2);//偏差
                    picker.setSelectedIndex(0);//初始选中
                    picker.setTextSize(11);
                    picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                        @Override
                        public void onOptionPicked(int position, String option) {
                            customer_id = customerList.get(position).getId();
                            // The name is written with a trailing space, so the next comparison
                            // has to include that space to match.
                            tv_customerName.setText(customerList.get(position).getCustomer_name() + " ");
                            if (tv_customerName.getText().toString().equals("其他 ")) {
                                ll_wallNumber.setVisibility(View.GONE);
                            } else {
                                ll_wallNumber.setVisibility(View.VISIBLE);
                            }
                            AddLEDWallActivity.this.toast(option);
                        }
                    });
                    picker.show();
                } else {

                    toast(errMsg);

                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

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


    /*已添加的图片文件*/
    private File namePicOne = null;
    /**
     * Set to 1 after one diagnostic report succeeds; the inner catch in the network branch of the
     * listener sends a report only while it is still 0.
     */
    private int num = 0;

    /*获取图片信息*/
    public void addImages(final String imagePath) {
        // Attaches the first photo only: it swaps the add button for the image, stores the
        // compressed file from ImageManager.scal in namePicOne, copies the shown coordinates into
        // the confirm fields and stops location updates so later results cannot change them.
        if (countPic == 0) {
            iv_wallPic.setVisibility(View.VISIBLE);
            iv_addPic.setVisibility(View.GONE);
            //加载图片并压缩
            x.image().bind(iv_wallPic, imagePath);
            namePicOne = ImageManager.scal(imagePath);
            countPic++;
            confirmLongitude = tv_longitude.getText().toString();
            confirmLatitude = tv_latitude.getText().toString();
            mLocationClient.stop();
            Dlog.e("地址=====" + confirmAddress + "     " + confirmLatitude + "    " + confirmLongitude);
        }


    }

    //删除图片
    public void deleteImage() {
        // Clears the photo only after the photo view was tapped; countPic returns to 0 and
        // namePicOne to null, so the next add captures fresh coordinates once onResume has
        // restarted location updates.
        if (TAG == 1) {
            iv_wallPic.setVisibility(View.GONE);
            iv_addPic.setVisibility(View.VISIBLE);
            iv_addPic.setImageResource(R.drawable.addimage);
            countPic--;
            namePicOne = null;
        }

    }


    //获取大区
    public void getArea() {
        // Loads the area list into a picker; a choice is only echoed as a toast and no field is
        // set.
        showCustomLoadBar("");
        RequestParams params = new RequestParams("http://wall-api.example/index.php/Api/Wall/get_areas");
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                int errCode = JsonUtils.getErrCode(result);
                String data = JsonUtils.getData(result);
                Dlog.e(result);
                Dlog.e("大区" + data);
                String errMsg = JsonUtils.getErrMsg(result);
                if (errCode == 0) {
                    // The received array replaces the whole list, so picker positions line up with
                    // its indexes.
                    areaList = JSON.parseArray(data, Area.class);//将字符串转换为数组
                    List list = new ArrayList<>();
                    for (int i = 0; i < areaList.size(); i++) {
                        list.add(areaList.get(i).getAreas_name());
                    }

                    final OptionPicker picker = new OptionPicker(AddLEDWallActivity.this, list);
                    picker.setOffset(2);//偏差
                    picker.setSelectedIndex(0);//初始选中
                    picker.setTextSize(11);
                    picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                        @Override
                        public void onOptionPicked(int position, String option) {

                            AddLEDWallActivity.this.toast(option);
                        }
                    });
                    picker.show();
                } else {

                    toast(errMsg);

                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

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

    //获取省份
    public void getProvince() {
        // Loads provinces; picking one sets provinceId, the name, the price range text and both
        // numeric bounds that the price checks use.
        showCustomLoadBar("");
        RequestParams params = new RequestParams("http://wall-api.example/index.php/Api/Wall/get_province");
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Dlog.e("省" + result);
                int errCode = JsonUtils.getErrCode(result);
                String errMsg = JsonUtils.getErrMsg(result);
                String data = JsonUtils.getData(result);
                if (errCode == 0) {
                    provinceList = JSON.parseArray(data, Province.class);//将字符串转换为数组
                    List list = new ArrayList<>();
                    for (int i = 0; i < provinceList.size(); i++) {
                        list.add(provinceList.get(i).getProvince_name());
                    }

                    final OptionPicker picker = new OptionPicker(AddLEDWallActivity.this, list);
                    picker.setOffset(2);//偏差
                    picker.setSelectedIndex(0);//初始选中
                    picker.setTextSize(11);
                    picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                        @Override
                        public void onOptionPicked(int position, String option) {
                            // The picker index selects from provinceList, which still holds the
                            // array parsed in this same response.
                            provinceId = provinceList.get(position).getProvince_id();
                            tv_province.setText(provinceList.get(position).getProvince_name());
                            tv_wallOffer.setText(provinceList.get(position).getWall_offer());
                            // parseDouble throws NumberFormatException inside this callback when
                            // the server's bound text is not numeric.
                            wall_offer_one = Double.parseDouble(provinceList.get(position).getWall_offer1());
                            wall_offer_two = Double.parseDouble(provinceList.get(position).getWall_offer2());

                            AddLEDWallActivity.this.toast(option);
                        }
                    });
                    picker.show();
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

    //获取市
    public void getCity() {
        // Needs provinceId from getProvince; an empty id is still posted and the reply decides
        // what comes back.
        showCustomLoadBar("");
        RequestParams params = new RequestParams("http://wall-api.example/index.php/Api/Wall/get_city");
        params.addBodyParameter("province_id", provinceId);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Dlog.e("市" + result);
                int errCode = JsonUtils.getErrCode(result);
                String data = JsonUtils.getData(result);
                String errMsg = JsonUtils.getErrMsg(result);
                if (errCode == 0) {
                    cityList = JSON.parseArray(data, City.class);//将字符串转换为数组
                    List list = new ArrayList<>();
                    for (int i = 0; i < cityList.size(); i++) {
                        list.add(cityList.get(i).getCity_name());
                    }

                    final OptionPicker picker = new OptionPicker(AddLEDWallActivity.this, list);
                    picker.setOffset(2);//偏差
                    picker.setSelectedIndex(0);//初始选中
                    picker.setTextSize(11);
                    picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                        @Override
                        public void onOptionPicked(int position, String option) {
                            // Only the city id and label change here; clearing the levels below
                            // happens in onClick when the city label is tapped.
                            cityId = cityList.get(position).getCity_id();
                            tv_city.setText(cityList.get(position).getCity_name());
                            AddLEDWallActivity.this.toast(option);
                        }
                    });
                    picker.show();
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


    //获取县
    public void getCounty() {
        // Posts cityId, so the city must be chosen first; the pick stores the county id and label.
        showCustomLoadBar("");
        RequestParams params = new RequestParams("http://wall-api.example/index.php/Api/Wall/get_county");
        params.addBodyParameter("city_id", cityId);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Dlog.e("县" + result);
                int errCode = JsonUtils.getErrCode(result);
                String data = JsonUtils.getData(result);
                String errMsg = JsonUtils.getErrMsg(result);
                if (errCode == 0) {
                    countyList = JSON.parseArray(data, County.class);//将字符串转换为数组
                    List list = new ArrayList<>();
                    for (int i = 0; i < countyList.size(); i++) {
                        list.add(countyList.get(i).getCounty_name());
                    }
                    final OptionPicker picker = new OptionPicker(AddLEDWallActivity.this, list);
                    picker.setOffset(2);//偏差
                    picker.setSelectedIndex(0);//初始选中
                    picker.setTextSize(11);
                    picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                        @Override
                        public void onOptionPicked(int position, String option) {

                            countyId = countyList.get(position).getCounty_id();
                            tv_country.setText(countyList.get(position).getCounty_name());
                            AddLEDWallActivity.this.toast(option);
                        }
                    });
                    picker.show();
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

    //获取镇
    public void getTown() {
        // Posts countyId and stores the chosen town, the last level doCommit requires.
        showCustomLoadBar("");
        RequestParams params = new RequestParams("http://wall-api.example/index.php/Api/Wall/get_town");
        params.addBodyParameter("county_id", countyId);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Dlog.e("镇" + result);
                int errCode = JsonUtils.getErrCode(result);
                String data = JsonUtils.getData(result);
                String errMsg = JsonUtils.getErrMsg(result);
                if (errCode == 0) {
                    townList = JSON.parseArray(data, Town.class);//将字符串转换为数组
                    List list = new ArrayList<>();
                    for (int i = 0; i < townList.size(); i++) {
                        list.add(townList.get(i).getTown_name());
                    }
                    final OptionPicker picker = new OptionPicker(AddLEDWallActivity.this, list);
                    picker.setOffset(2);//偏差
                    picker.setSelectedIndex(0);//初始选中
                    picker.setTextSize(11);
                    picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                        @Override
                        public void onOptionPicked(int position, String option) {

                            townId = townList.get(position).getTown_id();
                            tv_town.setText(townList.get(position).getTown_name());
                            AddLEDWallActivity.this.toast(option);
                        }
                    });
                    picker.show();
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

    //添加图片的popupWindow的确认和取消及点击响应实现
    View.OnClickListener pictureSelectItemsOnClick = new View.OnClickListener() {
        // The local variable holds the clicked view id; it is unrelated to the location kind field
        // of the same name.
        @Override
        public void onClick(View v) {
            int i = v.getId();
            if (i == R.id.btn_cancel) {
                pictureSelectPopupWindow.dismiss();
            } else if (i == R.id.btn_take_photo) {
                //调用增加图片的方法
                customHelperAddWall.onClick(v, getTakePhoto(), AddLEDWallActivity.this);
                pictureSelectPopupWindow.dismiss();
            }


        }


    };
    //移除图片的popupWindow的确认和取消及点击响应实现
    View.OnClickListener pictureHandleItemsOnClick = new View.OnClickListener() {
        // Delete closes the popup and calls deleteImage; the preview and cancel buttons only close
        // it.
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_cancel:
                    pictureHandlePopupWindow.dismiss();
                    break;
                case R.id.btn_delete:
                    pictureHandlePopupWindow.dismiss();
                    //调用删除图片的方法
                    deleteImage();
                    break;
                case R.id.btn_big_picture:
                    pictureHandlePopupWindow.dismiss();
                    break;
                default:
                    break;
            }
        }
    };


    //上传错误信息
    private void test(StringBuffer stringBuffer, Exception e) {
        // Posts the diagnostic text, the exception text and the visible address and coordinates; a
        // zero error code sets num to 1. onFinished hides the loading bar even though this method
        // does not show it.
        RequestParams params = new RequestParams("http://wall-api.example/index.php/Api/Test/wall_test");
        params.addBodyParameter("wall_string", stringBuffer.toString());
        params.addBodyParameter("wall_erry", e.toString());
        params.addBodyParameter("wall_edit", tv_locationAddress.getText().toString() + "    " + tv_latitude.getText().toString() + "      " + tv_longitude.getText().toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                int errCode = JsonUtils.getErrCode(result);
                String errMsg = JsonUtils.getErrMsg(result);
                if (errCode == 0) {
                    num = 1;
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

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

    //上传错误信息
    private void test1(StringBuffer stringBuffer) {
        // Same report as test without an exception field; a zero error code shows a toast and sets
        // num to 1.
        RequestParams params = new RequestParams("http://wall-api.example/index.php/Api/Test/wall_test");
        params.addBodyParameter("wall_string", stringBuffer.toString());
        params.addBodyParameter("wall_edit", tv_locationAddress.getText().toString() + "    " + tv_latitude.getText().toString() + "      " + tv_longitude.getText().toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                int errCode = JsonUtils.getErrCode(result);
                String errMsg = JsonUtils.getErrMsg(result);
                if (errCode == 0) {
                    toast("1");
                    num = 1;
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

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


    //定位方法
    public class MyLocationListener implements BDLocationListener {

        /**
         * Runs for every location result, about every 5000 ms while the client runs; each call can
         * overwrite wallAddress, so the value in use is the one set before addImages stopped the
         * client.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Null results and server-error results are ignored entirely, leaving the labels and
            // wallAddress as they were.
            if (location != null && location.getLocType() != BDLocation.TypeServerError) {
                // Collects a readable dump of the result; it is logged and used as the text of
                // diagnostic reports.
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
                // Maps the result kind onto the shared field i, which the branches below read.
                if (location.getLocType() == BDLocation.TypeGpsLocation) {// GPS定位结果
                    sb.append("\nspeed : ");
                    sb.append(location.getSpeed());// 速度
                    sb.append("\nheight : ");
                    sb.append(location.getAltitude());// 高度
                    sb.append("\ndescribe : ");
                    sb.append("gps定位成功");
                    i = 9;
                } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {// 网络定位结果
                    if (location.hasAltitude()) {// 如果有高度才加
                        sb.append("\nheight : ");
                        sb.append(location.getAltitude());
                    }
                    // 运营商信息
                    sb.append("\noperationers : ").append(location.getOperators());
                    sb.append("\ndescribe : ").append("网络定位成功");
                    i = 1;
                } else if (location.getLocType() == BDLocation.TypeOffLineLocation) {// 离线定位结果
                    sb.append("\ndescribe : ").append("离线定位成功，离线定位结果也是有效的");
                    i = 2;
                } else if (location.getLocType() == BDLocation.TypeServerError) {
                    sb.append("\ndescribe : ").append("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");
                    i = 2;
                } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                    sb.append("\ndescribe : ").append("网络不同导致定位失败，请检查网络是否通畅");
                    i = 3;
                } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                    sb.append("\ndescribe : ").append("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
                    i = 4;
                }

                // Network result: the address label and coordinate strings are set first, then the
                // coordinate labels and wallAddress from the address and the first POI, for
                // example address "A" and POI "B" give "AB".
                if (i == 1) {//网络定位
                    Dlog.e("Map+++++++++++++++++" + sb.toString());
                    tv_locationAddress.setText(location.getAddrStr());
                    latitude = location.getLatitude() + "";
                    lontitude = location.getLongitude() + "";
                    //获取地址的值为空时
                    try {
                        // If getAddrStr() returns null, calling equals on it throws
                        // NullPointerException and control moves to the outer catch below.
                        if (location.getAddrStr().equals(null) && location.getAddrStr().isEmpty()) {
                            toast("获取定位地址失败，请退出或移动位置重试");
                            //退出
                            finish();
                        } else {
                            try {
                                if (tv_locationAddress.getText().toString().isEmpty() && tv_locationAddress.getText().toString().equals(null) && latitude.equals(null) && latitude.isEmpty() && lontitude.isEmpty() && lontitude.equals(null)) {
                                    toast("定位失败，请移动位置重试");
                                    finish();
                                } else {

                                    tv_latitude.setText(location.getLatitude() + "");
                                    tv_longitude.setText(location.getLongitude() + "");
                                    //判断是否为空
                                    if (location.getPoiList() != null && !location.getPoiList().isEmpty()) {
                                        // Only the first POI of the list feeds the address; an
                                        // empty POI name leaves wallAddress unchanged and shows a
                                        // prompt.
                                        Poi poi = location.getPoiList().get(0);
                                        if (!poi.getName().isEmpty()) {
                                            wallAddress = location.getAddrStr() + poi.getName();
                                        } else {
                                            toast("定位无效，请移动位置或退出重试");
                                        }

                                        sb.append(poi.getName() + ";");
                                    } else {
                                        // With no POI list the town label and a full stop are
                                        // appended, for example address "A" and town "T" give
                                        // "AT.".
                                        wallAddress = location.getAddrStr() + tv_town.getText().toString() + ".";
                                        toast("null");
                                    }
                                }
                            } catch (Exception e) {
                                // Any exception from the checks above still yields an address from
                                // the location text and the town label; a diagnostic report goes
                                // out only while num is 0.
                                wallAddress = location.getAddrStr() + tv_town.getText().toString() + ".";
                                if (num == 0) {
                                    test(sb, e);
                                }
                            }
                        }


                    } catch (Exception e) {
                        // Reports every exception that reaches this catch and, when either
                        // coordinate string is non-empty, builds the address from the four region
                        // labels.
                        test(sb, e);
                        if (!latitude.isEmpty() || !lontitude.isEmpty()) {
                            wallAddress = "中国" + tv_province.getText().toString() + tv_city.getText().toString() + tv_country.getText().toString() + tv_town.getText().toString() + ".";
                        }

                    }

                } else if (i == 2) {
                    // Server, network and criteria failures show a message and close the screen,
                    // so nothing entered is kept.
                    toast("服务端定位失败，请稍后重试");
                    finish();
                } else if (i == 3) {
                    toast("网络不通畅，请检查网络设置");
                    finish();
                } else if (i == 4) {
                    toast("定位失败，请退出重试");
                    finish();
                } else if (i == 9) {
                    // GPS result: coordinates are written before any address handling, so the
                    // labels that addImages copies are set even when the address part fails.
                    latitude = location.getLatitude() + "";
                    lontitude = location.getLongitude() + "";
                    tv_latitude.setText(location.getLatitude() + "");
                    tv_longitude.setText(location.getLongitude() + "");
                    try {
                        // A null address string makes this call throw, and the outer catch then
                        // falls back to a region-label address.
                        if (!location.getAddrStr().isEmpty()) {
                            tv_locationAddress.setText(location.getAddrStr().toString());
                            try {
                                //判断是否为空
                                if (location.getPoiList() != null && !location.getPoiList().isEmpty()) {
                                    // As in the network branch, the first POI name is appended; an
                                    // empty name falls back to the town label plus a full stop.
                                    Poi poi = location.getPoiList().get(0);
                                    if (!poi.getName().isEmpty()) {
                                        wallAddress = location.getAddrStr() + poi.getName();
                                    } else {
                                        wallAddress = location.getAddrStr() + tv_town.getText().toString() + ".";
                                    }

                                    sb.append(poi.getName() + ";");
                                } else {
                                    wallAddress = location.getAddrStr() + tv_town.getText().toString() + ".";
                                    toast("null");
                                }
                            } catch (Exception e) {
                                wallAddress = location.getAddrStr() + tv_town.getText().toString() + ".";
                            }

                        } else {
                            // An empty address clears the label; with coordinates present the
                            // address is built from "中国" and the four region labels, without a
                            // trailing full stop.
                            tv_locationAddress.setText("");
                            try {
                                if (latitude.isEmpty() && lontitude.isEmpty()) {
                                    toast("请检查网络设置");
                                } else {
                                    wallAddress = "中国" + tv_province.getText().toString() + tv_city.getText().toString() + tv_country.getText().toString() + tv_town.getText().toString();
                                    Dlog.e("aaaaa" + wallAddress);
                                }
                            } catch (Exception e) {
                                test(sb, e);
                            }
                        }
                    } catch (Exception ex) {
                        // Fallback for exceptions in the address handling above: the same
                        // label-based address is built, this time ending with a full stop.
                        tv_locationAddress.setText("");
                        try {
                            if (latitude.isEmpty() && lontitude.isEmpty()) {
                                toast("请检查网络设置");
                            } else {
                                wallAddress = "中国" + tv_province.getText().toString() + tv_city.getText().toString() + tv_country.getText().toString() + tv_town.getText().toString() + ".";
                                Dlog.e("aaaaa" + wallAddress);
                            }
                        } catch (Exception e) {
                            test(sb, e);
                        }

                    }

                }


            }

        }

    }
}
