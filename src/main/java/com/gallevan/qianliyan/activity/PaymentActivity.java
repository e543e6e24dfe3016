/*
 * Payment-success screen. It shows the user's goods money and, on creation, posts the user's goods
 * id, monitor id and role to a state-update endpoint while a loading bar is shown. The back icon
 * and the see-case button behave the same way: if the user's is_pay is "1", they forward to
 * LaXinDetailActivity with the goods id; otherwise they finish.
 */
package com.gallevan.qianliyan.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.JsonUtils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class PaymentActivity extends BaseActivity implements View.OnClickListener {

    private TextView top_title, tv_money;
    private Button btn_seeCase;
    private ImageView iv_goBace;
    /**
     * Filled in initView with the goods id under "id", and reused by both click branches.
     */
    Bundle bundle = new Bundle();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        initView();
        // Runs after initView, so the amount is already on screen while the request is in flight.
        setCode();
    }

    private void initView() {
        top_title = (TextView) findViewById(R.id.tv_topTitle);
        top_title.setText("支付成功");
        iv_goBace = (ImageView) findViewById(R.id.iv_goBack);
        iv_goBace.setOnClickListener(this);
        tv_money = (TextView) findViewById(R.id.tv_money);
        btn_seeCase = (Button) findViewById(R.id.btn_seeCase);
        btn_seeCase.setOnClickListener(this);
        tv_money.setText("¥" + user.getGoods_money());
        bundle.putString("id",user.getGoods_id());
    }

    private void setCode() {
        // The bar is hidden in onFinished, which runs after the request ends, so it does not stay
        // up after an error.
        showCustomLoadBar("");
        RequestParams params = new RequestParams("http://api.example/index.php/Api/Newuser/edit_state_one");
        params.addBodyParameter("new_user_list_id", user.getGoods_id());
        params.addBodyParameter("user_id",user.getMonitor_id());
        params.addBodyParameter("user_type",user.getRole());
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                Dlog.e("获取兑换码::" + result);
                JsonUtils.getErrCode(result);
                JsonUtils.getData(result);
                JsonUtils.getErrMsg(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Dlog.e("网络连接失败" + ex.toString());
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_goBack:
                // is_pay is compared as the string "1"; any other value simply closes this screen.
                if (user.getIs_pay().equals("1")){
                    forward(LaXinDetailActivity.class,bundle);
                }else {
                    finish();
                }


                break;
            case R.id.btn_seeCase:
                // Same choice as the back icon, so both controls leave the screen the same way.
                if (user.getIs_pay().equals("1")){
                    forward(LaXinDetailActivity.class,bundle);
                }else {
                    finish();
                }
                break;
        }
    }
}
