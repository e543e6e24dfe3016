/*
 * Collects one media record (type, size, price, region, scenes, customer, up to two photos and an
 * optional video) and posts it to the backend as one request. onCreate fills the form from the
 * last saved record, loads the scene chips and starts the Baidu location client.
 * MyLocationListener stores each fix, converts it for AMap, fetches reference prices and resolves
 * an address. Submitting works only after a good fix; doCommit validates the fields in a fixed
 * order and domitWall uploads them, saves the form and closes the screen.
 */
package com.gallevan.qianliyan.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.qqtheme.framework.picker.OptionPicker;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.Poi;
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.modle.Address;
import com.gallevan.qianliyan.modle.Area;
import com.gallevan.qianliyan.modle.City;
import com.gallevan.qianliyan.modle.County;
import com.gallevan.qianliyan.modle.Customer;
import com.gallevan.qianliyan.modle.GaoDeModle;
import com.gallevan.qianliyan.modle.Province;
import com.gallevan.qianliyan.modle.Scene;
import com.gallevan.qianliyan.modle.Town;
import com.gallevan.qianliyan.modle.User;
import com.gallevan.qianliyan.modle.UserAdress;
import com.gallevan.qianliyan.modle.Wall_offer;
import com.gallevan.qianliyan.utils.CountDownTimerUtils;
import com.gallevan.qianliyan.utils.CustomHelper_AddWall;
import com.gallevan.qianliyan.utils.DisplayUtils;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.DrawableUtils;
import com.gallevan.qianliyan.utils.ImageManager;
import com.gallevan.qianliyan.utils.JsonUtils;
import com.gallevan.qianliyan.utils.LocationUtils;
import com.gallevan.qianliyan.utils.NetUtils;
import com.gallevan.qianliyan.utils.UserAdressSaveUtil;
import com.gallevan.qianliyan.view.BusinessSelectpPopWindow;
import com.gallevan.qianliyan.view.ConfirmDialog;
import com.gallevan.qianliyan.view.PictureHandlePopupWindow;
import com.gallevan.qianliyan.view.PictureSelect_WallPopupWindow;
import com.gallevan.qianliyan.view.XCFlowLayout;
import com.gallevan.qianliyan.view.YfFlowLayout;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Most state lives in fields that click handlers and asynchronous xUtils callbacks share.
 * Callbacks run on the main thread and may arrive in any order, so a field such as wall_offer or
 * wallAddress holds whichever reply came last.
 */
public class AddWallActivity extends BaseActivity implements View.OnClickListener {
    private TextView tv_topTitle;
    private TextView tv_nextOne;
    private ImageView iv_goBack, iv_addPic, iv_wallPic, iv_addPic_two, iv_wallPic_two;
    private PictureSelect_WallPopupWindow pictureSelectPopupWindow;
    private PictureHandlePopupWindow pictureHandlePopupWindow;
    private CustomHelper_AddWall customHelperAddWall;
    private EditText et_wallNumber, et_wallHeight, et_wallWidth, et_wallDistance, et_wallPrice, et_add_scene;
    private ScrollView root;
    private TextView tv_city, tv_town, tv_province, tv_country, tv_media, tv_locationAddress, tv_latitude, tv_media_type_company;
    private TextView tv_longitude, tv_addPic_hint, tv_customerName, tv_dianZhaoLeiXing, tv_addPic_jin, tv_wallOffer, tv_changjingName;
    private TextView tv_add_scene_true, tv_num_mianJi, iv_addVideo;
    private ImageView iv_wallVideo;
    private Button btn_addScene_true;
    private YfFlowLayout labelsView;
    private XCFlowLayout xcFlowLayout;
    private RelativeLayout rl_money;
    private LinearLayout ll_dianzhao, ll_noLed, ll_led_, ll_wall_address, ll_wallNumber, ll_wallDistance,ll_video;
    private BusinessSelectpPopWindow businessSelectpPopWindow;
    private Scene sceneBean;
    private int i_scene_add;
    private ImageView iv_addScene_cancel;
    private SpannableString hint;
    /**
     * Ids of the chosen region levels; an empty string means not chosen, which doCommit checks
     * only while the manual address row is visible. They start from the saved record, and the
     * region clicks clear the lower levels.
     */
    private String provinceId = "", cityId = "", countyId = "";
    private List<Area> areaList = new ArrayList<>();
    private List<Province> provinceList = new ArrayList<>();
    private List<City> cityList = new ArrayList<>();
    private List<County> countyList = new ArrayList<>();
    private List<Customer> customerList = new ArrayList<>();
    private List<Scene> sceneList;
    private List<Town> townList = new ArrayList<>();
    private List<UserAdress> addressList = new ArrayList<>();
    /**
     * Paths of the two photos, handed to the image viewer. The File fields below hold the scaled
     * copies that are actually uploaded.
     */
    private String photo_path, photo_path_two;
    /**
     * Scaled upload files for the two photo slots. Null means the slot is empty, which decides
     * whether tapping an add button opens the picker and whether doCommit accepts the form.
     */
    private File namePicOne = null, namePicTwo = null;
    /**
     * countPic is the slot addImages fills next: 0 the first, 1 the second, 2 both full. TAG is
     * the slot the photo handle menu acts on, set when a shown photo is tapped.
     */
    private int countPic = 0, TAG = 0;
    public LocationClient mLocationClient = null;
    /**
     * The same instance is registered in onCreate and unregistered in onDestroy, so both calls
     * refer to one listener.
     */
    public BDAbstractLocationListener myListener = new MyLocationListener();
    /**
     * wallAddress is the address sent with the form; wallAddress_z is the Baidu address text that
     * the AMap handling falls back to.
     */
    private String wallAddress = "", wallAddress_z = "";
    /**
     * Replaced by the intent extra in initView; sent as wall_type and also used when asking for
     * the reference price.
     */
    private String media_type = "3";
    private String townId = "";
    private GaoDeModle gaoDeModle;
    private UserAdress userAddress;
    private LocationUtils locationUtils;
    /**
     * shop_signs_type stays 0 unless the shop-sign picker is used. wall_scene is sent as is. i is
     * the fix result code written by MyLocationListener: 9 GPS, 1 network, and 2, 3 or 4 for the
     * cases that close the screen.
     */
    private int shop_signs_type = 0, wall_scene = 1, i = 0;
    /**
     * confirmLatitude and confirmLongitude copy the coordinate labels when the first photo is
     * added, so the upload carries the place where the photo was taken; they are null before that.
     * customer_id "1" sends wall_number "0" and needs no serial number.
     */
    private String confirmLatitude = null, confirmLongitude = null, confirmAddress = null, customer_id = "1",wall_number;
    private int num = 0;
    private File video=null;
    /**
     * Customer video flag. "2" shows the video row and makes doCommit require a recorded video
     * before it uploads.
     */
    private String customer_video ="1";
    /**
     * is_location is sent with the form: "1" when a fix produced the address, "2" when it came
     * from a fallback text. locationDescribe is filled from network fixes only.
     */
    private String is_location = "0", locationDescribe = "";
    private Wall_offer wall_offer;
    private List<Scene> sceneList_true = new ArrayList<>();
    private int i_scene = 1;
    /**
     * scene_true2 holds the comma-joined ids of the chosen scenes, sent as scenes; scene_true4
     * holds the joined names shown in the scene field. The dialog's confirm action rebuilds both.
     */
    private String scene_true4 = "", scene_true3 = "", scene_true2 = "", scene_true1 = "";
    /**
     * str_poi2 is the comma-joined POI names of the last network fix. str_poi3 is that list
     * followed by the backend's poi, and is sent as poi. poi_name is the first POI's name.
     */
    private String str_poi1, str_poi2 = "", str_poi3, poi_name = "";
    CountDownTimerUtils mCountDownTimerUtils;
    private Dialog mCameraDialog;
    /**
     * aaa holds the recorded video's path, used for the thumbnail and for playback.
     */
    private String latitude, lontitude, aaa;
    private Address address;
    /**
     * i3 and i4 are the two side lengths multiplied for the area label; empty or unparsable input
     * counts as 0.0.
     */
    private Double i3 = 0.00, wall_offer_one, wall_offer_two;
    private Double i4 = 0.00;
    /**
     * Last pair from bdToGaoDe: index 0 is the longitude, index 1 the latitude. Null until the
     * first network or GPS fix has been converted.
     */
    private double[] gd_lat_lon;
    private Bundle bundle;
    /**
     * Set once a GPS or network fix with a real latitude arrives; the submit click is refused
     * until then.
     */
    private Boolean isLocationSuccess = false;
    /**
     * Serves as the request code for the video screen and as the result code returned after a
     * successful upload.
     */
    private static final int REULT_CODE = 100;


    /**
     * Order matters here: the client exists before initLocation sets its options, the listener is
     * registered before start, and initView creates labelsView before initLabelData fills it. The
     * photo helper is built from the photo-select popup layout and later receives the take-photo
     * click.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLocationClient = new LocationClient(getApplicationContext());
        mLocationClient.registerLocationListener(myListener);
        setContentView(R.layout.activity_add_wall_new);
        customHelperAddWall = CustomHelper_AddWall.of(LayoutInflater.from(this).inflate(R.layout.popupwindow_pic_select_wall, null));
        initView();
        initLabelData();
        initLocation();
        mLocationClient.start();
        mLocationClient.requestLocation();

    }

    @Override
    protected void onDestroy() {
        // Detaching the listener and stopping the client ends location callbacks once the screen
        // is gone.
        mLocationClient.unRegisterLocationListener(myListener);
        mLocationClient.stop();
        super.onDestroy();
    }

    /**
     * Saved form record read in initView. It seeds the fields here, and domitWall updates it and
     * saves it again.
     */
    User userAdress;

    /**
     * Binds the views, fills them from the saved record and the intent's media_type, wires the
     * area watchers and builds the scene dialog. The record and the extra are dereferenced without
     * checks, so both must be present when the screen opens.
     */
    private void initView() {
        userAdress = (User) UserAdressSaveUtil.readUser(getApplicationContext());
        tv_addPic_jin = (TextView) findViewById(R.id.tv_addPic_jin);
        media_type = getIntent().getStringExtra("media_type");
        this.iv_addVideo = (TextView) this.findViewById(R.id.iv_addVideo);
        this.iv_addVideo.setOnClickListener(this);
        iv_wallVideo=(ImageView)this.findViewById(R.id.iv_wallVideo);
        iv_wallVideo.setOnClickListener(this);
        ll_video=(LinearLayout) this.findViewById(R.id.ll_video);
        tv_num_mianJi = (TextView) findViewById(R.id.tv_num_mianJi);
        ll_wall_address = (LinearLayout) findViewById(R.id.ll_wall_address);
        rl_money = (RelativeLayout) findViewById(R.id.rl_money);

        Dlog.e("      " + userAdress.toString());
        tv_topTitle = (TextView) findViewById(R.id.tv_topTitle);
        tv_topTitle.setText("添加媒体");
        iv_goBack = (ImageView) findViewById(R.id.iv_goBack);
        iv_goBack.setOnClickListener(this);
        this.tv_changjingName = (TextView) findViewById(R.id.tv_changjingName);
        tv_changjingName.setOnClickListener(this);
        ll_dianzhao = (LinearLayout) findViewById(R.id.ll_dianZhaoLeiXing);
        // Only media type "6" shows the shop-sign type row.
        if (media_type.equals("6")) {
            ll_dianzhao.setVisibility(View.VISIBLE);
        }
        tv_customerName = (TextView) findViewById(R.id.tv_customerName);
        tv_customerName.setOnClickListener(this);
        et_wallNumber = (EditText) findViewById(R.id.et_wallNumber);
        ll_wallNumber = (LinearLayout) findViewById(R.id.ll_wallNumbers);
        // A saved customer other than "其他" restores its id and video flag and shows the
        // serial-number row. With "其他" the field defaults stay: customer "1" and video "1", so
        // neither a serial number nor a video is asked for.
        if (!userAdress.getCustomer_str().equals("其他")) {
            customer_id = userAdress.getCustomer_id();
            customer_video = userAdress.getCustomer_video();
            tv_customerName.setText(userAdress.getCustomer_str());
            ll_wallNumber.setVisibility(View.VISIBLE);
            if (customer_video.equals("2")){
                ll_video.setVisibility(View.VISIBLE);
            }else {
                ll_video.setVisibility(View.GONE);
            }

        }
        tv_addPic_hint = (TextView) findViewById(R.id.tv_addPic_hint);
        et_wallHeight = (EditText) findViewById(R.id.et_wallHeight);
        et_wallWidth = (EditText) findViewById(R.id.et_wallWidth);
        et_wallPrice = (EditText) findViewById(R.id.et_wallPrice);
        et_wallDistance = (EditText) findViewById(R.id.et_wallDistance);
        tv_media = (TextView) findViewById(R.id.tv_media);
        tv_media.setOnClickListener(this);
        ll_noLed = (LinearLayout) findViewById(R.id.ll_noLed);
        ll_led_ = (LinearLayout) findViewById(R.id.ll_led_);
        tv_media_type_company = (TextView) findViewById(R.id.tv_media_type_company);
        ll_wallDistance = (LinearLayout) findViewById(R.id.ll_wallDistance);
        // Types "4" and "8" change the price unit label and hide the distance row; every other
        // code keeps the layout's defaults and only sets the label.
        if (getIntent().getStringExtra("media_type").equals("1")) {
            tv_media.setText("刷墙");
        } else if (getIntent().getStringExtra("media_type").equals("2")) {
            tv_media.setText("喷绘");
        } else if (getIntent().getStringExtra("media_type").equals("3")) {
            tv_media.setText("刷墙和喷绘");
        } else if (getIntent().getStringExtra("media_type").equals("4")) {
            tv_media.setText("灯箱");
            tv_media_type_company.setText("元/个/月");
            ll_wallDistance.setVisibility(View.GONE);
        } else if (getIntent().getStringExtra("media_type").equals("5")) {
            tv_media.setText("大牌");
        } else if (getIntent().getStringExtra("media_type").equals("6")) {
            tv_media.setText("店招");
        } else if (getIntent().getStringExtra("media_type").equals("8")) {
            tv_media.setText("车身广告");
            tv_media_type_company.setText("元/辆/月");
            ll_wallDistance.setVisibility(View.GONE);
        }
        tv_province = (TextView) findViewById(R.id.tv_province);
        tv_province.setOnClickListener(this);
        tv_city = (TextView) findViewById(R.id.tv_city);
        tv_city.setOnClickListener(this);
        tv_country = (TextView) findViewById(R.id.tv_country);
        tv_country.setOnClickListener(this);
        // Region labels and ids come from the saved record, so a repeat entry starts in the same
        // region. The town is not restored, so townId stays empty until picked again.
        tv_province.setText(userAdress.getProvince_name());
        provinceId = userAdress.getProvince_id();
        tv_city.setText(userAdress.getUserAdess_city());
        cityId = userAdress.getCity_id();
        tv_country.setText(userAdress.getCountry_name());
        countyId = userAdress.getCountry_id();
        tv_town = (TextView) findViewById(R.id.tv_town);
        tv_town.setOnClickListener(this);
        // Prefills height, width and distance unless the saved width is "12". The saved wall_width
        // holds the height field and wall_length the width field, matching how domitWall stores
        // them.
        if (!userAdress.getWall_width().equals("12") && !userAdress.getWall_width().equals(null)) {
            et_wallHeight.setText(userAdress.getWall_width());
            et_wallWidth.setText(userAdress.getWall_length());
            et_wallDistance.setText(userAdress.getWallDistance());
            // Initial area, e.g. width 4 and height 2.5 give 10.0 followed by the unit. A parse
            // failure leaves the label as the layout set it.
            try {
                i3 = Double.parseDouble(et_wallWidth.getText().toString());
                i4 = Double.parseDouble(et_wallHeight.getText().toString());
                tv_num_mianJi.setText((i3 * i4) + "㎡");
            } catch (Exception e) {

            }
        }
        tv_country.setText(userAdress.getCountry_name());

        Dlog.e(tv_province.getText().toString());
        tv_wallOffer = (TextView) findViewById(R.id.tv_wallOffer);
        tv_dianZhaoLeiXing = (TextView) findViewById(R.id.tv_dianZhaoLeiXing);
        tv_dianZhaoLeiXing.setOnClickListener(this);
        tv_nextOne = (TextView) findViewById(R.id.tv_nextOne);
        tv_nextOne.setText("提交");
        // Countdown helper bound to the submit text, 60000 ms in total with 1000 ms ticks.
        mCountDownTimerUtils = new CountDownTimerUtils(tv_nextOne, 60000, 1000);
        tv_nextOne.setOnClickListener(this);
        iv_addPic = (ImageView) findViewById(R.id.iv_addPic);
        iv_addPic.setOnClickListener(this);
        iv_wallPic = (ImageView) findViewById(R.id.iv_wallPic);
        iv_wallPic.setOnClickListener(this);
        iv_addPic_two = (ImageView) findViewById(R.id.iv_addPic_two);
        iv_addPic_two.setOnClickListener(this);
        iv_wallPic_two = (ImageView) findViewById(R.id.iv_wallPic_two);
        iv_wallPic_two.setOnClickListener(this);
        tv_longitude = (TextView) findViewById(R.id.tv_longitude);
        tv_latitude = (TextView) findViewById(R.id.tv_latitude);
        tv_locationAddress = (TextView) findViewById(R.id.tv_locationAddress);
        // Both popups dim the window to 0.5 alpha when shown; these dismiss listeners bring it
        // back to full opacity.
        pictureSelectPopupWindow = new PictureSelect_WallPopupWindow(this, pictureSelectItemsOnClick);
        pictureHandlePopupWindow = new PictureHandlePopupWindow(this, pictureHandleItemsOnClick);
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

        // Width watcher. It writes i4 and recomputes the area with the latest i3, so the fields
        // can be edited in any order. Empty or unparsable text counts as 0, which shows an area of
        // 0.0.
        et_wallWidth.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (et_wallWidth.getText().toString().equals("")) {
                    i4 = 0.00;
                } else {
                    try {
                        i4 = Double.parseDouble(et_wallWidth.getText().toString());
                    } catch (NumberFormatException e) {
                        i4 = 0.00;
                    }
                }

                try {
                    tv_num_mianJi.setText((i3 * i4) + " ㎡");
                } catch (Exception e) {

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Height watcher, the mirror of the width one; it writes i3.
        et_wallHeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (et_wallHeight.getText().toString().equals("")) {
                    i3 = 0.00;
                } else {
                    try {
                        i3 = Double.parseDouble(et_wallHeight.getText().toString());
                    } catch (NumberFormatException e) {
                        i3 = 0.00;
                    }
                }
                try {
                    tv_num_mianJi.setText((i3 * i4) + " ㎡");
                } catch (Exception e) {

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The scene dialog content is inflated once and reused; labelsView inside it receives the
        // chips added by displayUI.
        root = (ScrollView) LayoutInflater.from(this).inflate(R.layout.dialog_wall_scene, null);
        labelsView = (YfFlowLayout) root.findViewById(R.id.labels11);
        labelsView.setSpace(DisplayUtils.dp2Px(this, 5), DisplayUtils.dp2Px(this, 5));
        labelsView.setPadding(DisplayUtils.dp2Px(this, 5), DisplayUtils.dp2Px(this, 5), DisplayUtils.dp2Px(this, 5),
                DisplayUtils.dp2Px(this, 5));
        mCameraDialog = new Dialog(this, R.style.Theme_Light_Dialog);
        mCameraDialog.setContentView(root);


    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
        Dlog.e("路径错误？？？" + result.getImage().getCompressPath() + "错误信息：" + msg);
    }

    /**
     * Photo library success callback. The compressed image path goes to addImages, which picks the
     * slot from countPic.
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        Dlog.e("GG" + result.getImage().getCompressPath());
        addImages(result.getImage().getCompressPath());
    }

    /**
     * Asks for high-accuracy bd09ll fixes with address, description and POI list. The 5000 ms scan
     * span repeats fixes until MyLocationListener stops the client after a good result.
     */
    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，设置定位模式
        option.setCoorType("bd09ll");//可选，设置返回经纬度坐标类型
        option.setScanSpan(5000);//可选，设置发起定位请求的间隔，单位ms
        option.setIsNeedAddress(true);//可选，设置是否需要地址信息
        option.setOpenGps(true);//可选，设置是否使用gps
        option.setLocationNotify(true);//可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果
        option.setIsNeedLocationDescribe(true);//可选，是否需要位置描述信息
        option.setIsNeedLocationPoiList(true);//可选，是否需要poi信息
        option.setIgnoreKillProcess(false);//可选，设置是否在stop的时候杀死定位服务进程
        option.SetIgnoreCacheException(false);//可选，设置是否收集CRASH信息
        option.setEnableSimulateGps(false);//可选，设置是否需要过滤gps仿真结果
        option.setAddrType("all");
        mLocationClient.setLocOption(option);

    }

    /**
     * Creates a custom scene for the current user. On success the chips are cleared and reloaded
     * from the server, so chips come back in the server's selection state, and the input box is
     * emptied.
     */
    private void setScene(String xx) {
        RequestParams requestParams = new RequestParams("https://wallapi.example/index.php/Api/Wall/add_scene");
        requestParams.addBodyParameter("wall_user_id", user.getMonitor_id());
        requestParams.addBodyParameter("scene_name", xx);
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                int i = JsonUtils.getErrCode(s);
                String aaa = JsonUtils.getErrMsg(s);
                String bbb = JsonUtils.getData(s);
                if (i == 0) {
                    labelsView.removeAllViews();
                    initLabelData();
                    et_add_scene.setText("");
                } else {
                    toast(aaa);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                toast("请求出错: " + throwable.toString());
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                // Hides the shared load bar when the request ends, whatever the outcome.
                hideCustomLoadBar();
            }
        });

    }

    /**
     * Single click dispatcher for the screen's views, keyed by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_goBack:
                finish();
                break;
            // Picking a higher level resets the labels and ids of the lower levels, so doCommit
            // asks for them again.
            case R.id.tv_province:
                getProvince();
                cityId = "";
                countyId = "";
                townId = "";
                tv_city.setText("市");
                tv_country.setText("区");
                tv_town.setText("镇");
                break;
            case R.id.tv_city:
                getCity();
                countyId = "";
                townId = "";
                tv_country.setText("区");
                tv_town.setText("镇");
                break;
            case R.id.tv_country:
                getCounty();
                townId = "";
                tv_town.setText("镇");
                break;
            // Shows the scene dialog at the bottom, screen wide, with its height measured from the
            // content using unspecified specs. Its inner views are looked up on every open, so
            // tv_add_scene_true is set before any chip can be tapped.
            case R.id.tv_changjingName:
                Window dialogWindow = mCameraDialog.getWindow();
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setWindowAnimations(R.style.dialogStyle);    //添加动画
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.x = 0;
                lp.y = -20;
                lp.width = getResources().getDisplayMetrics().widthPixels;
                root.measure(0, 0);
                lp.height = root.getMeasuredHeight();
                lp.alpha = 9.0f; //透明度
                dialogWindow.setAttributes(lp);
                mCameraDialog.show();
                et_add_scene = (EditText) root.findViewById(R.id.et_add_scene);
                this.tv_add_scene_true = (TextView) this.root.findViewById(R.id.tv_add_scene_true);
                this.tv_add_scene_true.setOnClickListener(this);
                btn_addScene_true = (Button) root.findViewById(R.id.btn_addScene_true);
                btn_addScene_true.setOnClickListener(this);
                iv_addScene_cancel = (ImageView) root.findViewById(R.id.iv_addScene_cancel);
                iv_addScene_cancel.setOnClickListener(this);
                break;
            case R.id.iv_addScene_cancel:
                mCameraDialog.cancel();
                break;
            case R.id.btn_addScene_true:
                // Blank input is refused locally; otherwise setScene posts the text.
                if (!et_add_scene.getText().toString().equals("")) {
                    et_add_scene.getText();
                    setScene(et_add_scene.getText().toString());
                } else {
                    toast("请输入场景描述");
                }
                break;
            // Picker index maps to shop_signs_type 1 to 4, e.g. the third item (index 2) sends 3.
            case R.id.tv_dianZhaoLeiXing:
                List<String> customerList = new ArrayList<>();
                customerList.add("餐饮");
                customerList.add("超市");
                customerList.add("修理店");
                customerList.add("建材店");
                OptionPicker optionPicker = new OptionPicker(this, customerList);
                optionPicker.setOffset(2);
                optionPicker.setSelectedIndex(0);
                optionPicker.setTextSize(11);

                optionPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String item) {
                        tv_dianZhaoLeiXing.setText(customerList.get(index).toString());
                        if (index == 0) {
                            shop_signs_type = 1;
                        } else if (index == 1) {
                            shop_signs_type = 2;
                        } else if (index == 2) {
                            shop_signs_type = 3;
                        } else if (index == 3) {
                            shop_signs_type = 4;
                        }
                    }
                });
                optionPicker.show();
                break;
            case R.id.tv_customerName:
                showCustomerName();
                break;
            case R.id.tv_town:

                getTown();
                break;
            case R.id.tv_nextOne:
                // Submit needs a successful fix from MyLocationListener; without one only a toast
                // is shown.
                if (!isLocationSuccess) {
                    toast("定位失败");
                    return;
                }
                doCommit();
                break;
            // The source picker opens only while this slot is empty. addImages still fills slots
            // by countPic, not by which add button was tapped.
            case R.id.iv_addPic:
                if (namePicOne == null) {
                    pictureSelectPopupWindow.showAtLocation(findViewById(R.id.activity_manager), Gravity.BOTTOM, 0, 0);
                    pictureSelectPopupWindow.backgroundAlpha(0.5f);
                }
                break;
            case R.id.iv_addPic_two:
                if (namePicTwo == null) {
                    pictureSelectPopupWindow.showAtLocation(findViewById(R.id.activity_manager), Gravity.BOTTOM, 0, 0);
                    pictureSelectPopupWindow.backgroundAlpha(0.5f);
                }
                break;
            // TAG records which shown photo the handle menu will view or delete.
            case R.id.iv_wallPic:
                TAG = 1;
                pictureHandlePopupWindow.showAtLocation(findViewById(R.id.activity_manager), Gravity.BOTTOM, 0, 0);
                pictureHandlePopupWindow.backgroundAlpha(0.5f);
                break;
            case R.id.iv_wallPic_two:
                TAG = 2;
                pictureHandlePopupWindow.showAtLocation(findViewById(R.id.activity_manager), Gravity.BOTTOM, 0, 0);
                pictureHandlePopupWindow.backgroundAlpha(0.5f);
                break;
            // The video screen answers with result code 20 and a path extra, handled in
            // onActivityResult.
            case R.id.iv_addVideo:
                Intent data = new Intent(AddWallActivity.this, AddVideoActivity.class);
                startActivityForResult(data,REULT_CODE);
                break;
            // Opens the player on the recorded video's path.
            case R.id.iv_wallVideo:
                bundle = new Bundle();
                bundle.putString("url", aaa);
                overlay(VideoPlayActivity.class, bundle);
                break;


        }


    }

    /**
     * Fetches this user's scenes and, on success, replaces sceneList and adds one chip per scene.
     * Chips are appended, so a reload must clear labelsView first, as setScene does.
     */
    private void initLabelData() {
        RequestParams params = new RequestParams("https://wallapi.example/index.php/Api/Wall/wall_scene");
        params.addBodyParameter("wall_user_id", user.getMonitor_id());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                int i = JsonUtils.getErrCode(s);
                String aa = JsonUtils.getErrMsg(s);
                String aaa = JsonUtils.getData(s);
                Dlog.e("这是标签数据：" + aaa);
                if (i == 0) {
                    sceneList = JSON.parseArray(aaa, Scene.class);
                    displayUI();
                } else {
                    toast(aa);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                toast("请求出错: " + throwable.toString());
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                hideCustomLoadBar();
            }
        });

    }

    /**
     * Builds one rounded chip per scene. Both selector states use the same colours, so a chip's
     * look changes only when a tap swaps its background.
     */
    private void displayUI() {
        for (int i = 0; i < sceneList.size(); i++) {
            String str = sceneList.get(i).getScene_name();
            final TextView tv = new TextView(this);
            tv.setText(str);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tv.setGravity(Gravity.CENTER);
            int padding5 = DisplayUtils.dp2Px(this, 5);
            int padding15 = DisplayUtils.dp2Px(this, 15);
            tv.setPadding(padding15, padding5, padding15, padding5);
            tv.setClickable(false);
            int radius = DisplayUtils.dp2Px(this, 50);
            int strokeWidth = DisplayUtils.dp2Px(this, 1);
            int colorNormalStroke = getResources().getColor(R.color.type_bg);
            int colorSelectedStroke = getResources().getColor(R.color.type_bg);
            tv.setBackgroundDrawable(DrawableUtils.getSelector(
                    DrawableUtils.getShape(GradientDrawable.RECTANGLE, radius, strokeWidth, colorNormalStroke, getResources().getColor(R.color.type_bg)),
                    DrawableUtils.getShape(GradientDrawable.RECTANGLE, radius, strokeWidth, colorSelectedStroke, getResources().getColor(R.color.type_bg))));
            tv.setTextColor(DrawableUtils.getColorSelector(getResources().getColor(R.color.text), getResources().getColor(R.color.text)));
            // finalI captures the index for the listener, which reads and updates sceneList at
            // that position.
            final int finalI = i;
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sceneBean = sceneList.get(finalI);
                    Dlog.e("这是选中标签id：" + sceneBean.getScene_name());
                    // pitch_on "0" or "1" is treated as unselected. A tap then colours the chip,
                    // marks it "2" and adds it to sceneList_true; any other value reverts the
                    // colours, removes it and marks it "1".
                    if (sceneList.get(finalI).getPitch_on().equals("0") || sceneList.get(finalI).getPitch_on().equals("1")) {
                        int radius = DisplayUtils.dp2Px(AddWallActivity.this, 50);
                        int strokeWidth = DisplayUtils.dp2Px(AddWallActivity.this, 1);
                        int colorNormalStroke = AddWallActivity.this.getResources().getColor(R.color.pink);
                        int colorSelectedStroke = AddWallActivity.this.getResources().getColor(R.color.pink);
                        GradientDrawable gradientDrawable = DrawableUtils.getShape(GradientDrawable.RECTANGLE, radius, strokeWidth, colorNormalStroke,
                                getResources().getColor(R.color.pink));
                        GradientDrawable gradientDrawable2 = DrawableUtils.getShape(GradientDrawable.RECTANGLE, radius, strokeWidth, colorSelectedStroke,
                                getResources().getColor(R.color.pink));
                        StateListDrawable selector = DrawableUtils.getSelector(gradientDrawable, gradientDrawable2);
                        tv.setBackgroundDrawable(selector);
                        ColorStateList colorSelector = DrawableUtils.getColorSelector(getResources().getColor(R.color.daohang), getResources().getColor
                                (R.color.daohang));
                        tv.setTextColor(colorSelector);


                        sceneList.get(finalI).setPitch_on("2");
                        sceneBean = sceneList.get(finalI);
                        sceneList_true.add(sceneBean);
                        i_scene = 2;
                    } else {
                        int radius = DisplayUtils.dp2Px(AddWallActivity.this, 50);
                        int strokeWidth = DisplayUtils.dp2Px(AddWallActivity.this, 1);
                        int colorNormalStroke = AddWallActivity.this.getResources().getColor(R.color.type_bg);
                        int colorSelectedStroke = AddWallActivity.this.getResources().getColor(R.color.type_bg);
                        GradientDrawable gradientDrawable = DrawableUtils.getShape(GradientDrawable.RECTANGLE, radius, strokeWidth, colorNormalStroke,
                                getResources().getColor(R.color.type_bg));
                        GradientDrawable gradientDrawable2 = DrawableUtils.getShape(GradientDrawable.RECTANGLE, radius, strokeWidth, colorSelectedStroke,
                                getResources().getColor(R.color.type_bg));
                        StateListDrawable selector = DrawableUtils.getSelector(gradientDrawable, gradientDrawable2);
                        tv.setBackgroundDrawable(selector);
                        ColorStateList colorSelector = DrawableUtils.getColorSelector(getResources().getColor(R.color.text), getResources().getColor
                                (R.color.text));
                        tv.setTextColor(colorSelector);
                        sceneList_true.remove(sceneBean);
                        sceneList.get(finalI).setPitch_on("1");
                        sceneBean = sceneList.get(finalI);
                        i_scene = 1;

                    }
                    // Every chip tap reinstalls this confirm handler. Confirm joins the chosen
                    // scenes in selection order, e.g. ids 3 then 7 give "3,7" and the names are
                    // joined the same way. An empty choice clears the ids and shows the fallback
                    // label, which doCommit then rejects.
                    tv_add_scene_true.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Dlog.e("这是选中个数：" + sceneList_true.size());
                            for (int i = 0; i < sceneList_true.size(); i++) {
                                scene_true1 = sceneList_true.get(i).getId();
                                scene_true3 = sceneList_true.get(i).getScene_name();
                                if (i > 0) {
                                    scene_true2 = scene_true2 + "," + scene_true1;
                                    scene_true4 = scene_true4 + "," + scene_true3;
                                } else {
                                    scene_true2 = scene_true1;
                                    scene_true4 = scene_true3;
                                }

                            }
                            if (sceneList_true.size() == 0) {
                                scene_true2 = "";
                                tv_changjingName.setText("其他 ");
                            } else {
                                tv_changjingName.setText(scene_true4);
                            }
                            mCameraDialog.cancel();

                        }
                    });


                }
            });
            labelsView.addView(tv);
        }
    }


    /**
     * Converts a Baidu bd09ll point to AMap's GCJ-02 form: it removes Baidu's fixed offset,
     * applies small sine and cosine corrections to radius and angle, then stores the pair in
     * gd_lat_lon and returns it. Index 0 is the longitude. E.g. bd_lon 0.0065 and bd_lat 0.006
     * give x = y = 0, so z = 0 and both outputs are 0.
     */
    private double[] bdToGaoDe(double bd_lat, double bd_lon) {
        gd_lat_lon = new double[2];
        double X_PI = Math.PI * 3000.0 / 180.0;
        double x = bd_lon - 0.0065;
        double y = bd_lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        gd_lat_lon[0] = z * Math.cos(theta);
        gd_lat_lon[1] = z * Math.sin(theta);

        return gd_lat_lon;
    }

    /**
     * Posts the province name and stores the reply as wall_offer. initPric_new writes the same
     * field, so the reply that arrives last wins. Request errors are ignored.
     */
    private void initPrice(String province) {
        RequestParams requestParams = new RequestParams("https://wallapi.example/index.php/Api/Wall/get_wall_offer");
        requestParams.addBodyParameter("province_name", province);
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                int i = JsonUtils.getErrCode(s);
                String aaa = JsonUtils.getErrMsg(s);
                String bbb = JsonUtils.getData(s);
                Dlog.e("这是返回数据" + s);
                if (i == 0) {
                    wall_offer = JSON.parseObject(bbb, Wall_offer.class);
                } else {
                    toast(aaa);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                hideCustomLoadBar();
            }
        });
    }

    /**
     * Asks for a reference price for these Baidu coordinates and the media type, and shows it as
     * the price field's hint. Failures leave the hint as it was.
     */
    private void initPric_new(String wall_latitude, String wall_longitude) {
        RequestParams requestParams = new RequestParams("https://wallapi.example/index.php/Api/Wall/get_offer");
        requestParams.addBodyParameter("wall_longitude", wall_longitude);
        requestParams.addBodyParameter("wall_latitude", wall_latitude);
        requestParams.addBodyParameter("wall_type", media_type);
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                int i = JsonUtils.getErrCode(s);
                JsonUtils.getErrMsg(s);
                String bbb = JsonUtils.getData(s);
                Dlog.e("这是返回数据123123123:" + s);
                if (i == 0) {
                    wall_offer = JSON.parseObject(bbb, Wall_offer.class);
                    et_wallPrice.setHint("参考价：" + wall_offer.getPrice_offer());
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                hideCustomLoadBar();
            }
        });
    }

    /**
     * Only result code 20 is handled. The path becomes the uploaded video file, its thumbnail
     * replaces the add-video text, and tapping the thumbnail opens the player.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode== 20){
            Bundle bundle = data.getExtras();

            if (bundle!=null){
                iv_addVideo.setText("已拍摄视屏");
                aaa = bundle.getString("path");
                video=new File(bundle.getString("path"));
                Bitmap videoThumbnail = ThumbnailUtils.createVideoThumbnail(aaa, 2);
                iv_wallVideo.setVisibility(View.VISIBLE);
                iv_addVideo.setVisibility(View.GONE);
                iv_wallVideo.setImageBitmap(videoThumbnail);
                Dlog.e("Bundle里的值  "+bundle.getString("path"));
            }
            Dlog.e("这是回传的值  "+data.getExtras());
        }
    }


    /**
     * Validates the form and calls domitWall at most once per click; the first failing check shows
     * a toast and stops. With the manual address row visible, province, county, town and city are
     * checked first; after that both branches run the same checks.
     */
    private void doCommit() {
        final String wallDistance = et_wallDistance.getText().toString().trim();
        final String wallWidth = et_wallWidth.getText().toString().trim();
        final String wallHeight = et_wallHeight.getText().toString().trim();
        final String wallPrice = et_wallPrice.getText().toString().trim();
        String phoneBrand = Build.BRAND;
        if (NetUtils.isConnected(this)) {//网络检查
            if (ll_wall_address.getVisibility() == View.VISIBLE) {//检查是否手动选择地址
                if ("".equals(provinceId)) {//选择省
                    toast("请选择省");
                } else if ("".equals(countyId)) {//选择县
                    toast("请选择县");
                } else if ("".equals(townId)) {//选择镇
                    toast("请选择镇");
                } else if ("".equals(cityId)) {//选择市
                    toast("请选择市");
                } else if ("".equals(wallPrice)) {//媒体报价
                    toast("请输入媒体价格");
                } else if (("".equals(media_type)) || (media_type == null)) {
                    toast("请选择媒体类型");
                } else if (namePicOne == null) {
                    toast("请选择媒体照片");
                } else if (scene_true2.equals("")) {//选择媒体场景
                    toast("请选择媒体场景");
                } else if (confirmLongitude.isEmpty() && confirmLatitude.isEmpty() && TextUtils.isEmpty(confirmAddress)) {//必须拍摄
                    toast("请拍摄照片");
                } else {
                    // The parsed value is discarded. A price that is not a number stops here with
                    // a toast, before any request goes out.
                    try {
                        Double.valueOf(Double.parseDouble(wallPrice));
                    } catch (NumberFormatException e) {
                        toast("请输入媒体价格");
                        return;
                    }
                    // Customer "1" sends wall_number "0". Any other customer needs the serial
                    // number, and one with video flag "2" also needs a recorded video before
                    // uploading.
                    if (customer_id.equals("1")) {
                        wall_number = "0";
                        domitWall(wallDistance, wallWidth, wallHeight, wallPrice);
                    } else if (TextUtils.isEmpty(et_wallNumber.getText().toString().trim())) {
                        toast("请输入上刊编号");
                    } else if (customer_video.equals("2")) {//上传视频部分
                        if (video == null) {
                            toast("请拍摄视屏");
                        } else {
                            wall_number = et_wallNumber.getText().toString();
                            domitWall(wallDistance, wallWidth, wallHeight, wallPrice);
                        }
                    } else {
                        Dlog.e("不用拍视屏的");
                        wall_number = et_wallNumber.getText().toString();
                        domitWall(wallDistance, wallWidth, wallHeight, wallPrice);
                    }
                }

            } else {//提交广告
                // Same checks as the manual branch, without the region ids.
                if ("".equals(wallPrice)) {
                    toast("请输入媒体价格");
                } else if ("".equals(media_type) || media_type == null) {
                    toast("请选择媒体类型");
                } else if (namePicOne == null) {
                    toast("请选择媒体照片");
                } else if (scene_true2.equals("")) {//选择媒体场景
                    toast("请选择媒体场景");
                } else if (confirmLongitude.isEmpty() && confirmLatitude.isEmpty() && TextUtils.isEmpty(confirmAddress)) {//必须拍摄
                    toast("请拍摄照片");
                } else {
                    try {
                        Double.valueOf(Double.parseDouble(wallPrice));
                    } catch (NumberFormatException e) {
                        toast("请输入媒体价格");
                        return;
                    }
                    if (customer_id.equals("1")) {
                        wall_number = "0";
                        domitWall(wallDistance, wallWidth, wallHeight, wallPrice);
                    } else if (TextUtils.isEmpty(et_wallNumber.getText().toString().trim())) {
                        toast("请输入上刊编号");
                    } else if (customer_video.equals("2")) {//上传视频部分
                        if (video==(null)) {
                            toast("请拍摄视屏");
                        } else {
                            wall_number = et_wallNumber.getText().toString();
                            Dlog.e("手机型号" + phoneBrand);
                            domitWall(wallDistance, wallWidth, wallHeight, wallPrice);
                        }
                    } else {
                        wall_number = et_wallNumber.getText().toString();
                        Dlog.e("手机型号" + phoneBrand + Build.MODEL+"    emmmm");
                        domitWall(wallDistance, wallWidth, wallHeight, wallPrice);
                    }
                }
            }
        } else {
            toast("请检查网络连接");
        }
    }

    /**
     * 提交广告
     *
     * @param wallDistance 广告距离
     * @param wallWidth    广告宽度
     * @param wallHeight   广告高度
     * @param wallPrice    广告价格
     */
    private void domitWall(String wallDistance, String wallWidth, String wallHeight, String wallPrice) {
        // The submit text is greyed and its listener removed during the upload. Both are restored
        // on a server error code or a request error.
        showCustomLoadBar(R.string.uploading);
        tv_nextOne.setBackgroundColor(Color.parseColor("#CCCCCC"));
        tv_nextOne.setOnClickListener(null);
        Dlog.e("最终地址：" + wallAddress);
        RequestParams requestParams = new RequestParams("https://wallapi.example/index.php/Api/Wall/add_wall_new");
        requestParams.addBodyParameter("wall_account", user.getMonitor_account());
        requestParams.addBodyParameter("wall_city", cityId);
        requestParams.addBodyParameter("wall_province", provinceId);
        requestParams.addBodyParameter("wall_county", countyId);
        requestParams.addBodyParameter("wall_town", townId);
        requestParams.addBodyParameter("wall_longitude", confirmLongitude);
        requestParams.addBodyParameter("wall_latitude", confirmLatitude);
        requestParams.addBodyParameter("wall_address", wallAddress);
        requestParams.addBodyParameter("wall_number", wall_number);
        requestParams.addBodyParameter("wall_distance", wallDistance);
        requestParams.addBodyParameter("wall_width", wallWidth);
        requestParams.addBodyParameter("wall_height", wallHeight);
        requestParams.addBodyParameter("wall_price", wallPrice);
        requestParams.addBodyParameter("wall_type", media_type);
        // The photos and the video go as file parameters; namePicTwo and video stay null when not
        // provided.
        requestParams.addBodyParameter("wall_attach_file", namePicOne);
        requestParams.addBodyParameter("wall_attach_file_1", namePicTwo);
        requestParams.addBodyParameter("customer_id", customer_id);
        requestParams.addBodyParameter("shop_signs_type", shop_signs_type + "");
        requestParams.addBodyParameter("wall_video", video);
        requestParams.addBodyParameter("is_location", is_location);
        requestParams.addBodyParameter("locationDescribe", locationDescribe);
        requestParams.addBodyParameter("wall_scene", wall_scene + "");
        requestParams.addBodyParameter("scenes", scene_true2);
        requestParams.addBodyParameter("poi", str_poi3);
        // The form is saved before the request is sent, so it is restored next time even if the
        // upload fails. Width is stored as wall_length and height as wall_width, which initView
        // reads back the same way.
        userAdress.setUserAdess_city(tv_city.getText().toString());
        userAdress.setUserAdress_province(tv_province.getText().toString());
        userAdress.setCountry_name(tv_country.getText().toString());
        userAdress.setTown_name(tv_town.getText().toString());
        userAdress.setProvince_id(provinceId);
        userAdress.setCity_id(cityId);
        userAdress.setCountry_id(countyId);
        userAdress.setTown_id(townId);
        userAdress.setWall_length(wallWidth);
        userAdress.setWall_width(wallHeight);
        userAdress.setWallDistance(et_wallDistance.getText().toString());
        userAdress.setCustomer_id(customer_id);
        userAdress.setCustomer_str(tv_customerName.getText().toString());
        userAdress.setCustomer_video(customer_video);
        UserAdressSaveUtil.saveUser(getApplicationContext(), userAdress);
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                int i = JsonUtils.getErrCode(s);
                String errMsg = JsonUtils.getErrMsg(s);
                // Any server reply stops the location client, whatever its error code.
                mLocationClient.stop();
                if (i == 0) {
                    Intent data = new Intent();
                    // A zero error code returns REULT_CODE with an empty intent and closes the
                    // screen.
                    AddWallActivity.this.setResult(REULT_CODE, data);
                    finish();
                } else {
                    Dlog.e("文件传输：" + s);
                    tv_nextOne.setBackgroundColor(getResources().getColor(R.color.daohang));
                    tv_nextOne.setOnClickListener(AddWallActivity.this);
                    toast(errMsg);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Dlog.e("文件传输：" + throwable.toString());
                toast("请求出错: " + throwable.toString());
                tv_nextOne.setBackgroundColor(getResources().getColor(R.color.daohang));
                tv_nextOne.setOnClickListener(AddWallActivity.this);
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                hideCustomLoadBar();
            }
        });

    }

    /**
     * 业务分类
     */
    private void showBusinessPopWindow() {
        List<String> lists_busness = new ArrayList<>();
        lists_busness.add("刷墙");
        lists_busness.add("喷绘");
        lists_busness.add("刷墙/喷绘");
        lists_busness.add("店招");
        lists_busness.add("灯箱");
        lists_busness.add("大牌");

        businessSelectpPopWindow = new BusinessSelectpPopWindow(this, lists_busness, new BusinessSelectpPopWindow.IOnItemSelectListener() {
            @Override
            public void onItemClick(int position) {
                if (position == 0) {
                    media_type = "1";
                }
                if (position == 1) {
                    media_type = "2";
                }
                if (position == 2) {
                    media_type = "3";
                }
                if (position == 3) {
                    media_type = "6";
                }
                if (position == 4) {
                    media_type = "4";
                }
                if (position == 5) {
                    media_type = "5";
                }
                tv_media.setText(lists_busness.get(position));
            }
        });
        businessSelectpPopWindow.setWidth(tv_media.getWidth());
        businessSelectpPopWindow.showAsDropDown(tv_media);
    }

    /**
     * Loads the customers and shows them in a picker. A choice sets customer_id and
     * customer_video; the serial-number row hides only for "其他", and the video row hides only for
     * video flag "1".
     */
    private void showCustomerName() {
        showCustomLoadBar("");
        RequestParams requestParams = new RequestParams("https://wallapi.example/index.php/Api/Wall/customer_name");
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Dlog.e("客户名称" + s);
                int errCode = JsonUtils.getErrCode(s);
                String data = JsonUtils.getData(s);
                String errMsg = JsonUtils.getErrMsg(s);
                Dlog.e("客户名称" + data);
                if (errCode == 0) {
                    customerList = JSON.parseArray(data, Customer.class);
                    Dlog.e(customerList.toString());
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < customerList.size(); i++) {
                        list.add(customerList.get(i).getCustomer_name());
                    }
                    OptionPicker optionPicker = new OptionPicker(AddWallActivity.this, list);
                    optionPicker.setOffset(2);
                    optionPicker.setSelectedIndex(0);
                    optionPicker.setTextSize(11);

                    optionPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                        @Override
                        public void onOptionPicked(int index, String item) {
                            customer_id = customerList.get(index).getId();
                            tv_customerName.setText(customerList.get(index).getCustomer_name());
                            customer_video = customerList.get(index).getCustomer_video();
                            if (tv_customerName.getText().equals("其他")) {
                                ll_wallNumber.setVisibility(View.GONE);
                            } else {
                                ll_wallNumber.setVisibility(View.VISIBLE);
                            }
                            if (customer_video.equals("1")){
                                ll_video.setVisibility(View.GONE);
                            }else {
                                ll_video.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                    optionPicker.show();
                } else {
                    toast(errMsg);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                toast("请求出错: " + throwable.toString());
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                hideCustomLoadBar();
            }
        });
    }

    /**
     * Fills the next slot from countPic: the first at 0, the second at 1, nothing at 2. Each file
     * goes through ImageManager.scal before upload.
     */
    public void addImages(String photo_path) {
        tv_locationAddress.setHint("获取定位中");
        if (countPic == 0) {
            iv_wallPic.setVisibility(View.VISIBLE);
            iv_addPic.setVisibility(View.GONE);
            iv_wallPic.setImageURI(Uri.parse(photo_path));
            namePicOne = ImageManager.scal(photo_path);
            countPic++;
            if (namePicTwo == null) {
                iv_addPic_two.setVisibility(View.VISIBLE);
                tv_addPic_hint.setVisibility(View.VISIBLE);
            }
            // The first photo captures the coordinates shown now and restarts the client for fresh
            // fixes. When a converted point exists, it also asks the backend for the address.
            confirmLongitude = tv_longitude.getText().toString();
            confirmLatitude = tv_latitude.getText().toString();
            mLocationClient.start();
            tv_addPic_jin.setVisibility(View.GONE);
            this.photo_path = photo_path;
            if (gd_lat_lon != null) {
                getAddress(gd_lat_lon[0]+"",gd_lat_lon[1]+"");
            }
            Dlog.e("百度地址：" + wallAddress_z + "    " + poi_name);


        } else if (countPic == 1) {
            iv_addPic_two.setVisibility(View.GONE);
            tv_addPic_hint.setVisibility(View.GONE);
            iv_wallPic_two.setVisibility(View.VISIBLE);
            iv_wallPic_two.setImageURI(Uri.parse(photo_path));
            countPic++;
            namePicTwo = ImageManager.scal(photo_path);
            photo_path_two = photo_path;
        }


    }

    /**
     * countPic is reset so the next photo fills the freed slot: deleting the first sets 0,
     * deleting the second sets 1 (0 when the first is empty). Deleting the first while a second exists keeps the second photo
     * and its file.
     */
    public void deleteImage() {
        if (TAG == 1) {
            iv_wallPic.setVisibility(View.GONE);
            iv_addPic.setVisibility(View.VISIBLE);
            countPic = 0;
            namePicOne = null;
        } else if (TAG == 2) {
            iv_wallPic_two.setVisibility(View.GONE);
            iv_addPic_two.setVisibility(View.VISIBLE);
            namePicTwo = null;
            countPic = namePicOne == null ? 0 : 1;
        }
    }

    /**
     * 定位照片地址
     *
     * @param strLongitude
     * @param strLatitude
     */
    private void getAddress(String strLongitude, String strLatitude) {
        showCustomLoadBar("");
        RequestParams params = new RequestParams("http://www.wallapi.example/index.php/Api/Wall/getlocation");
        params.addBodyParameter("wall_longitude", strLongitude);
        params.addBodyParameter("wall_latitude", strLatitude);
        params.setConnectTimeout(20000);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                String aaa = JsonUtils.getData(s);
                String bbb = JsonUtils.getErrMsg(s);
                int i = JsonUtils.getErrCode(s);
                if (i == 0) {
                    address = JSON.parseObject(aaa, Address.class);
                    if (!address.getWall_address().equals("中国") && address.getWall_address().indexOf("Array") == -1) {
                        tv_locationAddress.setText(address.getWall_address() + address.getPoi());
                        wallAddress = address.getWall_address() + address.getPoi();
                        // The fix's POI list and the backend poi are joined with no separator,
                        // e.g. "A,B" and "C" give "A,BC".
                        str_poi3 = str_poi2 + address.getPoi();
                        Dlog.e("后台返回地址：" + wallAddress);
                        Dlog.e("poi + " + address.getPoi() + "\t " + str_poi3);
                    } else {
                        toast("定位失败");
                        Dlog.e("中国：" + address.getWall_address());
                    }
                } else {
                    toast(bbb);
                }
                Dlog.e("后台位置数据：" + s);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                toast("获取位置超时，请检查网络设置");
                Dlog.e("超时：" + throwable.getMessage());
                if (throwable.getMessage().equals("timeout")) {
                    confirmDialog = new ConfirmDialog(AddWallActivity.this, "网络状态不佳获取定位失败，请点击重试", "确定", "取消");
                    confirmDialog.setButtonClickListener(new ConfirmDialog.ButtonClickListener() {
                        @Override
                        public void doConfirm() {
                            getAmapByLngAndLat(gd_lat_lon[0]+"",gd_lat_lon[1]+"");

                            confirmDialog.dismiss();
                        }

                        @Override
                        public void doCancel() {
                            getAmapByLngAndLat(gd_lat_lon[0]+"",gd_lat_lon[1]+"");
                            confirmDialog.dismiss();
                        }
                    });
                    confirmDialog.show();
                }
                Dlog.e("数据出错：" + throwable.getMessage());

            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                hideCustomLoadBar();
            }
        });

    }


    //获取高德定位
    private void getAmapByLngAndLat(String longitude, String latitude) {

        // AMap reverse geocode with a 100 m radius and full extensions. The location must be
        // GCJ-02 longitude then latitude, which is how gd_lat_lon is ordered.
        RequestParams requestParams = new RequestParams("http://restapi.amap.com/v3/geocode/regeo?output=JSON&location=" + longitude + "," + latitude + "&key=YOUR_AMAP_KEY&radius=100&extensions=all");
        requestParams.setConnectTimeout(15000);
        x.http().get(requestParams, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                Dlog.e("高德返回信息：" + result);

                gaoDeModle = JSON.parseObject(result, GaoDeModle.class);
                // directAddress is the country plus the formatted address; joinedAddress is
                // country, province, district and township.
                String directAddress = gaoDeModle.getRegeocode().getAddressComponent().getCountry() + gaoDeModle.getRegeocode().getFormatted_address();

                String joinedAddress=gaoDeModle.getRegeocode().getAddressComponent().getCountry() + gaoDeModle.getRegeocode().getAddressComponent().getProvince() + gaoDeModle.getRegeocode().getAddressComponent().getDistrict() +gaoDeModle.getRegeocode().getAddressComponent().getTownship();
                Dlog.e("高德拼接地址：" + joinedAddress + " 直接地址: " + directAddress);
                // A bare country means no address: the Baidu text is used and the manual region
                // row is shown, so doCommit then needs all four region ids. Five characters or
                // fewer, or text containing "Array", use the joined parts plus the first POI name.
                // Otherwise the formatted address is shown, and the POI name is added only to
                // wallAddress.
                if (directAddress.equals("中国")) {
                    tv_locationAddress.setText(wallAddress_z);
                    ll_wall_address.setVisibility(View.VISIBLE);
                    wallAddress = wallAddress_z;

                } else if (directAddress.length() <= 5) {
                    tv_locationAddress.setText(joinedAddress+poi_name);
                    wallAddress = joinedAddress+poi_name;
                } else if (directAddress.indexOf("Array")!=-1) {
                    tv_locationAddress.setText(joinedAddress+poi_name);
                    wallAddress = joinedAddress+poi_name;
                } else {
                    tv_locationAddress.setText(directAddress);
                    wallAddress = directAddress+poi_name;

                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Dlog.e("请求高德错误：" + ex.toString());
                // Timeouts show the same retry dialog as getAddress; both buttons send this
                // request again.
                if (ex.getMessage().equals("timeout")) {
                    confirmDialog = new ConfirmDialog(AddWallActivity.this, "网络状态不佳获取定位失败，请重试", "确定", "取消");
                    confirmDialog.setButtonClickListener(new ConfirmDialog.ButtonClickListener() {
                        @Override
                        public void doConfirm() {
                            getAmapByLngAndLat(gd_lat_lon[0]+"",gd_lat_lon[1]+"");

                            confirmDialog.dismiss();
                        }

                        @Override
                        public void doCancel() {
                            getAmapByLngAndLat(gd_lat_lon[0]+"",gd_lat_lon[1]+"");
                            confirmDialog.dismiss();
                        }
                    });
                    confirmDialog.show();
                }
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

    public void getArea() {
        showCustomLoadBar("");
        RequestParams requestParams = new RequestParams("https://wallapi.example/index.php/Api/Wall/get_areas");
        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                int errCode = JsonUtils.getErrCode(s);
                String data = JsonUtils.getData(s);
                Dlog.e(s);
                Dlog.e("大区" + data);
                String errMsg = JsonUtils.getErrMsg(s);
                if (errCode == 0) {
                    areaList = JSON.parseArray(data, Area.class);
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < areaList.size(); i++) {
                        list.add(areaList.get(i).getAreas_name());
                    }
                    OptionPicker optionPicker = new OptionPicker(AddWallActivity.this, list);
                    optionPicker.setOffset(2);
                    optionPicker.setSelectedIndex(0);
                    optionPicker.setTextSize(11);

                    optionPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                        @Override
                        public void onOptionPicked(int index, String item) {
                        }
                    });
                    optionPicker.show();
                } else {
                    toast(errMsg);
                }

            }

            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                hideCustomLoadBar();
            }
        });
    }

    /**
     * Shows the provinces. A choice sets provinceId, colours the label, shows the province's offer
     * text and parses its two offer values as doubles.
     */
    public void getProvince() {
        showCustomLoadBar("");
        RequestParams requestParams = new RequestParams("https://wallapi.example/index.php/Api/Wall/get_province");
        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Dlog.e("省" + s);
                int errCode = JsonUtils.getErrCode(s);
                String errMsg = JsonUtils.getErrMsg(s);
                String data = JsonUtils.getData(s);
                if (errCode == 0) {
                    provinceList = JSON.parseArray(data, Province.class);
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < provinceList.size(); i++) {
                        list.add(provinceList.get(i).getProvince_name());
                    }
                    OptionPicker optionPicker = new OptionPicker(AddWallActivity.this, list);
                    optionPicker.setOffset(2);
                    optionPicker.setSelectedIndex(0);
                    optionPicker.setTextSize(11);
                    optionPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                        @Override
                        public void onOptionPicked(int index, String item) {
                            provinceId = provinceList.get(index).getProvince_id();
                            Dlog.e("provinceId === " + provinceId);
                            tv_province.setText(provinceList.get(index).getProvince_name());
                            tv_province.setTextColor(getResources().getColor(R.color.daohang));
                            tv_wallOffer.setText(provinceList.get(index).getWall_offer());
                            wall_offer_one = Double.parseDouble(provinceList.get(index).getWall_offer1());
                            wall_offer_two = Double.parseDouble(provinceList.get(index).getWall_offer2());

                        }
                    });
                    optionPicker.show();
                } else {
                    toast(errMsg);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                toast("请求出错: " + throwable.toString());
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                hideCustomLoadBar();
            }
        });
    }

    /**
     * Lists the cities of provinceId as it stands when requested; the choice sets cityId and the
     * label.
     */
    public void getCity() {
        showCustomLoadBar("");
        RequestParams requestParams = new RequestParams("https://wallapi.example/index.php/Api/Wall/get_city");
        requestParams.addBodyParameter("province_id", provinceId);
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Dlog.e("市" + s);
                int errCode = JsonUtils.getErrCode(s);
                String data = JsonUtils.getData(s);
                String errMsg = JsonUtils.getErrMsg(s);
                if (errCode == 0) {
                    cityList = JSON.parseArray(data, City.class);
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < cityList.size(); i++) {
                        list.add(cityList.get(i).getCity_name());
                    }
                    OptionPicker optionPicker = new OptionPicker(AddWallActivity.this, list);
                    optionPicker.setOffset(2);
                    optionPicker.setSelectedIndex(0);
                    optionPicker.setTextSize(11);
                    optionPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                        @Override
                        public void onOptionPicked(int index, String item) {
                            cityId = cityList.get(index).getCity_id();
                            tv_city.setText(cityList.get(index).getCity_name());
                            tv_city.setTextColor(getResources().getColor(R.color.daohang));
                        }
                    });
                    optionPicker.show();
                } else {
                    toast(errMsg);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                toast("请求出错: " + throwable.toString());
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                hideCustomLoadBar();
            }
        });
    }

    /**
     * Lists the counties of cityId; the choice sets countyId and the label.
     */
    public void getCounty() {
        showCustomLoadBar("");
        RequestParams requestParams = new RequestParams("https://wallapi.example/index.php/Api/Wall/get_county");
        requestParams.addBodyParameter("city_id", cityId);
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Dlog.e("县" + s);
                int errCode = JsonUtils.getErrCode(s);
                String data = JsonUtils.getData(s);
                String errMsg = JsonUtils.getErrMsg(s);
                if (errCode == 0) {
                    countyList = JSON.parseArray(data, County.class);
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < countyList.size(); i++) {
                        list.add(countyList.get(i).getCounty_name());
                    }
                    OptionPicker optionPicker = new OptionPicker(AddWallActivity.this, list);
                    optionPicker.setOffset(2);
                    optionPicker.setSelectedIndex(0);
                    optionPicker.setTextSize(11);
                    optionPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                        @Override
                        public void onOptionPicked(int index, String item) {
                            countyId = countyList.get(index).getCounty_id();
                            tv_country.setText(countyList.get(index).getCounty_name());
                            tv_country.setTextColor(getResources().getColor(R.color.daohang));
                        }
                    });
                    optionPicker.show();
                } else {
                    toast(errMsg);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                toast("请求出错: " + throwable.toString());
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                hideCustomLoadBar();
            }
        });
    }

    /**
     * Lists the towns of countyId; the choice sets townId and the label.
     */
    public void getTown() {
        showCustomLoadBar("");
        RequestParams requestParams = new RequestParams("https://wallapi.example/index.php/Api/Wall/get_town");
        requestParams.addBodyParameter("county_id", countyId);
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Dlog.e("镇" + s);
                int errCode = JsonUtils.getErrCode(s);
                String data = JsonUtils.getData(s);
                String errMsg = JsonUtils.getErrMsg(s);
                if (errCode == 0) {
                    townList = JSON.parseArray(data, Town.class);
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < townList.size(); i++) {
                        list.add(townList.get(i).getTown_name());
                    }
                    OptionPicker optionPicker = new OptionPicker(AddWallActivity.this, list);
                    optionPicker.setOffset(2);
                    optionPicker.setSelectedIndex(0);
                    optionPicker.setTextSize(11);
                    optionPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                        @Override
                        public void onOptionPicked(int index, String item) {
                            townId = townList.get(index).getTown_id();
                            tv_town.setText(townList.get(index).getTown_name());
                            tv_town.setTextColor(getResources().getColor(R.color.daohang));
                        }
                    });
                    optionPicker.show();
                } else {
                    toast(errMsg);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                toast("请求出错: " + throwable.toString());
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                hideCustomLoadBar();
            }
        });
    }

    /**
     * Photo-source popup handler. The take-photo button goes to CustomHelper_AddWall with the
     * TakePhoto instance, and the result comes back through takeSuccess.
     */
    View.OnClickListener pictureSelectItemsOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_take_photo:
                    Dlog.e("paizhao ");
                    customHelperAddWall.onClick(v, getTakePhoto(), AddWallActivity.this);
                    pictureSelectPopupWindow.dismiss();
                    break;
                case R.id.btn_cancel:
                    pictureSelectPopupWindow.dismiss();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Shown-photo popup handler; viewing and deleting act on the slot in TAG.
     */
    View.OnClickListener pictureHandleItemsOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_big_picture:
                    pictureHandlePopupWindow.dismiss();
                    Bundle bundle = new Bundle();
                    if (TAG == 1) {
                        bundle.putString("img_path", photo_path);
                        overlay(ImageShowerActivity.class, bundle);
                    } else if (TAG == 2) {
                        bundle.putString("img_path", photo_path_two);
                        overlay(ImageShowerActivity.class, bundle);
                    }

                    break;
                case R.id.btn_delete:
                    pictureHandlePopupWindow.dismiss();
                    deleteImage();
                    break;
                case R.id.btn_cancel:
                    pictureHandlePopupWindow.dismiss();

                    break;
            }
        }
    };

    /**
     * Posts the fix report, an error note and the current address and coordinate labels. A success
     * sets num to 1, which stops the POI exception path from posting again.
     */
    private void test(StringBuffer stringBuffer, String str_poi3) {
        RequestParams requestParams = new RequestParams("https://wallapi.example/index.php/Api/Test/wall_test");
        requestParams.addBodyParameter("wall_string", stringBuffer.toString());
        requestParams.addBodyParameter("wall_erry", str_poi3);
        requestParams.addBodyParameter("wall_edit", tv_locationAddress.getText().toString() + "    " + tv_latitude.getText().toString() + "      " + tv_longitude
                .getText().toString());
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                int i1 = JsonUtils.getErrCode(s);
                JsonUtils.getErrMsg(s);
                if (i1 == 0) {
                    num = 1;
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                hideCustomLoadBar();
            }
        });
    }


    /**
     * Retry dialog for address timeouts, shared by getAddress and getAmapByLngAndLat.
     */
    private ConfirmDialog confirmDialog;

    /**
     * Receives a Baidu fix on every scan until a good fix stops the client.
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onLocDiagnosticMessage(int i, int i1, String s) {
            super.onLocDiagnosticMessage(i, i1, s);
            Log.d("=======", String.format("i=%s   i1=%s   s=%s", i, i1, s));
        }

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Null results and server errors are dropped without changing state, so scanning goes
            // on.
            if (bdLocation == null || bdLocation.getLocType() == BDLocation.TypeServerError) {
                return;
            }
            // Text report of the fix, written to the log and passed to test when a fix is rejected
            // or fails.
            StringBuffer sb = new StringBuffer(256);
            sb.append(bdLocation.getLocType());
            sb.append("time : ");
            sb.append(bdLocation.getTime());
            sb.append("\nlocType : ");// 定位类型
            sb.append(bdLocation.getLocType());
            sb.append("\nlatitude : ");// 纬度
            sb.append(bdLocation.getLatitude());
            sb.append("\nlontitude : ");// 经度
            sb.append(bdLocation.getLongitude());
            sb.append("\ncitycode : ");// 城市编码
            sb.append(bdLocation.getCityCode());
            sb.append("\ncity : ");// 城市
            sb.append(bdLocation.getCity());
            sb.append("\nDistrict : ");// 区县
            sb.append(bdLocation.getDistrict());
            sb.append("\nStreet : ");
            sb.append(bdLocation.getCountry());
            sb.append("\nCountry : ");
            sb.append(bdLocation.getAddress());
            sb.append("\nAddress ：");
            sb.append(bdLocation.getStreet());
            sb.append("\naddr : ");// 地址信息
            sb.append(bdLocation.getAddrStr());
            sb.append("\nXiaXie ");
            sb.append(bdLocation.getAddress());
            sb.append("\nDirection(not all devices have value): ");

            sb.append(bdLocation.getDirection());// 方向
            sb.append("\nlocationdescribe: ");
            sb.append(bdLocation.getLocationDescribe());// 位置语义化信息
            sb.append("\nPoi: ");// POI信息
            if (bdLocation.getPoiList() != null && !bdLocation.getPoiList().isEmpty()) {
                for (int i = 0; i < bdLocation.getPoiList().size(); i++) {
                    Poi poi = bdLocation.getPoiList().get(i);
                    sb.append(poi.getName() + ";");
                }
            }

            // Maps the fix type to the field i. A type matching none of these keeps the value from
            // the previous callback.
            if (bdLocation.getLocType() == BDLocation.TypeGpsLocation) {// GPS定位结果
                sb.append("\nspeed : ");
                sb.append(bdLocation.getSpeed());// 速度
                sb.append("\nheight : ");
                sb.append(bdLocation.getAltitude());// 海拔高度
                sb.append("\ndescribe : ");
                sb.append("gps定位成功");
                i = 9;
            } else if (bdLocation.getLocType() == BDLocation.TypeNetWorkLocation) {// 网络定位结果
                if (bdLocation.hasAltitude()) {// 如果有海拔高度
                    sb.append("\nheight : ");
                    sb.append(bdLocation.getAltitude());
                }
                sb.append("\noperationers : ");// 运营商信息
                sb.append(bdLocation.getOperators());
                sb.append("\ndescribe : ");
                sb.append("网络定位成功");
                i = 1;
            } else if (bdLocation.getLocType() == BDLocation.TypeOffLineLocation) {// 离线定位结果
                sb.append("\ndescribe : ");
                sb.append("离线定位成功，离线定位结果也是有效的");
                i = 2;
            } else if (bdLocation.getLocType() == BDLocation.TypeServerError) {
                sb.append("\ndescribe : ");
                sb.append("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");
                i = 2;
            } else if (bdLocation.getLocType() == BDLocation.TypeNetWorkException) {
                sb.append("\ndescribe : ");
                sb.append("网络不同导致定位失败，请检查网络是否通畅");
                i = 3;
            } else if (bdLocation.getLocType() == BDLocation.TypeCriteriaException) {
                sb.append("\ndescribe : ");
                sb.append("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
                i = 4;
            }

            Log.d("==========", sb.toString());
            //gps定位或网络定位成功
            if ((i == 1) || (i == 9)) {
                if (bdLocation.getLatitude() == Double.MIN_VALUE) {
                    test(sb, "定位失败" + Double.MIN_VALUE);
                    return;
                } else {
                    isLocationSuccess = true;
                    mLocationClient.stop();
                }
            } else {
                test(sb, "定位失败");
            }

            // Network fix: store and show the coordinates and address, convert them, request both
            // prices and collect the POIs.
            if (i == 1) {//网络定位

                if (!bdLocation.getLocationDescribe().equals("")) {
                    locationDescribe = bdLocation.getLocationDescribe();
                }
                float radius = bdLocation.getRadius();
                String coorType = bdLocation.getCoorType();
                Dlog.e("位置描述:" + locationDescribe + "    " + radius + "  " + coorType + "  " + bdLocation.getAddrStr());
                is_location = "1";
                latitude = bdLocation.getLatitude() + "";
                lontitude = bdLocation.getLongitude() + "";
                wallAddress_z = bdLocation.getAddrStr();
                tv_latitude.setText(latitude);
                tv_longitude.setText(lontitude);

                bdToGaoDe(bdLocation.getLatitude(), bdLocation.getLongitude());
                initPrice(bdLocation.getProvince());
                initPric_new(latitude + "", lontitude + "");
                try {
                    if ((bdLocation.getPoiList() == null) || (bdLocation.getPoiList().isEmpty())) {
                        Dlog.e("这个poi是空的");
                        is_location = "2";
                        wallAddress = bdLocation.getAddrStr();
                    } else {
                        // POI names are joined with commas into str_poi2, e.g. A then B gives
                        // "A,B". The first POI's name is appended to wallAddress_z and kept as
                        // poi_name.
                        for (int ii = 0; ii < bdLocation.getPoiList().size(); ii++) {
                            Poi poi = bdLocation.getPoiList().get(ii);
                            str_poi1 = poi.getName();
                            if (ii > 0) {
                                str_poi2 = str_poi2 + "," + str_poi1;
                            } else {
                                str_poi2 = str_poi1;
                            }
                        }
                        Poi poi = bdLocation.getPoiList().get(0);
                        if (!poi.getName().isEmpty()) {
                            wallAddress_z = bdLocation.getAddrStr() + poi.getName();
                            poi_name = poi.getName();
                        } else {
                            toast("定位无效，请移动位置或退出重试");
                        }
                        sb.append(poi.getName() + ";");

                    }
                } catch (Exception e) {
                    is_location = "2";
                    wallAddress = bdLocation.getAddrStr();
                    if (num == 0) {
                        test(sb, e.toString());
                    }
                }

            } else if (i == 2) {//离线或服务端定位失败
                toast("服务端定位失败，请稍后重试");
                finish();
            } else if (i == 3) {//网络不通畅
                toast("网络不通畅，请检查网络设置");
                finish();
            } else if (i == 4) {//定位失败
                toast("定位失败，请退出重试");
                finish();
            } else if (i == 9) {//gps定位
                String latitude2 = bdLocation.getLatitude() + "";
                String lontitude2 = bdLocation.getLongitude() + "";
                latitude = latitude2;
                lontitude = lontitude2;
                tv_latitude.setText(bdLocation.getLatitude() + "");
                tv_longitude.setText(bdLocation.getLongitude() + "");
                bdToGaoDe(bdLocation.getLatitude(), bdLocation.getLongitude());
                initPric_new(latitude2 + "", lontitude2 + "");
                getAmapByLngAndLat(gd_lat_lon[0]+"",gd_lat_lon[1]+"");
                // wallAddress_z becomes Baidu's address text, or empty when it is blank or reading
                // it throws.
                try {
                    if (bdLocation.getAddrStr().equals("")) {
                        wallAddress_z = "";
                    } else {
                        wallAddress_z = bdLocation.getAddrStr();
                    }
                } catch (Exception e) {
                    wallAddress_z = "";
                }
                // With no address on screen, the fallback is "中国" followed by the four region
                // labels, and is_location becomes "2".
                try {
                    if (tv_locationAddress.getText().equals("")) {
                        is_location = "2";
                        wallAddress_z = "中国" + tv_province.getText().toString() + tv_city.getText().toString() + tv_country.getText().toString() + tv_town
                                .getText().toString();
                    } else {
                        is_location = "1";
                    }

                } catch (Exception e) {
                    tv_locationAddress.setText("");
                    is_location = "2";
                    try {
                        if (!latitude.isEmpty() && (!lontitude.isEmpty())) {
                            toast("请检查网络设置");
                        } else {
                            wallAddress_z = "中国" + tv_province.getText().toString() + tv_city.getText().toString() + tv_country.getText().toString() + tv_town
                                    .getText().toString() + "(手选)";
                            Dlog.e("aaaaa" + wallAddress);
                        }
                    } catch (Exception e2) {
                        test(sb, e2.toString());

                    }
                }


            }


        }
    }

}
