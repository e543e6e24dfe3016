/*
 * Fills a grid with goods: each cell shows the item's cover image from the host plus cover_pic,
 * its name, and its price after a yuan sign. Cells are inflated from main_gridview_item only when
 * none is recycled, and their children are found through ViewHolder.get.
 */
package com.gallevan.qianliyan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.modle.GoodsListModel;
import com.gallevan.qianliyan.utils.ViewHolder;

import java.util.List;

import org.xutils.x;

public class MainGridAdapter extends BaseAdapter {
    private List<GoodsListModel> laXinListResultList;
    private Context context;
    public MainGridAdapter(List<GoodsListModel> laXinListResultList, Context context) {
        this.laXinListResultList = laXinListResultList;
        this.context=context;
    }

    @Override
    public int getCount() {
        return laXinListResultList.size();
    }

    @Override
    public Object getItem(int position) {
        return laXinListResultList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0, so ids cannot tell items apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView==null){
            convertView = View.inflate(context, R.layout.main_gridview_item, null);
        }

        ImageView iv_gridView_img=ViewHolder.get(convertView,R.id.iv_gridView_img);
        TextView tv_gridView_name=ViewHolder.get(convertView,R.id.tv_gridView_name);
        TextView tv_gridView_money=ViewHolder.get(convertView,R.id.tv_gridView_money);

        // A price of 12.5 shows as "¥ 12.5"; the value is inserted as given, with no formatting.
        tv_gridView_money.setText("¥ "+laXinListResultList.get(position).getPrice());
        tv_gridView_name.setText(laXinListResultList.get(position).getGoods_name());
        x.image().bind(iv_gridView_img, "http://www.api-host.example"+laXinListResultList.get(position).getCover_pic());

        return convertView;
    }
}
