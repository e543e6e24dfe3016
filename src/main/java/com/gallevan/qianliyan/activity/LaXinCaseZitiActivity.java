/*
 * Lets a shop user look up an order by the exchange code typed into a field, then confirm the
 * exchange, through two posts to the server. Tapping tv_select_ziti runs initData, which sends the
 * typed code, the user id and the shop_id intent extra. On errCode 0 it parses the data into
 * goodsExchangeModel, fills the detail views and swaps ll_case_all for ll_case_detail. Tapping
 * tv_case_true runs ture, which posts the showcode kept in that model and closes the screen on
 * success; tv_case_false swaps the panels back. goodsExchangeModel is the state the two requests
 * share, so a lookup must succeed before ture can run.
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
import com.gallevan.qianliyan.modle.GoodsExchangeModel;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.JsonUtils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 拉新自提
 */
public class LaXinCaseZitiActivity extends BaseActivity implements View.OnClickListener {
    private TextView tv_topTitle;
    private ImageView iv_goBack;
    private LinearLayout ll_case_detail;
    private LinearLayout ll_case_all;
    private TextView tv_select_ziti;
    private TextView tv_laXin_exchange;
    private TextView tv_case_code;
    private TextView tv_case_time;
    private TextView tv_case_address;
    private TextView tv_case_name;
    private TextView tv_case_money;
    private TextView tv_case_true;
    private TextView tv_case_false;
    private EditText et_case_exchange;
    private TextView tv_goods_exchange;
    /**
     * Null until initData gets errCode 0; ture reads its showcode, and each later successful
     * lookup replaces it.
     */
    private GoodsExchangeModel goodsExchangeModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_la_xin_case_ziti);
        // Only binds views and listeners here; no request goes out until the user taps
        // tv_select_ziti.
        initView();
    }




    /**
     * Looks up the code as typed, sent unchecked, so an empty field is posted as an empty showcode
     * and the server decides. errMsg is toasted for any errCode, and the panels change only on
     * errCode 0.
     */
    private void initData() {
        RequestParams params = new RequestParams("http://app-server.example/index.php/Api/Shopnew/orderExchange");
        params.addBodyParameter("user_id",user.getMonitor_id());
        params.addBodyParameter("showcode",et_case_exchange.getText().toString());
        params.addBodyParameter("shop_id",getIntent().getStringExtra("shop_id"));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Dlog.e("参数："+params.toString());
                Dlog.e("兑换商品："+s);
                // data is read before errCode is checked but is parsed only in the success branch
                // below.
                String data = JsonUtils.getData(s);
                int errCode = JsonUtils.getErrCode(s);
                String errMsg = JsonUtils.getErrMsg(s);
                toast(errMsg);
                if (errCode==0){
                    goodsExchangeModel = JSON.parseObject(data,GoodsExchangeModel.class);
                    // Showing the detail panel with the input panel hidden is what brings the
                    // confirm and cancel buttons into play.
                    ll_case_detail.setVisibility(View.VISIBLE);
                    ll_case_all.setVisibility(View.GONE);
                    tv_case_code.setText(goodsExchangeModel.getOrderno());
                    tv_case_time.setText(goodsExchangeModel.getTime());
                    // The address view is filled from the model's name value; tv_case_name is not
                    // written by this class.
                    tv_case_address.setText(goodsExchangeModel.getName());
                    tv_case_money.setText("¥ "+goodsExchangeModel.getPay_price());
                    // The code shown here is the server's showcode, which ture sends back, not the
                    // raw text of the input field.
                    tv_laXin_exchange.setText(goodsExchangeModel.getShowcode());
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // A transport failure only toasts; the panels stay as they were, so the user can
                // tap the lookup button again.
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

    /**
     * Confirms the exchange for the showcode from the last successful lookup. errMsg is toasted on
     * every response, and the activity finishes only on errCode 0.
     */
    private void ture() {
        RequestParams params = new RequestParams("http://app-server.example/index.php/Api/Shopnew/goodsExchange");
        params.addBodyParameter("user_id", user.getMonitor_id());
        // Reads goodsExchangeModel, so this needs a successful initData first; before that the
        // field is null.
        params.addBodyParameter("showcode", goodsExchangeModel.getShowcode());
        params.addBodyParameter("shop_id", getIntent().getStringExtra("shop_id"));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Dlog.e("参数：" + params.toString());
                Dlog.e("兑换商品：" + s);
                JsonUtils.getData(s);
                int errCode = JsonUtils.getErrCode(s);
                String errMsg = JsonUtils.getErrMsg(s);
                toast(errMsg);
                if (errCode == 0) {
                    finish();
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
    /**
     * Binds the views and registers this activity as click listener for back, lookup, confirm and
     * cancel; onClick dispatches on the view id.
     */
    private void initView() {
        tv_topTitle = ((TextView) findViewById(R.id.tv_topTitle));
        tv_topTitle.setText("自提");

        iv_goBack = ((ImageView) findViewById(R.id.iv_goBack));
        iv_goBack.setOnClickListener(this);

        ll_case_all = ((LinearLayout) findViewById(R.id.ll_case_all));

        et_case_exchange = ((EditText) findViewById(R.id.et_case_exchange));

        tv_select_ziti = ((TextView) findViewById(R.id.tv_select_ziti));
        tv_select_ziti.setOnClickListener(this);

        ll_case_detail = ((LinearLayout) findViewById(R.id.ll_case_detail));

        tv_laXin_exchange = ((TextView) findViewById(R.id.tv_laXin_exchange));
        tv_case_code = ((TextView) findViewById(R.id.tv_case_code));
        tv_case_time = ((TextView) findViewById(R.id.tv_case_time));
        tv_case_address = ((TextView) findViewById(R.id.tv_case_address));
        tv_case_name = ((TextView) findViewById(R.id.tv_case_name));
        tv_case_money = ((TextView) findViewById(R.id.tv_case_money));

        tv_case_true = ((TextView) findViewById(R.id.tv_case_true));
        tv_case_true.setOnClickListener(this);
        tv_case_false = ((TextView) findViewById(R.id.tv_case_false));
        tv_case_false.setOnClickListener(this);

        tv_goods_exchange = ((TextView) findViewById(R.id.tv_goods_exchange));

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_goBack:
                finish();
                break;
            case R.id.tv_select_ziti:
                initData();
                break;
            case R.id.tv_case_true:
                ture();
                break;
            case R.id.tv_case_false:
                // goodsExchangeModel is not cleared when going back to the input panel; the next
                // successful lookup overwrites it.
                ll_case_detail.setVisibility(View.GONE);
                ll_case_all.setVisibility(View.VISIBLE);
                break;
        }
    }
}
