/*
 * Edits one delivery address. initData fills the form from intent extras, and the province, city
 * and county fields are filled by three remote lookups, each shown in an OptionPicker. The chosen
 * ids live in provinceId, cityId and countyId. getCity posts provinceId and getCounty posts
 * cityId, so the levels must be picked top-down. Picking a new province clears city and county,
 * and picking a new city clears county. submit posts all fields with the default flag; on errCode
 * 0 it shows the server message and closes the screen.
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

/**
 * @describe 编辑收货地址界面
 */
public class EditMyAddressActivity extends BaseActivity implements View.OnClickListener {
    private TextView tv_add_address_true;
    private TextView tv_province, tv_city, tv_country;
    private EditText et_add_address_Consignee, et_add_address_phone, et_detailed_address;
    private ImageView iv_goBack, iv_default_address_receivingGoods;
    private TextView tv_topTitle;
    /**
     * Sent as-is by submit; picking at an upper level resets the lower ids to "", so the three
     * stay consistent with each other.
     */
    private String provinceId = "";//省、市、县id
    private String cityId = "";
    private String countyId = "";
    /**
     * Each list holds the last response for its level. Picker callbacks read it by the picked
     * index, which lines up because the picker items are built from the list in the same order.
     */
    private List<Province> provinceList = new ArrayList<Province>();
    private List<City> cityList = new ArrayList<City>();
    private List<County> countyList = new ArrayList<County>();
    /**
     * The server expects the string "0" or "1". initData reads no default flag from the intent, so
     * this is sent as "0" unless the image is tapped.
     */
    private String is_default = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_my_address);
        initView();
        // initView must run first, since initData writes into the views it looks up.
        initData();
    }

    /**
     * getStringExtra returns null for a missing key, so an id field can hold null rather than "".
     * The picker callbacks test for null before comparing ids.
     */
    private void initData() {
        tv_province.setText(getIntent().getStringExtra("province"));
        tv_country.setText(getIntent().getStringExtra("country"));
        tv_city.setText(getIntent().getStringExtra("city"));
        provinceId = getIntent().getStringExtra("province_id");
        countyId = getIntent().getStringExtra("county_id");
        cityId = getIntent().getStringExtra("city_id");
        et_add_address_phone.setText(getIntent().getStringExtra("phone"));
        et_detailed_address.setText(getIntent().getStringExtra("allAddress"));
        et_add_address_Consignee.setText(getIntent().getStringExtra("name"));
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
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_default_address_receivingGoods:
                // Toggle: "0" becomes "1" with the checked drawable, and anything else becomes "0"
                // with the unchecked one.
                if (is_default.equals("0")) {
                    is_default = "1";
                    iv_default_address_receivingGoods.setBackgroundResource(R.drawable.address_default_true);
                } else {
                    is_default = "0";
                    iv_default_address_receivingGoods.setBackgroundResource(R.drawable.address_default_no);
                }
                break;
            case R.id.iv_goBack:
                finish();
                break;
            case R.id.tv_add_address_true:
                submit();
                break;
            case R.id.tv_city:
                //市
                getCity();
                break;
            case R.id.tv_country:
                //县
                getCounty();
                break;
            case R.id.tv_province:
                //省
                getProvince();
                break;

            default:
                break;
        }
    }

    /**
     * 提交
     */
    private void submit() {
        // Sends the form text, the three ids, the default flag and the adsid extra forwarded
        // unchanged from the intent. user_id and user_type come from the inherited user object.
        org.xutils.http.RequestParams params = new org.xutils.http.RequestParams("https://www.addr-api.example/index.php/Api/order/adsAdd");
        params.addBodyParameter("user_id", user.getMonitor_id());
        params.addBodyParameter("user_type", user.getRole());
        params.addBodyParameter("detail", et_detailed_address.getText().toString());
        params.addBodyParameter("is_default", is_default);
        params.addBodyParameter("province_id", provinceId);
        params.addBodyParameter("city_id", cityId);
        params.addBodyParameter("county_id", countyId);
        params.addBodyParameter("name", et_add_address_Consignee.getText().toString());
        params.addBodyParameter("phone", et_add_address_phone.getText().toString());
        params.addBodyParameter("adsid", getIntent().getStringExtra("adsid"));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                int errCode = JsonUtils.getErrCode(result);
                String errMsg = JsonUtils.getErrMsg(result);
                JsonUtils.getData(result);
                // errCode 0 shows the server message and finishes. Any other code shows the
                // message and leaves the form filled for another try.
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
                // onFinished follows success, error or cancel, so the loading bar is cleared
                // whatever the outcome.
                hideCustomLoadBar();
            }
        });
    }

    /**
     * 获取省份
     */
    public void getProvince() {
        // The bar shown here is hidden in onFinished below.
        showCustomLoadBar("");
        RequestParams params = new RequestParams("http://addr-api.example/index.php/Api/Wall/get_province");
        // Provinces need no parameter, so this is a GET; the city and county lookups POST their
        // parent id.
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Dlog.e("省" + result);
                int errCode = JsonUtils.getErrCode(result);
                String errMsg = JsonUtils.getErrMsg(result);
                String data = JsonUtils.getData(result);
                if (errCode == 0) {
                    // Replaces provinceList, which the picker callback below indexes into.
                    provinceList = JSON.parseArray(data, Province.class);

                    List<String> items = new ArrayList<String>();
                    for (int i = 0; i < provinceList.size(); i++) {
                        items.add(provinceList.get(i).getProvince_name());
                    }

                    //设置数据源
                    OptionPicker picker = new OptionPicker(EditMyAddressActivity.this, items);
                    picker.setOffset(2);//偏移量
                    picker.setSelectedIndex(0);//初始化默认选中项
                    picker.setTextSize(11);
                    picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                        @Override
                        public void onOptionPicked(int index, String item) {
                            String newProvinceId = provinceList.get(index).getProvince_id();
                            // A different province, or one with a null id, clears the city and
                            // county ids and labels, so an old city is not submitted under a new
                            // province. Re-picking the same one keeps them. Example: provinceId
                            // "11", user picks id "12", so cityId and countyId become "".
                            if (newProvinceId == null || !newProvinceId.equals(provinceId)) {
                                cityId = "";
                                countyId = "";
                                tv_city.setText("");
                                tv_country.setText("");
                            }
                            provinceId = newProvinceId;
                            Dlog.e("provinceId === " + provinceId);
                            tv_province.setText(provinceList.get(index).getProvince_name());
                            // The daohang colour marks the label as chosen.
                            tv_province.setTextColor(getResources().getColor(R.color.daohang));
                        }
                    });
                    picker.show();
                } else {
                    // A non-zero errCode shows the server message and opens no picker.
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
     * 获取城市
     */
    public void getCity() {
        showCustomLoadBar("");
        RequestParams params = new RequestParams("http://addr-api.example/index.php/Api/Wall/get_city");
        // Posts whatever provinceId holds, which is "" when no province has been chosen yet.
        params.addBodyParameter("province_id", provinceId);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Dlog.e("市" + result);
                int errCode = JsonUtils.getErrCode(result);
                String data = JsonUtils.getData(result);
                String errMsg = JsonUtils.getErrMsg(result);
                if (errCode == 0) {
                    // Replaces cityList, which the callback below indexes with the picked
                    // position.
                    cityList = JSON.parseArray(data, City.class);
                    List<String> items = new ArrayList<String>();
                    for (int i = 0; i < cityList.size(); i++) {
                        items.add(cityList.get(i).getCity_name());
                    }
                    //设置数据源
                    OptionPicker picker = new OptionPicker(EditMyAddressActivity.this, items);
                    picker.setOffset(2);//偏移量
                    picker.setSelectedIndex(0);//初始化默认选中项
                    picker.setTextSize(11);
                    picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                        @Override
                        public void onOptionPicked(int index, String item) {
                            String newCityId = cityList.get(index).getCity_id();
                            // A different city clears only the county; the province is untouched.
                            if (newCityId == null || !newCityId.equals(cityId)) {
                                countyId = "";
                                tv_country.setText("");
                            }
                            // The id is stored after the comparison above, since that comparison
                            // needs the old value.
                            cityId = newCityId;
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

    /**
     * 获取县区
     */
    public void getCounty() {
        showCustomLoadBar("");
        RequestParams params = new RequestParams("http://addr-api.example/index.php/Api/Wall/get_county");
        // cityId is reset to "" when the province changes, so this lookup always uses the city
        // picked under the current province.
        params.addBodyParameter("city_id", cityId);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Dlog.e("县" + result);
                int errCode = JsonUtils.getErrCode(result);
                String data = JsonUtils.getData(result);
                String errMsg = JsonUtils.getErrMsg(result);
                if (errCode == 0) {
                    // Replaces countyList, read by the callback below.
                    countyList = JSON.parseArray(data, County.class);

                    List<String> items = new ArrayList<String>();
                    for (int i = 0; i < countyList.size(); i++) {
                        items.add(countyList.get(i).getCounty_name());
                    }

                    //设置数据源
                    OptionPicker picker = new OptionPicker(EditMyAddressActivity.this, items);
                    picker.setOffset(2);//偏移量
                    picker.setSelectedIndex(0);//初始化默认选中项
                    picker.setTextSize(11);
                    picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                        @Override
                        public void onOptionPicked(int index, String item) {
                            // County is the last level, so nothing beneath it needs clearing.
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
