/*
 * Shows a paged list of orders that the server returns for order_state "4" and the saved user's
 * monitor id, adding each page to one list that backs the adapter. Pulling down resets to page 1
 * and empties that list; pulling up asks for the next page. Each request remembers a generation
 * counter, and its callbacks do nothing if a pull-down has happened since, so late pages never mix
 * into the rebuilt list. Tapping a row passes that order's fields in a Bundle to a details screen.
 * initView must run before any request, because initDataNew reads the user it loads.
 */
package com.gallevan.qianliyan.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.activity.WorkUnfinishedCaseDetailsActivity;
import com.gallevan.qianliyan.adapter.WorkCaseListItemAdapter;
import com.gallevan.qianliyan.base.BaseFragment;
import com.gallevan.qianliyan.modle.User;
import com.gallevan.qianliyan.modle.WorkAllCaseList;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.JsonUtils;
import com.gallevan.qianliyan.utils.UserSaveUtil;
import com.gallevan.qianliyan.view.PullToRefreshLayout;
import com.gallevan.qianliyan.view.PullableListView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class WorkWaitCaseFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    private View view;
    /**
     * Holds only the rows parsed from the latest successful response; it is replaced on every
     * success and is not what the list shows.
     */
    private List<WorkAllCaseList> orderList = new ArrayList<>();
    /**
     * Every row received since the last pull-down, in arrival order; the adapter is built over
     * this list, so clearing or adding here changes both the rows shown and what a click position
     * points to.
     */
    private List<WorkAllCaseList> orderList_all = new ArrayList<>();
    private WorkCaseListItemAdapter workCaseListItemAdapter;
    private Context context;
    private User mUser;
    private PullableListView lv_work_order_case;
    private PtrClassicFrameLayout ptrClassicFrameLayout;
    private TextView tv_noInfo;
    private PullToRefreshLayout ptrl;
    /**
     * Page number of the latest request; load-more raises it before sending and a failure lowers
     * it again.
     */
    private int page = 1;
    /**
     * Raised on each pull-down; callbacks act only if it still equals the value their request
     * started with.
     */
    private int listGeneration = 0;
    /**
     * Layout whose refresh indicator is still showing; set by pull-down and cleared by that
     * request's onFinished.
     */
    private PullToRefreshLayout refreshingLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_work_wait_case, container, false);
        context = getActivity();
        // Must come first: initView loads mUser, and initDataNew calls mUser.toString(), which
        // throws if mUser is null.
        initView();
        initDataNew(page + "");
        return view;
    }

    @Override
    protected void initData() {
    }

    private void pullRefresh() {
        // The handler below is registered in this same call, before the 150 ms delayed task can
        // run, so the automatic refresh reaches initDataNew.
        ptrClassicFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrClassicFrameLayout.autoRefresh(true);
            }
        }, 150);

        ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                initDataNew(page + "");
            }
        });
    }

    private void initView() {
        mUser = (User) UserSaveUtil.readUser(context);
        lv_work_order_case = (PullableListView) view.findViewById(R.id.lv_work_order_case);
        lv_work_order_case.setOnItemClickListener(this);
        ptrClassicFrameLayout = (PtrClassicFrameLayout) view.findViewById(R.id.test_list_view_frame);
        tv_noInfo = (TextView) view.findViewById(R.id.tv_noInfo);
        ptrl = ((PullToRefreshLayout) view.findViewById(R.id.refresh_view));
        ptrl.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
                // 下拉刷新操作
                page = 1;
                // Makes every request still in flight stale, including a pending load-more, so its
                // late response is not added to the list being rebuilt.
                listGeneration++;
                orderList_all.clear();
                if (workCaseListItemAdapter != null) {
                    // Tells the adapter its list is now empty, so the old rows disappear before
                    // page 1 arrives.
                    workCaseListItemAdapter.notifyDataSetChanged();
                }
                Dlog.e("  刷新页数 " + page);
                // Kept so this request's onFinished can stop the indicator; load-more does not set
                // it.
                refreshingLayout = pullToRefreshLayout;
                initDataNew(page + "");
            }

            @Override
            public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
                // The counter advances here and steps back when the request for this page fails
                // or returns an error code.
                page = page + 1;
                Dlog.e("  分页页数 " + page);
                initDataNew(page + "");
                // 加载操作
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        // 千万别忘了告诉控件加载完毕了哦！
                        pullToRefreshLayout.loadmoreFinish(0);
                    }
                }.sendEmptyMessageDelayed(0, 1000);
            }
        });
    }

    /**
     * The page parameter hides the field of the same name, so the callbacks write
     * WorkWaitCaseFragment.this.page to step the field back; the string is the page actually
     * requested.
     */
    protected void initDataNew(String page) {
        String url = "http://api.example/index.php/Api/Newcase/build_all_order";
        RequestParams params = new RequestParams(url);
        Dlog.e("user 的值" + mUser.toString());
        params.addBodyParameter("build_user_id", mUser.getMonitor_id());
        params.addBodyParameter("order_state", "4");
        params.addBodyParameter("page", page);
        final int generation = listGeneration;
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Drops the whole response if a pull-down started after this request was sent.
                if (generation != listGeneration) return;
                Dlog.e("所有订单" + result);
                int errCode = JsonUtils.getErrCode(result);
                String data = JsonUtils.getData(result);
                String errMsg = JsonUtils.getErrMsg(result);
                Dlog.e(errMsg);
                // Only errCode 0 is treated as data. Any other code changes the screen only when
                // it comes back for page 1; for a later page it steps the counter back.
                if (errCode == 0) {
                    orderList = JSON.parseArray(data, WorkAllCaseList.class);
                    // Pages add up: if 10 rows are shown and page 2 returns 5, the list now holds
                    // 15.
                    orderList_all.addAll(orderList);
                    // The first success builds the adapter over orderList_all itself. Later
                    // successes pass the same list to updateView.
                    if (workCaseListItemAdapter == null) {
                        Dlog.e("适配器是空的");
                        workCaseListItemAdapter = new WorkCaseListItemAdapter(context, orderList_all);
                        lv_work_order_case.setAdapter(workCaseListItemAdapter);
                    } else {
                        Dlog.e("适配器   不是空的   ");
                        workCaseListItemAdapter.updateView(orderList_all);
                    }
                    tv_noInfo.setVisibility(View.GONE);
                    lv_work_order_case.setVisibility(View.VISIBLE);
                } else {
                    // Tests the requested page string, not the field.
                    if (page.equals("1")) {
                        tv_noInfo.setVisibility(View.VISIBLE);
                        lv_work_order_case.setVisibility(View.GONE);
                    } else {
                        // Example: load-more sent page 3 and got a nonzero code, so the field goes
                        // from 3 back to 2 and the next pull-up asks for 3 again.
                        WorkWaitCaseFragment.this.page--;
                    }
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A network error leaves the list unchanged and steps the page counter back.
                toast("网络连接失败");
                Dlog.e("这是错误方法" + ex.toString());
                // Steps back only while the request is still current and was not for page 1; the
                // toast shows either way.
                if (generation == listGeneration && !page.equals("1")) WorkWaitCaseFragment.this.page--;
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                hideCustomLoadBar();
                // Only the current generation stops the indicator, and clearing the field keeps a
                // later request from finishing it again.
                if (generation == listGeneration && refreshingLayout != null) {
                    refreshingLayout.refreshFinish(0);
                    refreshingLayout = null;
                }
            }
        });

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // position indexes orderList_all directly, so it depends on the adapter showing that same
        // list in the same order.
        bundle.putString("demand_order_id", orderList_all.get(position).getDemand_order_id());//创建需求订单 id
        bundle.putString("build_state", orderList_all.get(position).getBuild_state());//提交状态
        bundle.putString("build_start_time", orderList_all.get(position).getBuild_start_time());//开始时间
        bundle.putString("build_end_time", orderList_all.get(position).getBuild_end_time());//结束时间
        bundle.putString("build_total", orderList_all.get(position).getBuild_total());//示意进度
        bundle.putString("use_time", orderList_all.get(position).getUse_time());//方案使用天数
        bundle.putString("id", orderList_all.get(position).getId());//运营订单ID
        overlay(WorkUnfinishedCaseDetailsActivity.class, bundle);
    }
}
