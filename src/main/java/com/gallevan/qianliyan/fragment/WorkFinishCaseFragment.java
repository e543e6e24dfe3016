/*
 * Shows a paged list of cases fetched with order_state "3", appending each page into
 * orderList_all, which backs the adapter and the row taps. Two pull widgets drive loading. The
 * PtrClassicFrameLayout auto-refreshes shortly after the view is built and requests the current
 * page. The PullToRefreshLayout listener resets to page 1 on pull-down and advances the page on
 * load-more. Every request captures listGeneration, and its callbacks skip appending, page
 * rollback and refresh-finish work once a later pull-down has reset the list.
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
import com.gallevan.qianliyan.adapter.WorkCaseListItemAdapter;
import com.gallevan.qianliyan.base.BaseFragment;
import com.gallevan.qianliyan.modle.User;
import com.gallevan.qianliyan.modle.WorkAllCaseList;
import com.gallevan.qianliyan.modle.WorkCaseUnfinish;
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

public class WorkFinishCaseFragment extends BaseFragment implements AdapterView.OnItemClickListener {

	private Context context;
	private View view;
	/**
	 * Holds only the most recently parsed page; rows shown and clicked come from orderList_all
	 * instead.
	 */
	private List<WorkAllCaseList> orderList = new ArrayList<>();// 当前页的订单
	private PullableListView lv_work_order_case;
	private WorkCaseListItemAdapter workCaseListItemAdapter;
	private User mUser;
	private PullToRefreshLayout ptrl;
	private TextView tv_noInfo;
	/**
	 * One-based page sent to the server; it is advanced before a load-more request and stepped
	 * back when a later page fails.
	 */
	private int page = 1; // 当前页码
	/**
	 * Bumped on every pull-down reset, so responses carrying an older captured value know the list
	 * they would append to has been cleared.
	 */
	private int listGeneration = 0;
	/**
	 * Layout whose pull-down is still pending; onFinished calls refreshFinish on it and clears it,
	 * but only for the response of the current generation.
	 */
	private PullToRefreshLayout refreshingLayout;
	/**
	 * Accumulated rows across all loaded pages, e.g. pages 1 and 2 of ten rows each give twenty
	 * entries here.
	 */
	private List<WorkAllCaseList> orderList_all = new ArrayList<>();// 全部信息
	private List<WorkAllCaseList> finishList = new ArrayList<>();
	List<WorkCaseUnfinish> mUnfinishCaseList = new ArrayList<>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_work_finish_case, container, false);
		this.context = getActivity();
		initView();
		return view;
	}

	@Override
	protected void initData() {
	}

	/**
	 * pull to refresh listview
	 */
	private PtrClassicFrameLayout ptrClassicFrameLayout;

	/**
	 * The 150 ms post lets the layout attach before autoRefresh fires, and by then the handler set
	 * below is in place; that handler requests the current page without clearing orderList_all.
	 */
	private void pullRefresh() {
		ptrClassicFrameLayout.postDelayed(new Runnable() {
			@Override
			public void run() {
				ptrClassicFrameLayout.autoRefresh(true);
			}
		}, 150);
		ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				initDataNew("" + page);
			}
		});
	}

	private void initView() {
		// initDataNew dereferences mUser, so this read must happen before any refresh can start.
		mUser = (User) UserSaveUtil.readUser(context);
		lv_work_order_case = (PullableListView) view.findViewById(R.id.lv_work_order_case);
		lv_work_order_case.setOnItemClickListener(this);
		tv_noInfo = (TextView) view.findViewById(R.id.tv_noInfo);

		ptrClassicFrameLayout = (PtrClassicFrameLayout) view.findViewById(R.id.test_list_view_frame);

		ptrl = ((PullToRefreshLayout) view.findViewById(R.id.refresh_view));
		ptrl.setOnRefreshListener(new MyListener());
		pullRefresh();

	}

	private class MyListener implements PullToRefreshLayout.OnRefreshListener {
		@Override
		public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
			// Resetting page, bumping the generation and clearing the rows together means
			// in-flight older responses are ignored and old rows vanish before the new first page
			// arrives.
			page = 1;
			listGeneration++;
			orderList_all.clear();
			if (workCaseListItemAdapter != null) {
				workCaseListItemAdapter.notifyDataSetChanged();
			}
			Dlog.e("  刷新页数 " + page);
			// Kept so onFinished can end this pull-down once its response completes.
			refreshingLayout = pullToRefreshLayout;
			initDataNew(page + "");
		}

		@Override
		public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
			// Incremented before the request; if page 3 fails, onSuccess or onError sets it back
			// to 2 so the next load-more asks for 3 again.
			++page;
			Dlog.e("  分页页数 " + page);
			initDataNew("" + page);

			// 加载操作
			new Handler() {
				// Ends the load-more animation after a fixed one second, whether or not the page
				// request has returned.
				@Override
				public void handleMessage(Message msg) {
					// 千万别忘了告诉控件加载完毕了哦！
					pullToRefreshLayout.loadmoreFinish(0);
				}
			}.sendEmptyMessageDelayed(0, 1000);
		}

	}

	/**
	 * init data
	 */
	protected void initDataNew(String info) {
		// Posts the monitor id, the fixed order_state "3" and the page number as body parameters.
		RequestParams params = new RequestParams("http://service.example/index.php/Api/Newcase/build_all_order");
		Dlog.e("user 的值" + mUser.toString());
		params.addBodyParameter("build_user_id", mUser.getMonitor_id());
		params.addBodyParameter("order_state", "3");
		params.addBodyParameter("page", info);

		// Captured per request; compared in the callbacks against the field, which may have been
		// bumped by a pull-down meanwhile.
		final int generation = listGeneration;
		x.http().post(params, new Callback.CommonCallback<String>() {

			@Override
			public void onSuccess(String s) {
				// A stale response returns here without touching the list or page, though
				// onFinished still runs for it.
				if (generation != listGeneration) return;
				Dlog.e("this is no write");

				Dlog.e("待接订单：：" + s);

				int errCode = JsonUtils.getErrCode(s);
				String errData = JsonUtils.getData(s);
				if (errCode == 0) {

					orderList = JSON.parseArray(errData, WorkAllCaseList.class);
					// Appends rather than replaces, so pages accumulate until the next pull-down
					// clears the list.
					orderList_all.addAll(orderList);
					tv_noInfo.setVisibility(View.GONE);
					lv_work_order_case.setVisibility(View.VISIBLE);

					// 创建适配器
					if (workCaseListItemAdapter == null) {
						Dlog.e("适配器是空的");
						// The adapter is built once around orderList_all; later pages go through
						// updateView with the same list.
						workCaseListItemAdapter = new WorkCaseListItemAdapter(context, orderList_all);
						lv_work_order_case.setAdapter(workCaseListItemAdapter);
					} else {
						Dlog.e("适配器   不是空的   ");
						workCaseListItemAdapter.updateView(orderList_all);
					}
				} else {
					// On a non-zero error code, page "1" means nothing to show, so the empty view
					// replaces the list; a later page keeps the loaded rows and only rolls the
					// page back.
					if (info.equals("1")) {

						tv_noInfo.setVisibility(View.VISIBLE);
						lv_work_order_case.setVisibility(View.GONE);
					} else {
						page--;
					}

				}
			}

			@Override
			public void onError(Throwable throwable, boolean b) {
				toast("网络连接失败");
				// Rolls back only later pages of the current generation, matching the error-code
				// branch in onSuccess.
				if (generation == listGeneration && !info.equals("1")) page--;
			}

			@Override
			public void onCancelled(CancelledException e) {

			}

			@Override
			public void onFinished() {
				hideCustomLoadBar();
				// Runs on success, failure and stale responses alike, so the auto-refresh header
				// always closes.
				ptrClassicFrameLayout.refreshComplete();
				if (generation == listGeneration && refreshingLayout != null) {
					refreshingLayout.refreshFinish(0);
					refreshingLayout = null;
				}
			}
		});
	}

	/**
	 * item click
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Bundle bundle = new Bundle();
		// Position indexes orderList_all, the same list handed to the adapter, so rows and data
		// line up.
		bundle.putString("demand_order_id", orderList_all.get(position).getDemand_order_id());
		bundle.putString("build_state", orderList_all.get(position).getBuild_state());
		bundle.putString("build_start_time", orderList_all.get(position).getBuild_start_time());
		bundle.putString("build_end_time", orderList_all.get(position).getBuild_end_time());
		bundle.putString("build_total", orderList_all.get(position).getBuild_total());
		bundle.putString("use_time", orderList_all.get(position).getUse_time());
		bundle.putString("id", orderList_all.get(position).getId());

		// 跳转到详情页面
		overlay(WorkMyCaseDetailsActivity.class, bundle);
	}
}
