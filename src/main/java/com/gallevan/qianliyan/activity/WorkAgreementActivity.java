package com.gallevan.qianliyan.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gallevan.qianliyan.base.BaseActivity;

/** The construction agreement of order "id"; agreeing answers result code 100. */
public class WorkAgreementActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(32, 32, 32, 32);
        TextView text = new TextView(this);
        text.setText("施工协议：订单 " + getIntent().getStringExtra("id") + "，请按蓝图施工并上传施工照片。");
        root.addView(text);
        Button agree = new Button(this);
        agree.setText("同意");
        agree.setOnClickListener(v -> {
            setResult(100);
            finish();
        });
        root.addView(agree);
        setContentView(root);
    }
}
