/*
 * Confirms a single-item purchase from the values passed in the launching Intent, then pays for it
 * through WeChat Pay in two chained server calls. initView copies the Intent extras into the
 * labels, and the submit button starts domint, which posts the order to the create_order endpoint.
 * On success, domint hands the returned order number to weChatPay. weChatPay fetches the signed
 * prepay fields and passes them to WXPayUtils to open the WeChat client. The IWXAPI handle is
 * registered in onCreate, before any view or network work runs.
 */
package com.gallevan.qianliyan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.modle.OrderNo;
import com.gallevan.qianliyan.modle.Payment;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.JsonUtils;
import com.gallevan.qianliyan.utils.WXPayUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ConfirmLaXinGoodsActivity extends BaseActivity implements View.OnClickListener {

    private ImageView iv_goBack;
    private TextView tv_topTitle;
    /**
     * WeChat SDK handle, created and registered with the app id in onCreate.
     */
    private IWXAPI iwxapi;
    private TextView tv_shijizhifu;
    private TextView tv_shop_details_order_money;
    private TextView tv_shop_details_order__money;
    private TextView tv_shop_details_order_money_all;
    private TextView tv_shop_money_actual;
    private TextView tv_confirm_order_submit;
    private EditText et_confirm_order_remarks;
    private TextView tv_confirm_order_shop_name;
    private TextView tv_goods_name;
    private ImageView iv_confirm_order_shop_img;

    /**
     * Prepay fields parsed from the second server response and fed into the WXPayUtils builder.
     */
    private Payment payment;
    /**
     * Result of the create_order call; only its order number is used, as the out_trade_no of the
     * payment request.
     */
    private OrderNo orderNo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_la_xin_goods);
        // The SDK handle is created and registered with the same app id that weChatPay later
        // passes to toWXPayAndSign.
        iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        initView();
        initData();
    }

    private void initView() {
        iv_goBack = ((ImageView) findViewById(R.id.iv_goBack));
        iv_goBack.setOnClickListener(this);
        tv_topTitle = ((TextView) findViewById(R.id.tv_topTitle));
        tv_topTitle.setText("确认订单");
        tv_shijizhifu = ((TextView) findViewById(R.id.tv_shijizhifu));
        tv_shop_details_order_money = ((TextView) findViewById(R.id.tv_shop_details_order_money));
        // The "price" extra fills four labels (unit, order, actual, paid), so all four always show
        // the same amount.
        tv_shop_details_order_money.setText("¥ " + getIntent().getStringExtra("price"));
        tv_shop_details_order__money = ((TextView) findViewById(R.id.tv_shop_details_order__money));
        tv_shop_details_order__money.setText("¥ " + getIntent().getStringExtra("price"));
        tv_shop_details_order_money_all = ((TextView) findViewById(R.id.tv_shop_details_order_money_all));
        // Only this label uses "total_price"; the amount actually sent to the server is "price".
        tv_shop_details_order_money_all.setText("¥" + getIntent().getStringExtra("total_price"));
        tv_shop_money_actual = ((TextView) findViewById(R.id.tv_shop_money_actual));
        tv_shop_money_actual.setText("¥" + getIntent().getStringExtra("price"));
        tv_shijizhifu.setText("¥" + getIntent().getStringExtra("price"));
        tv_confirm_order_submit = ((TextView) findViewById(R.id.tv_confirm_order_submit));
        tv_confirm_order_submit.setOnClickListener(this);
        et_confirm_order_remarks = ((EditText) findViewById(R.id.et_confirm_order_remarks));
        tv_confirm_order_shop_name = ((TextView) findViewById(R.id.tv_confirm_order_shop_name));
        iv_confirm_order_shop_img = ((ImageView) findViewById(R.id.iv_confirm_order_shop_img));

        // The "img" extra is a relative file name appended to the uploads folder, e.g. "a.jpg"
        // loads ".../Public/Uploads/a.jpg".
        x.image().bind(iv_confirm_order_shop_img, "http://shop-api.example/Public/Uploads/" + getIntent().getStringExtra("img"));
        tv_confirm_order_shop_name.setText(getIntent().getStringExtra("goods_name"));
        tv_goods_name = ((TextView) findViewById(R.id.tv_goods_name));
        tv_goods_name.setText(getIntent().getStringExtra("goods_name"));
    }

    private void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_goBack:
                finish();
                break;
            case R.id.tv_confirm_order_submit:
                domint();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 1 &&resultCode==1){
            Bundle bundle = data.getExtras();
        }else if(requestCode==2 &&resultCode==2){
            Bundle bundle = data.getExtras();
        }


    }

    /**
     * First step of payment: creates the order on the server. Each value is re-read from the
     * Intent at tap time, except the remark, which comes from the text field and the shop id from
     * the base-class user.
     */
    private void domint() {
        showCustomLoadBar("");
        Dlog.e("参数：" + getIntent().getStringExtra("user_id") + "   " + getIntent().getStringExtra("user_type")
                + "  " + getIntent().getStringExtra("price") + "  " + getIntent().getStringExtra("id") + "   "
                + et_confirm_order_remarks.getText().toString());
        // Server field names differ from the Intent keys: the "id" extra is sent as
        // new_user_list_id and the remark as detail.
        RequestParams params = new RequestParams("http://shop-api.example/index.php/Api/Newuser/create_order");
        params.addBodyParameter("user_id", getIntent().getStringExtra("user_id"));
        params.addBodyParameter("user_type", getIntent().getStringExtra("user_type"));
        params.addBodyParameter("price", getIntent().getStringExtra("price"));
        params.addBodyParameter("new_user_list_id", getIntent().getStringExtra("id"));
        params.addBodyParameter("detail", et_confirm_order_remarks.getText().toString());
        params.addBodyParameter("goods_id", getIntent().getStringExtra("goods_id"));
        params.addBodyParameter("shop_id", user.getShop_id());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Dlog.e("确认订单:" + result);
                int errCode = JsonUtils.getErrCode(result);
                String data = JsonUtils.getData(result);
                String errMsg = JsonUtils.getErrMsg(result);
                // This endpoint signals success with errCode 0, unlike the payment endpoint, which
                // uses 200.
                if (errCode == 0) {
                    orderNo = JSON.parseObject(data, OrderNo.class);
                    Dlog.e(orderNo.getOrder_no());
                    // The second request starts from inside the first one's success callback, so
                    // payment is only attempted after an order number exists.
                    weChatPay(orderNo.getOrder_no());
                } else {
                    toast(errMsg);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Dlog.e("请求错误" + ex.toString());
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
     * Second step: exchanges the order number for signed prepay data, then opens the WeChat client
     * through WXPayUtils.
     */
    private void weChatPay(String order_no) {
        showCustomLoadBar("");
        RequestParams params = new RequestParams("http://shop-api.example/index.php/Api/Wxpayandroid/wx_pay_new");
        params.addBodyParameter("out_trade_no", order_no);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Dlog.e("确认支付:" + result);
                int errCode = JsonUtils.getErrCode(result);
                String data = JsonUtils.getData(result);
                String errMsg = JsonUtils.getErrMsg(result);
                // Success here is errCode 200. Any other code shows the server's message and opens
                // no payment screen.
                if (errCode == 200) {
                    payment = JSON.parseObject(data, Payment.class);
                    // appid, partnerid, prepayid, noncestr and timestamp come from the server. The
                    // package value is the fixed "Sign=WXPay", and toWXPayAndSign receives this
                    // activity plus the app id and API key.
                    new WXPayUtils.WXPayBuilder().setAppId(payment.getAppid())
                            .setPartnerId(payment.getPartnerid())
                            .setPrepayId(payment.getPrepayid())
                            .setPackageValue("Sign=WXPay")
                            .setNonceStr(payment.getNoncestr())
                            .setTimeStamp(payment.getTimestamp())
                            .build().toWXPayAndSign(ConfirmLaXinGoodsActivity.this,"YOUR_WECHAT_APP_ID","YOUR_WECHAT_API_KEY");

                } else {
                    Dlog.e(errMsg);
                    toast(errMsg);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Dlog.e("网络连接失败" + ex.toString());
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
