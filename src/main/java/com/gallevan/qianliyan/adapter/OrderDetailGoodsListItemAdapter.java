/*
 * Binds ShoppingCartModel.Goods_list entries into item_order_detail_goods_list rows that show each
 * entry's name, price, cover picture and quantity. The list is held by reference. Each getView
 * reuses a recycled row when one is given and overwrites all four fields, so nothing from an
 * earlier position stays on the row.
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
import com.gallevan.qianliyan.modle.ShoppingCartModel;
import com.gallevan.qianliyan.utils.ViewHolder;

import java.util.List;

import org.xutils.x;

public class OrderDetailGoodsListItemAdapter extends BaseAdapter{

    private Context context;
    private List<ShoppingCartModel.Goods_list> lists;
    private LayoutInflater inflater;

    public OrderDetailGoodsListItemAdapter(Context context, List<ShoppingCartModel.Goods_list> list){
        this.context = context;
        this.lists = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public Object getItem(int position) {
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView==null){
            convertView=inflater.inflate(R.layout.item_order_detail_goods_list,parent,false);
        }

        TextView tv_name = ViewHolder.get(convertView, R.id.tv_name);
        TextView tv_price_value = ViewHolder.get(convertView, R.id.tv_price_value);
        ImageView iv_photo = ViewHolder.get(convertView, R.id.iv_photo);
        TextView tv_buy_number = ViewHolder.get(convertView, R.id.tv_buy_number);

        tv_name.setText(lists.get(position).getName());
        tv_price_value.setText(lists.get(position).getPrice());
        // The cover path is joined to the backend host and loaded into the ImageView by xUtils.
        x.image().bind(iv_photo, "http://www.app-backend.example"+lists.get(position).getCover_pic());
        // The quantity is shown exactly as given, without the "x " prefix that
        // MyOrderListItemAdapter adds.
        tv_buy_number.setText(lists.get(position).getGoodsnum());

        return convertView;
    }


}
