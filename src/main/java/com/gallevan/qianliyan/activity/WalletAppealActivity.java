/*
 * Lets the user file a wallet appeal. An order number and a reason are checked for emptiness, then
 * posted with the user's id and role. The screen closes only when the server answers errcode 0. A
 * loading bar covers the request and is hidden when the request ends.
 */
package com.gallevan.qianliyan.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.JsonUtils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 类描述：钱包申诉界面
 *
 * @ClassName com.gallevan.qianliyan.activity.WalletAppealActivity
 */

public class WalletAppealActivity extends BaseActivity implements View.OnClickListener {

    private ImageView iv_goBack;
    private TextView tv_topTitle;
    private EditText et_order_number;
    private EditText et_reason;
    private TextView tv_submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_appeal);

        initView();
        initListener();
    }

    private void initView() {
        iv_goBack = (ImageView) findViewById(R.id.iv_goBack);
        tv_topTitle = (TextView) findViewById(R.id.tv_topTitle);
        tv_topTitle.setText("申诉");
        et_order_number = (EditText) findViewById(R.id.et_order_number);
        et_reason = (EditText) findViewById(R.id.et_reason);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
    }

    private void initListener() {
        iv_goBack.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
    }

    /**
     * Dispatches on view id; only back and submit are wired in initListener.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_goBack:
                finish();
                break;
            case R.id.tv_submit:
                doSubmit();
                break;
        }
    }

    /**
     * 提交申诉
     */
    private void doSubmit() {
        // Input is taken as typed. Whitespace-only text counts as filled, because
        // TextUtils.isEmpty checks only for null or zero length.
        String order_number = et_order_number.getText().toString();
        String reason = et_reason.getText().toString();

        // The order number is checked before the reason, so when both are empty only the
        // order-number prompt appears.
        if (TextUtils.isEmpty(order_number)) {
            toast("请填写订单号");
        } else if (TextUtils.isEmpty(reason)) {
            toast("请填写申诉原因");
        } else {
            showCustomLoadBar(".");

            Dlog.e(user.getMonitor_id() + ";" + user.getRole() + ";" + order_number + ";" + reason);
            RequestParams params = new RequestParams("http://api-host.example/index.php/Api/Bank/appeal");
            params.addBodyParameter("user_id", user.getMonitor_id());
            params.addBodyParameter("role", user.getRole());
            // The order number is sent under the key bank_num and the reason under content.
            params.addBodyParameter("bank_num", order_number);
            params.addBodyParameter("content", reason);
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String s) {
                    Dlog.e(s);
                    int errcode = JsonUtils.getErrCode(s);
                    String errmsg = JsonUtils.getErrMsg(s);

                    // The server's errmsg is shown in both outcomes; only errcode 0 also closes
                    // the screen.
                    if (errcode == 0) {
                        toast(errmsg);
                        finish();
                    } else {
                        toast(errmsg);
                    }

                }

                @Override
                public void onError(Throwable throwable, boolean b) {
                    // On a network failure the typed input stays, so the user can submit again.
                    toast("网络连接失败");

                }

                @Override
                public void onCancelled(Callback.CancelledException e) {

                }

                @Override
                public void onFinished() {
                    // Hides the bar shown before the request once the request has ended, whatever
                    // the outcome.
                    hideCustomLoadBar();
                }
            });
        }
    }

}
