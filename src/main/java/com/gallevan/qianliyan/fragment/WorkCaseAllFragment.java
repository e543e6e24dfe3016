/*
 * Shows a paged, pull-to-refresh list of GoodsData rows requested for user.getId(). Creating the
 * view fetches page 1. Pulling down resets to page 1, clears the accumulated rows and bumps a
 * generation counter, while pulling up asks for the next page. initDataNew posts the user id and
 * page number, appends each successful page to orderList_all, and hands that list to a
 * MyOrderListAdapter, created on the first success and updated afterwards. Responses to requests
 * sent before the latest pull-down refresh are dropped by comparing generations.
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
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.activity.WorkMyCaseDetailsActivity;
import com.gallevan.qianliyan.adapter.MyOrderListAdapter;
import com.gallevan.qianliyan.adapter.WorkCaseListItemAdapter;
import com.gallevan.qianliyan.base.BaseFragment;
import com.gallevan.qianliyan.modle.GoodsData;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.JsonUtils;
import com.gallevan.qianliyan.view.PullToRefreshLayout;
import com.gallevan.qianliyan.view.PullableListView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class WorkCaseAllFragment extends BaseFragment implements AdapterView.OnItemClickListener{
	private View view;
	private Context context;
	private WorkCaseListItemAdapter workCaseListItemAdapter = null;
	private List<GoodsData> orderList = new ArrayList<>();
	private PullableListView lv_work_order_case;
	private List<GoodsData> list;
	private PullToRefreshLayout ptrl;
	/**
	 * Every row loaded since the last pull-down refresh, in page order; this is the list the
	 * adapter shows.
	 */
	private List<GoodsData> orderList_all = new ArrayList<>();
	/**
	 * Highest page requested so far; it drops back by one when a page past the first comes back
	 * empty or fails, so the next pull-up asks for that page again.
	 */
	private int page=1;
	/**
	 * Raised by each pull-down refresh; each request captures its value so a response from before
	 * the refresh cannot append rows or finish the new refresh.
	 */
	private int listGeneration = 0;
	private PullToRefreshLayout refreshingLayout;
	private TextView tv_noInfo;
	private MyOrderListAdapter myOrderListAdapter = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_work_case_all, container, false);
		context = getActivity();
		initView();
		initDataNew(page+"");
		return view;
	}

	private void initView() {
		lv_work_order_case = (PullableListView) view.findViewById(R.id.lv_work_order_case);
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
				if (myOrderListAdapter != null) {
					myOrderListAdapter.notifyDataSetChanged();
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

				// The load-more indicator closes after a fixed one-second delay, whenever the page
				// request actually completes.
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
		RequestParams params = new RequestParams("http://api.example/index.php/Api/Order/orderListnew");
		params.addBodyParameter("user_id", user.getId());
		params.addBodyParameter("page", page_num);
		// Captured before posting; a page-3 request sent at generation 0 whose response arrives
		// after a refresh raised listGeneration to 1 is ignored in onSuccess.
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
					tv_noInfo.setVisibility(View.GONE);
					lv_work_order_case.setVisibility(View.VISIBLE);
					orderList = JSON.parseArray(data, GoodsData.class);
					Dlog.e("数据条数：" + orderList.size());
					// An empty array means there are no more pages: with page at 4 it returns to
					// 3, so the next pull-up asks for page 4 again, and nothing is appended.
					if (data.equals("[]")) {
						orderList = null;
						page = page - 1;
					}
					if (orderList != null) {
						orderList_all.addAll(orderList);
					}
					if (myOrderListAdapter == null) {
						myOrderListAdapter = new MyOrderListAdapter(context, orderList_all, userNew);
						lv_work_order_case.setAdapter(myOrderListAdapter);
					} else {
						myOrderListAdapter.upData(orderList_all);
					}

					// Reinstalled after every successful page; each tap opens the case details
					// screen without passing the tapped row.
					lv_work_order_case.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
							overlay(WorkMyCaseDetailsActivity.class);
						}
					});

				} else {
					// 没有数据
					if (Integer.parseInt(page_num) == 1) {
						tv_noInfo.setVisibility(View.VISIBLE);
						lv_work_order_case.setVisibility(View.GONE);
					} else {
						page = page - 1;
					}
				}
			}

			@Override
			public void onError(Throwable e, boolean isOnCallback) {
				Dlog.e("获取数据失败     +++   "+e.getMessage());
				// Only a later page from the current generation rolls back, so a failed page 1
				// leaves page at 1.
				if (generation == listGeneration && Integer.parseInt(page_num) > 1) {
					page = page - 1;
				}
			}

			@Override
			public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

			}

			@Override
			public void onFinished() {
				hideCustomLoadBar();
				// The spinner belongs to the latest refresh, so a stale request that finishes
				// first must not stop it; clearing the field stops it only once.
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
		// initData is empty in this class, so resuming loads nothing; data comes only from
		// onCreateView and the refresh listener.
		initData();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		overlay(WorkMyCaseDetailsActivity.class);
	}

}
