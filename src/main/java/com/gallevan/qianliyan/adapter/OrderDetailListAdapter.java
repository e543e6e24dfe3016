/*
 * Shows each goods line of an order as one text row holding its name, count and price.
 */
package com.gallevan.qianliyan.adapter;

import android.content.Context;

import com.gallevan.qianliyan.modle.OrderDetailModel;
import com.gallevan.qianliyan.utils.CommonAdapter;
import com.gallevan.qianliyan.utils.ViewHolder;

import java.util.List;

/** An order's goods: name, count and price. */
public class OrderDetailListAdapter extends CommonAdapter<OrderDetailModel.Goods> {
    public OrderDetailListAdapter(Context context, List<OrderDetailModel.Goods> list) {
        super(context, android.R.layout.simple_list_item_1, list);
    }

    @Override
    public void convert(ViewHolder holder, OrderDetailModel.Goods item) {
        // For example, name Tea, num 2 and price 9.5 give "Tea  ×2  ¥9.5". Values are joined as
        // given, so a null shows as "null".
        holder.setText(android.R.id.text1, item.getName() + "  ×" + item.getNum() + "  ¥" + item.getPrice());
    }
}
