/*
 * Shows the current user's referrals: the saved user is read back, and a POST with its monitor id
 * and role returns totals and a list. These fill two counters and a ListView. initView runs before
 * initData so the callback finds its views bound. The back arrow is the only click handled.
 */
package com.gallevan.qianliyan.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.adapter.RecommenListAdapter;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.modle.Recommend;
import com.gallevan.qianliyan.modle.User;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.JsonUtils;
import com.gallevan.qianliyan.utils.UserSaveUtil;
import com.gallevan.qianliyan.view.MyAdvertisementView;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class RecommendActivity extends BaseActivity implements View.OnClickListener {

    private TextView tv_title,
                     tv_recommend_allNum,
                     tv_recommend_dayNum;
    private ImageView iv_QRCode, iv_goBack;
    private MyAdvertisementView myAdvertisementView;
    private Recommend recommend;
    private ListView lv_recommend;
    private RecommenListAdapter recommenListAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend);
        initView();
        initData();
    }

    private void initData() {
        // Reads the stored user into the inherited user field. Its monitor id is sent as
        // recommend_code and its role as role.
        user = (User)UserSaveUtil.readUser(this);
        RequestParams params = new RequestParams("http://api.example/index.php/Api/Join/recommend_list");
        params.addBodyParameter("recommend_code", user.getMonitor_id());
        params.addBodyParameter("role", user.getRole());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Dlog.e(result);
                int code = JsonUtils.getErrCode(result);
                String data = JsonUtils.getData(result);
                String msg = JsonUtils.getErrMsg(result);
                // On code 0 the data object fills both counters and the list adapter. Any other
                // code only logs the message and the ids sent, so the screen stays empty with no
                // toast.
                if (code ==0) {
                    recommend = JSON.parseObject(data, Recommend.class);
                    Dlog.e(recommend.toString());
                    tv_recommend_allNum.setText(recommend.getCount_all());
                    tv_recommend_dayNum.setText(recommend.getCount_today());
                    recommenListAdapter = new RecommenListAdapter(RecommendActivity.this, recommend.getRecommend_list());
                    lv_recommend.setAdapter(recommenListAdapter);
                } else {
                    Dlog.e(msg);
                    Dlog.e(user.getMonitor_id() + "   " + user.getRole());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Logs the exception before the generic network-failure toast.
                Dlog.e(String.valueOf(ex));
                toast("网络连接失败");

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            // No loading bar is shown on this screen, so there is nothing to close here.
            @Override
            public void onFinished() {

            }
        });
    }

    private void initView() {
        tv_title = (TextView) findViewById(R.id.tv_topTitle);
        tv_title.setText("我的推荐");
        iv_goBack = (ImageView) findViewById(R.id.iv_goBack);
        iv_goBack.setOnClickListener(this);
        lv_recommend = (ListView) findViewById(R.id.lv_recommend);
        tv_recommend_allNum = (TextView) findViewById(R.id.tv_recommend_allNum);
        tv_recommend_dayNum = (TextView) findViewById(R.id.tv_recommend_dayNum);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_goBack:
                finish();
                break;

        }
    }
}
