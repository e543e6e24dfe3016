/*
 * Checks whether the logged-in user is a shop, and if so loads and lists that shop's
 * stock-clearance goods. onCreate binds the views, then isShop posts the user's monitor id. Only a
 * reply with errCode 0, issub "1" and a status other than "1" leads to initData. initData posts
 * the returned shop id and puts a fresh adapter on the list view. Other replies either prompt the
 * user and open BecomeBusinessActivity, show a pending-review toast, or leave the screen
 * unchanged.
 */
package com.gallevan.qianliyan.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.adapter.AdsStockCaseAdapter;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.modle.AdsIsShop;
import com.gallevan.qianliyan.modle.AdsStockCaseModle;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

//广告物品去库存
public class AdsStockCaseActivity extends BaseActivity implements View.OnClickListener{

    private ImageView iv_goBack;
    private TextView tv_title;
    private ListView lv_ads_stock_case;
    private AdsIsShop adsIsShop;
    /**
     * Starts empty and is replaced whole by the array parsed in initData, so it only ever holds
     * the latest server reply.
     */
    private List<AdsStockCaseModle> adsStockCaseModleList = new ArrayList<>();
    private AdsStockCaseAdapter adsStockCaseAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ads_stock_case);
        // initView must run before isShop, because the request callbacks later use
        // lv_ads_stock_case and expect it to be bound already.
        initView();
        isShop();
    }

    private void isShop() {
        RequestParams requestParams = new RequestParams("http://www.shop-api.example/index.php/Api/shop/isshop");
        requestParams.addBodyParameter("user_id",user.getMonitor_id());
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Dlog.e("是否为商家:"+result);
                int errCode = JsonUtils.getErrCode(result);
                String data = JsonUtils.getData(result);
                // Only errCode 0 is handled; any other code gets no toast and leaves the list
                // empty.
                if(errCode==0){
                    adsIsShop = JSON.parseObject(data,AdsIsShop.class);
                   // issub "0" shows a toast and opens BecomeBusinessActivity through overlay.
                   // issub "1" goes on to the status check. Any other issub value does nothing.
                   if(adsIsShop.getIssub().equals("0")){
                       toast("还不是商家，先申请成为商家");
                       overlay(BecomeBusinessActivity.class);
                   }else if(adsIsShop.getIssub().equals("1")){
                       // status "1" shows the under-review toast and loads nothing. Any other
                       // status is treated as approved, and the shop's id from the same reply is
                       // passed to initData.
                       if(adsIsShop.getStatus().equals("1")){
                           toast("正在审核成为商家");
                       }else{
                           Bundle bundle = new Bundle();
                           bundle.putString("shop_id",adsIsShop.getId());
                           initData(adsIsShop.getId());
                       }
                   }

                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Dlog.e("网络连接失败"+ex.getMessage());
                toast("网络连接失败");
            }
            @Override
            public void onCancelled(CancelledException cex) {
            }
            @Override
            public void onFinished() {
                // xUtils calls onFinished after success, error or cancellation, so the loading bar
                // is hidden however the shop check ends.
                hideCustomLoadBar();
            }
        });
    }

    private void initData(String shop_id) {
        RequestParams requestParams = new RequestParams("http://www.shop-api.example/index.php/Api/Goods/indexList1");
        requestParams.addBodyParameter("shop_id",shop_id);
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                String errMsg = JsonUtils.getErrMsg(result);
                String data = JsonUtils.getData(result);
                int errCode = JsonUtils.getErrCode(result);
                Dlog.e("去库存列表："+result+errMsg);
                if(errCode==0){
                    // The list reference is swapped rather than filled in place, so a new adapter
                    // is built around the new list each time.
                    adsStockCaseModleList = JSON.parseArray(data,AdsStockCaseModle.class);
                    adsStockCaseAdapter = new AdsStockCaseAdapter(AdsStockCaseActivity.this,adsStockCaseModleList);
                    lv_ads_stock_case.setAdapter(adsStockCaseAdapter);
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Dlog.e("网络连接失败"+ex.getMessage());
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
        tv_title = (TextView) findViewById(R.id.tv_topTitle);
        tv_title.setText("我的去库存产品");
        lv_ads_stock_case = (ListView) findViewById(R.id.lv_ads_stock_case);
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is handled here; it closes this screen.
        switch (v.getId()){
            case  R.id.iv_goBack:
                finish();
                break;
        }
    }
}
