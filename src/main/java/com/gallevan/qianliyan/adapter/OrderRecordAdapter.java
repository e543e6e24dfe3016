/*
 * Shows each exchange record as one text row holding the goods name, count and time.
 */
package com.gallevan.qianliyan.adapter;

import android.content.Context;

import com.gallevan.qianliyan.modle.OrderRecordModel;
import com.gallevan.qianliyan.utils.CommonAdapter;
import com.gallevan.qianliyan.utils.ViewHolder;

import java.util.List;

/** Exchange records: goods, count and time. */
public class OrderRecordAdapter extends CommonAdapter<OrderRecordModel> {
    public OrderRecordAdapter(Context context, List<OrderRecordModel> list) {
        super(context, android.R.layout.simple_list_item_1, list);
    }

    @Override
    public void convert(ViewHolder holder, OrderRecordModel item) {
        // The time goes out exactly as stored, with no formatting. For example: "Tea  ×1  "
        // followed by the time text.
        holder.setText(android.R.id.text1, item.getName() + "  ×" + item.getNum() + "  " + item.getTime());
    }
}
