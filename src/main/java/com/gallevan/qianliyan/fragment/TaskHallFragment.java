/*
 * Hosts a three-page ViewPager with three clickable header tabs. Tapping a header moves to its
 * page, and every page change colours the matching header with daohang and resets the other two to
 * white. onCreateView also registers a receiver on the activity for the "wait_case_success"
 * action, which jumps back to the first page. onDestroy unregisters that receiver. initData does
 * nothing here.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.adapter.TaskHallAdapter;
import com.gallevan.qianliyan.base.BaseFragment;

/**
 * Description 任务大厅
 */

public class TaskHallFragment extends BaseFragment implements View.OnClickListener {

    private ImageView iv_goBack;
    private TextView tv_topTitle;
    private ViewPager vp_task_hall;
    private LinearLayout ll_constructor_case;// 施工案件
    private LinearLayout ll_monitor_case;
    private LinearLayout ll_laXin_case;
    private Context context;
    private TextView tv_constructor_case;
    private TextView tv_monitor_case;
    private TextView tv_laXin_case;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_task, container, false);
        context = getActivity();
        initView(v);
        // Registration is against the activity, so it must be undone on that same activity in
        // onDestroy.
        registerBroadcastReceiver();
        initData();
        return v;
    }

    private void initView(View v) {
        tv_topTitle = (TextView) v.findViewById(R.id.tv_topTitle);
        tv_topTitle.setText("任务大厅");
        iv_goBack = (ImageView) v.findViewById(R.id.iv_goBack);
        // The back button of the shared title bar is hidden on this screen.
        iv_goBack.setVisibility(View.GONE);
        ll_constructor_case = (LinearLayout) v.findViewById(R.id.ll_constructor_case);
        ll_constructor_case.setOnClickListener(this);
        ll_monitor_case = (LinearLayout) v.findViewById(R.id.ll_monitor_case);
        ll_monitor_case.setOnClickListener(this);
        ll_laXin_case = (LinearLayout) v.findViewById(R.id.ll_laXin_case);
        ll_laXin_case.setOnClickListener(this);
        tv_constructor_case = (TextView) v.findViewById(R.id.tv_construction_case);
        tv_monitor_case = (TextView) v.findViewById(R.id.tv_monitor_case);
        tv_laXin_case = (TextView) v.findViewById(R.id.tv_laXin_case);
        vp_task_hall = (ViewPager) v.findViewById(R.id.vp_task_hall);
        // The pages belong to the activity's FragmentManager, not this fragment's child manager.
        TaskHallAdapter taskHallAdapter = new TaskHallAdapter(getActivity().getSupportFragmentManager());
        vp_task_hall.setAdapter(taskHallAdapter);
        // The page-change listener is attached only after this call, so onPageSelected does not
        // run for the starting page.
        vp_task_hall.setCurrentItem(0, true);
        vp_task_hall.setOnPageChangeListener( new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions 0, 1 and 2 follow the header order; for example, selecting page 1
                // gives the monitor header daohang and the other two white. Any other position
                // leaves the colours unchanged.
                switch (position) {
                    case 0:
                        tv_constructor_case.setBackgroundColor(context.getResources().getColor(R.color.daohang));
                        tv_monitor_case.setBackgroundColor(context.getResources().getColor(R.color.white));
                        tv_laXin_case.setBackgroundColor(context.getResources().getColor(R.color.white));
                        break;
                    case 1:
                        tv_constructor_case.setBackgroundColor(context.getResources().getColor(R.color.white));
                        tv_monitor_case.setBackgroundColor(context.getResources().getColor(R.color.daohang));
                        tv_laXin_case.setBackgroundColor(context.getResources().getColor(R.color.white));

                        break;
                    case 2:
                        tv_constructor_case.setBackgroundColor(context.getResources().getColor(R.color.white));
                        tv_monitor_case.setBackgroundColor(context.getResources().getColor(R.color.white));
                        tv_laXin_case.setBackgroundColor(context.getResources().getColor(R.color.daohang));
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        } );

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Only the page is changed here; the header colours follow from the resulting
            // onPageSelected call.
            case R.id.ll_constructor_case:
                vp_task_hall.setCurrentItem(0, true);
                break;
            case R.id.ll_monitor_case:
                vp_task_hall.setCurrentItem(1, true);
                break;
            case R.id.ll_laXin_case:
                vp_task_hall.setCurrentItem(2, true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("dd", "dddf");
        super.onSaveInstanceState(outState);
    }


    /**
     * 注册广播，接受任务大厅广播
     */
    private void registerBroadcastReceiver() {
        // The filter admits a single action, so the receiver only ever sees wait_case_success.
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("wait_case_success");
        getActivity().registerReceiver(receiver, myIntentFilter);
    }

    /**
     * 定义广播
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // A switch on a null String would throw, but the filter only delivers intents whose
            // action matches, so the action is set here.
            switch (action) {
                case "wait_case_success":
                    // Returns to the first page; onPageSelected then recolours the headers.
                    vp_task_hall.setCurrentItem(0, true);
                    break;
            }

        }

    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // receiver is assigned in its field initializer, so this check passes whenever that field
        // has not been cleared.
        if (receiver != null) {
            getActivity().unregisterReceiver(receiver);
        }
    }


}
