package com.gallevan.qianliyan.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gallevan.qianliyan.base.BaseActivity;

import org.xutils.http.RequestParams;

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
        RequestParams params = new RequestParams("http://api.example/index.php/Api/Bank/withdrawals");
        params.addBodyParameter("user_id", user.getMonitor_id());
        params.addBodyParameter("role", user.getRole());
        params.addBodyParameter("bank_id", getIntent().getStringExtra("bank_id"));
        params.addBodyParameter("money", getIntent().getStringExtra("money"));
        postAndFinish(params);
    }
}
