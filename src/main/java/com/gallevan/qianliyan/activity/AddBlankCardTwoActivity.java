/*
 * Second step of adding a bank card. It takes the name and card number from the first step's
 * intent extras, and the user picks one of four banks from a popup list, enters a phone number and
 * an SMS code, and accepts the agreement. Tapping the send-code label checks the phone format,
 * starts a countdown on that label and requests a code for that phone. Confirming checks the
 * phone, code and agreement, then posts the card with a numeric bank type. On error code 0 it
 * broadcasts the add-card-success action, which closes the first step, and then finishes itself.
 */
package com.gallevan.qianliyan.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.adapter.BankListAdapter;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.FormatUtils;
import com.gallevan.qianliyan.utils.JsonUtils;
import com.gallevan.xh.lib_basic.utils.TimeCountRegisterUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class AddBlankCardTwoActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private ImageView iv_goBack;
    private TextView tv_nextOne;
    private TextView tv_topTitle;
    private String name;
    private String card_num;
    private RelativeLayout rl_bank_name;
    private TextView tv_bank_name;
    /**
     * Display names in a fixed order; onItemClick maps position i to bank type i+1.
     */
    private List<String> bankList;
    private EditText et_phone;
    private EditText et_code;
    private TextView tv_send_auth_code;
    private CheckBox cb_agree;
    private TextView tv_protocol;
    private TimeCountRegisterUtil timeCountRegisterUtil;
    /**
     * The bank code sent to the server, "1" to "4", kept in step with bank_name by initData and
     * onItemClick.
     */
    private String type;
    private String bank_name;
    /**
     * Kept in a field so onItemClick can dismiss the popup it belongs to.
     */
    private PopupWindow popupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_blank_cardtwo);
        initView();
        initData();
    }

    private void initView() {
        iv_goBack = (ImageView) findViewById(R.id.iv_goBack);
        tv_nextOne = (TextView) findViewById(R.id.tv_nextOne);
        tv_nextOne.setText("确认新增");
        tv_topTitle = (TextView) findViewById(R.id.tv_topTitle);
        tv_topTitle.setText("新增银行卡");
        tv_send_auth_code = (TextView) findViewById(R.id.tv_send_auth_code);
        et_phone = (EditText) findViewById(R.id.et_phone);
        et_code = (EditText) findViewById(R.id.et_code);
        cb_agree = (CheckBox) findViewById(R.id.cb_agree);
        tv_protocol = (TextView) findViewById(R.id.tv_protocol);
        tv_bank_name = (TextView) findViewById(R.id.tv_bank_name);
        rl_bank_name = (RelativeLayout) findViewById(R.id.rl_bank_name);

        iv_goBack.setOnClickListener(this);
        tv_nextOne.setOnClickListener(this);
        tv_send_auth_code.setOnClickListener(this);
        // The agreement box starts checked, so confirming passes that check unless the user
        // unticks it.
        cb_agree.setChecked(true);
        tv_protocol.setOnClickListener(this);
        rl_bank_name.setOnClickListener(this);
    }

    private void initData() {

        // Reads the values the first step stored under these keys; they are not checked again
        // here.
        name = getIntent().getStringExtra("name");
        card_num = getIntent().getStringExtra("card_num");
        bankList = new ArrayList<>();
        bankList.add("中国工商银行");
        bankList.add("中国农业银行");
        bankList.add("中国银行");
        bankList.add("中国建设银行");

        Dlog.e("bank_list:" + bankList.toString());//1:工商银行,2:农业银行,3:中国银行,4:建设银行
        // Preselects the first bank and its matching type "1", so confirming without opening the
        // list still sends a consistent pair.
        bank_name = bankList.get(0);
        type="1";
        tv_bank_name.setText(bank_name);

        Dlog.e("数据:" + name  + ";" + card_num);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_goBack:
                finish();
                break;
            case R.id.tv_nextOne:
                doConfirmAddNewCard();
                break;

            case R.id.rl_bank_name:
                showPopupWindow(v);
                break;
            case R.id.tv_send_auth_code:
                sendAuthCode();
                break;

            case R.id.tv_protocol://用户服务协议
                overlay(UserAgreementActivity.class);
                break;

        }
    }

    private void sendAuthCode() {
        String phone = et_phone.getText().toString().trim();
        // The countdown starts only for a phone number that passes FormatUtils.isMobileNO; an
        // invalid number returns before any timer or request is created.
        if (!FormatUtils.isMobileNO(phone)) {
            toast("手机格式不正确");
            return;
        }
        // Built with 60000 ms, 1000 ms and the send label, and started before the request is made,
        // so it runs whatever the server answers.
        timeCountRegisterUtil = new TimeCountRegisterUtil(this, 60000L, 1000L, tv_send_auth_code);
        timeCountRegisterUtil.start();

        RequestParams params = new RequestParams("http://api-host.example/index.php/Api/Bank/join_getcode");
        // The phone number goes under the monitor_account key.
        params.addBodyParameter("monitor_account", phone);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Dlog.e(result);
                int errCode = JsonUtils.getErrCode(result);
                String errMsg = JsonUtils.getErrMsg(result);
                // Success is only logged; a non-zero error code shows nothing to the user.
                if (errCode == 0) {
                    Dlog.e(errMsg);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                toast("网络连接失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void doConfirmAddNewCard() {
        String phone = et_phone.getText().toString().trim();
        String code = et_code.getText().toString().trim();
        // Checks run in order, phone format then code then agreement, and the first failure
        // returns with its own toast.
        if (!FormatUtils.isMobileNO(phone)) {
            toast("手机格式不正确");
            return;
        } else if (TextUtils.isEmpty(code)) {
            toast("请输入验证码");
            return;
        } else if (!cb_agree.isChecked()) {
            toast("请先同意用户协议");
            return;
        }

        RequestParams params = new RequestParams("https://api-host.example/index.php/Api/Bank/addCard");
        // The bank is identified by type, not by its display name, and the name and number come
        // from the first step.
        params.addBodyParameter("user_id", user.getMonitor_id());
        params.addBodyParameter("role", user.getRole());
        params.addBodyParameter("name", name);
        params.addBodyParameter("number", card_num);
        params.addBodyParameter("type", type);
        params.addBodyParameter("phone", phone);
        params.addBodyParameter("code", code);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Dlog.e(result);
                int errCode = JsonUtils.getErrCode(result);
                String errMsg = JsonUtils.getErrMsg(result);
                // Broadcasting before finish lets the first step close too, so the user goes back
                // past both steps.
                if (errCode == 0) {
                    sendAddCardSccessBroadcast();
                    finish();
                } else {
                    toast(errMsg);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                toast("网络连接失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    private void sendAddCardSccessBroadcast() {
        sendBroadcast(new Intent("com.gallevan.qianliyan.add_card_success"));
    }

    private void showPopupWindow(View view) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popupwindow_bank_list, null);
        ListView listView = (ListView) contentView.findViewById(R.id.lv_bank);
        listView.setAdapter(new BankListAdapter(this, bankList));
        listView.setOnItemClickListener(this);
        // A focusable popup sized to its content; with a transparent background and outside touch
        // enabled, tapping outside closes it.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        // Anchored below the bank-name label inside the tapped row.
        popupWindow.showAsDropDown(view.findViewById(R.id.tv_bank_name));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer exists only if a code was requested, so it is cancelled only in that case, and
        // no further ticks run after the screen is gone.
        if (timeCountRegisterUtil != null) {
            timeCountRegisterUtil.cancel();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        bank_name = bankList.get(position);
        tv_bank_name.setText(bank_name);
        // Maps list position to bank type: position 0 gives "1" and position 3 gives "4"; for
        // example, tapping the third entry, 中国银行, sets type "3". Any other position leaves type
        // unchanged.
        switch (position) {//1:工商银行,2:农业银行,3:中国银行,4:建设银行
            case 0:
                type = "1";
                break;
            case 1:
                type = "2";
                break;
            case 2:
                type = "3";
                break;
            case 3:
                type = "4";
                break;
        }
        // Closes the popup after a pick; popupWindow refers to the one built by the latest
        // showPopupWindow call.
        popupWindow.dismiss();
    }
}
