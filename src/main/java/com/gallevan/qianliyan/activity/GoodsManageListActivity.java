/*
 * Shows one shop's page with two tabs. The goods tab lists categories beside the goods of the
 * chosen category, and the shop-info tab shows the address, hours and three photos. initView binds
 * the views and loads the header images from intent extras. initData posts the user id and
 * shop_id, and on code 0 fills the shop info from the data part and builds both list adapters from
 * the goods part. lists (the categories) and goods_list (the goods of the selected category) are
 * shared by two item-click listeners that are only set after a successful load, so taps before
 * that do nothing.
 */
package com.gallevan.qianliyan.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.adapter.GoodsDetailListAdapter;
import com.gallevan.qianliyan.adapter.GoodsManageNameAdapter;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.fragment.GoodsManageShopModel;
import com.gallevan.qianliyan.modle.GoodsDetailModel;
import com.gallevan.qianliyan.modle.GoodsManageModel;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class GoodsManageListActivity extends BaseActivity implements View.OnClickListener {

    private ImageView iv_goBack, iv_shop_bg, iv_shop_img, iv_shop_info_photo1, iv_shop_info_photo2, iv_shop_info_photo3,
            iv_imgRight;
    private ListView lv_goods_list_name, lv_goods_detail;
    private GoodsManageNameAdapter goodsManageNameAdapter;
    private GoodsDetailListAdapter goodsDetailListAdapter;
    private RelativeLayout rl_goBack;
    /**
     * Categories parsed from the response, each carrying its own goods.
     */
    private List<GoodsManageModel> lists;
    private View view_goods, view_shop;
    private TextView tv_shop_name, tv_goods_name, tv_goods_info, tv_shop_info, shop_address, tv_time;
    private GoodsManageShopModel goodsManageShopModel;
    private List<GoodsDetailModel> list;
    /**
     * Goods of the currently selected category; the detail list's click handler indexes into it,
     * so it must match what the detail adapter shows.
     */
    private List<GoodsManageModel.Goods> goods_list;
    private LinearLayout ll_shop_goods;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_manage_list);
        initView();
        initData();

    }

    private void initData() {
        RequestParams params = new RequestParams("http://shop.example/index.php/Api/Shopnew/shopDetail_new");
        // userNew is inherited from BaseActivity.
        params.addBodyParameter("user_id", userNew.getId());
        params.addBodyParameter("shop_id", getIntent().getStringExtra("shop_id"));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Dlog.e("商品信息：" + result);
                String msg = JsonUtils.getErrMsg(result);
                int code = JsonUtils.getErrCode(result);
                // data and goods are both pulled out of the same response by JsonUtils: data holds
                // the shop fields, and goods holds the category array.
                String data = JsonUtils.getData(result);
                String goods = JsonUtils.getGoods(result);
                if (code == 0) {
                    goodsManageShopModel = JSON.parseObject(data, GoodsManageShopModel.class);
                    shop_address.setText(goodsManageShopModel.getAddress());
                    tv_time.setText(goodsManageShopModel.getBus_hours());
                    // Server image paths are relative, so the host is prepended; e.g. "/a.jpg"
                    // becomes the host followed by "/a.jpg".
                    x.image().bind(iv_shop_info_photo1, "http://www.shop.example" + goodsManageShopModel.getShop_header());
                    x.image().bind(iv_shop_info_photo2, "http://www.shop.example" + goodsManageShopModel.getShop_info());
                    x.image().bind(iv_shop_info_photo3, "http://www.shop.example" + goodsManageShopModel.getShop_photo());

                    lists = JSON.parseArray(goods, GoodsManageModel.class);
                    // parseArray can yield null when there are no goods; an empty list keeps the
                    // adapter and the isEmpty check below from hitting null.
                    if (lists == null) {
                        lists = new ArrayList<GoodsManageModel>();
                    }
                    goodsManageNameAdapter = new GoodsManageNameAdapter(GoodsManageListActivity.this, lists);
                    lv_goods_list_name.setAdapter(goodsManageNameAdapter);

                    // The first category is shown by default; with no categories the detail list
                    // starts empty.
                    goods_list = lists.isEmpty() ? new ArrayList<GoodsManageModel.Goods>() : lists.get(0).getGoods();
                    goodsDetailListAdapter = new GoodsDetailListAdapter(GoodsManageListActivity.this, goods_list);
                    lv_goods_detail.setAdapter(goodsDetailListAdapter);

                    lv_goods_list_name.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                            // Only visible rows exist as children, and child i shows adapter
                            // position getFirstVisiblePosition() + i. Example: first visible 3,
                            // tap position 5, so child 2 gets the white highlight and the other
                            // visible rows get the plain colours. Rows scrolled out of view are
                            // not restyled here.
                            for (int i = 0; i < lv_goods_list_name.getChildCount(); i++) {
                                tv_goods_name = (TextView) lv_goods_list_name.getChildAt(i).findViewById(R.id.tv_goods_name);
                                if (position == lv_goods_list_name.getFirstVisiblePosition() + i) {
                                    tv_goods_name.setBackgroundColor(getResources().getColor(R.color.white));
                                    tv_goods_name.setTextColor(getResources().getColor(R.color.daohang));
                                } else {
                                    tv_goods_name.setBackgroundColor(getResources().getColor(R.color.type_bg));
                                    tv_goods_name.setTextColor(getResources().getColor(R.color.text_3));
                                }
                            }
                            if (goodsDetailListAdapter != null) {
                                // goods_list is reassigned before upData so the detail click
                                // handler indexes into the same list the adapter now shows.
                                goods_list = lists.get(position).getGoods();
                                goodsDetailListAdapter.upData(goods_list);
                            }
                        }
                    });

                    lv_goods_detail.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Bundle bundle = new Bundle();
                            // position indexes goods_list, which holds the goods of the last
                            // selected category.
                            bundle.putString("goods_id", goods_list.get(position).getId());
                            bundle.putString("shop_id", getIntent().getStringExtra("shop_id"));
                            // The shop_id extra of this screen is passed on with the tapped goods
                            // id.
                            overlay(ShopDetailsActivity.class, bundle);
                        }
                    });

                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Dlog.e("商品信息：" + ex.getMessage());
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
        rl_goBack = (RelativeLayout) findViewById(R.id.rl_goBack);
        rl_goBack.setOnClickListener(this);
        lv_goods_list_name = (ListView) findViewById(R.id.lv_goods_list_name);
        lv_goods_detail = (ListView) findViewById(R.id.lv_goods_detail);
        tv_shop_name = (TextView) findViewById(R.id.tv_shop_name);
        tv_shop_name.setText(getIntent().getStringExtra("shop_name"));
        iv_shop_bg = (ImageView) findViewById(R.id.iv_shop_bg);
        iv_shop_img = (ImageView) findViewById(R.id.iv_shop_img);
        // The header images use the same host prefix as the images in initData.
        x.image().bind(iv_shop_bg, "http://www.shop.example" + getIntent().getStringExtra("shop_bg"));
        x.image().bind(iv_shop_img, "http://www.shop.example" + getIntent().getStringExtra("shop_img"));
        ll_shop_goods = (LinearLayout) findViewById(R.id.ll_shop_goods);
        tv_goods_info = (TextView) findViewById(R.id.tv_goods_info);
        tv_goods_info.setOnClickListener(this);
        tv_shop_info = (TextView) findViewById(R.id.tv_shop_info);
        tv_shop_info.setOnClickListener(this);
        shop_address = (TextView) findViewById(R.id.shop_address);
        tv_time = (TextView) findViewById(R.id.tv_time);
        iv_shop_info_photo3 = (ImageView) findViewById(R.id.iv_shop_info_photo3);
        iv_shop_info_photo2 = (ImageView) findViewById(R.id.iv_shop_info_photo2);
        iv_shop_info_photo1 = (ImageView) findViewById(R.id.iv_shop_info_photo1);
        view_goods = findViewById(R.id.view_goods);
        view_shop = findViewById(R.id.view_shop);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_imgRight://点单记录
                Bundle bundle = new Bundle();
                bundle.putString("shop_id", getIntent().getStringExtra("shop_id"));
                overlay(OrderRecordActivity.class, bundle);
                break;
            case R.id.tv_goods_info:
                // Goods tab: shows the goods panel and its underline and hides the shop underline.
                ll_shop_goods.setVisibility(View.VISIBLE);
                view_goods.setVisibility(View.VISIBLE);
                view_shop.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_shop_info:
                // Shop tab: GONE removes the goods panel from the layout so the shop info takes
                // its space, and the underlines swap.
                ll_shop_goods.setVisibility(View.GONE);
                view_goods.setVisibility(View.INVISIBLE);
                view_shop.setVisibility(View.VISIBLE);
                break;

            case R.id.rl_goBack:
                finish();
                break;
        }
    }
}
