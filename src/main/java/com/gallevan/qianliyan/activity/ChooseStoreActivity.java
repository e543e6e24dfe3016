/*
 * Lets the user pick a pickup store from a server list shown under a map. onCreate sets up the map
 * and the list view, then posts one request; on success the parsed stores fill the adapter, and a
 * tap hands the chosen store's address, name and phone back to the caller as the result and closes
 * the screen. The goods id, city and coordinates sent are fixed in code; only the quantity comes
 * from the launching intent's "num" extra.
 */
package com.gallevan.qianliyan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.adapter.StoreListAdapter;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.modle.StoreAddressModle;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.JsonUtils;
import com.gallevan.qianliyan.view.MyListView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 选择门店页面
 */
public class ChooseStoreActivity extends BaseActivity implements View.OnClickListener {

    private TextView tv_title;
    private ImageView iv_goBack;
    // 百度地图
    private MapView mapView;
    /**
     * Taken from mapView in initView, which turns its location layer on; onDestroy turns it off
     * again before the superclass runs.
     */
    private BaiduMap map;
    private MyListView lv_store_address;
    private StoreListAdapter storeListAdapter;
    /**
     * Replaced by the parsed reply; the click listener reads this field when tapped, so it always
     * indexes the list the current adapter shows.
     */
    private List<StoreAddressModle> list = new ArrayList<StoreAddressModle>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_store);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        map.setMyLocationEnabled(false);
        super.onDestroy();
    }

    private void initData() {
        RequestParams params = new RequestParams("http://www.server.example/index.php/Api/order/shopdis");
        params.addBodyParameter("goods_id", "4");
        // The quantity is the only request value taken from the launching intent.
        params.addBodyParameter("num", getIntent().getStringExtra("num"));
        params.addBodyParameter("city", "吕梁市");
        params.addBodyParameter("latitude", "39.91697");
        params.addBodyParameter("longitude", "116.545874");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                String errMsg = JsonUtils.getErrMsg(result);
                int errCode = JsonUtils.getErrCode(result);
                String data = JsonUtils.getData(result);
                Dlog.e("自提门店:" + result);
                if (errCode == 0) {
                    list = JSON.parseArray(data, StoreAddressModle.class);
                    storeListAdapter = new StoreListAdapter(list, ChooseStoreActivity.this);
                    lv_store_address.setAdapter(storeListAdapter);
                    // The tap handler is attached only after a successful reply, so an error reply
                    // or a failed request leaves a list with nothing to tap.
                    lv_store_address.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            toast("点击" + position);
                            // The launching intent is reused to carry the three store fields back,
                            // returned with result code 1 just before finish.
                            Intent intent = getIntent();
                            Bundle bundle = new Bundle();
                            bundle.putString("address", list.get(position).getAddress());
                            bundle.putString("name", list.get(position).getDisname());
                            bundle.putString("phone", list.get(position).getPhone());
                            intent.putExtras(bundle);
                            setResult(1, intent);
                            finish();
                        }
                    });
                } else {
                    toast(errMsg);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Failures are logged and shown as a toast; the store list stays empty.
                Dlog.e("错误：" + ex.toString());
                toast("网络连接失败");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    private void initView() {
        iv_goBack = (ImageView) findViewById(R.id.iv_goBack);
        iv_goBack.setOnClickListener(this);
        tv_title = (TextView) findViewById(R.id.tv_topTitle);
        tv_title.setText("选择门店");
        lv_store_address = (MyListView) findViewById(R.id.lv_store_address);
        // 百度地图
        mapView = (MapView) findViewById(R.id.map_address);
        followLifecycle(mapView);
        map = mapView.getMap();
        map.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        map.setMyLocationEnabled(true);
        // 设置普通地图
        map.setMapType(BaiduMap.MAP_TYPE_NORMAL);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_goBack:
                // Finishes without setting a result, unlike a store tap, which returns code 1.
                finish();
                break;
        }
    }
}
