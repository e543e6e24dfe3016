/*
 * Order screen with a header and five tab rows: all, to be paid, awaiting delivery, completed and
 * refund. Every row and the back button get this activity as click listener; the back button
 * closes the screen and the all-orders row calls showFragment(ALL_CASE). showFragment opens one
 * FragmentTransaction, hides the current fragment through hideFragment, then adds or re-shows
 * MyAllOrderFragment in the fl_myOrderCase container and commits. The fragment is kept in a field,
 * so repeat taps reuse one instance instead of stacking new ones.
 */
package com.gallevan.qianliyan.activity;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.fragment.MyAllOrderFragment;

/**
 * 我的订单
 */
public class MyOrderCaseActivity extends BaseActivity implements View.OnClickListener {

    /** 用于判断是那个fragment的显示 */
    private static final int ALL_CASE = 0;
    /**
     * Codes for the other tabs; showFragment compares its argument with ALL_CASE alone, so passing
     * one of these only hides the current fragment and commits.
     */
    private static final int TO_BE_PAID = 1;
    private static final int WAITING_FOR_DELIVERY = 2;
    private static final int COMPLETED = 3;
    private static final int REFUND = 4;

    /** 布局控件 */
    private ImageView iv_goBack;
    private TextView tv_topTitle;
    private RelativeLayout rl_all_case;
    private RelativeLayout rl_completed;
    private RelativeLayout rl_refund;
    private RelativeLayout rl_toBePaid;
    private RelativeLayout rl_waiting_for_delivery;
    private TextView tv_all_case;
    private TextView tv_completed;
    private TextView tv_refund;
    private TextView tv_toBePaid;
    private TextView tv_waiting_for_delivery;
    private TextView tv_all_case_bg;
    private TextView tv_completed_bg;
    private TextView tv_refund_bg;
    private TextView tv_toBePaid_bg;
    private TextView tv_waiting_for_delivery_bg;
    private Fragment fl_myOrderCase;
    /**
     * Created lazily on the first ALL_CASE call and reused afterwards; null means nothing has been
     * added to the container yet.
     */
    private MyAllOrderFragment myAllOrderFragment;
    private FragmentManager fm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_case);
        initView();

    }

    /**
     * 初始化布局
     */
    private void initView() {
        iv_goBack = (ImageView) findViewById(R.id.iv_goBack);
        iv_goBack.setOnClickListener(this);
        tv_topTitle = (TextView) findViewById(R.id.tv_topTitle);
        tv_topTitle.setText("我的订单");
        rl_all_case = (RelativeLayout) findViewById(R.id.rl_all_case);
        rl_all_case.setOnClickListener(this);
        rl_completed = (RelativeLayout) findViewById(R.id.rl_completed);
        rl_completed.setOnClickListener(this);
        rl_refund = (RelativeLayout) findViewById(R.id.rl_refund);
        rl_refund.setOnClickListener(this);
        rl_toBePaid = (RelativeLayout) findViewById(R.id.rl_toBePaid);
        rl_toBePaid.setOnClickListener(this);
        rl_waiting_for_delivery = (RelativeLayout) findViewById(R.id.rl_waiting_for_delivery);
        rl_waiting_for_delivery.setOnClickListener(this);
        tv_all_case = (TextView) findViewById(R.id.tv_all_case);
        tv_completed = (TextView) findViewById(R.id.tv_completed);
        tv_refund = (TextView) findViewById(R.id.tv_refund);
        tv_toBePaid = (TextView) findViewById(R.id.tv_toBePaid);
        tv_waiting_for_delivery = (TextView) findViewById(R.id.tv_waiting_for_delivery);
        tv_all_case_bg = (TextView) findViewById(R.id.tv_all_case_bg);
        tv_completed_bg = (TextView) findViewById(R.id.tv_completed_bg);
        tv_refund_bg = (TextView) findViewById(R.id.tv_refund_bg);
        tv_toBePaid_bg = (TextView) findViewById(R.id.tv_toBePaid_bg);
        tv_waiting_for_delivery_bg = (TextView) findViewById(R.id.tv_waiting_for_delivery_bg);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_goBack:
                finish();
                break;
            case R.id.rl_all_case:
                showFragment(ALL_CASE);
                break;
        }
    }

    /**
     * 显示所选中的fragment
     */
    public void showFragment(int i) {
        // Each call begins a fresh transaction: everything is hidden first, then the chosen
        // fragment is added or shown, and all changes apply together at commit.
        fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        hideFragment(ft);

        // First tap: the field is null, so a new fragment is added with tag "myAllOrderFragment".
        // Later taps find it non-null and show it again after hideFragment has hidden it in the
        // same transaction.
        if (i == ALL_CASE) {
            // The load bar is raised only on an existing instance; a freshly created one is not
            // attached until the transaction commits.
            if (myAllOrderFragment != null) {
                myAllOrderFragment.showCustomLoadBar("正在加载数据");
            }
            if (myAllOrderFragment == null) {
                myAllOrderFragment = new MyAllOrderFragment();
                ft.add(R.id.fl_myOrderCase, myAllOrderFragment, "myAllOrderFragment");
            } else {
                ft.show(myAllOrderFragment);
            }
            // Reached on both paths once the reference is non-null, so a new or reused fragment is
            // asked to hide its load bar before the commit below.
            myAllOrderFragment.hideCustomLoadBar();
        }
        // commit schedules the transaction, and the add or show takes effect asynchronously on the
        // main thread.
        ft.commit();
    }

    /**
     * 隐藏其他fragment
     */
    private void hideFragment(FragmentTransaction ft) {
        // Skips the hide while no fragment exists, so the first ALL_CASE call does not pass null
        // to hide.
        if (myAllOrderFragment != null) {
            ft.hide(myAllOrderFragment);
        }
    }
}
