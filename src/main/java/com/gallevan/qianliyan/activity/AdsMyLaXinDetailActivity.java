/*
 * Shows the details of one task record. It sends the id intent extra to the renovation info
 * endpoint and, on errCode 0, writes the customer name, order count, amount, close time and record
 * id from LaXinDetailsModle into text views. initView must run before initData, since the callback
 * fills the views it binds. The submit button is bound but hidden, and no loading bar is shown for
 * this request.
 */
package com.gallevan.qianliyan.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.alibaba.fastjson.JSON;
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.modle.LaXinDetailsModle;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.JsonUtils;
import com.gallevan.qianliyan.utils.TimeUtils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class AdsMyLaXinDetailActivity extends BaseActivity implements View.OnClickListener {

    private TextView tv_title;
    private ImageView iv_goBack;
    private TextView tv_laXin_detile_title;
    private TextView tv_laXin_detile_num;
    private TextView tv_laXin_detile_money;
    private TextView tv_laXin_detile_endTime;
    private TextView tv_laXin_detile_caseNum;
    private VideoView vv_laXin_video;
    private Button btn_submit;
    /**
     * Set only by a successful response, and read only while the views are filled there.
     */
    private LaXinDetailsModle laXinDetailsModle;
    private LinearLayout ll_laXin_details;
    private ImageView iv_up_img,iv_up_img_two;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ads_my_la_xin_detail);
        initView();
        initData();
    }

    private void initData() {
        RequestParams requestParams = new RequestParams("http://qly.example/index.php/Api/Renovation/info_for_ads");
        // The id extra is posted unchanged as the id body field.
        String id = getIntent().getStringExtra("id");
        requestParams.addBodyParameter("id",id);
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                toast("网络连接失败");

            }

            // Left empty; no load bar is shown before this request, so there is none to hide.
            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(String result) {
                Dlog.e("拉新详情数据："+result);
                String errMsg = JsonUtils.getErrMsg(result);
                String data = JsonUtils.getData(result);
                int errCode = JsonUtils.getErrCode(result);
                if (errCode == 0){
                    laXinDetailsModle = JSON.parseObject(data, LaXinDetailsModle.class);
                    tv_laXin_detile_title.setText(laXinDetailsModle.getCustomer_name());
                    tv_laXin_detile_num.setText(laXinDetailsModle.getOrder_count());
                    // The amount is shown with 元 appended, so a value of 200 displays as 200元.
                    tv_laXin_detile_money.setText(laXinDetailsModle.getOrder_money()+"元");
                    // The close time value is passed through TimeUtils.stampToDate before display.
                    tv_laXin_detile_endTime.setText(TimeUtils.stampToDate(laXinDetailsModle.getOrder_closetime()));
                    tv_laXin_detile_caseNum.setText(laXinDetailsModle.getId());
                }else {
                    toast(errMsg);
                }
            }
        });
    }

    /**
     * Binds every view and wires the click listeners; it must precede initData because the
     * response callback writes into these fields.
     */
    private void initView() {
        tv_title = (TextView) findViewById(R.id.tv_topTitle);
        tv_title.setText("任务详情");
        iv_goBack = (ImageView) findViewById(R.id.iv_goBack);
        iv_goBack.setOnClickListener(this);

        tv_laXin_detile_title = (TextView) findViewById(R.id.tv_laXin_detile_title);
        tv_laXin_detile_num = (TextView) findViewById(R.id.tv_laXin_detile_num);
        tv_laXin_detile_money = (TextView) findViewById(R.id.tv_laXin_detile_money);
        tv_laXin_detile_endTime = (TextView) findViewById(R.id.tv_laXin_detile_endTime);
        // The field named caseNum is bound to the case name view and later shows the record id.
        tv_laXin_detile_caseNum = (TextView) findViewById(R.id.tv_laXin_case_name);
        btn_submit = (Button) findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(this);
        // Registered for clicks yet hidden from the start, so it cannot be tapped on this screen.
        btn_submit.setVisibility(View.GONE);
        vv_laXin_video = (VideoView) findViewById(R.id.vv_laXin_video);
        ll_laXin_details = (LinearLayout) findViewById(R.id.ll_laXin_details);


        iv_up_img = (ImageView) findViewById(R.id.iv_up_img);
        iv_up_img.setOnClickListener(this);
        iv_up_img_two = (ImageView) findViewById(R.id.iv_up_img_two);
        iv_up_img_two.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
            switch (v.getId()){
            case R.id.iv_goBack:
                break;
            case R.id.btn_submit:
                break;
        }
    }
}
