/*
 * Shows a list of ShopListModel entries, one shop_list_item row each, with name, address and
 * distance. It extends the project's BaseMyAdapter, passes the context up to it, and keeps its own
 * reference to the context for inflating rows.
 */
package com.gallevan.qianliyan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.base.BaseMyAdapter;
import com.gallevan.qianliyan.modle.ShopListModel;
import com.gallevan.qianliyan.utils.ViewHolder;

import java.util.List;

/**
 * 
 * @Description: 列表界面主数据适配器
 */
public class ShopListMainAdapter extends BaseMyAdapter {
	private List<ShopListModel> list;
	private Context context;

	public ShopListMainAdapter(Context context, List<ShopListModel> list) {
		super(context);
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the model at that position; getItemId returns 0 for every row, so ids do not
		// tell rows apart.
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// View.inflate with a null parent drops the row root's layout params; a recycled
			// convertView is reused as it is.
			convertView = View.inflate(context, R.layout.shop_list_item, null);
		}
		TextView tv_shop_name = ViewHolder.get(convertView, R.id.tv_shop_name);
		TextView tv_shop_address = ViewHolder
				.get(convertView, R.id.tv_shop_address);
		TextView tv_distance = ViewHolder.get(convertView, R.id.tv_distance);
		tv_shop_name.setText(list.get(position).getName());
		tv_shop_address.setText(list.get(position).getAddress());
		// The distance is shown as given with a metre suffix, e.g. 350 becomes "350m".
		tv_distance.setText(list.get(position).getDistance() + "m");
		return convertView;
	}
}
