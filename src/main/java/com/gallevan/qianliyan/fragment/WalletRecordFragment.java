/*
 * Shows the wallet balance and the list of withdrawal records, and decides on a withdrawal tap
 * whether to open the withdraw screen. onCreateView binds the views, fires two separate POSTs
 * (balance and records) and registers a broadcast receiver. Both the balance reply and the
 * receiver write strBalance and tv_balance, so whichever arrives last wins. The click handler
 * reads strBalance and the inherited user's role and wall_ischeck, and may first fetch the audit
 * status from the server, storing it back into user.
 */
package com.gallevan.qianliyan.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.activity.RegisterWallActivity;
import com.gallevan.qianliyan.activity.WalletWithdrawActivity;
import com.gallevan.qianliyan.activity.WithdrawalsAgreementActivity;
import com.gallevan.qianliyan.adapter.WalletRecordAdapter;
import com.gallevan.qianliyan.base.BaseFragment;
import com.gallevan.qianliyan.modle.WalletRecord;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.JsonUtils;
import com.gallevan.qianliyan.view.ConfirmDialog;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 钱包余额及提现记录
 */
public class WalletRecordFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Host activity, taken in onCreateView; used to register and unregister the receiver and to
     * build the adapter and dialogs.
     */
    private Context context;

    private TextView tv_balance;            //余额
    private ImageView iv_withdrawal;        //提现
    private ListView lv_walletRecord;
    private WalletRecordAdapter walletRecordAdapter;
    private List<WalletRecord.Result> walletRecordList; //提现列表项
    private TextView tv_withdrawalsAgreement;   //提现协议
    /**
     * Starts empty, so a withdrawal tap before any balance arrives shows the no-balance toast
     * instead of parsing; later holds the balance text from the server or from the withdraw
     * broadcast.
     */
    private String strBalance = "";  //余额

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wallet_record, container, false);
        context = getActivity();
        initView(view);
        initListener();
        // The balance and record requests run at the same time; their callbacks write different
        // views, so which finishes first does not matter.
        initBalanceData();
        initRecordData();
        // Registered after initView has bound tv_balance, because onReceive writes to it.
        registerUpdateReceiver();
        return view;
    }


    private void registerUpdateReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        // Must match the action string checked in onReceive; only this action is delivered to the
        // receiver.
        intentFilter.addAction("com.gallevan.qianliyan.withdraw_success");
        //注册广播
        context.registerReceiver(receiver, intentFilter);
    }

    /**
     * On a withdraw-success broadcast, takes the remain extra as the new balance and reloads the
     * record list so the new entry shows; the balance itself is not fetched from the server again.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction().equals("com.gallevan.qianliyan.withdraw_success")){
                String strReaminMount = intent.getStringExtra("remain");
                // Kept in strBalance as well as on screen, so the next withdrawal tap checks the
                // updated amount.
                strBalance = strReaminMount;
                tv_balance.setText(strReaminMount);
                initRecordData();
            }
        }
    };

    private void initView(View view) {
        tv_balance = view.findViewById(R.id.tv_balance);
        iv_withdrawal = view.findViewById(R.id.iv_withdrawal);
        lv_walletRecord = view.findViewById(R.id.lv_walletRecord);
        tv_withdrawalsAgreement = view.findViewById(R.id.tv_withdrawalsAgreement);
    }

    private void initListener() {
        iv_withdrawal.setOnClickListener(this);
        tv_withdrawalsAgreement.setOnClickListener(this);
    }

    /**
     * 获取余额
     */
    private void initBalanceData() {
        Dlog.e(user.getMonitor_id()+";"+user.getRole());
        String url = "http://api.example/index.php/Api/Balance/balance";
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("user_id", user.getMonitor_id());
        params.addBodyParameter("role", user.getRole());
        // Posts user_id and role. On errcode 0, the balance field of the data object becomes
        // strBalance; any other code leaves the previous balance and text as they were, and errors
        // are only logged.
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Dlog.e("余额" + result);
                int code = JsonUtils.getErrCode(result);
                String Oder_Data = JsonUtils.getData(result);
                if (code == 0) {
                    strBalance = JsonUtils.getInfo(Oder_Data, "balance");
                    tv_balance.setText(strBalance);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Dlog.e("" + ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                Dlog.e("");
            }
        });

    }

    /**
     * 获取记录
     */
    private void initRecordData() {
        // The load bar shown here is hidden in onFinished, which runs after success, error or
        // cancel alike.
        showCustomLoadBar(".");
        String url = "http://api.example/index.php/Api/Bank/recordList";
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("user_id", user.getMonitor_id());
        params.addBodyParameter("role", user.getRole());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Dlog.e("记录" + result);
                int code = JsonUtils.getErrCode(result);
                String Oder_Data = JsonUtils.getData(result);
                if (code == 0) {
                    // Each success builds a new list and a new adapter rather than appending, so a
                    // reload after a withdrawal replaces the old rows.
                    walletRecordList = JSON.parseArray(Oder_Data, WalletRecord.Result.class);
                    walletRecordAdapter = new WalletRecordAdapter(context, walletRecordList);
                    lv_walletRecord.setAdapter(walletRecordAdapter);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                hideCustomLoadBar();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_withdrawal:    //提现
                // Any role other than 4 goes straight to the withdraw screen with no balance or
                // audit check; only role 4 goes through the checks below.
                if (!user.getRole().equals("4")){
                    overlay(WalletWithdrawActivity.class);
                    return;
                }
                if("".equals(strBalance)){
                    toast("暂无余额");
                }else {
                    Dlog.e(" user 信息  "+user.toString());
                    // Audit status 2 means approved, and the balance must then parse above zero:
                    // 12.50 opens the withdraw screen, while 0.00 gives 0.0 and shows the
                    // insufficient-balance toast.
                    if (user.getWall_ischeck().equals("2")){
                        //审核成功
                        if (Double.valueOf(strBalance)>Double.parseDouble("0")){
                            overlay(WalletWithdrawActivity.class);
                        }else {
                            toast("余额不够");
                        }
                    }else {
                        // The locally stored status is not yet approved, so the current status of
                        // this account is fetched from the server before deciding.
                        RequestParams params = new RequestParams("http://api.example/index.php/Api/Index/auditing_status");
                        Dlog.e(user.getWall_ischeck());
                        params.addBodyParameter("wall_account", user.getMonitor_account());
                        x.http().post(params, new Callback.CommonCallback<String>() {
                            @Override
                            public void onSuccess(String result) {
                                Dlog.e(result);
                                int code = JsonUtils.getErrCode(result);
                                // A non-zero errcode and a missing status both end with the same
                                // failure toast and no navigation.
                                if (code != 0) {
                                    toast("获取审核状态失败");
                                    return;
                                }
                                String Oder_Data = JsonUtils.getData(result);
                                Dlog.e(Oder_Data);
                                WallIscheck wallIscheck = JSON.parseObject(Oder_Data, WallIscheck.class);
                                if (wallIscheck == null || wallIscheck.getWall_ischeck() == null) {
                                    toast("获取审核状态失败");
                                    return;
                                }
                                // Storing the fresh status on user means a later tap that finds
                                // status 2 skips this request.
                                user.setWall_ischeck(wallIscheck.getWall_ischeck());
                                if (user.getWall_ischeck().equals("2")){
                                    //审核成功
                                    if (Double.valueOf(strBalance)>Double.parseDouble("0")){
                                        overlay(WalletWithdrawActivity.class);
                                    }else {
                                        toast("余额不够");
                                    }
                                }else {
                                    // Statuses 3 and 4 both offer to complete the profile, and
                                    // confirming opens the registration screen with the account as
                                    // the telphone extra; any other status means the review is
                                    // still in progress.
                                    if (user.getWall_ischeck().equals("3")){
                                        //未填写信息 跳转至信息填写界面
                                        final ConfirmDialog confirmDialog = new ConfirmDialog(context, "信息未完善，是否完善信息", "确定", "取消");
                                        confirmDialog.setButtonClickListener(new ConfirmDialog.ButtonClickListener() {
                                            @Override
                                            public void doConfirm() {
                                                Bundle b = new Bundle();
                                                b.putString("telphone",user.getMonitor_account());
                                                forward(RegisterWallActivity.class,b);
                                            }

                                            @Override
                                            public void doCancel() {
                                                confirmDialog.dismiss();
                                            }
                                        });
                                        confirmDialog.show();
                                    }else if (user.getWall_ischeck().equals("4")){
                                        final ConfirmDialog confirmDialog = new ConfirmDialog(context, "信息未完善，是否完善信息", "确定", "取消");
                                        confirmDialog.setButtonClickListener(new ConfirmDialog.ButtonClickListener() {
                                            @Override
                                            public void doConfirm() {
                                                Bundle b = new Bundle();
                                                b.putString("telphone",user.getMonitor_account());
                                                forward(RegisterWallActivity.class,b);
                                            }

                                            @Override
                                            public void doCancel() {
                                                confirmDialog.dismiss();
                                            }
                                        });
                                        confirmDialog.show();
                                    }else {
                                        toast("个人信息审核中，请耐心等待");
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable ex, boolean isOnCallback) {
                                // A network failure only shows a toast; the stored status stays
                                // unchanged.
                                toast("网络异常，请稍后重试");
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
                break;
            case R.id.tv_withdrawalsAgreement:  //提现协议
                overlay(WithdrawalsAgreementActivity.class);
                break;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters through the same context used in registerUpdateReceiver, so the receiver no
        // longer writes to this fragment's views after destruction.
        if (receiver!=null){
            context.unregisterReceiver(receiver);
        }
    }
}
