/*
 * Lists the current user's orders and lets the user narrow them with five tabs: all, unpaid,
 * awaiting shipment, awaiting receipt and awaiting evaluation. Each load posts the user id and
 * role to the order list endpoint and parses the whole response into list. It then copies the
 * orders whose is_pay, is_send, is_confirm and is_sale flags match the chosen tab into send_list,
 * which backs a new adapter on the ListView. Tab clicks call initData with a filter key and
 * recolor the tabs, while pull-to-refresh and the automatic refresh on create and restart always
 * reload the all tab. requestSeq numbers the requests so that only the latest response or error
 * changes the list.
 */
package com.gallevan.qianliyan.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.adapter.ConfirmOrderStateListAdapter;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.modle.ConfirmOrderState;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class ConfirmOrderStateActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    private ImageView iv_goBack;
    private TextView tv_topTitle;
    private RelativeLayout rl_order_state_all, rl_order_state_noPayment,
            rl_order_state_shipped, rl_order_state_received,
            rl_order_state_evaluated;
    private ListView lv_confirm_case;
    private ConfirmOrderStateListAdapter confirmOrderStateListAdapter;
    /**
     * Holds every order from the last successful response; each success replaces it with a newly
     * parsed list instead of appending to it.
     */
    private List<ConfirmOrderState> list = new ArrayList<ConfirmOrderState>();
    /**
     * The filtered orders the adapter shows; the same instance is cleared and refilled on each
     * load, so the adapter built over it sees its contents change.
     */
    private List<ConfirmOrderState> send_list = new ArrayList<ConfirmOrderState>();
    private List<ConfirmOrderState> comment_list = new ArrayList<ConfirmOrderState>();
    /**
     * Counter of issued requests; each initData call takes the next value, and its callbacks act
     * only while that value is still the newest.
     */
    private int requestSeq;

    private PtrClassicFrameLayout ptrClassicFrameLayout;

    /**
     * Tab titles; the selected tab's title uses the daohang color and the others use text_3.
     */
    private TextView tv_order_state_all, tv_order_state_noPayment,
            tv_order_state_shipped, tv_order_state_received,
            tv_order_state_evaluated;

    /**
     * Tab underline strips; the selected one gets a daohang background and the others white,
     * matching the title colors above.
     */
    private TextView tv_order_state_all_bg, tv_order_state_noPayment_bg,
            tv_order_state_shipped_bg, tv_order_state_received_bg,
            tv_order_state_evaluated_bg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order_state);
        initView();
        // The first load is not started directly but through the pull-to-refresh auto refresh,
        // which ends up in initData("all").
        pullRefresh();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning to this screen reloads from scratch and switches back to the all tab,
        // whichever tab was selected before.
        pullRefresh();
    }

    private void pullRefresh() {
        // 自己定义刷新
        ptrClassicFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrClassicFrameLayout.autoRefresh(true);
            }
        }, 150);

        // 下拉刷新监听器
        ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull or auto refresh always reloads with the all filter and highlights the all
                // tab, even if another tab was selected.
                initData("all");

                tv_order_state_all.setTextColor(getResources().getColor(R.color.daohang));
                tv_order_state_all_bg.setBackgroundColor(getResources().getColor(R.color.daohang));
                tv_order_state_noPayment.setTextColor(getResources().getColor(R.color.text_3));
                tv_order_state_noPayment_bg.setBackgroundColor(getResources().getColor(R.color.white));
                tv_order_state_evaluated.setTextColor(getResources().getColor(R.color.text_3));
                tv_order_state_evaluated_bg.setBackgroundColor(getResources().getColor(R.color.white));
                tv_order_state_received.setTextColor(getResources().getColor(R.color.text_3));
                tv_order_state_received_bg.setBackgroundColor(getResources().getColor(R.color.white));
                tv_order_state_shipped.setTextColor(getResources().getColor(R.color.text_3));
                tv_order_state_shipped_bg.setBackgroundColor(getResources().getColor(R.color.white));
            }
        });
    }

    private void initView() {
        iv_goBack = (ImageView) findViewById(R.id.iv_goBack);
        iv_goBack.setOnClickListener(this);
        tv_topTitle = (TextView) findViewById(R.id.tv_topTitle);
        tv_topTitle.setText("我的订单");
        // 全部訂單
        rl_order_state_all = (RelativeLayout) findViewById(R.id.rl_order_state_all);
        rl_order_state_all.setOnClickListener(this);
        // 待付款
        rl_order_state_noPayment = (RelativeLayout) findViewById(R.id.rl_order_state_noPayment);
        rl_order_state_noPayment.setOnClickListener(this);
        // 待发货
        rl_order_state_shipped = (RelativeLayout) findViewById(R.id.rl_order_state_shipped);
        rl_order_state_shipped.setOnClickListener(this);
        // 待收货
        rl_order_state_received = (RelativeLayout) findViewById(R.id.rl_order_state_received);
        rl_order_state_received.setOnClickListener(this);
        // 待评价
        rl_order_state_evaluated = (RelativeLayout) findViewById(R.id.rl_order_state_evaluated);
        rl_order_state_evaluated.setOnClickListener(this);
        lv_confirm_case = (ListView) findViewById(R.id.lv_confirm_case);
        lv_confirm_case.setOnItemClickListener(this);

        tv_order_state_all = (TextView) findViewById(R.id.tv_order_state_all);
        tv_order_state_noPayment = (TextView) findViewById(R.id.tv_order_state_noPayment);
        tv_order_state_shipped = (TextView) findViewById(R.id.tv_order_state_shipped);
        tv_order_state_received = (TextView) findViewById(R.id.tv_order_state_received);
        tv_order_state_evaluated = (TextView) findViewById(R.id.tv_order_state_evaluated);

        tv_order_state_all_bg = (TextView) findViewById(R.id.tv_order_state_all_bg);
        tv_order_state_noPayment_bg = (TextView) findViewById(R.id.tv_order_state_noPayment_bg);
        tv_order_state_shipped_bg = (TextView) findViewById(R.id.tv_order_state_shipped_bg);
        tv_order_state_received_bg = (TextView) findViewById(R.id.tv_order_state_received_bg);
        tv_order_state_evaluated_bg = (TextView) findViewById(R.id.tv_order_state_evaluated_bg);
        // onCreate runs initView before pullRefresh, which needs this layout and the tab views
        // already found.
        ptrClassicFrameLayout = (PtrClassicFrameLayout) findViewById(R.id.test_list_view_frame);
    }

    private void initData(final String order_state) {
        // The loading bar shown here is hidden in onFinished once the request ends, whether it
        // succeeded, failed or became stale.
        showCustomLoadBar("");
        // Example: a tab click issues request 4 and a quick second click issues request 5; when
        // request 4's reply arrives, seq is 4 but requestSeq is 5, so the reply is ignored.
        final int seq = ++requestSeq;
        RequestParams params = new RequestParams("http://shop.example/index.php/Api/order/orderList");
        params.addBodyParameter("user_id", user.getMonitor_id());
        params.addBodyParameter("user_type", user.getRole());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Dlog.e("全部订单:" + result);
                // The raw reply is logged before this check, so stale replies still appear in the
                // log but never touch the list.
                if (seq != requestSeq) {
                    return;
                }
                int errCode = JsonUtils.getErrCode(result);
                String data = JsonUtils.getData(result);
                String msg = JsonUtils.getErrMsg(result);
                if (errCode == 0) {
                    // Cleared before the filter runs so orders from the previous load or tab are
                    // not kept alongside the new ones.
                    send_list.clear();
                    list = JSON.parseArray(data, ConfirmOrderState.class);
                    // Keys come from onClick: "pay", "send", "confirm", "comment"; "all" and any
                    // other key fall to default. The flags are compared with equals on the getter,
                    // so each parsed order must carry them as non-null strings.
                    switch (order_state) {
                        case "pay":
                            for (int i = 0; i < list.size(); i++) {
                                // Unpaid: kept only when is_pay is "0", whatever the other flags
                                // are.
                                if (list.get(i).getIs_pay().equals("0")) {
                                    send_list.add(list.get(i));
                                }
                            }
                            break;
                        case "send": // 待发货
                            for (int i = 0; i < list.size(); i++) {
                                // Awaiting shipment: paid ("1") but not sent ("0").
                                if (list.get(i).getIs_pay().equals("1") && list.get(i).getIs_send().equals("0")) {
                                    send_list.add(list.get(i));
                                }
                            }
                            break;
                        case "confirm":// 待收货
                            for (int i = 0; i < list.size(); i++) {
                                // Awaiting receipt: paid, sent and not confirmed. Example: is_pay
                                // "1", is_send "1", is_confirm "0" matches here only, since pay
                                // needs is_pay "0", send needs is_send "0" and comment needs
                                // is_confirm "1".
                                if (list.get(i).getIs_pay().equals("1") && list.get(i).getIs_send().equals("1")&&list.get(i).getIs_confirm().equals("0")) {
                                    send_list.add(list.get(i));
                                }
                            }
                            break;
                        case "comment":// 待评价
                            for (int i = 0; i < list.size(); i++) {
                                // Awaiting evaluation looks only at is_confirm "1" and is_sale
                                // "0"; the pay and send flags are not checked.
                                if (list.get(i).getIs_confirm().equals("1")&&list.get(i).getIs_sale().equals("0")) {
                                    send_list.add(list.get(i));
                                }
                            }
                            break;
                        default:
                            // Copies every order unchanged for the all tab.
                            for (int i = 0; i < list.size(); i++) {
                                send_list.add(list.get(i));
                            }
                            break;
                    }
                    // A new adapter is built on every successful load instead of the old one being
                    // notified.
                    confirmOrderStateListAdapter = new ConfirmOrderStateListAdapter(
                            ConfirmOrderStateActivity.this, send_list);
                    lv_confirm_case.setAdapter(confirmOrderStateListAdapter);
                } else {
                    // On a nonzero error code only the message is shown; send_list and the adapter
                    // on the list stay as they were before the request.
                    toast(msg);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Dlog.e("网络连接失败" + ex.toString());
                if (seq != requestSeq) {
                    return;
                }
                // A failed current request empties the list on screen instead of leaving the
                // previous tab's orders visible.
                send_list.clear();
                confirmOrderStateListAdapter = new ConfirmOrderStateListAdapter(
                        ConfirmOrderStateActivity.this, send_list);
                lv_confirm_case.setAdapter(confirmOrderStateListAdapter);
                toast("网络连接失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            // Runs for every request, including ones whose result was dropped as stale, so it ends
            // the pull-to-refresh animation and hides the loading bar whenever any request
            // finishes.
            @Override
            public void onFinished() {
                ptrClassicFrameLayout.refreshComplete();
                hideCustomLoadBar();
            }
        });
    }


    @Override
    public void onClick(View view) {
        // Each tab click starts a load with that tab's filter key and then highlights that tab;
        // the request is asynchronous, so the recoloring happens before the data arrives.
        switch (view.getId()) {
            case R.id.iv_goBack:
                finish();
                break;
            case R.id.rl_order_state_all:
                initData("all");
                tv_order_state_all.setTextColor(getResources().getColor(R.color.daohang));
                tv_order_state_all_bg.setBackgroundColor(getResources().getColor(R.color.daohang));
                tv_order_state_noPayment.setTextColor(getResources().getColor(R.color.text_3));
                tv_order_state_noPayment_bg.setBackgroundColor(getResources().getColor(R.color.white));
                tv_order_state_evaluated.setTextColor(getResources().getColor(R.color.text_3));
                tv_order_state_evaluated_bg.setBackgroundColor(getResources().getColor(R.color.white));
                tv_order_state_received.setTextColor(getResources().getColor(R.color.text_3));
                tv_order_state_received_bg.setBackgroundColor(getResources().getColor(R.color.white));
                tv_order_state_shipped.setTextColor(getResources().getColor(R.color.text_3));
                tv_order_state_shipped_bg.setBackgroundColor(getResources().getColor(R.color.white));
                break;
            case R.id.rl_order_state_noPayment:
                initData("pay");
                tv_order_state_all.setTextColor(getResources().getColor(R.color.text_3));
                tv_order_state_all_bg.setBackgroundColor(getResources().getColor(R.color.white));
                tv_order_state_noPayment.setTextColor(getResources().getColor(R.color.daohang));
                tv_order_state_noPayment_bg.setBackgroundColor(getResources().getColor(R.color.daohang));
                tv_order_state_evaluated.setTextColor(getResources().getColor(R.color.text_3));
                tv_order_state_evaluated_bg.setBackgroundColor(getResources().getColor(R.color.white));
                tv_order_state_received.setTextColor(getResources().getColor(R.color.text_3));
                tv_order_state_received_bg.setBackgroundColor(getResources().getColor(R.color.white));
                tv_order_state_shipped.setTextColor(getResources().getColor(R.color.text_3));
                tv_order_state_shipped_bg.setBackgroundColor(getResources().getColor(R.color.white));
                break;
            // The "received" tab sends the "confirm" key (paid, sent, not yet confirmed).
            case R.id.rl_order_state_received:
                initData("confirm");
                tv_order_state_all.setTextColor(getResources().getColor(R.color.text_3));
                tv_order_state_all_bg.setBackgroundColor(getResources().getColor(R.color.white));
                tv_order_state_noPayment.setTextColor(getResources().getColor(R.color.text_3));
                tv_order_state_noPayment_bg.setBackgroundColor(getResources().getColor(R.color.white));
                tv_order_state_evaluated.setTextColor(getResources().getColor(R.color.text_3));
                tv_order_state_evaluated_bg.setBackgroundColor(getResources().getColor(R.color.white));
                tv_order_state_received.setTextColor(getResources().getColor(R.color.daohang));
                tv_order_state_received_bg.setBackgroundColor(getResources().getColor(R.color.daohang));
                tv_order_state_shipped.setTextColor(getResources().getColor(R.color.text_3));
                tv_order_state_shipped_bg.setBackgroundColor(getResources().getColor(R.color.white));
                break;
            // The "shipped" tab sends the "send" key, which selects paid orders that are not yet
            // sent.
            case R.id.rl_order_state_shipped:
                initData("send");
                tv_order_state_all.setTextColor(getResources().getColor(R.color.text_3));
                tv_order_state_all_bg.setBackgroundColor(getResources().getColor(R.color.white));
                tv_order_state_noPayment.setTextColor(getResources().getColor(R.color.text_3));
                tv_order_state_noPayment_bg.setBackgroundColor(getResources().getColor(R.color.white));
                tv_order_state_evaluated.setTextColor(getResources().getColor(R.color.text_3));
                tv_order_state_evaluated_bg.setBackgroundColor(getResources().getColor(R.color.white));
                tv_order_state_received.setTextColor(getResources().getColor(R.color.text_3));
                tv_order_state_received_bg.setBackgroundColor(getResources().getColor(R.color.white));
                tv_order_state_shipped.setTextColor(getResources().getColor(R.color.daohang));
                tv_order_state_shipped_bg.setBackgroundColor(getResources().getColor(R.color.daohang));
                break;
            // The "evaluated" tab sends the "comment" key.
            case R.id.rl_order_state_evaluated:
                initData("comment");
                tv_order_state_all.setTextColor(getResources().getColor(R.color.text_3));
                tv_order_state_all_bg.setBackgroundColor(getResources().getColor(R.color.white));
                tv_order_state_noPayment.setTextColor(getResources().getColor(R.color.text_3));
                tv_order_state_noPayment_bg.setBackgroundColor(getResources().getColor(R.color.white));
                tv_order_state_evaluated.setTextColor(getResources().getColor(R.color.daohang));
                tv_order_state_evaluated_bg.setBackgroundColor(getResources().getColor(R.color.daohang));
                tv_order_state_received.setTextColor(getResources().getColor(R.color.text_3));
                tv_order_state_received_bg.setBackgroundColor(getResources().getColor(R.color.white));
                tv_order_state_shipped.setTextColor(getResources().getColor(R.color.text_3));
                tv_order_state_shipped_bg.setBackgroundColor(getResources().getColor(R.color.white));
                break;
            default:
                break;
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


    }
}
