/*
 * Lets the user pick one of their bank cards and returns it to the screen that opened this one.
 * onCreate binds the views and immediately requests the card list for the current user's monitor
 * id and role. On success the list view shows the cards through SelectBankCardListAdapter; on a
 * non-zero errCode a no-data text takes its place. Tapping a row puts that BankCard into the
 * result intent and finishes.
 */
package com.gallevan.qianliyan.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.adapter.SelectBankCardListAdapter;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.modle.BankCard;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.JsonUtils;

import java.io.Serializable;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class SelectBankCardActivity extends BaseActivity implements View.OnClickListener{

    private TextView tv_topTitle;
    private ImageView iv_goBack;
    /**
     * Kept so the anonymous request callback can build the adapter with this activity; it is
     * assigned in onCreate before initData sends the request.
     */
    private Context context;
    private ListView lv_bank_card;
    private TextView tv_no_data;
    private List<BankCard> bankCardList;
    private SelectBankCardListAdapter selectBankCardListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_bank_card);
        context = this;
        initView();
        initData();
    }

    private void initView() {
        iv_goBack = (ImageView) findViewById(R.id.iv_goBack);
        iv_goBack.setOnClickListener(this);
        tv_topTitle = (TextView) findViewById(R.id.tv_topTitle);
        tv_topTitle.setText("选择银行卡");
        tv_no_data = (TextView) findViewById(R.id.tv_no_data);
        lv_bank_card = (ListView) findViewById(R.id.lv_bank_card);
    }

    private void initData() {
        showCustomLoadBar(".");
        // user is inherited from BaseActivity; its monitor id is posted as user_id together with
        // its role.
        Dlog.e(user.getMonitor_id()+";"+user.getRole());
        RequestParams params = new RequestParams("http://api.example/index.php/Api/Bank/bankCardList");
        params.addBodyParameter("user_id",user.getMonitor_id());
        params.addBodyParameter("role",user.getRole());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Dlog.e(result);
                int errCode = JsonUtils.getErrCode(result);
                String data = JsonUtils.getData(result);
                // Any non-zero errCode hides the list and shows the no-data text. A network
                // failure only toasts, leaving both views as the layout declares them.
                if (errCode == 0){
                    lv_bank_card.setVisibility(View.VISIBLE);
                    tv_no_data.setVisibility(View.GONE);
                    bankCardList = JSON.parseArray(data, BankCard.class);
                    selectBankCardListAdapter = new SelectBankCardListAdapter(context, bankCardList);
                    selectBankCardListAdapter.notifyDataSetChanged();
                    lv_bank_card.setAdapter(selectBankCardListAdapter);
                    // The listener reads the bankCardList field at click time, so it indexes the
                    // list that backs the current adapter.
                    lv_bank_card.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            // The chosen BankCard travels as a Serializable extra under
                            // "bank_card" for the caller to read from the result data.
                            bundle.putSerializable("bank_card", (Serializable) bankCardList.get(position));
                            intent.putExtras(bundle);
                            // Result code 0 equals Activity.RESULT_CANCELED, and pressing back
                            // also finishes with RESULT_CANCELED and no data. A caller therefore
                            // tells a real selection apart by whether the bank_card extra is
                            // present.
                            setResult(0,intent);
                            finish();
                        }
                    });
                }else {
                    lv_bank_card.setVisibility(View.GONE);
                    tv_no_data.setVisibility(View.VISIBLE);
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
                hideCustomLoadBar();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_goBack:
                finish();
                break;
        }
    }
}
