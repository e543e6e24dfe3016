/*
 * Shows every comment on one goods item, identified by the goods_id extra of the launching intent.
 * After the views are bound, the id is posted to the comment endpoint. The response's data is
 * parsed into GoodsComment objects and shown through a new GoodsCommentAdapter. The count
 * TextViews bound in initView are not written by this class.
 */
package com.gallevan.qianliyan.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.adapter.GoodsCommentAdapter;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.modle.GoodsComment;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * descri：商品评论页面
 */
public class ShopReviewsActivity extends BaseActivity implements View.OnClickListener {

    private ImageView iv_goBack;
    private TextView tv_title;
    private ListView lv_shop_evaluate;
    private List<GoodsComment> goodsComment = new ArrayList<>();
    private GoodsCommentAdapter goodsCommentAdapter;
    private TextView tv_reviews_num;
    private TextView tv_satisfied_num;
    private TextView tv_ordinary_num;
    private TextView tv_dissatisfied_num;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_reviews);
        initView();
        initData();
    }

    private void initData() {
        RequestParams params = new RequestParams("http://www.api.example/index.php/Api/goods/getGoodsComment");
        // A launching intent without the goods_id extra sends a null id.
        params.addBodyParameter("goods_id", getIntent().getStringExtra("goods_id"));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                String error = JsonUtils.getErrMsg(s);
                JsonUtils.getData(s);
                JsonUtils.getErrCode(s);
                Dlog.e("评论数据："+s);
                Dlog.e("errMsg" + error);
                // The error code is not checked before parsing; the list is built from whatever
                // the data field holds.
                goodsComment = JSON.parseArray(String.valueOf(JsonUtils.getData(s)), GoodsComment.class);
                // A fresh adapter is bound on each response; this screen issues only one request,
                // from onCreate.
                goodsCommentAdapter = new GoodsCommentAdapter(ShopReviewsActivity.this, goodsComment);
                lv_shop_evaluate.setAdapter(goodsCommentAdapter);


            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Dlog.e("错误："+throwable.toString());
                // On network failure only a toast is shown, and the list stays without an adapter.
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

    private void initView() {
        // Views must be bound before initData, because the success callback sets the adapter on
        // lv_shop_evaluate.
        iv_goBack = (ImageView) findViewById(R.id.iv_goBack);
        iv_goBack.setOnClickListener(this);
        tv_title = (TextView) findViewById(R.id.tv_topTitle);
        tv_title.setText("全部评价");
        lv_shop_evaluate = (ListView) findViewById(R.id.lv_shop_evaluate);

        //评论数量统计
        tv_reviews_num = (TextView) findViewById(R.id.tv_reviews_num);
        tv_satisfied_num = (TextView) findViewById(R.id.tv_satisfied_num);
        tv_ordinary_num = (TextView) findViewById(R.id.tv_ordinary_num);
        tv_dissatisfied_num = (TextView) findViewById(R.id.tv_dissatisfied_num);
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
