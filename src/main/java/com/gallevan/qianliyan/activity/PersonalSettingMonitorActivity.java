/*
 * Shows the signed-in monitor's name, sex and birthday, and reloads them whenever an
 * update-success broadcast arrives. onCreate binds the views and reads the saved User, then
 * initData posts the account and role and fills the views from the parsed MonintorInfo. The
 * receiver registered last calls initData again for each broadcast until onDestroy unregisters it.
 */
package com.gallevan.qianliyan.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.modle.MonintorInfo;
import com.gallevan.qianliyan.modle.User;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.JsonUtils;
import com.gallevan.qianliyan.utils.UserSaveUtil;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 做个人信息的设置中心
 */

public class PersonalSettingMonitorActivity extends BaseActivity implements View.OnClickListener {
	//==========控件============
	private TextView tv_topTitle;
	private TextView tv_name;
	private TextView tv_sex;
	private TextView tv_birthday;
	private TextView tv_idCard;
	private ImageView iv_goBack;

	//===========参数==============
	private User user;
	private MonintorInfo monintorInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_setting_monitor);
		initView();
		initData();
		registerUpdateInfoReceiver();
	}
	private void registerUpdateInfoReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.gallevan.qianliyan.update_info_success");
		// Registered in onCreate and removed in onDestroy, so refreshes only happen while this
		// activity exists.
		registerReceiver(receiver,filter);
	}
	BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// The filter admits only this action, so the check matches what registration already
			// allows.
			if (intent.getAction().equals("com.gallevan.qianliyan.update_info_success")) {
				initData();
			}
		}
	};
	private void initView() {
		user = (User) UserSaveUtil.readUser(this);
		iv_goBack= (ImageView)findViewById(R.id.iv_goBack);
		tv_topTitle = (TextView)findViewById(R.id.tv_topTitle);
		tv_topTitle.setText("个人信息");
		iv_goBack.setOnClickListener(this);
		tv_name = (TextView)findViewById(R.id.tv_name);
		tv_sex= (TextView)findViewById(R.id.tv_sex);
		tv_birthday = (TextView)findViewById(R.id.tv_birthday);

	}

	private void initData() {
		showCustomLoadBar("");
		RequestParams params =  new RequestParams("http://api.example/index.php/Api/User/user_info");
		params.addBodyParameter("monitor_account",user.getMonitor_account());
		params.addBodyParameter("role",user.getRole());
		x.http().post(params, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				Dlog.e("监测方"+result);
				int errCode = JsonUtils.getErrCode(result);
				String errMsg = JsonUtils.getErrMsg(result);
				String data = JsonUtils.getData(result);
				if (errCode==0){
					monintorInfo = JSON.parseObject(data,MonintorInfo.class);
					tv_name.setText(monintorInfo.getMonitor_nickname());
					// Any sex code other than "1", null included, shows the second label.
					if("1".equals(monintorInfo.getMonitor_sex())){
						tv_sex.setText("男");
					}else {
						tv_sex.setText("女");
					}
					tv_birthday.setText(monintorInfo.getMonitor_birthday());
				}else{
					// A nonzero error code closes the screen, then shows the server message.
					finish();
					toast(errMsg);
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				Dlog.e("监测方" + ex);
				toast("网络连接失败");
			}

			@Override
			public void onCancelled(CancelledException cex) {
			}

			@Override
			public void onFinished() {
				// Runs after success, error or cancel, so the loading bar shown by initData is
				// always taken down.
				hideCustomLoadBar();
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.iv_goBack:
				finish();
				break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (receiver != null) {
			unregisterReceiver(receiver);
		}
	}
}
