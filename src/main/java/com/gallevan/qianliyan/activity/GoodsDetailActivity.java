/*
 * Shows one goods item of a shop and lets the user toggle its on-shelf and off-shelf state, edit a
 * stock count and open the ordering screen. onCreate binds the views and reads shop_id from the
 * intent in initView. initData then posts goods_id and shop_id and fills the labels from the
 * parsed GoodsDetailShopModel. That model, shop_id, isup and num are shared state. sheLves,
 * save_inventory and the order-goods click all return or break early until the model has loaded,
 * and sheLves flips isup and swaps which shelf button listens after each successful request.
 */
package com.gallevan.qianliyan.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.modle.GoodsDetailShopModel;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.JsonUtils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class GoodsDetailActivity extends BaseActivity implements View.OnClickListener {

    private ImageView iv_goBack;
    private TextView tv_goods_state, tv_goods_name_info, tv_shelves, tv_the_shelves, tv_go_order_goods,
            tv_goods_name, tv_num_reduce, tv_num_add, tv_num, tv_save_submit, tv_goods_money, tv_topTitle;
    /**
     * isup holds "0" or "1" and is sent as the type to the shelf endpoint; it starts as "0", is
     * set from the loaded item, then flips on each successful toggle.
     */
    private String isup = "0", shop_id;
    /**
     * Stock count being edited; the reduce button never lets it go below 0, and save_inventory
     * sends it as text.
     */
    private int num = 0;
    private LinearLayout ll_up_down;
    private GoodsDetailShopModel goodsDetailShopModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail);

        // initView must run first, because it reads shop_id, which initData posts.
        initView();
        initData();
    }

    private void initData() {
        RequestParams params = new RequestParams("http://shop.example/index.php/Api/Goods/goodsDetail");
        params.addBodyParameter("goods_id", getIntent().getStringExtra("goods_id"));
        params.addBodyParameter("shop_id", shop_id);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Dlog.e("商品详情：" + result);
                JsonUtils.getData(result);
                // The whole response body is parsed as the model, not only its data part.
                goodsDetailShopModel = JSON.parseObject(result, GoodsDetailShopModel.class);
                tv_goods_name.setText(goodsDetailShopModel.getName());
                tv_goods_name_info.setText(goodsDetailShopModel.getName());
                tv_goods_money.setText(goodsDetailShopModel.getPrice());
                // A null isup makes equals throw here; the catch then shows the no-stock label and
                // removes both shelf listeners, so neither toggle can be tapped.
                try {
                    // Server isup "0" shows the on-shelf label, sets local isup to "1" and
                    // detaches tv_shelves; any other value shows the off-shelf label, sets "0" and
                    // detaches tv_the_shelves.
                    if (goodsDetailShopModel.getIsup().equals("0")) {
                        tv_goods_state.setText("上架中");
                        isup = "1";
                        tv_shelves.setOnClickListener(null);
                    } else {
                        tv_goods_state.setText("已下架");
                        isup = "0";
                        tv_the_shelves.setOnClickListener(null);
                    }
                } catch (Exception e) {
                    tv_goods_state.setText("无库存");
                    tv_shelves.setOnClickListener(null);
                    tv_the_shelves.setOnClickListener(null);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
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
        tv_topTitle.setText("商品信息");

        tv_goods_name = (TextView) findViewById(R.id.tv_goods_name);
        tv_shelves = (TextView) findViewById(R.id.tv_shelves);
        tv_shelves.setOnClickListener(this);
        tv_the_shelves = (TextView) findViewById(R.id.tv_the_shelves);
        tv_the_shelves.setOnClickListener(this);
        tv_goods_name_info = (TextView) findViewById(R.id.tv_goods_name_info);
        tv_goods_money = (TextView) findViewById(R.id.tv_goods_money);
        tv_go_order_goods = (TextView) findViewById(R.id.tv_go_order_goods);
        tv_go_order_goods.setOnClickListener(this);

        tv_num_reduce = (TextView) findViewById(R.id.tv_num_reduce);
        tv_num_reduce.setOnClickListener(this);
        tv_num_add = (TextView) findViewById(R.id.tv_num_add);
        tv_num_add.setOnClickListener(this);
        tv_num = (TextView) findViewById(R.id.tv_num);
        tv_save_submit = (TextView) findViewById(R.id.tv_save_submit);
        tv_save_submit.setOnClickListener(this);

        tv_goods_state = (TextView) findViewById(R.id.tv_goods_state);
        shop_id = getIntent().getStringExtra("shop_id");
        ll_up_down = (LinearLayout) findViewById(R.id.ll_up_down);
    }

    private void save_inventory() {
        if (goodsDetailShopModel == null) {
            return;
        }
        RequestParams params = new RequestParams("http://shop.example/index.php/Api/Groundpush/edit_stock");
        params.addBodyParameter("shop_id", shop_id);
        params.addBodyParameter("goods_id", goodsDetailShopModel.getId());
        // The count is sent as text, e.g. 3 becomes "3".
        params.addBodyParameter("num", num + "");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Dlog.e("保存库存：" + result);
                String msg = JsonUtils.getErrMsg(result);
                int code = JsonUtils.getErrCode(result);
                // finish() does not end this method, so the server message is toasted on success
                // and on failure alike.
                if (code == 0) {
                    finish();
                }
                toast(msg);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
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

    //上下架
    private void sheLves(final String type) {
        if (goodsDetailShopModel == null) {
            return;
        }
        RequestParams params = new RequestParams("http://shop.example/index.php/Api/Shopnew/goodstype");
        params.addBodyParameter("id", goodsDetailShopModel.getId());
        params.addBodyParameter("shop_id", shop_id);
        // type is the current isup handed in from onClick.
        params.addBodyParameter("type", type);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Dlog.e("上下架是否成功：" + shop_id + result);
                String msg = JsonUtils.getErrMsg(result);
                int code = JsonUtils.getErrCode(result);
                toast(msg);
                // Local state changes only on code 0. With isup "0" it becomes "1", the label
                // turns to on-shelf, tv_shelves loses its listener and tv_the_shelves gets it
                // back; with "1" it goes the other way. After each success only one of the two
                // buttons responds.
                if (code == 0) {
                    if (isup.equals("0")) {//上架
                        isup = "1";
                        tv_goods_state.setText("上架中");
                        tv_shelves.setOnClickListener(null);
                        tv_the_shelves.setOnClickListener(GoodsDetailActivity.this);
                    } else {//下架
                        isup = "0";
                        tv_goods_state.setText("已下架");
                        tv_the_shelves.setOnClickListener(null);
                        tv_shelves.setOnClickListener(GoodsDetailActivity.this);
                    }
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_goBack:
                finish();
                break;
            case R.id.tv_shelves://上架
                // Both shelf buttons send the same current isup; which one can be tapped is
                // decided by the listeners set in initData and sheLves.
                sheLves(isup);
                break;
            case R.id.tv_the_shelves://下架
                sheLves(isup);
                break;
            case R.id.tv_go_order_goods:
                // Until initData has loaded the model there is no goods id to pass, so the tap is
                // ignored.
                if (goodsDetailShopModel == null) {
                    break;
                }
                Bundle bundle = new Bundle();
                bundle.putString("id", goodsDetailShopModel.getId());
                bundle.putString("shop_id", shop_id);
                overlay(OrderGoodsActivity.class, bundle);
                break;
            case R.id.tv_num_reduce:
                // Example: num 0, reduce gives -1, clamped back to 0; the add button has no upper
                // bound.
                num--;
                if (num <= 0) {
                    num = 0;
                }
                tv_num.setText(num + "");
                break;
            case R.id.tv_num_add:
                num++;
                tv_num.setText(num + "");
                break;
            case R.id.tv_save_submit:
                save_inventory();
                break;
        }
    }
}
