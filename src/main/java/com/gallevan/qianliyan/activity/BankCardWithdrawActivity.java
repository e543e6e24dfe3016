package com.gallevan.qianliyan.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.utils.JsonUtils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/** Withdraws "money" to the bank card "bank_id" once confirmed. */
public class BankCardWithdrawActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(32, 32, 32, 32);
        TextView text = new TextView(this);
        text.setText("提现金额：¥" + getIntent().getStringExtra("money"));
        root.addView(text);
        Button button = new Button(this);
        button.setText("确认提现");
        button.setOnClickListener(v -> submit());
        root.addView(button);
        setContentView(root);
    }

    private void submit() {
        showCustomLoadBar("");
        RequestParams params = new RequestParams("http://api.example/index.php/Api/Bank/withdrawals");
        params.addBodyParameter("user_id", user.getMonitor_id());
        params.addBodyParameter("role", user.getRole());
        params.addBodyParameter("bank_id", getIntent().getStringExtra("bank_id"));
        params.addBodyParameter("money", getIntent().getStringExtra("money"));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                toast(JsonUtils.getErrMsg(result));
                if (JsonUtils.getErrCode(result) == 0) finish();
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
}
