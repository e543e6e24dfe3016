/*
 * Lets a shop order a chosen quantity of one item. onCreate binds the views, takes shop_id from
 * the intent, then posts the item id to fetch its details; a successful fetch fills the name,
 * price and spec fields and sets goodsModel. The plus and minus buttons change num and keep a
 * running total in money_all by adding or subtracting the unit price. submit posts shop_id, the
 * goods id and num, and closes the screen when the server's error code is 0. Adding and submitting
 * do nothing until the fetch has set goodsModel.
 */
package com.gallevan.qianliyan.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.modle.OrderGoodsModel;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.JsonUtils;

import java.math.BigDecimal;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class OrderGoodsActivity extends BaseActivity implements View.OnClickListener {
    private ImageView iv_goBack;
    private TextView tv_topTitle;
    private TextView tv_num_reduce;//数量减法
    private TextView tv_num;
    private TextView tv_num_add;
    private TextView tv_goods_code;
    private TextView tv_goods_name;
    private TextView tv_goods_specifications;
    private TextView tv_goods_price;
    private TextView tv_goods_money_all;
    private TextView tv_submit;
    /**
     * initView overwrites this with the "shop_id" intent extra, so the "0" default is replaced
     * even when the extra is absent and comes back null.
     */
    private String shop_id = "0";
    private OrderGoodsModel goodsModel;
    private List<OrderGoodsModel> orderGoodsModels;
    /**
     * money holds the unit price from the last add, and money_all the running total that the minus
     * button reduces by money.
     */
    private BigDecimal money = BigDecimal.ZERO;
    private BigDecimal money_all = BigDecimal.ZERO;
    private int num = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_goods);
        // initView must run first, because the fetch callback writes into the text views that
        // initView looks up.
        initView();
        initData();
    }

    private void initData() {
        RequestParams params = new RequestParams("http://api.example/index.php/Api/Shopnew/goodsinfo");
        params.addBodyParameter("id",getIntent().getStringExtra("id"));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Dlog.e("订货信息：" + result);
                int errCode = JsonUtils.getErrCode(result);
                String errMsg = JsonUtils.getErrMsg(result);
                // On a non-zero code goodsModel stays null, so the add and submit branches in
                // onClick keep breaking out early.
                if (errCode != 0) {
                    toast(errMsg);
                    return;
                }
                String data = JsonUtils.getData(result);
                goodsModel = JSON.parseObject(data,OrderGoodsModel.class);
                tv_goods_name.setText(goodsModel.getName());
                // The price text is the second entry of the first attribute list; the add button
                // parses this same string into a BigDecimal, so it must hold a plain decimal
                // number.
                tv_goods_price.setText(goodsModel.getGoods_attr().get(0).get(1));
                // Needs at least two attribute lists; each one's first entry is shown with a "/瓶"
                // suffix.
                tv_goods_specifications.setText(goodsModel.getGoods_attr().get(0).get(0)+" /瓶        "+goodsModel.getGoods_attr().get(1).get(0)+" /瓶");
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

    private void submit() {
        RequestParams params = new RequestParams("http://api.example/index.php/Api/Shopnew/stockApply");
        params.addBodyParameter("shop_id",shop_id);
        params.addBodyParameter("goods_id",goodsModel.getId());
        // num goes out as its decimal string and may be "0" if the user never pressed plus.
        params.addBodyParameter("num",""+num);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Dlog.e("参数："+shop_id+"  "+goodsModel.getId());
                Dlog.e("提交订货申请：" + result);
                int errCode = JsonUtils.getErrCode(result);
                String errMsg = JsonUtils.getErrMsg(result);
                // The activity finishes on code 0, and the server message is toasted in both the
                // success and the failure case.
                if (errCode ==0){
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

    private void initView() {
        iv_goBack = (ImageView) findViewById(R.id.iv_goBack);
        iv_goBack.setOnClickListener(this);

        tv_topTitle = (TextView) findViewById(R.id.tv_topTitle);
        tv_topTitle.setText("订货");

        tv_goods_code = (TextView) findViewById(R.id.tv_goods_code);
        tv_goods_name = (TextView) findViewById(R.id.tv_goods_name);
        tv_goods_specifications = (TextView) findViewById(R.id.tv_goods_specifications);
        tv_goods_price = (TextView) findViewById(R.id.tv_goods_price);

        tv_num_reduce = (TextView) findViewById(R.id.tv_num_reduce);
        tv_num_reduce.setOnClickListener(this);
        tv_num = (TextView) findViewById(R.id.tv_num);
        tv_num_add = (TextView) findViewById(R.id.tv_num_add);
        tv_num_add.setOnClickListener(this);
        tv_goods_money_all = (TextView) findViewById(R.id.tv_goods_money_all);

        tv_submit = (TextView) findViewById(R.id.tv_submit);
        tv_submit.setOnClickListener(this);

        shop_id = getIntent().getStringExtra("shop_id");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_goBack:
                finish();
                break;
            case R.id.tv_num_add:
                if (goodsModel == null) {
                    break;
                }
                num++;
                tv_num.setText(num + "");
                // The unit price is parsed again on every tap, so the total grows by one price per
                // tap; for example, a price of "12.50" tapped twice gives 12.50 and then 25.00.
                money = new BigDecimal(goodsModel.getGoods_attr().get(0).get(1));
                money_all =money_all.add(money);
                tv_goods_money_all.setText("¥  "+money_all.toPlainString());
                break;
            case R.id.tv_num_reduce://数量减
                // This branch does not check goodsModel; before any add, money is zero, so the
                // total stays at 0.
                num--;
                // When the count reaches 0, money and the total reset to zero, so the subtraction
                // below takes away nothing. For example, num 1 with total 12.50 becomes num 0 and
                // total 0, while num 2 with total 25.00 becomes num 1 and total 12.50.
                if (num <= 0) {
                    num = 0;
                    money = BigDecimal.ZERO;
                    money_all =BigDecimal.ZERO;
                }
                tv_num.setText(num + "");
                money_all =money_all.subtract(money);
                tv_goods_money_all.setText("¥  "+money_all.toPlainString());
                break;
            case R.id.tv_submit:
                if (goodsModel == null) {
                    break;
                }
                submit();
                break;
        }
    }
}
