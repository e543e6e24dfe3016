/*
 * Shows the user agreement layout under a fixed title. The top back icon closes the screen.
 */
package com.gallevan.qianliyan.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.base.BaseActivity;

public class UserAgreementActivity extends BaseActivity implements View.OnClickListener {

    private ImageView iv_topBack;
    private TextView tv_topText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_agreement);
        initView();
    }

    private void initView() {
        iv_topBack = (ImageView) findViewById(R.id.iv_topBack);
        iv_topBack.setOnClickListener(this);
        tv_topText = (TextView) findViewById(R.id.tv_topText);
        tv_topText.setText("用户协议");
    }

    /**
     * Handles only the back icon, which finishes the activity; the other views have no click
     * listener here.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_topBack:
                finish();
                break;
        }
    }
}
