/*
 * Shows the user's cases from build_order_list, replacing the whole list on every refresh, and
 * sets the top title. The PtrClassicFrameLayout auto-refreshes 150 ms after the view is created
 * and calls initData on every pull. The user comes from UserSaveUtil in initView. Unlike the
 * isPrepared/isVisiable-guarded variant, every pull sends a request. Tapping a row passes the
 * serialized case to the details screen.
 */
package com.gallevan.qianliyan.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.activity.WorkMyCaseDetailsActivity;
import com.gallevan.qianliyan.adapter.WorkUnfinishCaseAdapter;
import com.gallevan.qianliyan.base.BaseFragment;
import com.gallevan.qianliyan.modle.User;
import com.gallevan.qianliyan.modle.WorkCaseUnfinish;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.JsonUtils;
import com.gallevan.qianliyan.utils.UserSaveUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class WorkMyCaseFragmentNew extends BaseFragment  implements AdapterView.OnItemClickListener{

	private TextView tv_no_info;
	private WorkUnfinishCaseAdapter caseAdapter;
	private ListView lv_case;
	private List<WorkCaseUnfinish> caseList = new ArrayList<>();
	private Context context;
	private View view;
	/**
	 * Read from UserSaveUtil in initView; initData dereferences it, so initView must run first.
	 */
	private User mUser;
	private TextView tv_topTitle;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_work_my_case_fragment_new, container, false);
		context = getActivity();
		initView(view);
		caseAdapter = new WorkUnfinishCaseAdapter(context);
		lv_case.setAdapter(caseAdapter);
		isPrepared = true;
		// Runs after initView has set ptrClassicFrameLayout and mUser, which the delayed refresh
		// relies on.
		pullRefresh();
		return view;
	}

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
				// 刷新操作

				initData();

			}
		});

	}

	PtrClassicFrameLayout ptrClassicFrameLayout;

	@Override
	protected void initData() {
		// No visibility check here: every pull-to-refresh shows the loading bar and posts the
		// request.
		showCustomLoadBar("");

		RequestParams params = new RequestParams("http://service.example/index.php/Api/Case/build_order_list");
		params.addBodyParameter("build_user_id", mUser.getMonitor_id());
		Dlog.e("aaaa"+mUser.getMonitor_id());
		x.http().post(params, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String s) {
				Dlog.e("我的案件" + s);
				int errCode = JsonUtils.getErrCode(s);
				String errMsg = JsonUtils.getErrMsg(s);
				String errData = JsonUtils.getData(s);
				if (errCode == 0) {
					// The header is completed in both branches and again in onFinished, which also
					// runs after network errors.
					ptrClassicFrameLayout.refreshComplete();
					lv_case.setVisibility(View.VISIBLE);
					tv_no_info.setVisibility(View.GONE);
					caseList.clear();
					caseList = JSON.parseArray(errData, WorkCaseUnfinish.class);
					// Falls back to an empty list so the adapter and onItemClick never receive
					// null.
					if (caseList == null) caseList = new ArrayList<>();
					caseAdapter.refresh(caseList);
				} else {

					// A non-zero error code swaps the list for the empty-state text and shows the
					// server message.
					lv_case.setVisibility(View.GONE);
					tv_no_info.setVisibility(View.VISIBLE);
					ptrClassicFrameLayout.refreshComplete();
					toast(errMsg);
				}
			}

			@Override
			public void onError(Throwable throwable, boolean b) {
				toast("网络连接失败");
			}

			@Override
			public void onCancelled(CancelledException e) {

			}

			@Override
			public void onFinished() {
				ptrClassicFrameLayout.refreshComplete();
				hideCustomLoadBar();
			}
		});
	}

	private void initView(View view) {
		// Loaded before any view lookups so mUser is set before pullRefresh can trigger initData.
		mUser = (User) UserSaveUtil.readUser(context);
		lv_case = (ListView) view.findViewById(R.id.lv_case);
		tv_no_info = (TextView) view.findViewById(R.id.tv_no_info);
		ptrClassicFrameLayout = (PtrClassicFrameLayout) view.findViewById(R.id.ptr_list);
		lv_case.setOnItemClickListener(this);

		tv_topTitle = (TextView) view.findViewById(R.id.tv_topTitle);
		// Fixed title for the header view in this layout.
		tv_topTitle.setText("我的订单");
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
		Bundle bundle = new Bundle();
		// Index i comes from the adapter, which was last given caseList, so it selects the tapped
		// case.
		bundle.putSerializable("case", caseList.get(i));
		overlay(WorkMyCaseDetailsActivity.class, bundle);
	}
}
