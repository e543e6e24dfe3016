/*
 * Builds the order-submission screen in one of two modes chosen by the "index" Intent extra. "1"
 * shows a single item from individual extras; any other value shows a shopping-cart list from the
 * serialized "shop_list" extra. Both modes fill the shared list of JsonRootBean entries (one per
 * shop, each with goods ids and counts) and the shared price string. domint then stamps the remark
 * onto every entry, sends the list as JSON, and on success passes the returned data string to
 * weChatPay. weChatPay requests signed prepay fields and opens WeChat Pay.
 */
package com.gallevan.qianliyan.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.adapter.OrderDetailGoodsListAdapter;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.modle.JsonRootBean;
import com.gallevan.qianliyan.modle.OrderNo;
import com.gallevan.qianliyan.modle.Payment;
import com.gallevan.qianliyan.modle.ShoppingCartModel;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.JsonUtils;
import com.gallevan.qianliyan.utils.WXPayUtils;
import com.gallevan.qianliyan.view.MyListView;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ConfirmOrderActivityNew extends BaseActivity implements View.OnClickListener {
    private ImageView iv_goBack;
    private TextView tv_topTitle, tv_goods_name, tv_goods_unit_price, tv_goods_total_price;
    private TextView tv_address_name, tv_confirm_address;
    private MyListView lv_shop_list;
    private EditText et_remarks;
    private TextView tv_confirm_order_submit;

    private ImageView iv_confirm_order_shop_img;
    private TextView tv_confirm_order_shop_name, tv_shop_details_goods_price, tv_shop_details_order_money, tv_shijizhifu, tv_shop_details_goods_all, tv_yingfu;
    /**
     * Cart entries from the "shop_list" extra. They are set only in list mode and feed both the
     * adapter and the order list.
     */
    private List<ShoppingCartModel> data;

    /**
     * 提交的订单数据json
     */
    private List<JsonRootBean> list = new ArrayList<>();
    private OrderDetailGoodsListAdapter orderDetailGoodsListAdapter;

    /**
     * Total sent as total_price. Single mode computes it from unit price and count; list mode
     * takes it unchanged from the "price" extra.
     */
    private String price;
    /**
     * 商品条目
     */
    private LinearLayout ll_index_one;
    /**
     * 字符串数字索引，  1标识单商品，  其他值标识多商品，默认为1
     */

    private String index = "1";

    private OrderNo orderNo;
    private Payment payment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order_new);
        initView();
    }

    private void initView() {
        // The Intent value replaces the field's default of "1", so the launching screen decides
        // the mode.
        index = getIntent().getStringExtra("index");
        tv_topTitle = ((TextView) findViewById(R.id.tv_topTitle));
        tv_topTitle.setText("提交订单");
        iv_goBack = ((ImageView) findViewById(R.id.iv_goBack));
        iv_goBack.setOnClickListener(this);
        tv_address_name = ((TextView) findViewById(R.id.tv_address_name));
        tv_confirm_address = ((TextView) findViewById(R.id.tv_confirm_address));
        lv_shop_list = ((MyListView) findViewById(R.id.lv_shop_list));
        et_remarks = ((EditText) findViewById(R.id.et_remarks));
        tv_confirm_order_submit = ((TextView) findViewById(R.id.tv_confirm_order_submit));
        tv_confirm_order_submit.setOnClickListener(this);
        iv_confirm_order_shop_img = ((ImageView) findViewById(R.id.iv_confirm_order_shop_img));
        tv_confirm_order_shop_name = ((TextView) findViewById(R.id.tv_confirm_order_shop_name));
        tv_shop_details_goods_price = ((TextView) findViewById(R.id.tv_shop_details_goods_price));
        tv_shop_details_order_money = ((TextView) findViewById(R.id.tv_shop_details_order_money));
        tv_shijizhifu = ((TextView) findViewById(R.id.tv_shijizhifu));
        tv_shop_details_goods_all = ((TextView) findViewById(R.id.tv_shop_details_goods_all));
        tv_goods_name = ((TextView) findViewById(R.id.tv_goods_name));
        tv_goods_unit_price = ((TextView) findViewById(R.id.tv_goods_unit_price));
        tv_goods_total_price = ((TextView) findViewById(R.id.tv_goods_total_price));
        tv_yingfu = ((TextView) findViewById(R.id.tv_yingfu));
        /**根据不同的索引展示不同条目******************************************/
        ll_index_one = ((LinearLayout) findViewById(R.id.ll_index_one));

        // String comparison: only the exact text "1" selects single mode.
        if (index.equals("1")) {
            initSingle();
        } else {
            initList();
        }


    }

    /**
     * 索引为1时，该商品的数据
     */
    private void initSingle() {

        ll_index_one.setVisibility(View.VISIBLE);

        tv_address_name.setText(getIntent().getStringExtra("shop_name"));
        tv_confirm_address.setText(getIntent().getStringExtra("shop_address"));

        x.image().bind(iv_confirm_order_shop_img, "http://www.shop-api.example" + getIntent().getStringExtra("goods_img"));
        tv_confirm_order_shop_name.setText(getIntent().getStringExtra("goods_name"));
        tv_shop_details_goods_price.setText("¥  " + getIntent().getStringExtra("price"));
        tv_shop_details_order_money.setText("x" + getIntent().getStringExtra("goods_num"));

        // Labels show a double product, e.g. price "2.50" with goods_num "4" displays "¥ 10.0".
        tv_shijizhifu.setText("¥ " + Double.parseDouble(getIntent().getStringExtra("price")) * Integer.parseInt(getIntent().getStringExtra("goods_num")));

        tv_goods_name.setText(getIntent().getStringExtra("goods_name") + "x" + getIntent().getStringExtra("goods_num"));
        tv_goods_unit_price.setText("¥" + getIntent().getStringExtra("price"));
        tv_goods_total_price.setText("¥ " + Double.parseDouble(getIntent().getStringExtra("price")) * Integer.parseInt(getIntent().getStringExtra("goods_num")));

        tv_yingfu.setText("¥ " + Double.parseDouble(getIntent().getStringExtra("price")) * Integer.parseInt(getIntent().getStringExtra("goods_num")));


        // The submitted total is computed with BigDecimal instead: "2.50" times "4" gives "10.00",
        // keeping the scale of the price text.
        price = new BigDecimal(getIntent().getStringExtra("price")).multiply(new BigDecimal(getIntent().getStringExtra("goods_num"))).toPlainString();


        List<JsonRootBean.Goods> Goodslist = new ArrayList<>();
        JsonRootBean.Goods goods = new JsonRootBean.Goods();
        JsonRootBean jsonRootBean = new JsonRootBean();

        goods.setGoods_id(getIntent().getStringExtra("goods_id"));
        goods.setGoods_num(getIntent().getStringExtra("goods_num"));
        Goodslist.add(goods);
        jsonRootBean.setShop_id(getIntent().getStringExtra("shop_id"));
        // The remark field is still empty when this runs; domint overwrites the notes with the
        // current text before submitting.
        jsonRootBean.setOrder_notes(et_remarks.getText().toString());
        jsonRootBean.setGoods(Goodslist);

        list.add(jsonRootBean);
    }

    /**
     * 采用购物车列表时候的数据处理
     */
    private void initList() {
        // Cast of the serialized extra. Each element is one shop with its own goods list.
        data = (List<ShoppingCartModel>) getIntent().getSerializableExtra("shop_list");

        tv_shijizhifu.setText("¥ " + getIntent().getStringExtra("price"));

        orderDetailGoodsListAdapter = new OrderDetailGoodsListAdapter(this, data);
        lv_shop_list.setAdapter(orderDetailGoodsListAdapter);

        // In cart mode the displayed and submitted totals are both the caller's "price" string,
        // not a sum computed here.
        price = getIntent().getStringExtra("price");
        for (int i = 0; i < data.size(); i++) {
            JsonRootBean jsonRootBean = new JsonRootBean();
            List<JsonRootBean.Goods> Goodslist = new ArrayList<>();
            // Copies only id and count per item; prices and names stay out of the submitted JSON.
            for (int j = 0; j < data.get(i).getGoods_list().size(); j++) {
                JsonRootBean.Goods goods = new JsonRootBean.Goods();
                goods.setGoods_id(data.get(i).getGoods_list().get(j).getGoods_id());
                goods.setGoods_num(data.get(i).getGoods_list().get(j).getGoodsnum());
                Goodslist.add(goods);

            }
            jsonRootBean.setShop_id(data.get(i).getShop_id());
            jsonRootBean.setOrder_notes("");
            jsonRootBean.setGoods(Goodslist);
            // The notes set here are replaced by the remark text in domint, so they never reach
            // the server.
            jsonRootBean.setOrder_notes("拉啊拉啊");
            list.add(jsonRootBean);
        }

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

    private void domint() {
        // Every entry gets the remark current at tap time, in both modes. The list itself is built
        // once in initView, so repeated taps resend the same entries.
        for (JsonRootBean bean : list) {
            bean.setOrder_notes(et_remarks.getText().toString());
        }
        // Gson turns the list into the JSON array sent as shop_msg, one object per shop with its
        // goods.
        String shop_msg = new Gson().toJson(list);
        Dlog.e("这是商品Json:：" + shop_msg);
        RequestParams params = new RequestParams("https://shop-api.example/index.php/Api/Order/orderSubmitnew");
        params.addBodyParameter("user_id", userNew.getId());
        // price was filled by initSingle or initList during initView.
        params.addBodyParameter("total_price", price);
        params.addBodyParameter("mobile", userNew.getPhone());
        params.addBodyParameter("shop_msg", shop_msg);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Dlog.e("确认订单:" + result);
                int errCode = JsonUtils.getErrCode(result);
                String data = JsonUtils.getData(result);
                String errMsg = JsonUtils.getErrMsg(result);

                // Parses the whole response body, not its data part, into OrderNo; the object is
                // only logged.
                orderNo = JSON.parseObject(result, OrderNo.class);
                Dlog.e(orderNo.toString());
                // The server message is shown whether the call succeeded or not.
                toast(errMsg);
                if (errCode == 0) {
                    // The data string of the response is passed straight through as the
                    // out_trade_no of the payment request.
                    weChatPay(data);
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

    /**
     * 微信支付请求接口
     */
    private void weChatPay(String order_num) {
        // Payment endpoint for this screen; success is errCode 200, unlike the order call's 0.
        RequestParams params = new RequestParams("https://shop-api.example/index.php/Api/Wxpayandroid/wx_pay");
        params.addBodyParameter("out_trade_no", order_num);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Dlog.e("确认支付:" + result);
                int errCode = JsonUtils.getErrCode(result);
                String data = JsonUtils.getData(result);
                String errMsg = JsonUtils.getErrMsg(result);
                if (errCode == 200) {
                    payment = JSON.parseObject(data, Payment.class);
                    new WXPayUtils.WXPayBuilder().setAppId(payment.getAppid())
                            .setPartnerId(payment.getPartnerid())
                            .setPrepayId(payment.getPrepayid())
                            .setPackageValue("Sign=WXPay")
                            .setNonceStr(payment.getNoncestr())
                            .setTimeStamp(payment.getTimestamp())
                            .build().toWXPayAndSign(ConfirmOrderActivityNew.this,"YOUR_WECHAT_APP_ID","YOUR_WECHAT_API_KEY");
                } else {
                    // On failure only a log line is written and no message is shown to the user.
                    Dlog.e(errMsg);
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
