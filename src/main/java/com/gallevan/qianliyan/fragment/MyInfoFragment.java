/*
 * Shows the signed-in user's message list and opens a detail screen for a tapped entry.
 * onCreateView binds the list and the empty-state text, marks the fragment prepared and calls
 * initData, and onResume calls initData again. initData posts the user's id and role; on a zero
 * error code it parses the data array into myInfoList and shows it through a new MyInfoAdapter,
 * and otherwise it shows the empty-state text. onItemClick takes the id of the tapped row from
 * myInfoList and passes it under "id".
 */
package com.gallevan.qianliyan.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.activity.MyInfoDetailActivity;
import com.gallevan.qianliyan.adapter.MyInfoAdapter;
import com.gallevan.qianliyan.base.BaseFragment;
import com.gallevan.qianliyan.modle.MyInfo;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.JsonUtils;

import java.util.List;

import org.xutils.x;

/**
 *
 *  function :  我的消息列表
 */


public class MyInfoFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    private Context context;

    private ListView lv_myInfo;
    private TextView tv_noInfo;

    private MyInfoAdapter myInfoAdapter;
    private List<MyInfo> myInfoList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_my_info,container,false);
        context = getActivity();
        initView( view );

        // Set before initData runs, because initData's guard makes no request while isPrepared is
        // false.
        isPrepared = true;
        initData();

        return view;
    }

    @Override
    public void onResume() {

        // Reloads every time the fragment resumes, so the list is fetched again whenever it
        // returns to the foreground. This runs before super.onResume.
        initData();
        super.onResume();
    }

    private void initView(View view) {

        lv_myInfo = (ListView)view.findViewById( R.id.lv_myInfo );
        lv_myInfo.setOnItemClickListener( this );

        tv_noInfo = (TextView)view.findViewById( R.id.tv_noInfo );

    }

    @Override
    protected void initData() {

        // No request is made until onCreateView has bound the views and the inherited isVisiable
        // flag is true, so the callbacks below can use lv_myInfo and tv_noInfo.
        if ( isPrepared && isVisiable){

            org.xutils.http.RequestParams params = new org.xutils.http.RequestParams("http://backend.example/index.php/Api/User/my_news");

            params.addBodyParameter("user_id",user.getMonitor_id());
            params.addBodyParameter("role",user.getRole());

            x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {

                    Dlog.e(result);

                    int code = JsonUtils.getErrCode(result);
                    JsonUtils.getErrMsg(result);

                    String data = JsonUtils.getData(result);

                    if ( code == 0 ){

                        // Every successful load replaces both the list and the adapter. The rows
                        // on screen and the myInfoList that onItemClick reads therefore come from
                        // the same response.
                        myInfoList = JSON.parseArray(data, MyInfo.class);

                        myInfoAdapter = new MyInfoAdapter( context , myInfoList );
                        lv_myInfo.setAdapter( myInfoAdapter );
                        lv_myInfo.setVisibility( View.VISIBLE );
                        tv_noInfo.setVisibility( View.GONE );

                    }else {


                        // Any non-zero error code hides the list and shows the no-messages text
                        // instead.
                        tv_noInfo.setVisibility( View.VISIBLE );
                        lv_myInfo.setVisibility( View.GONE );

                    }



                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    // A network failure falls back to the same empty-state text and also shows a
                    // toast.
                    tv_noInfo.setVisibility( View.VISIBLE );
                    lv_myInfo.setVisibility( View.GONE );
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

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Bundle bundle = new Bundle();
        // position is an index into myInfoList, the list last handed to the adapter.
        bundle.putString( "id" ,myInfoList.get( position ).getId() );
        overlay( MyInfoDetailActivity.class , bundle);

    }

}
