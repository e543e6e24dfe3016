/*
 * Lets the user change the payment password by posting the three entered passwords, trimmed, with
 * the saved user's account and role to the edit_paypassword endpoint through xUtils. The server
 * reply decides the outcome: an error code of 0 shows its message and closes the screen, and any
 * other code shows the message and keeps the form open. The user is read once in initView and then
 * used by doCommit, so initView must run first.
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

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 修改支付密码
 */
public class UpdataPayPasswordActivity extends BaseActivity implements View.OnClickListener {

	private ImageView iv_goBack;
	private TextView tv_topTitle;

	private EditText et_oldPassword;//旧密码
	private EditText et_newPassword;//新密码
	private EditText et_confimPassword;//再次输入新密码
	private TextView tv_nextOne;//提交

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_updata_pay_password);
		initView();

	}

	private void initView() {

		// Stored for doCommit, which takes monitor_account and role from it.
		user = (User) UserSaveUtil.readUser(this);
		tv_topTitle = (TextView) findViewById(R.id.tv_topTitle);
		tv_topTitle.setText("修改密码");

		iv_goBack = (ImageView) findViewById(R.id.iv_goBack);
		iv_goBack.setOnClickListener(this);

		et_confimPassword = (EditText) findViewById(R.id.et_confimPassword);
		et_newPassword = (EditText) findViewById(R.id.et_newPassword);
		et_oldPassword = (EditText) findViewById(R.id.et_oldPassword);

		tv_nextOne = (TextView) findViewById(R.id.tv_nextOne);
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
		}
	}

	private void doCommit() {
		// Shown before the request is built; onFinished hides it.
		showCustomLoadBar("");
		// 旧密码

		final String old = et_oldPassword.getText().toString().trim();
		// trim drops outer spaces, so " 1234 " is sent as "1234"; the fields are not compared
		// here, and any rejection comes back in the server's reply.
		String newPw = et_newPassword.getText().toString().trim();
		String reNew = et_confimPassword.getText().toString().trim();
		

        RequestParams rp = new RequestParams("https://api.example/index.php/Api/Index/edit_paypassword");
        rp.addBodyParameter("monitor_account", user.getMonitor_account());
        rp.addBodyParameter("old_paypassword",old);
        rp.addBodyParameter("new_paypassword", newPw);
        rp.addBodyParameter("repaypassword", reNew);
	
        rp.addBodyParameter("role", user.getRole());

        x.http().post(rp,new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String s) {
				Dlog.e("GG修改支付密码返回数据"+s);
				int errCode = JsonUtils.getErrCode(s);
				String errMsg = JsonUtils.getErrMsg(s);
				// 0 is the success code; in both branches the server's errMsg is shown to the
				// user.
				if(errCode ==0){
					toast(errMsg);
					finish();
				}else{
					toast(errMsg);
				}
			}

			@Override
			public void onError(Throwable throwable, boolean b) {
				toast("网络连接失败");
			}

			@Override
			public void onCancelled(Callback.CancelledException e) {

			}

			@Override
			public void onFinished() {
				// xUtils calls onFinished after success, error or cancel, so the load bar is
				// hidden on every outcome.
				hideCustomLoadBar();
			}
		});
	}


	
	
}
