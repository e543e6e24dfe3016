/*
 * Hosts a two-page ViewPager of order lists with a pair of tabs, and keeps the tab highlight in
 * step with the page on screen. Page 0 belongs to the unCase tab and page 1 to the myCase tab. The
 * pager starts on page 1, and tab taps, swipes and the "wait_case_success" broadcast all move it
 * with setCurrentItem. After setup, onPageSelected is the one place that swaps each tab's
 * indicator and text colour. The receiver is registered on the activity in onCreateView and
 * removed in onDestroy.
 */
package com.gallevan.qianliyan.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.activity.InfoActivity;
import com.gallevan.qianliyan.adapter.CasePagetAdapter;
import com.gallevan.qianliyan.base.BaseFragment;

/**
 * 订单页面
 */
public class CaseMonitorFragment extends BaseFragment implements View.OnClickListener{
    /**
     * 等待派活
     * 我的订单
     */
    private TextView txt_title,txt_unCase, txt_myCase;
    /**
     * iv_myCase and iv_unCase act as the selected-tab indicators, and exactly one of them is
     * visible at a time.
     */
    private RelativeLayout rel_unCase, rel_myCase;
    private ViewPager vpOrder;
    private Context context;
    private RelativeLayout iv_myCase,iv_unCase;
    private ImageView iv_info;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_case_new,container,false);
        context=getActivity();
        initView(view);
        // The inherited isPrepared flag is set only after the views exist, so code in BaseFragment
        // that checks it can use them.
        isPrepared=true;
        registerBroadcastReceiver();
        return view;
    }
    private void initView(View view) {
        iv_myCase=(RelativeLayout)view.findViewById(R.id.iv_myCase);
        iv_myCase.setOnClickListener(this);

        txt_title = (TextView) view.findViewById(R.id.tv_topTitle);
        txt_title.setText("我的订单");

        rel_unCase = (RelativeLayout) view.findViewById(R.id.rel_unCase);
        rel_unCase.setOnClickListener(this);
        txt_unCase = (TextView) view.findViewById(R.id.txt_unCase);

        txt_myCase = (TextView) view.findViewById(R.id.txt_myCase);
        rel_myCase = (RelativeLayout) view.findViewById(R.id.rel_myCase);
        rel_myCase.setOnClickListener(this);

        iv_unCase = (RelativeLayout)view.findViewById(R.id.iv_unCase);
        iv_unCase.setOnClickListener(this);

        vpOrder = (ViewPager) view.findViewById(R.id.vp_order);
        iv_myCase.setOnClickListener(this);
        iv_unCase.setOnClickListener(this);
        // The pages are managed by the child fragment manager, so the page fragments are nested
        // under this fragment.
        vpOrder.setAdapter(new CasePagetAdapter(getChildFragmentManager()));
        // The indicator and colours are also set by hand here because the page-change listener is
        // attached only below, so it never sees this first setCurrentItem(1).
        vpOrder.setCurrentItem(1,true);
        iv_myCase.setVisibility(View.VISIBLE);
        txt_myCase.setTextColor(context.getResources().getColor(R.color.daohang));
        iv_unCase.setVisibility(View.GONE);
        txt_unCase.setTextColor(context.getResources().getColor(R.color.text_6));
        vpOrder.setOnPageChangeListener(new ViewPager.OnPageChangeListener(){

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only positions 0 and 1 exist, one for each tab. The selected tab gets the
                // daohang colour and a visible indicator, and the other tab gets text_6 and a
                // hidden indicator.
                switch (position) {
                    case 0:
                        iv_myCase.setVisibility(View.GONE);
                        txt_myCase.setTextColor(context.getResources().getColor(R.color.text_6));
                        iv_unCase.setVisibility(View.VISIBLE);
                        txt_unCase.setTextColor(context.getResources().getColor(R.color.daohang));
                        break;
                    case 1:
                        iv_myCase.setVisibility(View.VISIBLE);
                        txt_myCase.setTextColor(context.getResources().getColor(R.color.daohang));
                        iv_unCase.setVisibility(View.GONE);
                        txt_unCase.setTextColor(context.getResources().getColor(R.color.text_6));
                        break;
                }
            }
        });

    }
    @Override
    protected void initData() {

    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("dd","dddf");
        super.onSaveInstanceState(outState);
    }
    /**
     * 注册广播接收者
     */
    private void registerBroadcastReceiver() {
        // The action is a bare, unqualified string, so a sender has to use exactly
        // "wait_case_success".
        IntentFilter filter=new IntentFilter();
        filter.addAction("wait_case_success");
        getActivity().registerReceiver(receiver,filter);

    }

    /**
     * 广播接收者
     */
    BroadcastReceiver receiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action=intent.getAction();
            switch (action){
                case "wait_case_success"://发派成功
                    // A successful dispatch moves the pager to page 1, the myCase tab, and the
                    // highlight follows through onPageSelected.
                    vpOrder.setCurrentItem(1,true);
                    break;
            }
        }
    };
    @Override
    public void onDestroy() {
        // This pairs with registerBroadcastReceiver and removes the receiver from the same
        // activity it was registered on.
        super.onDestroy();
        if(receiver!=null){
            getActivity().unregisterReceiver(receiver);
        }
    }
    @Override
    public void onClick(View v) {
        // rel_myCase selects page 1 and rel_unCase page 0. Tab colours are not changed here; they
        // update in onPageSelected when the page actually changes.
        switch (v.getId()){
            case R.id.rel_myCase:
                vpOrder.setCurrentItem(1,true);
                break;
            case R.id.rel_unCase:
                vpOrder.setCurrentItem(0,true);
                break;
            case R.id.iv_info:
                overlay(InfoActivity.class);
                break;
        }
    }
}
