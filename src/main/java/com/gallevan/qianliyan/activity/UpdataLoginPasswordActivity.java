/*
 * Changes the login password. initView loads the saved user and wires up the submit button. On
 * submit, doCommit sends the account and role from that user together with the old, new and
 * confirm passwords, each trimmed. If the reply's code is 0, it toasts the server message, clears
 * the saved user and forwards to LoginActivity, so the person has to sign in again. Any other code
 * only toasts the message. A loading bar covers the request from start to finish.
 */
package com.gallevan.qianliyan.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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

/**
 * 页面：更改登录密码
 */
public class UpdataLoginPasswordActivity extends BaseActivity implements View.OnClickListener{
	private ImageView iv_goBack;
	private TextView tv_topTitle;
	private TextView tv_nextOne;
	
	private EditText et_oldPassword;
	private EditText et_newPassword;
	private EditText et_confimPassword;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_updata_login_password);
		initView();
	}

	private void initView(){
		// user is the field inherited from BaseActivity; it is loaded here so doCommit can read
		// the account and role.
		user=(User) UserSaveUtil.readUser(this);
		tv_topTitle=(TextView) findViewById(R.id.tv_topTitle);
		tv_topTitle.setText("修改密码");
		iv_goBack=(ImageView) findViewById(R.id.iv_goBack);
		iv_goBack.setOnClickListener(this);
		
		et_confimPassword=(EditText) findViewById(R.id.et_confimPassword);
		et_newPassword=(EditText) findViewById(R.id.et_newPassword);
		et_oldPassword=(EditText) findViewById(R.id.et_oldPassword);
		tv_nextOne=(TextView) findViewById(R.id.tv_nextOne);
		tv_nextOne.setText("提交");
		tv_nextOne.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_goBack:
			finish();
			break;
		case R.id.tv_nextOne:
			doCommit();
			break;
		default:
			break;
		}
	}

	private void doCommit() {
		// The bar is shown first and then hidden in onFinished, which runs after success, error or
		// cancellation.
		showCustomLoadBar("");
		// Each field is trimmed, so a typed " abc " is sent as "abc".
		String oldPassword=et_oldPassword.getText().toString().trim();
		String newPassword=et_newPassword.getText().toString().trim();
		String confirmPassword=et_confimPassword.getText().toString().trim();
		
		RequestParams params = new RequestParams("https://backend.example/index.php/Api/Index/edit_password");
		params.addBodyParameter("monitor_account", user.getMonitor_account());
		params.addBodyParameter("old_password", oldPassword);
		params.addBodyParameter("new_password", newPassword);
		// The confirmation is sent as repassword next to the new password; this method does not
		// compare the two itself.
		params.addBodyParameter("repassword", confirmPassword);
		params.addBodyParameter("role",user.getRole());

		x.http().post(params, new CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {
				Dlog.e("GG修改密码返回数据"+result);
				
				int succeed = JsonUtils.getErrCode(result);
				String error_desc = JsonUtils.getErrMsg(result);
				if (0 == succeed) {
					toast(error_desc);
					// Saving null removes the stored user, so the old login is not reused after
					// the password change.
					UserSaveUtil.saveUser(UpdataLoginPasswordActivity.this, null);
					forward(LoginActivity.class);
				} else {
					toast(error_desc);
				}
			}

			@Override
			public void onError(Throwable arg0, boolean arg1) {
				toast("网络连接失败");
			}

			@Override
			public void onCancelled(CancelledException arg0) {
				
			}

			@Override
			public void onFinished() {
				hideCustomLoadBar();
			}
		});
		
	
		
	}
}
