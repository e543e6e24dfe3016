/*
 * Shows one saved regional price offer, lets the user edit only the prices that belong to its
 * offer type, and saves or deletes it through HTTP posts. initView reads the id and offer_type
 * extras, binds the views and shows only the sections for that type. initData then posts the id,
 * fills the fields from the parsed RegionPriceDetail and stores each allowed price range as a pair
 * of Doubles. doSubmit reads those ranges and the spec held in membrance_type, so saving has an
 * effect only after the detail request has succeeded. Each save or delete shows a loading bar,
 * hides it in onFinished, and closes the screen when the server's error code is 0.
 */
package com.gallevan.qianliyan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.modle.RegionPriceDetail;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.JsonUtils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Implements OnClickListener itself so that one onClick handles back, delete and save by view id;
 * the fields below are shared between the detail callback, the radio listener and doSubmit.
 */
public class RegionPriceDetailActivity extends BaseActivity implements View.OnClickListener {
    private ImageView iv_topBack;
    private TextView tv_topText;
    private TextView tv_topRight;
    private TextView tv_address;
    private EditText et_painWall;
    private TextView tv_penhui;
    private EditText et_workMoney;
    private EditText et_cloth;
    private EditText et_membrane;
    private TextView tv_nextOne;
    private LinearLayout ll_lightCase;
    private EditText et_lightCase;
    private TextView tv_lightCase;
    private LinearLayout ll_bigBrand;
    private EditText et_bigBrand;
    private TextView tv_bigBrand;
    /**
     * Record id taken from the launching intent; it is sent as the "id" parameter of the detail,
     * delete and edit requests.
     */
    private String id;
    private LinearLayout ll_washWall;
    private LinearLayout ll_penhui;
    /**
     * Selects which sections are shown and which fields doSubmit checks: "1", "2", "3", "4" and
     * "6" each have a branch, and any other value falls to the big-brand case, including null when
     * the extra is missing.
     */
    private String offer_type = "";
    private LinearLayout ll_dianZhao;
    private EditText et_dianZhao;
    private String dianZhaoPrice;
    /**
     * Stays null until a detail response with error code 0 arrives; doSubmit returns early while
     * it is null.
     */
    private RegionPriceDetail regionPriceDetail;
    private TextView tv_burshOffer;
    private TextView tv_sparyOffer;
    private TextView tv_spayTypeOffer;
    private TextView tv_membraneOffer;
    /**
     * Each One/Two pair below is the inclusive lower and upper bound for one price, parsed from
     * the detail response; doSubmit compares against them through auto-unboxing, so they must be
     * set before any check runs.
     */
    private Double brushOfferOne;
    private Double brushOfferTwo;
    private Double sparyOfferOne;
    private Double sparyOfferTwo;
    private Double membraneOfferOne;
    private Double membraneOfferTwo;
    private Double spayTypeOfferThreeOne;
    private Double spayTypeOfferThreeTwo;
    private Double spayTypeOfferFiveOne;
    private Double spayTypeOfferFiveTwo;
    private Double lightCaseOne;
    private Double lightCaseTwo;
    private Double bigBrandOne;
    private Double bigBrandTwo;
    private RadioButton rb_three;
    private RadioButton rb_five;
    private RadioGroup rg_wall;
    /**
     * Texts shown in tv_spayTypeOffer when the three or the five radio is chosen; initData assigns
     * both before it checks a radio, so the listener has the right text to show.
     */
    private String spayThree = "";
    private String spayFive = "";
    /**
     * Parsed work, cloth and membrane inputs, kept only to build the total shown in tv_penhui.
     */
    private Double workMoney;
    private Double clothMoney;
    private Double membraneMoney;
    /**
     * Passed to setResult as the result code after a successful delete, so the caller sees 100
     * rather than RESULT_OK.
     */
    private static final int REQUEST_CODE=100;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_region_price_detail);
        // initView must run first, because it reads the id that initData posts and binds the views
        // that the detail callback writes into.
        initView();
        initData();
    }

    /**
     * Fetches the offer by id and, on error code 0, copies the server's texts into the edit fields
     * and labels, chooses the spec radio, and parses the fourteen range bounds; any other code
     * only shows the server message.
     */
    private void initData() {
        RequestParams requestParams = new RequestParams("http://wall-api.example/index.php/Api/Wall/info_build_offer");
        requestParams.addBodyParameter("id", id);
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Dlog.e("详情" + result);
                int errCode = JsonUtils.getErrCode(result);
                String errMsg = JsonUtils.getErrMsg(result);
                String data = JsonUtils.getData(result);
                // Only the success branch parses data; on a non-zero code the fields keep what the
                // layout defines.
                if (errCode == 0) {
                    regionPriceDetail = JSON.parseObject(data, RegionPriceDetail.class);
                    tv_address.setText(regionPriceDetail.getAddress());
                    et_painWall.setText(regionPriceDetail.getBuild_same_offer());
                    et_workMoney.setText(regionPriceDetail.getBuild_print_offer());
                    et_cloth.setText(regionPriceDetail.getBuild_cloth_offer());
                    et_membrane.setText(regionPriceDetail.getBuild_membrane_offer());
                    et_lightCase.setText(regionPriceDetail.getBuild_lightcase_price());
                    et_bigBrand.setText(regionPriceDetail.getBuild_bigbrand_price());
                    // The edit fields receive the current saved prices, so a save without edits
                    // posts those same texts back.
                    et_dianZhao.setText(regionPriceDetail.getBuild_shopsigns_offer());

                    //费用构成
                    tv_penhui.setText(regionPriceDetail.getBuild_print());

                    // Labels show the server's offer text for each item, while the edit fields
                    // above hold the prices the user may change.
                    tv_burshOffer.setText(regionPriceDetail.getBuild_brush_offer());
                    tv_sparyOffer.setText(regionPriceDetail.getBuild_spray_offer());

                    // Stored rather than shown: the radio listener sets tv_spayTypeOffer from
                    // these, so they must be assigned before setChecked below.
                    spayThree = regionPriceDetail.getBuild_spray_320_offer();
                    spayFive = regionPriceDetail.getBuild_spray_520_offer();

                    tv_lightCase.setText(regionPriceDetail.getBuild_lightcase_offer());
                    tv_bigBrand.setText(regionPriceDetail.getBuild_bigbrand_offer());
                    tv_membraneOffer.setText(regionPriceDetail.getBuild_spray_filmy_offer());
                    // The saved spec decides the radio: "1" checks three, anything else including
                    // null checks five; when the check changes, the listener in initView sets
                    // membrance_type and the spec label.
                    cloth_type = regionPriceDetail.getBuild_membrane_type();

                    if ("1".equals(cloth_type)) {
                        rb_three.setChecked(true);
                    } else {
                        rb_five.setChecked(true);
                    }
                    // Bounds arrive as strings; for example "10" and "20" become 10.0 and 20.0,
                    // which doSubmit then uses as an inclusive range.
                    brushOfferOne = Double.parseDouble(regionPriceDetail.getBuild_brush_offer1());
                    brushOfferTwo = Double.parseDouble(regionPriceDetail.getBuild_brush_offer2());
                    sparyOfferOne = Double.parseDouble(regionPriceDetail.getBuild_spray_offer1());
                    sparyOfferTwo = Double.parseDouble(regionPriceDetail.getBuild_spray_offer2());
                    spayTypeOfferThreeOne = Double.parseDouble(regionPriceDetail.getBuild_spray_320_offer1());
                    spayTypeOfferThreeTwo = Double.parseDouble(regionPriceDetail.getBuild_spray_320_offer2());
                    spayTypeOfferFiveOne = Double.parseDouble(regionPriceDetail.getBuild_spray_520_offer1());
                    spayTypeOfferFiveTwo = Double.parseDouble(regionPriceDetail.getBuild_spray_520_offer2());
                    membraneOfferOne = Double.parseDouble(regionPriceDetail.getBuild_spray_filmy_offer1());
                    membraneOfferTwo = Double.parseDouble(regionPriceDetail.getBuild_spray_filmy_offer2());
                    lightCaseOne = Double.parseDouble(regionPriceDetail.getBuild_lightcase_offer1());
                    lightCaseTwo = Double.parseDouble(regionPriceDetail.getBuild_lightcase_offer2());
                    bigBrandOne = Double.parseDouble(regionPriceDetail.getBuild_bigbrand_offer1());
                    bigBrandTwo = Double.parseDouble(regionPriceDetail.getBuild_bigbrand_offer2());
                } else {
                    toast(errMsg);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network failure shows only a toast, with no retry; the range bounds stay null
                // and saving is skipped.
                toast("网络连接失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    /**
     * Binds the views, wires the three click targets (back arrow, top-right label, bottom button),
     * shows only the sections for offer_type and installs the spec radio listener.
     */
    private void initView() {
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        offer_type = intent.getStringExtra("offer_type");
        iv_topBack = (ImageView) findViewById(R.id.iv_topBack);
        iv_topBack.setOnClickListener(this);
        tv_topText = (TextView) findViewById(R.id.tv_topText);
        tv_topText.setText("区域报价");

        tv_topRight = (TextView) findViewById(R.id.tv_topRight);
        // The top-right label becomes the delete action for this record.
        tv_topRight.setText("删除");
        tv_topRight.setVisibility(View.VISIBLE);
        tv_topRight.setOnClickListener(this);

        tv_address = (TextView) findViewById(R.id.tv_address);
        et_painWall = (EditText) findViewById(R.id.et_painWall);
        tv_penhui = (TextView) findViewById(R.id.tv_penhui);
        et_workMoney = (EditText) findViewById(R.id.et_workMoney);
        et_cloth = (EditText) findViewById(R.id.et_cloth);
        et_membrane = (EditText) findViewById(R.id.et_membrane);
        tv_nextOne = (TextView) findViewById(R.id.tv_nextOne);

        ll_lightCase = (LinearLayout) findViewById(R.id.ll_lightCase);
        et_lightCase = (EditText) findViewById(R.id.et_lightCase);
        tv_lightCase = (TextView) findViewById(R.id.tv_lightCase);

        ll_bigBrand = (LinearLayout) findViewById(R.id.ll_bigBrand);
        tv_nextOne.setOnClickListener(this);
        // The shared bottom button becomes the save button; onClick routes it to doSubmit.
        tv_nextOne.setText("保存");

        tv_burshOffer = (TextView) findViewById(R.id.tv_burshOffer);
        tv_sparyOffer = (TextView) findViewById(R.id.tv_sparyOffer);
        tv_spayTypeOffer = (TextView) findViewById(R.id.tv_spayTypeOffer);
        tv_membraneOffer = (TextView) findViewById(R.id.tv_membraneOffer);

        ll_washWall = (LinearLayout) findViewById(R.id.ll_washWall);
        ll_penhui = (LinearLayout) findViewById(R.id.ll_penhui);

        et_bigBrand = (EditText) findViewById(R.id.et_bigBrand);
        tv_bigBrand = (TextView) findViewById(R.id.tv_bigBrand);

        ll_dianZhao = (LinearLayout) findViewById(R.id.ll_dianZhao);
        et_dianZhao = (EditText) findViewById(R.id.et_dianZhao);

        // Section visibility per type: 1 wall only, 2 spray only, 3 wall and spray, 4 light box, 6
        // shop sign; ll_dianZhao is made visible only for type 6 and is otherwise left as the
        // layout sets it.
        if ("1".equals(offer_type)) {
            ll_washWall.setVisibility(View.VISIBLE);
            ll_penhui.setVisibility(View.GONE);
            ll_lightCase.setVisibility(View.GONE);
            ll_bigBrand.setVisibility(View.GONE);
        } else if ("2".equals(offer_type)) {
            ll_washWall.setVisibility(View.GONE);
            ll_penhui.setVisibility(View.VISIBLE);
            ll_lightCase.setVisibility(View.GONE);
            ll_bigBrand.setVisibility(View.GONE);
        } else if ("3".equals(offer_type)) {
            ll_washWall.setVisibility(View.VISIBLE);
            ll_penhui.setVisibility(View.VISIBLE);
            ll_lightCase.setVisibility(View.GONE);
            ll_bigBrand.setVisibility(View.GONE);
        } else if ("4".equals(offer_type)) {
            ll_penhui.setVisibility(View.GONE);
            ll_washWall.setVisibility(View.GONE);
            ll_lightCase.setVisibility(View.VISIBLE);
            ll_bigBrand.setVisibility(View.GONE);
        } else if ("6".equals(offer_type)) {
            ll_penhui.setVisibility(View.GONE);
            ll_washWall.setVisibility(View.GONE);
            ll_lightCase.setVisibility(View.GONE);
            ll_bigBrand.setVisibility(View.GONE);
            ll_dianZhao.setVisibility(View.VISIBLE);
        } else {
            ll_penhui.setVisibility(View.GONE);
            ll_washWall.setVisibility(View.GONE);
            ll_lightCase.setVisibility(View.GONE);
            ll_bigBrand.setVisibility(View.VISIBLE);
        }
        rg_wall = (RadioGroup) findViewById(R.id.rg_wall);
        rb_three = (RadioButton) findViewById(R.id.rb_three);
        rb_five = (RadioButton) findViewById(R.id.rb_five);

        // This listener is the only place membrance_type is set, "1" for the three button and "2"
        // for five, and it swaps the spec offer label to the matching text stored in initData.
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
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_topBack:
                finish();
                break;
            case R.id.tv_topRight:
                doDelete();
                break;
            case R.id.tv_nextOne:
                // The catch wraps the whole of doSubmit, and each checked branch parses before
                // showCustomLoadBar, so a bad number stops it before the loading bar or any
                // request.
                try {
                    doSubmit();
                } catch (NumberFormatException e) {
                    toast("请输入正确的价格");
                }
                break;
        }
    }

    /**
     * Posts the id to the delete endpoint while the loading bar is shown; the bar is hidden in
     * onFinished rather than in each outcome branch.
     */
    private void doDelete() {
        showCustomLoadBar("");
        RequestParams requestParams = new RequestParams("http://wall-api.example/index.php/Api/Wall/del_build_offer");
        requestParams.addBodyParameter("id", id);
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                int errCode = JsonUtils.getErrCode(result);
                String errMsg = JsonUtils.getErrMsg(result);
                if (errCode == 0) {
                    toast(errMsg);
                    Intent intent=new Intent();
                    // On success the caller gets result code 100 with an empty intent before the
                    // screen closes; a non-zero code only shows the message and keeps the screen
                    // open.
                    setResult(REQUEST_CODE,intent);
                    finish();
                } else {
                    toast(errMsg);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed delete leaves the screen open and sets no result.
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
     * Cloth spec chosen with the radio group, "1" or "2"; it stays empty until a radio is checked,
     * which doSubmit treats as no spec chosen for types 2 and 3.
     */
    private String membrance_type = "";
    /**
     * Spec code as saved on the server, read only to decide which radio initData checks.
     */
    private String cloth_type = "";


    /**
     * Checks only the fields of the current offer_type, each against its inclusive range from the
     * detail response; the shop sign (6) has no range and is only checked for text. It posts the trimmed text, not the parsed number. All empty checks for a
     * type run before any parsing; non-empty text that is not a number makes
     * Double.parseDouble throw, which onClick shows as a toast.
     */
    private void doSubmit() {
        // Without the detail the range bounds are still null, and unboxing them in a comparison
        // would throw NullPointerException, so the save is skipped with no message.
        if (regionPriceDetail == null) {
            return;
        }
        // Every input is read and trimmed first, even those hidden for the current type; only the
        // branch for offer_type uses them, and the shop sign text is read inside its own branch.
        String painWall = et_painWall.getText().toString().trim();
        String workMoneyText = et_workMoney.getText().toString().trim();
        String clothMoneyText = et_cloth.getText().toString().trim();
        String membrancePrice = et_membrane.getText().toString().trim();
        String lightCasePrice = et_lightCase.getText().toString().trim();
        String bigBrandPrice = et_bigBrand.getText().toString().trim();
        if ("1".equals(offer_type)) {
            if ("".equals(painWall)) {
                toast("请输入刷墙价格");
            } else {
                // Type 1 example: with bounds 10 and 20, input "15" gives 15.0, inside the
                // inclusive range, so only build_same_offer is posted; "25" shows the wall-price
                // toast.
                Double aDouble = Double.parseDouble(painWall);
                if (aDouble >= brushOfferOne && aDouble <= brushOfferTwo) {
            //提交
            showCustomLoadBar("");
            // Each edit posts the id plus only the fields of the current type; other stored prices
            // are not sent.
            RequestParams requestParams = new RequestParams("http://wall-api.example/index.php/Api/Wall/edit_build_offer");
            requestParams.addBodyParameter("id", id);
            requestParams.addBodyParameter("build_same_offer", painWall);
            x.http().post(requestParams, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    Dlog.e(result);
                    int errCode = JsonUtils.getErrCode(result);
                    String errMsg = JsonUtils.getErrMsg(result);
                    if (errCode == 0) {
                        toast(errMsg);
                        // A successful save finishes without calling setResult, so unlike delete
                        // the caller receives RESULT_CANCELED.
                        finish();
                    } else {
                        toast(errMsg);
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    // On a network error the screen stays open with the entered values, so save
                    // can be tapped again.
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
                }  else {
                        toast("请正确输入刷墙价格");
                }
             }
        } else if ("2".equals(offer_type)) {
            // Type 2 empty checks run in screen order and stop at the first empty item, so each
            // tap shows one toast at most.
            if ("".equals(workMoneyText)) {
                toast("请输入施工费");
            } else if ("".equals(membrance_type)) {
                toast("请选择布的类型");
            } else if ("".equals(clothMoneyText)) {
                toast("请输入布的价格");
            } else if ("".equals(membrancePrice)) {
                toast("请输入膜的价格");
            } else {
                // All three numbers are parsed before any range check, so bad membrane text fails
                // even when the work fee is out of range.
                Double workMoneyNum = Double.parseDouble(workMoneyText);
                Double clothMoneyNum = Double.parseDouble(clothMoneyText);
                Double membranePriceNum = Double.parseDouble(membrancePrice);
                // Ranges are checked as work fee, then membrane, then cloth, with the cloth range
                // depending on the chosen spec; the first failure picks the toast.
                if (workMoneyNum >= sparyOfferOne && workMoneyNum <= sparyOfferTwo) {
                    if (membranePriceNum >= membraneOfferOne && membranePriceNum <= membraneOfferTwo) {
                        workMoney = Double.valueOf(workMoneyText);
                        clothMoney = Double.valueOf(clothMoneyText);
                        membraneMoney = Double.valueOf(membrancePrice);
                        // The total updates once work and membrane pass but before the cloth
                        // check, so 30 + 20 + 5 shows "55.0" through Double concatenation even if
                        // the cloth price is then rejected.
                        tv_penhui.setText((workMoney + clothMoney + membraneMoney) + "");
                        if ("1".equals(membrance_type)) {

                            // Spec 1 takes the three bounds; for example, bounds 5 and 8 accept
                            // both "5" and "8" because both ends are inclusive.
                            if (clothMoneyNum >= spayTypeOfferThreeOne && clothMoneyNum <= spayTypeOfferThreeTwo) {
                                //提交操作
                                //提交
                                showCustomLoadBar("");
                                RequestParams requestParams = new RequestParams("http://wall-api.example/index.php/Api/Wall/edit_build_offer");
                                requestParams.addBodyParameter("id", id);
                                requestParams.addBodyParameter("build_print_offer", workMoneyText);
                                requestParams.addBodyParameter("build_membrane_offer", membrancePrice);
                                requestParams.addBodyParameter("build_cloth_offer", clothMoneyText);
                                // The spec code is posted with the three prices; the spec-2 branch
                                // below posts the same four fields.
                                requestParams.addBodyParameter("build_membrane_type", membrance_type);
                                x.http().post(requestParams, new Callback.CommonCallback<String>() {
                                    @Override
                                    public void onSuccess(String result) {
                                        Dlog.e(result);
                                        int errCode = JsonUtils.getErrCode(result);
                                        String errMsg = JsonUtils.getErrMsg(result);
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

                            } else {
                                toast("请正确输入布的价格");
                            }
                        } else if ("2".equals(membrance_type)) {
                            // Spec 2 takes the five bounds; for example, bounds 8 and 12 reject
                            // "12.5" with the cloth-price toast.
                            if (clothMoneyNum >= spayTypeOfferFiveOne && clothMoneyNum <= spayTypeOfferFiveTwo) {
                                //提交操作
                                //提交
                                showCustomLoadBar("");
                                RequestParams requestParams = new RequestParams("http://wall-api.example/index.php/Api/Wall/edit_build_offer");
                                requestParams.addBodyParameter("id", id);
                                requestParams.addBodyParameter("build_print_offer", workMoneyText);
                                requestParams.addBodyParameter("build_membrane_offer", membrancePrice);
                                requestParams.addBodyParameter("build_cloth_offer", clothMoneyText);
                                requestParams.addBodyParameter("build_membrane_type", membrance_type);
                                x.http().post(requestParams, new Callback.CommonCallback<String>() {
                                    @Override
                                    public void onSuccess(String result) {
                                        Dlog.e(result);
                                        int errCode = JsonUtils.getErrCode(result);
                                        String errMsg = JsonUtils.getErrMsg(result);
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
                            } else {
                                toast("请正确输入布的价格");
                            }
                        } else {
                            // Reached only if membrance_type is neither "1" nor "2"; the listener
                            // sets no other value, and the empty case is caught earlier.
                            toast("请选择布的规格");
                        }
                    } else {
                        toast("请正确输入膜的价格");
                    }
                } else {
                    toast("请正确输入施工费");
                }
            }
        } else if ("3".equals(offer_type)) {
            // Type 3 combines types 1 and 2: the wall price is checked for text first, then the
            // spray fields in the same order as type 2.
            if ("".equals(painWall)) {
                toast("请输入刷墙价格");
            } else if ("".equals(workMoneyText)) {
                toast("请输入施工费");
            } else if ("".equals(membrance_type)) {
                toast("请选择布的类型");
            } else if ("".equals(clothMoneyText)) {
                toast("请输入布的价格");
            } else if ("".equals(membrancePrice)) {
                toast("请输入膜的价格");
            } else {
                Double painWallNum = Double.parseDouble(painWall);
                Double workMoneyNum = Double.parseDouble(workMoneyText);
                Double clothMoneyNum = Double.parseDouble(clothMoneyText);
                Double membranePriceNum = Double.parseDouble(membrancePrice);
                // Range order is wall, work fee, membrane, then cloth by spec; the request carries
                // the wall price together with the four spray fields.
                if (painWallNum >= brushOfferOne && painWallNum <= brushOfferTwo) {
                    if (workMoneyNum >= sparyOfferOne && workMoneyNum <= sparyOfferTwo) {
                        if (membranePriceNum >= membraneOfferOne && membranePriceNum <= membraneOfferTwo) {
                            workMoney = Double.valueOf(workMoneyText);
                            clothMoney = Double.valueOf(clothMoneyText);
                            membraneMoney = Double.valueOf(membrancePrice);
                            tv_penhui.setText((workMoney + clothMoney + membraneMoney) + "");
                            if ("1".equals(membrance_type)) {

                                if (clothMoneyNum >= spayTypeOfferThreeOne && clothMoneyNum <= spayTypeOfferThreeTwo) {
                                    //提交操作
                                    //提交
                                    showCustomLoadBar("");
                                    RequestParams requestParams = new RequestParams("http://wall-api.example/index.php/Api/Wall/edit_build_offer");
                                    requestParams.addBodyParameter("id", id);
                                    requestParams.addBodyParameter("build_same_offer", painWall);
                                    requestParams.addBodyParameter("build_same_offer", painWall);
                                    requestParams.addBodyParameter("build_print_offer", workMoneyText);
                                    requestParams.addBodyParameter("build_membrane_offer", membrancePrice);
                                    requestParams.addBodyParameter("build_cloth_offer", clothMoneyText);
                                    requestParams.addBodyParameter("build_membrane_type", membrance_type);
                                    x.http().post(requestParams, new Callback.CommonCallback<String>() {
                                        @Override
                                        public void onSuccess(String result) {
                                            Dlog.e(result);
                                            int errCode = JsonUtils.getErrCode(result);
                                            String errMsg = JsonUtils.getErrMsg(result);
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

                                } else {
                                    toast("请正确输入布的价格");
                                }
                            } else if ("2".equals(membrance_type)) {
                                if (clothMoneyNum >= spayTypeOfferFiveOne && clothMoneyNum <= spayTypeOfferFiveTwo) {
                                    //提交操作
                                    //提交
                                    showCustomLoadBar("");
                                    RequestParams requestParams = new RequestParams("http://wall-api.example/index.php/Api/Wall/edit_build_offer");
                                    requestParams.addBodyParameter("id", id);
                                    requestParams.addBodyParameter("build_same_offer", painWall);
                                    requestParams.addBodyParameter("build_same_offer", painWall);
                                    requestParams.addBodyParameter("build_print_offer", workMoneyText);
                                    requestParams.addBodyParameter("build_membrane_offer", membrancePrice);
                                    requestParams.addBodyParameter("build_cloth_offer", clothMoneyText);
                                    requestParams.addBodyParameter("build_membrane_type", membrance_type);
                                    x.http().post(requestParams, new Callback.CommonCallback<String>() {
                                        @Override
                                        public void onSuccess(String result) {
                                            Dlog.e(result);
                                            int errCode = JsonUtils.getErrCode(result);
                                            String errMsg = JsonUtils.getErrMsg(result);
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
                                } else {
                                    toast("请正确输入布的价格");
                                }
                            } else {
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
        } else if ("4".equals(offer_type)) {
            // Type 4 has a single input; its empty check comes before parsing, so an empty field
            // shows a toast rather than throwing.
            if ("".equals(lightCasePrice)) {
                toast("请输入灯箱价格");
            } else {
                Double aDouble = Double.parseDouble(lightCasePrice);
                // Example: with light box bounds 100 and 300, "99.5" is rejected and "300" is
                // posted as build_lightcase_offer.
                if (aDouble >= lightCaseOne && aDouble <= lightCaseTwo) {
            //提交
            showCustomLoadBar("");
            RequestParams requestParams = new RequestParams("http://wall-api.example/index.php/Api/Wall/edit_build_offer");
            requestParams.addBodyParameter("id", id);
            requestParams.addBodyParameter("build_lightcase_offer", lightCasePrice);
            x.http().post(requestParams, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    Dlog.e(result);
                    int errCode = JsonUtils.getErrCode(result);
                    String errMsg = JsonUtils.getErrMsg(result);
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
                }  else {
                    toast("请正确输入灯箱价格");
                }
            }
        } else if ("6".equals(offer_type)) {
            // The shop sign price has no range fields, so any non-empty text is posted as is, even
            // text that is not a number, and no parsing takes place.
            dianZhaoPrice = et_dianZhao.getText().toString().trim();
            if ("".equals(dianZhaoPrice)) {
                toast("请输入店招价格");
            } else {
            //提交
            showCustomLoadBar("");
            RequestParams requestParams = new RequestParams("http://wall-api.example/index.php/Api/Wall/edit_build_offer");
            requestParams.addBodyParameter("id", id);
            requestParams.addBodyParameter("build_shopsigns_offer", dianZhaoPrice);
            x.http().post(requestParams, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    Dlog.e(result);
                    int errCode = JsonUtils.getErrCode(result);
                    String errMsg = JsonUtils.getErrMsg(result);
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
        } else {
            // The final case covers big brand and every unmatched offer_type, checking the price
            // from bigBrandOne to bigBrandTwo inclusive.
            if ("".equals(bigBrandPrice)) {
                toast("请输入大牌价格");
            } else {
                Double aDouble = Double.parseDouble(bigBrandPrice);
                if (aDouble >= bigBrandOne && aDouble <= bigBrandTwo) {
            //提交
            showCustomLoadBar("");
            RequestParams requestParams = new RequestParams("http://wall-api.example/index.php/Api/Wall/edit_build_offer");
            requestParams.addBodyParameter("id", id);
            // Like every edit, success closes the screen, and a non-zero code keeps it open with
            // the server's message.
            requestParams.addBodyParameter("build_bigbrand_offer", bigBrandPrice);
            x.http().post(requestParams, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    Dlog.e(result);
                    int errCode = JsonUtils.getErrCode(result);
                    String errMsg = JsonUtils.getErrMsg(result);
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
                }  else {
                    toast("请正确输入大牌价格");
                }
            }
        }
    }
}
