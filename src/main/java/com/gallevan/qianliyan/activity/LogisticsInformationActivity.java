/*
 * Shows delivery details for the order whose id arrives in the "order_id" extra. onCreate finds
 * the views, then fires two independent POSTs. One fetches the order's goods, using the inherited
 * user's id and role, and loads the product cover image. The other fetches the tracking steps and
 * hands them to the vertical step view. The two replies can arrive in either order, and only the
 * first request shows and hides the loading bar.
 */
package com.gallevan.qianliyan.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.modle.LogisticsGoodsModle;
import com.gallevan.qianliyan.modle.StepModel;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.JsonUtils;
import com.gallevan.qianliyan.view.MyVerticalStepView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class LogisticsInformationActivity extends BaseActivity implements View.OnClickListener {

    private TextView tv_topTitle;
    private ImageView iv_goBack;
    private MyVerticalStepView mStepView;
    /**
     * Step list for the step view. It is either replaced by the parsed server list or gets a
     * single placeholder appended.
     */
    private List<StepModel> datas = new ArrayList<>();
    private ImageView iv_logistics_shop_pic;
    private TextView tv_logistics_state;
    /**
     * Holds the parsed expressDetail reply; the code reads only its goods cover picture.
     */
    private LogisticsGoodsModle logisticsGoodsModle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics_information);
        // The views must be found before the requests start, because both callbacks write into
        // them.
        initView();
        initData();
        initData1();
    }

    private void initView() {
        iv_goBack = (ImageView) findViewById(R.id.iv_goBack);
        iv_goBack.setOnClickListener(this);
        tv_topTitle = (TextView) findViewById(R.id.tv_topTitle);
        tv_topTitle.setText("物流详情");
        mStepView = (MyVerticalStepView) findViewById(R.id.stepview);
        iv_logistics_shop_pic = (ImageView) findViewById(R.id.iv_logistics_shop_pic);
        tv_logistics_state = (TextView) findViewById(R.id.tv_logistics_state);
    }

    private void initData() {
        // This loading bar is hidden in this request's onFinished, so it does not wait for the
        // tracking request.
        showCustomLoadBar("");
        RequestParams params = new RequestParams("http://www.app-server.example/index.php/Api/Order/expressDetail");
        params.addBodyParameter("order_id", getIntent().getStringExtra("order_id"));
        // The inherited user must be set; its monitor id and role identify who is asking for the
        // order.
        params.addBodyParameter("user_id", user.getMonitor_id());
        params.addBodyParameter("user_type", user.getRole());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                String errMsg = JsonUtils.getErrMsg(result);
                String data = JsonUtils.getData(result);
                int errCode = JsonUtils.getErrCode(result);
                Dlog.e("数据信息：" + result);
                if (errCode == 0) {
                    logisticsGoodsModle = JSON.parseObject(data, LogisticsGoodsModle.class);
                    // cover_pic is a server-relative path and is prefixed with the host. Example:
                    // "/up/a.jpg" becomes the host URL followed by "/up/a.jpg".
                    x.image().bind(iv_logistics_shop_pic, "http://www.app-server.example" + logisticsGoodsModle.getGoods().getCover_pic());
                } else {
                    toast(errMsg);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Dlog.e("出错 ： " + ex.toString());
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

    private void initData1(){
        RequestParams params = new RequestParams("http://www.app-server.example/index.php/Api/Order/expressInfo");
        params.addBodyParameter("order_id", getIntent().getStringExtra("order_id"));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                String errMsg = JsonUtils.getErrMsg(result);
                String data = JsonUtils.getData(result);
                int errCode = JsonUtils.getErrCode(result);
                Dlog.e("物流详情： " + data);
                // A data value of "false" means no tracking entries. One PROCESSING step is shown
                // instead, stamped with the "time" extra passed by the caller.
                if (data.equals("false")){
                    StepModel stepModel = new StepModel("努力发货","PROCESSING",getIntent().getStringExtra("time"));
                    datas.add(stepModel);
                }else {
                    // Replaces the field with the parsed list rather than adding to it.
                    datas = JSON.parseArray(data, StepModel.class);
                }
                // The step view is given the list in both cases.
                mStepView.setmDatas(datas);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Dlog.e("出错 ： " + ex.toString());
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
        // Only the back arrow is registered with this listener, and it closes the screen.
        switch (v.getId()) {
            case R.id.iv_goBack:
                finish();
        }
    }
}
