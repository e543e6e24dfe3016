/*
 * Lets the user enter a consignee, a phone number and a detailed address, pick a province, city
 * and county from lists sent by the server, and post all of it as a new shipping address. Tapping
 * any of the three region labels fetches that level's list over HTTP and shows a single-column
 * picker. A pick stores the chosen id in a field and clears the ids and labels of the levels below
 * it. The city request sends the stored province id and the county request sends the stored city
 * id, so the levels are meant to be chosen from the top down. The submit tap sends every stored
 * id, the text fields and the default flag, and closes the screen when the server returns error
 * code 0.
 */
package com.gallevan.qianliyan.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.qqtheme.framework.picker.OptionPicker;

import com.alibaba.fastjson.JSON;
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.modle.City;
import com.gallevan.qianliyan.modle.County;
import com.gallevan.qianliyan.modle.Province;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class AddAddressActivity extends BaseActivity implements View.OnClickListener {
    private EditText et_add_address_Consignee;
    private EditText et_add_address_phone;
    private TextView tv_add_address_true;
    private TextView tv_province;
    private TextView tv_city;
    private TextView tv_country;

    /**
     * Region ids start empty and are reset to empty whenever a higher level is picked again, so
     * submitting before picking sends empty strings.
     */
    private String provinceId = "";//省id
    private String cityId = "";//市id
    private String countyId = "";//县id

    /**
     * Each list holds the last array parsed from the server; picker indexes map straight into
     * these lists because the picker items are built from them in the same order.
     */
    private List<Province> provinceList = new ArrayList<>();
    private List<City> cityList = new ArrayList<>();
    private List<County> countyList = new ArrayList<>();
    private EditText et_detailed_address;
    private ImageView iv_default_address_receivingGoods;
    /**
     * The default-address flag is sent as the string "0" or "1" and is toggled by the image tap in
     * onClick.
     */
    private String is_default = "0";
    private ImageView iv_goBack;
    private TextView tv_topTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        initView();
    }

    //添加地址 接口
    private void initData() {
        // Builds the add-address POST from the field values at the moment of the tap. No field is
        // checked locally, so empty values reach the server, and its errMsg is the only feedback.
        RequestParams requestParams = new RequestParams("https://www.api-host.example/index.php/Api/order/adsAdd");
        requestParams.addBodyParameter("user_id", user.getMonitor_id());
        requestParams.addBodyParameter("user_type", user.getRole());
        requestParams.addBodyParameter("detail", et_detailed_address.getText().toString());
        requestParams.addBodyParameter("is_default", is_default);// 是否设为默认地址(0 否1是)
        requestParams.addBodyParameter("province_id", provinceId);
        requestParams.addBodyParameter("city_id", cityId);
        requestParams.addBodyParameter("county_id", countyId);
        requestParams.addBodyParameter("name", et_add_address_Consignee.getText().toString());
        requestParams.addBodyParameter("phone", et_add_address_phone.getText().toString());
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Error code 0 means success: the server message is shown and the screen closes.
                // Any other code only shows the message and keeps the input for another try.
                int errCode = JsonUtils.getErrCode(result);
                String errMsg = JsonUtils.getErrMsg(result);
                JsonUtils.getData(result);
                if (errCode == 0) {
                    toast(errMsg);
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
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                hideCustomLoadBar();
            }
        });
    }

    private void initView() {
        et_add_address_Consignee = (EditText) findViewById(R.id.et_add_address_Consignee);
        et_add_address_phone = (EditText) findViewById(R.id.et_add_address_phone);
        tv_add_address_true = (TextView) findViewById(R.id.tv_add_address_true);
        tv_add_address_true.setOnClickListener(this);
        tv_province = (TextView) findViewById(R.id.tv_province);
        tv_province.setOnClickListener(this);
        tv_city = (TextView) findViewById(R.id.tv_city);
        tv_city.setOnClickListener(this);
        tv_country = (TextView) findViewById(R.id.tv_country);
        tv_country.setOnClickListener(this);
        et_detailed_address = (EditText) findViewById(R.id.et_detailed_address);
        iv_default_address_receivingGoods = (ImageView) findViewById(R.id.iv_default_address_receivingGoods);
        iv_default_address_receivingGoods.setOnClickListener(this);
        iv_goBack = (ImageView) findViewById(R.id.iv_goBack);
        iv_goBack.setOnClickListener(this);
        tv_topTitle = (TextView) findViewById(R.id.tv_topTitle);
        tv_topTitle.setText("添加地址");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_default_address_receivingGoods:
                // 设置/取消默认地址
                if (is_default.equals("0")) {
                    // Toggles between "0" and "1"; any value other than "0" counts as set, so the
                    // next tap clears it and swaps the image back.
                    is_default = "1";
                    iv_default_address_receivingGoods.setBackgroundResource(R.drawable.address_default_true);
                } else {
                    is_default = "0";
                    iv_default_address_receivingGoods.setBackgroundResource(R.drawable.address_default_no);
                }
                break;
            case R.id.tv_add_address_true:
                initData();
                break;
            case R.id.tv_province:
                getProvince();
                break;
            case R.id.tv_city:
                getCity();
                break;
            case R.id.tv_country:
                getCounty();
                break;
            case R.id.iv_goBack:
                finish();
                break;
        }

    }

    public void getProvince() {
        // The loading bar is shown before the request, and onFinished hides it after success,
        // error or cancel alike.
        showCustomLoadBar("");
        RequestParams request_params = new RequestParams("http://api-host.example/index.php/Api/Wall/get_province");
        x.http().get(request_params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                Dlog.e("省" + result);
                int errCode = JsonUtils.getErrCode(result);
                String errMsg = JsonUtils.getErrMsg(result);
                String data = JsonUtils.getData(result);
                if (errCode == 0) {
                    // The data payload is a JSON array parsed into Province objects. It replaces
                    // the previous list, so the pick listener below reads from the current one.
                    provinceList = JSON.parseArray(data, Province.class);
                    // Names are copied in list order, so picker index i corresponds to
                    // provinceList entry i; for example, picking index 2 reads the id of the third
                    // province.
                    List<String> province_list = new ArrayList<String>();
                    for (int i = 0; i < provinceList.size(); i++) {
                        province_list.add(provinceList.get(i).getProvince_name());
                    }
                    final OptionPicker picker = new OptionPicker<>(AddAddressActivity.this, province_list);
                    picker.setOffset(2);
                    // The picker opens on the first entry.
                    picker.setSelectedIndex(0);
                    picker.setTextSize(11);

                    picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                        @Override
                        public void onOptionPicked(int index, String item) {
                            // A new province makes any earlier city and county invalid, so their
                            // ids and labels are cleared. Without this, a city from another
                            // province could be submitted.
                            provinceId = provinceList.get(index).getProvince_id();
                            cityId = "";
                            countyId = "";
                            tv_city.setText("");
                            tv_country.setText("");
                            Dlog.e("provinceId === " + provinceId);
                            tv_province.setText(provinceList.get(index).getProvince_name());
                            // The label changes colour once it holds a picked value.
                            tv_province.setTextColor(getResources().getColor(R.color.daohang));
                        }
                    });

                    picker.show();
                } else {
                    // On a non-zero error code only the server message is shown and no picker
                    // opens.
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

    public void getCity() {
        showCustomLoadBar("");
        RequestParams request_params = new RequestParams("http://api-host.example/index.php/Api/Wall/get_city");
        // Sends the stored province id; before a province is picked this is the empty string, and
        // the result depends on what the server returns for it.
        request_params.addBodyParameter("province_id", provinceId);
        x.http().post(request_params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                Dlog.e("市" + result);
                int errCode = JsonUtils.getErrCode(result);
                String data = JsonUtils.getData(result);
                String errMsg = JsonUtils.getErrMsg(result);
                if (errCode == 0) {
                    cityList = JSON.parseArray(data, City.class);
                    List<String> city_list = new ArrayList<String>();
                    for (int i = 0; i < cityList.size(); i++) {
                        city_list.add(cityList.get(i).getCity_name());
                    }
                    final OptionPicker picker = new OptionPicker<>(AddAddressActivity.this, city_list);
                    picker.setOffset(2);
                    picker.setSelectedIndex(0);
                    picker.setTextSize(11);
                    picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                        @Override
                        public void onOptionPicked(int index, String item) {
                            // A new city clears only the county and keeps the chosen province.
                            cityId = cityList.get(index).getCity_id();
                            countyId = "";
                            tv_country.setText("");
                            tv_city.setText(cityList.get(index).getCity_name());
                            tv_city.setTextColor(getResources().getColor(R.color.daohang));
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

    public void getCounty() {
        showCustomLoadBar("");
        RequestParams request_params = new RequestParams("http://api-host.example/index.php/Api/Wall/get_county");
        // Sends the stored city id, which is empty until a city is picked and again after a new
        // province is picked.
        request_params.addBodyParameter("city_id", cityId);
        x.http().post(request_params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                Dlog.e("县" + result);
                int errCode = JsonUtils.getErrCode(result);
                String data = JsonUtils.getData(result);
                String errMsg = JsonUtils.getErrMsg(result);
                if (errCode == 0) {
                    countyList = JSON.parseArray(data, County.class);
                    List<String> county_list = new ArrayList<String>();
                    for (int i = 0; i < countyList.size(); i++) {
                        county_list.add(countyList.get(i).getCounty_name());
                    }
                    final OptionPicker picker = new OptionPicker<>(AddAddressActivity.this, county_list);
                    picker.setOffset(2);
                    picker.setSelectedIndex(0);
                    picker.setTextSize(11);
                    picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                        @Override
                        public void onOptionPicked(int index, String item) {
                            // The county is the lowest level, so nothing is reset here; only its
                            // id and label are set.
                            countyId = countyList.get(index).getCounty_id();
                            tv_country.setText(countyList.get(index).getCounty_name());
                            tv_country.setTextColor(getResources().getColor(R.color.daohang));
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

}
