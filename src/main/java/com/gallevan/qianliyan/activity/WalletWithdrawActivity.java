/*
 * Withdrawal form. On creation it fetches the available balance by POST and shows it. The user
 * picks a bank card through SelectBankCardActivity, and the result sets bank_id and the card's
 * name, number and icon. Submitting requires both a chosen card and a typed amount, then passes
 * both in a bundle to BankCardWithdrawActivity. A receiver for the withdraw-success broadcast
 * updates the shown amount and closes this screen. The receiver is registered at the end of
 * onCreate and unregistered in onDestroy.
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
import com.gallevan.qianliyan.modle.BankCard;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.JsonUtils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 类描述：钱包提现界面
 *
 * @ClassName com.gallevan.qianliyan.activity.WalletWithdrawActivity
 */

public class WalletWithdrawActivity extends BaseActivity implements View.OnClickListener {

    private ImageView iv_goBack;
    private TextView tv_topTitle;
    private TextView tv_submit;
    private TextView tv_can_withdraw;
    private TextView tv_bank_name;
    private TextView tv_bank_number;
    private ImageView iv_more_card;
    private ImageView iv_bank_icon;
    private EditText et_withdraw;
    /**
     * Holds this activity, set in onCreate.
     */
    private Context context;

    /**
     * Available balance text from the last response; it is set to empty on a non-zero errcode.
     */
    private String balance;
    /**
     * Request code for the card picker; onActivityResult matches on it.
     */
    private static final int REQUESTCODE_SELECT_CARD = 1;
    /**
     * Id of the chosen card. Empty means no card is chosen, which blocks submission.
     */
    private String bank_id = "";


    /**
     * 提现成功，更新余额
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction()
                    .equals("com.gallevan.qianliyan.withdraw_success")) {
                String remain = intent.getStringExtra("remain");                  //Receive parameter

                // Shows the remaining amount, then closes this screen because the withdrawal has
                // completed.
                tv_can_withdraw.setText("¥ " + remain);
                finish();

            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_withdraw);
        context = this;
        initView();
        initListener();
        initData();
        // Registered last, after the views the receiver writes to have been looked up.
        registerUpdateReceiver();
    }

    private void registerUpdateReceiver() {
        IntentFilter updateintentFilter = new IntentFilter();
        updateintentFilter.addAction("com.gallevan.qianliyan.withdraw_success");
        registerReceiver(receiver, updateintentFilter);
    }

    private void initView() {
        // bank_id still holds its initial empty value here, so this prompt appears every time the
        // screen is created.
        if ("".equals(bank_id)) {
            toast("请选择提现的银行卡");
        }
        iv_goBack = (ImageView) findViewById(R.id.iv_goBack);

        tv_topTitle = (TextView) findViewById(R.id.tv_topTitle);
        tv_topTitle.setText("提现");

        tv_submit = (TextView) findViewById(R.id.tv_submit);
        tv_can_withdraw = (TextView) findViewById(R.id.tv_can_withdraw);
        tv_bank_name = (TextView) findViewById(R.id.tv_bank_name);
        tv_bank_number = (TextView) findViewById(R.id.tv_bank_number);
        iv_more_card = (ImageView) findViewById(R.id.iv_more_card);
        iv_bank_icon = (ImageView) findViewById(R.id.iv_bank_icon);
        et_withdraw = (EditText) findViewById(R.id.et_withdraw);
    }

    private void initListener() {
        iv_goBack.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
        iv_more_card.setOnClickListener(this);
    }

    private void initData() {
        // Clears any chosen card, so the form starts with no selection and shows the placeholder
        // label.
        bank_id = "";

        tv_bank_name.setText("请选择银行卡");

        showCustomLoadBar(".");

        Dlog.e(user.getMonitor_id() + ";" + user.getRole());
        RequestParams params = new RequestParams("http://api-host.example/index.php/Api/Balance/availableBalance");
        params.addBodyParameter("user_id", user.getMonitor_id());
        params.addBodyParameter("role", user.getRole());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Dlog.e(s);
                int errcode = JsonUtils.getErrCode(s);
                String data = JsonUtils.getData(s);
                // A non-zero errcode shows the currency sign with an empty amount. A network error
                // leaves the label as laid out.
                if (errcode == 0) {
                    balance = JsonUtils.getInfo(data, "balance");
                } else {
                    balance = "";
                }
                tv_can_withdraw.setText("¥ " + balance);

            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                toast("网络连接失败");
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {
                // Hides the bar shown at the start of initData once the request has ended.
                hideCustomLoadBar();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_goBack:
                finish();
                break;
            case R.id.tv_submit:
                overlayConfirmActivity();
                break;
            case R.id.iv_more_card:
                // Opens the card picker for a result; the choice arrives in onActivityResult.
                overlay(SelectBankCardActivity.class, REQUESTCODE_SELECT_CARD);
                break;
        }
    }

    private void overlayConfirmActivity() {
        String strMoney = et_withdraw.getText().toString();
        // The card is checked before the amount. The amount is forwarded as the raw typed text.
        if (TextUtils.isEmpty(bank_id)) {
            toast("请选择提现的银行卡");
        } else if (TextUtils.isEmpty(strMoney)) {
            toast("请填写提现金额");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("bank_id", bank_id);
            bundle.putString("money", strMoney);
            overlay(BankCardWithdrawActivity.class, bundle);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a result with request code 1, result code 0 and a non-null Intent is used. Its
        // extras must hold a BankCard under "bank_card".
        if (requestCode == REQUESTCODE_SELECT_CARD && resultCode == 0 && data != null) {
            Bundle bundle = data.getExtras();
            BankCard card = (BankCard) bundle.getSerializable("bank_card");
            bank_id = card.getId();

            String bank_name = card.getBank_name();
            tv_bank_name.setText(bank_name);
            tv_bank_number.setText(card.getCard_num());

            // Four bank names have their own icons; any other name leaves the previous icon in
            // place.
            if ("中国银行".equals(bank_name)) {
                iv_bank_icon.setImageResource(R.drawable.ic_bank_china);
            } else if ("中国建设银行".equals(bank_name)) {
                iv_bank_icon.setImageResource(R.drawable.ic_bank_jianshe);
            } else if ("中国工商银行".equals(bank_name)) {
                iv_bank_icon.setImageResource(R.drawable.ic_bank_gongshang);
            } else if ("中国农业银行".equals(bank_name)) {
                iv_bank_icon.setImageResource(R.drawable.ic_bank_nongye);
            }
        }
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
