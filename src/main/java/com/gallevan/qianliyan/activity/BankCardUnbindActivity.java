/*
 * Shows one confirmation label. Pressing the button sends the intent's bank_id, with the signed-in
 * user's id and role, to the unbind endpoint through postAndFinish.
 */
package com.gallevan.qianliyan.activity;

import android.os.Bundle;

import com.gallevan.qianliyan.base.BaseActivity;

import org.xutils.http.RequestParams;

/** Unbinds the bank card "bank_id" once confirmed. */
public class BankCardUnbindActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFormContent("解绑", this::submit, label("解绑该银行卡？"));
    }

    private void submit() {
        RequestParams params = new RequestParams("http://api.example/index.php/Api/Bank/unbundling");
        params.addBodyParameter("user_id", user.getMonitor_id());
        params.addBodyParameter("role", user.getRole());
        params.addBodyParameter("bank_id", getIntent().getStringExtra("bank_id"));
        postAndFinish(params);
    }
}
