/*
 * Lists the advertiser's orders with pull-to-refresh and opens an order's detail list when a row
 * is tapped. onCreateView binds the views and attaches one adapter that lasts as long as the
 * fragment. pullRefresh then installs the refresh handler and schedules an automatic refresh.
 * Every refresh, manual or automatic, goes through initData. initData posts the user id; on
 * errcode 0 it replaces adsCaseList and pushes it to the adapter, and on any other code it swaps
 * the list for the empty-state view. onFinished ends the refresh animation and hides the loading
 * bar whatever the outcome.
 */
package com.gallevan.qianliyan.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.gallevan.qianliyan.base.BaseFragment;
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
 * 我的广告订单

 */
public class CaseAdvertiseFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener{

    private Context context;
    private ListView lv_advanceCase;
    private TextView tv_topTitle;
    private ImageView iv_goback;
    private LinearLayout tv_noInfo;

    /**
     * These are the rows the adapter is showing. The list is replaced on each successful load, and
     * onItemClick indexes into it, so it has to stay in step with the adapter's data.
     */
    private List<AdsCase> adsCaseList = new ArrayList<>();
    private AdsCaseListViewAdapter adsCaseListViewAdapter;
    PtrClassicFrameLayout ptrClassicFrameLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_case_two_new,container,false);
        context=getActivity();
        initView(view);

        // The adapter is created once here, and later loads reach it through refresh_advertise
        // instead of replacing it.
        adsCaseListViewAdapter = new AdsCaseListViewAdapter(context);
        lv_advanceCase.setAdapter(adsCaseListViewAdapter);

        pullRefresh();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    private void pullRefresh(){
        // The runnable is posted first but runs at least 150 ms later, after setPtrHandler below
        // has installed the handler, so the automatic refresh reaches onRefreshBegin and then
        // initData.
        ptrClassicFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrClassicFrameLayout.autoRefresh(true);
            }
        }, 150L);
        //给view设置下拉头
        ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        // The loading bar is shown for each request, including pull refreshes, and is hidden again
        // in onFinished.
        showCustomLoadBar(".");
        Dlog.e(user.getMonitor_id());
        RequestParams params=new RequestParams("https://qly-api.example/index.php/Api/Case/ads_order_list");
        params.addBodyParameter("ads_user_id",user.getMonitor_id());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Dlog.e(result);
                int errcode= JsonUtils.getErrCode(result);
                String data=JsonUtils.getData(result);
                if(errcode==0){
                    tv_noInfo.setVisibility(View.GONE);
                    lv_advanceCase.setVisibility(View.VISIBLE);
                    ptrClassicFrameLayout.refreshComplete();
                    // The old list is emptied, then the field is pointed at the newly parsed list.
                    // A null parse result is swapped for an empty list, so the adapter and
                    // onItemClick never receive null.
                    adsCaseList.clear();
                    adsCaseList= JSON.parseArray(data,AdsCase.class);
                    if (adsCaseList == null) adsCaseList = new ArrayList<>();
                    adsCaseListViewAdapter.refresh_advertise(adsCaseList);
                }else{
                    // Any non-zero errcode hides the list and shows the tv_noInfo view.
                    // adsCaseList keeps its previous contents.
                    tv_noInfo.setVisibility(View.VISIBLE);
                    lv_advanceCase.setVisibility(View.GONE);
                    ptrClassicFrameLayout.refreshComplete();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Only a toast is shown, so the view keeps whatever state the last load left.
                // onFinished still runs afterwards.
                Dlog.e(String.valueOf(ex));
                toast("网络连接失败");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                ptrClassicFrameLayout.refreshComplete();
                hideCustomLoadBar();
            }
        });

    }
    private void initView(View view) {
        tv_topTitle= (TextView) view.findViewById(R.id.tv_topTitle);
        tv_topTitle.setText("我的订单");
        iv_goback= (ImageView) view.findViewById(R.id.iv_goBack);
        iv_goback.setVisibility(View.GONE);
        lv_advanceCase= (ListView) view.findViewById(R.id.lv_advanceCase);
        lv_advanceCase.setOnItemClickListener(this);
        tv_noInfo=(LinearLayout)view.findViewById(R.id.tv_noInfo);
        // This frame wraps the list and draws the pull-down header. pullRefresh depends on it
        // being bound here first.
        ptrClassicFrameLayout = (PtrClassicFrameLayout) view.findViewById(R.id.test_list_view_frame);

    }
    @Override
    public void onClick(View v) {
         switch (v.getId()){

        }
    }
    //广告商订单列表点击
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // order_id is held as a string and parsed to a long before being passed under "orderId",
        // so "1024" becomes 1024L. A non-numeric or empty order_id makes Long.parseLong throw
        // NumberFormatException.
        Bundle bundle=new Bundle();
        bundle.putLong("orderId",Long.parseLong(adsCaseList.get(position).getOrder_id()));
        overlay(AdvertiseCaseListActivity.class,bundle);
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("dd","dddf");
        super.onSaveInstanceState(outState);
    }
}
