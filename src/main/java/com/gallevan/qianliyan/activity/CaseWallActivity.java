/*
 * Shows a wall owner's order list with pull-to-refresh and opens a detail screen for a tapped row.
 * initView reads the saved User and binds the views. onCreate then attaches WallCaseAdapter and
 * calls initData directly. initData runs again from onRefreshBegin whenever the refresh layout
 * starts a refresh, including the automatic one pullRefresh schedules after 150 ms. initData posts
 * the user's monitor id. On errCode 0 wallCaseList is replaced with the parsed WallCase items and
 * handed to the adapter; a nonzero code or a network error shows the empty view instead.
 */
package com.gallevan.qianliyan.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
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
import com.gallevan.qianliyan.adapter.WallCaseAdapter;
import com.gallevan.qianliyan.base.BaseActivity;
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

/**
 * 墙体主的案件
 */
public class CaseWallActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private ImageView iv_goBack;
    private ImageView iv_info;
    private TextView tv_topTitle;
    private LinearLayout ll_caseWall;
    private ListView lv_wallCase;
    private LinearLayout tv_noInfo;
    /**
     * Read from storage in initView; initData dereferences it, so initView must run first.
     */
    private User mUser;
    private WallCaseAdapter wallCaseAdapter;
    /**
     * Replaced by each successful response; onItemClick indexes it by row position, so it must
     * keep the order of the rows shown.
     */
    private List<WallCase> wallCaseList = new ArrayList<>();
    Handler handler = new Handler();
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case_wall);
        initView();
        wallCaseAdapter = new WallCaseAdapter(this);

        lv_wallCase.setAdapter(wallCaseAdapter);
        // Needs initView to have run, since it reads mUser and toggles the bound views.
        initData();
        pullRefresh();

    }

    @Override
    public void onResume() {
        super.onResume();
    }
    /**
     * Sets the refresh handler right away and starts an automatic refresh 150 ms later, which
     * reaches initData through onRefreshBegin.
     */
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
                initData();
            }
        });
    }

    protected void initData() {
        showCustomLoadBar("");
        RequestParams params = new RequestParams("http://backend.example/index.php/Api/Case/wall_order_list");
        // The stored user's monitor id is sent as wall_user_id.
        params.addBodyParameter("wall_user_id", mUser.getMonitor_id());
        params.addBodyParameter("this is name", " this is value");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Dlog.e("墙体主案件" + result);
                int errCode = JsonUtils.getErrCode(result);
                String data = JsonUtils.getData(result);
                // Only errCode 0 counts as success; the list becomes visible and the empty view is
                // hidden.
                if (errCode == 0) {
                    ptrClassicFrameLayout.refreshComplete();
                    lv_wallCase.setVisibility(View.VISIBLE);
                    tv_noInfo.setVisibility(View.GONE);
                    wallCaseList.clear();
                    // The reference is replaced by fastjson's parsed list, so the earlier clear()
                    // only empties the list that is being dropped.
                    wallCaseList = JSON.parseArray(data, WallCase.class);
                    wallCaseAdapter.refresh_wall(wallCaseList);
                } else {
                    Dlog.e("GG");
                    lv_wallCase.setVisibility(View.GONE);
                    tv_noInfo.setVisibility(View.VISIBLE);
                    ptrClassicFrameLayout.refreshComplete();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Dlog.e("墙体主案件" + ex);
                lv_wallCase.setVisibility(View.GONE);
                tv_noInfo.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Runs after the outcome callbacks, so the refresh header and loading bar are
                // cleared here on every path, including errors.
                ptrClassicFrameLayout.refreshComplete();
                hideCustomLoadBar();
            }
        });
    }

    private void initView() {
        // The stored user is read before any request is built; initData relies on the cast User
        // being present.
        mUser = (User) UserSaveUtil.readUser(this);
        iv_goBack = (ImageView) findViewById(R.id.iv_goBack);
        iv_goBack.setOnClickListener(this);
        lv_wallCase = (ListView) findViewById(R.id.lv_wallCase);
        lv_wallCase.setOnItemClickListener(this);
        tv_noInfo = (LinearLayout) findViewById(R.id.tv_noInfo);
        ll_caseWall = (LinearLayout) findViewById(R.id.ll_caseWall);
        ptrClassicFrameLayout = (PtrClassicFrameLayout) findViewById(R.id.test_list_view_frame);
        tv_topTitle = (TextView) findViewById(R.id.tv_topTitle);
        tv_topTitle.setText("我的订单");

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_goBack:
                finish();
                break;
            default:
                break;
        }
    }

    PtrClassicFrameLayout ptrClassicFrameLayout;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // The tapped position indexes wallCaseList, and that entry's id is passed as the string
        // extra "caseId".
        bundle.putString("caseId", wallCaseList.get(position).getId());
        overlay(WallCaseDetailActivity.class, bundle);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Adds a fixed entry under "dd" to the saved state before the superclass writes its own.
        outState.putString("dd", "dddf");
        super.onSaveInstanceState(outState);
    }

}
