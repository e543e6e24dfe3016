/*
 * Hosts a two-page ViewPager of order lists and keeps a two-tab header in step with it. Page 1 is
 * selected at start and its tab is styled by hand. Taps on the header rows, swipes and a
 * "wait_case_success" broadcast all move the pager. onPageSelected then recolors the tab texts and
 * toggles the indicator views. The receiver is registered in onCreate and unregistered in
 * onDestroy.
 */
package com.gallevan.qianliyan.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.adapter.CasePagetAdapter;
import com.gallevan.qianliyan.base.BaseActivity;

public class CaseMonitorActivity extends BaseActivity implements View.OnClickListener {

    private TextView txt_title;
    private TextView txt_unCase;
    private TextView txt_myCase;
    private ImageView iv_info;
    /**
     * iv_unCase and iv_myCase are indicator views: exactly one is visible, marking the selected
     * page.
     */
    private RelativeLayout iv_unCase;
    private RelativeLayout iv_myCase;
    private RelativeLayout rel_myCase;
    private RelativeLayout rel_unCase;
    private ViewPager vpOrder;
    private Context context;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case_monitor);
        initView();
        // Registered after initView because the receiver calls vpOrder, which must already be
        // bound.
        registerBroadcastReceiver();

    }

    private void initView() {
        iv_myCase = (RelativeLayout) findViewById(R.id.iv_myCase);
        iv_myCase.setOnClickListener(this);
        txt_title = (TextView) findViewById(R.id.tv_topTitle);
        txt_title.setText("我的订单");
        rel_unCase = (RelativeLayout) findViewById(R.id.rel_unCase);
        rel_unCase.setOnClickListener(this);
        txt_unCase = (TextView) findViewById(R.id.txt_unCase);
        txt_myCase = (TextView) findViewById(R.id.txt_myCase);
        rel_myCase = (RelativeLayout) findViewById(R.id.rel_myCase);
        rel_myCase.setOnClickListener(this);
        iv_unCase = (RelativeLayout) findViewById(R.id.iv_unCase);
        iv_unCase.setOnClickListener(this);
        vpOrder = (ViewPager) findViewById(R.id.vp_order);
        // iv_myCase and iv_unCase get click listeners, but their ids fall to the default branch of
        // onClick, so tapping them does nothing.
        iv_myCase.setOnClickListener(this);
        iv_unCase.setOnClickListener(this);
        vpOrder.setAdapter(new CasePagetAdapter(getSupportFragmentManager()));
        // The page listener is attached only below, so it does not see this initial selection; the
        // next four lines apply page 1's header styling directly.
        vpOrder.setCurrentItem(1, true);
        iv_myCase.setVisibility(View.VISIBLE);
        txt_myCase.setTextColor(getResources().getColor(R.color.daohang));
        iv_unCase.setVisibility(View.GONE);
        txt_unCase.setTextColor(getResources().getColor(R.color.text_6));
        vpOrder.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 highlights the unCase tab (daohang color, its indicator visible) and page
                // 1 the myCase tab (text_6 for the other). Other positions leave the header
                // unchanged.
                switch (position) {
                    case 0:
                        iv_myCase.setVisibility(View.GONE);
                        txt_myCase.setTextColor(getResources().getColor(R.color.text_6));
                        iv_unCase.setVisibility(View.VISIBLE);
                        txt_unCase.setTextColor(getResources().getColor(R.color.daohang));
                        break;
                    case 1:
                        iv_myCase.setVisibility(View.VISIBLE);
                        txt_myCase.setTextColor(getResources().getColor(R.color.daohang));
                        iv_unCase.setVisibility(View.GONE);
                        txt_unCase.setTextColor(getResources().getColor(R.color.text_6));
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Adds a fixed entry under "dd" to the saved state before the superclass writes its own.
        outState.putString("dd", "dddf");
        super.onSaveInstanceState(outState);
    }

    /**
     * The filter matches only the "wait_case_success" action, so onReceive sees no other action.
     */
    private void registerBroadcastReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("wait_case_success");
        registerReceiver(receiver, filter);
    }
    BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action){
                case "wait_case_success":
                    // Switching to page 1 fires onPageSelected, which restyles the header the same
                    // way a tap on rel_myCase would.
                    vpOrder.setCurrentItem(1,true);
                    break;
                    default:
                        break;
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the registration in onCreate; without it the receiver would
        // stay registered after the activity is destroyed.
        if (receiver!=null){
            unregisterReceiver(receiver);
        }

    }

    @Override
    public void onClick(View v) {
        // rel_unCase selects page 0 and rel_myCase selects page 1. The header restyling happens in
        // onPageSelected, not here.
        switch (v.getId()) {
            case R.id.iv_info:
                overlay(InfoActivity.class);
                break;
            case R.id.rel_unCase:
                vpOrder.setCurrentItem(0, true);
                break;
            case R.id.rel_myCase:
                vpOrder.setCurrentItem(1, true);
                break;
            default:
                break;
        }

    }
}
