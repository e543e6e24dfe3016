/*
 * Lets the user pick a shop for an order and returns it to the caller. initData posts the city,
 * goods id and goods quantity from the launching Intent to the shop-goods list endpoint and shows
 * the returned shops. Loading is driven by the pull-to-refresh frame: pullRefresh schedules an
 * automatic refresh 150 ms after start, and every refresh, automatic or pulled, calls initData.
 * shopListModelList is replaced on each successful response and is what onItemClick reads by
 * position, so the tapped row and the returned fields come from the same list.
 */
package com.gallevan.qianliyan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.adapter.MyReceivingAddressAdapter;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.modle.ShopListModel;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.JsonUtils;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 选择店铺
 */
public class MyReceivingAddressNewActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private ImageView iv_goBack;
    private TextView tv_topTitle;
    private ListView lv_receiving_address_list;
    /**
     * Rebuilt around the newest shop list on every successful load and set on the list view.
     */
    private MyReceivingAddressAdapter addressNewActivity;
    private List<String> list;
    private PtrClassicFrameLayout test_list_view_frame;
    private List<ShopListModel> shopListModelList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_receiving_address_new);
        initView();
        pullRefresh();
    }

    public void pullRefresh() {
        // Posted with a delay, so the handler registered just below is already in place when
        // autoRefresh(true) starts the refresh and calls onRefreshBegin.
        test_list_view_frame.postDelayed(new Runnable() {
            @Override
            public void run() {
                test_list_view_frame.autoRefresh(true);
            }
        }, 150);

        test_list_view_frame.setPtrHandler(new PtrDefaultHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Each refresh, whether started by autoRefresh or by a user pull, sends a new
                // request.
                initData();
            }
        });
    }

    private void initData() {
        RequestParams params = new RequestParams("http://service.example/index.php/Api/Shopnew/shopGoodsList");
        // All three values are read as string extras from the launching Intent, so the caller
        // supplies them when it opens this screen.
        params.addBodyParameter("city", getIntent().getStringExtra("city"));
        params.addBodyParameter("goods_id", getIntent().getStringExtra("goods_id"));
        params.addBodyParameter("goods_num", getIntent().getStringExtra("goods_num"));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Dlog.e("更换店铺：" + s);
                // Only the data part of the response is used here; it is parsed as a JSON array of
                // ShopListModel, and a new adapter is built from it.
                String data = JsonUtils.getData(s);
                shopListModelList = JSON.parseArray(data, ShopListModel.class);
                addressNewActivity = new MyReceivingAddressAdapter(MyReceivingAddressNewActivity.this, shopListModelList);
                lv_receiving_address_list.setAdapter(addressNewActivity);
                // refreshComplete is called on success and on error, so the refresh header
                // collapses either way.
                test_list_view_frame.refreshComplete();
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Dlog.e("更换店铺：" + throwable);
                test_list_view_frame.refreshComplete();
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

    /**
     * 初始化布局
     */
    private void initView() {
        iv_goBack = (ImageView) findViewById(R.id.iv_goBack);
        iv_goBack.setOnClickListener(this);
        tv_topTitle = (TextView) findViewById(R.id.tv_topTitle);
        tv_topTitle.setText("选择店铺");
        lv_receiving_address_list = (ListView) findViewById(R.id.lv_receiving_address_list);
        lv_receiving_address_list.setOnItemClickListener(this);
        test_list_view_frame = (PtrClassicFrameLayout) findViewById(R.id.test_list_view_frame);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_goBack:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reuses the launching Intent as the result, so the caller's original extras travel back
        // alongside the chosen shop's address, name, phone and id.
        Intent intent = getIntent();
        Bundle bundle = new Bundle();
        bundle.putString("address", shopListModelList.get(position).getAddress());
        bundle.putString("name", shopListModelList.get(position).getName());
        bundle.putString("phone", shopListModelList.get(position).getPhone());
        bundle.putString("shop_id", shopListModelList.get(position).getId());
        intent.putExtras(bundle);
        // Result code 2 is what the caller receives in onActivityResult for a picked shop.
        setResult(2, intent);
        MyReceivingAddressNewActivity.this.finish();
    }
}
