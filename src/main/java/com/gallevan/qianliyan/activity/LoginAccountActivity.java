/*
 * Builds a two-field form in code, prefilled from the intent. On submit it checks the phone and
 * password, then posts them with the role taken from flag_login. The reply's data is parsed into a
 * User, the typed password is stored on it, the user is saved and MainActivityNew opens.
 */
package com.gallevan.qianliyan.activity;

import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.modle.User;
import com.gallevan.qianliyan.utils.FormatUtils;
import com.gallevan.qianliyan.utils.JsonUtils;
import com.gallevan.qianliyan.utils.UserSaveUtil;

import org.xutils.http.RequestParams;

/**
 * Signs in with phone and password as the identity "flag_login" (1 广告商, 2 监测方, 3 施工方, 4 媒体主);
 * "account" and "passWord" fill the fields. On success the user is saved and MainActivityNew opens.
 */
public class LoginAccountActivity extends BaseActivity {
    private EditText et_number, et_password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        et_number = new EditText(this);
        et_number.setHint("手机号");
        et_number.setInputType(InputType.TYPE_CLASS_PHONE);
        et_number.setText(getIntent().getStringExtra("account"));
        et_password = new EditText(this);
        et_password.setHint("密码");
        et_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        et_password.setText(getIntent().getStringExtra("passWord"));
        setFormContent("登录", this::doLogin, et_number, et_password);
    }

    private void doLogin() {
        String mobile_number = et_number.getText().toString().trim();
        // Trimming makes a password of only spaces count as empty. Leading or trailing spaces are
        // never sent.
        final String password = et_password.getText().toString().trim();
        // The checks run in order (empty phone, empty password, phone format), and only the first
        // one that fails is reported.
        if ("".equals(mobile_number)) {
            toast("手机号不能为空");
            return;
        }
        if ("".equals(password)) {
            toast("密码不能为空");
            return;
        }
        if (!FormatUtils.isMobileNO(mobile_number)) {
            toast("输入合法手机号");
            return;
        }
        RequestParams params = new RequestParams("https://app-host.example/index.php/Api/Index/do_login");
        params.addBodyParameter("monitor_account", mobile_number);
        params.addBodyParameter("password", password);
        // The role comes from the intent rather than from a field, so the caller decides which
        // identity signs in.
        params.addBodyParameter("role", getIntent().getStringExtra("flag_login"));
        post(params, result -> {
            User user = JSON.parseObject(JsonUtils.getData(result), User.class);
            // The password typed here, not anything from the reply, is saved with the user.
            user.setPassWord(password);
            UserSaveUtil.saveUser(LoginAccountActivity.this, user);
            forward(MainActivityNew.class);
        });
    }
}
