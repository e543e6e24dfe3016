/*
 * Presents the user's orders as a ViewPager with five tabs: all, to be paid, to be picked up,
 * finished and to be evaluated. Each tab header is a RelativeLayout holding a TextView, and a tap
 * on either calls setCurrentItem with the tab's page constant. The page-change listener then shows
 * that tab's underline and hides the other four, so tab clicks never touch underlines directly.
 * Page content comes from WorkMyCaseAdapter over the support fragment manager. The hideFragment
 * and showFragment helpers work on fragments placed by hand in a container, apart from the pager.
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
import com.gallevan.qianliyan.fragment.OrderToBePaid;
import com.gallevan.qianliyan.fragment.WorkAcceptCaseFragment;
import com.gallevan.qianliyan.fragment.WorkCaseAllFragment;
import com.gallevan.qianliyan.fragment.WorkFinishCaseFragment;
import com.gallevan.qianliyan.fragment.WorkWaitCaseFragment;

public class MyCaseActivity extends BaseActivity implements View.OnClickListener {
    // 全部的数量
    private TextView tv_case_all;
    // 待付款的数量
    private TextView tv_case_toBePaid;
    // 全部订单下面的线
    private TextView case_underline_all;
    // 待付款下面的线
    private TextView case_underline_toBePaid;
    private ViewPager vp_myCase_work;
    private WorkAcceptCaseFragment workAcceptCaseFragment;
    /**
     * Support fragment manager, fetched again in initView and in showFragment before each new
     * transaction.
     */
    private FragmentManager fm;
    private TextView top_title;
    private ImageView iv_goback;
    private WorkCaseAllFragment workCaseAllFragment;
    private WorkWaitCaseFragment workWaitCaseFragment;
    private WorkFinishCaseFragment workFinishCaseFragment;
    private OrderToBePaid orderToBePaidFragment;
    private TextView tv_case_toBePickedUp;// 待取件
    private RelativeLayout rl_case_all;// 全部选项卡
    private RelativeLayout rl_case_finish;// 已完成选项卡
    private TextView tv_case_finish;// 已完成
    private TextView case_underline_finish;// 已完成选项卡对应下面的view
    private TextView case_underline_toBePickedUp;// 待取件对应下面的view
    private TextView tv_case_toBeEvaluated;//待评价
    private RelativeLayout rl_case_toBeEvaluated;//待评价对应的rl
    private RelativeLayout rl_case_toBePaid;//待付款对应的rl
    private RelativeLayout rl_case_toBePickedUp;//待取件对应的rl
    private TextView case_underline_toBeEvaluated;//待评价对应的下划线

    /**
     * These values go straight to setCurrentItem and are compared with onPageSelected positions,
     * so each tab opens whatever page WorkMyCaseAdapter has at that index.
     */
    private static final int ALL_ORDER = 0;//全部订单
    private static final int TO_BE_PAID = 1;//待付款
    private static final int TO_BE_PICKE_UP = 2;//待取件
    private static final int FINISH = 3;//已完成
    private static final int TO_BE_EVALUATED = 4;//待评价

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_case);
        initView();
    }

    private void initView() {
        // Both the header layout and its label get this listener, so a tap on the label still
        // reaches the same tab even if the label takes the touch itself.
        rl_case_all = (RelativeLayout) findViewById(R.id.rl_case_all);
        rl_case_all.setOnClickListener(this);
        rl_case_toBePaid = (RelativeLayout) findViewById(R.id.rl_case_toBePaid);
        rl_case_toBePaid.setOnClickListener(this);
        rl_case_toBePickedUp = (RelativeLayout) findViewById(R.id.rl_case_toBePickedUp);
        rl_case_toBePickedUp.setOnClickListener(this);
        rl_case_finish = (RelativeLayout) findViewById(R.id.rl_case_finish);
        rl_case_finish.setOnClickListener(this);
        rl_case_toBeEvaluated = (RelativeLayout) findViewById(R.id.rl_case_toBeEvaluated);
        rl_case_toBeEvaluated.setOnClickListener(this);

        tv_case_all = (TextView) findViewById(R.id.tv_case_all);
        tv_case_all.setOnClickListener(this);
        tv_case_toBePaid = (TextView) findViewById(R.id.tv_case_toBePaid);
        tv_case_toBePaid.setOnClickListener(this);
        tv_case_finish = (TextView) findViewById(R.id.tv_case_finish);
        tv_case_finish.setOnClickListener(this);
        tv_case_toBePickedUp = (TextView) findViewById(R.id.tv_case_toBePickedUp);
        tv_case_toBePickedUp.setOnClickListener(this);
        tv_case_toBeEvaluated = (TextView) findViewById(R.id.tv_case_toBeEvaluated);
        tv_case_toBeEvaluated.setOnClickListener(this);

        // The underlines get no listener; only onPageSelected changes their visibility.
        case_underline_toBePaid = (TextView) findViewById(R.id.case_underline_toBePaid);
        case_underline_finish = (TextView) findViewById(R.id.case_underline_finish);
        case_underline_toBePickedUp = (TextView) findViewById(R.id.case_underline_toBePickedUp);
        case_underline_all = (TextView) findViewById(R.id.case_underline_all);
        case_underline_toBeEvaluated = (TextView) findViewById(R.id.case_underline_toBeEvaluated);
        vp_myCase_work = (ViewPager) findViewById(R.id.vp_myCase_work);

        top_title = (TextView) findViewById(R.id.tv_topTitle);
        iv_goback = (ImageView) findViewById(R.id.iv_goBack);
        iv_goback.setVisibility(View.VISIBLE);
        iv_goback.setOnClickListener(this);

        // Pages come from WorkMyCaseAdapter, and the pager starts on ALL_ORDER (0).
        vp_myCase_work.setAdapter(new WorkMyCaseAdapter(getSupportFragmentManager()));
        vp_myCase_work.setCurrentItem(0, true);

        // hideFragment only queues hide operations on this transaction; they take effect only once
        // the transaction is committed.
        fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        hideFragment(transaction);

        // The listener is registered after the first setCurrentItem, so that call is not reported
        // here and the starting underline is whatever the layout sets.
        vp_myCase_work.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each case leaves exactly one of the five underlines visible. For example, a tap
                // on the finished tab calls setCurrentItem(3), this runs with 3, and only
                // case_underline_finish is shown. A position outside 0 to 4 matches no case and
                // leaves the underlines as they were.
                switch (position) {
                    case ALL_ORDER:
                        case_underline_toBeEvaluated.setVisibility(View.GONE);
                        case_underline_toBePickedUp.setVisibility(View.GONE);
                        case_underline_toBePaid.setVisibility(View.GONE);
                        case_underline_finish.setVisibility(View.GONE);
                        case_underline_all.setVisibility(View.VISIBLE);
                        break;
                    case TO_BE_PAID: // 待付款
                        case_underline_toBeEvaluated.setVisibility(View.GONE);
                        case_underline_toBePickedUp.setVisibility(View.GONE);
                        case_underline_toBePaid.setVisibility(View.VISIBLE);
                        case_underline_finish.setVisibility(View.GONE);
                        case_underline_all.setVisibility(View.GONE);
                        break;
                    case TO_BE_PICKE_UP: // 待取件
                        case_underline_toBeEvaluated.setVisibility(View.GONE);
                        case_underline_toBePickedUp.setVisibility(View.VISIBLE);
                        case_underline_toBePaid.setVisibility(View.GONE);
                        case_underline_finish.setVisibility(View.GONE);
                        case_underline_all.setVisibility(View.GONE);
                        break;
                    case FINISH:
                        case_underline_toBeEvaluated.setVisibility(View.GONE);
                        case_underline_toBePickedUp.setVisibility(View.GONE);
                        case_underline_toBePaid.setVisibility(View.GONE);
                        case_underline_finish.setVisibility(View.VISIBLE);
                        case_underline_all.setVisibility(View.GONE);
                        break;

                    case TO_BE_EVALUATED:
                        case_underline_toBeEvaluated.setVisibility(View.VISIBLE);
                        case_underline_toBePickedUp.setVisibility(View.GONE);
                        case_underline_toBePaid.setVisibility(View.GONE);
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
        // The layout id and the label id of the same tab map to the same page; only the page
        // switches here, and the underline follows through onPageSelected.
        switch (v.getId()) {
            case R.id.iv_goBack: // 返回
                finish();
                break;
            case R.id.rl_case_all:// 点击全部订单
                vp_myCase_work.setCurrentItem(ALL_ORDER, true);
                break;
            case R.id.rl_case_toBePaid:// 待付款
                vp_myCase_work.setCurrentItem(TO_BE_PAID, true);
                break;
            case R.id.rl_case_finish:// 已完成
                vp_myCase_work.setCurrentItem(FINISH, true);
                break;
            case R.id.rl_case_toBePickedUp:// 待取件
                vp_myCase_work.setCurrentItem(TO_BE_PICKE_UP, true);
                break;
            case R.id.rl_case_toBeEvaluated:// 待评价
                vp_myCase_work.setCurrentItem(TO_BE_EVALUATED, true);
                break;
            case R.id.tv_case_all:// 点击全部订单
                vp_myCase_work.setCurrentItem(ALL_ORDER, true);
                break;
            case R.id.tv_case_toBePaid:
                vp_myCase_work.setCurrentItem(TO_BE_PAID, true);
                break;
            case R.id.tv_case_finish:
                vp_myCase_work.setCurrentItem(FINISH, true);
                break;
            case R.id.tv_case_toBePickedUp:
                vp_myCase_work.setCurrentItem(TO_BE_PICKE_UP, true);
                break;
            case R.id.tv_case_toBeEvaluated:
                vp_myCase_work.setCurrentItem(TO_BE_EVALUATED, true);
                break;
        }

    }

    /**
     * Opens a fresh transaction and hides every tracked fragment. For index 0 it then shows
     * WorkCaseAllFragment, or on the first call creates it and adds it to fl_container under its
     * tag. Any other index leaves all of them hidden.
     */
    private void showFragment(int index) {
        fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        hideFragment(transaction);

        if (index == 0) {

            // The null check makes creation happen once; later calls reuse the stored instance
            // instead of adding a second copy to the container.
            if (workCaseAllFragment != null)
                transaction.show(workCaseAllFragment);
            else {
                workCaseAllFragment = new WorkCaseAllFragment();
                transaction.add(R.id.fl_container, workCaseAllFragment, "workCaseAllFragment");
            }
        }

    }

    /**
     * Hides each of the four fragment fields that is non-null on the given transaction and does
     * nothing for fields that are still null.
     */
    private void hideFragment(FragmentTransaction transaction) {

        if (workCaseAllFragment != null)
            transaction.hide(workCaseAllFragment);

        if (orderToBePaidFragment != null)
            transaction.hide(orderToBePaidFragment);

        if (workFinishCaseFragment != null)
            transaction.hide(workFinishCaseFragment);

        if (workWaitCaseFragment != null)
            transaction.hide(workWaitCaseFragment);

    }

}
