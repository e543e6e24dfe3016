/*
 * Lists stores from StoreAddressModle entries in item_store_list rows, each with a labelled name,
 * a labelled address and a distance in kilometres. Rows are recycled through convertView, and
 * every field is rewritten on each bind, so no value carries over from a reused row.
 */
package com.gallevan.qianliyan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.modle.StoreAddressModle;
import com.gallevan.qianliyan.utils.ViewHolder;
import com.gallevan.qianliyan.view.SingleLineZoomTextView;

import java.util.List;

/**
 * 
 * @Description: 我的店铺列表的适配器
 */
public class StoreListAdapter extends BaseAdapter {
	private List<StoreAddressModle> list;
	private Context context;
	private LayoutInflater inflater;

	/**
	 * Unlike the other adapters here, this one takes the list first and the context second.
	 */
	public StoreListAdapter(List<StoreAddressModle> list, Context context) {
		this.list = list;
		this.context = context;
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
		// Every row's id is 0; only getItem tells rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_store_list, parent,
					false);
		}
		TextView tv_store_name = ViewHolder
				.get(convertView, R.id.tv_store_name);
		TextView tv_store_address = ViewHolder.get(convertView,
				R.id.tv_store_address);
		SingleLineZoomTextView tv_store_distance = ViewHolder.get(convertView,
				R.id.tv_store_distance);
		// Fixed labels go in front of the record's values; a null value would show as "null" after
		// its label.
		tv_store_name.setText("店铺名称：" + list.get(position).getDisname());
		tv_store_address.setText("店铺地址：" + list.get(position).getAddress());
		// getDis is shown with a km suffix, e.g. 1.2 becomes "1.2km".
		tv_store_distance.setText(list.get(position).getDis() + "km");

		return convertView;
	}

}
