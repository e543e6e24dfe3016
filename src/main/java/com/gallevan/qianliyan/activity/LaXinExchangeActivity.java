/*
 * Lets a shop look up a goods code and then redeem it, using one button whose action depends on
 * state. The first tap posts the typed code and the shop_id intent extra to the query endpoint. On
 * success it fills the detail panel, hides the input and switches the button to exchange. The next
 * tap posts the code returned by the server, not the typed text, to the exchange endpoint, and
 * closes the screen when the server reports success.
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
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.modle.LaXinExchangeModel;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.JsonUtils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class LaXinExchangeActivity extends BaseActivity implements View.OnClickListener {
    //0：拿货码查询商品 1：拿货码兑换商品
    private int state = 0;

    private ImageView iv_goBack;
    private TextView tv_topTitle;

    private EditText et_laXin_exchange;
    private TextView tv_select, tv_goods_exchange, tv_goods_name, tv_goods_specifications, tv_goods_num, tv_goods_inventory;
    private LinearLayout ll_goods_detail;

    /**
     * Holds the last successful query result; subMitExchange takes its goods code from here.
     */
    private LaXinExchangeModel laXinExchangeModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_la_xin_exchange);
        initView();
        initData();
    }

    private void initView() {
        iv_goBack = (ImageView) findViewById(R.id.iv_goBack);
        iv_goBack.setOnClickListener(this);

        tv_topTitle = (TextView) findViewById(R.id.tv_topTitle);
        tv_topTitle.setText("兑换");

        et_laXin_exchange = (EditText) findViewById(R.id.et_laXin_exchange);

        tv_select = (TextView) findViewById(R.id.tv_select);
        tv_select.setOnClickListener(this);

        tv_goods_exchange = (TextView) findViewById(R.id.tv_goods_exchange);

        ll_goods_detail = (LinearLayout) findViewById(R.id.ll_goods_detail);
        tv_goods_name = (TextView) findViewById(R.id.tv_goods_name);
        tv_goods_specifications = (TextView) findViewById(R.id.tv_goods_specifications);
        tv_goods_num = (TextView) findViewById(R.id.tv_goods_num);
        tv_goods_inventory = (TextView) findViewById(R.id.tv_goods_inventory);
    }

    private void initData() {

    }

    //拿货码查询商品
    private void subMit() {
        // Declared final so the callback can log it after the response arrives.
        final RequestParams params = new RequestParams("http://api.example/index.php/Api/Shopnew/newExchange");
        params.addBodyParameter("shop_id", getIntent().getStringExtra("shop_id"));
        params.addBodyParameter("goods_code", et_laXin_exchange.getText().toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                String data = JsonUtils.getData(result);
                int code = JsonUtils.getErrCode(result);
                String errMsg = JsonUtils.getErrMsg(result);
                Dlog.e("查询商品：" + result);
                Dlog.e("参数：" + params.toString());
                // Any non-zero error code leaves state at 0 and shows the server's message, so the
                // user can correct the code and query again.
                if (code == 0) {
                    laXinExchangeModel = JSON.parseObject(data, LaXinExchangeModel.class);
                    ll_goods_detail.setVisibility(View.VISIBLE);
                    tv_goods_name.setText(laXinExchangeModel.getGoods_name());
                    // The input is hidden and the server's code is shown in its place, so the code
                    // that is exchanged later cannot be edited after the lookup.
                    et_laXin_exchange.setVisibility(View.GONE);
                    tv_goods_exchange.setText(laXinExchangeModel.getGoods_code());
                    tv_goods_num.setText(laXinExchangeModel.getNum());
                    tv_goods_inventory.setText(laXinExchangeModel.getStock_num());

                    state = 1;
                    tv_select.setText("兑换");
                } else {
                    toast(errMsg);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A network failure only shows a toast and leaves state unchanged.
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

    //拿货码兑换商品
    private void subMitExchange() {
        RequestParams params = new RequestParams("http://api.example/index.php/Api/Shopnew/goodsExchange");
        params.addBodyParameter("shop_id", getIntent().getStringExtra("shop_id"));
        // Uses the code from the query response rather than the text field, which is hidden by
        // now.
        params.addBodyParameter("goods_code", laXinExchangeModel.getGoods_code());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                String data = JsonUtils.getData(result);
                int code = JsonUtils.getErrCode(result);
                String errMsg = JsonUtils.getErrMsg(result);
                Dlog.e("兑换商品：" + result);
                // On success the server message is shown and the activity closes; on failure the
                // message is shown and state stays 1, so another tap retries the exchange.
                if (code == 0) {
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

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_goBack:
                finish();
                break;

            case R.id.tv_select:
                // State 0 runs the lookup; any other value runs the exchange.
                if (state == 0) {
                    subMit();
                } else {
                    subMitExchange();
                }
                break;
        }
    }
}
