/*
 * Lists the user's wallet transactions: a POST with the inherited user's monitor id and role
 * returns a record object, and its result list feeds a ListView. A nonzero code swaps the list for
 * an empty-state layout. init binds views before the request so the callback can reach them.
 */
package com.gallevan.qianliyan.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.adapter.WalletRecordAdapter;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.modle.WalletRecord;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.JsonUtils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class RecordDataActivity extends BaseActivity implements View.OnClickListener {
    private TextView txt_title;
    private ListView lv_walletRecord;
    /**
     * Holds the parsed response wrapper, not a list; its getResult supplies the adapter's rows.
     */
    private WalletRecord walletRecordList;
    private WalletRecordAdapter walletRecordAdapter;
    private LinearLayout noJiLu;
    private ImageView iv_goback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_data);
        init();
        initRecordData();
    }

    private void init() {
        lv_walletRecord = (ListView) findViewById(R.id.lv_walletRecord);
        noJiLu = (LinearLayout) findViewById(R.id.ll_noJiLu);
        txt_title = (TextView) findViewById(R.id.tv_topTitle);
        txt_title.setText("交易记录");
        iv_goback = (ImageView) findViewById(R.id.iv_goBack);
        // The back arrow is made visible explicitly before it gets its click listener.
        iv_goback.setVisibility(View.VISIBLE);
        iv_goback.setOnClickListener(this);
    }

    private void initRecordData() {
        // The loading bar is closed in onFinished after success, error or cancellation.
        showCustomLoadBar(".");
        RequestParams params = new RequestParams("http://api.example/index.php/Api/Newuser/new_user_log");
        params.addBodyParameter("user_id", user.getMonitor_id());
        params.addBodyParameter("user_type", user.getRole());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Dlog.e("记录" + result);
                    int code = JsonUtils.getErrCode(result);
                    String data = JsonUtils.getData(result);
                    // Any nonzero code hides the list and shows the ll_noJiLu placeholder instead.
                    if (code ==0) {
                        walletRecordList = JSON.parseObject(data, WalletRecord.class);
                        walletRecordAdapter = new WalletRecordAdapter(RecordDataActivity.this, walletRecordList.getResult());
                        lv_walletRecord.setAdapter(walletRecordAdapter);
                    } else {
                        noJiLu.setVisibility(View.VISIBLE);
                        lv_walletRecord.setVisibility(View.GONE);
                    }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A network error only toasts; the placeholder stays hidden, so the list area is
                // left blank.
                toast("网络连接失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                hideCustomLoadBar();
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_goBack:
               finish();
                break;
        }
    }

}
