/*
 * Shows the coupons available for the goods id passed in the starting intent. On create, it finds
 * the back button, title and list, then posts the goods id, user id, role and page "1" to the
 * coupon endpoint. A successful reply is parsed into couponLists and shown through a new adapter,
 * while a nonzero error code or a network failure only shows a toast.
 */
package com.gallevan.qianliyan.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.adapter.CouponListItemAdapter;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.modle.CouponList;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class CouponActivity extends BaseActivity implements View.OnClickListener {
    private CouponListItemAdapter couponListItemAdapter;
    private ImageView iv_goBack;
    private TextView tv_title;
    private ListView iv_shop_coupon;
    private List<CouponList> couponLists = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        initView();
        initData();
    }

    /**
     * Only the first page is ever requested; there is no code here that asks for later pages.
     */
    private void initData() {
        Dlog.e("优惠券123：" + user.toString());
        RequestParams params = new RequestParams("http://www.shop.example/index.php/Api/coupon/index");
        // Read from the intent extra "goods_id", so the caller must put it there when starting
        // this screen.
        params.addBodyParameter("goods_id", getIntent().getStringExtra("goods_id"));
        params.addBodyParameter("user_id", user.getMonitor_id());
        params.addBodyParameter("user_type", user.getRole());
        params.addBodyParameter("page", "1");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Dlog.e("优惠券:" + result);
                int errCode = JsonUtils.getErrCode(result);
                String data = JsonUtils.getData(result);
                String msg = JsonUtils.getErrMsg(result);
                if (errCode == 0) {
                    // Replaces the list with the parsed coupons and builds a new adapter over it,
                    // so a reload would not keep earlier entries.
                    couponLists = JSON.parseArray(data, CouponList.class);
                    couponListItemAdapter = new CouponListItemAdapter(
                            CouponActivity.this, couponLists
                    );
                    iv_shop_coupon.setAdapter(couponListItemAdapter);
                } else {
                    toast(msg);
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On failure the list keeps whatever adapter it had; on the first load that means
                // it stays empty.
                Dlog.e("网络连接失败" + ex.toString());
                toast("网络连接失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Runs after both success and failure, so the loading bar is hidden in either
                // case.
                hideCustomLoadBar();
            }
        });
    }

    private void initView() {
        iv_goBack = (ImageView) findViewById(R.id.iv_goBack);
        iv_goBack.setOnClickListener(this);
        tv_title = (TextView) findViewById(R.id.tv_topTitle);
        tv_title.setText("领取优惠券");
        iv_shop_coupon = (ListView) findViewById(R.id.iv_shop_coupon);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_goBack:
                finish();
                break;
            default:
                break;
        }

    }
}
