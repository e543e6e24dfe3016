/*
 * Shows a single, unpaged list of HomeOrderCaseList rows loaded through pull-to-refresh.
 * onCreateView binds the views, then pullRefresh installs the refresh handler and schedules an
 * automatic refresh 150 ms later, which calls initData. Each successful load replaces orderList
 * and builds a fresh HomeOrderCaseListViewAdapter over it. Both a success and a network error end
 * the refresh animation. Tapping a row opens the case screen with that row's fields, but only when
 * the user's role is "3".
 */
package com.gallevan.qianliyan.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.activity.RaceToControlCaseActivity;
import com.gallevan.qianliyan.adapter.HomeOrderCaseListViewAdapter;
import com.gallevan.qianliyan.base.BaseFragment;
import com.gallevan.qianliyan.modle.HomeOrderCaseList;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 抢单页面
 */
public class WorkCaseFragment extends BaseFragment implements AdapterView.OnItemClickListener{


	private Context context;
	private ListView lv_work_case;
	/**
	 * Replaced as a whole by each successful load; tap positions index into it.
	 */
	private List<HomeOrderCaseList> orderList = new ArrayList<>();
	private HomeOrderCaseListViewAdapter homeOrderCaseListViewAdapter;
	PtrClassicFrameLayout ptrClassicFrameLayout;

	private List<HomeOrderCaseList>orderList_all = new ArrayList<HomeOrderCaseList>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_work_case, container, false);
		context = getActivity();
		// initView must run before pullRefresh, which uses the ptrClassicFrameLayout bound here;
		// isPrepared comes from BaseFragment.
		initView(view);
		isPrepared = true;
		pullRefresh();
		return view;
	}

	/**
	 * 下拉刷新
	 */
	public void pullRefresh(){
		// 延迟触发自动刷新
		ptrClassicFrameLayout.postDelayed(new Runnable() {
			@Override
			public void run() {
				ptrClassicFrameLayout.autoRefresh(true);
			}
		}, 150);
		// The handler is set at once, so it is in place before the delayed autoRefresh fires and
		// calls onRefreshBegin.
		ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {//下拉刷新
				// Emptying the list and notifying the adapter blanks the screen while the request
				// runs; if the load then fails, the list stays empty until the next refresh.
				if (orderList != null && !orderList.isEmpty()){
					orderList.clear();
					if (homeOrderCaseListViewAdapter != null) {
						homeOrderCaseListViewAdapter.notifyDataSetChanged();
					}
				}
				initData();
			}

		});
	}

	private void initView(View view) {
		lv_work_case = (ListView) view.findViewById(R.id.lv_work_case);
		lv_work_case.setOnItemClickListener(this);
		// 下拉刷新
		ptrClassicFrameLayout = (PtrClassicFrameLayout) view.findViewById(R.id.test_list_view_frame);
	}

	@Override
	protected void initData() {
		// Sends no parameters and no page number, so every refresh reloads the whole list.
		RequestParams params = new RequestParams("http://api.example/index.php/Api/Newcase/new_order_list");
		x.http().post(params, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				int errCode = JsonUtils.getErrCode(result);
				String data = JsonUtils.getData(result);
				String errMsg = JsonUtils.getErrMsg(result);
				if (errCode == 0) {
					//有数据

					orderList = JSON.parseArray(data, HomeOrderCaseList.class);
					Dlog.e("抢单数据 +++ "+orderList.toString());
					// A new adapter is built on each load, so no notify call is needed after
					// orderList is replaced.
					homeOrderCaseListViewAdapter = new HomeOrderCaseListViewAdapter(context, orderList);
					lv_work_case.setAdapter(homeOrderCaseListViewAdapter);
				} else {
					//无数据
					toast(errMsg);
				}
				// Called here and in onError, so the pull-down header closes after either outcome.
				ptrClassicFrameLayout.refreshComplete();
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				toast("网络连接失败");
				ptrClassicFrameLayout.refreshComplete();
			}


			@Override
			public void onFinished() {
				hideCustomLoadBar();
			}

			@Override
			public void onCancelled(Callback.CancelledException cex) {

			}
		});
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// Only role "3" may open a case; any other role gets a toast and no screen opens.
		if (!user.getRole().equals("3")){
			toast("角色不符，无法查看");
		} else {
			Bundle bundle = new Bundle();
			bundle.putString("demand_order_id", orderList.get(position).getDemand_order_id());
			bundle.putString("build_state", orderList.get(position).getBuild_state());
			bundle.putString("build_start_time", orderList.get(position).getBuild_start_time());
			bundle.putString("build_end_time", orderList.get(position).getBuild_end_time());
			bundle.putString("build_total", orderList.get(position).getBuild_total());
			bundle.putString("use_time", orderList.get(position).getUse_time());
			bundle.putString("id", orderList.get(position).getId());
			bundle.putString("wall_total_forests", orderList.get(position).getWall_total_forests());
			overlay(RaceToControlCaseActivity.class, bundle);
		}
	}

}
