/*
 * Address screen that binds its back button, header title view and address ListView from its
 * layout, with the back button closing the screen.
 */
package com.gallevan.qianliyan.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.base.BaseActivity;

/**
 * 收货地址
 */
public class MyReceivingAddressActivity extends BaseActivity implements View.OnClickListener {
    private ImageView iv_goBack;
    private TextView tv_topTitle;
    private ListView lv_my_receiving_address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_receiving_address);
        initView();
    }

    /**
     *  初始化布局
     */
    private void initView() {
        iv_goBack = (ImageView) findViewById(R.id.iv_goBack);
        iv_goBack.setOnClickListener(this);
        tv_topTitle = (TextView) findViewById(R.id.tv_topTitle);
        lv_my_receiving_address = (ListView) findViewById(R.id.lv_my_receiving_address);
    }

    @Override
    public void onClick(View view) {
        // The switch has a case only for the back button; a click from any other view matches no
        // case and does nothing.
        switch (view.getId()){
            case R.id.iv_goBack:
                finish();
                break;
        }
    }
}
