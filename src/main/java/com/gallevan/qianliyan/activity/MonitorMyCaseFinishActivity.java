/*
 * Shows the finished-case screen for a monitor, titled 我的案件. A back arrow closes the screen, and a
 * top-right icon opens InfoActivity.
 */
package com.gallevan.qianliyan.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.xh.m_orderlist.act.MonitorOrderUploadsActivity;

/**
 * 我的案件已经完成信息界面
 */
public class MonitorMyCaseFinishActivity extends BaseActivity implements OnClickListener{
	private ImageView iv_goBack;
	private ImageView iv_info;
	private TextView tv_topTitle;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_case_finish);
		initView();
	}
	private void initView() {
		iv_goBack = (ImageView) findViewById(R.id.iv_goBack);
		tv_topTitle = (TextView) findViewById(R.id.tv_topTitle);
		tv_topTitle.setText("我的案件");
		// The back icon is set in code, replacing whatever image the layout gives iv_goBack.
		iv_goBack.setImageResource(R.drawable.ic_goback);
		// The top-right view of the title bar is held as iv_info, but onClick matches it by its
		// id, iv_topRight.
		iv_info = (ImageView) findViewById(R.id.iv_topRight);
		
		iv_goBack.setOnClickListener(this);
		iv_info.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		// A tv_continue click opens MonitorOrderUploadsActivity with no extras.
		switch (v.getId()) {
		case R.id.iv_goBack:
			finish();
			break;
		case R.id.iv_topRight:
			// overlay gets only the class here, so InfoActivity receives no bundle of extras.
			overlay(InfoActivity.class);
			break;
		case R.id.tv_continue:
			overlay(MonitorOrderUploadsActivity.class);
			break;

		default:
			break;
		}
	}
	
}
