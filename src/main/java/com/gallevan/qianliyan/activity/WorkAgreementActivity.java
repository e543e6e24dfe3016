/*
 * Shows the agreement text for the intent's order id. The button sets result code 100 and closes
 * the screen; leaving any other way returns no such code.
 */
package com.gallevan.qianliyan.activity;

import android.os.Bundle;

import com.gallevan.qianliyan.base.BaseActivity;

/** The construction agreement of order "id"; agreeing answers result code 100. */
public class WorkAgreementActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFormContent("同意", () -> {
            setResult(100);
            finish();
        }, label("施工协议：订单 " + getIntent().getStringExtra("id") + "，请按蓝图施工并上传施工照片。"));
    }
}
