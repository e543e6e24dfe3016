/*
 * Shows a paged, pull-to-refresh list of WorkAllCaseList rows, requested for the saved user's
 * monitor id with order_state 1. The saved user is read in initView, before the first page request
 * made in onCreateView needs it. Pulling down resets to page 1, clears orderList_all and bumps
 * listGeneration, while pulling up requests the next page. Each successful page is appended to
 * orderList_all, which backs a WorkCaseListItemAdapter created on the first success. A tap sends
 * the row's fields in a Bundle to one of two details screens, chosen by the row's build status.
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
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.activity.WorkMyCaseDetailsActivity;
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

import org.xutils.http.RequestParams;
import org.xutils.x;

public class WorkCaseAllFragmentNew extends BaseFragment implements AdapterView.OnItemClickListener{

	private View view;
	private Context context;
	private WorkCaseListItemAdapter workCaseListItemAdapter = null;
	private List<WorkAllCaseList> orderList = new ArrayList<>();
	/**
	 * Rows from every page since the last pull-down refresh; list positions index directly into it
	 * in onItemClick.
	 */
	private List<WorkAllCaseList> orderList_all = new ArrayList<>();
	private PullableListView lv_work_order_case;

	private PullToRefreshLayout ptrl;
	private int page=1;
	/**
	 * Raised by each pull-down refresh; onSuccess and onFinished compare each request's captured
	 * copy against it, but onError does not.
	 */
	private int listGeneration = 0;
	private PullToRefreshLayout refreshingLayout;
	private TextView tv_noInfo;
	private User mUser;
	private PtrClassicFrameLayout ptrClassicFrameLayout;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_work_case_all, container, false);
		context = getActivity();
		initView();
		initDataNew(page+"");
		return view;
	}

	private void initView() {
		// Must run before initDataNew, which reads mUser.getMonitor_id(); context is already set
		// by onCreateView at this point.
		mUser = (User) UserSaveUtil.readUser(context);

		lv_work_order_case = (PullableListView) view.findViewById(R.id.lv_work_order_case);
		lv_work_order_case.setOnItemClickListener(this);

		tv_noInfo = (TextView) view.findViewById(R.id.tv_noInfo);
		ptrl = (PullToRefreshLayout) view.findViewById(R.id.refresh_view);
		ptrl.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
				page=1;
				listGeneration++;
				// Page 1 must start from an empty list, otherwise its rows would be appended after
				// the old ones.
				orderList_all.clear();
				// 下拉刷新操作
				if (workCaseListItemAdapter != null) {
					workCaseListItemAdapter.notifyDataSetChanged();
				}
				Dlog.e("  刷新页数 "+page);
				refreshingLayout = pullToRefreshLayout;
				initDataNew(page + "");
			}

			@Override
			public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
				// 加载操作
				page = page+1;
				Dlog.e("  分页页数 "+page);
				initDataNew(page + "");

				// Load-more closes after a fixed one-second delay, whenever the request itself
				// finishes.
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

	protected void initDataNew(String page_num) {
		showCustomLoadBar("正在加载...");
		RequestParams params = new RequestParams("http://api.example/index.php/Api/Newcase/build_all_order");
		params.addBodyParameter("build_user_id", mUser.getMonitor_id());
		params.addBodyParameter("order_state", "1");
		params.addBodyParameter("page", page_num);
		final int generation = listGeneration;
		x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				if (generation != listGeneration) return;
				Dlog.e("所有订单+++"+result);
				int errCode = JsonUtils.getErrCode(result);
				String data = JsonUtils.getData(result);
				String errMsg = JsonUtils.getErrMsg(result);
				if (errCode == 0) {
					// 有数据
					orderList = JSON.parseArray(data, WorkAllCaseList.class);
					// An empty array adds no rows and leaves page unchanged, so the next pull-up
					// asks for the page after it.
					orderList_all.addAll(orderList);
					tv_noInfo.setVisibility(View.GONE);
					lv_work_order_case.setVisibility(View.VISIBLE);
					// Created once over orderList_all; later pages refresh it through updateView.
					if (workCaseListItemAdapter == null) {
						Dlog.e("适配器是空的");
						workCaseListItemAdapter = new WorkCaseListItemAdapter(context, orderList_all);
						lv_work_order_case.setAdapter(workCaseListItemAdapter);
					} else {

						Dlog.e("适配器   不是空的   ");
						workCaseListItemAdapter.updateView(orderList_all);
					}
				} else {
					// 没有数据
					if (page_num.equals("1")) {
						tv_noInfo.setVisibility(View.VISIBLE);
						lv_work_order_case.setVisibility(View.GONE);
					} else if (page > 1 && String.valueOf(page).equals(page_num)) {
						page = page - 1;
					}
				}
			}

			@Override
			public void onError(Throwable e, boolean isOnCallback) {
				Dlog.e("获取数据失败     +++   "+e);
				// The same rollback rule applies to network failures, whatever generation sent the
				// request, and the user also sees a toast.
				if (page > 1 && String.valueOf(page).equals(page_num)) {
					page = page - 1;
				}
				toast("网络连接失败");
			}

			@Override
			public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

			}

			@Override
			public void onFinished() {
				hideCustomLoadBar();
				// Only the latest refresh's request may stop the spinner, and clearing the field
				// keeps it from being stopped twice.
				if (generation == listGeneration && refreshingLayout != null) {
					refreshingLayout.refreshFinish(0);
					refreshingLayout = null;
				}
			}
		});
	}

	@Override
	protected void initData() {

	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putString("dd", "dddf");
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// initData is empty here, so resuming does not reload the list.
		initData();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// Every value comes from orderList_all at the tapped position, the same list the adapter
		// was built on.
		Bundle bundle=new Bundle();
		bundle.putString("",orderList_all.get(position).getArea_id());
		bundle.putString("demand_order_id",orderList_all.get(position).getDemand_order_id());
		bundle.putString("build_state",orderList_all.get(position).getBuild_state());
		bundle.putString("build_start_time",orderList_all.get(position).getBuild_start_time());
		bundle.putString("build_end_time",orderList_all.get(position).getBuild_end_time());
		bundle.putString("build_total", orderList_all.get(position).getBuild_total());
		bundle.putString("use_time",orderList_all.get(position).getUse_time());
		bundle.putString("id",orderList_all.get(position).getId());
		// Status "1" opens the unfinished-case screen; "4" and every other status open the regular
		// case details screen.
		if (orderList_all.get(position).getBuild_status().equals("4")) {
			overlay(WorkMyCaseDetailsActivity.class, bundle);
		} else if (orderList_all.get(position).getBuild_status().equals("1")){
			overlay(WorkUnfinishedCaseDetailsActivity.class, bundle);
		} else {
			overlay(WorkMyCaseDetailsActivity.class, bundle);
		}
	}
}
