/*
 * Collects a wall owner's personal details: name, birth date, ID-card number, sex, invoice choice
 * and two ID-card photos. It checks them and posts them to the server, and on error code 0 it
 * marks the saved user with wall_ischeck "1" and forwards to the login screen. Photos arrive
 * through the base class's take-photo callbacks, and addImages places each one using the counters
 * countPic and wall_pic, which the click handlers and delete helpers change in step. Location
 * permission is checked at creation; once granted, a LocationClient is configured and started, and
 * onDestroy stops it. The region lookups fetch lists from the server, show them in an OptionPicker
 * and keep the picked id in a field that the next-level request sends.
 */
package com.gallevan.qianliyan.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.qqtheme.framework.picker.OptionPicker;

import com.alibaba.fastjson.JSON;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.modle.City;
import com.gallevan.qianliyan.modle.County;
import com.gallevan.qianliyan.modle.Province;
import com.gallevan.qianliyan.modle.Town;
import com.gallevan.qianliyan.modle.User;
import com.gallevan.qianliyan.utils.CustomHelper_AddListence;
import com.gallevan.qianliyan.utils.CustomHelper_AddWall;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.IDCardFlag;
import com.gallevan.qianliyan.utils.ImageManager;
import com.gallevan.qianliyan.utils.JsonUtils;
import com.gallevan.qianliyan.utils.UserSaveUtil;
import com.gallevan.qianliyan.view.BusinessSelectpPopWindow;
import com.gallevan.qianliyan.view.ConfirmDialog;
import com.gallevan.qianliyan.view.PictureHandlePopupWindow;
import com.gallevan.qianliyan.view.PictureSelectPopupWindow;
import com.gallevan.qianliyan.view.PictureSelect_WallPopupWindow;
import com.jph.takephoto.model.TResult;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * The activity is its own click listener for most views and its own date callback for both
 * time-picker dialogs, so onClick and onDateSet switch on which view or dialog fired.
 */
public class RegisterWallActivity extends BaseActivity implements View.OnClickListener, OnDateSetListener {
    private CustomHelper_AddListence customHelperAddListence;
    private CustomHelper_AddWall customHelperAddWall;
    private ImageView iv_add;
    private ImageView iv_picOne;
    private TextView tv_nextOne;
    private TextView tv_wall_offer;
    private TextView tv_birthday;
    private TextView tv_topTitle;
    private TextView tv_latitude;
    private TextView tv_longitude;
    private TextView tv_locationAddress;
    private TextView tv_province;// 省份
    private TextView tv_city;// 城市
    private TextView tv_country;// 县
    private TextView tv_town;// 乡镇
    private TextView tv_media;// 媒体类型
    private EditText et_wallPrice;// 墙体价格
    private EditText et_wallWidth;// 墙体宽度
    private EditText et_wallHeight;// 墙体高度
    private EditText et_wallDistance;// 距离路边
    private EditText et_name;// 姓名
    private EditText et_cardNum;// 身份证号码
    private ImageView iv_cardPicOne;// 身份证
    private ImageView iv_cardPicTwo;
    private ImageView iv_cardAdd;// 添加身份证照片
    private RadioGroup rg_invoice;//是否需要发票
    private RadioButton rb_invoiceYes;// 是
    private RadioButton rb_invoiceNo;// 否
    private RadioGroup rg_sex;//性别
    private RadioButton rb_man;//男
    private RadioButton rb_woman;//女
    private ImageView iv_goBack; // 返回
    private BusinessSelectpPopWindow businessSelectpPopWindow;// 广告类型
    private PictureSelect_WallPopupWindow wall_pictureSelectPopupWindow;// 选择图片框
    private PictureSelectPopupWindow idCard_pictureSelectPopupWindow;// 选择图片框
    private PictureHandlePopupWindow pictureHandlePopupWindow;// 查看大图或删除
    private PictureHandlePopupWindow pictureHandlePopupWindow_deleteWall;// 查看大图或删除
    private LinearLayout ll_media;// 广告类型显示布局
    private ConfirmDialog confirmDialog;
    /**
     * Routes the next incoming photo: 0 means it belongs in the wall slot, and 1 means it does
     * not. onClick on iv_add sets it to 0, the ID-card add button sets it to 1, addImages raises
     * it after filling the wall slot, and deleteImage_deleteWall lowers it again.
     */
    private int wall_pic = 1;
    /**
     * Set to 1 when the wall thumbnail is tapped; deleteImage_deleteWall clears the wall slot only
     * when it reads 1.
     */
    private int wall_count = 0;// 墙体图片 初始值0
    private File file_PicOne = null;
    private String namePicOne = null;
    /**
     * Pattern for the birthday text: four-digit year, two-digit month and two-digit day, joined by
     * dashes, formatted in the device's default time zone.
     */
    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
    private String text = "";
    /**
     * Number of ID-card photos currently held, from 0 to 2. addImages raises it when it fills a
     * slot and deleteImage lowers it, so it must stay in step with which of cardPicOne and
     * cardPicTwo are non-empty.
     */
    private int countPic = 0;// 身份证照片数量计数  初始化值 0
    /**
     * Records which ID-card thumbnail opened the handle popup: 3 for the first and 4 for the
     * second. deleteImage reads it to decide which slot to clear, and any other value clears
     * nothing.
     */
    private int TAG = 0;
    private String flag_sex = "1";// 性别标记 1 : 男  ,  2 : 女  默认男
    TimePickerDialog mDialogAll;
    TimePickerDialog mDialogYearMonthDay;
    /**
     * An empty string marks a free slot; addImages tests these paths with TextUtils.isEmpty to
     * decide where a new photo goes.
     */
    private String cardPicOne = "";// 身份证图片路径 1
    private String cardPicTwo = "";// 身份证图片路径 2
    /**
     * Scaled files actually uploaded as wall_idcard1 and wall_idcard2; doSubmit refuses to post
     * while either one is null.
     */
    private File idCardOne = null;
    private File idCardTwo = null;
    /**
     * Empty until a picker selection is made; getCity sends provinceId, getCounty sends cityId and
     * getTown sends countyId, so each lookup depends on the one above it.
     */
    private String provinceId = "";
    private String cityId = "";
    private String countyId = "";
    private String townId = "";
    private List<Province> provinceList = new ArrayList<Province>();
    private List<City> cityList = new ArrayList<City>();
    private List<County> countyList = new ArrayList<County>();
    private List<Town> townList = new ArrayList<Town>();
    /**
     * Filled from the picked province's two offer strings; they stay null until a province is
     * chosen.
     */
    private Double wall_offerOne;
    private Double wall_offerTwo;
    /**
     * Built first in onCreate, so the permission path and onDestroy always find an instance to
     * start or stop.
     */
    public LocationClient mLocationClient = null;
    private String wallAddress = "";
    private String wall_invoice_type = "2";// 发票类型 1 需要  2 不需要  默认不需要
    /**
     * Matched in onRequestPermissionsResult to tell the location request apart from other
     * permission results passed to this activity.
     */
    private static final int REQUEST_CODE_PERMISSION_LOCATION = 222;
    private String latitude;
    private String lontitude;
    private static final int REQUEST_CODE_PERMISSION_CARMEA = 100;
    private String telPhone = "";
    private String type = "" ;
    private static int REQUESTCODE_PICTURE = 100;// 图片回掉
    private static int REQUESTCODE_CAMERA = 101;//拍照获得
    private Uri mOutPutFileUri;
    private  String path;
    public static final int REQUEST_CODE_ASK_CALL_PHONE = 123;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The location client must exist before checkCameraPermission_location runs at the end of
        // onCreate, because that method may start it at once.
        mLocationClient = new LocationClient(getApplicationContext());
        setContentView(R.layout.activity_register_wall);
        // Each helper is built from a freshly inflated popup layout that is never attached to the
        // window; it only gives the helper its view.
        customHelperAddListence = CustomHelper_AddListence.of(LayoutInflater.from(this).inflate(R.layout.popupwindow_pic_select, null));
        customHelperAddWall = CustomHelper_AddWall.of(LayoutInflater.from(this).inflate(R.layout.popupwindow_pic_select_wall, null));
        // initView needs the content view set above, because every findViewById call in it
        // searches that layout.
        initView();
        // Builds both date dialogs now, so the birthday click in onClick always finds
        // mDialogYearMonthDay ready to show.
        TimePicker();
        // Runs last, so the client and the views already exist when location starts.
        checkCameraPermission_location();// 获取定位
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // getStringExtra gives null when the caller passed no "telphone" extra, and that value is
        // sent unchanged as wall_account on submit.
        telPhone = getIntent().getStringExtra("telphone") ;
        Dlog.e("telphone" + telPhone);
        iv_add = (ImageView) findViewById(R.id.iv_add);// 添加墙图片
        iv_picOne = (ImageView) findViewById(R.id.iv_picOne);// 选中图片显示
        tv_nextOne = (TextView) findViewById(R.id.tv_nextOne);// 提交
        tv_nextOne.setText("提交");
        tv_topTitle = (TextView) findViewById(R.id.tv_topTitle);// 标题
        tv_topTitle.setText("完善信息");
        tv_birthday = (TextView) findViewById(R.id.tv_birthday);// 出生日期
        et_name = (EditText) findViewById(R.id.et_name);
        et_cardNum = (EditText) findViewById(R.id.et_cardNum);
        iv_cardPicOne = (ImageView) findViewById(R.id.iv_cardPicOne);// 身份证图片 1
        iv_cardPicTwo = (ImageView) findViewById(R.id.iv_cardPicTwo);// 身份证图片 2
        iv_cardAdd = (ImageView) findViewById(R.id.iv_cardAdd); //添加身份证照片
        iv_goBack = (ImageView) findViewById(R.id.iv_goBack);
        rg_invoice = (RadioGroup) findViewById(R.id.rg_invoice) ;
        // 是否需要发票
        rg_invoice.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_invoiceNo :
                        wall_invoice_type = "2" ;
                        break;
                    case R.id.rb_invoiceYes :
                        wall_invoice_type = "1" ;
                        break;
                }
            }
        });
        // These views send their clicks to onClick, which switches on the view id.
        iv_goBack.setOnClickListener(this);
        iv_cardPicOne.setOnClickListener(this);
        iv_cardPicTwo.setOnClickListener(this);
        iv_cardAdd.setOnClickListener(this);
        tv_birthday.setOnClickListener(this);
        tv_nextOne.setOnClickListener(this);
        // The listener fields passed here are assigned by instance field initializers, which run
        // when the activity object is built, so they are non-null by the time onCreate calls
        // initView.
        idCard_pictureSelectPopupWindow = new PictureSelectPopupWindow(RegisterWallActivity.this, idCard_pictureSelectItemsOnClick);
        pictureHandlePopupWindow = new PictureHandlePopupWindow(RegisterWallActivity.this, pictureHandleItemsOnClick);
        pictureHandlePopupWindow_deleteWall = new PictureHandlePopupWindow(RegisterWallActivity.this, pictureHandleItems_deleteOnClick);
        // Each popup dims the window to 0.5 alpha when shown from onClick; these dismiss listeners
        // restore full opacity however the popup closes.
        idCard_pictureSelectPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                idCard_pictureSelectPopupWindow.backgroundAlpha(1f);
            }
        });
        pictureHandlePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                pictureHandlePopupWindow.backgroundAlpha(1f);
            }
        });

        pictureHandlePopupWindow_deleteWall.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                pictureHandlePopupWindow_deleteWall.backgroundAlpha(1f);
            }
        });
        rg_sex = (RadioGroup) findViewById(R.id.rg_sex);
        rb_man = (RadioButton) findViewById(R.id.rb_man);
        rb_woman = (RadioButton) findViewById(R.id.rb_woman);
        // Checking the male button here matches flag_sex's default of "1", so the form and the
        // field agree before the user touches the group.
        rb_man.setChecked(true);
        rb_man.setFocusable(true);
        // Maps the checked button to the sex code sent on submit: "1" for male, "2" for female.
        rg_sex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_man:// 男
                        flag_sex = "1" ;
                        break;
                    case R.id.rb_woman:// 女
                        flag_sex = "2";
                        break;
                }
            }
        });
    }
    /**
     * 经纬度 位置权限 判断
     */
    private void checkCameraPermission_location() {
        // When permission is missing, the request is made and onRequestPermissionsResult later
        // repeats the same start sequence; when it is already granted, location starts here
        // directly.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{
                            Manifest.permission.ACCESS_FINE_LOCATION},
                    REQUEST_CODE_PERMISSION_LOCATION);
        } else {
            // Options must be applied before start so the first fix already uses them.
            initLocation();
            mLocationClient.start();
            mLocationClient.requestLocation();// 定时定位,自动获取经纬度
        }
    }

    /**
     * 定位设置
     */
    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        // High-accuracy mode with Baidu's bd09ll latitude/longitude coordinates and a 5000 ms scan
        // span, which asks the client for a new fix every five seconds. Address, location
        // description and nearby-POI data are requested with each fix.
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setScanSpan(5000);
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setLocationNotify(true);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);
        mLocationClient.setLocOption(option);
    }
    @Override
    public void takeCancel() {
        super.takeCancel();
        Dlog.e("这是退出？？？");
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
        // Logs the compress path and message before the base class's failure handling has already
        // run.
        Dlog.e("这是路径错误？  " + result.getImage().getCompressPath() + "   msg   " + msg);
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        Dlog.e("这是身份证照片路径  " + result.getImage().getCompressPath());
        // The compressed image path goes to addImages, which decides from countPic and wall_pic
        // which slot receives it.
        addImages(result.getImage().getCompressPath());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_CODE_PERMISSION_LOCATION) {
            // grantResults can be empty when the permission dialog is interrupted, so the length
            // check comes before reading index 0.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initLocation();
                mLocationClient.start();
                mLocationClient.requestLocation();// 定时定位,自动获取经纬度
            } else {
                toast("请在设置中打开定位权限");
            }
        }
        // Forwards every request code to the base class, including the location one handled above.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add:
                // Marks the next incoming photo as the wall picture before the picker opens.
                wall_pic = 0;
                Dlog.e("点击添加墙体照片" + wall_pic);
                wall_pictureSelectPopupWindow.showAtLocation(findViewById(R.id.activity_manager),
                        Gravity.BOTTOM, 0, 0);
                wall_pictureSelectPopupWindow.backgroundAlpha(0.5f);
                break;
            case R.id.iv_cardAdd:
                Dlog.e("点击添加身份证" + countPic);
                // The picker opens only while fewer than two ID photos are held; with countPic at
                // 2 the click does nothing.
                if (countPic == 0) {
                    // Resets the wall flag so that addImages does not also fill the wall slot with
                    // an ID-card photo.
                    wall_pic = 1;
                    idCard_pictureSelectPopupWindow.showAtLocation(findViewById(R.id.activity_manager), Gravity.BOTTOM, 0, 0);
                    idCard_pictureSelectPopupWindow.backgroundAlpha(0.5f);
                } else if (countPic == 1) {
                    wall_pic = 1;
                    idCard_pictureSelectPopupWindow.showAtLocation(findViewById(R.id.activity_manager), Gravity.BOTTOM, 0, 0);
                    idCard_pictureSelectPopupWindow.backgroundAlpha(0.5f);
                }
                break;
            case R.id.iv_cardPicOne:// 身份证照片 1
                // TAG tells deleteImage which ID slot the user chose; 3 for the first photo here,
                // 4 for the second below.
                TAG = 3;
                Dlog.e("点击第一张身份证" + TAG);
                pictureHandlePopupWindow.showAtLocation(findViewById(R.id.activity_manager), Gravity.BOTTOM, 0, 0);
                pictureHandlePopupWindow.backgroundAlpha(0.5f);
                break;
            case R.id.iv_cardPicTwo:// 身份证照片 2
                TAG = 4;
                Dlog.e("点击第er张身份证" + TAG);
                pictureHandlePopupWindow.showAtLocation(findViewById(R.id.activity_manager), Gravity.BOTTOM, 0, 0);
                pictureHandlePopupWindow.backgroundAlpha(0.5f);
                break;
            case R.id.ll_media:// 选择广告类型
                showBusinessPopWindow();
                break;
            case R.id.iv_picOne:
                // Arms deleteImage_deleteWall, which acts only when wall_count is 1.
                wall_count = 1;
                Dlog.e("点击墙体照片" + wall_count);
                pictureHandlePopupWindow_deleteWall.showAtLocation(findViewById(R.id.activity_manager), Gravity.BOTTOM, 0, 0);
                pictureHandlePopupWindow_deleteWall.backgroundAlpha(0.5f);
                break;
            case R.id.iv_goBack:// 返回
                finish();
                break;
            case R.id.tv_province:// 省份
                // A new province makes earlier city and town choices stale, so the city label
                // returns to its placeholder and cityId and townId are cleared before the picker
                // result comes back.
                getProvince();
                tv_city.setText("市");
                cityId = "";
                townId = "";
                break;
            case R.id.tv_city:// 城市
                getCity();
                // A new city makes any chosen town stale, so townId is cleared.
                townId = "";
                break;
            case R.id.tv_country:// 地区
                getCounty();
                break;
            case R.id.tv_birthday:// 出生年月
                // Shows the year-month-day dialog; its result comes back through onDateSet, which
                // writes tv_birthday.
                mDialogYearMonthDay.show(getSupportFragmentManager(), "year_month_day");
                break;
            case R.id.tv_nextOne : // 提交
                doSubmit();
                break;
            default:
                break;
        }

    }

    private void showBusinessPopWindow() {
        // The list order fixes the picker positions mapped to type codes below.
        final List<String> businessList = new ArrayList<String>();
        businessList.add("刷墙");
        businessList.add("喷绘");
        businessList.add("刷墙/喷绘");
        businessList.add("灯箱");
        businessList.add("大牌");
        // A new popup is built on every call, so the list and callback are always fresh.
        businessSelectpPopWindow = new BusinessSelectpPopWindow(this, businessList, new BusinessSelectpPopWindow.IOnItemSelectListener() {
            @Override
            public void onItemClick(int position) {
                if (position == 0) {// 刷墙
                    // The codes are not the position plus one throughout: positions 0, 1 and 2
                    // give "1", "2" and "3", but position 3 gives "5" and position 4 gives "6".
                    // Any other position leaves type unchanged while the label still updates.
                    type = "1" ;
                }
                if (position == 1) {// 喷绘
                    type = "2";
                }
                if (position == 2) {// 刷墙/喷绘
                    type = "3";
                }
                if (position == 3) {// 灯箱
                    type = "5";
                }
                if (position == 4) {// 大牌
                    type = "6";
                }
                 tv_media.setText(businessList.get(position));
            }

        });
        // Matches the dropdown width to the media field it hangs under.
        businessSelectpPopWindow.setWidth(tv_media.getWidth());
        businessSelectpPopWindow.showAsDropDown(tv_media);
    }

    /**
     * 提交
     */
    private void doSubmit() {
        new IDCardFlag();
        final String userName = et_name.getText().toString().trim();
        final String birthday = tv_birthday.getText().toString().trim();
        final String cardNum = et_cardNum.getText().toString().trim();
        // Checks run in order: birthday, name, ID number, ID format, first photo, second photo.
        // The first failure shows its toast and nothing is posted.
        if (TextUtils.isEmpty(birthday)) {
            toast("请输入出生日期");
        } else if (TextUtils.isEmpty(userName)) {
            toast("请输入姓名");
        } else if (TextUtils.isEmpty(cardNum)) {
            toast("请输入身份证号");
        } else {
            try {
                // cardNum is known to be non-empty here, so taking its last character cannot go
                // out of range.
                String lastNum = cardNum.substring(cardNum.length() - 1 , cardNum.length()) ;
                String newCardNum = cardNum ;
                  // A lowercase check letter is turned uppercase before validation and upload; for
                  // example, a number ending in "x" is validated and sent ending in "X". replace
                  // swaps every matching character, not only the last.
                  if (lastNum.equals("X") || lastNum.equals("x") ){
                     newCardNum = cardNum.replace(cardNum.substring(cardNum.length() - 1 , cardNum.length()) ,"X") ;
                  }
                // IDCardValidate returns an empty string for a valid number; any other text is its
                // error message, which is logged while the user sees a generic toast.
                if (!"".equals(IDCardFlag.IDCardValidate(newCardNum))) {
                    Dlog.e((IDCardFlag.IDCardValidate(newCardNum)));
                    toast("输入正确身份证号");
                } else {
                    if (idCardOne == null) {
                        toast("请选择身份证照片");
                    } else if (idCardTwo == null) {
                        toast("请选择身份证照片");
                    } else {
                        // The loading bar is hidden in onFinished, which xUtils calls after
                        // success, error or cancel, so every outcome closes it.
                        showCustomLoadBar("正在完善信息");
                        // The two File parameters below make this an upload of the scaled ID
                        // images together with the text fields.
                        RequestParams params = new RequestParams("https://api.example/index.php/Api/Index/add_wall_userinfo");
                        params.addBodyParameter("wall_account" , telPhone);
                        params.addBodyParameter("wall_nickname", userName);
                        params.addBodyParameter("wall_user_idcard", newCardNum);
                        params.addBodyParameter("wall_user_sex", flag_sex);
                        params.addBodyParameter("wall_user_birthday", birthday);
                        params.addBodyParameter("wall_invoice_type", wall_invoice_type);
                        params.addBodyParameter("wall_idcard1", idCardOne);// 身份证正面
                        params.addBodyParameter("wall_idcard2", idCardTwo);// 身份证反面
                        x.http().post(params, new Callback.CommonCallback<String>() {
                            @Override
                            public void onSuccess(String result) {
                                Dlog.e("GG身份证正反面 " + result);
                                int errCode = JsonUtils.getErrCode(result);
                                String errMsg = JsonUtils.getErrMsg(result);
                                // Error code 0 means the server accepted the data. The saved user
                                // is reloaded, flagged with wall_ischeck "1" and saved again
                                // before forwarding, so the next screen reads the updated flag.
                                if (errCode == 0) {
                                    toast(errMsg);
                                    user = (User) UserSaveUtil.readUser(getApplicationContext());
                                    user.setWall_ischeck("1");
                                    UserSaveUtil.saveUser(RegisterWallActivity.this, user);
                                    forward(LoginActivity.class);
                                } else {
                                    toast(errMsg);
                                }
                            }

                            @Override
                            public void onError(Throwable ex, boolean isOnCallback) {
                                Dlog.e("error" + ex);
                                // A network or server failure only shows a toast; the form keeps
                                // its values so the user can submit again.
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
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    // 墙体照片选择
    View.OnClickListener wall_pictureSelectItemsOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_take_photo:// 拍照功能
                    customHelperAddWall.onClick(v, getTakePhoto(), RegisterWallActivity.this);
                    wall_pictureSelectPopupWindow.dismiss();
                    break;
                case R.id.btn_cancel: // 取消
                    wall_pictureSelectPopupWindow.dismiss();
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Both the pick and take buttons go through the same helper call, which receives the clicked
     * view v. The popup is dismissed first, so its dismiss listener restores full opacity before
     * the photo flow starts.
     */
    View.OnClickListener idCard_pictureSelectItemsOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_pick_photo:// 图片功能
                    idCard_pictureSelectPopupWindow.dismiss();
                    customHelperAddListence.onClick(v, getTakePhoto(), RegisterWallActivity.this);
                    break;
                case R.id.btn_take_photo:// 拍照功能
                    idCard_pictureSelectPopupWindow.dismiss();
                    customHelperAddListence.onClick(v, getTakePhoto(), RegisterWallActivity.this);
                    break;
                case R.id.btn_cancel: // 取消
                    idCard_pictureSelectPopupWindow.dismiss();
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Viewing the large picture only closes the popup here. Delete clears the slot chosen by TAG
     * before the popup is dismissed.
     */
    View.OnClickListener pictureHandleItemsOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_big_picture: // 查看大图
                    pictureHandlePopupWindow.dismiss();
                    break;
                case R.id.btn_delete:// 删除
                    deleteImage();
                    pictureHandlePopupWindow.dismiss();
                    break;
                case R.id.btn_cancel:// 取消
                    pictureHandlePopupWindow.dismiss();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Same handling as the ID-card handle popup, but delete goes to deleteImage_deleteWall, which
     * is guarded by wall_count.
     */
    View.OnClickListener pictureHandleItems_deleteOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_big_picture:
                    pictureHandlePopupWindow_deleteWall.dismiss();
                    break;
                case R.id.btn_delete:
                    deleteImage_deleteWall();
                    pictureHandlePopupWindow_deleteWall.dismiss();
                    break;
                case R.id.btn_cancel:
                    pictureHandlePopupWindow_deleteWall.dismiss();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 时间控件
     */
    public void TimePicker() {
        // This dialog shows date and time together and sets its minimum to the current moment, so
        // earlier times cannot be chosen; both dialogs report to onDateSet.
        mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(this)
                .setCancelStringId("Cancel")
                .setSureStringId("Sure")
                .setTitleStringId("TimePicker")
                .setCyclic(false)
                .setMinMillseconds(System.currentTimeMillis())
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg))
                .setType(Type.ALL)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(12)
                .build();

        // Built with only a type and callback, so it uses the picker library's default range and
        // colours; this is the dialog the birthday field opens.
        mDialogYearMonthDay = new TimePickerDialog.Builder()
                .setType(Type.YEAR_MONTH_DAY)
                .setCallBack(this)
                .build();

    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // Keeps the formatted text in the text field as well as showing it; doSubmit later reads
        // the birthday back from tv_birthday.
        text = getDateToString(millseconds);
        tv_birthday.setText(text);
    }

    /**
     * Wraps the epoch milliseconds in a Date and formats it with sf.
     */
    public String getDateToString(long time) {
        Date d = new Date(time);
        return sf.format(d);
    }

    /**
     * 添加图片
     */
    public void addImages(String path) {
        // Photos fill ID slots first. At countPic 0 the first slot is filled if empty. At countPic
        // 1 whichever slot is empty is filled, first slot before second, and the add button is
        // hidden because two photos are now held. For example, with both photos held, deleting the
        // first (TAG 3) leaves countPic 1 and cardPicOne empty, so the next photo refills slot
        // one.
        Dlog.e(wall_count + " 添加照片 " + countPic);
        if (countPic == 0) {
            if (TextUtils.isEmpty(cardPicOne)) {
                // The scaled file is what gets uploaded, while the original path is kept for
                // display and as the slot-occupied marker.
                idCardOne = ImageManager.scal(path);
                cardPicOne = path;
                Dlog.e(" 身份证照片路径 " + cardPicOne);
                iv_cardPicOne.setVisibility(View.VISIBLE);
                x.image().bind(iv_cardPicOne, cardPicOne);
                countPic++;
            }
        } else if (countPic == 1) {
            if (TextUtils.isEmpty(cardPicOne)) {
                idCardOne = ImageManager.scal(path);
                cardPicOne = path;
                iv_cardPicOne.setVisibility(View.VISIBLE);
                x.image().bind(iv_cardPicOne, cardPicOne);
                iv_cardAdd.setVisibility(View.GONE);
                countPic++;
            } else if (TextUtils.isEmpty(cardPicTwo)) {
                idCardTwo = ImageManager.scal(path);
                cardPicTwo = path;
                iv_cardPicTwo.setVisibility(View.VISIBLE);
                x.image().bind(iv_cardPicTwo, cardPicTwo);
                iv_cardAdd.setVisibility(View.GONE);
                countPic++;
            }
        }
        // Tested separately from the ID-card branches above, using wall_pic set by the last click.
        if (wall_pic == 0) {
            file_PicOne = ImageManager.scal(path);
            namePicOne = path;
            iv_picOne.setVisibility(View.VISIBLE);
            x.image().bind(iv_picOne, namePicOne);
            // Raising wall_pic to 1 stops later photos from replacing the wall image until it is
            // deleted.
            wall_pic++;
            iv_add.setVisibility(View.GONE);
        }
    }

    /**
     * 删除图片
     */
    public void deleteImage() {
        // Clears only the slot recorded by TAG, brings back the add button and lowers countPic so
        // addImages accepts a photo for the freed slot.
        if (TAG == 3) {
            cardPicOne = "";
            idCardOne = null;
            iv_cardPicOne.setVisibility(View.GONE);
            iv_cardAdd.setVisibility(View.VISIBLE);
            iv_cardAdd.setImageResource(R.drawable.addimage);
            countPic--;
        } else if (TAG == 4) {
            cardPicTwo = "";
            idCardTwo = null;
            iv_cardPicTwo.setVisibility(View.GONE);
            iv_cardAdd.setVisibility(View.VISIBLE);
            iv_cardAdd.setImageResource(R.drawable.addimage);
            countPic--;
        }
    }

    public void deleteImage_deleteWall() {
        // Clears the wall slot only after its thumbnail was tapped, and lowers wall_pic back to
        // the value it had before the wall photo was added.
        if (wall_count == 1) {
            namePicOne = "";
            file_PicOne = null;
            iv_picOne.setVisibility(View.GONE);
            iv_add.setVisibility(View.VISIBLE);
            iv_add.setImageResource(R.drawable.addimage);
            wall_pic--;
        }
    }

    /**
     * 获取大区 area
     */
    public void getArea() {
        // Parses the response only for its error code, data and message; the picker is built from
        // data2, which this method leaves empty, and its pick callback does nothing.
        showCustomLoadBar("");
        RequestParams params = new RequestParams("http://api.example/index.php/Api/Wall/get_areas");
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                int errCode = JsonUtils.getErrCode(result);
                String data = JsonUtils.getData(result);
                Dlog.e(result);
                Dlog.e("大区" + data);
                String errMsg = JsonUtils.getErrMsg(result);
                if (errCode == 0) {
                    ArrayList<String> data2 = new ArrayList<String>();
                    OptionPicker picker = new OptionPicker(RegisterWallActivity.this, data2);
                    picker.setOffset(2);
                    picker.setSelectedIndex(0);
                    picker.setTextSize(11);
                    picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                        @Override
                        public void onOptionPicked(int index, String item) {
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
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                hideCustomLoadBar();
            }
        });
    }

    /**
     * 获取省份
     */
    public void getProvince() {
        showCustomLoadBar("");
        RequestParams params = new RequestParams("http://api.example/index.php/Api/Wall/get_province");
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Dlog.e("省" + result);
                int errCode = JsonUtils.getErrCode(result);
                String errMsg = JsonUtils.getErrMsg(result);
                String data = JsonUtils.getData(result);
                if (errCode == 0) {
                    // fastjson replaces the whole province list, so picker indexes line up with
                    // provinceList because data2 is built from it in the same order.
                    provinceList = JSON.parseArray(data, Province.class);
                    List<String> data2 = new ArrayList<String>();
                    for (int i = 0; i < provinceList.size(); i++) {
                        data2.add(provinceList.get(i).getProvince_name());
                    }
                    OptionPicker picker = new OptionPicker(RegisterWallActivity.this, data2);
                    picker.setOffset(2);
                    picker.setSelectedIndex(0);
                    picker.setTextSize(11);
                    picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                        @Override
                        public void onOptionPicked(int index, String item) {
                            // Stores the id for getCity, then shows the name and offer text.
                            // parseDouble throws NumberFormatException on a non-numeric offer and
                            // NullPointerException on a missing one.
                            provinceId = provinceList.get(index).getProvince_id();
                            tv_province.setText(provinceList.get(index).getProvince_name());
                            tv_wall_offer.setText(provinceList.get(index).getWall_offer());
                            wall_offerOne = Double.parseDouble(provinceList.get(index).getWall_offer1());
                            wall_offerTwo = Double.parseDouble(provinceList.get(index).getWall_offer2());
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
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                hideCustomLoadBar();
            }
        });
    }

    /**
     * 获取市
     */
    public void getCity() {
        showCustomLoadBar("");
        RequestParams params = new RequestParams("http://api.example/index.php/Api/Wall/get_city");
        // provinceId is empty until a province has been picked, in which case the empty string is
        // what gets sent.
        params.addBodyParameter("province_id", provinceId);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Dlog.e("市" + result);
                int errCode = JsonUtils.getErrCode(result);
                String data = JsonUtils.getData(result);
                String errMsg = JsonUtils.getErrMsg(result);
                if (errCode == 0) {
                    // The city list is replaced on each successful reply, and data2 mirrors its
                    // order so the pick index maps straight back to it.
                    cityList = JSON.parseArray(data, City.class);
                    List<String> data2 = new ArrayList<String>();
                    for (int i = 0; i < cityList.size(); i++) {
                        data2.add(cityList.get(i).getCity_name());
                    }
                    OptionPicker picker = new OptionPicker(RegisterWallActivity.this, data2);
                    picker.setOffset(2);
                    picker.setSelectedIndex(0);
                    picker.setTextSize(11);
                    picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                        @Override
                        public void onOptionPicked(int index, String item) {
                            // Stores the city id that getCounty sends as city_id.
                            cityId = cityList.get(index).getCity_id();
                            tv_city.setText(cityList.get(index).getCity_name());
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
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                hideCustomLoadBar();
            }
        });
    }

    /**
     * 获取县
     */
    public void getCounty() {
        showCustomLoadBar("");
        RequestParams params = new RequestParams("http://api.example/index.php/Api/Wall/get_county");
        // Sends the picked city's id; an empty cityId is sent as-is if no city was chosen or it
        // was cleared by a new province.
        params.addBodyParameter("city_id", cityId);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Dlog.e("县" + result);
                int errCode = JsonUtils.getErrCode(result);
                String data = JsonUtils.getData(result);
                String errMsg = JsonUtils.getErrMsg(result);
                if (errCode == 0) {
                    countyList = JSON.parseArray(data, County.class);
                    List<String> data2 = new ArrayList<String>();
                    for (int i = 0; i < countyList.size(); i++) {
                        data2.add(countyList.get(i).getCounty_name());
                    }
                    OptionPicker picker = new OptionPicker(RegisterWallActivity.this, data2);
                    picker.setOffset(2);
                    picker.setSelectedIndex(0);
                    picker.setTextSize(11);
                    picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                        @Override
                        public void onOptionPicked(int index, String item) {
                            // Stores the county id that getTown sends as county_id.
                            countyId = countyList.get(index).getCounty_id();
                            tv_country.setText(countyList.get(index).getCounty_name());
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
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                hideCustomLoadBar();
            }
        });
    }

    /**
     * 获取镇
     */
    public void getTown() {
        showCustomLoadBar("");
        RequestParams params = new RequestParams("http://api.example/index.php/Api/Wall/get_town");
        // Depends on countyId from the county picker; the reply fills townList, and the picked
        // index sets townId.
        params.addBodyParameter("county_id", countyId);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Dlog.e("镇" + result);
                int errCode = JsonUtils.getErrCode(result);
                String data = JsonUtils.getData(result);
                String errMsg = JsonUtils.getErrMsg(result);
                if (errCode == 0) {
                    townList = JSON.parseArray(data, Town.class);
                    List<String> data2 = new ArrayList<String>();
                    for (int i = 0; i < townList.size(); i++) {
                        data2.add(townList.get(i).getTown_name());
                    }
                    OptionPicker picker = new OptionPicker(RegisterWallActivity.this, data2);
                    picker.setOffset(2);
                    picker.setSelectedIndex(0);
                    picker.setTextSize(11);
                    picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                        @Override
                        public void onOptionPicked(int index, String item) {
                            townId = townList.get(index).getTown_id();
                            tv_town.setText(townList.get(index).getTown_name());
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
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                hideCustomLoadBar();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops location updates before the activity is torn down; the null check covers a destroy
        // that happens before onCreate assigned the client.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        super.onDestroy();
    }

    /**
     * 返回按钮
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press finishes the activity, because a held key sends repeats with a
        // count above 0.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
        }
        // Returns false for every key, so the event is not consumed here even after finish has
        // been called.
        return false;
    }
}
