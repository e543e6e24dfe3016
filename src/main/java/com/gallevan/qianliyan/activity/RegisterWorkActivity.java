/*
 * Collects a construction party's profile (identity, ID card and licence photos, region, business
 * type and price quotes), checks it against per-province price bounds and sends it to the
 * add_build_userinfo endpoint, calling forward with LoginActivity when the reply's errCode is 0.
 * Picking a province in getProvince loads the bounds into Double fields that both the live
 * TextWatchers and doCommit compare against. Photos come back through takeSuccess into addImages,
 * which decides where a file goes from the counters countPic and lisences_pic that the click
 * handlers set just before opening a picture popup. The business and team popups set isFlag and
 * build_type, and these choose the validation branch in doCommit and the parameters it sends. A
 * province has to be picked before a city, because getCity sends the current provinceId.
 */
package com.gallevan.qianliyan.activity;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.modle.City;
import com.gallevan.qianliyan.modle.Province;
import com.gallevan.qianliyan.modle.Work_business;
import com.gallevan.qianliyan.utils.Constant;
import com.gallevan.qianliyan.utils.CustomHelper_AddListence;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.FormatUtils;
import com.gallevan.qianliyan.utils.IDCardFlag;
import com.gallevan.qianliyan.utils.ImageManager;
import com.gallevan.qianliyan.utils.JsonUtils;
import com.gallevan.qianliyan.view.BusinessSelectpPopWindow;
import com.gallevan.qianliyan.view.PictureHandlePopupWindow;
import com.gallevan.qianliyan.view.PictureSelectPopupWindow;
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
 * 施工方完善资料界面
 */

public class RegisterWorkActivity extends BaseActivity implements View.OnClickListener, OnDateSetListener {

    private TextView tv_bussiness;
    private EditText et_companyName;
    private EditText et_companyWeb;
    private EditText et_companyContacts;
    private EditText et_dianZhao;
    private TextView tv_province;
    private TextView tv_city;
    private EditText et_email;
    private TextView tv_selectAround;
    private ImageView iv_goBack;
    private TextView tv_topTitle;
    private EditText et_companyContent;
    private TextView tvHasNum;
    /**
     * Character cap for et_companyContent; the watcher in initView shows the count as "n/150" and
     * deletes input that goes past it.
     */
    private int maxNum = 150;
    private TextView tv_birthday;
    private EditText et_name;
    private EditText et_cardNum;
    /**
     * Sex code sent as build_sex: "1" for rb_man, which initView checks by default, and "2" for
     * rb_woman; the default here matches that preselected button.
     */
    private String flag_sex = "1";
    private RadioGroup rg_wall;
    private RadioButton rb_three;
    private RadioButton rb_five;
    private TextView tv_construction;
    private EditText et_painWall;
    private TextView tv_penhui;
    private EditText et_workMoney;
    private EditText et_cloth;
    private EditText et_membrance;
    private EditText et_lightCase;
    private EditText et_bigBrand;
    private RadioGroup rg_invoice;
    private RadioButton rb_invoiceNo;
    private RadioButton rb_invoiceYes;
    private RadioGroup rg_sex;
    private RadioButton rb_man;
    private RadioButton rb_woman;
    private TextView tv_nextOne;
    private TextView tv_burshOffer;
    private TextView tv_sparyOffer;
    private TextView tv_spayTypeOffer;
    private TextView tv_membraneOffer;
    private TextView tv_lightCase;
    private TextView tv_bigBrand;
    private ImageView iv_addLicense;
    private ImageView iv_licenseOne;
    private ImageView iv_cardPicOne;
    private ImageView iv_cardPicTwo;
    private ImageView iv_cardAdd;
    /**
     * Shared by showBusinessPopWindow and showConstructionPopWindow; each call builds a new
     * instance and overwrites this reference, so it only points to the most recently opened list.
     */
    private BusinessSelectpPopWindow businessSelectpPopWindow;
    private List<Work_business> businessList;
    private LinearLayout ll_penhui;
    private LinearLayout ll_washWall;
    private LinearLayout ll_enterprise;
    private LinearLayout ll_media;
    /**
     * Last birthday string produced by onDateSet, in the same form written into tv_birthday.
     */
    private String text = "";
    /**
     * Formats picked dates as year-month-day, such as 2000-01-05, in the device's default time
     * zone; doCommit sends tv_birthday's text in this form as build_birthday.
     */
    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
    private PictureSelectPopupWindow licence_pictureSelectPopupWindow;   // 营业执照选择图片的方式
    private PictureSelectPopupWindow idCard_pictureSelectPopupWindow;    // 身份证选择图片的方式
    private static int REQUESTCODE_PICTURE = 100;
    private static int REQUESTCODE_CAMERA = 101;
    /**
     * Licence routing switch for addImages: while it is 1 a returned photo is not stored as the
     * licence; the add-licence click sets it to 0, and addImages stores the licence and raises it
     * back to 1.
     */
    private int lisences_pic = 1;
    /**
     * Set to 1 when the licence thumbnail is tapped; deleteImage_deleteLincence clears the licence
     * only while it is 1.
     */
    private int lisences_count = 0;
    /**
     * Source path of the licence image; addImages sets it to the picked path and
     * deleteImage_deleteLincence resets it to an empty string.
     */
    private String namePicOne = null;
    /**
     * Scaled licence file sent as build_company_license; the enterprise branches of doCommit
     * refuse to submit while it is null.
     */
    private File file_PicOne = null;
    private Uri mOutPutFileUri;
    /**
     * 表示第几张照片上传
     */
    private int countPic = 0;
    /**
     * 表示的是哪个图标
     */
    private int TAG = 0;
    /**
     * Scaled ID card files sent as build_idcard1 and build_idcard2; doCommit stops with a toast
     * while either is null.
     */
    private File cardPicOne = null;
    private File cardPicTwo = null;
    /**
     * Source paths of the two ID card images; an empty path_PicOne is what lets addImages fill
     * slot one.
     */
    private String path_PicOne = "";
    private String path_PicTwo = "";
    /**
     * Login account read from the "telphone" intent extra in initView and sent as
     * build_login_account in every submission.
     */
    private String telPhone = "";
    /**
     * Invoice code sent as "invoice": "1" after rb_invoiceYes is checked, "2" after rb_invoiceNo;
     * "2" is also what goes out if the group's listener never fires.
     */
    private String wall_invoice_type = "2";
    /**
     * Team type: "2" for enterprise and "1" for individual. Starting at "2" means the licence and
     * company fields are required until the user picks the individual option.
     */
    private String build_type = "2";
    /**
     * Empty until a province is picked in getProvince. The price watchers and doCommit test it
     * before comparing against the bound fields, which are only loaded by that same pick.
     */
    private String provinceId = "";
    /**
     * City id from getCity's picker; a tap on tv_province resets it to empty, and doCommit sends
     * it even when empty.
     */
    private String cityId = "";
    /**
     * Replaced by each successful getProvince reply; the picker's index is used directly into this
     * list, so the list and the picker's names stay in the same order.
     */
    private List<Province> provinceList = new ArrayList<>();
    private PictureHandlePopupWindow pictureHandlePopupWindow_deleteIdCard;// 删除图片的
    private List<City> cityList = new ArrayList<>();
    private CustomHelper_AddListence customHelperAddListence;
    private CustomHelper_AddListence customHelperAddIDCard;
    /**
     * Cloth spec code: "" until rg_wall changes, then "1" for rb_three and "2" for rb_five. For
     * business types 2 and 3, doCommit accepts only "1" or "2".
     */
    private String membrance_type = "";
    /**
     * Business code set by showBusinessPopWindow: "1" wall painting, "2" spray printing, "3" both,
     * "4" light box, "5" big board, "6" shop sign. doCommit branches on it and sends it as both
     * build_business and build_offer_type.
     */
    private String isFlag = "";
    /**
     * Display text for the two cloth specs, taken from the picked province; rg_wall copies one of
     * them into tv_spayTypeOffer.
     */
    private String spayThree = "";
    private String spayFive = "";
    /**
     * Inclusive lower and upper wall-painting price bounds from the picked province; they stay
     * null until a province pick has parsed them.
     */
    private Double brushOfferOne;
    private Double brushOfferTwo;
    /**
     * Inclusive bounds for the spray-printing work fee typed in et_workMoney.
     */
    private Double sparyOfferOne;
    private Double sparyOfferTwo;
    /**
     * Inclusive cloth price bounds used when membrance_type is "1".
     */
    private Double spayTypeOfferThreeOne;
    private Double spayTypeOfferThreeTwo;
    /**
     * Inclusive cloth price bounds used when membrance_type is "2"; the cloth watcher also uses
     * them while no spec has been picked.
     */
    private Double spayTypeOfferFiveOne;
    private Double spayTypeOfferFiveTwo;
    /**
     * Inclusive membrane price bounds checked against et_membrance.
     */
    private Double membraneOfferOne;
    private Double membraneOfferTwo;
    private Handler handler = new Handler();
    /**
     * Trimmed price texts captured by doCommit; the requests send these raw strings, not the
     * parsed Double values used for the range checks.
     */
    private String textwallMoney;
    private String textworkMoney;
    private String textclothMoney;
    private String textmembraneMoney;
    private String textLightCaseMoney;
    private String textBigBrandMoney;
    private Double lightCaseOne;// 灯箱最低价
    private Double lightCaseTwo;// 灯箱最高价
    private Double bigBradnOne;// 大牌最低价
    private Double bigBrandTwo;// 大牌最高价
    private PictureHandlePopupWindow pictureHandlePopupWindow_deleteLicence;// 删除图片的
    private String path = "";

    /**
     * 图片的弹窗 营业执照
     */
    View.OnClickListener licence_pictureSelectItemsOnClick = new View.OnClickListener() {
        // Both capture buttons pass the clicked view and the TakePhoto instance from getTakePhoto
        // to the helper, so the helper receives which button was pressed; the image comes back
        // later through takeSuccess.
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_take_photo:
                    customHelperAddListence.onClick(v, getTakePhoto(), RegisterWorkActivity.this);
                    licence_pictureSelectPopupWindow.dismiss();
                    break;
                case R.id.btn_pick_photo:
                    licence_pictureSelectPopupWindow.dismiss();
                    customHelperAddListence.onClick(v, getTakePhoto(), RegisterWorkActivity.this);
                    break;
                // Cancel only dismisses; the dismiss listener set in initView then sets the
                // background alpha back to 1.
                case R.id.btn_cancel:
                    licence_pictureSelectPopupWindow.dismiss();
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * 图片的弹窗 身份证
     */
    View.OnClickListener idCard_pictureSelectItemsOnClick = new View.OnClickListener() {
        // Same capture flow for ID cards; which slot the returned photo fills is decided in
        // addImages from countPic, not here.
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_take_photo:
                    idCard_pictureSelectPopupWindow.dismiss();
                    customHelperAddListence.onClick(v, getTakePhoto(), RegisterWorkActivity.this);
                    break;
                case R.id.btn_pick_photo:
                    idCard_pictureSelectPopupWindow.dismiss();
                    customHelperAddListence.onClick(v, getTakePhoto(), RegisterWorkActivity.this);
                    break;
                case R.id.btn_cancel:
                    idCard_pictureSelectPopupWindow.dismiss();
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * 删除照片的弹窗的监听
     */
    View.OnClickListener pictureHandleItemsOnClick_idCard = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_delete:
                    // The popup is dismissed before deleteImage runs, and deleteImage reads TAG to
                    // pick the slot to clear.
                    pictureHandlePopupWindow_deleteIdCard.dismiss();
                    deleteImage();
                    break;
                case R.id.btn_cancel:
                    pictureHandlePopupWindow_deleteIdCard.dismiss();
                    break;
                // The big-picture option only closes the popup.
                case R.id.btn_big_picture:
                    pictureHandlePopupWindow_deleteIdCard.dismiss();
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * 删除照片的弹窗的监听 营业执照
     */
    View.OnClickListener pictureHandleItemsOnClick_licencse = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_delete:
                    // Clears the licence through deleteImage_deleteLincence, which acts only when
                    // lisences_count was set to 1 by a tap on the licence thumbnail.
                    pictureHandlePopupWindow_deleteLicence.dismiss();
                    deleteImage_deleteLincence();
                    break;
                case R.id.btn_cancel:
                    pictureHandlePopupWindow_deleteLicence.dismiss();
                    break;
                case R.id.btn_big_picture:
                    pictureHandlePopupWindow_deleteLicence.dismiss();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set first, because initView looks up all views in it by id.
        setContentView(R.layout.activity_register_work);
        // Each helper gets its own freshly inflated copy of popupwindow_pic_select, with a null
        // parent, so the two helpers do not share a view.
        customHelperAddListence = CustomHelper_AddListence.of(LayoutInflater.from(this).inflate(
                R.layout.popupwindow_pic_select, null));
        customHelperAddIDCard = CustomHelper_AddListence.of(LayoutInflater.from(this).inflate(
                R.layout.popupwindow_pic_select, null));
        // initView runs before TimePicker, but both finish inside onCreate, so mDialogYearMonthDay
        // exists before tv_birthday can be tapped.
        initView();
        TimePicker();
    }

    private void initView() {
        // A missing extra leaves telPhone null, and that null is what the requests then send as
        // build_login_account.
        telPhone = getIntent().getStringExtra("telphone");
        tv_bussiness = (TextView) findViewById(R.id.tv_bussiness);
        tv_bussiness.setOnClickListener(this);
        tv_nextOne = (TextView) findViewById(R.id.tv_nextOne);
        tv_nextOne.setOnClickListener(this);
        et_companyName = (EditText) findViewById(R.id.et_companyName);
        et_companyWeb = (EditText) findViewById(R.id.et_companyWeb);
        et_companyContacts = (EditText) findViewById(R.id.et_companyContacts);
        ll_washWall = (LinearLayout) findViewById(R.id.ll_washWall);
        ll_penhui = (LinearLayout) findViewById(R.id.ll_penhui);
        ll_dianZhao = (LinearLayout) findViewById(R.id.ll_dianZhao);
        et_dianZhao = (EditText) findViewById(R.id.et_dianZhao);
        tv_province = (TextView) findViewById(R.id.tv_province);
        tv_province.setOnClickListener(this);
        tv_city = (TextView) findViewById(R.id.tv_city);
        tv_city.setOnClickListener(this);
        et_email = (EditText) findViewById(R.id.et_email);
        tv_selectAround = (TextView) findViewById(R.id.tv_selectAround);
        iv_goBack = (ImageView) findViewById(R.id.iv_goBack);
        iv_goBack.setOnClickListener(this);
        tv_topTitle = (TextView) findViewById(R.id.tv_topTitle);
        tv_topTitle.setText("完善信息");
        et_companyContent = (EditText) findViewById(R.id.et_companyContent);
        tvHasNum = (TextView) findViewById(R.id.tv_hasnum);
        tv_birthday = (TextView) findViewById(R.id.tv_birthday);
        et_name = (EditText) findViewById(R.id.et_name);
        et_cardNum = (EditText) findViewById(R.id.et_cardNum);
        tv_birthday.setOnClickListener(this);
        // 选择布的规格
        rg_wall = (RadioGroup) findViewById(R.id.rg_wall);
        rb_three = (RadioButton) findViewById(R.id.rb_three);
        rb_five = (RadioButton) findViewById(R.id.rb_five);
        tv_construction = (TextView) findViewById(R.id.tv_construction);
        tv_construction.setOnClickListener(this);
        // 营业执照照片
        iv_addLicense = (ImageView) findViewById(R.id.iv_addLicense);
        iv_licenseOne = (ImageView) findViewById(R.id.iv_licenseOne);
        iv_addLicense.setOnClickListener(this);
        iv_licenseOne.setOnClickListener(this);
        // 身份证照片
        iv_cardPicOne = (ImageView) findViewById(R.id.iv_cardPicOne);
        iv_cardPicTwo = (ImageView) findViewById(R.id.iv_cardPicTwo);
        iv_cardAdd = (ImageView) findViewById(R.id.iv_cardAdd);
        iv_cardPicOne.setOnClickListener(this);
        iv_cardPicTwo.setOnClickListener(this);
        iv_cardAdd.setOnClickListener(this);

        // 企业信息
        ll_enterprise = (LinearLayout) findViewById(R.id.ll_enterprise);

        et_painWall = (EditText) findViewById(R.id.et_painWall);
        tv_penhui = (TextView) findViewById(R.id.tv_penhui);
        et_workMoney = (EditText) findViewById(R.id.et_workMoney);
        et_cloth = (EditText) findViewById(R.id.et_cloth);
        et_membrance = (EditText) findViewById(R.id.et_membrane);
        rg_invoice = (RadioGroup) findViewById(R.id.rg_invoice);
        rb_invoiceYes = (RadioButton) findViewById(R.id.rb_invoiceYes);
        rb_invoiceNo = (RadioButton) findViewById(R.id.rb_invoiceNo);
        rg_sex = (RadioGroup) findViewById(R.id.rg_sex);
        rb_man = (RadioButton) findViewById(R.id.rb_man);
        rb_woman = (RadioButton) findViewById(R.id.rb_woman);
        // The button is checked before rg_sex gets its listener, so no callback fires here;
        // flag_sex already holds the matching "1".
        rb_man.setChecked(true);
        rb_man.setFocusable(true);
        rg_sex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_man:
                        flag_sex = "1";
                        break;
                    case R.id.rb_woman:
                        flag_sex = "2";
                        break;
                }
            }
        });
        tv_burshOffer = (TextView) findViewById(R.id.tv_burshOffer);
        tv_sparyOffer = (TextView) findViewById(R.id.tv_sparyOffer);
        tv_spayTypeOffer = (TextView) findViewById(R.id.tv_spayTypeOffer);
        tv_membraneOffer = (TextView) findViewById(R.id.tv_membraneOffer);
        // Initial counter text, matching the empty description field.
        tvHasNum.setText("0/" + maxNum);
        ll_media = (LinearLayout) findViewById(R.id.ll_media);
        ll_media.setOnClickListener(this);
        // 灯箱信息
        ll_lightCase = (LinearLayout) findViewById(R.id.ll_lightCase);
        et_lightCase = (EditText) findViewById(R.id.et_lightCase);
        tv_lightCase = (TextView) findViewById(R.id.tv_lightCase);
        // 大牌
        ll_bigBrand = (LinearLayout) findViewById(R.id.ll_bigBrand);
        et_bigBrand = (EditText) findViewById(R.id.et_bigBrand);
        tv_bigBrand = (TextView) findViewById(R.id.tv_bigBrand);
        // temp holds the text after each change so afterTextChanged can compare its length with
        // maxNum.
        et_companyContent.addTextChangedListener(new TextWatcher() {
            CharSequence temp;
            int selectionStart;
            int selectionEnd;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The count is updated before trimming. Pasting to 151 characters briefly shows
                // 151/150, then the setText below runs this watcher again with 150 characters and
                // the counter reads 150/150.
                tvHasNum.setText(s.length() + "/" + maxNum);
                selectionStart = et_companyContent.getSelectionStart();
                selectionEnd = et_companyContent.getSelectionEnd();
                // Over the cap, one character just before the cursor is removed. For example,
                // typing the 151st character at the end gives selectionStart 151, so delete(150,
                // 151) drops it.
                if (temp.length() > maxNum) {
                    toast("不能超过" + maxNum + "个字");
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;
                    // Writing s back runs this watcher again; with the length now at maxNum the
                    // condition is false, so that second pass only refreshes the counter.
                    et_companyContent.setText(s);
                    et_companyContent.setSelection(tempSelection);
                }
            }
        });
        // 身份证选择图片的弹窗
        idCard_pictureSelectPopupWindow = new PictureSelectPopupWindow(RegisterWorkActivity.this, idCard_pictureSelectItemsOnClick);
        // 身份证照片删除弹窗
        pictureHandlePopupWindow_deleteIdCard = new PictureHandlePopupWindow(this, pictureHandleItemsOnClick_idCard);
        licence_pictureSelectPopupWindow = new PictureSelectPopupWindow(RegisterWorkActivity.this, licence_pictureSelectItemsOnClick);
        pictureHandlePopupWindow_deleteLicence = new PictureHandlePopupWindow(this, pictureHandleItemsOnClick_licencse);
        // Showing a popup dims the window to alpha 0.5 in onClick; these listeners restore 1 on
        // every dismissal, including a touch outside the popup.
        idCard_pictureSelectPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                idCard_pictureSelectPopupWindow.backgroundAlpha(1f);
            }
        });
        pictureHandlePopupWindow_deleteIdCard.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                pictureHandlePopupWindow_deleteIdCard.backgroundAlpha(1f);
            }
        });
        licence_pictureSelectPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                licence_pictureSelectPopupWindow.backgroundAlpha(1f);
            }
        });
        pictureHandlePopupWindow_deleteLicence.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                pictureHandlePopupWindow_deleteLicence.backgroundAlpha(1f);
            }
        });
        // The chosen spec decides which cloth bounds the cloth watcher and doCommit use. The label
        // shows the spayThree or spayFive text captured at the time of the change, so picking a
        // province afterwards does not refresh it until the radio changes again.
        rg_wall.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_three:
                        membrance_type = "1";
                        tv_spayTypeOffer.setText(spayThree);
                        break;
                    case R.id.rb_five:
                        membrance_type = "2";
                        tv_spayTypeOffer.setText(spayFive);
                        break;
                }
            }
        });
        // Only the invoice code changes here; it is sent unchanged in every branch of doCommit.
        rg_invoice.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_invoiceYes:
                        wall_invoice_type = "1";
                        break;
                    case R.id.rb_invoiceNo:
                        wall_invoice_type = "2";
                        break;
                }
            }
        });
        // 刷墙的进行判断
        et_painWall.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(provinceId) && !"".equals(et_painWall.getText().toString().trim())) {
                    // Parses with FormatUtils.parsePrice, while doCommit later uses
                    // Double.parseDouble on the same text.
                    Double textMoney = FormatUtils.parsePrice(et_painWall.getText().toString().trim());
                    // Both ends are inclusive, so a value equal to either bound passes; an
                    // in-range value needs no action, which leaves the first branch empty.
                    if (textMoney >= brushOfferOne && textMoney <= brushOfferTwo) {

                    } else {
                        toast("请正确输入刷墙价格");

                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });
        // 膜的价格判断
        et_membrance.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(provinceId) && !"".equals(et_membrance.getText().toString().trim())) {
                    Double textMoney = FormatUtils.parsePrice(et_membrance.getText().toString().trim());
                    if (textMoney >= membraneOfferOne && textMoney <= membraneOfferTwo) {

                    } else {
                        toast("请正确输入膜的价格");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // 布价格判断
        et_cloth.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(provinceId)) {
                    if ("1".equals(membrance_type)) {
                        if (!"".equals(et_cloth.getText().toString().trim())) {
                            Double textMoney = FormatUtils.parsePrice(et_cloth.getText().toString().trim());
                            if (textMoney >= spayTypeOfferThreeOne && textMoney <= spayTypeOfferThreeTwo) {

                            } else {
                                toast("请正确输入布的价格");

                            }
                        }
                    } else {
                        if (!"".equals(et_cloth.getText().toString().trim())) {
                            Double textMoney = FormatUtils.parsePrice(et_cloth.getText().toString().trim());
                            if (textMoney >= spayTypeOfferFiveOne && textMoney <= spayTypeOfferFiveTwo) {

                            } else {
                                toast("请正确输入布的价格");

                            }
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // 施工费判断
        et_workMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(provinceId) && !"".equals(et_workMoney.getText().toString().trim())) {
                    Double textMoney = FormatUtils.parsePrice(et_workMoney.getText().toString().trim());
                    if (textMoney >= sparyOfferOne && textMoney <= sparyOfferTwo) {

                    } else {
                        toast("请正确输入施工费");

                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // 灯箱的判断
        et_lightCase.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(provinceId) && !"".equals(et_lightCase.getText().toString().trim())) {
                    Double textMoney = FormatUtils.parsePrice(et_lightCase.getText().toString().trim());
                    if (textMoney >= lightCaseOne && textMoney <= lightCaseTwo) {

                    } else {
                        toast("请正确输入灯箱的价格");

                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // 大牌的判断
        et_bigBrand.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(provinceId) && !"".equals(et_bigBrand.getText().toString().trim())) {
                    Double textMoney = FormatUtils.parsePrice(et_bigBrand.getText().toString().trim());
                    if (textMoney >= bigBradnOne && textMoney <= bigBrandTwo) {

                    } else {
                        toast("请正确输入大牌的价格");

                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void takeCancel() {
        // Cancelling a capture leaves all photo state as it was, so the counters set by the last
        // click stay in effect.
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    @Override
    public void takeSuccess(final TResult result) {
        // The base class runs first, then the compressed image path is handed to addImages, which
        // stores it according to countPic and lisences_pic.
        super.takeSuccess(result);
        Dlog.e("GG" + result.getImage().getCompressPath());
        addImages(result.getImage().getCompressPath());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // doCommit parses the typed prices with Double.parseDouble, so text such as "12..5"
            // throws NumberFormatException; it is caught here and turned into a general price
            // toast.
            case R.id.tv_nextOne://提交
                try {
                    doCommit();
                } catch (NumberFormatException e) {
                    toast("请输入正确的价格");
                }
                break;
            case R.id.tv_birthday://选择生日
                // Shows the date-only dialog; onDateSet writes the result into tv_birthday.
                mDialogYearMonthDay.show(getSupportFragmentManager(), "year_month_day");

                break;
            case R.id.tv_construction://选择施工队类型
                showConstructionPopWindow();
                break;
            case R.id.iv_addLicense:// 添加营业执照
                // Setting 0 before the popup opens is what makes addImages store the next returned
                // photo as the licence.
                lisences_pic = 0;
                licence_pictureSelectPopupWindow.showAtLocation(findViewById(R.id.activity_manager), Gravity.BOTTOM, 0, 0);
                licence_pictureSelectPopupWindow.backgroundAlpha(0.5f);
                break;
            case R.id.iv_licenseOne:// 删除营业执照
                // Marks the licence as eligible for deletion before the delete popup is shown.
                lisences_count = 1;
                pictureHandlePopupWindow_deleteLicence.showAtLocation(findViewById(R.id.activity_manager), Gravity.BOTTOM, 0, 0);
                pictureHandlePopupWindow_deleteLicence.backgroundAlpha(0.5f);
                break;
            case R.id.iv_cardAdd:
                // The popup opens while countPic is 0 or 1; at 2 both slots are full and addImages
                // has already hidden this button.
                if (countPic == 0) {
                    idCard_pictureSelectPopupWindow.showAtLocation(findViewById(R.id.activity_manager), Gravity.BOTTOM, 0, 0);
                    idCard_pictureSelectPopupWindow.backgroundAlpha(0.5f);
                } else if (countPic == 1) {
                    idCard_pictureSelectPopupWindow.showAtLocation(findViewById(R.id.activity_manager), Gravity.BOTTOM, 0, 0);
                    idCard_pictureSelectPopupWindow.backgroundAlpha(0.5f);
                }
                break;
            case R.id.iv_cardPicOne:
                // A tap on the first thumbnail marks slot one for deletion (TAG 3) and targets it
                // for the next photo (countPic 0); addImages still fills it only when path_PicOne
                // is empty.
                TAG = 3;
                countPic = 0;
                idCard_pictureSelectPopupWindow.showAtLocation(findViewById(R.id.activity_manager), Gravity.BOTTOM, 0, 0);
                idCard_pictureSelectPopupWindow.backgroundAlpha(0.5f);
                break;
            case R.id.iv_cardPicTwo:
                // Same for slot two: TAG 4 marks it for deletion and countPic 1 makes the next
                // photo replace it.
                TAG = 4;
                countPic = 1;
                idCard_pictureSelectPopupWindow.showAtLocation(findViewById(R.id.activity_manager), Gravity.BOTTOM, 0, 0);
                idCard_pictureSelectPopupWindow.backgroundAlpha(0.5f);
                break;
            case R.id.tv_province://选择省
                // The city label and cityId are reset right away, before the province request
                // returns, so the old city never stays paired with a new province.
                getProvince();
                tv_city.setText("市");
                cityId = "";
                break;
            case R.id.tv_city://选择市
                // getCity sends the current provinceId, so the city list follows the province that
                // was picked last.
                getCity();
                break;
            case R.id.ll_media:
                showBusinessPopWindow();
                break;
            case R.id.iv_goBack://返回
                // The back arrow only shows a reminder; this screen offers no way out until the
                // form is submitted.
                toast("请完善资料");
                break;
        }
    }

    /**
     * Validates in a fixed order and sends one request. The first checks return early. After the
     * provinceId check the rest are nested if/else, where the first failing check toasts and the
     * method ends. Every route to a request shows the loading bar, and the request's onFinished
     * hides it.
     */
    private void doCommit() {
        IDCardFlag idCardFlag = new IDCardFlag();
        // Every price text is read up front, whatever the business type, so each branch below
        // works on trimmed strings taken at the moment of submission.
        textwallMoney = et_painWall.getText().toString().trim();
        textworkMoney = et_workMoney.getText().toString().trim();
        textclothMoney = et_cloth.getText().toString().trim();
        textmembraneMoney = et_membrance.getText().toString().trim();
        textLightCaseMoney = et_lightCase.getText().toString().trim();
        textBigBrandMoney = et_bigBrand.getText().toString().trim();
        textDianZhao = et_dianZhao.getText().toString().trim();
        String name = et_name.getText().toString().trim();
        String birth = tv_birthday.getText().toString().trim();
        String cardNum = et_cardNum.getText().toString().trim();
        String email = et_email.getText().toString().trim();
        String tvWorkType = tv_bussiness.getText().toString().trim();
        String province = tv_province.getText().toString().trim();
        String city = tv_city.getText().toString().trim();
        String companyName = et_companyName.getText().toString().trim();
        String companyWeb = et_companyWeb.getText().toString().trim();
        String companyContacts = et_companyContacts.getText().toString().trim();
        String companyContent = et_companyContent.getText().toString().trim();
        // Personal fields are checked in this order: name, birthday, ID number; only the first one
        // missing is reported.
        if (TextUtils.isEmpty(name)) {
            toast("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(birth)) {
            toast("请输入出生日期");
            return;
        }
        if (TextUtils.isEmpty(cardNum)) {
            toast("请输入身份证号");
            return;
        }
        try {
            // cardNum is non-empty here, so taking its last character is safe. A number ending in
            // lowercase x ends in uppercase X after this, and one already ending in X is
            // unchanged.
            if (cardNum.substring(cardNum.length() - 1, cardNum.length()).equals("X") ||
                    cardNum.substring(cardNum.length() - 1, cardNum.length()).equals("x")) {
                cardNum = cardNum.replace(cardNum.substring(cardNum.length() - 1, cardNum.length()), "X");
            }
            // The validator returns an empty string for a valid number; any other text counts as
            // invalid.
            String flag = idCardFlag.IDCardValidate(cardNum);
            if (!"".equals(flag)) {
                toast("输入正确身份证号");
                return;
            }
            if (TextUtils.isEmpty(email)) {
                toast("请输入邮箱");
                return;
            }
            // Both ID card images must be present; they are set only by addImages and cleared by
            // deleteImage.
            if (cardPicOne == null) {
                toast("请选择身份证照片");
                return;
            }
            if (cardPicTwo == null) {
                toast("请选择身份证照片");
                return;
            }

            // Checks the business label's text; the branch below is chosen by isFlag, which is set
            // at the same moment the label is written.
            if (TextUtils.isEmpty(tvWorkType)) {
                toast("请输入业务类型");
                return;
            }
            // A picked province is what loads the bound fields that the range checks below unbox.
            if (TextUtils.isEmpty(provinceId)) {
                toast("请选择省");
                return;
            }
            // Dispatches on the business code: "1" wall, "2" spray, "3" wall plus spray, "4" light
            // box, "5" big board, "6" shop sign.
            if (!"".equals(isFlag)) {
                if ("1".equals(isFlag)) {   // 选择的是刷墙
                    if ("".equals(textwallMoney)) {
                        toast("请输入刷墙费");
                    } else {
                        // A value such as "15" against bounds 10 and 20 passes; "25" falls through
                        // to the wall price toast near the end of this branch.
                        Double textMoney = Double.parseDouble(textwallMoney);
                        if (textMoney >= brushOfferOne && textMoney <= brushOfferTwo) {
                            // After the price is accepted, the team type chooses between
                            // enterprise and individual.
                            if ("".equals(build_type)) {
                                toast("请选择施工队");
                            } else if ("2".equals(build_type)) {
                                // Enterprise submissions need the licence file, then company name,
                                // website, contact and description, checked in that order.
                                if ("".equals(file_PicOne) || file_PicOne == null) {
                                    toast("请选择营业执照照片");
                                } else {
                                    if (TextUtils.isEmpty(companyName)) {
                                        toast("请填写企业信息");
                                    } else if (TextUtils.isEmpty(companyWeb)) {
                                        toast("请填写企业网址");
                                    } else if (TextUtils.isEmpty(companyContacts)) {
                                        toast("请填写企业联系人");
                                    } else if (TextUtils.isEmpty(companyContent)) {
                                        toast("请填写企业描述");
                                    } else {
                                        // The loading bar stays up until the callback's
                                        // onFinished.
                                        showCustomLoadBar("正在注册");

                                        // Each request carries the same personal, identity,
                                        // business, invoice and region fields; branches differ
                                        // only in the price keys and, for enterprises, the company
                                        // fields and licence.
                                        RequestParams params = new RequestParams("http://api.example/index.php/Api/Index/add_build_userinfo");
                                        params.addBodyParameter("build_login_account", telPhone);
                                        params.addBodyParameter("build_sex", flag_sex); //1. 男  2女
                                        params.addBodyParameter("build_birthday", birth);
                                        params.addBodyParameter("build_name", name);
                                        params.addBodyParameter("build_email", email);
                                        params.addBodyParameter("build_id_number", cardNum);
                                        params.addBodyParameter("build_idcard1", cardPicOne);
                                        params.addBodyParameter("build_idcard2", cardPicTwo);
                                        params.addBodyParameter("build_business", isFlag); //   1. 刷墙    2. 喷绘
                                        params.addBodyParameter("build_type", build_type); //   1.个人  2企业
                                        params.addBodyParameter("invoice", wall_invoice_type);
                                        params.addBodyParameter("build_region_province", provinceId);
                                        params.addBodyParameter("build_region_city", cityId);
                                        params.addBodyParameter("build_offer_type", isFlag);
                                        // The wall price is sent under build_same_offer as the raw
                                        // trimmed text.
                                        params.addBodyParameter("build_same_offer", textwallMoney);
                                        params.addBodyParameter("build_company_name", companyName);
                                        params.addBodyParameter("build_company_web", companyWeb);
                                        params.addBodyParameter("build_company_contacts", companyContacts);
                                        params.addBodyParameter("build_company_synopsis", companyContent);
                                        params.addBodyParameter("build_company_license", file_PicOne); //营业执照照片
                                        // The reply is read through JsonUtils: errCode 0 means
                                        // success.
                                        x.http().post(params, new Callback.CommonCallback<String>() {
                                            @Override
                                            public void onSuccess(String result) {
                                                Dlog.e("x施工方完善" + result);
                                                int errCode = JsonUtils.getErrCode(result);
                                                String errMsg = JsonUtils.getErrMsg(result);
                                                if (errCode == 0) {
                                                    toast(errMsg);
                                                    // After success, the server's message is shown and
                                                    // forward is called with LoginActivity.
                                                    forward(LoginActivity.class);
                                                } else {
                                                    toast(errMsg);
                                                }

                                            }

                                            @Override
                                            public void onError(Throwable ex, boolean isOnCallback) {
                                                // On a transport failure no request fields are
                                                // cleared, so the user can press submit again.
                                                toast("网络连接失败");
                                            }

                                            @Override
                                            public void onCancelled(CancelledException cex) {

                                            }

                                            @Override
                                            public void onFinished() {
                                                // Runs after success, failure or cancellation,
                                                // closing the loading bar opened above.
                                                hideCustomLoadBar();
                                            }
                                        });
                                    }
                                }
                            } else {    // 选择的是个人
                                // The individual path sends the same base fields without company
                                // data or licence.
                                Dlog.e("选择了刷墙个人");
                                showCustomLoadBar("正在注册");

                                RequestParams params = new RequestParams("http://api.example/index.php/Api/Index/add_build_userinfo");
                                params.addBodyParameter("build_login_account", telPhone);
                                params.addBodyParameter("build_sex", flag_sex); //1. 男  2女
                                params.addBodyParameter("build_birthday", birth);
                                params.addBodyParameter("build_name", name);
                                params.addBodyParameter("build_email", email);
                                params.addBodyParameter("build_id_number", cardNum);
                                params.addBodyParameter("build_idcard1", cardPicOne);
                                params.addBodyParameter("build_idcard2", cardPicTwo);
                                params.addBodyParameter("build_business", isFlag); //   1. 刷墙    2. 喷绘
                                params.addBodyParameter("build_type", build_type); //   1.个人  2企业
                                params.addBodyParameter("invoice", wall_invoice_type);
                                params.addBodyParameter("build_region_province", provinceId);
                                params.addBodyParameter("build_region_city", cityId);
                                params.addBodyParameter("build_offer_type", isFlag);
                                params.addBodyParameter("build_same_offer", textwallMoney);
                                x.http().post(params, new Callback.CommonCallback<String>() {
                                    @Override
                                    public void onSuccess(String result) {
                                        Dlog.e("x施工方完善刷墙" + result);
                                        int errCode = JsonUtils.getErrCode(result);
                                        String errMsg = JsonUtils.getErrMsg(result);
                                        if (errCode == 0) {
                                            toast(errMsg);
                                            forward(LoginActivity.class);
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
                        } else {
                            toast("请正确输入刷墙价格");
                        }
                    }
                } else if ("2".equals(isFlag)) {
                    // Spray printing needs all three prices non-empty before any parsing, then
                    // checks ranges in the order work fee, membrane, cloth.
                    Dlog.e("选择了喷绘");
                    if ("".equals(textworkMoney)) {
                        toast("请输入施工费");
                    } else if ("".equals(textclothMoney)) {
                        toast("请输入布的价格");
                    } else if ("".equals(textmembraneMoney)) {
                        toast("请输入膜的价格");
                    } else {
                        // Parsing happens only after the empty checks, so a NumberFormatException
                        // here comes from malformed text, not from an empty field.
                        Double textMoney = Double.parseDouble(textworkMoney);
                        Double cloth = Double.parseDouble(textclothMoney);
                        Double membrance = Double.parseDouble(textmembraneMoney);
                        if (textMoney >= sparyOfferOne && textMoney <= sparyOfferTwo) {
                            if (membrance >= membraneOfferOne && membrance <= membraneOfferTwo) {
                                // The spec picks the cloth bounds: with spec "1" and 320 bounds of
                                // 5 and 8, a cloth price of 6 passes and 9 gives the cloth toast.
                                if ("1".equals(membrance_type)) {
                                    Dlog.e("喷绘布第一种");
                                    if (cloth >= spayTypeOfferThreeOne && cloth <= spayTypeOfferThreeTwo) { //判断布的价格

                                        if ("".equals(build_type)) {
                                            toast("请选择施工队");
                                        } else if ("2".equals(build_type)) {
                                            Dlog.e("选择了喷绘企业");
                                            if ("".equals(file_PicOne) || file_PicOne == null) {
                                                toast("请选择营业执照照片");
                                            } else {

                                                if (TextUtils.isEmpty(companyName)) {
                                                    toast("请填写企业信息");
                                                } else if (TextUtils.isEmpty(companyWeb)) {
                                                    toast("请填写企业网址");
                                                } else if (TextUtils.isEmpty(companyContacts)) {
                                                    toast("请填写企业联系人");
                                                } else if (TextUtils.isEmpty(companyContent)) {
                                                    toast("请填写企业描述");
                                                } else {
                                                    showCustomLoadBar("正在注册");

                                                    RequestParams params = new RequestParams("http://api.example/index.php/Api/Index/add_build_userinfo");
                                                    params.addBodyParameter("build_login_account", telPhone);
                                                    params.addBodyParameter("build_sex", flag_sex); //1. 男  2女
                                                    params.addBodyParameter("build_birthday", birth);
                                                    params.addBodyParameter("build_name", name);
                                                    params.addBodyParameter("build_email", email);
                                                    params.addBodyParameter("build_id_number", cardNum);
                                                    params.addBodyParameter("build_idcard1", cardPicOne);
                                                    params.addBodyParameter("build_idcard2", cardPicTwo);
                                                    params.addBodyParameter("build_business", isFlag); //   1. 刷墙    2. 喷绘
                                                    params.addBodyParameter("build_type", build_type); //   1.个人  2企业
                                                    params.addBodyParameter("invoice", wall_invoice_type);
                                                    params.addBodyParameter("build_region_province", provinceId);
                                                    params.addBodyParameter("build_region_city", cityId);
                                                    params.addBodyParameter("build_offer_type", isFlag);
                                                    // The spray branches send build_print_offer (work
                                                    // fee), build_cloth_offer, build_membrane_offer and
                                                    // build_membrane_type in addition to the base
                                                    // fields.
                                                    params.addBodyParameter("build_cloth_offer", textclothMoney);
                                                    params.addBodyParameter("build_print_offer", textworkMoney);            // 施工费
                                                    params.addBodyParameter("build_cloth_offer", textclothMoney);            // 布的价格
                                                    params.addBodyParameter("build_membrane_offer", textmembraneMoney);            //膜的价格
                                                    params.addBodyParameter("build_membrane_type", membrance_type);            // 膜的类型
                                                    params.addBodyParameter("build_company_name", companyName);
                                                    params.addBodyParameter("build_company_web", companyWeb);
                                                    params.addBodyParameter("build_company_contacts", companyContacts);
                                                    params.addBodyParameter("build_company_synopsis", companyContent);
                                                    params.addBodyParameter("build_company_license", file_PicOne); //营业执照照片
                                                    x.http().post(params, new Callback.CommonCallback<String>() {
                                                        @Override
                                                        public void onSuccess(String result) {
                                                            Dlog.e("x喷绘企业完善" + result);
                                                            int errCode = JsonUtils.getErrCode(result);
                                                            String errMsg = JsonUtils.getErrMsg(result);
                                                            if (errCode == 0) {
                                                                toast(errMsg);
                                                                forward(LoginActivity.class);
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
                                        } else {
                                            // Individual spray printing with spec "1": the same
                                            // price fields, no company data.
                                            Dlog.e("选择了喷绘个人");
                                            showCustomLoadBar("正在注册");

                                            RequestParams params = new RequestParams("http://api.example/index.php/Api/Index/add_build_userinfo");
                                            params.addBodyParameter("build_login_account", telPhone);
                                            params.addBodyParameter("build_sex", flag_sex); //1. 男  2女
                                            params.addBodyParameter("build_birthday", birth);
                                            params.addBodyParameter("build_name", name);
                                            params.addBodyParameter("build_email", email);
                                            params.addBodyParameter("build_id_number", cardNum);
                                            params.addBodyParameter("build_idcard1", cardPicOne);
                                            params.addBodyParameter("build_idcard2", cardPicTwo);
                                            params.addBodyParameter("build_business", isFlag); //   1. 刷墙    2. 喷绘
                                            params.addBodyParameter("build_type", build_type); //   1.个人  2企业
                                            params.addBodyParameter("invoice", wall_invoice_type);
                                            params.addBodyParameter("build_region_province", provinceId);
                                            params.addBodyParameter("build_region_city", cityId);
                                            params.addBodyParameter("build_offer_type", isFlag);
                                            params.addBodyParameter("build_cloth_offer", textclothMoney);
                                            params.addBodyParameter("build_print_offer", textworkMoney);            // 施工费
                                            params.addBodyParameter("build_cloth_offer", textclothMoney);            // 布的价格
                                            params.addBodyParameter("build_membrane_offer", textmembraneMoney);            //膜的价格
                                            params.addBodyParameter("build_membrane_type", membrance_type);            // 膜的类型
                                            x.http().post(params, new Callback.CommonCallback<String>() {
                                                @Override
                                                public void onSuccess(String result) {
                                                    Dlog.e("喷绘个人" + result);
                                                    int errCode = JsonUtils.getErrCode(result);
                                                    String errMsg = JsonUtils.getErrMsg(result);
                                                    if (errCode == 0) {
                                                        toast(errMsg);
                                                        forward(LoginActivity.class);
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
                                    } else {
                                        toast("请正确输入布的价格");

                                    }
                                } else if ("2".equals(membrance_type)) {
                                    // Spec "2" follows the same team-type flow but checks cloth
                                    // against the 520 bounds.
                                    Dlog.e("喷绘布的类型2");
                                    if (cloth >= spayTypeOfferFiveOne && cloth <= spayTypeOfferFiveTwo) {

                                        if ("".equals(build_type)) {
                                            toast("请选择施工队");
                                        } else if ("2".equals(build_type)) {
                                            if ("".equals(file_PicOne) || file_PicOne == null) {
                                                toast("请选择营业执照照片");
                                            } else {

                                                if (TextUtils.isEmpty(companyName)) {
                                                    toast("请填写企业信息");
                                                } else if (TextUtils.isEmpty(companyWeb)) {
                                                    toast("请填写企业网址");
                                                } else if (TextUtils.isEmpty(companyContacts)) {
                                                    toast("请填写企业联系人");
                                                } else if (TextUtils.isEmpty(companyContent)) {
                                                    toast("请填写企业描述");
                                                } else {
                                                    Dlog.e("喷绘布的类型2 企业");
                                                    showCustomLoadBar("正在注册");

                                                    RequestParams params = new RequestParams("http://api.example/index.php/Api/Index/add_build_userinfo");
                                                    params.addBodyParameter("build_login_account", telPhone);
                                                    params.addBodyParameter("build_sex", flag_sex); //1. 男  2女
                                                    params.addBodyParameter("build_birthday", birth);
                                                    params.addBodyParameter("build_name", name);
                                                    params.addBodyParameter("build_email", email);
                                                    params.addBodyParameter("build_id_number", cardNum);
                                                    params.addBodyParameter("build_idcard1", cardPicOne);
                                                    params.addBodyParameter("build_idcard2", cardPicTwo);
                                                    params.addBodyParameter("build_business", isFlag); //   1. 刷墙    2. 喷绘
                                                    params.addBodyParameter("build_type", build_type); //   1.个人  2企业
                                                    params.addBodyParameter("invoice", wall_invoice_type);
                                                    params.addBodyParameter("build_region_province", provinceId);
                                                    params.addBodyParameter("build_region_city", cityId);
                                                    params.addBodyParameter("build_offer_type", isFlag);
                                                    params.addBodyParameter("build_cloth_offer", textclothMoney);
                                                    params.addBodyParameter("build_print_offer", textworkMoney);            // 施工费
                                                    params.addBodyParameter("build_cloth_offer", textclothMoney);            // 布的价格
                                                    params.addBodyParameter("build_membrane_offer", textmembraneMoney);            //膜的价格
                                                    params.addBodyParameter("build_membrane_type", membrance_type);            // 膜的类型
                                                    params.addBodyParameter("build_company_name", companyName);
                                                    params.addBodyParameter("build_company_web", companyWeb);
                                                    params.addBodyParameter("build_company_contacts", companyContacts);
                                                    params.addBodyParameter("build_company_synopsis", companyContent);
                                                    params.addBodyParameter("build_company_license", file_PicOne); //营业执照照片
                                                    x.http().post(params, new Callback.CommonCallback<String>() {
                                                        @Override
                                                        public void onSuccess(String result) {
                                                            Dlog.e("喷绘布的类型2" + result);
                                                            int errCode = JsonUtils.getErrCode(result);
                                                            String errMsg = JsonUtils.getErrMsg(result);
                                                            if (errCode == 0) {
                                                                toast(errMsg);
                                                                forward(LoginActivity.class);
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
                                        } else {
                                            // Individual spray printing with spec "2"; the request
                                            // has the same shape as the spec "1" individual one.
                                            Dlog.e("喷绘布的类型2 个人");
                                            showCustomLoadBar("正在注册");

                                            RequestParams params = new RequestParams("http://api.example/index.php/Api/Index/add_build_userinfo");
                                            params.addBodyParameter("build_login_account", telPhone);
                                            params.addBodyParameter("build_sex", flag_sex); //1. 男  2女
                                            params.addBodyParameter("build_birthday", birth);
                                            params.addBodyParameter("build_name", name);
                                            params.addBodyParameter("build_email", email);
                                            params.addBodyParameter("build_id_number", cardNum);
                                            params.addBodyParameter("build_idcard1", cardPicOne);
                                            params.addBodyParameter("build_idcard2", cardPicTwo);
                                            params.addBodyParameter("build_business", isFlag); //   1. 刷墙    2. 喷绘
                                            params.addBodyParameter("build_type", build_type); //   1.个人  2企业
                                            params.addBodyParameter("invoice", wall_invoice_type);
                                            params.addBodyParameter("build_region_province", provinceId);
                                            params.addBodyParameter("build_region_city", cityId);
                                            params.addBodyParameter("build_offer_type", isFlag);
                                            params.addBodyParameter("build_cloth_offer", textclothMoney);
                                            params.addBodyParameter("build_print_offer", textworkMoney);            // 施工费
                                            params.addBodyParameter("build_cloth_offer", textclothMoney);            // 布的价格
                                            params.addBodyParameter("build_membrane_offer", textmembraneMoney);            //膜的价格
                                            params.addBodyParameter("build_membrane_type", membrance_type);            // 膜的类型
                                            x.http().post(params, new Callback.CommonCallback<String>() {
                                                @Override
                                                public void onSuccess(String result) {
                                                    Dlog.e("x施工方完善" + result);
                                                    int errCode = JsonUtils.getErrCode(result);
                                                    String errMsg = JsonUtils.getErrMsg(result);
                                                    if (errCode == 0) {
                                                        toast(errMsg);
                                                        forward(LoginActivity.class);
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
                                    } else {
                                        toast("请正确输入布的价格");

                                    }
                                } else {
                                    // Reached when rg_wall has never changed, so membrance_type is
                                    // still "".
                                    toast("请选择布的规格");
                                }
                            } else {
                                toast("请正确输入膜的价格");
                            }
                        } else {
                            toast("请正确输入施工费");
                        }
                    }
                } else if ("3".equals(isFlag)) {

                    // The combined type needs all four prices and checks ranges in the order wall,
                    // work fee, membrane, cloth, then the spec, then the team type.
                    Dlog.e("选择了喷绘加刷墙");
                    if ("".equals(textwallMoney)) {
                        toast("请输入刷墙费");
                    } else if ("".equals(textworkMoney)) {
                        toast("请输入施工费");
                    } else if ("".equals(textclothMoney)) {
                        toast("请输入布的价格");
                    } else if ("".equals(textmembraneMoney)) {
                        toast("请输入膜的价格");
                    } else {
                        // All four values are parsed before any range check, so a malformed price
                        // in any field stops the whole branch through the caller's catch.
                        Double textMoney = Double.parseDouble(textwallMoney);
                        Double workMoney = Double.parseDouble(textworkMoney);
                        Double clothMoney = Double.parseDouble(textclothMoney);
                        Double membraneMoney = Double.parseDouble(textmembraneMoney);
                        if (textMoney >= brushOfferOne && textMoney <= brushOfferTwo) {    // 判断刷墙价格
                            if (workMoney >= sparyOfferOne && workMoney <= sparyOfferTwo) {    // 判断施工费
                                if (membraneMoney >= membraneOfferOne && membraneMoney <= membraneOfferTwo) {
                                    if ("1".equals(membrance_type)) {
                                        Dlog.e("布的类型2" + spayTypeOfferThreeOne + "  " + spayTypeOfferThreeTwo);
                                        if (clothMoney >= spayTypeOfferThreeOne && clothMoney <= spayTypeOfferThreeTwo) {
                                            if ("".equals(build_type)) {
                                                toast("请选择施工队");
                                            } else if ("2".equals(build_type)) {
                                                if ("".equals(file_PicOne) || file_PicOne == null) {
                                                    toast("请选择营业执照照片");
                                                } else {

                                                    if (TextUtils.isEmpty(companyName)) {
                                                        toast("请填写企业信息");
                                                    } else if (TextUtils.isEmpty(companyWeb)) {
                                                        toast("请填写企业网址");
                                                    } else if (TextUtils.isEmpty(companyContacts)) {
                                                        toast("请填写企业联系人");
                                                    } else if (TextUtils.isEmpty(companyContent)) {
                                                        toast("请填写企业描述");
                                                    } else {
                                                        Dlog.e("喷绘加刷墙企业");
                                                        showCustomLoadBar("正在注册");

                                                        RequestParams params = new RequestParams("http://api.example/index.php/Api/Index/add_build_userinfo");
                                                        params.addBodyParameter("build_login_account", telPhone);
                                                        params.addBodyParameter("build_sex", flag_sex); //1. 男  2女
                                                        params.addBodyParameter("build_birthday", birth);
                                                        params.addBodyParameter("build_name", name);
                                                        params.addBodyParameter("build_email", email);
                                                        params.addBodyParameter("build_id_number", cardNum);
                                                        params.addBodyParameter("build_idcard1", cardPicOne);
                                                        params.addBodyParameter("build_idcard2", cardPicTwo);
                                                        params.addBodyParameter("build_business", isFlag); //   1. 刷墙    2. 喷绘
                                                        params.addBodyParameter("build_type", build_type); //   1.个人  2企业
                                                        params.addBodyParameter("invoice", wall_invoice_type);
                                                        params.addBodyParameter("build_region_province", provinceId);
                                                        params.addBodyParameter("build_region_city", cityId);
                                                        params.addBodyParameter("build_offer_type", isFlag);
                                                        // The combined type sends the wall price together
                                                        // with all the spray fields.
                                                        params.addBodyParameter("build_same_offer", textwallMoney);            //  刷墙费
                                                        params.addBodyParameter("build_print_offer", textworkMoney);            // 施工费
                                                        params.addBodyParameter("build_cloth_offer", textclothMoney);            // 布的价格
                                                        params.addBodyParameter("build_membrane_offer", textmembraneMoney);            //膜的价格
                                                        params.addBodyParameter("build_membrane_type", membrance_type);            // 膜的类型
                                                        params.addBodyParameter("build_company_name", companyName);
                                                        params.addBodyParameter("build_company_web", companyWeb);
                                                        params.addBodyParameter("build_company_contacts", companyContacts);
                                                        params.addBodyParameter("build_company_synopsis", companyContent);
                                                        params.addBodyParameter("build_company_license", file_PicOne); //营业执照照片
                                                        x.http().post(params, new Callback.CommonCallback<String>() {
                                                            @Override
                                                            public void onSuccess(String result) {
                                                                Dlog.e("x施工方完善" + result);
                                                                int errCode = JsonUtils.getErrCode(result);
                                                                String errMsg = JsonUtils.getErrMsg(result);
                                                                if (errCode == 0) {
                                                                    toast(errMsg);
                                                                    forward(LoginActivity.class);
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
                                            } else {
                                                Dlog.e("喷绘加刷墙个人");
                                                showCustomLoadBar("正在注册");

                                                RequestParams params = new RequestParams("http://api.example/index.php/Api/Index/add_build_userinfo");
                                                params.addBodyParameter("build_login_account", telPhone);
                                                params.addBodyParameter("build_sex", flag_sex); //1. 男  2女
                                                params.addBodyParameter("build_birthday", birth);
                                                params.addBodyParameter("build_name", name);
                                                params.addBodyParameter("build_email", email);
                                                params.addBodyParameter("build_id_number", cardNum);
                                                params.addBodyParameter("build_idcard1", cardPicOne);
                                                params.addBodyParameter("build_idcard2", cardPicTwo);
                                                params.addBodyParameter("build_business", isFlag); //   1. 刷墙    2. 喷绘
                                                params.addBodyParameter("build_type", build_type); //   1.个人  2企业
                                                params.addBodyParameter("invoice", wall_invoice_type);
                                                params.addBodyParameter("build_region_province", provinceId);
                                                params.addBodyParameter("build_region_city", cityId);
                                                params.addBodyParameter("build_offer_type", isFlag);
                                                params.addBodyParameter("build_same_offer", textwallMoney);            //  刷墙费
                                                params.addBodyParameter("build_print_offer", textworkMoney);            // 施工费
                                                params.addBodyParameter("build_cloth_offer", textclothMoney);            // 布的价格
                                                params.addBodyParameter("build_membrane_offer", textmembraneMoney);            //膜的价格
                                                params.addBodyParameter("build_membrane_type", membrance_type);            // 膜的类型
                                                x.http().post(params, new Callback.CommonCallback<String>() {
                                                    @Override
                                                    public void onSuccess(String result) {
                                                        Dlog.e("x施工方完善" + result);
                                                        int errCode = JsonUtils.getErrCode(result);
                                                        String errMsg = JsonUtils.getErrMsg(result);
                                                        if (errCode == 0) {
                                                            toast(errMsg);
                                                            forward(LoginActivity.class);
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
                                        } else {
                                            toast("请正确输入布的价格");

                                        }
                                    } else if ("2".equals(membrance_type)) {
                                        // Spec "2" of the combined type checks cloth against the
                                        // 520 bounds.
                                        Dlog.e("布的类型2 " + spayTypeOfferFiveOne + "  " + spayTypeOfferFiveTwo);
                                        if (clothMoney >= spayTypeOfferFiveOne && clothMoney <= spayTypeOfferFiveTwo) {
                                            if ("".equals(build_type)) {
                                                toast("请选择施工队");
                                            } else if ("2".equals(build_type)) {
                                                if ("".equals(file_PicOne) || file_PicOne == null) {
                                                    toast("请选择营业执照照片");
                                                } else {

                                                    if (TextUtils.isEmpty(companyName)) {
                                                        toast("请填写企业信息");
                                                    } else if (TextUtils.isEmpty(companyWeb)) {
                                                        toast("请填写企业网址");
                                                    } else if (TextUtils.isEmpty(companyContacts)) {
                                                        toast("请填写企业联系人");
                                                    } else if (TextUtils.isEmpty(companyContent)) {
                                                        toast("请填写企业描述");
                                                    } else {
                                                        Dlog.e("喷绘加刷墙 布的类型2 企业");
                                                        showCustomLoadBar("正在注册");

                                                        RequestParams params = new RequestParams("http://api.example/index.php/Api/Index/add_build_userinfo");
                                                        params.addBodyParameter("build_login_account", telPhone);
                                                        params.addBodyParameter("build_sex", flag_sex); //1. 男  2女
                                                        params.addBodyParameter("build_birthday", birth);
                                                        params.addBodyParameter("build_name", name);
                                                        params.addBodyParameter("build_email", email);
                                                        params.addBodyParameter("build_id_number", cardNum);
                                                        params.addBodyParameter("build_idcard1", cardPicOne);
                                                        params.addBodyParameter("build_idcard2", cardPicTwo);
                                                        params.addBodyParameter("build_business", isFlag); //   1. 刷墙    2. 喷绘
                                                        params.addBodyParameter("build_type", build_type); //   1.个人  2企业
                                                        params.addBodyParameter("invoice", wall_invoice_type);
                                                        params.addBodyParameter("build_region_province", provinceId);
                                                        params.addBodyParameter("build_region_city", cityId);
                                                        params.addBodyParameter("build_offer_type", isFlag);
                                                        params.addBodyParameter("build_print_offer", textworkMoney);            // 施工费
                                                        params.addBodyParameter("build_cloth_offer", textclothMoney);            // 布的价格
                                                        params.addBodyParameter("build_membrane_offer", textmembraneMoney);            //膜的价格
                                                        params.addBodyParameter("build_membrane_type", membrance_type);            // 膜的类型
                                                        // Same fields as the spec "1" enterprise request,
                                                        // only added in a different order.
                                                        params.addBodyParameter("build_same_offer", textwallMoney);            //  刷墙费

                                                        params.addBodyParameter("build_company_name", companyName);
                                                        params.addBodyParameter("build_company_web", companyWeb);
                                                        params.addBodyParameter("build_company_contacts", companyContacts);
                                                        params.addBodyParameter("build_company_synopsis", companyContent);
                                                        params.addBodyParameter("build_company_license", file_PicOne); //营业执照照片
                                                        x.http().post(params, new Callback.CommonCallback<String>() {
                                                            @Override
                                                            public void onSuccess(String result) {
                                                                Dlog.e("x施工方完善" + result);
                                                                int errCode = JsonUtils.getErrCode(result);
                                                                String errMsg = JsonUtils.getErrMsg(result);
                                                                if (errCode == 0) {
                                                                    toast(errMsg);
                                                                    forward(LoginActivity.class);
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
                                            } else {
                                                Dlog.e("喷绘加刷墙 布的类型2 个人");
                                                showCustomLoadBar("正在注册");

                                                RequestParams params = new RequestParams("http://api.example/index.php/Api/Index/add_build_userinfo");
                                                params.addBodyParameter("build_login_account", telPhone);
                                                params.addBodyParameter("build_sex", flag_sex); //1. 男  2女
                                                params.addBodyParameter("build_birthday", birth);
                                                params.addBodyParameter("build_name", name);
                                                params.addBodyParameter("build_email", email);
                                                params.addBodyParameter("build_id_number", cardNum);
                                                params.addBodyParameter("build_idcard1", cardPicOne);
                                                params.addBodyParameter("build_idcard2", cardPicTwo);
                                                params.addBodyParameter("build_business", isFlag); //   1. 刷墙    2. 喷绘
                                                params.addBodyParameter("build_type", build_type); //   1.个人  2企业
                                                params.addBodyParameter("invoice", wall_invoice_type);
                                                params.addBodyParameter("build_region_province", provinceId);
                                                params.addBodyParameter("build_region_city", cityId);
                                                params.addBodyParameter("build_offer_type", isFlag);
                                                params.addBodyParameter("build_print_offer", textworkMoney);            // 施工费
                                                params.addBodyParameter("build_cloth_offer", textclothMoney);            // 布的价格
                                                params.addBodyParameter("build_membrane_offer", textmembraneMoney);            //膜的价格
                                                params.addBodyParameter("build_membrane_type", membrance_type);            // 膜的类型
                                                params.addBodyParameter("build_same_offer", textwallMoney);            //  刷墙费
                                                x.http().post(params, new Callback.CommonCallback<String>() {
                                                    @Override
                                                    public void onSuccess(String result) {
                                                        Dlog.e("x施工方完善" + result);
                                                        int errCode = JsonUtils.getErrCode(result);
                                                        String errMsg = JsonUtils.getErrMsg(result);
                                                        if (errCode == 0) {
                                                            toast(errMsg);
                                                            forward(LoginActivity.class);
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
                                        } else {
                                            toast("请正确输入布的价格");

                                        }
                                    } else {
                                        // Reached when no cloth spec was picked.
                                        toast("请选择布的规格");

                                    }
                                } else {
                                    toast("请正确输入膜的价格");

                                }
                            } else {
                                toast("请正确输入施工费");

                            }
                        } else {
                            toast("请正确输入刷墙价格");

                        }
                    }
                } else if ("4".equals(isFlag)) {
                    // Light box: one price, checked against the province's inclusive light box
                    // bounds, then the usual team-type flow.
                    if ("".equals(textLightCaseMoney)) {
                        toast("请输入灯箱的费用");
                    } else {
                        Double textMoney = Double.parseDouble(textLightCaseMoney);
                        if (textMoney >= lightCaseOne && textMoney <= lightCaseTwo) {
                            if ("".equals(build_type)) {
                                toast("请选择施工队");
                            } else if ("2".equals(build_type)) {
                                if ("".equals(file_PicOne) || file_PicOne == null) {
                                    toast("请选择营业执照照片");
                                } else {
                                    if (TextUtils.isEmpty(companyName)) {
                                        toast("请填写企业信息");
                                    } else if (TextUtils.isEmpty(companyWeb)) {
                                        toast("请填写企业网址");
                                    } else if (TextUtils.isEmpty(companyContacts)) {
                                        toast("请填写企业联系人");
                                    } else if (TextUtils.isEmpty(companyContent)) {
                                        toast("请填写企业描述");
                                    } else {
                                        showCustomLoadBar("正在注册");

                                        RequestParams params = new RequestParams("http://api.example/index.php/Api/Index/add_build_userinfo");
                                        params.addBodyParameter("build_login_account", telPhone);
                                        params.addBodyParameter("build_sex", flag_sex); //1. 男  2女
                                        params.addBodyParameter("build_birthday", birth);
                                        params.addBodyParameter("build_name", name);
                                        params.addBodyParameter("build_email", email);
                                        params.addBodyParameter("build_id_number", cardNum);
                                        params.addBodyParameter("build_idcard1", cardPicOne);
                                        params.addBodyParameter("build_idcard2", cardPicTwo);
                                        params.addBodyParameter("build_business", isFlag); //   1. 刷墙    2. 喷绘
                                        params.addBodyParameter("build_type", build_type); //   1.个人  2企业
                                        params.addBodyParameter("invoice", wall_invoice_type);
                                        params.addBodyParameter("build_region_province", provinceId);
                                        params.addBodyParameter("build_region_city", cityId);
                                        params.addBodyParameter("build_offer_type", isFlag);
                                        // The light box price is sent under build_lightcase_offer
                                        // instead of any wall or spray key.
                                        params.addBodyParameter("build_lightcase_offer", textLightCaseMoney);
                                        params.addBodyParameter("build_company_name", companyName);
                                        params.addBodyParameter("build_company_web", companyWeb);
                                        params.addBodyParameter("build_company_contacts", companyContacts);
                                        params.addBodyParameter("build_company_synopsis", companyContent);
                                        params.addBodyParameter("build_company_license", file_PicOne); //营业执照照片
                                        x.http().post(params, new Callback.CommonCallback<String>() {
                                            @Override
                                            public void onSuccess(String result) {
                                                Dlog.e("x施工方完善" + result);
                                                int errCode = JsonUtils.getErrCode(result);
                                                String errMsg = JsonUtils.getErrMsg(result);
                                                if (errCode == 0) {
                                                    toast(errMsg);
                                                    forward(LoginActivity.class);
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
                            } else {
                                // The individual light box request sends only the base fields plus
                                // build_lightcase_offer.
                                Dlog.e("选择了刷墙个人");
                                showCustomLoadBar("正在注册");

                                RequestParams params = new RequestParams("http://api.example/index.php/Api/Index/add_build_userinfo");
                                params.addBodyParameter("build_login_account", telPhone);
                                params.addBodyParameter("build_sex", flag_sex); //1. 男  2女
                                params.addBodyParameter("build_birthday", birth);
                                params.addBodyParameter("build_name", name);
                                params.addBodyParameter("build_email", email);
                                params.addBodyParameter("build_id_number", cardNum);
                                params.addBodyParameter("build_idcard1", cardPicOne);
                                params.addBodyParameter("build_idcard2", cardPicTwo);
                                params.addBodyParameter("build_business", isFlag); //   1. 刷墙    2. 喷绘
                                params.addBodyParameter("build_type", build_type); //   1.个人  2企业
                                params.addBodyParameter("invoice", wall_invoice_type);
                                params.addBodyParameter("build_region_province", provinceId);
                                params.addBodyParameter("build_region_city", cityId);
                                params.addBodyParameter("build_offer_type", isFlag);
                                params.addBodyParameter("build_lightcase_offer", textLightCaseMoney);
                                x.http().post(params, new Callback.CommonCallback<String>() {
                                    @Override
                                    public void onSuccess(String result) {
                                        Dlog.e("x施工方完善刷墙" + result);
                                        int errCode = JsonUtils.getErrCode(result);
                                        String errMsg = JsonUtils.getErrMsg(result);
                                        if (errCode == 0) {
                                            toast(errMsg);
                                            forward(LoginActivity.class);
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
                        } else {
                            toast("请正确输入灯箱价格");
                        }
                    }
                } else if ("5".equals(isFlag)) {
                    // Big board: one price with inclusive bounds from the picked province, then
                    // the team-type flow.
                    if ("".equals(textBigBrandMoney)) {
                        toast("请输入大牌的费用");
                    } else {
                        Double textMoney = Double.parseDouble(textBigBrandMoney);
                        if (textMoney >= bigBradnOne && textMoney <= bigBrandTwo) {

                            if ("".equals(build_type)) {
                                toast("请选择施工队");
                            } else if ("2".equals(build_type)) {
                                if ("".equals(file_PicOne) || file_PicOne == null) {
                                    toast("请选择营业执照照片");
                                } else {

                                    if (TextUtils.isEmpty(companyName)) {
                                        toast("请填写企业信息");
                                    } else if (TextUtils.isEmpty(companyWeb)) {
                                        toast("请填写企业网址");
                                    } else if (TextUtils.isEmpty(companyContacts)) {
                                        toast("请填写企业联系人");
                                    } else if (TextUtils.isEmpty(companyContent)) {
                                        toast("请填写企业描述");
                                    } else {
                                        showCustomLoadBar("正在注册");

                                        RequestParams params = new RequestParams("http://api.example/index.php/Api/Index/add_build_userinfo");
                                        params.addBodyParameter("build_login_account", telPhone);
                                        params.addBodyParameter("build_sex", flag_sex); //1. 男  2女
                                        params.addBodyParameter("build_birthday", birth);
                                        params.addBodyParameter("build_name", name);
                                        params.addBodyParameter("build_email", email);
                                        params.addBodyParameter("build_id_number", cardNum);
                                        params.addBodyParameter("build_idcard1", cardPicOne);
                                        params.addBodyParameter("build_idcard2", cardPicTwo);
                                        params.addBodyParameter("build_business", isFlag); //   1. 刷墙    2. 喷绘
                                        params.addBodyParameter("build_type", build_type); //   1.个人  2企业
                                        params.addBodyParameter("invoice", wall_invoice_type);
                                        params.addBodyParameter("build_region_province", provinceId);
                                        params.addBodyParameter("build_region_city", cityId);
                                        params.addBodyParameter("build_offer_type", isFlag);
                                        // The big board price goes out under build_bigbrand_offer.
                                        params.addBodyParameter("build_bigbrand_offer", textBigBrandMoney);
                                        params.addBodyParameter("build_company_name", companyName);
                                        params.addBodyParameter("build_company_web", companyWeb);
                                        params.addBodyParameter("build_company_contacts", companyContacts);
                                        params.addBodyParameter("build_company_synopsis", companyContent);
                                        params.addBodyParameter("build_company_license", file_PicOne); //营业执照照片
                                        x.http().post(params, new Callback.CommonCallback<String>() {
                                            @Override
                                            public void onSuccess(String result) {
                                                Dlog.e("x施工方完善" + result);
                                                int errCode = JsonUtils.getErrCode(result);
                                                String errMsg = JsonUtils.getErrMsg(result);
                                                if (errCode == 0) {
                                                    toast(errMsg);
                                                    forward(LoginActivity.class);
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
                            } else {
                                // The individual big board request sends only the base fields plus
                                // build_bigbrand_offer.
                                Dlog.e("选择了刷墙个人");
                                showCustomLoadBar("正在注册");

                                RequestParams params = new RequestParams("http://api.example/index.php/Api/Index/add_build_userinfo");
                                params.addBodyParameter("build_login_account", telPhone);
                                params.addBodyParameter("build_sex", flag_sex); //1. 男  2女
                                params.addBodyParameter("build_birthday", birth);
                                params.addBodyParameter("build_name", name);
                                params.addBodyParameter("build_email", email);
                                params.addBodyParameter("build_id_number", cardNum);
                                params.addBodyParameter("build_idcard1", cardPicOne);
                                params.addBodyParameter("build_idcard2", cardPicTwo);
                                params.addBodyParameter("build_business", isFlag); //   1. 刷墙    2. 喷绘
                                params.addBodyParameter("build_type", build_type); //   1.个人  2企业
                                params.addBodyParameter("invoice", wall_invoice_type);
                                params.addBodyParameter("build_region_province", provinceId);
                                params.addBodyParameter("build_region_city", cityId);
                                params.addBodyParameter("build_offer_type", isFlag);
                                params.addBodyParameter("build_bigbrand_offer", textBigBrandMoney);
                                x.http().post(params, new Callback.CommonCallback<String>() {
                                    @Override
                                    public void onSuccess(String result) {
                                        Dlog.e("x施工方完善刷墙" + result);
                                        int errCode = JsonUtils.getErrCode(result);
                                        String errMsg = JsonUtils.getErrMsg(result);
                                        if (errCode == 0) {
                                            toast(errMsg);
                                            forward(LoginActivity.class);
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
                        } else {
                            toast("请正确输入大牌价格");

                        }
                    }
                } else if (isFlag.equals("6")) {  // 店招
                    // Shop sign: the price only has to be non-empty; it is neither parsed nor
                    // range-checked, so any text is accepted.
                    if ("".equals(textDianZhao)) {
                        toast("请输入店招费");
                    } else if ("".equals(build_type)) {
                        toast("请选择施工队");
                    } else if ("2".equals(build_type)) {
                        if ("".equals(file_PicOne) || file_PicOne == null) {
                            toast("请选择营业执照照片");
                        } else {
                            if (TextUtils.isEmpty(companyName)) {
                                toast("请填写企业信息");
                            } else if (TextUtils.isEmpty(companyWeb)) {
                                toast("请填写企业网址");
                            } else if (TextUtils.isEmpty(companyContacts)) {
                                toast("请填写企业联系人");
                            } else if (TextUtils.isEmpty(companyContent)) {
                                toast("请填写企业描述");
                            } else {
                                showCustomLoadBar("正在注册");

                                RequestParams params = new RequestParams("http://api.example/index.php/Api/Index/add_build_userinfo");
                                params.addBodyParameter("build_login_account", telPhone);
                                params.addBodyParameter("build_sex", flag_sex); //1. 男  2女
                                params.addBodyParameter("build_birthday", birth);
                                params.addBodyParameter("build_name", name);
                                params.addBodyParameter("build_email", email);
                                params.addBodyParameter("build_id_number", cardNum);
                                params.addBodyParameter("build_idcard1", cardPicOne);
                                params.addBodyParameter("build_idcard2", cardPicTwo);
                                params.addBodyParameter("build_business", isFlag); //   1. 刷墙    2. 喷绘
                                params.addBodyParameter("build_type", build_type); //   1.个人  2企业
                                params.addBodyParameter("invoice", wall_invoice_type);
                                params.addBodyParameter("build_region_province", provinceId);
                                params.addBodyParameter("build_region_city", cityId);
                                params.addBodyParameter("build_offer_type", isFlag);
                                // The shop sign price is sent as text under build_shopsigns_offer.
                                params.addBodyParameter("build_shopsigns_offer", textDianZhao);
                                params.addBodyParameter("build_company_name", companyName);
                                params.addBodyParameter("build_company_web", companyWeb);
                                params.addBodyParameter("build_company_contacts", companyContacts);
                                params.addBodyParameter("build_company_synopsis", companyContent);
                                params.addBodyParameter("build_company_license", file_PicOne); //营业执照照片
                                x.http().post(params, new Callback.CommonCallback<String>() {
                                    @Override
                                    public void onSuccess(String result) {
                                        Dlog.e("x施工方完善" + result);
                                        int errCode = JsonUtils.getErrCode(result);
                                        String errMsg = JsonUtils.getErrMsg(result);
                                        if (errCode == 0) {
                                            toast(errMsg);
                                            forward(LoginActivity.class);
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
                    } else {
                        // The individual shop sign request sends the base fields plus
                        // build_shopsigns_offer.
                        Dlog.e("选择了刷墙个人");
                        showCustomLoadBar("正在注册");

                        RequestParams params = new RequestParams("http://api.example/index.php/Api/Index/add_build_userinfo");
                        params.addBodyParameter("build_login_account", telPhone);
                        params.addBodyParameter("build_sex", flag_sex); //1. 男  2女
                        params.addBodyParameter("build_birthday", birth);
                        params.addBodyParameter("build_name", name);
                        params.addBodyParameter("build_email", email);
                        params.addBodyParameter("build_id_number", cardNum);
                        params.addBodyParameter("build_idcard1", cardPicOne);
                        params.addBodyParameter("build_idcard2", cardPicTwo);
                        params.addBodyParameter("build_business", isFlag); //   1. 刷墙    2. 喷绘
                        params.addBodyParameter("build_type", build_type); //   1.个人  2企业
                        params.addBodyParameter("invoice", wall_invoice_type);
                        params.addBodyParameter("build_region_province", provinceId);
                        params.addBodyParameter("build_region_city", cityId);
                        params.addBodyParameter("build_offer_type", isFlag);
                        params.addBodyParameter("build_shopsigns_offer", textDianZhao);
                        x.http().post(params, new Callback.CommonCallback<String>() {
                            @Override
                            public void onSuccess(String result) {
                                Dlog.e("x施工方完善刷墙" + result);
                                int errCode = JsonUtils.getErrCode(result);
                                String errMsg = JsonUtils.getErrMsg(result);
                                if (errCode == 0) {
                                    toast(errMsg);
                                    forward(LoginActivity.class);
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

                } else {
                    // Reached when isFlag holds a code outside "1" to "6".
                    toast("请输入业务类型");
                }
            }
        } catch (ParseException e) {
            // A ParseException only prints its stack trace; no toast is shown, and the loading bar
            // has not been opened by then.
            e.printStackTrace();
        }
    }

    /**
     * Shop sign price text, filled by doCommit from et_dianZhao.
     */
    private String textDianZhao;
    /**
     * Shop sign section; only the shop sign choice in showBusinessPopWindow changes its
     * visibility.
     */
    private LinearLayout ll_dianZhao;
    private LinearLayout ll_lightCase;
    private LinearLayout ll_bigBrand;

    /**
     * 选择日期的dialog
     */
    TimePickerDialog mDialogAll;
    /**
     * Date-only dialog opened by a tap on tv_birthday.
     */
    TimePickerDialog mDialogYearMonthDay;

    /**
     * Builds both date dialogs with this activity as the callback, so onDateSet handles whichever
     * of them fires.
     */
    public void TimePicker() {
        // The full date-time dialog cannot go earlier than the moment it is built and starts at
        // that moment.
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

        // The birthday dialog keeps the library's default range and styling and shows only year,
        // month and day.
        mDialogYearMonthDay = new TimePickerDialog.Builder()
                .setType(Type.YEAR_MONTH_DAY)
                .setCallBack(this)
                .build();

    }

    @Override
    public void onDateSet(TimePickerDialog dialog, long millseconds) {

        // For a picked date of 5 January 2000, the text becomes "2000-01-05" and is written into
        // tv_birthday, which doCommit reads.
        text = getDateToString(millseconds);
        tv_birthday.setText(text);
    }

    /**
     * Formats with the shared sf pattern. In a UTC+8 default zone, 0 ms gives "1970-01-01".
     */
    public String getDateToString(long milSeconds) {
        Date date = new Date(milSeconds);
        return sf.format(date);
    }

    /**
     * The list order differs from the code order: positions 0 to 5 map to codes "1", "2", "3",
     * "6", "4", "5", so the shop sign at position 3 gets "6".
     */
    private void showBusinessPopWindow() {
        final List<String> businessList = new ArrayList<>();
        businessList.add("刷墙");
        businessList.add("喷绘");
        businessList.add("刷墙/喷绘");
        businessList.add("店招");
        businessList.add("灯箱");
        businessList.add("大牌");
        businessSelectpPopWindow = new BusinessSelectpPopWindow(this, businessList, new BusinessSelectpPopWindow.IOnItemSelectListener() {
            @Override
            public void onItemClick(int pos) {
                if (pos == 0) {
                    isFlag = "1";
                    // Besides isFlag, the code is written to the static Constant.WORK_TYPE, which
                    // other screens can read.
                    Constant.WORK_TYPE = isFlag;
                    ll_penhui.setVisibility(View.GONE);
                    ll_washWall.setVisibility(View.VISIBLE);
                    ll_lightCase.setVisibility(View.GONE);
                    ll_bigBrand.setVisibility(View.GONE);
                }
                if (pos == 1) {
                    isFlag = "2";
                    Constant.WORK_TYPE = isFlag;
                    // Spray printing shows only the spray section; the combined choice below shows
                    // both the wall and spray sections.
                    ll_penhui.setVisibility(View.VISIBLE);
                    ll_washWall.setVisibility(View.GONE);
                    ll_lightCase.setVisibility(View.GONE);
                    ll_bigBrand.setVisibility(View.GONE);
                }
                if (pos == 2) {
                    isFlag = "3";
                    Constant.WORK_TYPE = isFlag;
                    ll_penhui.setVisibility(View.VISIBLE);
                    ll_washWall.setVisibility(View.VISIBLE);
                    ll_lightCase.setVisibility(View.GONE);
                    ll_bigBrand.setVisibility(View.GONE);
                }
                if (pos == 3) {
                    // The shop sign is position 3 but code "6"; it makes the shop sign section
                    // visible and hides the others.
                    isFlag = "6";
                    Dlog.e(isFlag + "dianzhao");
                    Constant.WORK_TYPE = isFlag;
                    ll_penhui.setVisibility(View.GONE);
                    ll_washWall.setVisibility(View.GONE);
                    ll_lightCase.setVisibility(View.GONE);
                    ll_dianZhao.setVisibility(View.VISIBLE);
                    ll_bigBrand.setVisibility(View.GONE);
                }
                if (pos == 4) {
                    isFlag = "4";
                    Dlog.e(isFlag + "dengxiang");
                    Constant.WORK_TYPE = isFlag;
                    ll_penhui.setVisibility(View.GONE);
                    ll_washWall.setVisibility(View.GONE);
                    ll_lightCase.setVisibility(View.VISIBLE);
                    ll_bigBrand.setVisibility(View.GONE);
                }
                if (pos == 5) {
                    isFlag = "5";
                    Dlog.e(isFlag + "dapai");
                    Constant.WORK_TYPE = isFlag;
                    ll_penhui.setVisibility(View.GONE);
                    ll_washWall.setVisibility(View.GONE);
                    ll_lightCase.setVisibility(View.GONE);
                    ll_bigBrand.setVisibility(View.VISIBLE);
                }
                // The label text is what doCommit's first business check reads, while isFlag
                // decides the branch.
                tv_bussiness.setText(businessList.get(pos));
            }
        });
        // Matches the dropdown width to the label it drops from.
        businessSelectpPopWindow.setWidth(tv_bussiness.getWidth());
        businessSelectpPopWindow.showAsDropDown(tv_bussiness);
    }

    /**
     * Offers two team types; the choice sets build_type and shows or hides the company section.
     */
    private void showConstructionPopWindow() {

        final List<String> construcrionList = new ArrayList<>();
        construcrionList.add("企业施工队");
        construcrionList.add("个人");
        businessSelectpPopWindow = new BusinessSelectpPopWindow(this, construcrionList, new BusinessSelectpPopWindow.IOnItemSelectListener() {
            @Override
            public void onItemClick(int pos) {
                if (pos == 0) {
                    // Enterprise maps to "2" and shows the company fields that doCommit then
                    // requires.
                    build_type = "2";
                    ll_enterprise.setVisibility(View.VISIBLE);
                }
                if (pos == 1) {
                    // Individual maps to "1" and hides the company section; doCommit then sends no
                    // company fields or licence.
                    build_type = "1";
                    ll_enterprise.setVisibility(View.GONE);
                }
                tv_construction.setText(construcrionList.get(pos));
            }
        });
        businessSelectpPopWindow.setWidth(tv_construction.getWidth());
        businessSelectpPopWindow.showAsDropDown(tv_construction);
    }

    /**
     * 添加身份证或营业执照照片
     */
    public void addImages(final String picPath) {
        // Routes one returned image by the current counter values. The ID card block and the
        // licence block are checked separately, so the values the click handlers left decide where
        // the image is stored.
        Dlog.e("lisences_pic" + lisences_pic);
        if (countPic == 0) {
            // Slot one is filled only while path_PicOne is empty; if it is already set, the image
            // is not stored as a card and countPic stays at 0.
            if (TextUtils.isEmpty(path_PicOne)) {
                cardPicOne = ImageManager.scal(picPath);
                path_PicOne = picPath;
                iv_cardPicOne.setVisibility(View.VISIBLE);
                x.image().bind(iv_cardPicOne, path_PicOne);
                // Moving to 1 makes the next returned image target slot two.
                countPic++;
            }
        } else if (countPic == 1) {
            // Slot two is overwritten without checking, and after it countPic reaches 2 and the
            // add button is hidden.
            cardPicTwo = ImageManager.scal(picPath);
            path_PicTwo = picPath;
            iv_cardPicTwo.setVisibility(View.VISIBLE);
            x.image().bind(iv_cardPicTwo, path_PicTwo);
            countPic++;
            iv_cardAdd.setVisibility(View.GONE);
        }

        // Runs only after the add-licence click set lisences_pic to 0. It stores the scaled file,
        // shows the thumbnail, hides the add button and raises lisences_pic back to 1.
        if (lisences_pic == 0) {
            namePicOne = picPath;
            file_PicOne = ImageManager.scal(picPath);
            iv_licenseOne.setVisibility(View.VISIBLE);
            x.image().bind(iv_licenseOne, namePicOne);
            lisences_pic++;
            iv_addLicense.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the slot chosen by TAG and shows the add button again. With both slots filled
     * (countPic 2), clearing slot two sets countPic to 1, so the next image refills slot two.
     */
    public void deleteImage() {
        Dlog.e("TAG" + TAG);
        if (TAG == 3) {
            path_PicOne = "";
            cardPicOne = null;
            iv_cardPicOne.setVisibility(View.GONE);
            iv_cardAdd.setVisibility(View.VISIBLE);
            iv_cardAdd.setImageResource(R.drawable.addimage);
            // Clearing path_PicOne together with the decrement lets addImages accept a new image
            // for slot one.
            countPic--;
        } else if (TAG == 4) {
            path_PicTwo = "";
            cardPicTwo = null;
            iv_cardPicTwo.setVisibility(View.GONE);
            iv_cardAdd.setVisibility(View.VISIBLE);
            iv_cardAdd.setImageResource(R.drawable.addimage);
            countPic--;
        }
    }

    public void deleteImage_deleteLincence() {
        // Acts only after a tap on the licence thumbnail. It clears the licence file, swaps the
        // thumbnail for the add button and lowers lisences_pic.
        if (lisences_count == 1) {
            namePicOne = "";
            file_PicOne = null;
            iv_licenseOne.setVisibility(View.GONE);
            iv_addLicense.setVisibility(View.VISIBLE);
            iv_addLicense.setImageResource(R.drawable.addimage);
            lisences_pic--;
        }
    }

    /**
     * 获取大区
     */
    public void getArea() {
        // Opens the loading bar, then sends a GET for the area list. The callback logs the reply,
        // and onFinished always hides the bar.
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
                // On errCode 0 an option picker is shown; otherwise the server message is shown.
                if (errCode == 0) {
                    List<String> regionList = new ArrayList<>();
                    final OptionPicker picker = new OptionPicker<>(RegisterWorkActivity.this, regionList);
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
     * 获取各省的价格
     */
    public void getProvince() {
        // Loads every province with its price strings. The pick handler then fills the labels and
        // the bound fields that the watchers and doCommit rely on.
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
                    // Replaces provinceList, so the index from the picker below refers to this
                    // parse.
                    provinceList = JSON.parseArray(data, Province.class);
                    List<String> provinceNameList = new ArrayList<>();
                    for (int i = 0; i < provinceList.size(); i++) {
                        provinceNameList.add(provinceList.get(i).getProvince_name());
                    }
                    // The names are added in list order, so the picker's index maps straight back
                    // to provinceList.
                    final OptionPicker picker = new OptionPicker<>(RegisterWorkActivity.this, provinceNameList);
                    picker.setOffset(2);
                    picker.setSelectedIndex(0);
                    picker.setTextSize(11);
                    picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                        @Override
                        public void onOptionPicked(int index, String item) {
                            // provinceId is set first, and the price watchers start checking from
                            // then on.
                            provinceId = provinceList.get(index).getProvince_id();
                            tv_province.setText(provinceList.get(index).getProvince_name());
                            // The labels show the province's display strings, while the bounds
                            // below come from separate numeric fields of the same record.
                            tv_burshOffer.setText(provinceList.get(index).getBuild_brush_offer());
                            tv_sparyOffer.setText(provinceList.get(index).getBuild_spray_offer());
                            // The two cloth spec texts are only stored here; rg_wall copies one
                            // into the label on its next change.
                            spayThree = provinceList.get(index).getBuild_spray_320_offer();
                            spayFive = provinceList.get(index).getBuild_spray_520_offer();
                            tv_membraneOffer.setText(provinceList.get(index).getBuild_spray_filmy_offer());
                            tv_lightCase.setText(provinceList.get(index).getBuild_lightcase_offer());
                            tv_bigBrand.setText(provinceList.get(index).getBuild_bigbrand_offer());
                            // Each bound string is parsed into a Double; for example, "10.00"
                            // becomes 10.0, and the range checks are inclusive against it.
                            brushOfferOne = Double.parseDouble(provinceList.get(index).getBuild_brush_offer1());
                            brushOfferTwo = Double.parseDouble(provinceList.get(index).getBuild_brush_offer2());
                            sparyOfferOne = Double.parseDouble(provinceList.get(index).getBuild_spray_offer1());
                            sparyOfferTwo = Double.parseDouble(provinceList.get(index).getBuild_spray_offer2());
                            spayTypeOfferThreeOne = Double.parseDouble(provinceList.get(index).getBuild_spray_320_offer1());
                            spayTypeOfferThreeTwo = Double.parseDouble(provinceList.get(index).getBuild_spray_320_offer2());
                            spayTypeOfferFiveOne = Double.parseDouble(provinceList.get(index).getBuild_spray_520_offer1());
                            spayTypeOfferFiveTwo = Double.parseDouble(provinceList.get(index).getBuild_spray_520_offer2());
                            membraneOfferOne = Double.parseDouble(provinceList.get(index).getBuild_spray_filmy_offer1());
                            membraneOfferTwo = Double.parseDouble(provinceList.get(index).getBuild_spray_filmy_offer2());
                            lightCaseOne = Double.parseDouble(provinceList.get(index).getBuild_lightcase_offer1());
                            lightCaseTwo = Double.parseDouble(provinceList.get(index).getBuild_lightcase_offer2());
                            bigBradnOne = Double.parseDouble(provinceList.get(index).getBuild_bigbrand_offer1());
                            bigBrandTwo = Double.parseDouble(provinceList.get(index).getBuild_bigbrand_offer2());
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
     * 根据省获取市
     */
    public void getCity() {
        // Loads the cities for the current provinceId and lets the user pick one; it runs only
        // when tv_city is tapped.
        showCustomLoadBar("");
        RequestParams params = new RequestParams("http://api.example/index.php/Api/Wall/get_city");
        // If no province has been picked, the province_id sent is an empty string.
        params.addBodyParameter("province_id", provinceId);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Dlog.e("市" + result);
                int errCode = JsonUtils.getErrCode(result);
                String data = JsonUtils.getData(result);
                String errMsg = JsonUtils.getErrMsg(result);
                if (errCode == 0) {
                    // Replaces cityList, and the picker's index maps back to this list in the same
                    // order.
                    cityList = JSON.parseArray(data, City.class);
                    List<String> cityNameList = new ArrayList<>();
                    for (int i = 0; i < cityList.size(); i++) {
                        cityNameList.add(cityList.get(i).getCity_name());
                    }
                    final OptionPicker picker = new OptionPicker<>(RegisterWorkActivity.this, cityNameList);
                    picker.setOffset(2);
                    picker.setSelectedIndex(0);
                    picker.setTextSize(11);
                    picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                        @Override
                        public void onOptionPicked(int index, String item) {
                            // cityId is what doCommit sends as build_region_city.
                            cityId = cityList.get(index).getCity_id();
                            tv_city.setText(cityList.get(index).getCity_name());
                            // Shows province and city together; for example, province "广东省" and
                            // city "广州市" give "广东省广州市".
                            tv_selectAround.setText(tv_province.getText().toString() + tv_city.getText().toString());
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
     * super.onKeyDown is never called, so the activity's default key handling, including the usual
     * back handling, does not run here; the first back press only shows the reminder.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            toast("请完善资料");
        }
        // Returning false reports the key as not handled, for the back key and every other key.
        return false;
    }

}
