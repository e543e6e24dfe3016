/*
 * Final step of the reset flow. It reads the phone number and role from the intent extras
 * "telphone" and "role", colours the header tabs by role, and takes a new password typed twice.
 * doCommit rejects empty or mismatched entries locally, then posts the account, both passwords and
 * the role to the set-password endpoint. On a zero error code it shows the server message and
 * forwards to LoginActivity; otherwise it only shows the message.
 */
package com.gallevan.qianliyan.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.modle.User;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.JsonUtils;
import com.gallevan.qianliyan.utils.UserSaveUtil;

import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ForgetPasswordThreeActivity extends BaseActivity implements View.OnClickListener {

    private EditText et_newPassword;

    private EditText et_confim;

    private TextView tv_nextOne;

    private String telPhone;

    private LinearLayout ll_forgetBanner;

    private LinearLayout ll_advance, ll_jiance;

    private User user;

    private String flag_role;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password_three);
        initView();
    }

    private void initView() {
        user = (User) UserSaveUtil.readUser(this);
        telPhone = getIntent().getStringExtra("telphone");
        ll_advance = (LinearLayout) findViewById(R.id.ll_advance);
        ll_jiance = (LinearLayout) findViewById(R.id.ll_jiance);
        ll_forgetBanner = (LinearLayout) findViewById(R.id.ll_forgetBanner);
        flag_role = getIntent().getStringExtra("role");
        // Role "1" shows ll_advance in white and ll_jiance in the type_bg colour. Any other value,
        // including null when the extra is absent, swaps them. The banner image is the same in
        // both branches.
        if ("1".equals(flag_role)) {
            ll_forgetBanner.setBackgroundResource(R.drawable.ic_login_advertise);
            ll_advance.setBackgroundResource(R.color.white);
            ll_jiance.setBackgroundResource(R.color.type_bg);
        } else {
            ll_forgetBanner.setBackgroundResource(R.drawable.ic_login_advertise);
            ll_advance.setBackgroundResource(R.color.type_bg);
            ll_jiance.setBackgroundResource(R.color.white);
        }
        et_confim = (EditText) findViewById(R.id.et_confim);
        et_newPassword = (EditText) findViewById(R.id.et_newPassword);
        tv_nextOne = (TextView) findViewById(R.id.tv_nextOne);
        tv_nextOne.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_nextOne:
                doCommit();
                break;
        }

    }

    private void doCommit() {
        // Both entries are trimmed before the checks, so leading or trailing spaces neither count
        // as content nor cause a mismatch.
        String newPassword = et_newPassword.getText().toString().trim();
        String confim = et_confim.getText().toString().trim();
        if ("".equals(newPassword)) {
            toast("请输入密码");
            return;
        }
        if ("".equals(confim)) {
            toast("请输入确认密码");
            return;
        }

        // An exact, case-sensitive String comparison; for example "Abc1" and "abc1" are reported
        // as different.
        if (!newPassword.equals(confim)) {
            toast("密码不一致");
            return;
        }
        //提交到服务器
        String url = "https://api.example/index.php/Api/Getpassword/setpassword";
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("monitor_account", telPhone);
        params.addBodyParameter("password", newPassword);
        params.addBodyParameter("repassword", confim);
        params.addBodyParameter("role", flag_role);
        x.http().post(params, new CommonCallback<String>() {

            @Override
            public void onCancelled(CancelledException arg0) {

            }

            @Override
            public void onError(Throwable arg0, boolean arg1) {
                toast("网络连接失败");
            }

            // No loading bar is shown for this request, so onFinished has nothing to hide.
            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String arg0) {
                Dlog.e("GG 忘记密码3 " + arg0);
                int code = JsonUtils.getErrCode(arg0);
                String msg = JsonUtils.getErrMsg(arg0);
                if (code == 0) {
                    toast(msg);
                    forward(LoginActivity.class);
                } else {
                    toast(msg);
                }

            }
        });
    }
}
