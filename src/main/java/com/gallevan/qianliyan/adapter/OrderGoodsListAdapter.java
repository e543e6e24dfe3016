/*
 * Shows each goods entry as one text row holding its name and count.
 */
package com.gallevan.qianliyan.adapter;

import android.content.Context;

import com.gallevan.qianliyan.modle.OrderGoodsItemModel;
import com.gallevan.qianliyan.utils.CommonAdapter;
import com.gallevan.qianliyan.utils.ViewHolder;

import java.util.List;

/** The goods of the orders to hand over, with their counts. */
public class OrderGoodsListAdapter extends CommonAdapter<OrderGoodsItemModel.Result> {
    public OrderGoodsListAdapter(Context context, List<OrderGoodsItemModel.Result> list) {
        super(context, android.R.layout.simple_list_item_1, list);
    }

    @Override
    public void convert(ViewHolder holder, OrderGoodsItemModel.Result item) {
        // For example, name Tea and num 3 give "Tea  ×3". A null value is printed as "null".
        holder.setText(android.R.id.text1, item.getName() + "  ×" + item.getNum());
    }
}
