/*
 * Lists system messages. initData sends a GET with no parameters to the news endpoint. If the
 * reply's code is 0, the data array becomes the list behind a SystemInfoAdapter. Any other code
 * hides the list and shows the tv_noInfo placeholder. Tapping the "my infos" text opens
 * InfoActivityNew and finishes this screen, so going back from there skips this screen.
 */
package com.gallevan.qianliyan.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.adapter.SystemInfoAdapter;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.modle.SystemInfo;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.JsonUtils;

import java.util.List;

import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.http.RequestParams;

public class SystemInfoActivityNew extends BaseActivity implements
        View.OnClickListener,AdapterView.OnItemClickListener {
    private ImageView iv_goBack;

    private ListView list_system_info;
    private SystemInfoAdapter systemInfoAdapter;

    private TextView tv_noInfo;

    private TextView txt_my_infos;

    private List<SystemInfo> systemInfoList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_info_new);
        init();
        // init runs first because the callback writes into the list and the placeholder view that
        // init looks up.
        initData();
    }

    private void init() {
        iv_goBack= (ImageView) findViewById(R.id.iv_goBack);
        iv_goBack.setOnClickListener(this);

        txt_my_infos = (TextView) findViewById(R.id.txt_my_infos);
        txt_my_infos.setOnClickListener(this);

        list_system_info= (ListView) findViewById(R.id.list_system_info);
        list_system_info.setOnItemClickListener(this);

        tv_noInfo= (TextView) findViewById(R.id.tv_noInfo);
    }

    protected void initData() {
        RequestParams params=new RequestParams("http://backend.example/index.php/Api/Index/e_wall_news");

        // x is not imported here, so the xUtils entry point is written with its full package name.
        org.xutils.x.http().get(params, new CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Dlog.e(s);
                // The numeric code is turned into text before the comparison: code 0 becomes "0"
                // and fills the list, while code 2 becomes "2" and shows the placeholder.
                String status=JsonUtils.getErrCode(s)+"";
                String errMsg=JsonUtils.getErrMsg(s);
                String data=JsonUtils.getData(s);

                if (status.equals("0")) {
                    systemInfoList=JSON.parseArray(data,SystemInfo.class);
                    systemInfoAdapter=new SystemInfoAdapter(SystemInfoActivityNew.this,systemInfoList);
                    list_system_info.setAdapter(systemInfoAdapter);
                } else {
                    // The list is swapped for the placeholder only in this branch; a network
                    // failure in onError only toasts, so the list stays visible but empty.
                    tv_noInfo.setVisibility(View.VISIBLE);
                    list_system_info.setVisibility(View.GONE);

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

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_goBack:// 返回
                finish();
                break;

            case R.id.txt_my_infos:
                // overlay followed by finish replaces this screen with the message screen instead
                // of stacking on top of it.
                overlay(InfoActivityNew.class);
                finish();
                break;
            default:
                break;
        }

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }
}
