/*
 * Lists cart entries one per shop. Each row stacks the shop's name above a nested list of that
 * shop's goods, and the nested list gets its own item adapter.
 */
package com.gallevan.qianliyan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gallevan.qianliyan.modle.ShoppingCartModel;
import com.gallevan.qianliyan.view.MyListView;

import java.util.List;

/** The goods to order, shop by shop: the shop's name over its goods. */
public class OrderDetailGoodsListAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Held by reference and read on every getCount and getView call, so changes to it show only
     * after notifyDataSetChanged.
     */
    private final List<ShoppingCartModel> list;

    public OrderDetailGoodsListAdapter(Context context, List<ShoppingCartModel> list) {
        this.context = context;
        this.list = list;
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
        // The position doubles as the id, so ids change whenever entries are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is built on every call and convertView is not used, so every call also makes a
        // fresh nested adapter for the goods.
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        TextView shop = new TextView(context);
        shop.setText(list.get(position).getShopname());
        row.addView(shop);
        MyListView goods = new MyListView(context);
        goods.setAdapter(new OrderDetailGoodsListItemAdapter(context, list.get(position).getGoods_list()));
        row.addView(goods);
        return row;
    }
}
