/*
 * Shows one message: initView reads the message id from the launching Intent, and initDate posts
 * that id to the message-detail endpoint. On a zero error code, initDate fills three text views
 * from the parsed MyInfo; otherwise it toasts the server's message. onCreate must call initView
 * before initDate, because the request sends the id that initView reads and the callback writes
 * into the views that initView looks up.
 */
package com.gallevan.qianliyan.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.modle.MyInfo;
import com.gallevan.qianliyan.utils.JsonUtils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 我的消息详情
 */
public class MyInfoDetailActivity extends BaseActivity implements View.OnClickListener {

    private ImageView iv_goBack;
    private TextView tv_topTitle;
    private MyInfo myInfo;
    /**
     * Replaced in initView by the Intent extra "id", which is null rather than this empty default
     * when the extra is absent.
     */
    private String id = "";
    private TextView tv_content;
    private TextView tv_infoTime;
    private TextView tv_time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_detail);
        initView();
        initDate();
    }

    /**
     * The xUtils post returns at once and delivers its result later through the callback, so the
     * views bound in initView are ready when it fires.
     */
    private void initDate() {
        RequestParams params = new RequestParams("http://service.example/index.php/Api/User/my_news_info");
        params.addBodyParameter("id", id);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                int errCode = JsonUtils.getErrCode(s);
                String errMsg = JsonUtils.getErrMsg(s);
                String data = JsonUtils.getData(s);
                // Only errCode 0 counts as success; the data part is then parsed as a single
                // MyInfo object and its contents and two time strings are shown.
                if (errCode == 0) {
                    myInfo = JSON.parseObject(data, MyInfo.class);

                    tv_content.setText(myInfo.getContents());
                    tv_infoTime.setText(myInfo.getCreate_time1());
                    tv_time.setText(myInfo.getTime());

                } else {
                    toast(errMsg);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // Every request failure shows the same fixed network-failure toast, whatever the
                // throwable says.
                toast("网络连接失败");
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void initView() {
        id = getIntent().getStringExtra("id");
        iv_goBack = (ImageView) findViewById(R.id.iv_goBack);
        iv_goBack.setOnClickListener(this);
        tv_topTitle = (TextView) findViewById(R.id.tv_topTitle);
        tv_topTitle.setText("消息详情");

        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_infoTime = (TextView) findViewById(R.id.tv_infoTime);
        tv_time = (TextView) findViewById(R.id.tv_time);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Only the back button has a case here, and it closes the screen.
            case R.id.iv_goBack:
                finish();
                break;
        }
    }
}
