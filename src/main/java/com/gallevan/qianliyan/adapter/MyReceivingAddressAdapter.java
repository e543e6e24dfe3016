/*
 * Binds ShopListModel entries into myreceiving_address_item rows that show each shop's name,
 * address and distance. The list is held by reference. getView reuses a recycled row when one is
 * given and otherwise inflates a new one.
 */
package com.gallevan.qianliyan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.modle.ShopListModel;
import com.gallevan.qianliyan.utils.ViewHolder;

import java.util.List;

public class MyReceivingAddressAdapter extends BaseAdapter {

    private Context context;
    private List<ShopListModel> shopListModelList;

    public MyReceivingAddressAdapter(Context context, List<ShopListModel> shopListModelList) {
        this.context = context;
        this.shopListModelList = shopListModelList;
    }

    @Override
    public int getCount() {
        return shopListModelList.size();
    }

    @Override
    public Object getItem(int position) {
        return shopListModelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView==null){
            // With a null root, the row's top-level layout_ attributes in the XML are not applied
            // during inflation.
            convertView=View.inflate(context, R.layout.myreceiving_address_item,null);
        }
        TextView tv_shop_name = ViewHolder.get(convertView, R.id.tv_shop_name);
        TextView tv_shop_address = ViewHolder.get(convertView, R.id.tv_shop_address);
        TextView tv_shop_distance = ViewHolder.get(convertView, R.id.tv_shop_distance);

        tv_shop_name.setText(shopListModelList.get(position).getName());
        tv_shop_address.setText(shopListModelList.get(position).getAddress());
        // Distance gets an "m" suffix, so 350 is shown as "350m".
        tv_shop_distance.setText(shopListModelList.get(position).getDistance()+"m");

        return convertView;
    }
}
