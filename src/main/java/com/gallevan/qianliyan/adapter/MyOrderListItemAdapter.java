/*
 * Lists the goods of one order inside a row of the order list, using one item_to_be_paid_list row
 * per GoodsData.Goods entry. Quantities arrive separately as a single string and are matched to
 * goods by position, so the string and the list must be in the same order. Each bind reads the
 * name, price and cover picture from the goods entry.
 */
package com.gallevan.qianliyan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.modle.GoodsData;
import com.gallevan.qianliyan.utils.ViewHolder;

import java.util.List;

import org.xutils.x;

public class MyOrderListItemAdapter extends BaseAdapter {

    private Context context;
    private List<GoodsData.Goods> list;
    private LayoutInflater inflater;
    /**
     * Quantities are indexed by row position, in the same order as list.
     */
    private String goods_num;

    public MyOrderListItemAdapter(Context context, List<GoodsData.Goods> list,String goods_num) {

        this.context = context;
        this.list = list;
        this.goods_num = goods_num;
        inflater = LayoutInflater.from(context);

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
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {

            convertView = inflater.inflate(R.layout.item_to_be_paid_list, parent, false);

        }

        TextView tv_name = ViewHolder.get(convertView, R.id.tv_name);
        TextView tv_price_value = ViewHolder.get(convertView, R.id.tv_price_value);
        ImageView iv_photo = ViewHolder.get(convertView, R.id.iv_photo);
        // Example: goods_num "2,1" gives "x 2" at position 0 and "x 1" at position 1. If there are
        // fewer comma-separated values than goods entries, split(",")[position] throws.
        TextView tv_buy_number = ViewHolder.get(convertView, R.id.tv_buy_number);

        // goods_num holds the comma-separated quantities, one per goods entry
        tv_buy_number.setText("x "+ goods_num.split(",")[position]);
        tv_name.setText(list.get(position).getName());
        // The cover path is appended to the backend host, and xUtils loads the image into the
        // ImageView.
        x.image().bind(iv_photo, "http://www.app-backend.example" + list.get(position).getCover_pic());
        tv_price_value.setText(list.get(position).getPrice());
        return convertView;
    }

}
