/*
 * Shows one shop's details and lets the user open, suspend or close that shop. initData posts the
 * "id" extra from the launching Intent to shop_info, fills the text and image views, and keeps the
 * parsed model in shopDetailModel. Its type string drives the UI. "0" shows the suspend label, "1"
 * shows the open label, and "2" shows the open label with the close button detached and greyed.
 * onClick reads that type to choose open_shop, stop_shop or close_shop. Each of those posts the
 * shop id and, only on error code 0, rewrites the type and the matching views, so the model and
 * the screen stay in step.
 */
package com.gallevan.qianliyan.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.modle.ShopDetailModel;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.JsonUtils;
import com.gallevan.qianliyan.utils.TimeUtils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 功能：我的店铺详情
 */

public class MyShopDetailActivity extends BaseActivity implements View.OnClickListener {
    private ImageView iv_goBack;
    private TextView tv_topTitle,tv_shop_name,tv_shop_time,tv_shop_people_name,
    tv_shop_people_phone,tv_shop_address;
    /**
     * Null until the detail request succeeds; onClick checks for null so clicks made before the
     * data arrives, or after a failed load, do nothing.
     */
    private ShopDetailModel shopDetailModel;
    private ImageView lv_img1,lv_img2,lv_img3;
    /**
     * tv_shop_open and tv_stop_open are both looked up from R.id.tv_stop_open in initView, so they
     * are the same view: the listener is set through one field and the label is changed through
     * the other.
     */
    private TextView tv_shop_open,tv_shop_close,tv_stop_open;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_shop_detail);
        initView();
        initData();
    }

    /**
     * Runs right after initView in onCreate, because the callback writes into the views found
     * there; on a non-zero error code it toasts the server message and returns before
     * shopDetailModel is assigned.
     */
    private void initData() {
        RequestParams params = new RequestParams("http://app-server.example/index.php/Api/Groundpush/shop_info");
        params.addBodyParameter("id",getIntent().getStringExtra("id"));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Dlog.e("店铺详情："+result);
                String data=JsonUtils.getData(result);
                if(JsonUtils.getErrCode(result)!=0){
                    toast(JsonUtils.getErrMsg(result));
                    return;
                }
                JsonUtils.getErrMsg(result);
                // The "data" part taken out at the top of the callback is only parsed once the
                // error code has been checked as 0.
                shopDetailModel = JSON.parseObject(data,ShopDetailModel.class);
                tv_shop_name.setText(shopDetailModel.getName()+"  "+shopDetailModel.getNumber());
                tv_shop_time.setText(TimeUtils.timeStamp2Date(shopDetailModel.getAddtime(),""));
                tv_shop_people_name.setText(shopDetailModel.getShopuser());
                tv_shop_people_phone.setText(shopDetailModel.getPhone());
                // Province, city and county are joined with no separator between them.
                tv_shop_address.setText(shopDetailModel.getProvince()+shopDetailModel.getCity()+
                        shopDetailModel.getCounty());
                // Every "///" in the server path is removed before the path is appended to the
                // host and handed to the xUtils image loader; the same is done for all three
                // images.
                x.image().bind(lv_img1,"http://www.app-server.example"+shopDetailModel.getShop_header().replaceAll("///",""));
                x.image().bind(lv_img2,"http://www.app-server.example"+shopDetailModel.getShop_info().replaceAll("///",""));
                x.image().bind(lv_img3,"http://www.app-server.example"+shopDetailModel.getShop_photo().replaceAll("///",""));
                // A closed shop ("2") gets its close button detached and drawn with the same
                // drawable close_shop uses, and its main button reads "开启营业", so a click on it
                // reopens the shop.
                if(shopDetailModel.getType().equals("2")){
                    tv_shop_close.setOnClickListener(null);
                    tv_stop_open.setText("开启营业");
                    tv_shop_close.setBackground(getResources().getDrawable(R.drawable.shape_sign_yuan_hui));
                }
                // Type "1" leaves the main button offering to open and "0" leaves it offering to
                // suspend; any other value keeps the label from the layout.
                if(shopDetailModel.getType().equals("1")){
                    tv_stop_open.setText("开启营业");
                }else if(shopDetailModel.getType().equals("0")){
                    tv_stop_open.setText("暂停营业");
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
        iv_goBack=findViewById(R.id.iv_goBack);
        iv_goBack.setOnClickListener(this);
        tv_shop_name=findViewById(R.id.tv_shop_name);
        tv_topTitle=findViewById(R.id.tv_topTitle);
        tv_topTitle.setText("店铺详情");
        tv_shop_time=findViewById(R.id.tv_shop_time);
        tv_shop_people_name=findViewById(R.id.tv_shop_people_name);
        tv_shop_people_phone=findViewById(R.id.tv_shop_people_phone);
        tv_shop_address=findViewById(R.id.tv_shop_address);
        lv_img3=findViewById(R.id.lv_img3);
        lv_img2=findViewById(R.id.lv_img2);
        lv_img1=findViewById(R.id.lv_img1);
        tv_shop_open=findViewById(R.id.tv_stop_open);
        tv_shop_open.setOnClickListener(this);
        tv_shop_close=findViewById(R.id.tv_shop_close);
        tv_shop_close.setOnClickListener(this);
        tv_stop_open=findViewById(R.id.tv_stop_open);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_goBack:
                finish();
                break;
            case R.id.tv_stop_open:
                if(shopDetailModel==null){
                    break;
                }
                // Types "1" and "2" both lead to shop_start and "0" leads to shop_suspend; the
                // callbacks then set type to "0" or "1", so repeated clicks alternate between the
                // two requests.
                if(shopDetailModel.getType().equals("1")){
                    open_shop();//进入营业，暂停按钮
                }else if(shopDetailModel.getType().equals("0")){
                    stop_shop();//停止营业，开启按钮
                }else if(shopDetailModel.getType().equals("2")){
                    open_shop();//进入营业，暂停按钮
                }
                break;
            case R.id.tv_shop_close:
                if(shopDetailModel==null){
                    break;
                }
                // After a successful close the listener is removed, so this case cannot fire again
                // until open_shop restores it.
                close_shop();//注销店铺，开启营业按钮
                break;
        }
    }

    /**
     * The server's message is toasted whether or not the request succeeded; local state changes
     * only when the error code is 0.
     */
    private void open_shop() {
        RequestParams params = new RequestParams("http://app-server.example/index.php/Api/Groundpush/shop_start");
        params.addBodyParameter("id",shopDetailModel.getId());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Dlog.e("开启营业："+result);
                String errMsg=JsonUtils.getErrMsg(result);
                if(JsonUtils.getErrCode(result)==0){
                    // This must read the old type before the next lines overwrite it with "0";
                    // otherwise a reopened shop would keep its close button detached and grey.
                    if(shopDetailModel.getType().equals("2")){
                        tv_shop_close.setOnClickListener(MyShopDetailActivity.this);
                        tv_shop_close.setBackground(getResources().getDrawable(R.drawable.shape_login_login));
                    }
                    shopDetailModel.setType("0");
                    tv_stop_open.setText("暂停营业");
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

    /**
     * On error code 0 the type becomes "1" and the button offers to open again; the message is
     * toasted either way.
     */
    private void stop_shop() {
        RequestParams params = new RequestParams("http://app-server.example/index.php/Api/Groundpush/shop_suspend");
        params.addBodyParameter("id",shopDetailModel.getId());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Dlog.e("开启营业："+result);
                String errMsg=JsonUtils.getErrMsg(result);
                if(JsonUtils.getErrCode(result)==0){
                    shopDetailModel.setType("1");
                    tv_stop_open.setText("开启营业");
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

    /**
     * On success the type becomes "2", which onClick treats like a suspended shop, so the next
     * click on the main button calls open_shop.
     */
    private void close_shop() {
        RequestParams params = new RequestParams("http://app-server.example/index.php/Api/Groundpush/shop_stop");
        params.addBodyParameter("id",shopDetailModel.getId());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Dlog.e("开启营业："+result);
                String errMsg=JsonUtils.getErrMsg(result);
                int errCode=JsonUtils.getErrCode(result);
                if(errCode==0){
                    shopDetailModel.setType("2");
                    tv_stop_open.setText("开启营业");
                    // Detaching the listener and swapping the background together make the close
                    // button inert, matching what initData does for a shop loaded as closed.
                    tv_shop_close.setOnClickListener(null);
                    tv_shop_close.setBackground(getResources().getDrawable(R.drawable.shape_sign_yuan_hui));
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
}
