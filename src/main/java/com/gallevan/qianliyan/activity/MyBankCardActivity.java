/*
 * Shows the signed-in user's bank cards. On creation it binds the title bar and empty-state views,
 * then posts the user's monitor id and role to the bank-card list endpoint through xUtils. A zero
 * error code from JsonUtils turns the response data into a BankCard list that backs a
 * BankCardListAdapter on the MyListView; any other code swaps the scroll view for the empty-state
 * layout. The top-right icon and the empty-state text both open AddBlankCardActivity, and each
 * row's unbind action opens BankCardUnbindActivity with that card's id.
 */
package com.gallevan.qianliyan.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.adapter.BankCardListAdapter;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.modle.BankCard;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.JsonUtils;
import com.gallevan.qianliyan.view.MyListView;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 描述: <p>我的银行卡
 */
public class MyBankCardActivity extends BaseActivity implements View.OnClickListener {

    private TextView txt_title;
    private ImageView iv_goBack;
    private ImageView iv_topRight;
    private MyListView lv_bank_card;
    private TextView tv_add_card;
    private LinearLayout ll_addBank_card_null;
    private TextView txt_addCard;
    private ScrollView sl_bankCard;

    /**
     * Filled only by a successful response and read again by the unbind callback, so its row
     * positions must match what the adapter shows.
     */
    private List<BankCard> bankCardList;
    private BankCardListAdapter bankCardListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bank_card);
        // init must run before initData, because the response callback writes to the views that
        // init looks up.
        init();
        initData();
    }

    private void init() {
        lv_bank_card = (MyListView) findViewById(R.id.lv_bank_card);
        txt_title = (TextView) findViewById(R.id.tv_topTitle);
        txt_title.setText("我的银行卡");
        iv_goBack = (ImageView) findViewById(R.id.iv_goBack);
        iv_goBack.setVisibility(View.VISIBLE);
        iv_goBack.setOnClickListener(this);
        iv_topRight = (ImageView) findViewById(R.id.iv_topRight);
        iv_topRight.setVisibility(View.VISIBLE);
        iv_topRight.setOnClickListener(this);
        ll_addBank_card_null = (LinearLayout) findViewById(R.id.ll_bank_card_null);
        txt_addCard = (TextView) findViewById(R.id.txt_addBank_card);
        txt_addCard.setOnClickListener(this);
        sl_bankCard = (ScrollView) findViewById(R.id.sl_bankCard);
    }

    /**
     * Called only from onCreate, so the list is requested once per activity creation; user comes
     * from BaseActivity and must already be set, since its getters are called before the request
     * is built.
     */
    protected void initData() {
        Dlog.e(user.getMonitor_id() + ";" + user.getRole());
        RequestParams params = new RequestParams("http://api.example/index.php/Api/Bank/bankCardList");
        params.addBodyParameter("user_id", user.getMonitor_id());
        params.addBodyParameter("role", user.getRole());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Dlog.e("这个是银行卡的值" + result);
                int errCode = JsonUtils.getErrCode(result);
                String data = JsonUtils.getData(result);
                // Only error code 0 counts as success; the data part is parsed as a JSON array of
                // BankCard, so a reply holding two card objects gives a two-row list.
                if (errCode == 0) {
                    bankCardList = JSON.parseArray(data, BankCard.class);
                    bankCardListAdapter = new BankCardListAdapter(MyBankCardActivity.this, bankCardList, new BankCardListAdapter.OnTextClickListener() {
                        @Override
                        public void onUnBind(int position) {
                            // position indexes bankCardList, the same list handed to the adapter,
                            // so the id put in the bundle belongs to the tapped row.
                            String bank_id = bankCardList.get(position).getId();
                            Bundle bundle = new Bundle();
                            bundle.putString("bank_id", bank_id);
                            overlay(BankCardUnbindActivity.class, bundle);
                        }
                    });
                    lv_bank_card.setAdapter(bankCardListAdapter);
                    bankCardListAdapter.notifyDataSetChanged();
                } else {
                    // Any non-zero code shows the add-card prompt and takes the list's scroll view
                    // out of the layout.
                    ll_addBank_card_null.setVisibility(View.VISIBLE);
                    sl_bankCard.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed request only shows a toast; the views keep their current state and no
                // retry is made.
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


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_goBack:
                finish();
                break;
            // The top-right icon and the empty-state text lead to the same add-card screen.
            case R.id.iv_topRight:
                overlay(AddBlankCardActivity.class);
                break;
            case R.id.txt_addBank_card:
                overlay(AddBlankCardActivity.class);
                break;
        }
    }
}
