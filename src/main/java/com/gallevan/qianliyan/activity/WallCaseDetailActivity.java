package com.gallevan.qianliyan.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.modle.WallCaseDetail;
import com.gallevan.qianliyan.utils.JsonUtils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/** A media owner's order "caseId": the advertiser, the wall and the number of offers. */
public class WallCaseDetailActivity extends BaseActivity {
    private TextView text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        text = new TextView(this);
        text.setPadding(32, 32, 32, 32);
        setContentView(text);
        showCustomLoadBar("");
        RequestParams params = new RequestParams("http://backend.example/index.php/Api/Case/wall_order_list_info");
        params.addBodyParameter("id", getIntent().getStringExtra("caseId"));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (JsonUtils.getErrCode(result) != 0) {
                    toast(JsonUtils.getErrMsg(result));
                    return;
                }
                WallCaseDetail detail = JSON.parseObject(JsonUtils.getData(result), WallCaseDetail.class);
                text.setText("广告主：" + (detail.getCompany() == null ? "" : detail.getCompany().getAds_company_name())
                        + "\n墙体地址：" + (detail.getWall() == null ? "" : detail.getWall().getWall_address())
                        + "\n报价数：" + (detail.getOffer() == null ? 0 : detail.getOffer().size()));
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
                hideCustomLoadBar();
            }
        });
    }
}
