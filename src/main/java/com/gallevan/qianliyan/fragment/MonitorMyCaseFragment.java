/*
 * Lists the cases tied to the logged-in monitor account and lets the user filter them by search
 * text and a spinner choice. onCreateView builds the views, installs the adapter, sets isPrepared
 * and starts an automatic pull refresh. The refresh, the spinner and the search label all lead
 * into initData(code, choice), which posts the monitor id and both filters and loads the returned
 * JSON array into orderList and the adapter. The code and choice fields hold the current filters,
 * so every reload reuses them. Tapping a row opens MonitorMyCaseUnfinishActivity with that case's
 * id.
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
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.activity.MonitorMyCaseUnfinishActivity;
import com.gallevan.qianliyan.adapter.MonitorFinishCaseAdapter;
import com.gallevan.qianliyan.base.BaseFragment;
import com.gallevan.qianliyan.modle.MonitorFinishCase;
import com.gallevan.qianliyan.modle.User;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.JsonUtils;
import com.gallevan.qianliyan.utils.UserSaveUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class MonitorMyCaseFragment extends BaseFragment implements AdapterView.OnItemClickListener,View.OnClickListener {
    private TextView tv_monitor_case_search;
    private EditText et_monitor_case_search;
    private ListView lv_case;
    private PtrClassicFrameLayout ptrClassicFrameLayout;
    private LinearLayout tv_no_info;
    private User user ;
    /**
     * Replaced, not refilled, on each successful load; onItemClick indexes it by row position, so
     * it has to match what the adapter shows.
     */
    private List<MonitorFinishCase> orderList = new ArrayList<>();
    private MonitorFinishCaseAdapter myCaseAdapter;
    private TextView top_title;
    private Context context;
    /**
     * Current search text, sent as "code"; starts empty and changes only when the search label is
     * tapped.
     */
    private String code = "";
    /**
     * Spinner filter sent as "choice": "" for position 0, and "1" or "2" for positions 1 and 2.
     */
    private String choice = "";
    private Spinner sp_monitor_case;

    public MonitorMyCaseFragment() {
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_case, container, false);
        context = getActivity();
        initView(view);
        myCaseAdapter = new MonitorFinishCaseAdapter(context);
        lv_case.setAdapter(myCaseAdapter);
        // isPrepared must be true before pullRefresh, because initData does nothing unless both
        // isPrepared and isVisiable hold.
        isPrepared = true;
        pullRefresh();
        return view;
    }
    @Override
    public void onResume() {
        Dlog.e("onResumeBB");
        super.onResume();
    }

    /**
     * 下拉刷新
     */
    public void pullRefresh() {
        // The 150 ms delay lets the view be laid out first; by the time autoRefresh runs, the
        // handler set below is in place, so onRefreshBegin fires and loads data.
        ptrClassicFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrClassicFrameLayout.autoRefresh(true);
            }
        }, 150);
        ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                if (orderList != null && !orderList.isEmpty()) {
                    orderList.clear();
                }
                initData(code,choice);
            }
        });
    }
    @Override
    protected void initData(){

    }

    /**
     * Sends the request only when the fragment is prepared and visible; otherwise nothing is
     * posted and the refresh header is not completed from here. On error code 0 the data array
     * replaces orderList, with null turned into an empty list, so an empty result shows an empty
     * list rather than the no-info view. Other codes hide the list, show tv_no_info and toast the
     * server message.
     */
    protected void initData(String c,String s) {

        if (isPrepared && isVisiable) {
            showCustomLoadBar("");
            RequestParams params = new RequestParams("http://api.example/index.php/Api/Case/monitor_create_list");
            Dlog.e("这是id"+user.getMonitor_id());
            params.addBodyParameter("monitor_user_id", user.getMonitor_id());
            params.addBodyParameter("code",c);
            params.addBodyParameter("choice",s);
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {

                    Dlog.e("我的案件" + result);
                    int errCode = JsonUtils.getErrCode(result);
                    String errMsg = JsonUtils.getErrMsg(result);
                    String data = JsonUtils.getData(result);

                    if (errCode == 0){
                        ptrClassicFrameLayout.refreshComplete();
                        lv_case.setVisibility(View.VISIBLE);
                        tv_no_info.setVisibility(View.GONE);
                        orderList.clear();
                        orderList = JSON.parseArray(data,MonitorFinishCase.class);
                        if (orderList == null) orderList = new ArrayList<>();
                        Dlog.e("这是总条数："+orderList.size());
                        myCaseAdapter.refresh(orderList);

                    }else {
                        lv_case.setVisibility(View.GONE);
                        tv_no_info.setVisibility(View.VISIBLE);
                        ptrClassicFrameLayout.refreshComplete();
                        toast(errMsg);
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    // Only a toast: the list and the empty view keep whatever visibility the last
                    // response left.
                    toast("网络连接失败");

                }

                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onFinished() {
                    // Runs after every outcome, so the load bar is hidden and the pull header
                    // released even on error or cancel.
                    hideCustomLoadBar();
                    ptrClassicFrameLayout.refreshComplete();
                }
            });
        }
    }

    private void initView(View view) {
        user = (User) UserSaveUtil.readUser(getActivity());
        lv_case = (ListView) view.findViewById(R.id.lv_case);
        tv_no_info = (LinearLayout) view.findViewById(R.id.tv_no_info);
        tv_monitor_case_search = (TextView) view.findViewById(R.id.tv_monitor_case_search);
        tv_monitor_case_search.setOnClickListener(this);
        et_monitor_case_search = (EditText) view.findViewById(R.id.et_monitor_case_search);
        sp_monitor_case = (Spinner) view.findViewById(R.id.sp_monitor_case);
        // A Spinner reports its initial selection once laid out, so this also triggers a load with
        // choice "" when the view first appears, alongside the auto refresh. Positions above 2
        // leave choice unchanged but still reload.
        sp_monitor_case.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                if (position==1){
                    choice = "1";
                }else if (position==2){
                    choice = "2";
                }else if (position==0){
                    choice = "";

                }
                initData(code,choice);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                choice = "";
                initData(code,choice);
            }
        });

        ptrClassicFrameLayout = (PtrClassicFrameLayout) view.findViewById(R.id.ptr_list);
        lv_case.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // 传需要的数据
        Bundle bundle = new Bundle();
        // Row position maps straight to orderList, which holds the last parsed list.
        bundle.putString("id",orderList.get(position).getId());
        overlay(MonitorMyCaseUnfinishActivity.class,bundle);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_monitor_case_search:
                try {
                    // The text is sent untrimmed, and the current spinner choice is kept, so both
                    // filters apply together.
                    code = et_monitor_case_search.getText().toString();
                }catch (Exception e){
                    code="";
                }
                initData(code,choice);
                break;
        }
    }
}
