/*
 * Shows one existing stock order and lets its quantity be edited and saved. initData posts the
 * intent id, fills the shop name, contact and phone views, puts the goods name into the address
 * view, and seeds num from the server's quantity. The plus and minus buttons change num locally
 * and never let it go below zero. save_inventory posts the shop, goods, num, the user's salesman
 * and the record id, and closes the screen on error code 0. Saving does nothing until the fetch
 * has filled orderData.
 */
package com.gallevan.qianliyan.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.modle.OrderGoodsDetailModel;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.JsonUtils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class OrderGoodsDetailActivity extends BaseActivity implements View.OnClickListener {
    private ImageView iv_goBack;
    private TextView tv_topTitle;
    private TextView tv_shop_name;
    private TextView tv_shop_people;
    private TextView tv_shop_phone;
    private TextView tv_shop_address;
    private TextView tv_num_reduce;//数量减法
    private TextView tv_num;
    private TextView tv_num_add;
    private TextView tv_save_submit;
    /**
     * Set only by a successful fetch, and checked by save_inventory before any request is built.
     */
    private OrderGoodsDetailModel orderData;
    private int num = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_goods_detail);
        initView();
        initData();
    }

    private void initData() {
        RequestParams params = new RequestParams("http://api.example/index.php/Api/Groundpush/stock_info");
        params.addBodyParameter("id", getIntent().getStringExtra("id"));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Dlog.e("订货数据：：" + result);
                String data = JsonUtils.getData(result);
                orderData = JSON.parseObject(data, OrderGoodsDetailModel.class);
                // A missing model and a model without a result both count as failure; the server's
                // message is toasted and the views keep their layout text.
                if (orderData == null || orderData.getResult() == null) {
                    toast(JsonUtils.getErrMsg(result));
                    return;
                }
                tv_shop_name.setText(orderData.getResult().getShop_name());
                tv_shop_people.setText(orderData.getResult().getShopuser());
                tv_shop_phone.setText(orderData.getResult().getPhone());
                tv_shop_address.setText(orderData.getResult().getGoods_name());
                tv_num.setText(orderData.getResult().getNum());
                // Overwrites any count changed by taps made before the response arrived. A
                // quantity string that is not an integer throws NumberFormatException inside this
                // callback.
                num = Integer.parseInt(orderData.getResult().getNum());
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
        tv_topTitle = (TextView) findViewById(R.id.tv_topTitle);
        tv_topTitle.setText("订货详情");

        iv_goBack = (ImageView) findViewById(R.id.iv_goBack);
        iv_goBack.setOnClickListener(this);
        tv_shop_name = (TextView) findViewById(R.id.tv_shop_name);
        tv_shop_people = (TextView) findViewById(R.id.tv_shop_people);
        tv_shop_phone = (TextView) findViewById(R.id.tv_shop_phone);
        tv_shop_address = (TextView) findViewById(R.id.tv_shop_address);
        tv_save_submit = (TextView) findViewById(R.id.tv_save_submit);
        tv_save_submit.setOnClickListener(this);
        tv_num_reduce = (TextView) findViewById(R.id.tv_num_reduce);
        tv_num_reduce.setOnClickListener(this);
        tv_num = (TextView) findViewById(R.id.tv_num);
        tv_num_add = (TextView) findViewById(R.id.tv_num_add);
        tv_num_add.setOnClickListener(this);
    }

    private void save_inventory() {
        if (orderData == null || orderData.getResult() == null) {
            return;
        }
        RequestParams params = new RequestParams("http://api.example/index.php/Api/Groundpush/edit_stock");
        // Shop and goods ids come from the fetched result rather than the intent, which is why the
        // null guard above is needed.
        params.addBodyParameter("shop_id", orderData.getResult().getShop_id());
        params.addBodyParameter("goods_id", orderData.getResult().getGoods_id());
        params.addBodyParameter("num", "" + num);
        // The salesman is read from the user object inherited from BaseActivity.
        params.addBodyParameter("salesman", user.getSalesman());
        // The same intent id used for the fetch identifies the record to update.
        params.addBodyParameter("id", getIntent().getStringExtra("id"));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Dlog.e("保存库存：" + num + result);
                String errMsg = JsonUtils.getErrMsg(result);
                int errCode = JsonUtils.getErrCode(result);
                // The screen finishes on code 0, and the message is toasted whatever the code is.
                if (errCode == 0) {
                    finish();
                }
                toast(errMsg);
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
            case R.id.tv_save_submit:
                save_inventory();
                break;
            case R.id.tv_num_add:   //数量加
                // There is no upper bound and no check that the data has loaded; before the fetch
                // completes, counting starts from 0.
                num++;
                tv_num.setText(num + "");
                break;
            case R.id.tv_num_reduce://数量减
                num--;
                // The count is floored at zero, so a tap at 0 goes to -1 and is reset to 0.
                if (num <= 0) {
                    num = 0;
                }
                tv_num.setText(num + "");
                break;
        }
    }
}
