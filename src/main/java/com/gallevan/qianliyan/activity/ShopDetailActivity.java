/*
 * Shows a shop's name, taken from the "name" intent extra, above a Baidu map view, with a back
 * arrow that closes the screen.
 */
package com.gallevan.qianliyan.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.base.BaseActivity;

public class ShopDetailActivity extends BaseActivity implements View.OnClickListener{

    private ImageView iv_goBack;
    private TextView tv_topTitle;
    private TextView tv_shop_name;
    private MapView map_shop_detail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_detail);
        initView();
    }

    private void initView() {
        iv_goBack = (ImageView) findViewById(R.id.iv_goBack);
        iv_goBack.setOnClickListener(this);
        tv_topTitle = (TextView) findViewById(R.id.tv_topTitle);
        tv_topTitle.setText("店铺详情");
        tv_shop_name = (TextView) findViewById(R.id.tv_shop_name);
        tv_shop_name.setText(getIntent().getStringExtra("name"));
        map_shop_detail = (MapView) findViewById(R.id.map_shop_detail);
        // Baidu's MapView expects its host activity to forward onResume, onPause and onDestroy.
        // This class overrides none of them and instead passes the view to BaseActivity's
        // followLifecycle.
        followLifecycle(map_shop_detail);

    }

    @Override
    public void onClick(View v) {
        // The back arrow is the only view with this listener, so any click here finishes the
        // activity.
        switch (v.getId()){
            case R.id.iv_goBack:
                finish();
                break;
        }
    }
}
