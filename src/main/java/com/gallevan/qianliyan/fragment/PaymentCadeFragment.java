/*
 * Changes the user's payment password. initView loads the saved user into the inherited user field
 * and binds three inputs and a submit view, whose text it sets. A tap on the submit view calls
 * doCommit. doCommit posts the account, the role and the old, new and confirmation passwords. It
 * then toasts the server's message whatever the error code is; a network failure shows a fixed
 * failure text instead.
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
import com.gallevan.qianliyan.base.BaseFragment;
import com.gallevan.qianliyan.modle.User;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.JsonUtils;
import com.gallevan.qianliyan.utils.UserSaveUtil;

import org.xutils.x;

/**
 * <p>
 * function : 修改支付密码
 */
public class PaymentCadeFragment extends BaseFragment implements View.OnClickListener {

    private View view;
    private Context context;

    private EditText et_oldPassword, et_newPassword;
    private EditText  et_confimPassword;
    private TextView tv_nextOne;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_payment_cade, container, false);
        context = getActivity();
        initView();
        return view;
    }

    private void initView() {

        // This must run before doCommit, which reads the account and role from this user.
        user = (User) UserSaveUtil.readUser(context);

        et_confimPassword = (EditText) view.findViewById(R.id.et_confimPassword);
        et_newPassword = (EditText) view.findViewById(R.id.et_newPassword);
        et_oldPassword = (EditText) view.findViewById(R.id.et_oldPassword);

        // Bound from txt_upPassword_input, which is the id onClick switches on.
        tv_nextOne = (TextView) view.findViewById(R.id.txt_upPassword_input);
        tv_nextOne.setText("提交");

        tv_nextOne.setOnClickListener(this);

    }


    private void doCommit(){

        // Hidden again in onFinished, which runs after success, error or cancellation.
        showCustomLoadBar( "" );

        // Each input is trimmed before sending, so leading and trailing spaces never reach the
        // request.
        String oldPassword = et_oldPassword.getText().toString().trim();
        String newPassword = et_newPassword.getText().toString().trim();
        String confimPassword = et_confimPassword.getText().toString().trim();

        org.xutils.http.RequestParams  params = new org.xutils.http.RequestParams( "https://backend.example/index.php/Api/Index/edit_paypassword" );

        params.addBodyParameter("monitor_account" , user.getMonitor_account() );
        params.addBodyParameter("old_paypassword", oldPassword);
        params.addBodyParameter("new_paypassword", newPassword);
        params.addBodyParameter("repaypassword", confimPassword);
        params.addBodyParameter("role" , user.getRole());

        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Dlog.e( "GG修改支付密码返回数据" + result );

                int code = JsonUtils.getErrCode( result );
                String msg = JsonUtils.getErrMsg( result );

                // Both branches show msg, so the user sees the server's text for success and
                // failure alike.
                if ( code == 0 ){

                    toast( msg );

                }else {

                    toast( msg );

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
                hideCustomLoadBar();
            }
        });

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {


       // tv_nextOne is the only view registered with this listener, in initView.
       switch ( v.getId() ){

           case R.id.txt_upPassword_input:

               doCommit();

               break;

       }

    }
}
