/*
 * Runs a password-reset screen that works from a phone number, an SMS code and a new password.
 * initView binds the layout and reads the role ("flag_login") and the extras bundle from the
 * launching intent. The send-code button calls doSendAuthCode, which checks the number, starts a
 * 60-second countdown on that button and posts the number and role. The submit button calls
 * updataPassword, which posts the number, code, role and both password fields. If the server
 * returns errcode 0, it opens LoginAccountActivity with the same role, carried in the reused
 * extras bundle.
 */
package com.gallevan.qianliyan.view;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.activity.LoginAccountActivity;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.FormatUtils;
import com.gallevan.qianliyan.utils.JsonUtils;
import com.gallevan.xh.lib_basic.utils.TimeCountRegisterUtil;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ForgerPasswordActivityNew extends BaseActivity implements View.OnClickListener {

    /**
     * Countdown length in milliseconds; with the 1000 ms tick passed to TimeCountRegisterUtil,
     * 60000 gives sixty one-second steps on the send button.
     */
    private long millisInFuture = 60000;
    private ImageView iv_goBack;
    private TextView tv_send_auth_code;
    private EditText et_code;
    private EditText et_number;
    private TextView tv_nextOne;
    private EditText et_newPassword;
    private EditText et_confim;
    /**
     * Extras of the launching intent, kept so the reset can hand them on to the login screen with
     * flag_login added.
     */
    private Bundle bundle;
    private int flag_forget = 1;
    /**
     * Role sent as the "role" parameter of both requests and passed on to the login screen;
     * initView replaces this initial value with the intent's extra.
     */
    private String flag_login = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forger_password_new);
        // Must follow setContentView, since initView looks up views in the inflated layout.
        initView();
    }

    private void initView() {
        et_number = (EditText) findViewById(R.id.et_number);
        tv_send_auth_code = (TextView) findViewById(R.id.tv_send_auth_code);
        tv_send_auth_code.setOnClickListener(this);
        tv_nextOne = (TextView) findViewById(R.id.tv_nextOne);
        tv_nextOne.setText("提交");
        et_code = (EditText) findViewById(R.id.et_code);
        iv_goBack = (ImageView) findViewById(R.id.iv_goBack);
        iv_goBack.setOnClickListener(this);
        et_newPassword = (EditText) findViewById(R.id.et_newPassword);
        et_confim = (EditText) findViewById(R.id.et_confim);
        tv_nextOne.setOnClickListener(this);
        tv_send_auth_code.setOnClickListener(this);
         // Captured here because the success callback of updataPassword writes into this same
         // bundle.
         bundle = getIntent().getExtras();
        /*从上一个界面传递过来的登录角色值 */
        flag_login = getIntent().getStringExtra("flag_login");
    }

    @Override
    public void onClick(View v) {
        // Views are told apart by id; any other view that reaches this listener is ignored.
        switch (v.getId()) {
            case R.id.tv_send_auth_code:
                doSendAuthCode();
                break;
            case R.id.iv_goBack:
                finish();
                break;
            case R.id.tv_nextOne:
                updataPassword();
                break;
            default:
                break;
        }
    }

    private void doSendAuthCode() {
        // Trimmed, so a number made only of spaces counts as empty and fails the first check.
        final String number1 = et_number.getText().toString().trim();
        //判断手机号码是否为空
        if ("".equals(number1)) {
            toast("请输入手机号");
            return;
        } else if (!FormatUtils.isMobileNO(number1)) {
            //检测手机号码格式
            toast("手机格式不正确");
            return;
        }
        // The countdown starts before the request is sent and before any reply. Only onError ends
        // it early; a server-side failure in onSuccess leaves it running.
        TimeCountRegisterUtil timeCountUtil = new TimeCountRegisterUtil(this, millisInFuture, 1000, tv_send_auth_code);
        timeCountUtil.start();
        showCustomLoadBar("");
        RequestParams req = new RequestParams("http://api.example/index.php/Api/Index/forgot_getcode");
        req.addBodyParameter("monitor_account", number1);
        req.addBodyParameter("role", flag_login);
        Dlog.e(" 忘记密码角色值============   " + flag_login);
        x.http().post(req, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // errcode, the "data" value and the message are all read from the raw JSON. Only a
                // nonzero code is shown to the user, and the returned data is only logged.
                int state = JsonUtils.getErrCode(result);
                String code = JsonUtils.getInfo(result, "data");
                String message = JsonUtils.getErrMsg(result);
                Dlog.e("验证码返回" + code);
                if (state != 0) {
                    toast(message);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On a network failure the timer is stopped and its finish step runs at once. The
                // user does not have to wait out the 60 seconds before asking again.
                timeCountUtil.cancel();
                timeCountUtil.onFinish();
                toast("网络连接失败");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
                Dlog.e("");
            }

            @Override
            public void onFinished() {
                // Runs after both onSuccess and onError, so the loading bar shown before the post
                // is always hidden.
                hideCustomLoadBar();
            }
        });
    }

    /**
     * Checks run in order: empty phone number, empty code, then phone format. The first failure
     * shows a toast and sends nothing. The two password fields are not compared here; both are
     * posted as typed, after trimming.
     */
    public void updataPassword() {
        final String number = et_number.getText().toString().trim();
        final String code = et_code.getText().toString().trim();
        final String password = et_newPassword.getText().toString().trim();
        final String paw_confim = et_confim.getText().toString().trim();
        if ("".equals(number)) {
            toast("请输入手机号");
        } else if ("".equals(code)) {
            toast("请输入验证码");
        } else if (!FormatUtils.isMobileNO(number)) {
            toast("手机格式不正确");
        } else {
            showCustomLoadBar("");
            RequestParams req = new RequestParams("https://api.example/index.php/Api/Index/forgot_password");
            req.addBodyParameter("monitor_account", number);
            req.addBodyParameter("code", code);
            req.addBodyParameter("role", flag_login);
            req.addBodyParameter("password", password);
            req.addBodyParameter("repassword", paw_confim);
            x.http().post(req, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    Dlog.e("GG忘记密码返回的信息" + result);
                    int state = JsonUtils.getErrCode(result);
                    JsonUtils.getInfo(result, "data");
                    String message = JsonUtils.getErrMsg(result);
                    // errcode 0 means the reset was accepted. The server message is shown, and
                    // flag_login goes into the intent's bundle before overlay is called with
                    // LoginAccountActivity.
                    if (state == 0) {
                        toast(message);
                        bundle.putString("flag_login", flag_login);
                        overlay(LoginAccountActivity.class, bundle);
                    } else {
                        toast(message);
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    // The exception is only logged; the user sees a generic network-failure toast,
                    // and the loading bar is hidden in onFinished.
                    Dlog.e("GG忘记密码onError" + ex);
                    toast("网络连接失败");
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {
                }

                @Override
                public void onFinished() {
                    hideCustomLoadBar();
                }
            });
        }
    }
}
