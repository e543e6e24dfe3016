/*
 * Lists the 拉新 orders taken by the logged-in user and opens the shared detail screen for a tapped
 * row. initView wires the back button and the list. initData posts the user's monitor account to
 * index_for_user, parses the data into MyLaXinCaseModle and builds MyLaXinCaseAdapter from its
 * result list. A tap sends the row's ads_new_order_id as "id" together with "fa" set to
 * "activity". That makes LaXinAllDetailsActivity load that id and open in photo-submission mode.
 */
package com.gallevan.qianliyan.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.adapter.MyLaXinCaseAdapter;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.modle.LaXinCaseModle;
import com.gallevan.qianliyan.modle.MyLaXinCaseModle;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 用户入口
 */
public class LaXinCaseAllActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {


    private ImageView iv_goBack;
    private TextView top_title;
    private MyLaXinCaseAdapter laXinCaseAdapter;
    private ListView lv_laXin_case_all;
    /**
     * Set only when the list call returns errCode 0. Rows appear only after the adapter built from
     * its result list is attached, so the model is present whenever a row is tapped.
     */
    private MyLaXinCaseModle laXinCaseModle;
    private List<LaXinCaseModle.Result> list= new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_la_xin_case_all);
        initView();
        initData();
    }

    private void initData() {

        RequestParams params = new RequestParams("http://api.example/index.php/Api/Renovation/index_for_user");
        // Orders are looked up by the user's monitor account. LaXinAllDetailsActivity sends the
        // same value as new_user_account.
        params.addBodyParameter("new_user_account",user.getMonitor_account());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Dlog.e(result);

                int errCode = JsonUtils.getErrCode(result);
                String errMsg = JsonUtils.getErrMsg(result);
                String data = JsonUtils.getData(result);
                if(errCode==0){

                    laXinCaseModle= JSON.parseObject(data,MyLaXinCaseModle.class);
                    laXinCaseAdapter=new MyLaXinCaseAdapter(LaXinCaseAllActivity.this,laXinCaseModle.getResult());
                    lv_laXin_case_all.setAdapter(laXinCaseAdapter);
                }else{

                    Dlog.e(errMsg);
                    toast(errMsg);
                }


            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

                Dlog.e(""+ex);
                toast("网络连接失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Called once the request has ended, on success, error or cancel, so the loading
                // bar is hidden whatever the outcome.
                hideCustomLoadBar();

            }
        });

    }

    private void initView() {
        iv_goBack= (ImageView) findViewById(R.id.iv_goBack);
        iv_goBack.setOnClickListener(this);
        top_title= (TextView) findViewById(R.id.tv_topTitle);
        top_title.setText("拉新列表");
        lv_laXin_case_all= (ListView) findViewById(R.id.lv_laXin_case_all);
        lv_laXin_case_all.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_goBack:
                finish();

                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle=new Bundle();
        // When "fa" is "activity", the detail screen uses "id" as its task id, so this
        // ads_new_order_id is what info_for_user receives. The same "fa" value puts that screen in
        // mode 1, where its button submits photos instead of taking the order.
        bundle.putString("id",laXinCaseModle.getResult().get(position).getAds_new_order_id());
        bundle.putString("fa","activity");
        overlay(LaXinAllDetailsActivity.class,bundle);

    }
}
