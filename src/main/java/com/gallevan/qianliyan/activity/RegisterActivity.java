/*
 * Registers an account by phone number in two steps: requesting a verification code, then posting
 * the join request. doSendAuthCode stores the entered number in Constant.TELPHONE, rejects it if
 * empty or if FormatUtils.isMobileNO fails, starts a countdown on the get-code button and posts
 * the number. jion posts join_type "0" with account, code, password and referral code, closes the
 * screen on err_code 0, and in every case clears the code field and shows the server message. Both
 * requests show a loading bar that is hidden in onFinished.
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
import org.xutils.http.RequestParams;
import org.xutils.x;

public class RegisterActivity extends BaseActivity implements
		View.OnClickListener {
	private ImageView iv_go_back;
	private TextView tv_register_register;
	private TextView tv_register_getCode;
	private EditText et_register_account;
	private EditText et_register_code;
	private EditText et_register_password;
	/**
	 * Its text is sent as the recommend_code parameter, even when left empty.
	 */
	private EditText et_register_code_t;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		initView();
	}

	private void initView() {
		et_register_account = (EditText) findViewById(R.id.et_register_account);
		et_register_code = (EditText) findViewById(R.id.et_register_code);
		et_register_password = (EditText) findViewById(R.id.et_register_password);

		tv_register_getCode = (TextView) findViewById(R.id.tv_register_getCode);
		tv_register_getCode.setOnClickListener(this);
		tv_register_register = (TextView) findViewById(R.id.tv_register_register);
		tv_register_register.setOnClickListener(this);

		iv_go_back = (ImageView) findViewById(R.id.iv_go_back);
		iv_go_back.setOnClickListener(this);
		et_register_code_t = (EditText) findViewById(R.id.et_register_code_t);
		et_register_password.getText().toString();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_register_getCode:
			doSendAuthCode();
			break;
		case R.id.tv_register_register:
			jion();
			break;

		case R.id.iv_go_back:
			finish();
			break;
		}
	}

	/**
	 * Sends whatever the fields hold; no local check is done here, so validation of the values is
	 * left to the server response.
	 */
	private void jion() {
		showCustomLoadBar("");
		RequestParams params = new RequestParams("https://api.example/index.php/Api/Wholeuser/join");
		params.addBodyParameter("join_type", "0");
		params.addBodyParameter("monitor_account", et_register_account.getText()
				.toString());
		params.addBodyParameter("code", et_register_code.getText().toString());
		params.addBodyParameter("password", et_register_password.getText()
				.toString());
		params.addBodyParameter("recommend_code", et_register_code_t.getText()
				.toString());
		x.http().post(params, new Callback.CommonCallback<String>() {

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

			@Override
			public void onSuccess(String result) {
				String msg = JsonUtils.getErrMsg(result);
				int code = JsonUtils.getErrCode(result);
				if (code == 0) {
					// finish() does not stop this method, so the lines below still run after a
					// successful join.
					finish();
				}
				// Cleared on success and failure alike, so a retry needs the code typed again.
				et_register_code.setText("");
				toast(msg);
			}
		});

	}

	/**
	 * Countdown length: 60 * 1000 = 60000 ms, passed to TimeCountRegisterUtil together with a 1000
	 * ms interval.
	 */
	private long millisInFuture = 60 * 1000;

	/**
	 * 发送验证码
	 */
	private void doSendAuthCode() {
		String account = et_register_account.getText().toString().trim();
		// Stored before validation, so an empty or malformed number still overwrites
		// Constant.TELPHONE.
		Constant.TELPHONE = account;
		if ("".equals(account)) {
			toast("请输入手机号");
			return;
		} else if (!FormatUtils.isMobileNO(account)) {
			toast("手机格式不正确");
			return;
		}
		showCustomLoadBar("");
		// Started before the request is sent, so the button counts down even when the request then
		// fails.
		new TimeCountRegisterUtil(RegisterActivity.this, millisInFuture, 1000,
				tv_register_getCode).start();
		RequestParams params = new RequestParams("http://api.example/index.php/Api/Index/join_getcode");
		params.addBodyParameter("monitor_account", account);
		x.http().post(params, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				Dlog.e("验证码返回" + result);
				int err_code = JsonUtils.getErrCode(result);
				String info = JsonUtils.getInfo(result, "data");
				String message = JsonUtils.getErrMsg(result);
				Dlog.e("验证码返回" + info);
				// Both branches show the server message; err_code only matters for logging.
				if (err_code == 0) {
					toast(message);
				} else {
					toast(message);
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				Dlog.e("onerrror" + ex);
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
