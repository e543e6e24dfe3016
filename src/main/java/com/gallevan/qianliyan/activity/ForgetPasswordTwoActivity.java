/*
 * Identity check in the reset flow. It reads the phone number and role from the intent, colours
 * the header tabs by role, and asks for a name and an ID card number. commitPassword rejects empty
 * fields, then posts the number, ID card, name and role. On a zero error code it passes telphone
 * and role unchanged to ForgetPasswordThreeActivity, under the same keys that screen reads back. A
 * non-zero code shows the server message and stays on this screen.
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

// 根据姓名和身份证号修改密码
public class ForgetPasswordTwoActivity extends BaseActivity implements View.OnClickListener {

    private TextView tv_nextOne;

    private EditText et_idNum;
    private EditText et_name;

    private String telphone;

    private LinearLayout ll_forgetBanner;//顶层图布

    private LinearLayout ll_advance, ll_jiance;

    /**
     * The default "1" is overwritten in initView by the "role" extra, which becomes null if the
     * intent lacks it.
     */
    private String flag_role = "1";

    private User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password_two);
        initView();
    }

    private void initView() {
        user = (User) UserSaveUtil.readUser(this);
        ll_advance = (LinearLayout) findViewById(R.id.ll_advance);
        ll_jiance = (LinearLayout) findViewById(R.id.ll_jiance);
        ll_forgetBanner = (LinearLayout) findViewById(R.id.ll_forgetBanner);
        flag_role = getIntent().getStringExtra("role");
        telphone = getIntent().getStringExtra("telphone");
        tv_nextOne = (TextView) findViewById(R.id.tv_nextOne);
        // The ID number field is found under the layout id et_cardNum.
        et_idNum = (EditText) findViewById(R.id.et_cardNum);
        et_name = (EditText) findViewById(R.id.et_name);
        tv_nextOne.setOnClickListener(this);
        // Role "1" shows ll_advance in white and ll_jiance in type_bg; any other value, null
        // included, reverses the two.
        if ("1".equals(flag_role)) {
            ll_forgetBanner.setBackgroundResource(R.drawable.ic_login_advertise);
            ll_advance.setBackgroundResource(R.color.white);
            ll_jiance.setBackgroundResource(R.color.type_bg);
        } else {
            ll_forgetBanner.setBackgroundResource(R.drawable.ic_login_advertise);
            ll_advance.setBackgroundResource(R.color.type_bg);
            ll_jiance.setBackgroundResource(R.color.white);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_nextOne:
                commitPassword();
                break;
            default:
                break;
        }
    }


    private void commitPassword() {
        String name = et_name.getText().toString().trim();
        String cardNum = et_idNum.getText().toString().trim();

        // Name is checked before ID number, so when both are empty only the name prompt appears.
        if ("".equals(name)) {
            toast("姓名不能为空");
            return;
        }
        if ("".equals(cardNum)) {
            toast("身份证不能为空");
            return;
        }

        // Hidden again in onFinished, which xUtils calls after success, error or cancel.
        showCustomLoadBar("加载中");

        String url = "https://api.example/index.php/Api/Getpassword/postname";
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("monitor_account", telphone);
        params.addBodyParameter("id_card", cardNum);
        params.addBodyParameter("monitorname", name);
        params.addBodyParameter("role", flag_role);
        Dlog.e(telphone + "  GG 忘记密码3 " + cardNum + name);
        x.http().post(params, new CommonCallback<String>() {

            @Override
            public void onCancelled(CancelledException arg0) {

            }

            @Override
            public void onError(Throwable arg0, boolean arg1) {
                toast("网络连接失败");
            }

            @Override
            public void onFinished() {
                hideCustomLoadBar();
            }

            @Override
            public void onSuccess(String arg0) {

                Dlog.e("GG 忘记密码2 " + arg0);
                int code = JsonUtils.getErrCode(arg0);
                String msg = JsonUtils.getErrMsg(arg0);
                if (code == 0) {

                    // The keys "telphone" and "role" must match what
                    // ForgetPasswordThreeActivity.initView reads, or the next step gets nulls.
                    Bundle bundle = new Bundle();
                    bundle.putString("telphone", telphone);
                    bundle.putString("role", flag_role);
                    overlay(ForgetPasswordThreeActivity.class, bundle);
                } else {
                    toast(msg);

                }

            }
        });

    }
}
