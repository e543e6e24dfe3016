/*
 * Shows the user's sign-in records in a paged list with pull-to-refresh and pull-to-load-more.
 * Each request posts the user's monitor id, role and page number. Pages that load successfully are
 * appended to signData_all, which the single adapter displays. A refresh resets the page to 1 and
 * clears the accumulated rows first. A load-more raises the page first and rolls it back if the
 * request fails or returns an error code, so the next pull retries the same page. The pull
 * indicators close after a fixed second, independent of when a request completes.
 */
package com.gallevan.qianliyan.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.adapter.SignRecordLIstAdapter;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.modle.SignData;
import com.gallevan.qianliyan.modle.SignRecord;
import com.gallevan.qianliyan.modle.SignRecordContent;
import com.gallevan.qianliyan.modle.SignRecordNew;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.JsonUtils;
import com.gallevan.qianliyan.view.PullToRefreshLayout;
import com.gallevan.qianliyan.view.PullableListView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * descri：签到记录
 */
public class SignInJiluActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private ImageView iv_goBack;
    private TextView tv_title;
    private SignRecord signRecord;
    private List<SignRecordNew> list;
    private SignRecordLIstAdapter signRecordLIstAdapter;
    private PullableListView lv_sign_record;
    private SignRecordContent signRecordContent;
    private PullToRefreshLayout refresh_view;
    private List<SignData> signData;
    private List<SignRecordNew> contentList = new ArrayList<>();
    /**
     * Accumulates all loaded pages in order, and the adapter holds this same list, so clearing it
     * on refresh empties the view.
     */
    private List<SignData> signData_all = new ArrayList<>();
    PtrClassicFrameLayout ptrClassicFrameLayout;
    /**
     * Number of the page last requested; onRefresh and onLoadMore change it, and failed requests
     * roll it back.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in_jilu);
        initView();
        initData(page);
    }

    /**
     * 加载签到记录数据，请求失败时回退页数
     **/
    private void initData(int page) {
        // The parameter hides the field; the callbacks compare against the value passed in and
        // write any rollback to the field through SignInJiluActivity.this.page.
        showCustomLoadBar("");
        RequestParams params = new RequestParams("http://api.example/index.php/Api/Punchclock/index");
        // Dereferences user, so it must be non-null when this screen opens.
        params.addBodyParameter("user_id", user.getMonitor_id());
        params.addBodyParameter("role", user.getRole());
        params.addBodyParameter("page", page + "");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Dlog.e(s);
                int errCode = JsonUtils.getErrCode(s);
                String data = JsonUtils.getData(s);
                String errMsg = JsonUtils.getErrMsg(s);
                if (errCode == 0) {
                    signData = JSON.parseArray(data, SignData.class);
                    // Appended rather than replaced; if page 1 returns 10 rows and page 2 returns
                    // 10, the list shows 20.
                    signData_all.addAll(signData);
                    // The adapter is created on the first success only; later pages call
                    // updateView with the same accumulated list.
                    if (signRecordLIstAdapter == null) {
                        signRecordLIstAdapter = new SignRecordLIstAdapter(SignInJiluActivity.this, signData_all);
                        lv_sign_record.setAdapter(signRecordLIstAdapter);
                    } else {
                        signRecordLIstAdapter.updateView(signData_all);
                    }
                } else {
                    // Rollback example: a load-more to page 3 that fails resets the field to 2, so
                    // the next load-more asks for 3 again; page 1 is never rolled back.
                    if (page > 1) {
                        SignInJiluActivity.this.page = page - 1;
                    }
                    toast(errMsg);
                }

            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // Network failures roll back the page the same way as server error codes.
                if (page > 1) {
                    SignInJiluActivity.this.page = page - 1;
                }
                toast("网络连接失败");
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                hideCustomLoadBar();
            }
        });

    }

    /*
   * 控件初始化
   */
    private void initView() {
        iv_goBack = (ImageView) findViewById(R.id.iv_goBack);
        iv_goBack.setVisibility(View.VISIBLE);
        iv_goBack.setOnClickListener(this);
        tv_title = (TextView) findViewById(R.id.tv_topTitle);
        tv_title.setText("签到记录");
        lv_sign_record = (PullableListView) findViewById(R.id.lv_sign_record);
        lv_sign_record.setOnItemClickListener(this);

        refresh_view = (PullToRefreshLayout) findViewById(R.id.refresh_view);
        refresh_view.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
                // Reset before the request so that the reloaded page 1 is not appended after the
                // old rows; notifying the adapter empties the visible list while loading.
                page = 1;
                signData_all.clear();
                if (signRecordLIstAdapter != null) {
                    signRecordLIstAdapter.notifyDataSetChanged();
                }
                Dlog.e("  刷新页数 " + page);
                initData(page);
                // The indicator closes after 1000 ms whether or not the response has arrived; the
                // Handler is created on the UI thread inside the callback.
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        pullToRefreshLayout.refreshFinish(0);
                    }
                }.sendEmptyMessageDelayed(0, 1000);
            }

            @Override
            public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
                // Raised before the request; onSuccess with an error code and onError both undo
                // this increment.
                page = page + 1;
                Dlog.e("  分页页数 " + page);
                initData(page);
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        pullToRefreshLayout.loadmoreFinish(0);
                    }
                }.sendEmptyMessageDelayed(0, 1000);

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_goBack:
                finish();
                break;
        }
    }


    /**
     * Row taps are received but have no effect.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }


}
