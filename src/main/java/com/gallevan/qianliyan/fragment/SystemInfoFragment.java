/*
 * Fetches a list of SystemInfo entries with a GET request and shows them in a ListView. When the
 * server returns a nonzero code or the request fails, a no-info text is shown instead.
 * onCreateView binds the views, sets isPrepared and calls initData, and onResume calls initData
 * again. initData sends nothing unless both isPrepared and the inherited isVisiable are true.
 */
package com.gallevan.qianliyan.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.adapter.SystemInfoAdapter;
import com.gallevan.qianliyan.base.BaseFragment;
import com.gallevan.qianliyan.modle.SystemInfo;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.JsonUtils;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class SystemInfoFragment extends BaseFragment implements View.OnClickListener{
    private TextView tv_noInfo;
    private ListView lv_systemInfo;
    /**
     * Overwritten by each successful load; stays null until the first one.
     */
    private List<SystemInfo> systemInfoList;
    private SystemInfoAdapter systemInfoAdapter;
    private Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_system_info, container,false);
        context = getActivity();
        initView(v);
        // Must be set before initData below, or its guard would skip the very first load.
        isPrepared=true;
        initData();
        return v;
    }

    private void initView(View v) {
        lv_systemInfo=(ListView)v.findViewById( R.id.lv_systemInfo );
        tv_noInfo=(TextView)v.findViewById(R.id.tv_noInfo);
    }

    @Override
    protected void initData() {
        // The empty branch means that, unless both flags are true, no request is made and the
        // views are left untouched.
        if ( !isPrepared || !isVisiable ) {
        }else {
            RequestParams params = new RequestParams("http://backend.example/index.php/Api/Index/e_wall_news");
            x.http().get(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    Dlog.e( result );
                    // Code 0 is the only value treated as success; any other code shows the
                    // no-info text even if data is present.
                    int code = JsonUtils.getErrCode( result );
                    // The returned message is discarded.
                    JsonUtils.getErrMsg( result );
                    String data=JsonUtils.getData( result );
                    if(code==0){
                        systemInfoList= JSON.parseArray( data,SystemInfo.class);
                        // A fresh adapter is built for each successful load instead of updating
                        // the existing one.
                        systemInfoAdapter=new SystemInfoAdapter( context,systemInfoList);
                        lv_systemInfo.setAdapter( systemInfoAdapter );
                        tv_noInfo.setVisibility( View.GONE );
                        lv_systemInfo.setVisibility( View.VISIBLE );
                    }else {
                        tv_noInfo.setVisibility( View.VISIBLE );
                        lv_systemInfo.setVisibility( View.GONE );
                    }
                }

                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    Dlog.e( String.valueOf( ex ) );
                    // A network failure produces the same layout as a nonzero code, plus a toast.
                    tv_noInfo.setVisibility( View.VISIBLE );
                    lv_systemInfo.setVisibility( View.GONE );
                    toast("网络连接失败");
                }

                @Override
                public void onFinished() {

                }
            });
        }
    }

    @Override
    public void onResume() {
        // initData runs before super.onResume(). With the call in onCreateView, the first display
        // can send two requests when both flags are already true.
        initData();
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            default:break;
        }
    }
}
