package com.gallevan.qianliyan.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gallevan.qianliyan.base.BaseActivity;

import org.xutils.http.RequestParams;

/** Applies for the signed-in user to become a merchant (商家), whose status shop/isshop reports. */
public class BecomeBusinessActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(32, 32, 32, 32);
        TextView text = new TextView(this);
        text.setText("还不是商家，申请成为商家？");
        root.addView(text);
        Button button = new Button(this);
        button.setText("申请成为商家");
        button.setOnClickListener(v -> submit());
        root.addView(button);
        setContentView(root);
    }

    private void submit() {
        RequestParams params = new RequestParams("http://www.shop-api.example/index.php/Api/shop/index");
        params.addBodyParameter("user_id", user.getMonitor_id());
        postAndFinish(params);
    }
}
