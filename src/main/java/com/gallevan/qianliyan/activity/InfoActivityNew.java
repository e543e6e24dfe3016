/*
 * Shows the user's message list. initData posts the inherited user's monitor id and role. On
 * errCode 0 it parses the data array into MyInfo items and binds a fresh MyInfoAdapter; otherwise,
 * or on a network error, it hides the list and shows the empty-state text. It runs on create and
 * again on every restart, so returning from a message detail reloads the list. Tapping a row opens
 * that message's detail by its id.
 */
package com.gallevan.qianliyan.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.adapter.MyInfoAdapter;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.modle.MyInfo;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.JsonUtils;

import java.util.List;

import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 消息中心
 */
public class InfoActivityNew extends BaseActivity implements OnClickListener,AdapterView.OnItemClickListener {
    private ImageView iv_goBack;
    private TextView txt_system_infos;
    private ListView list_my_info;
    /**
     * Replaced on each successful load; onItemClick reads it by row position, which lines up
     * because the adapter is built from this same list.
     */
    private List<MyInfo> myInfoList;
    private MyInfoAdapter myInfoAdapter;
    private TextView tv_noInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_info_new);

        init();
        initData();
    }

    private void init() {
        iv_goBack = (ImageView) findViewById(R.id.iv_goBack);
        iv_goBack.setOnClickListener(this);
        txt_system_infos = (TextView) findViewById(R.id.txt_system_infos);
        txt_system_infos.setOnClickListener(this);
        list_my_info = (ListView) findViewById(R.id.list_my_info);
        list_my_info.setOnItemClickListener(this);
        tv_noInfo = (TextView) findViewById(R.id.tv_noInfo);
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        initData();
    }

    /**
     * Each call refetches the whole list and replaces both the list and its adapter, so rows
     * removed on the server disappear after the next restart.
     */
    protected void initData() {
        String url = "http://backend.example/index.php/Api/User/my_news";

        RequestParams params = new RequestParams(url);

        params.addBodyParameter("user_id", user.getMonitor_id());
        params.addBodyParameter("role", user.getRole());

        x.http().post(params, new CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                Dlog.e(result);//请求返回结果

                int errCode = JsonUtils.getErrCode(result);
                String errMsg = JsonUtils.getErrMsg(result);
                String data = JsonUtils.getData(result);

                // Any non-zero errCode takes the same path as having no messages: the empty-state
                // text replaces the list and errMsg is not shown to the user.
                if (errCode == 0) {
                    myInfoList = JSON.parseArray(data, MyInfo.class);
                    myInfoAdapter = new MyInfoAdapter(InfoActivityNew.this, myInfoList);

                    list_my_info.setAdapter(myInfoAdapter);
                    tv_noInfo.setVisibility(View.GONE);
                    list_my_info.setVisibility(View.VISIBLE);
                } else {
                    tv_noInfo.setVisibility(View.VISIBLE);
                    list_my_info.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed request shows the same empty view as an error code, plus a toast about
                // the connection.
                tv_noInfo.setVisibility(View.VISIBLE);
                list_my_info.setVisibility(View.GONE);
                toast("网络连接失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }



    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_goBack:
                this.finish();

                break;
            case R.id.txt_system_infos:
                // Finishing right after opening the system messages screen means pressing back
                // there does not return to this screen.
                overlay(SystemInfoActivityNew.class);
                this.finish();
                break;
            default:
                break;
        }
    }

    /**
     * 消息列表详情
     * @param parent
     * @param view
     * @param position
     * @param id
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the message id is passed on, so the detail screen gets nothing else from this list.
        Bundle bundle = new Bundle();
        bundle.putString("id", myInfoList.get(position).getId());

        overlay(MyInfoDetailActivity.class, bundle);
    }
}
