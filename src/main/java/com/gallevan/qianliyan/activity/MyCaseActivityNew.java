/*
 * Shows the user's order list as a ViewPager with four tabs: all, accepted, finished and the
 * rl_case_wait tab at page 3. A tap on a tab's RelativeLayout or on its TextView calls
 * setCurrentItem with that tab's fixed index. The page-change listener then makes only that tab's
 * underline visible. Pages come from WorkMyCaseAdapter on the support fragment manager; the title
 * bar reads 我的订单 and its back arrow finishes the activity.
 */
package com.gallevan.qianliyan.activity;

import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.adapter.WorkMyCaseAdapter;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.fragment.WorkAcceptCaseFragment;
import com.gallevan.qianliyan.fragment.WorkCaseAllFragment;
import com.gallevan.qianliyan.fragment.WorkFinishCaseFragment;
import com.gallevan.qianliyan.fragment.WorkWaitCaseFragment;

/**
 * 我的订单列表
 */

public class MyCaseActivityNew extends BaseActivity implements View.OnClickListener {
    // 全部的数量
    private TextView tv_case_all;
    // 已接单的数量
    private TextView tv_case_accept;
    // 全部订单下面的线
    private TextView case_underline_all;
    // 已接单下面的线
    private TextView case_underline_accept;
    private ViewPager vp_myCase_work;
    private WorkAcceptCaseFragment workAcceptCaseFragment;
    private FragmentManager fm;
    private TextView top_title;
    private ImageView iv_goback;
    private WorkCaseAllFragment workCaseAllFragment;
    private WorkWaitCaseFragment workWaitCaseFragment;
    private WorkFinishCaseFragment workFinishCaseFragment;
    private TextView tv_case_wait;
    private RelativeLayout rl_case_all;// 全部选项卡
    private RelativeLayout rl_case_finish;// 已完成选项卡
    private TextView tv_case_finish;// 已完成
    private TextView case_underline_finish;// 已完成选项卡对应下面的view
    private TextView case_underline_wait;
    private RelativeLayout rl_case_accept;// 已接单所在的选项卡
    private RelativeLayout rl_case_wait;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity_my_case_new must contain every id looked up in initView; for a missing id
        // findViewById returns null and the setOnClickListener call after it throws.
        setContentView(R.layout.activity_my_case_new);
        initView();
    }

    private void initView() {
        rl_case_all = (RelativeLayout) findViewById(R.id.rl_case_all);
        rl_case_all.setOnClickListener(this);
        rl_case_accept = (RelativeLayout) findViewById(R.id.rl_case_accept);
        rl_case_accept.setOnClickListener(this);
        rl_case_finish = (RelativeLayout) findViewById(R.id.rl_case_finish);
        rl_case_finish.setOnClickListener(this);
        rl_case_wait = (RelativeLayout) findViewById(R.id.rl_case_wait);
        rl_case_wait.setOnClickListener(this);
        tv_case_all = (TextView) findViewById(R.id.tv_case_all);
        tv_case_all.setOnClickListener(this);
        tv_case_accept = (TextView) findViewById(R.id.tv_case_accept);
        tv_case_accept.setOnClickListener(this);
        tv_case_finish = (TextView) findViewById(R.id.tv_case_finish);
        tv_case_finish.setOnClickListener(this);
        tv_case_wait = (TextView) findViewById(R.id.tv_case_wait);
        tv_case_wait.setOnClickListener(this);
        case_underline_wait = (TextView) findViewById(R.id.case_underline_wait);
        case_underline_finish = (TextView) findViewById(R.id.case_underline_finish);
        case_underline_accept = (TextView) findViewById(R.id.case_underline_accept);
        case_underline_all = (TextView) findViewById(R.id.case_underline_all);
        vp_myCase_work = (ViewPager) findViewById(R.id.vp_myCase_work);

        top_title = (TextView) findViewById(R.id.tv_topTitle);
        top_title.setText("我的订单");
        iv_goback = (ImageView) findViewById(R.id.iv_goBack);
        iv_goback.setVisibility(View.VISIBLE);
        iv_goback.setOnClickListener(this);

        // The pager opens on page 0, the all-orders tab.
        vp_myCase_work.setAdapter(new WorkMyCaseAdapter(getSupportFragmentManager()));
        vp_myCase_work.setCurrentItem(0, true);

        // The hide operations queued by hideFragment apply only when this transaction is
        // committed.
        fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        hideFragment(transaction);

        // setOnPageChangeListener holds a single listener and replaces any set earlier the same
        // way. It is called after the first setCurrentItem, so the starting underline state comes
        // from the layout.
        vp_myCase_work.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Mapping is 0 all, 1 accepted, 2 finished, 3 the rl_case_wait tab, and it must
                // stay in step with the numbers in onClick. For example, a tap on tv_case_accept
                // selects page 1, and this case hides three underlines and shows
                // case_underline_accept. Any other position changes nothing.
                switch (position) {
                    case 0:
                        case_underline_wait.setVisibility(View.GONE);
                        case_underline_accept.setVisibility(View.GONE);
                        case_underline_finish.setVisibility(View.GONE);
                        case_underline_all.setVisibility(View.VISIBLE);
                        break;
                    case 1: // 已接单
                        case_underline_wait.setVisibility(View.GONE);
                        case_underline_accept.setVisibility(View.VISIBLE);
                        case_underline_finish.setVisibility(View.GONE);
                        case_underline_all.setVisibility(View.GONE);
                        break;
                    case 2: // 已完成
                        case_underline_wait.setVisibility(View.GONE);
                        case_underline_accept.setVisibility(View.GONE);
                        case_underline_finish.setVisibility(View.VISIBLE);
                        case_underline_all.setVisibility(View.GONE);
                        break;
                    case 3:
                        case_underline_wait.setVisibility(View.VISIBLE);
                        case_underline_accept.setVisibility(View.GONE);
                        case_underline_finish.setVisibility(View.GONE);
                        case_underline_all.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    @Override
    public void onClick(View v) {
        // Both views of each tab map to one literal index; rl_case_wait and tv_case_wait both go
        // to 3, for example. Moving a tab to another page means editing both cases here and the
        // matching case in the listener.
        switch (v.getId()) {
            case R.id.iv_goBack:
                finish();
                break;
            case R.id.rl_case_accept:// 已接单
                vp_myCase_work.setCurrentItem(1, true);
                break;
            case R.id.rl_case_all:// 点击全部订单
                vp_myCase_work.setCurrentItem(0, true);
                break;
            case R.id.rl_case_finish:// 已完成
                vp_myCase_work.setCurrentItem(2, true);
                break;
            case R.id.rl_case_wait:
                vp_myCase_work.setCurrentItem(3, true);
                break;
            case R.id.tv_case_accept:// 已接单
                vp_myCase_work.setCurrentItem(1, true);
                break;
            case R.id.tv_case_all:
                vp_myCase_work.setCurrentItem(0, true);
                break;
            case R.id.tv_case_finish:
                vp_myCase_work.setCurrentItem(2, true);
                break;
            case R.id.tv_case_wait:
                vp_myCase_work.setCurrentItem(3, true);
                break;
        }

    }


    /**
     * Queues a hide for each of the four fragment fields that is set and skips the null ones;
     * nothing changes on screen until the transaction is committed.
     */
    private void hideFragment(FragmentTransaction transaction) {

        if (workCaseAllFragment != null)
            transaction.hide(workCaseAllFragment);

        if (workAcceptCaseFragment != null)
            transaction.hide(workAcceptCaseFragment);

        if (workFinishCaseFragment != null)
            transaction.hide(workFinishCaseFragment);

        if (workWaitCaseFragment != null)
            transaction.hide(workWaitCaseFragment);

    }

}
