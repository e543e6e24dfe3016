/*
 * Builds the welcome screen in code: a greeting and an enter button that forwards to
 * LoginActivity.
 */
package com.gallevan.qianliyan.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gallevan.qianliyan.base.BaseActivity;

/** The welcome page after the launch screen; its button leads to sign-in. */
public class ViewPagerActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // CENTER gravity on the vertical layout stacks both children in the middle of the screen,
        // one above the other.
        root.setGravity(Gravity.CENTER);
        TextView text = new TextView(this);
        text.setText("欢迎使用千里眼");
        root.addView(text);
        Button enter = new Button(this);
        enter.setText("立即进入");
        enter.setOnClickListener(v -> forward(LoginActivity.class));
        root.addView(enter);
        setContentView(root);
    }
}
