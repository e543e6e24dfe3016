/*
 * Lists the user's saved delivery addresses and returns the tapped one's name, phone and full
 * address to the caller with result code 2. initData posts the user's monitor id and role to the
 * address-list endpoint. On a zero error code it parses the data into MyAddressList items, builds
 * the adapter and installs the item-click handler that sends the result. Requests start from
 * onCreate directly and from every pull-to-refresh, including the automatic one that pullRefresh
 * schedules after 150 ms and again whenever the screen restarts. The right header icon opens the
 * add-address screen, and overlayEdit opens the edit screen filled with one address's fields.
 */
package com.gallevan.qianliyan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.adapter.MyAddressListAdapter;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.modle.MyAddressList;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.JsonUtils;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 我的收货地址
 */
public class MyReceivingGoodsAddress extends BaseActivity implements View.OnClickListener {
    private ImageView iv_goBack;
    private TextView tv_topTitle;
    private ImageView iv_imgRight;
    private ListView lv_receiving_address_list;
    private List<MyAddressList> lists;
    private MyAddressListAdapter myAddressListAdapter;
    private PtrClassicFrameLayout test_list_view_frame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_receiving_goods_address);
        initView();
        initData();
        pullRefresh();
    }

    private void initData() {
        RequestParams params = new RequestParams("http://www.service.example/index.php/Api/order/adsList");
        // The inherited user object is dereferenced for both parameters, so it has to be non-null
        // whenever a request starts.
        params.addBodyParameter("user_id", user.getMonitor_id());
        params.addBodyParameter("user_type", user.getRole());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Dlog.e("收货地址列表：" + s);
                int errCode = JsonUtils.getErrCode(s);
                String errMsg = JsonUtils.getErrMsg(s);
                String data = JsonUtils.getData(s);
                // Only errCode 0 replaces the list; on any other code the previous list stays on
                // screen and the server's message is toasted.
                if (errCode == 0) {

                    test_list_view_frame.refreshComplete();
                    // lists is replaced on each successful load, and the click handler reads it at
                    // click time, so a position always indexes the list behind the current
                    // adapter.
                    lists = JSON.parseArray(data, MyAddressList.class);
                    myAddressListAdapter = new MyAddressListAdapter(MyReceivingGoodsAddress.this, lists);
                    lv_receiving_address_list.setAdapter(myAddressListAdapter);
                    lv_receiving_address_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Reuses the launching Intent as the result, so extras the caller sent
                            // come back with the chosen address; the address value is
                            // getAllAddress, not the detail field.
                            Intent intent = getIntent();
                            Bundle bundle = new Bundle();
                            bundle.putString("name", lists.get(position).getName());
                            bundle.putString("phone", lists.get(position).getPhone());
                            bundle.putString("address", lists.get(position).getAllAddress());
                            intent.putExtras(bundle);
                            MyReceivingGoodsAddress.this.setResult(2, intent);
                            MyReceivingGoodsAddress.this.finish();
                        }
                    });
                } else {
                    test_list_view_frame.refreshComplete();
                    toast(errMsg);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // Failure only logs and toasts here; the refresh state and the load bar are
                // released in onFinished.
                Dlog.e("收货地址列表请求失败：" + throwable);
                toast("网络连接失败");

            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                // onFinished runs after success, error or cancellation, so the refresh frame and
                // the load bar are released here on every path, even when onSuccess has already
                // called refreshComplete.
                test_list_view_frame.refreshComplete();
                hideCustomLoadBar();
            }
        });
    }

    /**
     * 初始化布局
     */
    private void initView() {
        iv_goBack = (ImageView) findViewById(R.id.iv_goBack);
        iv_goBack.setOnClickListener(this);
        tv_topTitle = (TextView) findViewById(R.id.tv_topTitle);
        tv_topTitle.setText("我的地址");
        lv_receiving_address_list = (ListView) findViewById(R.id.lv_receiving_address_list);
        iv_imgRight = (ImageView) findViewById(R.id.iv_imgRight);
        iv_imgRight.setOnClickListener(this);
        iv_imgRight.setBackgroundResource(R.drawable.ic_addicon);
        test_list_view_frame = (PtrClassicFrameLayout) findViewById(R.id.test_list_view_frame);
    }

    /**
     * 下拉刷新
     */
    private void pullRefresh() {
        // The handler set just below is registered before this delayed refresh fires, and
        // autoRefresh(true) then calls it, sending a request.
        test_list_view_frame.postDelayed(new Runnable() {
            @Override
            public void run() {
                test_list_view_frame.autoRefresh(true);
            }
        }, 150);

        test_list_view_frame.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                initData();
            }
        });
    }

    @Override
    protected void onRestart() {
        // Coming back to this screen, for example after the add or edit screen closes, schedules
        // another automatic refresh so the list is reloaded from the server.
        super.onRestart();
        pullRefresh();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_goBack:
                finish();
                break;
            case R.id.iv_imgRight:
                // Passes AddAddressActivity to overlay; when this screen is shown again, onRestart
                // refreshes the list.
                overlay(AddAddressActivity.class);
                break;
        }
    }

    /**
     * Copies every field the edit screen needs into a Bundle under fixed keys: district goes under
     * "county" and detail under "allAddress", so the receiving screen has to read those keys.
     */
    public void overlayEdit(MyAddressList myAddressList) {
        Bundle bundle = new Bundle();
        bundle.putString("adsid", myAddressList.getId());
        bundle.putString("name", myAddressList.getName());
        bundle.putString("phone", myAddressList.getPhone());
        bundle.putString("province", myAddressList.getProvince());
        bundle.putString("city", myAddressList.getCity());
        bundle.putString("county", myAddressList.getDistrict());
        bundle.putString("allAddress", myAddressList.getDetail());
        bundle.putString("city_id", myAddressList.getCity_id());
        bundle.putString("county_id", myAddressList.getCounty_id());
        bundle.putString("province_id", myAddressList.getProvince_id());


        overlay(EditMyAddressActivity.class, bundle);
    }
}
