/*
 * Shows the user review detail screen by setting its layout; it has no other behavior.
 */
package com.gallevan.qianliyan.activity;

import android.os.Bundle;

import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.base.BaseActivity;

/**
 * 用户评价详情
 */
public class CommentMoreActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_more);
    }
}
