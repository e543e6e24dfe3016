/*
 * Shows one system message. initView reads the message id from the Intent's "id" extra, and
 * initData posts that id. When the reply's code is 0, three text fields are filled from the parsed
 * SystemInfo. A loading bar is shown before the request and removed in onFinished.
 */
package com.gallevan.qianliyan.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.modle.SystemInfo;
import com.gallevan.qianliyan.utils.JsonUtils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 系统消息
 *
 **/
public class SystemInfoDetailActivity extends BaseActivity implements
        View.OnClickListener {
    private ImageView iv_goBack;
    private TextView tv_infoTime;
    private TextView tv_content;
    private TextView tv_time;
    private TextView tv_topTitle;
    private SystemInfo systemInfo;
    /**
     * Starts empty but is overwritten in initView with the Intent extra, which may be null.
     */
    private String id="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_info);
        // initView must come first, since it sets id before initData sends it.
        initView();
        initData();
    }

    private void initData() {
        // The bar is hidden in onFinished, which xUtils calls after success, error or cancellation
        // alike, so the bar never stays on screen.
        showCustomLoadBar("");
        RequestParams params = new RequestParams("http://backend.example/index.php/Api/Index/e_wall_news_info");
        params.addBodyParameter("id", id);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                String data = JsonUtils.getData(s);
                int status = JsonUtils.getErrCode(s);
                // Any other code leaves the three text views empty, with no message shown.
                if (status == 0) {
                    systemInfo = JSON.parseObject(data, SystemInfo.class);
                    // The fields map to the views this way: getCode goes to tv_content, getTime to
                    // tv_time, and getCreate_time to tv_infoTime.
                    tv_content.setText(systemInfo.getCode());
                    tv_time.setText(systemInfo.getTime());
                    tv_infoTime.setText(systemInfo.getCreate_time());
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
                hideCustomLoadBar();
            }
        });
    }

    private void initView() {
        id=getIntent().getStringExtra("id");

        iv_goBack = (ImageView) findViewById(R.id.iv_goBack);
        iv_goBack.setOnClickListener(this);

        tv_topTitle = (TextView) findViewById(R.id.tv_topTitle);
        tv_topTitle.setText("系统消息");



        tv_infoTime = (TextView) findViewById(R.id.tv_infoTime);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_time = (TextView) findViewById(R.id.tv_time);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_goBack:// 返回
                finish();
                break;
            default:
                break;
        }
    }

}
