/*
 * Shows an order passed in from another screen: the pickup code comes from the GoodsData intent
 * extra, while the shop address, item list and payment state come from an order-detail request
 * keyed by the current user's id and the order_id extra. The parsed OrderDetailModel feeds the
 * list adapter and decides whether the pay bar or the pickup-code panel is visible. Tapping pay
 * uses its order number to fetch WeChat Pay prepay parameters and launch payment through
 * WXPayUtils. onRestart reruns initData, so coming back from the payment app or another screen
 * reloads the order.
 */
package com.gallevan.qianliyan.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.adapter.OrderDetailListAdapter;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.fragment.GoodsManageShopModel;
import com.gallevan.qianliyan.modle.GoodsData;
import com.gallevan.qianliyan.modle.OrderDetailModel;
import com.gallevan.qianliyan.modle.Payment;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.JsonUtils;
import com.gallevan.qianliyan.utils.WXPayUtils;
import com.gallevan.qianliyan.view.MyListView;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class OrderDetailActivity extends BaseActivity implements View.OnClickListener {
    private ImageView iv_goBack;//返回按钮
    private TextView tv_title;
    private MyListView lv_orderDetail_shop;
    private TextView tv_pick_up_code, tv_shop_address;
    /**
     * Read from the intent on every load; initData calls getShowcode on it unchecked, so the
     * launching intent must carry "goodsData".
     */
    private GoodsData goodsData;
    private GoodsManageShopModel goodsManageShopModel;
    private OrderDetailListAdapter orderDetailListAdapter;
    /**
     * Null until the first response with code 0; pay taps are ignored while it is null.
     */
    private OrderDetailModel orderDetailModel;
    private Payment payment;
    private TextView tv_pay;
    private RelativeLayout ll_order_do;
    private LinearLayout ll_show_code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        initView();
        initData();


    }

    private void initData() {
        goodsData = (GoodsData) getIntent().getSerializableExtra("goodsData");
        tv_pick_up_code.setText(goodsData.getShowcode());
        showCustomLoadBar(R.string.loading);
        RequestParams REQUEST_ORDER = new RequestParams("http://orderhost.example/index.php/Api/Order/orderDetailnew");
        REQUEST_ORDER.addBodyParameter("user_id", userNew.getId());
        REQUEST_ORDER.addBodyParameter("order_id", getIntent().getStringExtra("order_id"));
        x.http().post(REQUEST_ORDER, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                String data = JsonUtils.getData(result);
                String errMsg = JsonUtils.getErrMsg(result);
                int code = JsonUtils.getErrCode(result);
                Dlog.e("详情：" + result);
                // Any nonzero code is only logged, so the views keep whatever an earlier load
                // showed, or the layout defaults on the first load.
                if (code != 0) {
                    Dlog.e(errMsg);
                    return;
                }
                orderDetailModel = JSON.parseObject(data, OrderDetailModel.class);
                tv_shop_address.setText(orderDetailModel.getShop().getAddress());
                // Each successful load builds a new adapter from the order's goods list and
                // replaces the previous one.
                orderDetailListAdapter = new OrderDetailListAdapter(OrderDetailActivity.this, orderDetailModel.getGoods());
                lv_orderDetail_shop.setAdapter(orderDetailListAdapter);
                // "0" means unpaid: the pay bar is shown and the pickup code hidden; any other
                // value does the reverse, and a missing flag throws.
                if (orderDetailModel.getIs_pay().equals("0")) {
                    ll_order_do.setVisibility(View.VISIBLE);
                    ll_show_code.setVisibility(View.GONE);
                } else {
                    ll_order_do.setVisibility(View.GONE);
                    ll_show_code.setVisibility(View.VISIBLE);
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

    private void initView() {
        iv_goBack = (ImageView) findViewById(R.id.iv_goBack);
        iv_goBack.setOnClickListener(this);
        tv_title = (TextView) findViewById(R.id.tv_topTitle);
        tv_title.setText("订单详情");
        tv_pick_up_code = (TextView) findViewById(R.id.tv_pick_up_code);
        tv_shop_address = (TextView) findViewById(R.id.tv_shop_address);
        lv_orderDetail_shop = (MyListView) findViewById(R.id.lv_orderDetail_shop);
        tv_pay = (TextView) findViewById(R.id.tv_pay);
        tv_pay.setOnClickListener(this);
        ll_order_do = (RelativeLayout) findViewById(R.id.ll_order_do);
        ll_show_code = (LinearLayout) findViewById(R.id.ll_show_code);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_goBack:
                finish();
                break;
            case R.id.tv_pay:
                // Guards against taps before the order has loaded or after a load failed with a
                // nonzero code.
                if (orderDetailModel == null) {
                    break;
                }
                weChatPay(orderDetailModel.getOrder_no());
                break;
        }
    }

    /**
     * 微信支付
     */
    private void weChatPay(String out_trade_no) {
        // Shown here and hidden in onFinished, which runs after success, error or cancel.
        showCustomLoadBar(R.string.loading);
        RequestParams REQUEST_WECHATPAY = new RequestParams("https://orderhost.example/index.php/Api/Wxpayandroid/wx_pay");
        REQUEST_WECHATPAY.addBodyParameter("out_trade_no", out_trade_no);
        x.http().post(REQUEST_WECHATPAY, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Dlog.e("确认支付:" + result);
                int code = JsonUtils.getErrCode(result);
                String data = JsonUtils.getData(result);
                String errMsg = JsonUtils.getErrMsg(result);
                // Success for this endpoint is code 200, not the 0 checked by the order-detail
                // request.
                if (code == 200) {
                    payment = JSON.parseObject(data, Payment.class);
                    WXPayUtils.WXPayBuilder builder = new WXPayUtils.WXPayBuilder();
                    builder.setAppId(payment.getAppid())
                            .setPartnerId(payment.getPartnerid())
                            .setPrepayId(payment.getPrepayid())
                            .setPackageValue("Sign=WXPay")
                            .setNonceStr(payment.getNoncestr())
                            .setTimeStamp(payment.getTimestamp())
                            .build().toWXPayAndSign(OrderDetailActivity.this, "YOUR_WECHAT_APP_ID", "YOUR_WECHAT_API_KEY");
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

    @Override
    protected void onRestart() {
        super.onRestart();
        initData();
    }
}
