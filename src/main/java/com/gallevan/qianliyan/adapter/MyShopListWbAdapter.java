/*
 * Shows shops grouped by county. Each outer row is one WbMyShopListModel, with its county name
 * above a nested MyListView of that county's shops. Tapping a shop in a nested list builds a
 * Bundle holding that shop's id under "id". The Bundle and MyShopDetailActivity are then passed to
 * overlay, which is inherited from BaseMyAdapter.
 */
package com.gallevan.qianliyan.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.activity.MyShopDetailActivity;
import com.gallevan.qianliyan.base.BaseMyAdapter;
import com.gallevan.qianliyan.modle.WbMyShopListModel;
import com.gallevan.qianliyan.utils.ViewHolder;
import com.gallevan.qianliyan.view.MyListView;

import java.util.List;

public class MyShopListWbAdapter extends BaseMyAdapter {

    private Context context;
    private List<WbMyShopListModel> list;


    /**
     * Overwritten on every bind, so it refers only to the nested adapter of the most recently
     * bound row.
     */
    private MyShopListItemAdapter myShopListItemAdapter;

    public MyShopListWbAdapter(List<WbMyShopListModel> list, Context context) {
        super(context);
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {

            convertView = View.inflate(context, R.layout.wb_my_shop_list_item, null);

        }
        TextView tv_shop_city_name = (TextView) ViewHolder.get(convertView, R.id.tv_shop_city_name);
        MyListView lv_my_shop_list_item = (MyListView) ViewHolder.get(convertView, R.id.lv_my_shop_list_item);
        tv_shop_city_name.setText(list.get(position).getCounty());
        // A new nested adapter is built on each bind, fed with this county's shop list.
        myShopListItemAdapter = new MyShopListItemAdapter(context, list.get(position).getShop());
        lv_my_shop_list_item.setAdapter(myShopListItemAdapter);
        // The listener is replaced on every bind, so a recycled row's listener always uses the
        // current outer position.
        lv_my_shop_list_item.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                Bundle bundle = new Bundle();
                // position selects the county row, and position1 selects the shop within that
                // county's list.
                bundle.putString("id", list.get(position).getShop().get(position1).getId());
                overlay(MyShopDetailActivity.class, bundle);
            }
        });
        return convertView;
    }
}
