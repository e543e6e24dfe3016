/*
 * Feeds a list with one row per RegionPrice.Offer_list entry, inflating layout_regionprice_new and
 * showing each entry's name in tv_address. The caller's list is kept by reference, so the count
 * and rows follow later changes to it once notifyDataSetChanged is called.
 */
package com.gallevan.qianliyan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.modle.RegionPrice;
import com.gallevan.qianliyan.utils.ViewHolder;

import java.util.List;

/**
 * 查看多个报价
 */
public class RegionPriceAdapter extends BaseAdapter{
    private Context context;


    private List<RegionPrice.Offer_list> regionPriceList;
    private LayoutInflater inflater;

    public RegionPriceAdapter(Context context, List<RegionPrice.Offer_list> regionPriceList){
        this.context = context;
        this.regionPriceList=regionPriceList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return regionPriceList.size();
    }

    @Override
    public Object getItem(int position) {
        return regionPriceList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an item's id changes whenever the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are inflated only when no recycled view is offered; passing parent with
        // attachToRoot false applies the parent's layout params without adding the row to it.
        if (convertView==null){
            convertView = inflater.inflate(R.layout.layout_regionprice_new,parent,false);
        }
        // The label is looked up through the shared ViewHolder helper on every bind, whether the
        // row is new or recycled.
        TextView tv_address = ViewHolder.get(convertView, R.id.tv_address);
        RegionPrice.Offer_list model = regionPriceList.get(position);
        for (int j = 0; j <= regionPriceList.size(); j++) {
        }

        tv_address.setText(model.getName());
        return convertView;
    }
}
