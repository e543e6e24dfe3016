/*
 * Requests the nearby shop list once, when the view is created. onCreateView calls the empty
 * initView and then initData. initData posts the latitude and longitude fields, a fixed city name
 * and page 1. The response and its error message are only written to the log; nothing is shown on
 * screen, and a failure is ignored.
 */
package com.gallevan.qianliyan.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.base.BaseFragment;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.JsonUtils;

import org.xutils.x;

/**
 *
 *  function : 附近服务
 *
 */


public class NearbyFragment extends BaseFragment {

    /**
     * Kept as strings and sent unchanged; the empty-string concatenation in initData does not
     * alter them.
     */
    private String latitude="39.916626",longitude="116.546021";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate( R.layout.fragment_nearby , container , false);
        initView( view );
        initData();
        return view;
    }

    @Override
    protected void initData() {

        org.xutils.http.RequestParams params = new org.xutils.http.RequestParams("http://backend.example/index.php/Api/Shopnew/shopListnew");

        params.addBodyParameter("latitude","" + latitude);
        params.addBodyParameter("longitude","" + longitude);
        params.addBodyParameter("city","北京市");
        // Only the first page is ever requested.
        params.addBodyParameter("page","1");

        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                Dlog.e("附近商铺：" + result);
                Dlog.e(JsonUtils.getErrMsg( result ));

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });


    }

    private void initView(View view){



    }

}
