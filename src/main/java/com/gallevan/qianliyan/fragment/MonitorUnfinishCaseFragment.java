/*
 * Lists cases awaiting pickup for the monitor side, with a search box that filters by city.
 * onCreateView builds the views, sets the adapter, marks isPrepared and starts an automatic pull
 * refresh. A pull clears the search and calls initData() for the full list, while the search label
 * calls initData(String) to post the typed text as "city". Both variants post to
 * monitor_order_list and load the returned array into mMonitorUnfinishCaseList and the adapter.
 * Tapping a row opens MonitorWaitCaseDetailsActivity with the case id, but only for a user whose
 * role is "2".
 */
package com.gallevan.qianliyan.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.activity.MonitorWaitCaseDetailsActivity;
import com.gallevan.qianliyan.adapter.UnfinishCaseAdapter;
import com.gallevan.qianliyan.base.BaseFragment;
import com.gallevan.qianliyan.modle.MonitorUnfinishCase;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class MonitorUnfinishCaseFragment extends BaseFragment implements AdapterView.OnItemClickListener ,View.OnClickListener{

    private LinearLayout tv_no_data;
    private ListView lv_case;
    private UnfinishCaseAdapter caseAdapter;
    /**
     * Reassigned with each successful parse; onItemClick reads it by row position, so it must
     * match the adapter's rows.
     */
    private List<MonitorUnfinishCase> mMonitorUnfinishCaseList = new ArrayList<>();
    private Context context;
    private TextView top_title;
    private TextView btn_monitor_unfinish_search;
    private EditText et_monitor_unfinish_search;
    /**
     * Package-private, unlike the other views; it is the pull-to-refresh container found in
     * initView.
     */
    PtrClassicFrameLayout ptrClassicFrameLayout;
    /**
     * Last search text; cleared on every pull refresh, so a pull always returns to the unfiltered
     * list.
     */
    private String search = "";

    public MonitorUnfinishCaseFragment() {
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_unfinish_case_new, container, false);
        context = getActivity();
        initView(view);
        caseAdapter = new UnfinishCaseAdapter(context);
        lv_case.setAdapter(caseAdapter);
        // Set before pullRefresh so the isPrepared && isVisiable guard in both initData variants
        // can pass.
        isPrepared = true;
        pullRefresh();
        return view;
    }
    @Override
    public void onResume() {
        Dlog.e("onResumeAA");
        super.onResume();
    }

    /**
     * 下拉刷新
     */
    public void pullRefresh() {
        // Delayed 150 ms so the layout exists first; the handler registered below is set before
        // this runs, so the automatic refresh reaches onRefreshBegin.
        ptrClassicFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrClassicFrameLayout.autoRefresh(true);
            }
        }, 150);
        ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                if (mMonitorUnfinishCaseList != null && !mMonitorUnfinishCaseList.isEmpty()) {
                    mMonitorUnfinishCaseList.clear();
                }
                search = "";
                //拉取网络数据
                initData();
            }
        });
    }
    /**
     * 不带城市筛选拉取待接案件列表
     */
    @Override
    protected void initData(){

        // Posts with no body parameters. Error code 0 swaps in the parsed array, using an empty
        // list when data is missing, and shows the list; any other code shows tv_no_data and
        // toasts the message. If the guard fails, nothing is sent.
        if (isPrepared && isVisiable) {
            showCustomLoadBar("");
            RequestParams params = new RequestParams("http://api.example/index.php/Api/Case/monitor_order_list");
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {

                    Dlog.e("监测方待接案件列表" + result);
                    int errCode = JsonUtils.getErrCode(result);
                    String errMsg = JsonUtils.getErrMsg(result);
                    String data = JsonUtils.getData(result);

                    if (errCode == 0){
                        ptrClassicFrameLayout.refreshComplete();
                        lv_case.setVisibility(View.VISIBLE);
                        tv_no_data.setVisibility(View.GONE);
                        mMonitorUnfinishCaseList.clear();
                        mMonitorUnfinishCaseList = JSON.parseArray(data,MonitorUnfinishCase.class);
                        if (mMonitorUnfinishCaseList == null) mMonitorUnfinishCaseList = new ArrayList<>();
                        caseAdapter.refresh(mMonitorUnfinishCaseList);

                    }else {
                        lv_case.setVisibility(View.GONE);
                        tv_no_data.setVisibility(View.VISIBLE);
                        ptrClassicFrameLayout.refreshComplete();
                        toast(errMsg);
                    }
                }

                // Unlike a server error code, a network failure gives no toast; the list area just
                // switches to the empty view.
                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    lv_case.setVisibility(View.GONE);
                    tv_no_data.setVisibility(View.VISIBLE);

                }

                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onFinished() {
                    // Called after every outcome, so the load bar and the pull header are released
                    // even after an error.
                    hideCustomLoadBar();
                    ptrClassicFrameLayout.refreshComplete();
                }
            });
        }
    }
    /**
     * Same flow as initData(), but with the search text posted as "city"; an empty string is sent
     * as is when the box is blank. A later pull refresh drops this filter.
     */
    protected void initData(String s) {

        if (isPrepared && isVisiable) {
            showCustomLoadBar("");
            RequestParams params = new RequestParams("http://api.example/index.php/Api/Case/monitor_order_list");
            params.addBodyParameter("city", s);
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {

                    Dlog.e("监测方待接案件列表" + result);
                    int errCode = JsonUtils.getErrCode(result);
                    String errMsg = JsonUtils.getErrMsg(result);
                    String data = JsonUtils.getData(result);

                    if (errCode == 0){
                        ptrClassicFrameLayout.refreshComplete();
                        lv_case.setVisibility(View.VISIBLE);
                        tv_no_data.setVisibility(View.GONE);
                        mMonitorUnfinishCaseList.clear();
                        mMonitorUnfinishCaseList = JSON.parseArray(data,MonitorUnfinishCase.class);
                        if (mMonitorUnfinishCaseList == null) mMonitorUnfinishCaseList = new ArrayList<>();
                        caseAdapter.refresh(mMonitorUnfinishCaseList);

                    }else {
                        lv_case.setVisibility(View.GONE);
                        tv_no_data.setVisibility(View.VISIBLE);
                        ptrClassicFrameLayout.refreshComplete();
                        toast(errMsg);
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    lv_case.setVisibility(View.GONE);
                    tv_no_data.setVisibility(View.VISIBLE);

                }

                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onFinished() {
                    hideCustomLoadBar();
                    ptrClassicFrameLayout.refreshComplete();
                }
            });
        }
    }

    private void initView(View view) {
        tv_no_data = (LinearLayout) view.findViewById(R.id.tv_no_data);
        lv_case = (ListView) view.findViewById(R.id.lv_case);
        et_monitor_unfinish_search = (EditText) view.findViewById(R.id.et_monitor_unfinish_search);
        btn_monitor_unfinish_search = (TextView) view.findViewById(R.id.btn_monitor_unfinish_search);
        btn_monitor_unfinish_search.setOnClickListener(this);
        lv_case.setOnItemClickListener(this);
        // The refresh container is looked up last; pullRefresh uses it, so initView must run
        // before pullRefresh, as it does in onCreateView.
        ptrClassicFrameLayout = (PtrClassicFrameLayout) view.findViewById(R.id.test_list_view_frame);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // user is not declared in this class, so it is the field from BaseFragment; only role "2"
        // gets the details screen, and any other role sees a toast.
        if (!user.getRole().equals("2")){
            toast("角色不符，无法查看");
        }else {
            Bundle bundle = new Bundle();
            // Position indexes mMonitorUnfinishCaseList, which holds the last parsed result.
            bundle.putString("id", mMonitorUnfinishCaseList.get(position).getId());
            overlay(MonitorWaitCaseDetailsActivity.class,bundle);
        }
    }

    @Override
    public void onClick(View v) {
        //获取editText 内容
        switch (v.getId()){
            case R.id.btn_monitor_unfinish_search:
                try {
                    // Untrimmed text from the box becomes the city filter; any exception falls
                    // back to "".
                    search = et_monitor_unfinish_search.getText().toString();
                }catch (Exception e){
                    search="";
                }
                initData(search);
                break;
        }
    }
}
