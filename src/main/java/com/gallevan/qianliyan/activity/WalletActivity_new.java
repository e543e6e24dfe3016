/*
 * Shows the user's wallet balance and sends taps to the withdrawal, bank card, record and appeal
 * screens. The balance comes from one POST made on creation. A successful balance response fills
 * strBalance, which the withdraw button later reads to decide whether a role "4" user may go on;
 * until then strBalance stays empty. When the response carries a prize amount, the balance shown
 * is the sum, and the prize label fades out while rising. A receiver registered in onCreate and
 * unregistered in onDestroy replaces the balance text whenever a withdraw-success broadcast
 * arrives. For role "4" users whose cached audit status is not "2", the status is requested again
 * before any navigation.
 */
package com.gallevan.qianliyan.activity;

import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.fragment.WallIscheck;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.JsonUtils;
import com.gallevan.qianliyan.view.ConfirmDialog;
import com.gallevan.qianliyan.view.RiseNumberTextView;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Wallet home screen. It acts as its own click listener and dispatches on view id in onClick.
 */
public class WalletActivity_new extends BaseActivity implements View.OnClickListener {

    private RiseNumberTextView tv_balance;
    private TextView iv_withdrawal;
    private RelativeLayout ll_work_my_card;
    private RelativeLayout ll_work_my_record;
    private RelativeLayout ll_shensu;
    private ImageView go_back;
    private TextView tv_topTitle;
    /**
     * Raw balance text from the last successful balance response. It stays empty until then, and
     * onClick treats empty as having no balance.
     */
    private String strBalance = "";
    private TextView tv_money_add;
    /**
     * Prize amount text from the same response. The literal text "null" marks that there is no
     * prize.
     */
    private String prize_price;
    /**
     * Fade and rise animators created by setAnimator for the prize label.
     */
    private ObjectAnimator objectAnimator_alpha;
    private ObjectAnimator objectAnimator_translationY;


    /**
     * 提现成功，更新余额
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the withdraw-success action is registered, so this check matches every
            // delivered intent. The "remain" extra replaces the balance text directly, without the
            // rise animation and without changing strBalance.
            if (intent.getAction()
                    .equals("com.gallevan.qianliyan.withdraw_success")) {
                String remain = intent.getStringExtra("remain");
                tv_balance.setText(remain);
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_new);

        // Views must be looked up before listeners are attached and before the balance request,
        // because its callback writes to tv_balance and tv_money_add.
        initView();
        initListener();
        initBalanceData();
        registerUpdateReceiver();

    }

    private void initListener() {
        go_back.setOnClickListener(this);
        iv_withdrawal.setOnClickListener(this);
        ll_work_my_card.setOnClickListener(this);
        ll_work_my_record.setOnClickListener(this);
        ll_shensu.setOnClickListener(this);
    }

    private void initView() {
        go_back = (ImageView) findViewById(R.id.iv_goBack);
        go_back.setVisibility(View.VISIBLE);
        tv_topTitle = (TextView) findViewById(R.id.tv_topTitle);
        tv_topTitle.setText("钱包");
        tv_balance = (RiseNumberTextView) findViewById(R.id.tv_balance);
        iv_withdrawal = (TextView) findViewById(R.id.iv_withdrawal);
        ll_work_my_record = (RelativeLayout) findViewById(R.id.ll_work_my_record);
        ll_work_my_card = (RelativeLayout) findViewById(R.id.ll_work_my_card);
        ll_shensu = (RelativeLayout) findViewById(R.id.ll_shenSu);
        tv_money_add = (TextView) findViewById(R.id.tv_money_add);
    }

    /**
     * Listens for the same action string the receiver checks. The two must stay identical for
     * updates to arrive.
     */
    private void registerUpdateReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.gallevan.qianliyan.withdraw_success");
        registerReceiver(receiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration made in onCreate.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    /**
     * 初始化余额数据
     */
    private void initBalanceData() {
        Dlog.e(user.getMonitor_id() + ";" + user.getRole());
        // Posts user_id and role to the balance endpoint. The response's errcode and data object
        // are read through JsonUtils.
        RequestParams params = new RequestParams(
                "http://api-host.example/index.php/Api/Balance/balance");
        params.addBodyParameter("user_id", user.getMonitor_id());
        params.addBodyParameter("role", user.getRole());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Dlog.e("余额" + s);
                int errcode = JsonUtils.getErrCode(s);
                String data = JsonUtils.getData(s);
                // A non-zero errcode leaves strBalance empty and the views untouched, with no
                // message shown.
                if (errcode == 0) {
                    strBalance = JsonUtils.getInfo(data, "balance");
                    prize_price = JsonUtils.getInfo(data, "prize_price");
                    // A prize is present, so the label shows "+prize" and animates while the
                    // balance shows the sum.
                    if (!prize_price.equals("null")) {
                        tv_money_add.setText("+" + prize_price);
                        setAnimator(tv_money_add);
                        // Both strings are parsed as doubles and added. For example, balance
                        // "10.5" and prize "2" give "12.5".
                        String balance = "" + (Double.parseDouble(strBalance) + Double.parseDouble(prize_price));
                        tv_balance.setText(balance);
                        // The rising view gets the summed value first and the original balance
                        // second, then it is started.
                        tv_balance.withNumber((float) Double.parseDouble(balance), (float) Double.parseDouble(strBalance)).start();
                    } else {
                        // No prize: the label is hidden and the balance text is shown exactly as
                        // returned.
                        tv_money_add.setVisibility(View.GONE);
                        tv_balance.setText(strBalance);
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Dlog.e("请求余额失败" + throwable);
                // A network failure only shows a message, so strBalance stays empty and role "4"
                // withdrawals are refused.
                toast("网络连接失败");
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    @Override
    public void onClick(View v) {
        // Back closes the screen and the withdraw button gates entry to WalletWithdrawActivity.
        // The other three rows open their screens with no checks.
        switch (v.getId()) {
            case R.id.iv_goBack:
                finish();
                break;
            case R.id.iv_withdrawal:
                //普通用户可以直接提现
                if (!user.getRole().equals("4")) {
                    // Any role other than "4" skips the balance and audit checks entirely.
                    overlay(WalletWithdrawActivity.class);
                } else {
                    // Role "4" path: an empty strBalance means the balance request has not
                    // succeeded yet, so the tap stops with a no-balance message.
                    if ("".equals(strBalance)) {
                        toast("暂无余额");
                        return;
                    } else {
                        Dlog.e(" user 信息  " + user.toString());
                        // Audit status "2" allows withdrawal straight from the cached user, but
                        // only for a balance above zero. For example, "0.00" is refused with a
                        // not-enough-balance message.
                        if (user.getWall_ischeck().equals("2")) {
                            if (Double.valueOf(strBalance) > 0) {
                                overlay(WalletWithdrawActivity.class);
                            } else {
                                toast("余额不够");
                            }
                        } else {
                            //重新请求
                            RequestParams params = new RequestParams(
                                    "http://api-host.example/index.php/Api/Index/auditing_status");
                            Dlog.e(user.getWall_ischeck());
                            // Any other cached status is re-queried by account. The answer is
                            // written back to the user, so once it reads "2", later taps skip this
                            // request.
                            params.addBodyParameter("wall_account", user.getMonitor_account());
                            x.http().post(params, new Callback.CommonCallback<String>() {
                                @Override
                                public void onSuccess(String s) {
                                    Dlog.e(s);
                                    int errcode = JsonUtils.getErrCode(s);
                                    String data = JsonUtils.getData(s);//errcode,不考虑错误的情况,
                                    Dlog.e(data);
                                    // This local user shadows the activity's user field, which is
                                    // why the lines below qualify it with WalletActivity_new.this.
                                    // A null parse result ends the tap with a retry message.
                                    WallIscheck user = JSON.parseObject(data, WallIscheck.class);
                                    if (user == null) {
                                        toast("获取审核状态失败，请稍后重试");
                                        return;
                                    }
                                    Dlog.e(user.getWall_ischeck());
                                    WalletActivity_new.this.user.setWall_ischeck(user.getWall_ischeck());
                                    // Same decision as the cached "2" case, now made on the fresh
                                    // status.
                                    if (WalletActivity_new.this.user.getWall_ischeck().equals("2")) {
                                        if (Double.valueOf(strBalance) > 0) {
                                            overlay(WalletWithdrawActivity.class);
                                        } else {
                                            toast("余额不够");
                                        }
                                    } else if (WalletActivity_new.this.user.getWall_ischeck().equals("3")) {
                                        // Status "3" shows an incomplete-information dialog.
                                        // Confirming opens RegisterWallActivity with the account
                                        // under the "telphone" key, and cancelling only dismisses
                                        // the dialog.
                                        final ConfirmDialog confirmDialog = new ConfirmDialog(WalletActivity_new.this, "信息未完善，是否完善信息", "确定", "取消");
                                        confirmDialog.setButtonClickListener(new ConfirmDialog.ButtonClickListener() {
                                            @Override
                                            public void doConfirm() {
                                                Bundle bundle = new Bundle();
                                                bundle.putString("telphone", WalletActivity_new.this.user.getMonitor_account());
                                                forward(RegisterWallActivity.class, bundle);
                                            }

                                            @Override
                                            public void doCancel() {
                                                confirmDialog.dismiss();
                                            }
                                        });
                                        confirmDialog.show();
                                    } else if (WalletActivity_new.this.user.getWall_ischeck().equals("4")) {
                                        // Status "4" gets the same dialog and the same navigation
                                        // as status "3".
                                        final ConfirmDialog confirmDialog = new ConfirmDialog(WalletActivity_new.this, "信息未完善，是否完善信息", "确定", "取消");
                                        confirmDialog.setButtonClickListener(new ConfirmDialog.ButtonClickListener() {
                                            @Override
                                            public void doConfirm() {
                                                Bundle bundle = new Bundle();
                                                bundle.putString("telphone", WalletActivity_new.this.user.getMonitor_account());
                                                forward(RegisterWallActivity.class, bundle);
                                            }

                                            @Override
                                            public void doCancel() {
                                                confirmDialog.dismiss();
                                            }
                                        });
                                        confirmDialog.show();
                                    } else {
                                        // Every other status value is reported as still under
                                        // review.
                                        toast("个人信息审核中，请耐心等待");
                                    }
                                }

                                @Override
                                public void onError(Throwable throwable, boolean b) {
                                    // A failed status request leaves the cached status unchanged,
                                    // so the next tap asks again.
                                    toast("网络连接失败");
                                }

                                @Override
                                public void onCancelled(Callback.CancelledException e) {

                                }

                                @Override
                                public void onFinished() {

                                }
                            });

                        }
                    }

                }

                break;
            case R.id.ll_work_my_card:
                overlay(MyBankCardActivity.class);
                break;
            case R.id.ll_work_my_record:
                overlay(RecordDataActivity.class);
                break;
            case R.id.ll_shenSu:
                overlay(WalletAppealActivity.class);
                break;
        }
    }

    /**
     * Runs a fade from fully opaque to transparent and a 50-pixel upward move together, both over
     * 3000 ms. The label ends invisible and raised, and nothing resets it afterwards.
     */
    private void setAnimator(View view) {
        objectAnimator_alpha = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
        objectAnimator_alpha.setDuration(3000);
        objectAnimator_alpha.start();
        objectAnimator_translationY = ObjectAnimator.ofFloat(view, "translationY", 0f, -50);
        objectAnimator_translationY.setDuration(3000);
        objectAnimator_translationY.start();

    }
}
