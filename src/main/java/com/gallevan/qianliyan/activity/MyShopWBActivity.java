/*
 * Lists the shops tied to the logged-in account. initData posts the account's monitor phone to the
 * Groundpush index endpoint; on error code 0 it parses the "data" array into WbMyShopListModel
 * objects and binds a new MyShopListWbAdapter to the list view. Any other code toasts the server
 * message, and a network failure logs the exception and toasts a connection error. The back button
 * finishes the activity.
 */
package com.gallevan.qianliyan.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.adapter.MyShopListWbAdapter;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.modle.WbMyShopListModel;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.JsonUtils;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 功能：我的店铺
 */

public class MyShopWBActivity extends BaseActivity implements View.OnClickListener {
    private ImageView iv_goBack;
    private TextView tv_topTitle;
    private ListView lv_shop_list_ms;
    /**
     * Assigned only from a successful response, and replaced together with the adapter each time
     * the request succeeds.
     */
    private List<WbMyShopListModel> listModels;
    private MyShopListWbAdapter myShopListWbAdapter;
    private WbMyShopListModel wbMyShopListModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_shop_wb);
        initView();
        initData();
    }

    private void initData() {
        RequestParams params = new RequestParams("http://app-server.example/index.php/Api/Groundpush/index");
        // user is not declared here, so it comes from BaseActivity; the list is keyed by its
        // monitor account, not by a shop id.
        params.addBodyParameter("phone",user.getMonitor_account());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Dlog.e("商家列表数据："+result);
                int errCode=JsonUtils.getErrCode(result);
                String data=JsonUtils.getData(result);
                String errMsg=JsonUtils.getErrMsg(result);
                if(errCode==0){
                    // A fresh adapter is created and set on every success, so the list view shows
                    // exactly this response.
                    listModels = JSON.parseArray(data,WbMyShopListModel.class);
                    myShopListWbAdapter = new MyShopListWbAdapter(listModels, MyShopWBActivity.this);
                    lv_shop_list_ms.setAdapter(myShopListWbAdapter);
                }else{
                    // The list view is left untouched on failure, keeping whatever adapter it had
                    // before (none on first load).
                    toast(errMsg);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Dlog.e("请求错误："+ex.toString());
                toast("网络连接失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void initView() {
        iv_goBack=findViewById(R.id.iv_goBack);
        iv_goBack.setOnClickListener(this);
        tv_topTitle=findViewById(R.id.tv_topTitle);
        tv_topTitle.setText("我的店铺");
        // The list view must be found here before initData runs, because the success callback sets
        // its adapter.
        lv_shop_list_ms=findViewById(R.id.lv_shop_list_ms);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_goBack:
                finish();
                break;
        }
    }
}
