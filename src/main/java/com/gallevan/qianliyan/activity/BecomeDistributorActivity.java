package com.gallevan.qianliyan.activity;

import android.os.Bundle;

import com.gallevan.qianliyan.base.BaseActivity;

import org.xutils.http.RequestParams;

/** Applies for the signed-in user to become a distributor (经销商), whose status shop/isdisshop reports. */
public class BecomeDistributorActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFormContent("申请成为经销商", this::submit, label("不是经销商，申请成为经销商？"));
    }

    private void submit() {
        RequestParams params = new RequestParams("http://www.api.example/index.php/Api/shop/addshopdis");
        params.addBodyParameter("user_id", user.getMonitor_id());
        postAndFinish(params);
    }
}
