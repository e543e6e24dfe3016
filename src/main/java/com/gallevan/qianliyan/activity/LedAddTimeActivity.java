/*
 * Lists the LED price entries for the stored user's monitor id and lets each one be edited or
 * deleted. initData posts the monitor id, keeps the parsed response in root and hands its list to
 * the adapter. Row buttons reach click or the delete listener with a position. delete posts that
 * entry's id and reloads the list, while edit copies the entry's fields into a Bundle for
 * LedAddMoneyActivity. Both index into root's list, so they depend on a load having succeeded
 * first.
 */
package com.gallevan.qianliyan.activity;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.adapter.LedAddTimeAdapter;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.modle.LedAddTime;
import com.gallevan.qianliyan.modle.LedAddTimeList;
import com.gallevan.qianliyan.modle.Root;
import com.gallevan.qianliyan.modle.User;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.JsonUtils;
import com.gallevan.qianliyan.utils.UserAdressSaveUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class LedAddTimeActivity extends BaseActivity implements View.OnClickListener, LedAddTimeAdapter.CallBake {

    private TextView led_add_money;
    private LedAddTimeAdapter ledAdapter;
    private ListView listView;
    private Root root;
    private User mUser;
    private LedAddTimeList list = new LedAddTimeList();

    /**
     * Starts empty so the adapter can be built before the first response arrives; each successful
     * load replaces it with the response list.
     */
    private List<LedAddTime> timeList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_led_time);
        init();
        // The activity is passed as the CallBake, so the edit and delete buttons in each row come
        // back to click.
        ledAdapter = new LedAddTimeAdapter(this, timeList, this);
        listView.setAdapter(ledAdapter);
        ledAdapter.setOnItemDeleteClickListener(new LedAddTimeAdapter.onItemDeleteListener() {
            @Override
            public void onDeleteClick(int i) {
                // delete must run before the removal because it reads the id and led_user_id of
                // the entry at position i when it builds its request.
                delete(i);
                timeList.remove(i);
                ledAdapter.notifyDataSetChanged();
            }
        });
        initData();
    }

    private void init() {
        mUser = (User) UserAdressSaveUtil.readUser(getApplicationContext());
        listView = (ListView) findViewById(R.id.add_ledTeme_list);
        led_add_money = (TextView) findViewById(R.id.led_add_money);
        led_add_money.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {

    }

    /**
     * Posts led_user_id as the stored user's monitor id and parses the reply with Gson into root.
     * Error code 0 replaces timeList and refreshes the adapter; any other code shows the server
     * message. delete calls this again after each response, so the list is rebuilt from the
     * server.
     */
    protected void initData() {
        RequestParams params = new RequestParams("http://api.example/index.php/Api/Wall/led_price_list");
        params.addBodyParameter("led_user_id", mUser.getMonitor_id());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                root = new Gson().fromJson(result, Root.class);
                if (root.getErrCode() == 0) {
                    timeList = root.getData().getList();
                    ledAdapter.refresh_wall(timeList);
                } else {
                    toast(root.getErrMsg().toString());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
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

    /**
     * Routes row buttons by view id; as in the delete listener, the request is built from entry i
     * before that entry is removed from root's list.
     */
    @Override
    public void click(View view, final int i) {
        switch (view.getId()) {
            case R.id.txt_led_edit:
                edit(i);
                break;
            case R.id.txt_led_delete:
                delete(i);
                root.getData().getList().remove(i);
                break;
        }

    }

    /**
     * Finds the entry in root's list, not in timeList. Both the success branch and the error-code
     * branch reload, so a refused delete brings the row back, and only success shows a toast. A
     * network failure only shows a toast and leaves the local removal in place.
     */
    public void delete(int i) {
        Dlog.e("这个值是。。" + i);
        Dlog.e("这个值是。。" + root.getData().getList().get(i).getId());
        RequestParams params = new RequestParams("http://api.example/index.php/Api/Wall/led_price_del");
        params.addBodyParameter("id", root.getData().getList().get(i).getId());
        params.addBodyParameter("led_user_id", root.getData().getList().get(i).getLed_user_id());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Dlog.e("墙体主案件" + result);
                int code = JsonUtils.getErrCode(result);
                String data = JsonUtils.getData(result);
                String msg = JsonUtils.getErrMsg(result);

                if (code == 0) {
                    toast("删除成功");
                    Dlog.e("删除成功");
                    initData();
                } else {
                    Dlog.e(msg);
                    initData();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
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

    /**
     * Copies six fields of entry i under keys named like their getters and passes them, together
     * with LedAddMoneyActivity, to overlay.
     */
    public void edit(int i) {
        Bundle data = new Bundle();
        data.putString("id", root.getData().getList().get(i).getId());
        data.putString("led_user_id", root.getData().getList().get(i).getLed_user_id());
        data.putString("led_name", root.getData().getList().get(i).getLed_name());
        data.putString("led_frequency", root.getData().getList().get(i).getLed_frequency());
        data.putString("led_price", root.getData().getList().get(i).getLed_price());
        data.putString("led_discount", root.getData().getList().get(i).getLed_discount());
        Dlog.e(data.toString());
        overlay(LedAddMoneyActivity.class, data);

    }
}
