/*
 * Shows an advertiser's order list fetched from the server, with pull-to-refresh, and opens the
 * order behind a tapped row. onCreate binds the views, attaches the adapter and calls pullRefresh.
 * pullRefresh installs the refresh handler and schedules an automatic refresh 150 ms later. Each
 * refresh runs initData, which posts the current user's monitor id. On errCode 0 it replaces
 * adsCaseList with the parsed AdsCase items and hands them to the adapter; any other code shows
 * the empty view. adsCaseList is shared between the network callback and onItemClick, so a tap
 * indexes whatever the last successful response held.
 */
package com.gallevan.qianliyan.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.adapter.AdsCaseListViewAdapter;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.modle.AdsCase;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.JsonUtils;
import com.gallevan.xh.m_release.act.AdvertiseCaseListActivity;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 广告主的案件
 */
public class CaseAdvertiseActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private TextView tv_topTitle;
    private ImageView iv_goback;
    private Context context;
    private ListView lv_advanceCase;
    /**
     * Empty-state view, always shown with the opposite visibility to lv_advanceCase.
     */
    private LinearLayout tv_noInfo;
    private AdsCaseListViewAdapter adsCaseListViewAdapter;
    /**
     * Must list the entries in the same order as the rows the adapter shows, because onItemClick
     * looks up the tapped position here.
     */
    private List<AdsCase> adsCaseList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case_advertise);
        initView();
        Log.i("==========","=========");
        // Created after initView so that lv_advanceCase is already bound when the adapter is set.
        adsCaseListViewAdapter = new AdsCaseListViewAdapter(this);
        lv_advanceCase.setAdapter(adsCaseListViewAdapter);
        // Must follow initView, since pullRefresh uses ptrClassicFrameLayout, which is only
        // assigned there.
        pullRefresh();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * The handler is set synchronously while autoRefresh waits 150 ms, so the handler is in place
     * when the delayed refresh fires and calls initData.
     */
    private void pullRefresh(){
        ptrClassicFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrClassicFrameLayout.autoRefresh(true);
            }
        }, 150);
        ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                initData();
            }
        });
    }
    /**
     * user is not declared in this class and comes from BaseActivity; its monitor id becomes the
     * ads_user_id body parameter.
     */
    protected void initData(){
        showCustomLoadBar(".");
        Dlog.e(user.getMonitor_id());
        RequestParams params = new RequestParams("https://backend.example/index.php/Api/Case/ads_order_list");
        params.addBodyParameter("ads_user_id", user.getMonitor_id());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Dlog.e(result);
                int errCode = JsonUtils.getErrCode(result);
                String data = JsonUtils.getData(result);
                // Only errCode 0 counts as success; the list is shown and the empty view hidden.
                if (errCode == 0) {
                    lv_advanceCase.setVisibility(View.VISIBLE);
                    tv_noInfo.setVisibility(View.GONE);
                    ptrClassicFrameLayout.refreshComplete();
                    adsCaseList.clear();
                    // The old reference is replaced by the list fastjson parses from data, so
                    // adsCaseList afterwards is exactly what parseArray returned.
                    adsCaseList = JSON.parseArray(data, AdsCase.class);
                    adsCaseListViewAdapter.refresh_advertise(adsCaseList);
                }else {
                    tv_noInfo.setVisibility(View.VISIBLE);
                    lv_advanceCase.setVisibility(View.GONE);
                    ptrClassicFrameLayout.refreshComplete();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A network error only shows a toast; the list and empty views keep their previous
                // visibility.
                toast("网络连接失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Runs after the outcome callbacks, so the refresh header and loading bar are
                // cleared here even on error or cancel.
                ptrClassicFrameLayout.refreshComplete();
                hideCustomLoadBar();
            }
        });
    }

    private void initView(){
        tv_topTitle = (TextView) findViewById(R.id.tv_topTitle);
        tv_topTitle.setText("我的订单");
        iv_goback = (ImageView) findViewById(R.id.iv_goBack);
        iv_goback.setOnClickListener(this);
        lv_advanceCase = (ListView) findViewById(R.id.lv_advanceCase);
        lv_advanceCase.setOnItemClickListener(this);
        tv_noInfo = (LinearLayout) findViewById(R.id.tv_noInfo);
        ptrClassicFrameLayout = (PtrClassicFrameLayout) findViewById(R.id.test_list_view_frame);

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_goBack:
                finish();
                break;
            default:
                break;
        }
    }
    /**
     * Assigned in initView; pullRefresh and the callbacks in initData depend on it being set.
     */
    PtrClassicFrameLayout ptrClassicFrameLayout;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // order_id must be a decimal integer string, since Long.parseLong throws
        // NumberFormatException for anything else, including null.
        Bundle bundle = new Bundle();
        // The tapped position is used as an index into adsCaseList. Its order_id is passed on
        // as a long under the key "orderId".
        bundle.putLong("orderId", Long.parseLong(adsCaseList.get(position).getOrder_id()));
        overlay(AdvertiseCaseListActivity.class,bundle);

    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Adds a fixed entry under "dd" to the saved state before the superclass writes its own.
        outState.putString("dd", "dddf");
        super.onSaveInstanceState(outState);
    }

}
