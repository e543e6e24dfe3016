/*
 * A menu that offers a choice between changing the login password and changing the payment
 * password. Each option icon opens its screen through overlay and leaves this chooser open
 * underneath, while the back icon finishes it.
 */
package com.gallevan.qianliyan.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.base.BaseActivity;

/**
 * 页面：选择该修改登录密码还是支付密码
 */
public class UpdataPasswordActivity extends BaseActivity implements View.OnClickListener{
	private ImageView iv_goBack;
	private TextView tv_topTitle;
	private ImageView iv_updataLoginPassword;
	private ImageView iv_updataPayPassword;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_updata_password);
		initView();
	}

	private void initView(){
		tv_topTitle=(TextView) findViewById(R.id.tv_topTitle);
		tv_topTitle.setText("修改密码");
		
		iv_goBack=(ImageView) findViewById(R.id.iv_goBack);
		iv_goBack.setOnClickListener(this);
		// Both option icons use this activity as their click listener, and onClick tells them
		// apart by view id.
		iv_updataLoginPassword=(ImageView) findViewById(R.id.iv_updataLoginPassword);
		iv_updataLoginPassword.setOnClickListener(this);
		iv_updataPayPassword=(ImageView) findViewById(R.id.iv_updataPayPassword);
		iv_updataPayPassword.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_goBack:// 返回
			finish();
			break;
		case R.id.iv_updataLoginPassword:// 登录密码
			overlay(UpdataLoginPasswordActivity.class);
			break;
		case R.id.iv_updataPayPassword:// 支付密码
			overlay(UpdataPayPasswordActivity.class);
			break;
		default:
			break;
		}
	}
}
