/*
 * Shows a menu of order-list entries, picks which ones to show from the current user's role, and
 * hands the matching activity class to overlay when an entry is tapped. onCreateView captures the
 * context, binds the views and click listeners in initView, then calls initData, which loads
 * nothing. The role is read from the user object inherited from BaseFragment and is checked once,
 * when the view is built.
 */
package com.gallevan.qianliyan.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.activity.AdsStockCaseActivity;
import com.gallevan.qianliyan.activity.CaseAdvertiseActivity;
import com.gallevan.qianliyan.activity.CaseMonitorActivity;
import com.gallevan.qianliyan.activity.CaseWallActivity;
import com.gallevan.qianliyan.activity.LaXinCaseAdsActivity;
import com.gallevan.qianliyan.activity.LaXinCaseAllActivity;
import com.gallevan.qianliyan.activity.MyCaseActivityNew;
import com.gallevan.qianliyan.base.BaseFragment;

/**
 * 所有case

 */
public class AllCaseFragment extends BaseFragment implements View.OnClickListener{
    private Context context;
    private ImageView iv_goBack;
    private TextView tv_topTitle;
    private LinearLayout ll_adv_case,ll_media_case,ll_construction_case;
    private LinearLayout ll_monitor_case,ll_la_xin_case,ll_stock_case;
    private LinearLayout ll_data_laxin;
    private Bundle bundle=new Bundle();
    /**
     * The context is captured before initView runs, so it is set by the time any listener fires.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_all_case,container,false);
        context=getActivity();
        initView(view);
        initData();
        return view;
    }
    private void initView(View view) {
        tv_topTitle= (TextView) view.findViewById(R.id.tv_topTitle);
        // The shared header layout is reused here: its title is set to a fixed string and its back
        // arrow is hidden.
        tv_topTitle.setText("我的订单");
        iv_goBack= (ImageView) view.findViewById(R.id.iv_goBack);
        iv_goBack.setVisibility(View.GONE);
        ll_adv_case= (LinearLayout) view.findViewById(R.id.ll_adv_case);
        ll_adv_case.setOnClickListener(this);
        ll_media_case= (LinearLayout) view.findViewById(R.id.ll_media_case);
        ll_media_case.setOnClickListener(this);
        ll_construction_case= (LinearLayout) view.findViewById(R.id.ll_construction_case);
        ll_construction_case.setOnClickListener(this);
        ll_monitor_case= (LinearLayout) view.findViewById(R.id.ll_monitor_case);
        ll_monitor_case.setOnClickListener(this);
        ll_la_xin_case= (LinearLayout) view.findViewById(R.id.ll_la_xin_case);
        ll_la_xin_case.setOnClickListener(this);
        ll_stock_case= (LinearLayout) view.findViewById(R.id.ll_stock_case);
        ll_stock_case.setOnClickListener(this);
        ll_data_laxin= (LinearLayout) view.findViewById(R.id.ll_data_laxin);
        ll_data_laxin.setOnClickListener(this);
        // The role is compared as a string, and only the first matching branch runs. Role "1"
        // shows the ad, data and stock entries, "2" the monitor entry, "3" the construction entry
        // and "4" the media entry. Any other value, including null, changes nothing, so each entry
        // keeps the visibility set in the layout. No branch touches ll_la_xin_case.
        if("1".equals(user.getRole())){
            ll_adv_case.setVisibility(View.VISIBLE);
            ll_data_laxin.setVisibility(View.VISIBLE);
            ll_stock_case.setVisibility(View.VISIBLE);
        }else if("2".equals(user.getRole())){
            ll_monitor_case.setVisibility(View.VISIBLE);
        }else if("3".equals(user.getRole())){
            ll_construction_case.setVisibility(View.VISIBLE);
        }else if("4".equals(user.getRole())){
            ll_media_case.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The page is a fixed menu, so there is nothing to load.
     */
    @Override
    protected void initData() {

    }
    /**
     * Each entry id maps to exactly one activity class passed to overlay. ll_la_xin_case and
     * ll_data_laxin open different activities. A view id that matches no case is ignored.
     */
    @Override
    public void onClick(View v) {
    switch (v.getId()){
        case R.id.ll_adv_case://广告订单
            overlay(CaseAdvertiseActivity.class);
            break;
        case R.id.ll_monitor_case:
            overlay(CaseMonitorActivity.class);
            break;
        case R.id.ll_media_case:
            overlay(CaseWallActivity.class);
            break;
        case R.id.ll_construction_case:
            overlay(MyCaseActivityNew.class);
            break;
        case R.id.ll_la_xin_case:
            overlay(LaXinCaseAllActivity.class);
            break;
        case R.id.ll_data_laxin://数据拉信 订单列表
            overlay(LaXinCaseAdsActivity.class);
            break;
        case R.id.ll_stock_case:
            overlay(AdsStockCaseActivity.class);
            break;
    }
    }
}
