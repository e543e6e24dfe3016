/*
 * Resets a password for an account identified by phone number. The screen has back, get-code and
 * submit controls, all dispatched through onClick. The get-code path checks the number, stores it
 * in Constant.TELPHONE, starts a 60-second countdown on the code view and posts the number to the
 * code endpoint. Submit first checks in onClick that the account, code and new password fields are
 * non-empty. doLogin then posts all three to the reset endpoint with no role field, and closes
 * this screen with finish when the error code is zero.
 */
package com.gallevan.qianliyan.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.utils.Constant;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.FormatUtils;
import com.gallevan.qianliyan.utils.JsonUtils;
import com.gallevan.xh.lib_basic.utils.TimeCountRegisterUtil;

import org.xutils.common.Callback;
import org.xutils.common.Callback.CancelledException;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 忘记密码界面
 */
public class ForgetPasswordNew extends BaseActivity implements View.OnClickListener {

    private EditText et_forget_account;
    private EditText et_forget_code;
    private EditText et_forget_password;
    private TextView tv_forget_getCode;
    private TextView tv_forget_login;
    private ImageView iv_go_back;
    /**
     * 构造获取验证码的计时器
     */
    private long millisInFuture = 60 * 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password_new2);
        initView();
    }


    private void initView() {
        et_forget_account = (EditText) findViewById(R.id.et_forget_account);
        et_forget_code = (EditText) findViewById(R.id.et_forget_code);
        et_forget_password = (EditText) findViewById(R.id.et_forget_password);
        tv_forget_getCode = (TextView) findViewById(R.id.tv_forget_getCode);
        tv_forget_getCode.setOnClickListener(this);
        tv_forget_login = (TextView) findViewById(R.id.tv_forget_login);
        tv_forget_login.setOnClickListener(this);
        iv_go_back = (ImageView) findViewById(R.id.iv_go_back);
        iv_go_back.setOnClickListener(this);
    }


    /**
     * 重置密码
     */
    private void doLogin() {
        // doLogin does no checks of its own and depends on the empty checks in onClick. Unlike the
        // get-code path, it posts the field texts untrimmed.
        showCustomLoadBar("请稍等");
        String url = "https://api.example/index.php/Api/Wholeuser/forgot_password";  //忘记密码
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("code", et_forget_code.getText().toString());
        params.addBodyParameter("monitor_account", et_forget_account.getText().toString());
        params.addBodyParameter("password", et_forget_password.getText().toString());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                String msg = JsonUtils.getErrMsg(result);
                int errCode = JsonUtils.getErrCode(result);
                // The server message is shown on both success and failure; only errCode 0 also
                // calls finish.
                toast(msg);
                if (errCode == 0) {
                    finish();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Dlog.e("重置密码出错：" + ex.toString());
                toast("网络连接失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                hideCustomLoadBar();
            }
        });
    }

    // 获取验证码
    private void doSendAuthCode() {
        final String phoneNumber = et_forget_account.getText().toString().trim();
        // Stored before the checks below, so Constant.TELPHONE holds whatever was typed even when
        // the number is then rejected.
        Constant.TELPHONE = phoneNumber;
        if ("".equals(phoneNumber)) {
            toast("请输入手机号");
            return;
        }
        if (!FormatUtils.isMobileNO(phoneNumber)) {
            toast("手机格式不正确");
            return;
        } else {
            showCustomLoadBar("");
            // The countdown starts only after the number passes both checks, so a rejected number
            // never locks the get-code view.
            TimeCountRegisterUtil timeCountUtil = new TimeCountRegisterUtil(ForgetPasswordNew.this, millisInFuture, 1000, tv_forget_getCode);
            timeCountUtil.start();
            String url = "https://api.example/index.php/Api/Index/join_getcode";
            RequestParams params = new RequestParams(url);
            params.addBodyParameter("monitor_account", phoneNumber);
            x.http().post(params, new Callback.CommonCallback<String>() {

                @Override
                public void onCancelled(CancelledException arg0) {

                }

                @Override
                public void onError(Throwable arg0, boolean isAbort) {
                    Dlog.e("onerrror" + arg0);
                    // On network failure the countdown is cancelled and onFinish is called by
                    // hand, which resets the code view at once.
                    timeCountUtil.cancel();
                    timeCountUtil.onFinish();
                    toast("网络连接失败");
                }

                @Override
                public void onFinished() {
                    hideCustomLoadBar();
                }

                @Override
                public void onSuccess(String arg0) {
                    Dlog.e("验证码返回" + arg0);
                    int error = JsonUtils.getErrCode(arg0);
                    String data = JsonUtils.getInfo(arg0, "data");
                    String msg = JsonUtils.getErrMsg(arg0);
                    Dlog.e("验证码返回" + data);
                    // Both branches show the server message, so success and failure look the same
                    // to the user apart from the message text.
                    if (error == 0) {
                        toast(msg);

                    } else {
                        toast(msg);
                    }
                }
            });
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //返回
            case R.id.iv_go_back:
                finish();
                break;
            //获取验证码
            case R.id.tv_forget_getCode:
                doSendAuthCode();
                break;
            //提交
            case R.id.tv_forget_login:
                // These checks use untrimmed text, so a field holding only spaces passes here and
                // is posted as is.
                if (et_forget_account.getText().toString().equals("")) {
                    toast("请输入手机号");
                    break;
                }
                if (et_forget_code.getText().toString().equals("")) {
                    toast("验证码不能为空");
                    break;
                }
                if (et_forget_password.getText().toString().equals("")) {
                    toast("重置密码不能为空");
                    break;
                }
                doLogin();
                break;
        }
    }
}
