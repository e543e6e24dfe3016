/*
 * Shows a horizontal strip of goods and a list of nearby shops, both built from a single shop-list
 * response fetched when the screen opens. onCreate binds the views and gives the strip a
 * horizontal layout before it posts fixed coordinates, a city and page 1 to the shop-list
 * endpoint. On success the data part is parsed into one DestockingRecyclerModel kept in a field,
 * and both adapters and both click handlers are created from that model. A tap in the strip opens
 * ShopDetailsActivity and a tap in the list opens GoodsManageListActivity, each through overlay
 * with ids read from the model at the tapped position. A failed request only logs and shows a
 * toast, so both lists stay empty.
 */
package com.gallevan.qianliyan.activity;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.adapter.DestockingAdapter;
import com.gallevan.qianliyan.adapter.DestpckingGoodsAdapter;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.modle.DestockingRecyclerModel;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.JsonUtils;
import com.gallevan.qianliyan.view.MyListView;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class DestockingActivity extends BaseActivity  implements View.OnClickListener {

    private RecyclerView rectangles_list;
    private DestockingAdapter adapter;

    private DestpckingGoodsAdapter destpckingGoodsAdapter;

    private ImageView iv_goBack;

    private DestockingRecyclerModel destockingRecyclerModel;
    private MyListView lv_nearby_shop;

    /**
     * Fixed coordinates sent as the location; nothing in this class changes them, so every request
     * asks about the same spot.
     */
    private String latitude = "39.916626";
    private String longitude = "116.546021";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_destocking);

        // initView must run first, because the success callback sets adapters on rectangles_list
        // and lv_nearby_shop, which stay null until initView looks them up.
        initView();
        initData();

    }

    private void initData() {
        RequestParams requestParams = new RequestParams("http://shop.example/index.php/Api/Shopnew/shopListnew");
        requestParams.addBodyParameter("latitude",latitude);
        requestParams.addBodyParameter("longitude",longitude);
        requestParams.addBodyParameter("city","北京市");
        requestParams.addBodyParameter("page","1");
        // The result comes back through the callback below, so initData returns before either list
        // has an adapter.
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
            JsonUtils.getErrMsg(result);
            // getData extracts the payload from the response wrapper, and parseObject maps it onto
            // the model that feeds both adapters and both click handlers.
            String data = JsonUtils.getData(result);
            destockingRecyclerModel = JSON.parseObject(data, DestockingRecyclerModel.class);
                Dlog.e("内容："+data);
                adapter =new DestockingAdapter(destockingRecyclerModel,DestockingActivity.this);
                rectangles_list.setAdapter(adapter);

                adapter.setOnItemClickListener(new DestockingAdapter.OnRecyclerViewItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Bundle bundle = new Bundle();
                        // The strip's adapter position is used directly as an index into the goods
                        // list of the same model the adapter was built from.
                        bundle.putString("goods_id",destockingRecyclerModel.getGoods().get(position).getGoods_id());
                        bundle.putString("shop_id",destockingRecyclerModel.getGoods().get(position).getShop_id());
                        overlay(ShopDetailsActivity.class,bundle);
                    }
                });

                destpckingGoodsAdapter = new DestpckingGoodsAdapter(DestockingActivity.this,destockingRecyclerModel);
                lv_nearby_shop.setAdapter(destpckingGoodsAdapter);


                lv_nearby_shop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Bundle bundle = new Bundle();
                        // Goods and shop fields are read from two separate lists at the same
                        // position, so both lists need more than position entries, or get throws
                        // IndexOutOfBoundsException.
                        bundle.putString("goods_id",destockingRecyclerModel.getGoods().get(position).getGoods_id());
                        bundle.putString("shop_id",destockingRecyclerModel.getShop().get(position).getId());
                        bundle.putString("shop_img",destockingRecyclerModel.getShop().get(position).getPic_url());
                        bundle.putString("shop_bg",destockingRecyclerModel.getShop().get(position).getShop_photo());
                        bundle.putString("shop_name",destockingRecyclerModel.getShop().get(position).getName());
                        overlay(GoodsManageListActivity.class,bundle);
                    }
                });
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Dlog.e("错误：" + ex.getMessage());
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
        iv_goBack = findViewById(R.id.iv_goBack);
        iv_goBack.setOnClickListener(this);
        rectangles_list = findViewById(R.id.rectangles_list);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        //设置为横向排列
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rectangles_list.setLayoutManager(linearLayoutManager);


        lv_nearby_shop = findViewById(R.id.lv_nearby_shop);
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is given this listener in initView, so the switch handles that one
        // id by closing the screen.
        switch (v.getId()){
            case R.id.iv_goBack:
                finish();
                break;

        }
    }
}
