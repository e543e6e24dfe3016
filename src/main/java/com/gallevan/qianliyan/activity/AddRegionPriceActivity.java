/*
 * Lets a logged-in builder submit price offers for a region. The user picks a province, and
 * optionally a city, from lists fetched from the server, and the chosen province supplies the
 * allowed price ranges. The stored user's build_business code decides two things: which input
 * blocks initView shows, and which fields doSubmint checks and posts. The province picker in
 * getProvince fills provinceId and every range bound. The text watchers and doSubmint read those
 * fields, so no price can be checked until a province is chosen. The cloth size dialog sets
 * membrance_type, which chooses between the 320 and 520 cloth ranges, and a server reply with
 * error code 0 closes the screen.
 */
package com.gallevan.qianliyan.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.qqtheme.framework.picker.OptionPicker;

import com.alibaba.fastjson.JSON;
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.modle.Area;
import com.gallevan.qianliyan.modle.City;
import com.gallevan.qianliyan.modle.Province;
import com.gallevan.qianliyan.modle.User;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.FormatUtils;
import com.gallevan.qianliyan.utils.JsonUtils;
import com.gallevan.qianliyan.utils.UserSaveUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 添加报价
 *
 */
public class AddRegionPriceActivity extends BaseActivity implements View.OnClickListener {

    private RadioGroup rg_wall;
    private RadioButton rb_three, rb_five;
    private TextView tv_topText, tv_nextOne;
    /**
     * Price inputs. The watchers read them on every keystroke, and doSubmint reads their trimmed
     * text only when the save button is tapped. Which of them is visible depends on the user's
     * build_business code.
     */
    private EditText et_painWall, et_workMoney,
            et_cloth, et_membrance, et_lightCase, et_bigBrand, et_dianZhao;
    private TextView tv_penhui, tv_burshOffer, tv_sparyOffer, tv_spayTypeOffer, tv_membraneOffer, tv_lightCase, tv_bigBrand;
    private RelativeLayout ll_province, ll_city;
    /**
     * Cloth size dialog. A new one is built on every tap of choosSize, and the confirm button
     * dismisses the most recently created one.
     */
    private AlertDialog dialog;
    private LinearLayout ll_washWall, ll_penhui, ll_lightCase, ll_bigBrand, ll_dianZhao;
    private ImageView iv_topBack;
    private TextView tv_province, tv_city;
    /**
     * Id of the chosen province, set only by the getProvince picker. An empty string means no
     * province yet: the watchers then toast, and doSubmint refuses to submit.
     */
    private String provinceId = "";
    /**
     * Optional city id. It is cleared whenever a new province is picked, because the old city
     * belongs to the previous province. It is sent only when non-empty, otherwise the offer goes
     * to the province alone.
     */
    private String cityId = "";
    private Context context;
    /**
     * Filled by getArea with the parsed area list.
     */
    private List<Area> areaList = new ArrayList<>();
    /**
     * Replaced on each successful province request. The picker's selected index maps straight into
     * this list because the picker's names are added in the same order.
     */
    private List<Province> provinceList = new ArrayList<>();
    /**
     * Replaced on each successful city request and indexed the same way by the city picker.
     */
    private List<City> cityList = new ArrayList<>();
    /**
     * Stored login user. Its build_business code drives both the visible layout and the submit
     * branch, and its monitor id is posted as build_id.
     */
    private User user;
    /**
     * Tapping this opens the size dialog. After confirming, it shows "320" or "520" in blue.
     */
    private TextView choosSize;
    /**
     * Display text for the 320 cloth price of the chosen province. It is written to
     * tv_spayTypeOffer only when the size dialog is confirmed with 320 selected.
     */
    private String spayThree = "";
    /**
     * Display text for the 520 cloth price of the chosen province. It is shown only when the size
     * dialog is confirmed with 520 selected.
     */
    private String spayFive = "";

    //报价上下限
    private Double brushOfferOne, brushOfferTwo;
    /**
     * Inclusive range for the construction fee typed into et_workMoney. Like every bound pair
     * here, it stays null until a province is picked and is parsed from that province's fields.
     */
    private Double sparyOfferOne, sparyOfferTwo;
    /**
     * Inclusive range for the light box price, used only by the business "4" branch and its
     * watcher.
     */
    private Double lightCaseOne, lightCaseTwo;
    /**
     * Inclusive range for the big-brand price, used by the fallback business branch and its
     * watcher.
     */
    private Double bigBradnOne, bigBrandTwo;
    /**
     * Inclusive cloth range that applies when membrance_type is "1" (size 320).
     */
    private Double spayTypeOfferThreeOne, spayTypeOfferThreeTwo;
    /**
     * Inclusive cloth range that applies when membrance_type is anything other than "1" in the
     * watcher, or exactly "2" in doSubmint (size 520).
     */
    private Double spayTypeOfferFiveOne, spayTypeOfferFiveTwo;
    /**
     * Inclusive membrane range, checked in business branches "2" and "3".
     */
    private Double membraneOfferOne, membraneOfferTwo;

    /**
     * Views inside the size dialog's inflated layout. They are rebound each time the dialog opens,
     * and their clicks come back through onClick.
     */
    TextView tv_sure;
    TextView tv_ergion320, tv_ergion520;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before initView, because initView looks up every view by id.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_region_price_new);
        // Keeps the activity as a context reference.
        context = this;
        initView();
    }

    /**
     * Numeric copies of the typed fee, cloth and membrane prices, assigned by doSubmint in
     * business branches "2" and "3". Branch "2" also sums them into tv_penhui.
     */
    private Double workMoney, clothMoney, membraneMoney;

    /**
     * Binds views and listeners, picks the visible price blocks from build_business, and attaches
     * the live range-check watchers. A user must already be stored, because build_business is read
     * straight away.
     */
    private void initView() {
        // The stored user is read here, and build_business is logged before the views are bound.
        user = (User) UserSaveUtil.readUser(this);
        Dlog.e("Constant " + user.getBuild_business());

        user = (User) UserSaveUtil.readUser(AddRegionPriceActivity.this);
        iv_topBack = (ImageView) findViewById(R.id.iv_topBack);
        iv_topBack.setOnClickListener(this);
        tv_topText = (TextView) findViewById(R.id.tv_topText);
        // Sets the screen title (添加报价).
        tv_topText.setText("添加报价");
        ll_province = (RelativeLayout) findViewById(R.id.ll_province);
        ll_province.setOnClickListener(this);
        ll_city = (RelativeLayout) findViewById(R.id.ll_city);
        ll_city.setOnClickListener(this);


        ll_dianZhao = (LinearLayout) findViewById(R.id.ll_dianZhao);
        et_dianZhao = (EditText) findViewById(R.id.et_dianZhao);

        rg_wall = (RadioGroup) findViewById(R.id.rg_wall);
        rb_three = (RadioButton) findViewById(R.id.rb_three);
        rb_five = (RadioButton) findViewById(R.id.rb_five);

        et_painWall = (EditText) findViewById(R.id.et_painWall);
        tv_penhui = (TextView) findViewById(R.id.tv_penhui);
        et_workMoney = (EditText) findViewById(R.id.et_workMoney);
        et_cloth = (EditText) findViewById(R.id.et_cloth);
        et_membrance = (EditText) findViewById(R.id.et_membrane);
        tv_burshOffer = (TextView) findViewById(R.id.tv_burshOffer);
        tv_sparyOffer = (TextView) findViewById(R.id.tv_sparyOffer);
        tv_spayTypeOffer = (TextView) findViewById(R.id.tv_spayTypeOffer);
        tv_membraneOffer = (TextView) findViewById(R.id.tv_membraneOffer);
        ll_washWall = (LinearLayout) findViewById(R.id.ll_washWall);
        ll_penhui = (LinearLayout) findViewById(R.id.ll_penhui);
        ll_lightCase = (LinearLayout) findViewById(R.id.ll_lightCase);
        et_lightCase = (EditText) findViewById(R.id.et_lightCase);
        tv_lightCase = (TextView) findViewById(R.id.tv_lightCase);
        ll_bigBrand = (LinearLayout) findViewById(R.id.ll_bigBrand);
        et_bigBrand = (EditText) findViewById(R.id.et_bigBrand);
        tv_bigBrand = (TextView) findViewById(R.id.tv_bigBrand);
        choosSize = (TextView) findViewById(R.id.choosSize);
        choosSize.setOnClickListener(this);

        tv_nextOne = (TextView) findViewById(R.id.tv_nextOne);
        // The shared top-right button acts as save, and its click reaches doSubmint through
        // onClick.
        tv_nextOne.setText("保存");
        tv_nextOne.setOnClickListener(this);

        tv_province = (TextView) findViewById(R.id.tv_province);
        tv_city = (TextView) findViewById(R.id.tv_city);

        // Code "1" shows only wall brushing, "2" only spray, "3" both brushing and spray, "4" only
        // light box, and "6" only shop sign. The same codes choose the submit branch in doSubmint.
        if ("1".equals(user.getBuild_business())) {
            ll_washWall.setVisibility(View.VISIBLE);
            ll_penhui.setVisibility(View.GONE);
            ll_lightCase.setVisibility(View.GONE);
            ll_bigBrand.setVisibility(View.GONE);
            ll_dianZhao.setVisibility(View.GONE);
        } else if ("2".equals(user.getBuild_business())) {
            ll_washWall.setVisibility(View.GONE);
            ll_penhui.setVisibility(View.VISIBLE);
            ll_lightCase.setVisibility(View.GONE);
            ll_bigBrand.setVisibility(View.GONE);
            ll_dianZhao.setVisibility(View.GONE);
        } else if ("3".equals(user.getBuild_business())) {
            ll_washWall.setVisibility(View.VISIBLE);
            ll_penhui.setVisibility(View.VISIBLE);
            ll_lightCase.setVisibility(View.GONE);
            ll_bigBrand.setVisibility(View.GONE);
            ll_dianZhao.setVisibility(View.GONE);
        } else if ("4".equals(user.getBuild_business())) {
            ll_washWall.setVisibility(View.GONE);
            ll_penhui.setVisibility(View.GONE);
            ll_lightCase.setVisibility(View.VISIBLE);
            ll_bigBrand.setVisibility(View.GONE);
            ll_dianZhao.setVisibility(View.GONE);
        } else if ("6".equals(user.getBuild_business())) {
            ll_washWall.setVisibility(View.GONE);
            ll_penhui.setVisibility(View.GONE);
            ll_lightCase.setVisibility(View.GONE);
            ll_bigBrand.setVisibility(View.GONE);
            ll_dianZhao.setVisibility(View.VISIBLE);
        } else {
            ll_washWall.setVisibility(View.GONE);
            ll_penhui.setVisibility(View.GONE);
            ll_lightCase.setVisibility(View.GONE);
            ll_bigBrand.setVisibility(View.VISIBLE);
        }

        // Each watcher runs on every keystroke, so partial input can toast. For example, with a
        // range of 10 to 20, typing "15" toasts after "1" (below 10) and is accepted after "15".
        // The warning is advisory only; doSubmint repeats the check.
        et_painWall.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The province check comes first because the bound fields are null until a
                // province is picked. Comparing against a null Double would fail on unboxing.
                if (TextUtils.isEmpty(provinceId)) {
                    toast("请选择地址");
                } else {
                    // An empty field is skipped, so clearing the input produces no warning.
                    if (!"".equals(et_painWall.getText().toString().trim())) {
                        Double burshOffer = FormatUtils.parsePrice(et_painWall.getText().toString().trim());
                        // Both ends of the range are inclusive. With bounds 10 and 20, the values
                        // 10 and 20 pass and 20.5 warns.
                        if (burshOffer >= brushOfferOne && burshOffer <= brushOfferTwo) {
                            //正确
                        } else {
                            toast("请正确输入刷墙价格");
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same live check as above, against the membrane range.
        et_membrance.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(provinceId)) {
                    toast("请选择地址");
                } else {
                    if (!"".equals(et_membrance.getText().toString().trim())) {
                        Double burshOffer = FormatUtils.parsePrice(et_membrance.getText().toString().trim());
                        if (burshOffer >= membraneOfferOne && burshOffer <= membraneOfferTwo) {
                            //正确
                        } else {
                            toast("请正确输入膜的价格");
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same live check for the cloth price. The range used depends on the size currently chosen
        // in the dialog.
        et_cloth.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(provinceId)) {
                    toast("请选择地址");
                } else {
                    // Only "1" selects the 320 range. Both "2" and the initial empty value fall
                    // through to the 520 range.
                    if ("1".equals(membrance_type)) {
                        if (!"".equals(et_cloth.getText().toString().trim())) {
                            Double burshOffer = FormatUtils.parsePrice(et_cloth.getText().toString().trim());
                            if (burshOffer >= spayTypeOfferThreeOne && burshOffer <= spayTypeOfferThreeTwo) {
                                //正确
                            } else {
                                toast("请正确输入布的价格");
                            }
                        }
                    } else {
                        if (!"".equals(et_cloth.getText().toString().trim())) {
                            Double burshOffer = FormatUtils.parsePrice(et_cloth.getText().toString().trim());
                            if (burshOffer >= spayTypeOfferFiveOne && burshOffer <= spayTypeOfferFiveTwo) {
                                //正确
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
        // The construction fee is checked against the spray range (sparyOfferOne and
        // sparyOfferTwo).
        et_workMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(provinceId)) {
                    toast("请选择地址");
                } else {
                    if (!"".equals(et_workMoney.getText().toString().trim())) {
                        Double burshOffer = FormatUtils.parsePrice(et_workMoney.getText().toString().trim());
                        if (burshOffer >= sparyOfferOne && burshOffer <= sparyOfferTwo) {
                            //正确
                        } else {
                            toast("请正确输入施工费");
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same live check for the light box price against its range.
        et_lightCase.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(provinceId)) {
                    toast("请选择地址");
                } else {
                    if (!"".equals(et_lightCase.getText().toString().trim())) {
                        Double burshOffer = FormatUtils.parsePrice(et_lightCase.getText().toString().trim());
                        if (burshOffer >= lightCaseOne && burshOffer <= lightCaseTwo) {
                            //正确
                        } else {
                            toast("请正确输入灯箱的价格");
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same live check for the big-brand price against its range.
        et_bigBrand.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(provinceId)) {
                    toast("请选择地址");
                } else {
                    if (!"".equals(et_bigBrand.getText().toString().trim())) {
                        Double burshOffer = FormatUtils.parsePrice(et_bigBrand.getText().toString().trim());
                        if (burshOffer >= bigBradnOne && burshOffer <= bigBrandTwo) {
                            //正确
                        } else {
                            toast("请正确输入大牌的价格");
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Cloth size choice: "" before the dialog is ever opened, "1" for 320, "2" for 520. Business
     * branches "2" and "3" refuse to submit while it is empty, and send it as build_membrane_type.
     */
    private String membrance_type = "";

    /**
     * One listener handles the screen's views and also the buttons inside the size dialog, which
     * are registered on this same object when the dialog is built.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_topBack:
                finish();
                break;
            case R.id.ll_province:
                getProvince();
                break;
            case R.id.ll_city:
                getCity();
                break;
            // The type is preset to "2", so confirming without tapping a size picks 520. Reopening
            // the dialog resets any earlier 320 choice to this default, even though the
            // highlighting in the new dialog starts fresh.
            case R.id.choosSize:
                membrance_type = "2";
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View view = View.inflate(this, R.layout.dialog_add_size, null);
                builder.setView(view);
                builder.setCancelable(true);
                TextView txt_title = (TextView) view.findViewById(R.id.title_region);

                tv_ergion320 = (TextView) view.findViewById(R.id.tv_region_320);
                tv_ergion520 = (TextView) view.findViewById(R.id.tv_region_520);
                tv_sure = ((TextView) view.findViewById(R.id.tv_sure_region));

                tv_ergion320.setOnClickListener(this);
                tv_ergion520.setOnClickListener(this);
                tv_sure.setOnClickListener(this);

                dialog = builder.create();
                dialog.show();
                break;

            // Highlights 320 and un-highlights 520, then records type "1". Nothing is shown on the
            // main screen until confirm.
            case R.id.tv_region_320:
                tv_ergion320.setTextColor(Color.WHITE);
                tv_ergion320.setBackgroundResource(R.color.choos);
                tv_ergion520.setTextColor(Color.BLACK);
                tv_ergion520.setBackgroundResource(R.color.white);
                membrance_type = "1";
                break;
            // Mirror of the 320 case: highlights 520 and records type "2".
            case R.id.tv_region_520:
                tv_ergion520.setTextColor(Color.WHITE);
                tv_ergion520.setBackgroundResource(R.color.choos);
                tv_ergion320.setTextColor(Color.BLACK);
                tv_ergion320.setBackgroundResource(R.color.white);
                membrance_type = "2";
                break;
            // Confirm copies the choice to the main screen. The label shows the size, and
            // tv_spayTypeOffer shows that size's price text from the chosen province, with a
            // trailing space. If no province has been picked, that text is still the initial empty
            // string.
            case R.id.tv_sure_region:
                if (membrance_type.equals("1")) {
                    choosSize.setText("320");
                    choosSize.setTextColor(Color.BLUE);
                    tv_spayTypeOffer.setText(spayThree + " ");
                } else if (membrance_type.equals("2")) {
                    choosSize.setText("520");
                    choosSize.setTextColor(Color.BLUE);
                    tv_spayTypeOffer.setText(spayFive + " ");
                }
                dialog.dismiss();
                break;
            // Double.parseDouble inside doSubmint throws NumberFormatException for text such as
            // "12.5.3". That exception ends up here, and the whole save is abandoned with a
            // generic price warning.
            case R.id.tv_nextOne:
                try {
                    doSubmint();
                } catch (NumberFormatException e) {
                    toast("请输入正确的价格");
                }
                break;
        }
    }

    /**
     * Validates the inputs that belong to the user's build_business code, then posts one offer to
     * add_build_offer_a. Every branch requires a province first and attaches the city only when
     * one was picked. At most one request is sent per tap, and the first failed check shows its
     * own toast and stops.
     */
    private void doSubmint() {
        RequestParams params;
        String wash_wall_offer = et_painWall.getText().toString().trim();
        String labour_fee = et_workMoney.getText().toString().trim();
        String cloth_offer = et_cloth.getText().toString().trim();
        String membrane_offer = et_membrance.getText().toString().trim();
        String lightcase_offer = et_lightCase.getText().toString().trim();
        String bigBrand_offer = et_bigBrand.getText().toString().trim();
        String dianZhao = et_dianZhao.getText().toString().trim();
        // Wall brushing only: needs a province and a brushing price within its range.
        if ("1".equals(user.getBuild_business())) {
            if ("".equals(provinceId)) {
                toast("请选择省");
            } else if ("".equals(wash_wall_offer)) {
                toast("请输入刷墙价格");
            } else {
                // A non-numeric entry throws here, before any request is built, and onClick
                // reports it.
                Double burshOffer = Double.parseDouble(wash_wall_offer);
                if (burshOffer >= brushOfferOne && burshOffer <= brushOfferTwo) {
                    // The loading bar stays up until the request's onFinished callback.
                    showCustomLoadBar("");
                    params = new RequestParams("http://api.example/index.php/Api/Wall/add_build_offer_a");
                    params.addBodyParameter("build_id", user.getMonitor_id());
                    // build_region_city is omitted entirely, rather than sent empty, when no city
                    // was chosen.
                    if (!"".equals(cityId)) {
                        params.addBodyParameter("build_region_city", cityId);
                    }
                    params.addBodyParameter("build_region_province", provinceId);
                    params.addBodyParameter("build_same_offer", wash_wall_offer);
                    // The screen closes only when the server's error code is 0. Otherwise the
                    // server's message is shown and the user can edit and retry.
                    x.http().post(params, new Callback.CommonCallback<String>() {
                        @Override
                        public void onSuccess(String result) {
                            Dlog.e(result);
                            int code = JsonUtils.getErrCode(result);
                            String msg = JsonUtils.getErrMsg(result);
                            if (code == 0) {
                                finish();
                            } else {
                                Dlog.e(msg);
                                toast(msg);
                            }
                        }

                        @Override
                        public void onError(Throwable ex, boolean isOnCallback) {
                            Dlog.e(ex + "");
                            // Network failure leaves the form as it was, so the user can tap save
                            // again.
                            toast("网络连接失败");
                        }

                        @Override
                        public void onCancelled(CancelledException cex) {

                        }

                        // xUtils runs onFinished after success, error or cancel, so the loading
                        // bar is hidden in every case.
                        @Override
                        public void onFinished() {
                            hideCustomLoadBar();
                        }
                    });
                } else {
                    toast("请正确输入刷墙价格");
                }
            }
        } else if ("2".equals(user.getBuild_business())) {
            // Spray only. Presence checks run in this order: province, construction fee, cloth
            // type, cloth price, membrane price. Each missing item stops with its own toast.
            if ("".equals(provinceId)) {
                toast("请选择省");
            } else if ("".equals(labour_fee)) {
                toast("请输入施工费");
            } else if ("".equals(membrance_type)) {
                toast("请选择布的类型");
            } else if ("".equals(cloth_offer)) {
                toast("请输入布的价格");
            } else if ("".equals(membrane_offer)) {
                toast("请输入膜的价格");
            } else {
                // All three values are parsed before any range check, so one bad number in any
                // field abandons the submit through onClick's catch.
                Double burshOffer = Double.parseDouble(labour_fee);
                Double burshOfferThree = Double.parseDouble(cloth_offer);
                Double burshOfferFive = Double.parseDouble(membrane_offer);
                // Range checks are nested: fee first, then membrane, then the cloth range for the
                // chosen type. The first one out of range produces its toast, and nothing is sent.
                if (burshOffer >= sparyOfferOne && burshOffer <= sparyOfferTwo) {
                    if (burshOfferFive >= membraneOfferOne && burshOfferFive <= membraneOfferTwo) {

                        workMoney = Double.valueOf(labour_fee);
                        clothMoney = Double.valueOf(cloth_offer);
                        membraneMoney = Double.valueOf(membrane_offer);
                        // The total is shown before the cloth range is checked, so it updates even
                        // if the cloth price is then rejected. For example, 10 + 20.5 + 5 displays
                        // "35.5", and 10 + 20 + 5 displays "35.0" because the sum is a Double.
                        tv_penhui.setText((workMoney + clothMoney + membraneMoney) + "");
                        // Type "1" checks the cloth price against the 320 range, and type "2"
                        // against the 520 range.
                        if ("1".equals(membrance_type)) {
                            if (burshOfferThree >= spayTypeOfferThreeOne && burshOfferThree <= spayTypeOfferThreeTwo) {//正确
                                showCustomLoadBar("");
                                params = new RequestParams("http://api.example/index.php/Api/Wall/add_build_offer_a");
                                params.addBodyParameter("build_id", user.getMonitor_id());
                                if (!"".equals(cityId)) {
                                    params.addBodyParameter("build_region_city", cityId);
                                }
                                params.addBodyParameter("build_region_province", provinceId);
                                // The construction fee is sent as build_print_offer, and the cloth
                                // type goes with the prices so the server knows which cloth range
                                // applies.
                                params.addBodyParameter("build_print_offer", labour_fee + "");
                                params.addBodyParameter("build_membrane_offer", membrane_offer + "");
                                params.addBodyParameter("build_cloth_offer", cloth_offer + "");
                                params.addBodyParameter("build_membrane_type", membrance_type);
                                x.http().post(params, new Callback.CommonCallback<String>() {
                                    @Override
                                    public void onSuccess(String result) {
                                        Dlog.e(result);
                                        int code = JsonUtils.getErrCode(result);
                                        String msg = JsonUtils.getErrMsg(result);
                                        if (code == 0) {
                                            finish();
                                        } else {
                                            Dlog.e(msg);
                                            toast(msg);
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable ex, boolean isOnCallback) {
                                        Dlog.e(ex + "");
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
                            } else {
                                toast("请正确输入布的价格");
                            }
                        } else if ("2".equals(membrance_type)) {
                            // Same request as the 320 case. Only the range used to check the cloth
                            // price differs.
                            if (burshOfferThree >= spayTypeOfferFiveOne && burshOfferThree <= spayTypeOfferFiveTwo) {//正确
                                showCustomLoadBar("");
                                params = new RequestParams("http://api.example/index.php/Api/Wall/add_build_offer_a");
                                params.addBodyParameter("build_id", user.getMonitor_id());
                                if (!"".equals(cityId)) {
                                    params.addBodyParameter("build_region_city", cityId);
                                }
                                params.addBodyParameter("build_region_province", provinceId);
                                params.addBodyParameter("build_print_offer", labour_fee + "");
                                params.addBodyParameter("build_membrane_offer", membrane_offer + "");
                                params.addBodyParameter("build_cloth_offer", cloth_offer + "");
                                params.addBodyParameter("build_membrane_type", membrance_type);
                                x.http().post(params, new Callback.CommonCallback<String>() {
                                    @Override
                                    public void onSuccess(String result) {
                                        Dlog.e(result);
                                        int code = JsonUtils.getErrCode(result);
                                        String msg = JsonUtils.getErrMsg(result);
                                        if (code == 0) {
                                            finish();
                                        } else {
                                            Dlog.e(msg);
                                            toast(msg);
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable ex, boolean isOnCallback) {
                                        Dlog.e(ex + "");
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

                            } else {
                                toast("请正确输入布的价格");
                            }
                        }
                    } else {
                        toast("请正确输入膜的价格");
                    }
                } else {
                    toast("请正确输入施工费");
                }
            }
        } else if ("3".equals(user.getBuild_business())) {
            // Brushing plus spray: the branch "2" checks with a brushing price added first, both
            // in the presence checks and in the nested range checks.
            if ("".equals(provinceId)) {
                toast("请选择省");
            } else if ("".equals(wash_wall_offer)) {
                toast("请输入刷墙价格");
            } else if ("".equals(labour_fee)) {
                toast("请输入施工费");
            } else if ("".equals(membrance_type)) {
                toast("请选择布的类型");
            } else if ("".equals(cloth_offer)) {
                toast("请输入布的价格");
            } else if ("".equals(membrane_offer)) {
                toast("请输入膜的价格");
            } else {
                // All four values are parsed before any range check. A bad number in any field
                // aborts through onClick's catch.
                Double burshOffer = Double.parseDouble(wash_wall_offer);
                Double burshOfferTwo = Double.parseDouble(labour_fee);

                Double burshPaperOffer = Double.parseDouble(cloth_offer);
                Double burshMembraneOffer = Double.parseDouble(membrane_offer);
                // The ranges are checked in this order: brushing, fee, membrane, then cloth by
                // type. The first failure shows its own message.
                if (burshOffer >= brushOfferOne && burshOffer <= brushOfferTwo) {
                    if (burshOfferTwo >= sparyOfferOne && burshOfferTwo <= sparyOfferTwo) {
                        if (burshMembraneOffer >= membraneOfferOne && burshMembraneOffer <= membraneOfferTwo) {

                            // The numeric copies are stored here too, but this branch does not
                            // update the tv_penhui total.
                            workMoney = Double.valueOf(labour_fee);
                            clothMoney = Double.valueOf(cloth_offer);
                            membraneMoney = Double.valueOf(membrane_offer);

                            if ("1".equals(membrance_type)) {
                                if (burshPaperOffer >= spayTypeOfferThreeOne && burshPaperOffer <= spayTypeOfferThreeTwo) {//正确
                                    showCustomLoadBar("");
                                    params = new RequestParams("http://api.example/index.php/Api/Wall/add_build_offer_a");
                                    params.addBodyParameter("build_id", user.getMonitor_id());
                                    if (!"".equals(cityId)) {
                                        params.addBodyParameter("build_region_city", cityId);
                                    }
                                    params.addBodyParameter("build_region_province", provinceId);
                                    // Unlike branch "2", this request also carries
                                    // build_same_offer alongside the spray fields.
                                    params.addBodyParameter("build_same_offer", wash_wall_offer);//刷墙价格
                                    params.addBodyParameter("build_print_offer", labour_fee);
                                    params.addBodyParameter("build_membrane_offer", membrane_offer + "");
                                    params.addBodyParameter("build_cloth_offer", cloth_offer + "");
                                    params.addBodyParameter("build_membrane_type", membrance_type);
                                    x.http().post(params, new Callback.CommonCallback<String>() {
                                        @Override
                                        public void onSuccess(String result) {
                                            Dlog.e(result);
                                            int code = JsonUtils.getErrCode(result);
                                            String msg = JsonUtils.getErrMsg(result);
                                            if (code == 0) {
                                                finish();
                                            } else {
                                                Dlog.e(msg);
                                                toast(msg);
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable ex, boolean isOnCallback) {
                                            Dlog.e(ex + "");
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
                                } else {
                                    toast("请正确输入布的价格");
                                }
                            } else if ("2".equals(membrance_type)) {
                                // Same request as the 320 case, with the cloth price checked
                                // against the 520 range instead.
                                if (burshPaperOffer >= spayTypeOfferFiveOne && burshPaperOffer <= spayTypeOfferFiveTwo) {//正确
                                    showCustomLoadBar("");
                                    params = new RequestParams("http://api.example/index.php/Api/Wall/add_build_offer_a");
                                    params.addBodyParameter("build_id", user.getMonitor_id());
                                    if (!"".equals(cityId)) {
                                        params.addBodyParameter("build_region_city", cityId);
                                    }
                                    params.addBodyParameter("build_region_province", provinceId);
                                    params.addBodyParameter("build_same_offer", wash_wall_offer);//刷墙价格
                                    params.addBodyParameter("build_print_offer", labour_fee);
                                    params.addBodyParameter("build_membrane_offer", membrane_offer + "");
                                    params.addBodyParameter("build_cloth_offer", cloth_offer + "");
                                    params.addBodyParameter("build_membrane_type", membrance_type);
                                    x.http().post(params, new Callback.CommonCallback<String>() {
                                        @Override
                                        public void onSuccess(String result) {
                                            Dlog.e(result);
                                            int code = JsonUtils.getErrCode(result);
                                            String msg = JsonUtils.getErrMsg(result);
                                            if (code == 0) {
                                                finish();
                                            } else {
                                                Dlog.e(msg);
                                                toast(msg);
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable ex, boolean isOnCallback) {
                                            Dlog.e(ex + "");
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
                                } else {
                                    toast("请正确输入布的价格");
                                }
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
        } else if ("4".equals(user.getBuild_business())) {
            // Light box only: needs a province and a light box price within its range.
            if ("".equals(provinceId)) {
                toast("请选择省");
            } else if ("".equals(lightcase_offer)) {
                toast("请输入灯箱价格");
            } else {
                Double burshOffer = Double.parseDouble(lightcase_offer);
                if (burshOffer >= lightCaseOne && burshOffer <= lightCaseTwo) {
                    showCustomLoadBar("");
                    // Sends just the light box price, plus the region fields.
                    params = new RequestParams("http://api.example/index.php/Api/Wall/add_build_offer_a");
                    params.addBodyParameter("build_id", user.getMonitor_id());
                    if (!"".equals(cityId)) {
                        params.addBodyParameter("build_region_city", cityId);
                    }
                    params.addBodyParameter("build_region_province", provinceId);
                    params.addBodyParameter("build_lightcase_offer", lightcase_offer);
                    x.http().post(params, new Callback.CommonCallback<String>() {
                        @Override
                        public void onSuccess(String result) {
                            Dlog.e(result);
                            int code = JsonUtils.getErrCode(result);
                            String msg = JsonUtils.getErrMsg(result);
                            if (code == 0) {
                                finish();
                            } else {
                                Dlog.e(msg);
                                toast(msg);
                            }
                        }

                        @Override
                        public void onError(Throwable ex, boolean isOnCallback) {
                            Dlog.e(ex + "");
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
                } else {
                    toast("请正确输入灯箱价格");
                }
            }
        } else if ("6".equals(user.getBuild_business())) {
            // Shop sign: the text only has to be non-empty. It is neither parsed nor range-checked
            // here, so it is posted exactly as typed (trimmed).
            if ("".equals(provinceId)) {
                toast("请选择省");
            } else if ("".equals(dianZhao)) {
                toast("请输入店招价格");
            } else {
                showCustomLoadBar("");
                //店招
                params = new RequestParams("http://api.example/index.php/Api/Wall/add_build_offer_a");
                params.addBodyParameter("build_id", user.getMonitor_id());
                if (!"".equals(cityId)) {
                    params.addBodyParameter("build_region_city", cityId);
                }
                params.addBodyParameter("build_region_province", provinceId);
                // The shop-sign price goes out as build_shopsigns_offer.
                params.addBodyParameter("build_shopsigns_offer", dianZhao);
                x.http().post(params, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        Dlog.e(result);
                        int code = JsonUtils.getErrCode(result);
                        String msg = JsonUtils.getErrMsg(result);
                        if (code == 0) {
                            finish();
                        } else {
                            Dlog.e(msg);
                            toast(msg);
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        Dlog.e(ex + "");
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
            // Fallback for every other code: needs a province and a big-brand price within its
            // range.
            if ("".equals(provinceId)) {
                toast("请选择省");
            } else if ("".equals(bigBrand_offer)) {
                toast("请输入大牌价格");
            } else {
                Double burshOffer = Double.parseDouble(bigBrand_offer);
                if (burshOffer >= bigBradnOne && burshOffer <= bigBrandTwo) {
                    showCustomLoadBar("");
                    params = new RequestParams("http://api.example/index.php/Api/Wall/add_build_offer_a");
                    params.addBodyParameter("build_id", user.getMonitor_id());
                    if (!"".equals(cityId)) {
                        params.addBodyParameter("build_region_city", cityId);
                    }
                    params.addBodyParameter("build_region_province", provinceId);
                    // Sends just the big-brand price, plus the region fields.
                    params.addBodyParameter("build_bigbrand_offer", bigBrand_offer);
                    x.http().post(params, new Callback.CommonCallback<String>() {
                        @Override
                        public void onSuccess(String result) {
                            Dlog.e(result);
                            int code = JsonUtils.getErrCode(result);
                            String msg = JsonUtils.getErrMsg(result);
                            if (code == 0) {
                                finish();
                            } else {
                                Dlog.e(msg);
                                toast(msg);
                            }
                        }

                        @Override
                        public void onError(Throwable ex, boolean isOnCallback) {
                            Dlog.e(ex + "");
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
                } else {
                    toast("请正确输入大牌价格");
                }
            }
        }
    }

    /**
     * Fetches the area list, keeps the parsed objects in areaList, and shows their names in a
     * picker.
     */
    public void getArea() {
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
                    // areaList is replaced wholesale with the parsed response data.
                    areaList = JSON.parseArray(data, Area.class);
                    List<String> list1 = new ArrayList<>();
                    for (int i = 0; i < areaList.size(); i++) {
                        list1.add(areaList.get(i).getAreas_name());
                    }
                    OptionPicker picker = new OptionPicker(AddRegionPriceActivity.this, list1);
                    // The same picker settings as the province and city pickers: offset 2, first
                    // item preselected, text size 11.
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

            // A network error here shows no message. onFinished still hides the loading bar.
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
     * 取省
     */
    public void getProvince() {
        // Fetches all provinces and shows them in a picker. Choosing one is the step that unlocks
        // validation, because it sets provinceId and every range bound.
        showCustomLoadBar("");
        RequestParams params;
        params = new RequestParams("http://api.example/index.php/Api/Wall/get_province");
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Dlog.e("省" + result);
                int code = JsonUtils.getErrCode(result);
                String msg = JsonUtils.getErrMsg(result);
                String data = JsonUtils.getData(result);
                if (code == 0) {
                    // The list is rebuilt on each request, and the picker built below indexes into
                    // this fresh copy.
                    provinceList = JSON.parseArray(data, Province.class);
                    List<String> list = new ArrayList();
                    for (int i = 0; i < provinceList.size(); i++) {
                        list.add(provinceList.get(i).getProvince_name());
                    }
                    OptionPicker picker = new OptionPicker<String>(AddRegionPriceActivity.this, list);
                    picker.setOffset(2);
                    picker.setSelectedIndex(0);
                    picker.setTextSize(11);
                    picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                        // The picker reports the chosen index, which is used to read that
                        // province's id, display texts and range bounds.
                        @Override
                        public void onOptionPicked(int index, String item) {
                            provinceId = provinceList.get(index).getProvince_id();
                            // The city is cleared because it belonged to the previously chosen
                            // province. The user must pick a city again if one is wanted.
                            cityId = "";
                            tv_city.setText("");
                            tv_province.setText(provinceList.get(index).getProvince_name());
                            // These reference texts are shown as-is. The numeric bounds below are
                            // parsed from separate fields.
                            tv_burshOffer.setText(provinceList.get(index).getBuild_brush_offer());
                            tv_sparyOffer.setText(provinceList.get(index).getBuild_spray_offer());
                            //布的价格
                            spayThree = provinceList.get(index).getBuild_spray_320_offer();
                            // The cloth price texts are only stored here. They reach the screen
                            // when the size dialog is confirmed.
                            spayFive = provinceList.get(index).getBuild_spray_520_offer();
                            tv_membraneOffer.setText(provinceList.get(index).getBuild_spray_filmy_offer());
                            tv_lightCase.setText(provinceList.get(index).getBuild_lightcase_offer());
                            tv_bigBrand.setText(provinceList.get(index).getBuild_bigbrand_offer());

                            // Each pair is parsed into the bounds that the watchers and doSubmint
                            // compare against. Picking another province overwrites all seven pairs
                            // together.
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
     * 取市
     */
    public void getCity() {
        // Fetches the cities of the current province and shows them in a picker. Choosing one sets
        // cityId, which doSubmint then adds to the request.
        showCustomLoadBar("");
        RequestParams params;
        params = new RequestParams("http://api.example/index.php/Api/Wall/get_city");
        // provinceId is sent as it stands, which is the empty string if no province has been
        // picked yet. What comes back for that case depends on the server.
        params.addBodyParameter("province_id", provinceId);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Dlog.e("市" + result);
                int code = JsonUtils.getErrCode(result);
                String data = JsonUtils.getData(result);
                String msg = JsonUtils.getErrMsg(result);
                if (code == 0) {
                    // cityList is replaced with the parsed response, and the picker indexes into
                    // it.
                    cityList = JSON.parseArray(data, City.class);
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < cityList.size(); i++) {
                        list.add(cityList.get(i).getCity_name());
                    }
                    OptionPicker picker = new OptionPicker<String>(AddRegionPriceActivity.this, list);
                    picker.setOffset(2);
                    picker.setSelectedIndex(0);
                    picker.setTextSize(11);
                    picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                        @Override
                        public void onOptionPicked(int index, String item) {
                            // Only the city label and cityId change. The price ranges stay those
                            // of the province.
                            tv_city.setText(cityList.get(index).getCity_name());
                            cityId = cityList.get(index).getCity_id();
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
                // Runs after success, error or cancel, so the loading bar shown at the start of
                // the request is always removed.
                hideCustomLoadBar();
            }
        });
    }
}
