/*
 * Shows the user's delivery addresses with name, phone and full address, plus delete and edit
 * actions on each row. Delete posts the address id to delAds and removes that address from the
 * shared list only when the reply's errCode is 0. Edit asks adsDetail for the address, parses the
 * reply's data into a MyAddressList and hands it to the owning MyReceivingGoodsAddress through
 * overlayEdit. Both requests run asynchronously through xUtils, and their errors and cancels are
 * ignored.
 */
package com.gallevan.qianliyan.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.activity.MyReceivingGoodsAddress;
import com.gallevan.qianliyan.modle.MyAddressList;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.JsonUtils;
import com.gallevan.qianliyan.utils.ViewHolder;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 我的收货地址列表适配器
 */
public class MyAddressListAdapter extends BaseAdapter {
    /**
     * Typed as the owning activity rather than a plain Context, because editAddress calls its
     * overlayEdit method.
     */
    private MyReceivingGoodsAddress context;
    private LayoutInflater inflater;
    private List<MyAddressList> lists;
    /**
     * Holds the address most recently parsed by editAddress; it is written there and passed
     * straight on.
     */
    private MyAddressList addressLists;

    public MyAddressListAdapter(MyReceivingGoodsAddress context, List<MyAddressList> lists) {
        this.context = context;
        this.lists = lists;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position; addresses must be read from the caller's list.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.my_address_list_item, parent, false);
        }

        TextView tv_receiving_name = ViewHolder.get(convertView, R.id.tv_receiving_name);
        TextView tv_receiving_phone = ViewHolder.get(convertView, R.id.tv_receiving_phone);
        TextView tv_receiving_address = ViewHolder.get(convertView, R.id.tv_receiving_address);
        TextView tv_edit_default_address = ViewHolder.get(convertView, R.id.tv_edit_default_address);
        TextView tv_delete_default_address = ViewHolder.get(convertView, R.id.tv_delete_default_address);

        /** 删除 */
        tv_delete_default_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final MyAddressList address = lists.get(position);
                RequestParams requestParams = new RequestParams("http://www.api-host.example/index.php/Api/order/delAds");
                requestParams.addBodyParameter("adsid", address.getId());
                // The reply is handled later in the callback while the click returns at once, so a
                // second tap can send another request before the first is answered.
                x.http().post(requestParams, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        Dlog.e("删除收货地址：" + result);
                        int errCode = JsonUtils.getErrCode(result);
                        String errMsg = JsonUtils.getErrMsg(result);
                        String data = JsonUtils.getData(result);

                        // The row is removed only on errCode 0, by the address tapped, so an
                        // earlier delete that shifted the rows does not move it. Failures, errors
                        // and cancels leave the list unchanged.
                        if (errCode == 0) {
                            lists.remove(address);
                            notifyDataSetChanged();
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

                    }
                });
            }
        });



        /** 编辑 */
        tv_edit_default_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs the row's add time before fetching; the edit form is filled from the
                // server's copy, not from this list entry.
                Dlog.e(lists.get(position).getAddtime());
                editAddress(position);
            }
        });

        tv_receiving_name.setText(lists.get(position).getName());
        // Prefixes the full address with a fixed label; name and phone are shown as given.
        tv_receiving_address.setText("收货地址：" + lists.get(position).getAllAddress());
        tv_receiving_phone.setText(lists.get(position).getPhone());
        return convertView;
    }

    /**
     * Posts the row's id as address_id. On errCode 0 the data field is parsed into a
     * MyAddressList, kept in addressLists and passed to the activity's overlayEdit; any other
     * code, an error or a cancel leaves the screen as it is. The position is read when the click
     * fires.
     */
    private void editAddress(int position) {

        RequestParams requestParams = new RequestParams("http://www.api-host.example/index.php/Api/order/adsDetail");
       requestParams.addBodyParameter("address_id", lists.get(position).getId());
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Dlog.e("修改收货地址：" + result);
                int errCode = JsonUtils.getErrCode(result);
                String errMsg = JsonUtils.getErrMsg(result);
                String data = JsonUtils.getData(result);

                if (errCode == 0) {
                    // fastjson builds the object from the data JSON by matching its keys to
                    // MyAddressList's properties.
                    addressLists = JSON.parseObject(data, MyAddressList.class);
                    context.overlayEdit(addressLists);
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

            }
        });
    }
}
