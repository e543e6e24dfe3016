/*
 * Shows the saved user's wall cases in a pull-to-refresh list, fetched by an HTTP POST and parsed
 * from JSON into WallCase objects. onCreateView builds the views through initView, which also
 * loads the stored user, then attaches the adapter and calls initData once. pullRefresh then
 * schedules an automatic refresh after 150 ms and installs a handler so that every pull calls
 * initData again. initData's callbacks switch between the list and the empty-state layout, and
 * onFinished stops the refresh animation and hides the loading bar. Tapping a row opens the detail
 * activity with that row's id.
 */
package com.gallevan.qianliyan.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.activity.WallCaseDetailActivity;
import com.gallevan.qianliyan.adapter.WallCaseAdapter;
import com.gallevan.qianliyan.base.BaseFragment;
import com.gallevan.qianliyan.modle.User;
import com.gallevan.qianliyan.modle.WallCase;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.JsonUtils;
import com.gallevan.qianliyan.utils.UserSaveUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class CaseWallFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {
    private ListView lv_wallCase;
    private ImageView iv_goBack;
    private TextView tv_topTitle;
    private ImageView iv_info;
    private Context mContext;
    private LinearLayout tv_noInfo;
    private LinearLayout ll_caseWall;
    /**
     * Replaced with a new list on each successful load. onItemClick indexes into it, so it must
     * stay in step with the rows the adapter shows.
     */
    private List<WallCase> wallCaseList = new ArrayList<>();
    private WallCaseAdapter wallCaseAdapter;
    private User mUser;
    PtrClassicFrameLayout ptrClassicFrameLayout;
    Handler handler = new Handler();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_case_wall, container, false);
        mContext = getActivity();
        // initView must run before initData, because it sets mUser, which initData dereferences
        // when building the request.
        initView(view);
        wallCaseAdapter = new WallCaseAdapter(mContext);
        lv_wallCase.setAdapter(wallCaseAdapter);
        isPrepared = true;
        initData();
        pullRefresh();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void pullRefresh() {
        // trigger the first refresh shortly after the layout is shown
        ptrClassicFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrClassicFrameLayout.autoRefresh(true);
            }
        }, 150);

        // The handler is installed after the delayed auto-refresh is posted, and it is in place
        // before that refresh fires. Both the auto-refresh and manual pulls go through
        // onRefreshBegin to initData.
        ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                initData();
            }

        });

    }


    @Override
    protected void initData() {
        showCustomLoadBar("");
        RequestParams params = new RequestParams("http://app-host.example/index.php/Api/Case/wall_order_list");
        // mUser comes from UserSaveUtil in initView. Its monitor id tells the server whose wall
        // cases to return.
        params.addBodyParameter("wall_user_id", mUser.getMonitor_id());
        params.addBodyParameter("this is name", " this is value");
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                Dlog.e("墙体主案件" + result);
                int errCode = JsonUtils.getErrCode(result);
                String data = JsonUtils.getData(result);
                // An error code of 0 is the only result that repopulates the list. Any other code
                // falls through to the empty-state branch.
                if (errCode == 0) {
                    ptrClassicFrameLayout.refreshComplete();
                    lv_wallCase.setVisibility(View.VISIBLE);
                    tv_noInfo.setVisibility(View.GONE);
                    // clear empties the old list object before the field is pointed at the freshly
                    // parsed one.
                    wallCaseList.clear();
                    wallCaseList = JSON.parseArray(data, WallCase.class);
                    // fastjson's parseArray returns null for null or empty text. Substituting an
                    // empty list keeps the adapter and onItemClick from receiving null.
                    if (wallCaseList == null) wallCaseList = new ArrayList<>();
                    wallCaseAdapter.refresh_wall(wallCaseList);
                } else {
                    Dlog.e("GG");
                    // wallCaseList is left unchanged here. Only visibility changes: the list is
                    // hidden and the empty-state layout is shown.
                    lv_wallCase.setVisibility(View.GONE);
                    tv_noInfo.setVisibility(View.VISIBLE);
                    ptrClassicFrameLayout.refreshComplete();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Dlog.e("墙体主案件 " + ex);
                // Visibility is not touched on a network failure, so whatever was shown before
                // stays on screen.
                toast("网络连接失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // xUtils calls onFinished after success, error or cancellation. Ending the refresh
                // here covers the error and cancel paths, which do not end it themselves.
                ptrClassicFrameLayout.refreshComplete();
                hideCustomLoadBar();
            }
        });

    }

    private void initView(View view) {
        mUser = (User) UserSaveUtil.readUser(mContext);
        iv_goBack = (ImageView) view.findViewById(R.id.iv_goBack);
        // The back arrow in the shared top bar is hidden for this screen.
        iv_goBack.setVisibility(View.GONE);
        lv_wallCase = (ListView) view.findViewById(R.id.lv_wallCase);
        lv_wallCase.setOnItemClickListener(this);
        tv_noInfo = (LinearLayout) view.findViewById(R.id.tv_noInfo);
        ll_caseWall = (LinearLayout) view.findViewById(R.id.ll_caseWall);
        ptrClassicFrameLayout = (PtrClassicFrameLayout) view.findViewById(R.id.test_list_view_frame);
        tv_topTitle = (TextView) view.findViewById(R.id.tv_topTitle);
        tv_topTitle.setText("我的订单");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // A fixed key and value are written before the superclass saves its own state.
        outState.putString("dd", "dddf");
        super.onSaveInstanceState(outState);
    }


    @Override
    public void onClick(View v) {
        // The switch has no cases, so clicks routed here have no effect.
        switch (v.getId()) {
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // position is used directly as an index into wallCaseList. That matches the adapter rows
        // only while the ListView has no header views.
        bundle.putString("caseId", wallCaseList.get(position).getId());
        overlay(WallCaseDetailActivity.class, bundle);
    }

}
