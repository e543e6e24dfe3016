/*
 * Shows a full-screen TextView with the title and alert text of a JPush notification, read from
 * the launching intent's extras. It toasts one of two messages depending on whether the alert text
 * is exactly "1". Without extras, it shows the default label.
 */
package com.gallevan.qianliyan.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gallevan.qianliyan.base.BaseActivity;

/**
 * 这个activity仅仅是一个通知栏打开的响应Demo。开发者需要将被打开的Activity配置到自己Demo中。
 */
public class ShowJPushMsgActivity extends BaseActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		TextView aboutText = new TextView(this);
		aboutText.setText("用户自定义打开的Activity");
		
		//获取推送的消息
		if(getIntent() != null && getIntent().getExtras() != null){
			Bundle extras = getIntent().getExtras();
			String extra = extras.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
			String content =  extras.getString("cn.jpush.android.ALERT");
			
			// A missing key gives null, which string concatenation prints as "null".
			aboutText.setText("Title : " + extra + "  Content : " + content);
			
			//以下是解析你要的数据
			if(content!=null){
				// Only an exact "1" matches; " 1" or "01" take the else branch.
				if(content.equals("1")){
					toast("收到1，做些操作");
				}else{
					toast("没有收到1，不做任何操作");
				}
			}
		}
		// No layout is set first, so this view fills the whole content area.
		addContentView(aboutText, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	
}
