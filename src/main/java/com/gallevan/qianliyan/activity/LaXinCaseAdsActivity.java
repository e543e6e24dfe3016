/*
 * Lists the 拉新 cases that belong to the logged-in advertiser and opens a detail screen for a
 * tapped row. initView wires the back button and the list. initData then posts the user's monitor
 * id to index_for_ads, parses the data into LaXinCaseAdsModle and builds the adapter from its
 * result list. A tap passes that row's id to AdsMyLaXinDetailActivity under the key "id".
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
import com.gallevan.qianliyan.adapter.LaXinCaseAdsAdapter;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.modle.LaXinCaseAdsModle;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.JsonUtils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 广告商入口
 */
public class LaXinCaseAdsActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private ImageView iv_goBack;
    private TextView top_title;


    private LaXinCaseAdsAdapter laXinCaseAdsAdapter;
    private ListView lv_laXin_case_ads;
    /**
     * Null until the list call returns errCode 0. onItemClick reads rows from its result list, the
     * same list the adapter was built from.
     */
    private LaXinCaseAdsModle laXinCaseAdsModle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_la_xin_case_ads);
        initView();
        initData();
    }

    private void initData() {
        Dlog.e("广告商id："+user.getMonitor_id());


        RequestParams params = new RequestParams("http://api.example/index.php/Api/Renovation/index_for_ads");
        // The advertiser is looked up by monitor_id, while the user list in LaXinCaseAllActivity
        // sends the monitor account.
        params.addBodyParameter("ads_user_id",user.getMonitor_id());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Dlog.e("数据拉新："+result);
                int errCode = JsonUtils.getErrCode(result);
                String errMsg = JsonUtils.getErrMsg(result);
                String data = JsonUtils.getData(result);

                if(errCode==0){

                    laXinCaseAdsModle= JSON.parseObject(data,LaXinCaseAdsModle.class);
                    laXinCaseAdsAdapter=new LaXinCaseAdsAdapter(LaXinCaseAdsActivity.this,laXinCaseAdsModle.getResult());
                    lv_laXin_case_ads.setAdapter(laXinCaseAdsAdapter);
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
                // Runs after the request ends, whether it succeeded, failed or was cancelled, so
                // the loading bar is hidden in every case.
                hideCustomLoadBar();
            }
        });
    }

    private void initView() {
        iv_goBack= (ImageView) findViewById(R.id.iv_goBack);
        iv_goBack.setOnClickListener(this);
        top_title= (TextView) findViewById(R.id.tv_topTitle);
        top_title.setText("数据拉新");
        lv_laXin_case_ads= (ListView) findViewById(R.id.lv_laXin_case_ads);
        lv_laXin_case_ads.setOnItemClickListener(this);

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
        // Rows can be tapped only after the adapter is set, and that happens only after
        // laXinCaseAdsModle is parsed. So the model is present here, and position picks the same
        // entry the row shows.
        bundle.putString("id",laXinCaseAdsModle.getResult().get(position).getId());
        overlay(AdsMyLaXinDetailActivity.class,bundle);
    }
}
