/*
 * Lets the logged-in user change their password. onCreateView inflates the form, and initView
 * reads the saved user into the user field inherited from BaseFragment and wires up the submit
 * label. Tapping that label runs doCommit, which posts the account, the role and the three trimmed
 * password fields to the edit_password endpoint. On error code 0 the stored user is overwritten
 * with null and LoginActivity is opened, so the user has to sign in again with the new password.
 * Any other code only shows the server's message.
 */
package com.gallevan.qianliyan.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.activity.LoginActivity;
import com.gallevan.qianliyan.base.BaseFragment;
import com.gallevan.qianliyan.modle.User;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.JsonUtils;
import com.gallevan.qianliyan.utils.UserSaveUtil;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class LoginPasswordFragment extends BaseFragment implements View.OnClickListener{
    private Context context;
    private View view;
    private TextView tv_nextOne;
    private EditText et_oldPassword;
    private EditText et_confimPassword;
    private EditText et_newPassword;

    public LoginPasswordFragment() {
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_login_password,container,false);
        context = getActivity();
        initView();
        return view;
    }
    private void initView() {
        // user must be read here before any tap, because doCommit reads getMonitor_account and
        // getRole from it to fill the request.
        user = (User) UserSaveUtil.readUser(context);
        et_confimPassword = (EditText) view.findViewById(R.id.et_confimPassword);
        et_newPassword = (EditText) view.findViewById(R.id.et_newPassword);
        et_oldPassword = (EditText) view.findViewById(R.id.et_oldPassword);
        tv_nextOne = (TextView) view.findViewById(R.id.txt_upPassword_input);
        // The layout label is relabelled "提交" so it acts as the submit button; its id is the one
        // onClick switches on.
        tv_nextOne.setText("提交");
        tv_nextOne.setOnClickListener(this);
    }
    /**
     * 提交新密码
     */
    private void doCommit() {
        // All three values are trimmed, so spaces around a password are dropped; the new and
        // repeated passwords go to the server as separate new_password and repassword fields.
        String old_password =et_oldPassword.getText().toString().trim();
        String new_password = et_newPassword.getText().toString().trim();
        String repassword = et_confimPassword.getText().toString().trim();
        RequestParams params = new RequestParams("https://api.example/index.php/Api/Index/edit_password");
        params.addBodyParameter("monitor_account",user.getMonitor_account());
        params.addBodyParameter("old_password",old_password);
        params.addBodyParameter("new_password",new_password);
        params.addBodyParameter("repassword",repassword);
        params.addBodyParameter("role",user.getRole());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Dlog.e("GG修改密码返回数据"+result);
                int errCode = JsonUtils.getErrCode(result);
                String errMsg = JsonUtils.getErrMsg(result);
                if (errCode == 0) {
                    toast(errMsg);
                    //修改成功后清除用户信息
                    UserSaveUtil.saveUser(context,null);
                    //跳转到登录页面
                    forward(LoginActivity.class);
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
                // onFinished runs after success, error and cancel alike, so the load bar is hidden
                // whatever the outcome.
                hideCustomLoadBar();
            }
        });
    }
    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.txt_upPassword_input:
                doCommit();
                break;
        }
    }
}
