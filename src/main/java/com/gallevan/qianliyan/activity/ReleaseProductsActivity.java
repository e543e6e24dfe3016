/*
 * Collects a new product listing and posts it to the server as a multipart form. Text fields hold
 * the name, both prices, stock, description and shipping fee. A date wheel writes the quality date
 * into ev_quality_time, and the photo popup with the TakePhoto callbacks stores one scaled cover
 * image in namePicOne. Province, city and county are fetched from the server one level at a time.
 * The chosen ids are kept in provinceId, cityId and countyId, because each child request sends its
 * parent's id, so the user should pick a province before a city and a city before a county. submit
 * reads all of this state when the release label is tapped.
 */
package com.gallevan.qianliyan.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.qqtheme.framework.picker.OptionPicker;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.TimePickerView;
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.modle.City;
import com.gallevan.qianliyan.modle.County;
import com.gallevan.qianliyan.modle.Province;
import com.gallevan.qianliyan.utils.CustomHelper_AddWall;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.ImageManager;
import com.gallevan.qianliyan.utils.JsonUtils;
import com.gallevan.qianliyan.utils.TimeUtils;
import com.gallevan.qianliyan.view.PictureHandlePopupWindow;
import com.gallevan.qianliyan.view.PictureSelect_WallPopupWindow;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ReleaseProductsActivity extends BaseActivity implements View.OnClickListener {

    private EditText ev_product_title;
    private EditText ev_product_original_price;
    private EditText ev_product_present_price;
    private EditText ev_product_stock;
    private EditText ev_operational_instructions;
    private ImageView iv_product_pic;
    private TextView tv_release;
    private ImageView iv_goBack;
    private TextView tv_topTitle;
    /**
     * Scaled cover image from ImageManager.scal, uploaded as cover_pic; null until a capture
     * succeeds.
     */
    private File namePicOne = null;
    private File namePicTwo = null;
    /**
     * Gate for addImages. At 0, the next captured image is shown and stored, and the counter then
     * becomes 1. The take-photo button resets it to 0, so each new capture replaces the previous
     * one.
     */
    private int countPic = 0;
    private TextView ev_quality_time;
    private TimePickerView pickerView;
    private EditText ev_product_money;
    /**
     * Location ids chosen in the three pickers; they stay as empty strings until something is
     * picked. Choosing a province clears cityId and countyId, so a city or county from another
     * province is not sent with it.
     */
    private String provinceId = "";
    private String cityId = "";
    private String countyId = "";
    /**
     * Holds the last fetched server list so a picker index can be mapped back to an id and name.
     * Each fetch replaces the whole list.
     */
    private List<Province> provinceList = new ArrayList<>();
    private TextView tv_province;
    private TextView tv_city;
    private List<City> cityList = new ArrayList<>();
    private TextView tv_country;
    private List<County> countyList = new ArrayList<>();
    private PictureSelect_WallPopupWindow pictureSelectPopupWindow;
    private CustomHelper_AddWall customHelperAddWall;
    private PictureHandlePopupWindow pictureHandlePopupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_products);
        // The helper gets a popup layout inflated here without a parent. Later it receives the
        // tapped button and the TakePhoto instance to start the capture.
        customHelperAddWall = CustomHelper_AddWall.of(LayoutInflater.from(this).inflate(R.layout.popupwindow_pic_select_wall, null));
        initView();
    }

    private void initView() {
        ev_product_title = (EditText) findViewById(R.id.ev_product_title);
        ev_product_original_price = (EditText) findViewById(R.id.ev_product_original_price);
        ev_product_present_price = (EditText) findViewById(R.id.ev_product_present_price);
        ev_product_stock = (EditText) findViewById(R.id.ev_product_stock);
        ev_operational_instructions = (EditText) findViewById(R.id.ev_operational_instructions);
        iv_product_pic = (ImageView) findViewById(R.id.iv_product_pic);
        iv_product_pic.setOnClickListener(this);
        tv_release = (TextView) findViewById(R.id.tv_release);
        tv_release.setOnClickListener(this);
        iv_goBack = (ImageView) findViewById(R.id.iv_goBack);
        iv_goBack.setOnClickListener(this);
        tv_topTitle = (TextView) findViewById(R.id.tv_topTitle);
        tv_topTitle.setText("发布产品");
        // Declared as a TextView: the date is chosen with the wheel picker, not typed, and a click
        // opens it.
        ev_quality_time = (TextView) findViewById(R.id.ev_quality_time);
        ev_quality_time.setOnClickListener(this);
        ev_product_money = (EditText) findViewById(R.id.ev_product_money);
        tv_province = (TextView) findViewById(R.id.tv_province);
        tv_province.setOnClickListener(this);
        tv_city = (TextView) findViewById(R.id.tv_city);
        tv_city.setOnClickListener(this);
        tv_country = (TextView) findViewById(R.id.tv_country);
        tv_country.setOnClickListener(this);

        //时间选择器
        Calendar calendar = Calendar.getInstance();
        // Bounds for the date wheels. Calendar months are zero-based, so 0 and 11 are the first
        // and last month of their years. The wheels open on today's date from calendar.
        Calendar calendar2 = Calendar.getInstance();
        calendar2.set(2013, 0, 23);
        Calendar calendar3 = Calendar.getInstance();
        calendar3.set(2029, 11, 28);
        // setType enables only the year, month and day columns. The listener receives the view
        // passed to pickerView.show, which is ev_quality_time, so the cast and setText write the
        // chosen date, formatted by getTimes, back into that field.
        pickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                TextView tx = (TextView) v;
                tx.setText(getTimes(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(true)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(calendar)
                .setRangDate(calendar2, calendar3)
                .setDecorView(null)
                .build();


        // onClick dims the window to 0.5 when it opens the select popup. These dismiss listeners
        // restore full alpha for both popups, so the screen is not left dark whether a popup
        // closes by button or by an outside touch.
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
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_release:
                submit();
                break;
            case R.id.iv_goBack:
                finish();
                break;
            case R.id.iv_product_pic:
                // The popup is anchored to the root view R.id.activity_manager and slides in at
                // the bottom edge.
                pictureSelectPopupWindow.showAtLocation(this.findViewById(R.id.activity_manager), Gravity.BOTTOM, 0, 0);
                pictureSelectPopupWindow.backgroundAlpha(0.5f);
                break;
            case R.id.ev_quality_time:
                pickerView.show(ev_quality_time);
                break;
            case R.id.tv_city:
                getCity();
                break;
            case R.id.tv_country:
                getCounty();
                break;
            case R.id.tv_province:
                getProvince();
                break;
            default:
                break;
        }
    }

    /**
     * A new SimpleDateFormat is created on each call with the yyyy-MM-dd pattern, giving a
     * four-digit year and a zero-padded two-digit month and day. This is the text that
     * TimeUtils.getTime later converts in submit.
     */
    private String getTimes(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String time = format.format(date);
        return time;
    }

    /**
     * Every text field is sent exactly as typed. The location ids may still be empty strings, and
     * cover_pic is whatever File namePicOne holds at tap time.
     */
    private void submit() {
        // The displayed date text is passed through TimeUtils.getTime, so quality_time carries
        // that converted value rather than the shown text.
        String quality_time = TimeUtils.getTime(ev_quality_time.getText().toString());
        RequestParams params = new RequestParams("http://www.shop-server.example/index.php/Api/goods/goodsAdd");
        params.addBodyParameter("name", ev_product_title.getText().toString());
        params.addBodyParameter("price", ev_product_present_price.getText().toString());
        params.addBodyParameter("original_price", ev_product_original_price.getText().toString());
        params.addBodyParameter("editorValue", ev_operational_instructions.getText().toString());
        params.addBodyParameter("quality_time", quality_time);
        params.addBodyParameter("goods_num", ev_product_stock.getText().toString());
        params.addBodyParameter("province_id", provinceId);
        params.addBodyParameter("city_id", cityId);
        params.addBodyParameter("county_id", countyId);
        params.addBodyParameter("cover_pic", namePicOne);
        // shop_id comes from the launching Intent's extras, not from any field on this screen.
        params.addBodyParameter("shop_id", getIntent().getStringExtra("shop_id"));
        params.addBodyParameter("express_price", ev_product_money.getText().toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Dlog.e("产品提交"+result);
                int errcode = JsonUtils.getErrCode(result);
                String msg = JsonUtils.getErrMsg(result);
                JsonUtils.getData(result);
                // On code 0 the server message is toasted and AdsStockCaseActivity is opened
                // through the inherited overlay helper. On any other code the message is logged
                // and toasted, and the form stays filled in.
                if (errcode == 0) {
                    toast(msg);
                    overlay(AdsStockCaseActivity.class);
                } else {
                    Dlog.e(msg);
                    toast(msg);
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Dlog.e("" + ex);
                toast("网络连接失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // xUtils runs onFinished after success, error or cancellation, so the loading bar
                // is hidden on every path.
                hideCustomLoadBar();
            }
        });
    }

    @Override
    public void takeCancel() {
        super.takeCancel();

    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    /**
     * TakePhoto callback: the compressed path of the result image is handed to addImages, which
     * decides whether to keep it.
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        addImages(result.getImage().getCompressPath());
    }


    /**
     * Example: after the take-photo button, countPic is 0, so the first result is bound to
     * iv_product_pic, scaled into namePicOne and countPic becomes 1. A further result that arrives
     * without another tap on that button is ignored.
     */
    public void addImages(String res) {
        if (countPic == 0) {
            x.image().bind(iv_product_pic, res);
            namePicOne = ImageManager.scal(res);
            countPic++;
        }
    }

    /**
     * The take-photo button resets countPic and passes the button and TakePhoto instance to
     * customHelperAddWall before closing the popup. Cancel only closes it.
     */
    View.OnClickListener pictureSelectItemsOnClick = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            switch (view.getId()) {

                case R.id.btn_take_photo:
                    Dlog.e("paizhao ");
                    countPic = 0;
                    customHelperAddWall.onClick(view, getTakePhoto(), ReleaseProductsActivity.this);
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

    public void deleteImage() {

    }

    /**
     * Every button closes the handle popup; btn_delete also calls deleteImage.
     */
    View.OnClickListener pictureHandleItemsOnClick = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            switch (view.getId()) {

                case R.id.btn_big_picture:
                    pictureHandlePopupWindow.dismiss();
                    break;
                case R.id.btn_delete:
                    pictureHandlePopupWindow.dismiss();
                    deleteImage();
                    break;
                case R.id.btn_cancel:
                    pictureHandlePopupWindow.dismiss();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Shows the loading bar, then issues a GET with no parameters; the bar is hidden in onFinished
     * on every outcome. On code 0, the data array is parsed into provinceList and the province
     * names are shown in an option picker in the same order. The index the picker returns
     * therefore points at the same Province.
     */
    public void getProvince() {
        showCustomLoadBar("");
        RequestParams params = new RequestParams("http://shop-server.example/index.php/Api/Wall/get_province");
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Dlog.e("省" + result);
                int errCode = JsonUtils.getErrCode(result);
                String msg = JsonUtils.getErrMsg(result);
                String data = JsonUtils.getData(result);
                if (errCode == 0) {
                    provinceList = JSON.parseArray(data, Province.class);
                    List<String> list_province = new ArrayList<String>();
                    for (int i = 0; i < provinceList.size(); i++) {
                        list_province.add(provinceList.get(i).getProvince_name());
                    }
                    OptionPicker picker = new OptionPicker<String>(ReleaseProductsActivity.this, list_province);
                    picker.setOffset(2);
                    picker.setSelectedIndex(0);
                    picker.setTextSize(11);
                    picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                        @Override
                        public void onOptionPicked(int index, String item) {
                            provinceId = provinceList.get(index).getProvince_id();
                            cityId = "";
                            countyId = "";
                            tv_city.setText("");
                            tv_country.setText("");
                            Dlog.e("provinceId === " + provinceId);
                            tv_province.setText(provinceList.get(index).getProvince_name());
                        }
                    });
                    picker.show();
                } else {
                    toast(msg);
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
     * Posts the current provinceId, which is an empty string if no province has been picked yet.
     * On code 0, cityList is replaced and offered in a picker, so that each index maps back to a
     * City.
     */
    public void getCity() {
        showCustomLoadBar("");
        RequestParams params = new RequestParams("http://shop-server.example/index.php/Api/Wall/get_city");
        params.addBodyParameter("province_id", provinceId);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Dlog.e("市" + result);
                int errCode = JsonUtils.getErrCode(result);
                String data = JsonUtils.getData(result);
                String msg = JsonUtils.getErrMsg(result);
                if (errCode == 0) {
                    cityList = JSON.parseArray(data, City.class);
                    List<String> list_city = new ArrayList<String>();
                    for (int i = 0; i < cityList.size(); i++) {
                        list_city.add(cityList.get(i).getCity_name());
                    }
                    OptionPicker picker = new OptionPicker<String>(ReleaseProductsActivity.this, list_city);
                    picker.setOffset(2);
                    picker.setSelectedIndex(0);
                    picker.setTextSize(11);
                    picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                        @Override
                        public void onOptionPicked(int index, String item) {
                            // Picking a city sets only cityId and its label; countyId and the
                            // county label are left as they were.
                            cityId = cityList.get(index).getCity_id();
                            tv_city.setText(cityList.get(index).getCity_name());
                        }
                    });
                    picker.show();
                } else {
                    toast(msg);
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
     * Posts the current cityId, which is empty until a city has been picked. On code 0, countyList
     * is replaced and its names fill the picker, in the same order so that the index maps back to
     * a County.
     */
    public void getCounty() {
        showCustomLoadBar("");
        RequestParams params = new RequestParams("http://shop-server.example/index.php/Api/Wall/get_county");
        params.addBodyParameter("city_id", cityId);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Dlog.e("县" + result);
                int errCode = JsonUtils.getErrCode(result);
                String data = JsonUtils.getData(result);
                String msg = JsonUtils.getErrMsg(result);
                if (errCode == 0) {
                    countyList = JSON.parseArray(data, County.class);
                    List<String> list_city = new ArrayList<String>();
                    for (int i = 0; i < countyList.size(); i++) {
                        list_city.add(countyList.get(i).getCounty_name());
                    }
                    OptionPicker picker = new OptionPicker<String>(ReleaseProductsActivity.this, list_city);
                    picker.setOffset(2);
                    picker.setSelectedIndex(0);
                    picker.setTextSize(11);
                    picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                        @Override
                        public void onOptionPicked(int index, String item) {
                            // The id sent as county_id and the label text both come from the same
                            // countyList entry.
                            countyId = countyList.get(index).getCounty_id();
                            tv_country.setText(countyList.get(index).getCounty_name());
                        }
                    });
                    picker.show();
                } else {
                    toast(msg);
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
