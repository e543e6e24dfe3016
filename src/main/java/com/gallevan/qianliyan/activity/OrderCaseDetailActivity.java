/*
 * Loads one order named by the intent's "order_id" extra, fills the detail screen from the parsed
 * response, and turns the bottom button into a pay, evaluate or confirm-receipt action. initData
 * stores the parsed order in orderCaseDetailModle and sets is_pay from the order's paid flag, and
 * onClick later reads both, so submit taps before a response has parsed do nothing. Paying goes
 * through weChatPay, which fetches prepay parameters from the server and hands them to WXPayUtils.
 * Confirming receipt or cancelling first asks through a ConfirmDialog, then confirm or deleteCase
 * posts to the server, and a zero error code closes the activity.
 */
package com.gallevan.qianliyan.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.modle.OrderCaseDetailModle;
import com.gallevan.qianliyan.modle.Payment;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.JsonUtils;
import com.gallevan.qianliyan.utils.TimeUtils;
import com.gallevan.qianliyan.utils.UserSaveUtil;
import com.gallevan.qianliyan.utils.WXPayUtils;
import com.gallevan.qianliyan.view.ConfirmDialog;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.math.BigDecimal;

public class OrderCaseDetailActivity extends BaseActivity implements View.OnClickListener {

    private ImageView iv_confirm_order_shop_img;
    private ImageView iv_goBack;//返回按钮
    private TextView tv_confirm_order_goods_name;
    private TextView tv_confirm_phone;
    private TextView tv_confirm_address;
    private TextView tv_confirm_address_phone;
    private TextView tv_shop_details_order_money_all;
    private TextView tv_shop_details_order_money;
    private TextView tv_goods_name;
    private TextView tv_shop_postage;
    private TextView tv_shop_money_actual;
    private TextView tv_case_time;
    private TextView tv_shop_details_order__money;
    private TextView tv_shop_coupon;
    private TextView tv_see_logistics;
    private TextView tv_case_state;
    private TextView tv_case_num;
    private TextView case_show_code;
    private TextView tv_submit;
    private TextView tv_topTitle;
    /**
     * Parsed order from initData; it stays null until a response parses, and putEvaluate returns
     * early while it is null.
     */
    private OrderCaseDetailModle orderCaseDetailModle;

    private Payment payment;
    /**
     * Selects the submit action: 0 before any order is loaded, 1 when unpaid (pay), 2 when paid
     * (confirm receipt); putEvaluate sends 3 to the evaluation screen and every other value except
     * 1 to the receipt dialog.
     */
    private int is_pay = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_case_detail);
        // initView must run first because the response callback started in initData writes into
        // the views bound there.
        initView();
        initData();
    }

    private void initView() {
        iv_goBack = (ImageView) findViewById(R.id.iv_goBack);
        iv_goBack.setOnClickListener(this);
        tv_topTitle = (TextView) findViewById(R.id.tv_topTitle);
        tv_topTitle.setText("查看订单");
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        tv_submit.setOnClickListener(this);
        tv_shop_postage = (TextView) findViewById(R.id.tv_shop_postage);
        // The layout id and the field name differ here; this view shows the server's actual paid
        // price from getPay_price.
        tv_shop_money_actual = (TextView) findViewById(R.id.tv_goods_money_actual);
        tv_shop_details_order_money_all = (TextView) findViewById(R.id.tv_shop_details_order_money_all);
        tv_shop_details_order__money = (TextView) findViewById(R.id.tv_shop_details_order__money);
        tv_shop_coupon = (TextView) findViewById(R.id.tv_shop_coupon);
        tv_see_logistics = (TextView) findViewById(R.id.tv_see_logistics);
        tv_see_logistics.setOnClickListener(this);
        tv_goods_name = (TextView) findViewById(R.id.tv_goods_name);
        tv_confirm_order_goods_name = (TextView) findViewById(R.id.tv_confirm_order_goods_name);
        tv_case_time = (TextView) findViewById(R.id.case_time);
        tv_case_state = (TextView) findViewById(R.id.case_state);
        tv_case_num = (TextView) findViewById(R.id.case_num);
        tv_shop_details_order_money = (TextView) findViewById(R.id.tv_shop_details_order_money);
        iv_confirm_order_shop_img = (ImageView) findViewById(R.id.iv_confirm_order_shop_img);
        case_show_code = (TextView) findViewById(R.id.case_show_code);
        tv_confirm_address_phone = (TextView) findViewById(R.id.tv_confirm_address_phone);
        tv_confirm_address = (TextView) findViewById(R.id.tv_confirm_address);
        tv_confirm_phone = (TextView) findViewById(R.id.tv_confirm_phone);
    }

    private void initData() {
        // xUtils calls onFinished after success, error or cancel, and onFinished hides this bar,
        // so it does not stay on screen.
        showCustomLoadBar("");
        RequestParams requestParams = new RequestParams("https://www.orderhost.example/index.php/Api/Order/orderDetail");
        // The launching intent's order_id identifies the order here, in deleteCase, in initData1
        // and in the logistics bundle; confirm uses the id from the parsed model instead.
        requestParams.addBodyParameter("order_id", getIntent().getStringExtra("order_id"));
        // The inherited user supplies the monitor id and role that the order, delete and confirm
        // endpoints all expect.
        requestParams.addBodyParameter("user_id", user.getMonitor_id());
        requestParams.addBodyParameter("user_type", user.getRole());
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                String errMsg = JsonUtils.getErrMsg(result);
                String data = JsonUtils.getData(result);
                int code = JsonUtils.getErrCode(result);
                // A 404 code renders nothing, calls deleteCase for this order and shows the
                // server's message.
                if (code == 404) {
                    deleteCase();
                    toast(errMsg);
                } else {
                    // If parsing yields null, only the server message is shown and the views keep
                    // their layout defaults.
                    orderCaseDetailModle = JSON.parseObject(data, OrderCaseDetailModle.class);
                    if (orderCaseDetailModle == null) {
                        toast(errMsg);
                        return;
                    }
                    Dlog.e("订单详情：" + orderCaseDetailModle.toString());
                    tv_case_num.setText(orderCaseDetailModle.getOrder_no());
                    // getGoods and getShop are dereferenced without checks, so a parsed order must
                    // carry both objects or this callback throws.
                    tv_confirm_order_goods_name.setText(orderCaseDetailModle.getGoods().getName());
                    // The server sends a relative cover path; prefixing the host makes a full URL
                    // that xUtils loads into the view asynchronously.
                    x.image().bind(iv_confirm_order_shop_img, "http://www.orderhost.example" + orderCaseDetailModle.getGoods().getCover_pic());
                    tv_shop_details_order_money.setText("¥" + orderCaseDetailModle.getGoods().getPrice());
                    tv_goods_name.setText(orderCaseDetailModle.getGoods().getName());
                    tv_shop_details_order__money.setText("¥" + orderCaseDetailModle.getGoods().getPrice());
                    tv_shop_postage.setText("¥" + orderCaseDetailModle.getExpress_price());
                    // The line total is unit price times quantity in BigDecimal; for example, a
                    // price of 12.5 and a quantity of 3 give 37.5, shown as ¥37.5.
                    tv_shop_details_order_money_all.setText("¥" + new BigDecimal(orderCaseDetailModle.getGoods().getPrice()).multiply(new BigDecimal(orderCaseDetailModle.getNum())).toPlainString());
                    // The actual paid amount is displayed as the server gives it and is not
                    // derived from the total or the postage shown above.
                    tv_shop_money_actual.setText("¥" + orderCaseDetailModle.getPay_price());
                    tv_case_time.setText(TimeUtils.timeStamp2Date(orderCaseDetailModle.getCreatetime(), ""));
                    case_show_code.setText(orderCaseDetailModle.getShowcode());
                    tv_confirm_address_phone.setText(orderCaseDetailModle.getShop().getName() + " " + orderCaseDetailModle.getShop().getNumber());
                    tv_confirm_address.setText(orderCaseDetailModle.getShop().getAddress());
                    tv_confirm_phone.setText(orderCaseDetailModle.getShop().getPhone());
                    // Only "1" counts as paid: the state reads awaiting pickup and is_pay becomes
                    // 2. Any other value reads awaiting payment, sets is_pay to 1, relabels submit
                    // to pay, replaces the pickup code with a pay-first note and hides the
                    // logistics button. A missing flag throws here.
                    if (orderCaseDetailModle.getIs_pay().equals("1")) {
                        tv_case_state.setText("待提货");
                        is_pay = 2;
                    } else {
                        tv_case_state.setText("待支付");
                        is_pay = 1;
                        tv_submit.setText("去支付");
                        case_show_code.setText("付款后获取");
                        tv_see_logistics.setVisibility(View.GONE);
                    }
                }


            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Dlog.e("出错 ： " + throwable.toString());
                toast("网络连接失败");
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                // Runs after success, error or cancel, so the bar opened at the start of initData
                // is always dismissed.
                hideCustomLoadBar();
            }
        });
    }

    /**
     * Posts the order id to the express-info endpoint; the reply is only logged and its message
     * toasted, while the data and code it reads are discarded.
     */
    private void initData1() {
        RequestParams REQUEST_Loction = new RequestParams("https://www.orderhost.example/index.php/Api/Order/expressInfo");
        REQUEST_Loction.addBodyParameter("order_id", getIntent().getStringExtra("order_id"));
        x.http().post(REQUEST_Loction, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                String errMsg = JsonUtils.getErrMsg(result);
                JsonUtils.getData(result);
                JsonUtils.getErrCode(result);
                Dlog.e("订单详情： " + result);
                toast(errMsg);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Dlog.e("出错 ： " + throwable.toString());
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_goBack:
                finish();
                break;
            case R.id.tv_see_logistics:
                // The button's label picks the action. The logistics label opens
                // LogisticsInformationActivity with the order id and the intent's create_times
                // extra, and any other label opens the cancel-order dialog.
                if (tv_see_logistics.getText().equals("查看物流")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("order_id", getIntent().getStringExtra("order_id"));
                    bundle.putString("time", getIntent().getStringExtra("create_times"));
                    overlay(LogisticsInformationActivity.class, bundle);
                } else {
                    showLogoutDialog();
                }
                break;
            case R.id.tv_submit:
                // Passes the value set when the last order response was rendered.
                putEvaluate(is_pay);

                break;
        }
    }

    /**
     * Posts a delete for this user and order; only error code 0 closes the activity, other codes
     * are just logged, and a network failure shows a toast.
     */
    private void deleteCase() {
        RequestParams REQUEST_DELETECASE = new RequestParams("https://www.orderhost.example/index.php/Api/Order/delOrder");
        REQUEST_DELETECASE.addBodyParameter("user_id", user.getMonitor_id());
        REQUEST_DELETECASE.addBodyParameter("user_type", user.getRole());
        REQUEST_DELETECASE.addBodyParameter("order_id", getIntent().getStringExtra("order_id"));
        x.http().post(REQUEST_DELETECASE, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                String errMsg = JsonUtils.getErrMsg(s);
                Dlog.e("数据：" + errMsg);
                if (JsonUtils.getErrCode(s) == 0) {
                    OrderCaseDetailActivity.this.finish();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                toast("网络连接失败");
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void showLogoutDialog() {
        // Confirming calls deleteCase and dismisses at once without waiting for the response; the
        // activity closes later only if the delete succeeds.
        final ConfirmDialog confirmDialog = new ConfirmDialog(OrderCaseDetailActivity.this, "确定取消订单？", "确定", "取消");
        confirmDialog.setButtonClickListener(new ConfirmDialog.ButtonClickListener() {
            @Override
            public void doConfirm() {
                deleteCase();
                confirmDialog.dismiss();
            }

            @Override
            public void doCancel() {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }

    /**
     * The parameter shadows the field of the same name. 1 starts payment with the order number, 3
     * opens ReleaseEvaluateActivity with the order's id and goods_id, and any other value asks to
     * confirm receipt.
     */
    private void putEvaluate(int is_pay) {
        if (orderCaseDetailModle == null) {
            return;
        }
        if (is_pay == 1) {
            //去支付
            weChatPay(orderCaseDetailModle.getOrder_no());
        } else if(is_pay==3){
            //评价
            Bundle bundle = new Bundle();
            bundle.putString("order_id",orderCaseDetailModle.getId());
            bundle.putString("goods_id",orderCaseDetailModle.getGoods_id());
            overlay(ReleaseEvaluateActivity.class,bundle);
        }else {
            //收货
            showConfirmDialog();
        }
    }

    /**
     * 确认收货
     */
    private void confirm() {
        // Reads orderCaseDetailModle without a check; it is reached only through putEvaluate,
        // which has already returned if the order is null.
        RequestParams REQUEST_CONFIRM= new RequestParams("https://www.orderhost.example/index.php/Api/Order/userConfirm");
        REQUEST_CONFIRM.addBodyParameter("user_id", user.getMonitor_id());
        REQUEST_CONFIRM.addBodyParameter("user_type", user.getRole());
        REQUEST_CONFIRM.addBodyParameter("order_id",orderCaseDetailModle.getId());
        x.http().post(REQUEST_CONFIRM, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                String errMsg = JsonUtils.getErrMsg(result);
                JsonUtils.getData(result);
                int code = JsonUtils.getErrCode(result);
                // Code 0 shows the server message and closes the screen; any other code only shows
                // the message and stays.
                if (code==0){
                    toast(errMsg);
                    finish();
                } else {
                    toast(errMsg);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                toast("网络连接失败");
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void showConfirmDialog() {
        // Same pattern as the cancel dialog: confirming starts the receipt request and dismisses
        // immediately.
        final ConfirmDialog confirmDialog = new ConfirmDialog(this, "确定收货？", "确定", "取消");
        confirmDialog.setButtonClickListener(new ConfirmDialog.ButtonClickListener() {
            @Override
            public void doConfirm() {
                confirm();
                confirmDialog.dismiss();
            }

            @Override
            public void doCancel() {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }
    /**
     * 微信支付
     */
    private void weChatPay(String out_trade_no) {
        // This endpoint reports success as code 200, unlike the 0 used by the order, delete and
        // confirm requests.
        RequestParams REQUEST_WECHATPAY = new RequestParams("https://orderhost.example/index.php/Api/Wxpayandroid/wx_pay");
        REQUEST_WECHATPAY.addBodyParameter("out_trade_no", out_trade_no);
        x.http().post(REQUEST_WECHATPAY, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Dlog.e("确认支付:" + result);
                int code = JsonUtils.getErrCode(result);
                String data = JsonUtils.getData(result);
                String errMsg = JsonUtils.getErrMsg(result);
                if (code == 200) {
                    payment = JSON.parseObject(data, Payment.class);
                    // Before the payment app opens, the stored user's is_pay is set to "2" and
                    // saved through UserSaveUtil.
                    user.setIs_pay("2");
                    UserSaveUtil.saveUser(OrderCaseDetailActivity.this, user);
                    WXPayUtils.WXPayBuilder builder = new WXPayUtils.WXPayBuilder();
                    // The prepay fields come from the parsed Payment, and the package value is the
                    // fixed "Sign=WXPay" used by WeChat Pay's app API.
                    builder.setAppId(payment.getAppid())
                            .setPartnerId(payment.getPartnerid())
                            .setPrepayId(payment.getPrepayid())
                            .setPackageValue("Sign=WXPay")
                            .setNonceStr(payment.getNoncestr())
                            .setTimeStamp(payment.getTimestamp())
                            .build().toWXPayAndSign(OrderCaseDetailActivity.this, "YOUR_WECHAT_APP_ID", "YOUR_WECHAT_API_KEY");
                } else {
                    Dlog.e(errMsg);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Dlog.e("网络连接失败" + throwable.toString());
                toast("网络连接失败");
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
}
