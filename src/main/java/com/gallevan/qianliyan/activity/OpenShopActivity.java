/*
 * Drives a two-page shop application form: the first page collects the shop name, address and a
 * province, city and county picked through cascading server lookups, and the second collects six
 * photos and the contact's name and phone, then posts everything as one multipart request. Photo
 * slots share a single selector field, TAG, set when a slot is tapped and read later by the camera
 * callback, the delete action and the enlarge action, so the slot must be tapped before any of
 * those run. Region choices come from three HTTP calls whose ids feed the next lookup and the
 * final submission. The back key first returns from page two to page one before closing the
 * screen.
 */
package com.gallevan.qianliyan.activity;

import android.net.Uri;
import android.os.Bundle;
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
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.modle.City;
import com.gallevan.qianliyan.modle.County;
import com.gallevan.qianliyan.modle.Province;
import com.gallevan.qianliyan.utils.CustomHelper_AddWall;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.ImageManager;
import com.gallevan.qianliyan.utils.JsonUtils;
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
 * Acts as the single click listener for every form control; photo results arrive through the
 * takeSuccess and takeFail overrides of BaseActivity.
 */
public class OpenShopActivity extends BaseActivity implements View.OnClickListener {

    private ImageView        iv_goBack;
    private TextView         tv_topTitle;
    private TextView         tv_openShop_next;
    private EditText         et_shop_name;
    private EditText         et_shop_address_details;
    private EditText         et_main_business;
    private TextView         tv_province;
    private TextView         tv_city;
    private TextView         tv_country;
    private LinearLayout     ll_openShopFront;
    private LinearLayout     ll_openShopNewt;
    private ImageView        iv_business_license;
    private ImageView        iv_idCard_positive;
    private ImageView        iv_idCard_back;
    private ImageView        iv_door_header;
    private ImageView        iv_shop_inside;
    private ImageView        iv_cashier;
    private EditText         et_people_name;
    private EditText         et_people_phone;
    private TextView         tv_submit;
    private CustomHelper_AddWall customHelperAddWall;
    private LinearLayout     activity_manager;
    private String           shop_name;
    private String           address_details;
    private String           main_business;
    /**
     * Default coordinates sent as longitude and latitude on submit; nothing in this class
     * reassigns either one, so these values are what the server receives.
     */
    private String           latitude      = "39.916626";
    private String           longitude     = "116.546021";
    /**
     * Region ids start as empty strings rather than null, so the city and county lookups and
     * submit send an empty value until a choice is made.
     */
    private String           provinceId    = "";
    private String           cityId        = "";
    private String           countyId      = "";
    private String           province;
    private String           city;
    private String           county;
    private String           bus_houre     = "";
    /**
     * Each list is replaced wholesale by the latest server response and is what picker positions
     * index into, so it must stay in step with the picker that was built from it.
     */
    private List<Province>   provinceList  = new ArrayList<>();
    private List<City>       cityList      = new ArrayList<>();
    private List<County>     countyList    = new ArrayList<>();
    private PictureSelect_WallPopupWindow pictureSelectPopupWindow;
    private PictureHandlePopupWindow pictureHandlePopupWindow;
    /**
     * A null file means the slot is empty; onClick uses that to choose between the select popup
     * and the view-or-delete popup.
     */
    private File business_license_file   = null;//营业执照
    private File idCard_positive_file    = null;//正面id照片
    private File idCard_back_file        = null;//反面id照片
    private File door_header_file        = null;//门头照
    private File shop_inside_file        = null;//店内照
    private File cashier_file            = null;//收银台照片
    private int  countPic = 0;
    /**
     * Selects which photo slot the shared callbacks act on: 1 business license, 2 ID front, 3 ID
     * back, 4 storefront, 5 shop interior, 6 cashier. It holds its last value until another slot
     * is tapped.
     */
    private int  TAG      = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_shop);
        // Builds the photo helper from its own inflated copy of the select-popup layout; it is
        // later handed the tapped button, the TakePhoto instance and this activity to start a
        // capture.
        customHelperAddWall = CustomHelper_AddWall.of(LayoutInflater.from(this).inflate(R.layout.popupwindow_pic_select_wall, null));
        initView();
        initClick();

    }

    private void initView() {
        iv_goBack = (ImageView) findViewById(R.id.iv_goBack);
        tv_topTitle = (TextView) findViewById(R.id.tv_topTitle);
        tv_topTitle.setText("申请入驻");
        tv_openShop_next = (TextView) findViewById(R.id.tv_openShop_next);
        et_shop_name = (EditText) findViewById(R.id.et_shop_name);
        et_shop_address_details = (EditText) findViewById(R.id.et_shop_address_details);
        et_main_business = (EditText) findViewById(R.id.et_main_business);
        tv_province = (TextView) findViewById(R.id.tv_province);
        tv_city = (TextView) findViewById(R.id.tv_city);
        tv_country = (TextView) findViewById(R.id.tv_country);
        ll_openShopFront = (LinearLayout) findViewById(R.id.ll_openShopFront);
        ll_openShopNewt = (LinearLayout) findViewById(R.id.ll_openShopNewt);
        iv_business_license = (ImageView) findViewById(R.id.iv_business_license);
        iv_idCard_positive = (ImageView) findViewById(R.id.iv_idCard_positive);
        iv_idCard_back = (ImageView) findViewById(R.id.iv_idCard_back);
        iv_door_header = (ImageView) findViewById(R.id.iv_door_header);
        iv_shop_inside = (ImageView) findViewById(R.id.iv_shop_inside);
        iv_cashier = (ImageView) findViewById(R.id.iv_cashier);
        et_people_name = (EditText) findViewById(R.id.et_people_name);
        et_people_phone = (EditText) findViewById(R.id.et_people_phone);
        tv_submit = (TextView) findViewById(R.id.tv_submit);

        activity_manager = (LinearLayout) findViewById(R.id.activity_manager);
        // Both popups receive the click listeners declared at the end of the class; those fields
        // are already assigned by the time this runs because field initializers run before
        // onCreate.
        pictureSelectPopupWindow = new PictureSelect_WallPopupWindow(OpenShopActivity.this, pictureSelectItemsOnClick);
        pictureHandlePopupWindow = new PictureHandlePopupWindow(OpenShopActivity.this, pictureHandleItemsOnClick);


        // Showing a popup dims the window with backgroundAlpha(0.5f); these dismiss listeners
        // restore 1f however the popup closes, including taps outside it.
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

    }

    /**
     * Only the views registered here reach onClick; a new control needs a line here as well as a
     * case there.
     */
    private void initClick() {
        iv_goBack.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
        tv_openShop_next.setOnClickListener(this);
        tv_province.setOnClickListener(this);
        tv_city.setOnClickListener(this);
        tv_country.setOnClickListener(this);
        iv_business_license.setOnClickListener(this);
        iv_idCard_positive.setOnClickListener(this);
        iv_idCard_back.setOnClickListener(this);
        iv_door_header.setOnClickListener(this);
        iv_shop_inside.setOnClickListener(this);
        iv_cashier.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_goBack:   // 返回键
                onBackPressed();
                break;

            case R.id.iv_business_license:
                // TAG must be set before the popup opens, because the camera result and popup
                // actions arrive later and read only TAG to find their slot.
                TAG = 1;
                // An empty slot opens the take-photo popup; a filled slot opens the view or delete
                // popup instead.
                if (business_license_file == null)
                    pictureSelectItem_business_license();
                else
                    pictureOperate();
                break;

            case R.id.iv_idCard_positive:
                TAG = 2;
                if (idCard_positive_file == null)
                    pictureSelectItem_idCard_positive();
                else
                    pictureOperate();
                break;

            case R.id.iv_idCard_back:
                TAG = 3;
                if (idCard_back_file == null)
                    pictureSelectItem_idCard_back();
                else
                    pictureOperate();
                break;

            case R.id.iv_door_header:
                TAG = 4;
                if (door_header_file == null)
                    pictureSelectItem_door_header();
                else
                    pictureOperate();
                break;

            case R.id.iv_shop_inside:
                TAG = 5;
                if (shop_inside_file == null)
                    pictureSelectItem_shop_inside();
                else
                    pictureOperate();
                break;

            case R.id.iv_cashier:

                TAG = 6;
                if (cashier_file == null)
                    pictureSelectItem_cashier();
                else
                    pictureOperate();
                break;

            case R.id.tv_submit:
                submit();
                break;

            // Switches from page one to page two; onBackPressed reverses this same visibility
            // pair.
            case R.id.tv_openShop_next:
                ll_openShopFront.setVisibility(View.GONE);
                ll_openShopNewt.setVisibility(View.VISIBLE);

                // Name and address are read from the inputs only at this moment, so submit sends
                // the shop name as it was when this button was tapped.
                shop_name = et_shop_name.getText().toString();
                address_details = et_shop_address_details.getText().toString();

                // Collects the page-one values into a Bundle that stays local to this case.
                Bundle bundle = new Bundle();
                bundle.putString("shop_name", shop_name);
                bundle.putString("address_details", address_details);
                bundle.putString("main_business", main_business);
                bundle.putString("latitude", latitude);
                bundle.putString("longitude", longitude);
                bundle.putString("provinceId", provinceId);
                bundle.putString("cityId", cityId);
                bundle.putString("countyId", countyId);
                bundle.putString("province", province);
                bundle.putString("city", city);
                bundle.putString("county", county);
                break;
            case R.id.tv_province:// 选择省份
                getProvince();
                break;
            case R.id.tv_city:// 选择城市
                getCity();
                break;
            case R.id.tv_country:// 选择区县
                getCounty();
                break;
        }
    }

    /**
     * 拍照回调
     *
     * @param result
     */
    @Override
    public void takeSuccess(TResult result) {
        // Runs after a capture finishes; the compressed image path is what gets displayed and
        // stored for the slot chosen by TAG.
        super.takeSuccess(result);
        Dlog.e("GG" + result.getImage().getCompressPath());
        String path = result.getImage().getCompressPath();
        addImages(path);


    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
        // Logs the compressed path together with the failure message; the slot and its file are
        // left as they were.
        Dlog.e("路径错误？？？" + result.getImage().getCompressPath() + "错误信息：" + msg);
    }

    /**
     * Shows the image in the ImageView for the current TAG and stores the File returned by
     * ImageManager.scal for that path. For example, after tapping the ID-back slot TAG is 3, so
     * the result lands in iv_idCard_back and idCard_back_file. A TAG outside 1 to 6, such as the
     * initial 0, changes nothing.
     */
    public void addImages(String path) {
        if (TAG == 1) {
            iv_business_license.setImageURI(Uri.parse(path));
            business_license_file = ImageManager.scal(path);
        } else if (TAG == 2) {
            iv_idCard_positive.setImageURI(Uri.parse(path));
            idCard_positive_file = ImageManager.scal(path);
        } else if (TAG == 3) {
            iv_idCard_back.setImageURI(Uri.parse(path));
            idCard_back_file = ImageManager.scal(path);
        } else if (TAG == 4) {
            iv_door_header.setImageURI(Uri.parse(path));
            door_header_file = ImageManager.scal(path);
        } else if (TAG == 5) {
            iv_shop_inside.setImageURI(Uri.parse(path));
            shop_inside_file = ImageManager.scal(path);
        } else if (TAG == 6) {
            iv_cashier.setImageURI(Uri.parse(path));
            cashier_file = ImageManager.scal(path);
        }

    }

    /**
     * Empties the slot chosen by TAG: its file goes back to null and the placeholder drawable
     * returns, so the next tap on it opens the select popup again.
     */
    public void deleteImage() {
        if (TAG == 1) {
            countPic = 0;
            business_license_file = null;
            iv_business_license.setImageResource(R.drawable.add_photo);

        } else if (TAG == 2) {
            idCard_positive_file = null;
            iv_idCard_positive.setImageResource(R.drawable.add_photo);

            countPic = 1;
        } else if (TAG == 3) {
            idCard_back_file = null;
            iv_idCard_back.setImageResource(R.drawable.add_photo);

        } else if (TAG == 4) {
            door_header_file = null;
            iv_door_header.setImageResource(R.drawable.add_photo);

        } else if (TAG == 5) {
            shop_inside_file = null;
            iv_shop_inside.setImageResource(R.drawable.add_photo);

        } else if (TAG == 6) {
            cashier_file = null;
            iv_cashier.setImageResource(R.drawable.add_photo);

        }

    }

    /**
     * Sends every form field in one POST; the loading bar shown here is hidden in onFinished,
     * which xUtils calls after both success and error.
     */
    public void submit() {
        showCustomLoadBar("请求中");
        RequestParams params = new RequestParams("http://shop-api.example/index.php/Api/Shopnew/index");
        //name,pic_url(营业执照照片：以file方式上传），id_url(身份证正面照：以file方式上传），id_url2(身份证反面照：以file方式上传），
        //province_id(省id),province（省名称),city(市名称),city_id(市id),county(区名称),county_id(区id)
        //phone,addtime,shopuser(姓名),longitude(经度),latitude(纬度),shop_header(门头照,file方式上传),shop_info(门店内部照，file方式上传),
        //shopo_photo(收银台照，file方式上传),address（详细地址）,user_id
        params.addBodyParameter("name", shop_name);
        // Image fields are added as File objects, which makes xUtils send the body as multipart; a
        // slot still null at this point is passed as null.
        params.addBodyParameter("pic_url", business_license_file);
        params.addBodyParameter("id_url", idCard_positive_file);
        params.addBodyParameter("id_url2", idCard_back_file);
        // Region ids and names come from the three pickers; an unpicked level sends an empty id
        // and a null name.
        params.addBodyParameter("province_id", provinceId);
        params.addBodyParameter("province", province);
        params.addBodyParameter("city", city);
        params.addBodyParameter("city_id", cityId);
        params.addBodyParameter("county_id", countyId);
        params.addBodyParameter("county", county);
        // Phone, contact name and address are read from the inputs at submit time, unlike the shop
        // name captured on the Next tap.
        params.addBodyParameter("phone", et_people_phone.getText().toString());
        params.addBodyParameter("addtime","");
        params.addBodyParameter("shopuser", et_people_name.getText().toString());
        params.addBodyParameter("longitude", longitude);
        params.addBodyParameter("latitude", latitude);
        params.addBodyParameter("shop_header", door_header_file);
        params.addBodyParameter("shop_info", shop_inside_file);
        params.addBodyParameter("shopo_photo", cashier_file);
        params.addBodyParameter("address", et_shop_address_details.getText().toString());
        // user_id comes from userNew, which this class reads but never assigns.
        params.addBodyParameter("user_id",userNew.getId());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                // Only the message and the code decide the outcome: the message is always toasted,
                // and code 0 closes the screen.
                JsonUtils.getData(result);
                String errMsg = JsonUtils.getErrMsg(result);
                int errCode = JsonUtils.getErrCode(result);
                toast(errMsg);
                if (errCode == 0) {
                    finish();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Any transport failure gets the same generic network-failure toast; the form
                // stays open with its data so the user can retry.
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

    @Override
    public void onBackPressed() {
        // Page two visible means go back to page one; only from page one does back close the
        // activity, so the user never loses page two by accident.
        if (ll_openShopNewt.getVisibility() == View.VISIBLE) {
            ll_openShopFront.setVisibility(View.VISIBLE);
            ll_openShopNewt.setVisibility(View.GONE);
        } else {
            finish();
        }

    }

    // 选择省份
    public void getProvince() {
        showCustomLoadBar("");
        // Fetches the full province list with a parameterless GET; the city and county lookups
        // below are POSTs keyed by the parent id.
        RequestParams params = new RequestParams("http://shop-api.example/index.php/Api/Wall/get_province");
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Dlog.e("省"+result);
                int errCode = JsonUtils.getErrCode(result);
                String errMsg = JsonUtils.getErrMsg(result);
                String data = JsonUtils.getData(result);
                if (errCode == 0) {
                    // Replaces provinceList with the parsed data so that picker positions below
                    // map one to one onto its entries.
                    provinceList = JSON.parseArray(data, Province.class);
                    List<String> provinceNames = new ArrayList<String>();
                    // Names are copied in list order, so picker index i is provinceList entry i.
                    // With entries A, B and C, picking position 1 stores B's id and name.
                    for (int i = 0; i < provinceList.size(); i++) {
                        provinceNames.add(provinceList.get(i).getProvince_name());
                    }
                    // A new picker is built on every tap, preselecting the first entry at a small
                    // text size.
                    OptionPicker picker = new OptionPicker(OpenShopActivity.this,provinceNames);
                    picker.setOffset(2);
                    picker.setSelectedIndex(0);
                    picker.setTextSize(11);
                    picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                        @Override
                        public void onOptionPicked(int position, String option) {
                            // A new province invalidates the lower levels, so city and county ids
                            // are reset to empty, names to null and their labels cleared; this
                            // keeps a city from another province from being submitted.
                            provinceId=provinceList.get(position).getProvince_id();
                            province = provinceList.get(position).getProvince_name();
                            cityId = "";
                            countyId = "";
                            city = null;
                            county = null;
                            tv_city.setText("");
                            tv_country.setText("");
                            Dlog.e("provinceId === "+provinceId);
                            tv_province.setText(provinceList.get(position).getProvince_name());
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

    /**
     * Loads cities for the current provinceId; if no province has been picked yet, the request
     * carries an empty province_id and the server's reply decides what appears.
     */
    public void getCity() { // 选择城市

        showCustomLoadBar("");
        RequestParams params = new RequestParams("http://shop-api.example/index.php/Api/Wall/get_city");
        params.addBodyParameter("province_id", provinceId);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Dlog.e("市"+result);
                int errCode = JsonUtils.getErrCode(result);
                String data = JsonUtils.getData(result);
                String errMsg = JsonUtils.getErrMsg(result);
                if (errCode == 0) {
                    // The parsed list replaces cityList, and the picker below is built from it in
                    // the same order so a position selects the matching id.
                    cityList = JSON.parseArray(data, City.class);
                    List<String> cityNames = new ArrayList<String>();
                    for (int i = 0; i < cityList.size(); i++) {
                        cityNames.add(cityList.get(i).getCity_name());
                    }
                    OptionPicker picker = new OptionPicker(OpenShopActivity.this,cityNames);
                    picker.setOffset(2);
                    picker.setSelectedIndex(0);
                    picker.setTextSize(11);
                    picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                        @Override
                        public void onOptionPicked(int position, String option) {
                            // Picking a city sets its id and name; the county fields keep whatever
                            // they held before.
                            cityId = cityList.get(position).getCity_id();
                            city = cityList.get(position).getCity_name();
                            tv_city.setText(cityList.get(position).getCity_name());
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

    /**
     * Loads counties for the current cityId, which is empty until a city is picked or after a
     * province change resets it.
     */
    public void getCounty() {  // 选择区县

        showCustomLoadBar("");
        RequestParams params = new RequestParams("http://shop-api.example/index.php/Api/Wall/get_county");
        params.addBodyParameter("city_id", cityId);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Dlog.e("县"+result);
                int errCode = JsonUtils.getErrCode(result);
                String data = JsonUtils.getData(result);
                String errMsg = JsonUtils.getErrMsg(result);
                if (errCode == 0) {
                    // Replaced list and picker names share one order, so the chosen position
                    // indexes straight into countyList.
                    countyList = JSON.parseArray(data, County.class);
                    List<String> countyNames = new ArrayList<String>();
                    for (int i = 0; i < countyList.size(); i++) {
                        countyNames.add(countyList.get(i).getCounty_name());
                    }
                    OptionPicker picker = new OptionPicker(OpenShopActivity.this,countyNames);
                    picker.setOffset(2);
                    picker.setSelectedIndex(0);
                    picker.setTextSize(11);
                    picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                        @Override
                        public void onOptionPicked(int position, String option) {
                            // The county id and name chosen here go straight into the submit
                            // request.
                            countyId = countyList.get(position).getCounty_id();
                            county = countyList.get(position).getCounty_name();
                            tv_country.setText(countyList.get(position).getCounty_name());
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

    /**
     * All six slot helpers open the same select popup; which slot the photo fills is decided by
     * TAG, set just before the call.
     */
    private void pictureSelectItem_business_license() {
        pictureSelectPopupWindow.showAtLocation(findViewById(R.id.activity_manager), Gravity.BOTTOM, 0, 0);
        pictureSelectPopupWindow.backgroundAlpha(0.5f);
    }

    private void pictureSelectItem_idCard_positive() {
        pictureSelectPopupWindow.showAtLocation(findViewById(R.id.activity_manager), Gravity.BOTTOM, 0, 0);
        pictureSelectPopupWindow.backgroundAlpha(0.5f);
    }

    private void pictureSelectItem_idCard_back() {
        pictureSelectPopupWindow.showAtLocation(findViewById(R.id.activity_manager), Gravity.BOTTOM, 0, 0);
        pictureSelectPopupWindow.backgroundAlpha(0.5f);
    }

    private void pictureSelectItem_door_header() {
        pictureSelectPopupWindow.showAtLocation(findViewById(R.id.activity_manager), Gravity.BOTTOM, 0, 0);
        pictureSelectPopupWindow.backgroundAlpha(0.5f);
    }

    private void pictureSelectItem_shop_inside() {
        pictureSelectPopupWindow.showAtLocation(findViewById(R.id.activity_manager), Gravity.BOTTOM, 0, 0);
        pictureSelectPopupWindow.backgroundAlpha(0.5f);
    }

    private void pictureSelectItem_cashier() {
        pictureSelectPopupWindow.showAtLocation(findViewById(R.id.activity_manager), Gravity.BOTTOM, 0, 0);
        pictureSelectPopupWindow.backgroundAlpha(0.5f);
    }

    /**
     * Opens the view or delete popup for a filled slot, anchored to the bottom of the root layout
     * and dimming the window.
     */
    private void pictureOperate() {
        pictureHandlePopupWindow.showAtLocation(findViewById(R.id.activity_manager),
                Gravity.BOTTOM, 0, 0);
        pictureHandlePopupWindow.backgroundAlpha(0.5f);
    }

    /**
     * Handles the buttons of the select popup: cancel only closes it, and take-photo hands off to
     * the helper and then closes it.
     */
    View.OnClickListener pictureSelectItemsOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_cancel: // 取消
                    pictureSelectPopupWindow.dismiss();
                    break;
                case R.id.btn_take_photo:  // 拍照
                    Dlog.e("paizhao ");
                    // The helper starts the capture through the TakePhoto instance; the image
                    // comes back later through takeSuccess, which relies on TAG still naming the
                    // right slot.
                    customHelperAddWall.onClick(v, getTakePhoto(), OpenShopActivity.this);
                    pictureSelectPopupWindow.dismiss();
                    break;
                default:
                    break;
            }

        }
    };
    /**
     * Handles the buttons of the view-or-delete popup; every branch dismisses it, and the enlarge
     * and delete branches then act on the slot chosen by TAG.
     */
    View.OnClickListener pictureHandleItemsOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_big_picture: // 放大看
                    pictureHandlePopupWindow.dismiss();
                    Bundle bundle = new Bundle();
                    // Passes the stored file's path under img_path to ImageShowerActivity; this
                    // popup only opens for a slot whose file is set, so the path comes from a
                    // non-null file at that time.
                    if (TAG == 1) {
                        bundle.putString("img_path", business_license_file.getPath());
                        overlay(ImageShowerActivity.class, bundle);
                    } else if (TAG == 2) {
                        bundle.putString("img_path", idCard_positive_file.getPath());
                        overlay(ImageShowerActivity.class, bundle);
                    } else if (TAG == 3) {
                        bundle.putString("img_path", idCard_back_file.getPath());
                        overlay(ImageShowerActivity.class, bundle);
                    } else if (TAG == 4) {
                        bundle.putString("img_path", door_header_file.getPath());
                        overlay(ImageShowerActivity.class, bundle);
                    } else if (TAG == 5) {
                        bundle.putString("img_path", shop_inside_file.getPath());
                        overlay(ImageShowerActivity.class, bundle);
                    } else if (TAG == 6) {
                        bundle.putString("img_path", cashier_file.getPath());
                        overlay(ImageShowerActivity.class, bundle);
                    }
                    break;
                case R.id.btn_delete: // 删除
                    pictureHandlePopupWindow.dismiss();
                    // The popup closes first, then deleteImage clears the file and restores the
                    // placeholder for the slot chosen by TAG.
                    deleteImage();
                    break;
                case R.id.btn_cancel: // 取消
                    pictureHandlePopupWindow.dismiss();
                    break;
                default:
                    break;
            }
        }

    };
}
