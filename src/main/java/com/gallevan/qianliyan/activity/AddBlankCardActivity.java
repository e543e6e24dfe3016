/*
 * First step of adding a bank card: it collects the cardholder name and card number, checks that
 * both are non-empty after trimming, and hands them to the second step in a Bundle. In onCreate it
 * registers a receiver for the add-card-success action, and in onDestroy it unregisters it. When
 * the second step broadcasts success this screen finishes as well, so both steps close together.
 */
package com.gallevan.qianliyan.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.base.BaseActivity;

public class AddBlankCardActivity extends BaseActivity implements View.OnClickListener {

    private ImageView iv_topBack;
    private TextView tv_nextOne;
    private TextView tv_topTitle;
    private EditText et_name;
    private EditText et_card_num;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_blank_card);
        initView();
        registerBroadCaseReceiver();
    }

    /**
     * Finishes this first step when the success action arrives, so the user leaves the whole add
     * flow rather than landing back on the name and number form.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("com.gallevan.qianliyan.add_card_success")) {
                AddBlankCardActivity.this.finish();
            }
        }
    };

    private void registerBroadCaseReceiver() {
        // Listens for the same action string that AddBlankCardTwoActivity sends after a successful
        // add.
        IntentFilter filter = new IntentFilter("com.gallevan.qianliyan.add_card_success");
        registerReceiver(receiver, filter);
    }

    private void initView() {
        iv_topBack = (ImageView) findViewById(R.id.iv_topBack);
        tv_nextOne = (TextView) findViewById(R.id.tv_nextOne);
        tv_nextOne.setText("下一步");
        tv_topTitle = (TextView) findViewById(R.id.tv_topText);
        tv_topTitle.setText("新增银行卡");

        et_name = (EditText) findViewById(R.id.et_name);
        et_card_num = (EditText) findViewById(R.id.et_card_num);

        iv_topBack.setOnClickListener(this);
        tv_nextOne.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_topBack:
                finish();
                break;
            case R.id.tv_nextOne:
                doNextStep();
                break;
        }
    }

    private void doNextStep() {
        // Both fields are trimmed, so whitespace-only input counts as empty. The name is checked
        // first, so only one error toast shows per tap.
        String name = et_name.getText().toString().trim();
        String card_num = et_card_num.getText().toString().trim();

        if (TextUtils.isEmpty(name)) {
            toast("姓名不能为空");
            return;
        } else if (TextUtils.isEmpty(card_num)) {
            toast("卡号不能为空");
            return;
        }
        // The keys "name" and "card_num" match the ones the second step reads with getStringExtra.
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putString("card_num", card_num);

        overlay(AddBlankCardTwoActivity.class, bundle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration made in onCreate.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }
}
