/*
 * Lists the stock orders for the salesman named in the intent. It fetches page 1 in onCreate and
 * again in every onRestart, so coming back from the detail screen reloads the list. Each response
 * builds a new adapter from the parsed result and sets a new item listener. Tapping a row opens
 * OrderGoodsDetailActivity with that row's id. The right-hand title view is registered for clicks,
 * but onClick acts on the back button alone.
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
import com.gallevan.qianliyan.adapter.OrderGoodsListAdapter;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.modle.OrderGoodsItemModel;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.JsonUtils;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 订货列表
 */
public class OrderGoodsListActivity extends BaseActivity implements View.OnClickListener{
    private ImageView iv_goBack;
    private TextView tv_topTitle;
    private TextView tv_right;
    private ListView lv_order_goods_list;
    /**
     * Holds the latest parsed response; the item listener reads from it at tap time, so row
     * positions always refer to the most recent fetch.
     */
    private OrderGoodsItemModel orderGoodsItemModel;
    private OrderGoodsListAdapter goodsListAdapter;
    private List<OrderGoodsItemModel.Result> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_goods_list);
        initView();
        initData();
    }

    private void initData() {
        RequestParams params = new RequestParams("http://api.example/index.php/Api/Groundpush/stock_list");
        params.addBodyParameter("salesman",getIntent().getStringExtra("salesman"));
        // Only the first page is ever requested.
        params.addBodyParameter("page","1");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Dlog.e("订货列表："+getIntent().getStringExtra("salesman") + result);
                JsonUtils.getErrMsg(result);
                String data = JsonUtils.getData(result);
                orderGoodsItemModel = JSON.parseObject(data,OrderGoodsItemModel.class);
                // A fresh adapter is built on every response, replacing the rows shown before.
                goodsListAdapter = new OrderGoodsListAdapter(OrderGoodsListActivity.this,orderGoodsItemModel.getResult());
                lv_order_goods_list.setAdapter(goodsListAdapter);
                lv_order_goods_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Bundle bundle = new Bundle();
                        // The position indexes the same result list that was handed to the
                        // adapter, so the row tapped and the id sent match.
                        bundle.putString("id",orderGoodsItemModel.getResult().get(position).getId());
                        overlay(OrderGoodsDetailActivity.class,bundle);
                    }
                });
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Dlog.e("订货列表：" + ex);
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
        tv_topTitle = (TextView) findViewById(R.id.tv_topTitle);
        tv_topTitle.setText("订货列表");
        tv_right = (TextView) findViewById(R.id.tv_right);
        tv_right.setText("处理记录");
        tv_right.setOnClickListener(this);
        iv_goBack = (ImageView) findViewById(R.id.iv_goBack);
        iv_goBack.setOnClickListener(this);
        lv_order_goods_list = (ListView) findViewById(R.id.lv_order_goods_list);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads when the activity comes back to the front, for example after an edit saved on
        // the detail screen.
        initData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId() ){
            case R.id.iv_goBack:
                finish();
                break;
        }

    }
}
