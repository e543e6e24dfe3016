package com.gallevan.qianliyan.activity;

import android.os.Bundle;

import com.gallevan.qianliyan.base.BaseActivity;

import org.xutils.http.RequestParams;

/** Applies for the signed-in user to become a merchant (商家), whose status shop/isshop reports. */
public class BecomeBusinessActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFormContent("申请成为商家", this::submit, label("还不是商家，申请成为商家？"));
    }

    private void submit() {
        RequestParams params = new RequestParams("http://www.shop-api.example/index.php/Api/shop/index");
        params.addBodyParameter("user_id", user.getMonitor_id());
        postAndFinish(params);
    }
}
