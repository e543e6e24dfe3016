/*
 * Shows the amount to withdraw and, once confirmed, posts it with the intent's bank_id and the
 * user's id and role to the withdrawal endpoint through postAndFinish.
 */
package com.gallevan.qianliyan.activity;

import android.os.Bundle;

import com.gallevan.qianliyan.base.BaseActivity;

import org.xutils.http.RequestParams;

/** Withdraws "money" to the bank card "bank_id" once confirmed. */
public class BankCardWithdrawActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The label shows the money extra exactly as submit sends it, so the amount shown is the
        // amount requested.
        setFormContent("确认提现", this::submit, label("提现金额：¥" + getIntent().getStringExtra("money")));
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
