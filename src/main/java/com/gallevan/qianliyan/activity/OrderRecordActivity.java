/*
 * Shows the order history of one shop. It posts the "shop_id" intent extra, parses the response
 * data as a JSON array of OrderRecordModel, and hands the list to a new OrderRecordAdapter on the
 * list view. The fetch runs once in onCreate after the views are bound, and only the back button
 * reacts to clicks.
 */
package com.gallevan.qianliyan.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.adapter.OrderRecordAdapter;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.modle.OrderRecordModel;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.JsonUtils;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 *订货记录
 */
public class OrderRecordActivity extends BaseActivity implements View.OnClickListener {
    private ImageView iv_goBack;
    private TextView tv_topTitle;
    private ListView lv_order_record;
    private List<OrderRecordModel> orderRecordModels;
    private OrderRecordAdapter orderRecordAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_record);
        initView();
        initData();
    }
 private void initData(){
     RequestParams params = new RequestParams("http://api.example/index.php/Api/Shopnew/orderadds");
     // The caller must pass "shop_id" in the intent, because this is the only filter sent.
     params.addBodyParameter("shop_id",getIntent().getStringExtra("shop_id"));
     x.http().post(params, new Callback.CommonCallback<String>() {
         @Override
         public void onSuccess(String result) {
             Dlog.e("订货列表："+result);
             String data = JsonUtils.getData(result);
             // parseArray expects the data field to be a JSON array rather than an object; each
             // record becomes one row.
             orderRecordModels = JSON.parseArray(data,OrderRecordModel.class);
             orderRecordAdapter = new OrderRecordAdapter(OrderRecordActivity.this,orderRecordModels);
             lv_order_record.setAdapter(orderRecordAdapter);
         }

         @Override
         public void onError(Throwable ex, boolean isOnCallback) {
             // On failure the error is logged and toasted, and the list keeps whatever adapter it
             // had, which is none on the first load.
             Dlog.e("订货列表："+ex);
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
        iv_goBack = (ImageView) findViewById(R.id.iv_goBack);
        iv_goBack.setOnClickListener(this);

        tv_topTitle = (TextView) findViewById(R.id.tv_topTitle);
        tv_topTitle.setText("订货记录");

        lv_order_record = (ListView) findViewById(R.id.lv_order_record);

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
