/*
 * Resets a password in one screen: the user enters a phone number, asks the server for a
 * verification code, then submits the code with a new password and its confirmation. Clicks on the
 * send-code and submit views go through onClick to doSendAuthCode and updataPassword. Each of
 * these posts form fields with xUtils and reads the JSON reply through JsonUtils. Both requests
 * carry the role string that initView reads from the launching intent, so initView must run before
 * either button is used. A zero error code from the reset request opens the login screen; any
 * other code only shows the server message.
 */
package com.gallevan.qianliyan.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.FormatUtils;
import com.gallevan.qianliyan.utils.JsonUtils;
import com.gallevan.xh.lib_basic.utils.TimeCountRegisterUtil;

import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.http.RequestParams;
import org.xutils.x;

// 重置密码界面
public class ForgetPasswordActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout ll_advance;

    private LinearLayout ll_banner;

    private EditText et_number;

    private EditText et_code;

    private EditText et_newPassword;

    private EditText et_confim;

    private TextView tv_nextOne, tv_send_auth_code;

    private LinearLayout ll_monitor;

    private LinearLayout ll_work;

    private LinearLayout ll_wall;

    /**
     * 构造获取验证码的计时器
     */
    private long millisInFuture = 60 * 1000;

    private Bundle bundle;

    private int flag_forget = 1;

    /**
     * Sent as the "role" body parameter of both the code request and the reset request. The
     * default "1" is replaced in initView by the intent extra.
     */
    private String flag_login = "1"; //根据此标志查找到对应的登录对象

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        initView();
    }

    private void initView() {
        et_number = (EditText) findViewById(R.id.et_number);
        tv_send_auth_code = (TextView) findViewById(R.id.tv_send_auth_code);
        tv_send_auth_code.setOnClickListener(this);
        tv_nextOne = (TextView) findViewById(R.id.tv_nextOne);
        // The layout's next button is relabelled as submit, because this screen finishes the whole
        // reset in one step.
        tv_nextOne.setText("提交");
        et_code = (EditText) findViewById(R.id.et_code);
        et_newPassword = (EditText) findViewById(R.id.et_newPassword);
        et_confim = (EditText) findViewById(R.id.et_confim);
        tv_nextOne.setOnClickListener(this);
        // 点击获取验证码模块
        tv_send_auth_code.setOnClickListener(this);
        // 获得跳转过来的身份
        bundle = getIntent().getExtras();
        // The role is read under the key "falgLogin", so the launching screen must store it under
        // exactly that spelling.
        flag_login = bundle.getString("falgLogin");
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_send_auth_code:
                // 发送验证码
                doSendAuthCode();
                break;
            case R.id.tv_nextOne:
                // 提交
                updataPassword();
                break;
            default:
                break;
        }

    }

    // 获取验证码
    private void doSendAuthCode() {
        // Trimmed, so a number made only of spaces counts as empty and is rejected by the check
        // below.
        String phoneNumber = et_number.getText().toString().trim();

        if ("".equals(phoneNumber)) {
            toast("请输入手机号");
            return;
        }
        if (!FormatUtils.isMobileNO(phoneNumber)) {
            toast("手机格式不正确");
            return;
        } else {
            // The countdown starts before the request is posted. If the request fails, onError
            // cancels it and calls onFinish directly, so the send-code view is reset without
            // waiting out the minute.
            TimeCountRegisterUtil timeCountUtil = new TimeCountRegisterUtil(ForgetPasswordActivity.this, millisInFuture, 1000, tv_send_auth_code);
            timeCountUtil.start();
            showCustomLoadBar("");
            String url = "https://api.example/index.php/Api/Index/forgot_getcode";
            RequestParams params = new RequestParams(url);
            params.addBodyParameter("monitor_account", phoneNumber);
            // 确定是跳转过来，即将登录的类型
            params.addBodyParameter("role", flag_login);
            x.http().post(params, new CommonCallback<String>() {

                @Override
                public void onCancelled(CancelledException arg0) {

                }

                @Override
                public void onError(Throwable arg0, boolean isAbort) {
                    timeCountUtil.cancel();
                    timeCountUtil.onFinish();
                    toast("网络连接失败");
                }

                @Override
                public void onFinished() {
                    // xUtils calls onFinished after success, error or cancel, so the loading bar
                    // shown just before the post is hidden on every outcome.
                    hideCustomLoadBar();
                }

                @Override
                public void onSuccess(String arg0) {
                    int error = JsonUtils.getErrCode(arg0);
                    String data = JsonUtils.getInfo(arg0, "data");
                    String msg = JsonUtils.getErrMsg(arg0);
                    Dlog.e("验证码返回" + data);

                    // Only a non-zero code gives feedback, the server message. On success the user
                    // sees only the running countdown, and the data field is just logged.
                    if (error != 0) {
                        toast(msg);
                    }

                }
            });
        }
    }

    /**
     * 更新密码
     */
    public void updataPassword() {
        String account = et_number.getText().toString().trim();
        String codenum = et_code.getText().toString().trim();
        String password = et_newPassword.getText().toString().trim();
        String passwordna = et_confim.getText().toString().trim();

        if ("".equals(account)) {
            toast("请输入手机号");
            return;
        }
        if ("".equals(codenum)) {
            toast("请输入验证码");
            return;
        }
        // The empty checks run before the format check, so an empty number gets the "enter phone
        // number" prompt. Only the number and code are checked here; the two password fields are
        // posted as trimmed.
        if (!FormatUtils.isMobileNO(account)) {
            toast("手机格式不正确");
            return;
        }

        showCustomLoadBar("");
        // 提交修改请求到服务器
        String url = "https://api.example/index.php/Api/Index/forgot_password";
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("monitor_account", account);
        params.addBodyParameter("code", codenum);
        params.addBodyParameter("role", flag_login);
        params.addBodyParameter("password", password);
        params.addBodyParameter("repassword", passwordna);
        x.http().post(params, new CommonCallback<String>() {

            @Override
            public void onCancelled(CancelledException arg0) {

            }

            @Override
            public void onError(Throwable arg0, boolean isAbort) {
                Dlog.e("GG忘记密码onError" + arg0);
                toast("网络连接失败");
            }

            @Override
            public void onFinished() {
                hideCustomLoadBar();
            }

            @Override
            public void onSuccess(String arg0) {
                Dlog.e("GG忘记密码返回的信息" + arg0);
                int code = JsonUtils.getErrCode(arg0);
                String data = JsonUtils.getInfo(arg0, "data");
                String msg = JsonUtils.getErrMsg(arg0);


                // Code 0 shows the server message and opens LoginActivity through the BaseActivity
                // overlay helper. Other codes show the message and leave the screen open.
                if (code == 0) {
                    toast(msg);
                    overlay(LoginActivity.class);

                } else {
                    toast(msg);
                }

            }
        });

    }

}
