/*
 * Shows pending cases from build_pending_case and replaces the list on every refresh. The
 * PtrClassicFrameLayout auto-refreshes 150 ms after the view is created, and each pull calls
 * initData. initData requests only when isPrepared and isVisiable are both true. A zero error code
 * fills the adapter from the parsed list, while any other code shows the empty layout and the
 * server message. Tapping a row opens WorkUnfinishedCaseDetailsActivity with that case.
 */
package com.gallevan.qianliyan.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.activity.WorkUnfinishedCaseDetailsActivity;
import com.gallevan.qianliyan.adapter.WorkUnfinishCaseAdapter;
import com.gallevan.qianliyan.base.BaseFragment;
import com.gallevan.qianliyan.modle.WorkCaseUnfinish;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class WorkUnfinishCaseFragment extends BaseFragment implements AdapterView.OnItemClickListener{

    private WorkUnfinishCaseAdapter caseAdapter;
    private ListView lv_case;
    private Context context;
    private LinearLayout tv_no_data;

   	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_unfinish_case_new,container,false);
        context=getActivity();
		initView(view);
        caseAdapter=new WorkUnfinishCaseAdapter(context);
        lv_case.setAdapter(caseAdapter);
       // Set before pullRefresh so the delayed auto-refresh passes the guard in initData.
       isPrepared = true;
		pullRefresh();
        return view;
	}

	@Override
	public void onResume() {

		Dlog.e("GG workOnResume");
		super.onResume();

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



    /**
     * Replaced on each successful load and read by onItemClick, so taps resolve against the latest
     * rows.
     */
    List<WorkCaseUnfinish>mUnfinishCaseList=new ArrayList<>();

    /**
     * init data from Internet
     */
	@Override
    protected void initData() {
		// With either flag false no request is sent and the pull header is left as it is.
		if (isPrepared && isVisiable) {

			showCustomLoadBar("正在加载...");
			RequestParams params = new RequestParams("http://service.example/index.php/Api/Case/build_pending_case");
			// user is inherited from BaseFragment; its monitor id identifies whose pending cases
			// to load.
			params.addBodyParameter("build_user_id", user.getMonitor_id());
			x.http().post(params, new Callback.CommonCallback<String>() {
				@Override
				public void onSuccess(String s) {
					Dlog.e("GG待接案件" + s);
					int errCode = JsonUtils.getErrCode(s);
					String errMsg = JsonUtils.getErrMsg(s);
					String errData = JsonUtils.getData(s);
					if (errCode == 0) {
						// Clears the previous list object before the field is pointed at the newly
						// parsed one.
						mUnfinishCaseList.clear();
						tv_no_data.setVisibility(View.GONE);
						lv_case.setVisibility(View.VISIBLE);
						mUnfinishCaseList = JSON.parseArray(errData, WorkCaseUnfinish.class);
						// The new list is handed to the adapter and a redraw is requested
						// explicitly.
						caseAdapter.refresh(mUnfinishCaseList);
						caseAdapter.notifyDataSetChanged();
						ptrClassicFrameLayout.refreshComplete();

					} else {
						// A non-zero error code hides the list, shows the empty layout and
						// displays the server message.
						ptrClassicFrameLayout.refreshComplete();
						tv_no_data.setVisibility(View.VISIBLE);
						lv_case.setVisibility(View.GONE);
						toast(errMsg);
					}
				}

				@Override
				public void onError(Throwable throwable, boolean b) {
					Dlog.e("GG待接案件 error " + throwable);
					toast("网络连接失败，请稍后重试");
				}

				@Override
				public void onCancelled(CancelledException e) {

				}

				@Override
				public void onFinished() {
					hideCustomLoadBar();
					// Also reached after errors and cancellation, so the loading bar and header
					// always close.
					ptrClassicFrameLayout.refreshComplete();

				}
			});
		}

    }

	PtrClassicFrameLayout ptrClassicFrameLayout;

    private void initView(View view){
		tv_no_data= (LinearLayout) view.findViewById(R.id.tv_no_data);
	    lv_case= (ListView) view.findViewById(R.id.lv_case);
	    lv_case.setOnItemClickListener(this);
	    // The pull layout id differs from the other case fragments; pullRefresh needs it set here.
	    ptrClassicFrameLayout = (PtrClassicFrameLayout) view.findViewById(R.id.test_list_view_frame);

    }

	private int push=0;
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Bundle bundle=new Bundle();
        // Uses the same list passed to the adapter, so index i is the tapped row's case.
        bundle.putSerializable("case",mUnfinishCaseList.get(i));
		overlay(WorkUnfinishedCaseDetailsActivity.class,bundle);
    }
}
