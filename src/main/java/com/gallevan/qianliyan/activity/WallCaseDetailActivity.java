/*
 * Fetches the order named by caseId and writes the advertiser's company name, the wall's address
 * and the count of offers into one padded TextView.
 */
package com.gallevan.qianliyan.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.modle.WallCaseDetail;
import com.gallevan.qianliyan.utils.JsonUtils;

import org.xutils.http.RequestParams;

/** A media owner's order "caseId": the advertiser, the wall and the number of offers. */
public class WallCaseDetailActivity extends BaseActivity {
    private TextView text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        text = new TextView(this);
        text.setPadding(32, 32, 32, 32);
        setContentView(text);
        RequestParams params = new RequestParams("http://backend.example/index.php/Api/Case/wall_order_list_info");
        params.addBodyParameter("id", getIntent().getStringExtra("caseId"));
        post(params, result -> {
            WallCaseDetail detail = JSON.parseObject(JsonUtils.getData(result), WallCaseDetail.class);
            // A missing company or wall prints an empty value and missing offers count as 0, so
            // three offers print 报价数：3.
            text.setText("广告主：" + (detail.getCompany() == null ? "" : detail.getCompany().getAds_company_name())
                    + "\n墙体地址：" + (detail.getWall() == null ? "" : detail.getWall().getWall_address())
                    + "\n报价数：" + (detail.getOffer() == null ? 0 : detail.getOffer().size()));
        });
    }
}
