/*
 * Shows the user's bank cards fetched from the server and reloads the list whenever a card is
 * added or unbound. onCreateView binds the views, sends the first request through initData, and
 * registers a receiver for two broadcast actions. Each broadcast simply reruns initData. On
 * success, the parsed cards replace bankCardList and a new adapter is set on the list. The
 * adapter's unbind callback finds the card id by position and passes it under "bank_id". The
 * receiver is registered on the activity and removed in onDestroy.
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
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.activity.AddBlankCardActivity;
import com.gallevan.qianliyan.activity.BankCardUnbindActivity;
import com.gallevan.qianliyan.adapter.BankCardListAdapter;
import com.gallevan.qianliyan.base.BaseFragment;
import com.gallevan.qianliyan.modle.BankCard;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.JsonUtils;
import com.gallevan.qianliyan.view.MyListView;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 银行卡列表

 */
public class BankCardFragment extends BaseFragment implements View.OnClickListener{
    private Context context;
    private TextView tv_add_card;
    private MyListView lv_bank_card;
    //接口返回的银行卡列表
    private List<BankCard>bankCardList;
    private BankCardListAdapter bankCardListAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_bank_card,container,false);
        context=getActivity();
        initView(view);
        initData();
        // Registration happens after the first request has been posted. The receiver is registered
        // on the activity, and onDestroy later removes it through context, which holds that same
        // activity.
        registerBroadCaseReceiver();
        return view;
    }

    private void registerBroadCaseReceiver() {
        IntentFilter filter=new IntentFilter();
        // A sender must broadcast exactly these action strings for the list to reload.
        filter.addAction("com.gallevan.qianliyan.add_card_success");//添加银行卡成功
        filter.addAction("com.gallevan.qianliyan.unbind_card_success");//解绑银行卡成功
        getActivity().registerReceiver(receiver,filter);
    }

    private void initView(View view) {
        lv_bank_card= (MyListView) view.findViewById(R.id.lv_bank_card);
        tv_add_card= (TextView) view.findViewById(R.id.tv_add_card);
        tv_add_card.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        Dlog.e(user.getMonitor_id()+";"+user.getRole());
        RequestParams params=new RequestParams("http://qly-api.example/index.php/Api/Bank/bankCardList");
        // The request is a form post of two values from the logged-in user: user_id, taken from
        // the monitor id, and role.
        params.addBodyParameter("user_id",user.getMonitor_id());
        params.addBodyParameter("role",user.getRole());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Dlog.e(result);
                int errcode= JsonUtils.getErrCode(result);
                String data=JsonUtils.getData(result);
                // errcode 0 means success. Any other value shows the server's errmsg as a toast
                // and leaves the current list and adapter as they are.
                if(errcode==0){
                    //获取银行卡列表
                    bankCardList= JSON.parseArray(data,BankCard.class);
                    //设置适配器
                    bankCardListAdapter=new BankCardListAdapter(context,bankCardList,new BankCardListAdapter.OnTextClickListener() {
                        @Override
                        public void onUnBind(int position) {
                            //根据点击的item 获取 bank_id
                          String bank_id=  bankCardList.get(position).getId();
                            // The callback reads the bankCardList field when the row is tapped,
                            // not when it is built, so the position indexes the latest successful
                            // load. For example, tapping unbind on the third row reads
                            // bankCardList.get(2).
                            Bundle bundle=new Bundle();
                            bundle.putString("bank_id",bank_id);
                            overlay(BankCardUnbindActivity.class,bundle);
                        }
                    });
                    // A new adapter is built and set on every successful load instead of
                    // refreshing the old one.
                    lv_bank_card.setAdapter(bankCardListAdapter);
                    bankCardListAdapter.notifyDataSetChanged();
                }else {
                    String errmsg= JsonUtils.getErrMsg(result);
                    toast(errmsg);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On a network failure only a toast appears, and the list already shown stays in
                // place.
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
        switch (v.getId()){
            case R.id.tv_add_card:
                // This only opens the add-card screen. The list reloads later, and only if the
                // add_card_success broadcast arrives.
                overlay(AddBlankCardActivity.class);
                break;
        }
    }

    /**
     * 广播接受者
     */
    BroadcastReceiver receiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Both actions trigger the same full reload. Any other action is ignored.
            String action=intent.getAction();
            if(action.equals("com.gallevan.qianliyan.add_card_success")){
                initData();
            }else if(action.equals("com.gallevan.qianliyan.unbind_card_success")){
                initData();
            }
        }
    };
    @Override
    public void onDestroy() {
        // This undoes the registration made in onCreateView, so the activity no longer delivers
        // broadcasts to this fragment once it is destroyed.
        super.onDestroy();
        if(receiver!=null){
            context.unregisterReceiver(receiver);
        }
    }
}
