/*
 * Shows the user's accepted orders as a paged list with pull-to-refresh and load-more, and opens a
 * detail screen for a tapped row. Each page is fetched by initDataNew and appended to
 * orderList_all, the list the adapter shows and onItemClick indexes. The page field and
 * listGeneration are shared between the refresh callbacks and the request callbacks. A refresh
 * resets page to 1 and bumps the generation so replies to earlier requests are dropped, and a
 * failed load-more rolls page back.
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
import com.gallevan.qianliyan.activity.WorkMyCaseDetailsActivity;
import com.gallevan.qianliyan.adapter.MyOrderListAdapter;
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

public class WorkAcceptCaseFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    private List<WorkAllCaseList> orderList = new ArrayList<>();
    private List<WorkAllCaseList> accpetList = new ArrayList<>();
    /**
     * Accumulates every page fetched since the last refresh; it is cleared only in onRefresh.
     */
    private List<WorkAllCaseList> orderList_all = new ArrayList<>();

    private PullableListView lv_work_order_case;
    private TextView tv_noInfo;
    private WorkCaseListItemAdapter workCaseListItemAdapter;

    private User mUser;

    private Context context;
    private View view;

    /**
     * Next page to request, starting at 1; its string form is sent as the page parameter.
     */
    private int page = 1;
    /**
     * Counts refreshes; each request captures the value when it is sent and ignores its reply if a
     * refresh happened in the meantime.
     */
    private int listGeneration = 0;
    /**
     * Refresh layout waiting for refreshFinish; set in onRefresh and cleared once the matching
     * request finishes.
     */
    private PullToRefreshLayout refreshingLayout;
    private MyOrderListAdapter myOrderListAdapter = null;
    private PtrClassicFrameLayout ptrClassicFrameLayout;
    private PullToRefreshLayout ptrl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_work_case_all, container, false);
        context = getActivity();

        initView();
        // The first page loads without a refresh gesture, so refreshingLayout is still null and no
        // refreshFinish call follows.
        initDataNew(page+"");
        return view;
    }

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
                initDataNew(page+"");
            }
        });
    }

    private void initView() {
        // mUser must be read before initDataNew, which sends its monitor id.
        mUser = (User) UserSaveUtil.readUser(context);
        ptrClassicFrameLayout = view.findViewById(R.id.test_list_view_frame);
        lv_work_order_case = view.findViewById(R.id.lv_work_order_case);
        lv_work_order_case.setOnItemClickListener(this);
        tv_noInfo = view.findViewById(R.id.tv_noInfo);
        ptrl = ((PullToRefreshLayout) view.findViewById(R.id.refresh_view));
        ptrl.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
                page = 1;
                // Bumping the generation before clearing makes any earlier request still running
                // drop its reply instead of appending old rows to the emptied list.
                listGeneration++;
                orderList_all.clear();
                if (workCaseListItemAdapter!=null){
                    workCaseListItemAdapter.notifyDataSetChanged();
                }
                Dlog.e("  刷新页数 "+page);
                refreshingLayout = pullToRefreshLayout;
                initDataNew(page+"");
            }

            @Override
            public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
                page++;
                Dlog.e("  分页页数 "+page);
                initDataNew(page+"");
                // The load-more indicator is closed on a one-second timer, whether or not the page
                // has arrived.
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        pullToRefreshLayout.loadmoreFinish(0);
                    }
                }.sendEmptyMessageDelayed(0, 1000);
            }
        });
    }
    /**
     * 获取所有接单数据
     */
    protected void initDataNew(String page) {
        RequestParams params = new RequestParams("http://api.example/index.php/Api/Newcase/build_all_order");
        params.addBodyParameter("build_user_id", mUser.getMonitor_id());
        params.addBodyParameter("order_state", "1");
        params.addBodyParameter("page", page);//分页
        // Captured so the callbacks can tell whether a refresh happened after this request was
        // sent.
        final int generation = listGeneration;
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Stale reply: for example, page 3 is sent at generation 0, then a refresh makes
                // it 1, so the page-3 rows are discarded.
                if (generation != listGeneration) return;
                Dlog.e("所有订单" + result);
                int code = JsonUtils.getErrCode(result);
                String Oder_Data = JsonUtils.getData(result);
                if (code == 0) {
                    orderList = JSON.parseArray(Oder_Data, WorkAllCaseList.class);
                    orderList_all.addAll(orderList);
                    tv_noInfo.setVisibility(View.GONE);
                    lv_work_order_case.setVisibility(View.VISIBLE);
                    if (workCaseListItemAdapter==null){
                        workCaseListItemAdapter = new WorkCaseListItemAdapter(context, orderList_all);
                        lv_work_order_case.setAdapter(workCaseListItemAdapter);
                    }else {
                        workCaseListItemAdapter.updateView(orderList_all);
                    }

                } else if (orderList_all.isEmpty()) {
                    // A non-zero errcode with nothing loaded yet shows the empty-state text.
                    tv_noInfo.setVisibility(View.VISIBLE);
                    lv_work_order_case.setVisibility(View.GONE);
                } else if (!"1".equals(page)) {
                    // A non-zero errcode on a later page, for example a load-more asking for page
                    // 4 that has no rows, moves page back to 3 so the next load-more asks for 4
                    // again. The qualified name is needed because the String parameter shadows the
                    // field.
                    WorkAcceptCaseFragment.this.page--;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                toast("网络连接失败");
                // The same rollback on network failure, skipped for stale replies and for page 1.
                if (generation == listGeneration && !"1".equals(page)) WorkAcceptCaseFragment.this.page--;
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                hideCustomLoadBar();
                // Only the request of the current generation ends the pull-to-refresh, and nulling
                // the field makes that happen once.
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
        // position indexes orderList_all, the list passed to the adapter, so the tapped row and
        // the details sent line up.
        bundle.putString("demand_order_id", orderList_all.get(position).getDemand_order_id());  //需求订单id
        bundle.putString("build_state", orderList_all.get(position).getBuild_state());         //接单状态
        bundle.putString("build_start_time", orderList_all.get(position).getBuild_start_time());//接单开始时间
        bundle.putString("build_end_time", orderList_all.get(position).getBuild_end_time());    //接单结束时间
        bundle.putString("build_total", orderList_all.get(position).getBuild_total());          //接单总量
        bundle.putString("use_time", orderList_all.get(position).getUse_time());                //使用时间
        bundle.putString("id", orderList_all.get(position).getId());                            //接单id
        overlay(WorkMyCaseDetailsActivity.class, bundle);
    }

    @Override
    protected void initData() {

    }
}
