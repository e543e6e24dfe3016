/*
 * Shows the goods of the first shop returned by a shop-list request. After the views are bound, a
 * pull-to-refresh handler is installed and an automatic refresh fires 150 ms later. Each refresh
 * posts page "1" of the shop list with a fixed city and fixed coordinates, then starts a second
 * request for page 1 of the first shop's goods. The goods response replaces the list's adapter.
 * Tapping a row, or the tv_shop_list_true view inside a row, opens ShopDetailsActivity with that
 * row's goods_id. The refresh indicator is released when the shop-list request finishes, before
 * the goods arrive.
 */
package com.gallevan.qianliyan.activity;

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
import com.gallevan.qianliyan.adapter.GoodsListAdapter;
import com.gallevan.qianliyan.adapter.ShopListAdapter;
import com.gallevan.qianliyan.adapter.ShopListMainAdapter;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.modle.GoodsListModel;
import com.gallevan.qianliyan.modle.ShopList;
import com.gallevan.qianliyan.modle.ShopListModel;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ShopListAllActivity extends BaseActivity implements View.OnClickListener {

    private ListView lv_shop_list_all;
    private ImageView iv_goBack;
    private TextView tv_topTitle;
    /**
     * Holds the last parsed shop list; only its first entry is ever read.
     */
    private List<ShopListModel> shopListModelList;
    private List<ShopList> shopLists = new ArrayList<>();
    private PtrClassicFrameLayout ptrClassicFrameLayout;
    private ShopListAdapter shopListAdapter;
    private ShopListMainAdapter shopListMainAdapter;

    /**
     * Backs the goods list; both click paths index into it by position, so it must stay the same
     * list the current adapter shows.
     */
    private List<GoodsListModel> laXinListResultList = new ArrayList<>();
    private GoodsListAdapter laXinGoodsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_list_all);
        initView();
        pullRefresh();
    }

    /**
     * 加载店铺列表，并用第一个店铺加载商品列表
     */
    private void initData(String s) {

        // City and coordinates are fixed; only the page varies, and pullRefresh always passes "1".
        RequestParams params = new RequestParams("http://api.example/index.php/Api/Shopnew/shopList");
        params.addBodyParameter("city","北京市");
        params.addBodyParameter("longitude","116.545895");
        params.addBodyParameter("latitude","39.916898");
        params.addBodyParameter("page", s);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Dlog.e("抢购数据" + s);
                int errCode = JsonUtils.getErrCode(s);
                String data = JsonUtils.getData(s);
                String errMsg = JsonUtils.getErrMsg(s);
                if (errCode == 0) {
                    shopListModelList = JSON.parseArray(data, ShopListModel.class);
                    // A null or empty shop array starts no goods request, so the list keeps
                    // whatever adapter it already had.
                    if (shopListModelList != null && !shopListModelList.isEmpty()) {
                        // Only the first shop's id drives the goods request; with three shops
                        // returned, the goods of the second and third are never requested.
                        initRushToBuy(shopListModelList.get(0).getId());
                    }


                } else {
                    Dlog.e("请求出错：" + errMsg);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Dlog.e("网络连接失败" + throwable.toString());
                toast("网络连接失败");
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                // onFinished runs after success, error or cancel, so the pull indicator is
                // released even when the request fails; it does not wait for the goods request
                // started in onSuccess.
                hideCustomLoadBar();
                ptrClassicFrameLayout.refreshComplete();
            }
        });

    }

    /***
     * 拉心商品列表的方法
     */
    protected void initRushToBuy(String shop_id) {
        RequestParams params = new RequestParams("http://www.api.example/index.php/Api/Goods/index");
        params.addBodyParameter("shop_id", shop_id);
        // Always page 1, so only the first page of goods is shown.
        params.addBodyParameter("page", "1");

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                Dlog.e("首页抢购数据" + result);
                int errCode = JsonUtils.getErrCode(result);
                String data = JsonUtils.getData(result);
                String errMsg = JsonUtils.getErrMsg(result);
                if (errCode == 0) {
                    laXinListResultList = JSON.parseArray(data, GoodsListModel.class);
                    // A new adapter is built on every success instead of updating the old one, so
                    // each refresh replaces the whole list.
                    laXinGoodsAdapter = new GoodsListAdapter(ShopListAllActivity.this, laXinListResultList, mListener);
                    lv_shop_list_all.setAdapter(laXinGoodsAdapter);

                    // The row listener reads laXinListResultList when the tap happens, so it
                    // always matches the most recently parsed goods.
                    lv_shop_list_all.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            GoodsListModel data = laXinListResultList.get(position);

                            Bundle bundle = new Bundle();
                            bundle.putString("goods_id", data.getGoods_id());

                            overlay(ShopDetailsActivity.class, bundle);
                        }
                    });

                } else {
                    Dlog.e("请求出错：" + errMsg);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Dlog.e("网络连接失败" + ex.toString());
                toast("网络连接失败");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                hideCustomLoadBar();

            }
        });
    }

    /**
     * Handed to GoodsListAdapter for clicks on views inside a row; only tv_shop_list_true reacts,
     * and it opens the same details screen as a row tap.
     */
    private GoodsListAdapter.MyClickListener mListener = new GoodsListAdapter.MyClickListener() {
        @Override
        public void myOnClick(int position, View v) {
            if (v.getId() == R.id.tv_shop_list_true) {
                GoodsListModel data = laXinListResultList.get(position);
                Bundle bundle = new Bundle();
                bundle.putString("goods_id", data.getGoods_id());
                overlay(ShopDetailsActivity.class, bundle);
            }
        }
    };

    /**
     * 下拉刷新
     */
    public void pullRefresh() {
        //下拉刷新
        ptrClassicFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // autoRefresh triggers onRefreshBegin, so the first load runs through this posted
                // call; the 150 ms delay means it runs after setPtrHandler below has installed the
                // handler.
                ptrClassicFrameLayout.autoRefresh(true);
            }
        }, 150);
        ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                if (shopLists != null && shopLists.isEmpty()) {
                    shopLists.clear();
                }
                // Every pull reloads from page "1".
                initData("1");
            }
        });
    }

    /**
     * initView
     */
    private void initView() {
        lv_shop_list_all = (ListView) findViewById(R.id.lv_shop_list_all);
        iv_goBack = (ImageView) findViewById(R.id.iv_goBack);
        iv_goBack.setOnClickListener(this);
        tv_topTitle = (TextView) findViewById(R.id.tv_topTitle);
        tv_topTitle.setText("商品列表");
        // Must be looked up here, because onCreate calls initView before pullRefresh uses this
        // layout.
        ptrClassicFrameLayout = (PtrClassicFrameLayout) findViewById(R.id.test_list_view_frame);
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
