/*
 * Shows a list of cases fetched from the server and opens a details screen for the tapped row.
 * onCreateView finds the list, marks the fragment as prepared and calls initData straight away. A
 * code 0 response is parsed into LaXinCaseModle, and its result list backs the adapter; any other
 * code shows the server's message. Users whose role is "1" cannot open details.
 */
package com.gallevan.qianliyan.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.activity.LaXinAllDetailsActivity;
import com.gallevan.qianliyan.adapter.LaXinCaseAdapter;
import com.gallevan.qianliyan.base.BaseFragment;
import com.gallevan.qianliyan.modle.LaXinCaseModle;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.JsonUtils;
import com.gallevan.qianliyan.view.PullableListView;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 拉新案例
 */
public class LaXinCaseFragment extends BaseFragment implements AdapterView.OnItemClickListener{
    private Context context;
    /**案例列表*/
    private PullableListView lv_laXin_case;
    private LaXinCaseAdapter laXinCaseAdapter;
    /**
     * Set only by a code 0 response. onItemClick indexes its result list by row position, the same
     * list the adapter was built from.
     */
    private LaXinCaseModle laXinCaseModle;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_la_xin, container, false);
        context = getActivity();
        initView(view);
        // The views are found before initData runs, because the callback writes into
        // lv_laXin_case.
        isPrepared = true;
        initData();
        return view;
    }

    private void initView(View view) {
        lv_laXin_case = (PullableListView) view.findViewById(R.id.lv_laXin_case);
        // The fragment itself handles row taps through onItemClick.
        lv_laXin_case.setOnItemClickListener(this);
    }
    @Override
    protected void initData() {
        RequestParams params = new RequestParams("http://shop-api.example/index.php/Api/Renovation/index");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Dlog.e(result);
                int errCode = JsonUtils.getErrCode(result);
                String errMsg = JsonUtils.getErrMsg(result);
                String data = JsonUtils.getData(result);
                // Only code 0 builds the adapter; any other code logs the server message and shows
                // it as a toast.
                if(errCode == 0){
                    laXinCaseModle = JSON.parseObject(data, LaXinCaseModle.class);
                    laXinCaseAdapter = new LaXinCaseAdapter(getContext(),laXinCaseModle.getResult());
                    lv_laXin_case.setAdapter(laXinCaseAdapter);
                }else{
                    Dlog.e(errMsg);
                    toast(errMsg);
                }
            }
            @Override
            public void onError(Throwable throwable, boolean b) {
                Dlog.e(""+throwable);
                toast("网络连接失败");
            }
            @Override
            public void onCancelled(CancelledException e) {

            }
            @Override
            public void onFinished() {
                // Hides the loading bar after success, failure or cancellation.
                hideCustomLoadBar();
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getRole is called with equals on its result, so the user's role must be non-null here.
        // Role "1" gets a fixed toast instead of opening the details screen.
        if(user.getRole().equals("1")){
            toast("\u89d2\u8272\u4e0d\u7b26\uff0c\u65e0\u6cd5\u67e5\u770b\u8be6\u60c5");
        }else{
            Bundle bundle = new Bundle();
            // The tapped case id goes under id_all, and the fixed value "fragment" goes under fa.
            bundle.putString("id_all",laXinCaseModle.getResult().get(position).getId());
            bundle.putString("fa","fragment");
            overlay(LaXinAllDetailsActivity.class,bundle);
        }
    }

}
