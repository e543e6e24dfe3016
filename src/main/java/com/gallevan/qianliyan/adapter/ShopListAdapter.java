/*
 * Binds a list of ShopList records to rows of the list_shop layout for an Android list view.
 * getCount follows the list passed to the constructor. getView reuses a recycled row when one is
 * given, fills in the name and two prices from the record at that position, and starts an xUtils
 * image load for the cover picture. The list is held by reference, so edits to it show up once the
 * owning view refreshes.
 */
package com.gallevan.qianliyan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.modle.ShopList;
import com.gallevan.qianliyan.utils.ViewHolder;
import com.gallevan.qianliyan.view.SingleLineZoomTextView;

import java.util.List;

import org.xutils.x;

public class ShopListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private Context context;
	private List<ShopList> list;

	public ShopListAdapter(Context context, List<ShopList> list) {
		this.context = context;
		this.list = list;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		// getItem returns null for every position and getItemId returns 0, so any lookup of a
		// row's record by position has to go to the list directly.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// The row is inflated against the parent with attachToRoot false, so the row root's
			// layout params apply while the list view stays in charge of adding the row.
			convertView = inflater.inflate(R.layout.list_shop, parent, false);
		}

		TextView tv_shop_list_name = ViewHolder.get(convertView, R.id.tv_shop_list_name);
		ProgressBar pb_rush_to_buy = ViewHolder.get(convertView, R.id.pb_rush_to_buy);
		TextView tv_shop_list_hbli = ViewHolder.get(convertView, R.id.tv_shop_list_hbli);
		TextView tv_shop_list_true = ViewHolder.get(convertView, R.id.tv_shop_list_true);
		TextView tv_case_money = ViewHolder.get(convertView, R.id.tv_case_money);
		SingleLineZoomTextView tv_old_money = ViewHolder.get(convertView, R.id.tv_old_money);
		// Both prices are prefixed with a yuan sign and joined as strings; a null price would show
		// as the text "null".
		tv_old_money.setText("¥"+list.get(position).getOriginal_price());
		tv_case_money.setText("¥"+list.get(position).getPrice());
		tv_shop_list_name.setText(list.get(position).getName());
		// The purchased-share label is a fixed string and is not taken from the record.
		tv_shop_list_hbli.setText("已抢购100%");
		ImageView iv_shop_list_cover_pic = ViewHolder.get(convertView, R.id.iv_shop_list_cover_pic);
		
		// The record's cover path is appended to a fixed host prefix, and xUtils loads and sets
		// the image asynchronously.
		x.image().bind(iv_shop_list_cover_pic, "http://www.image-host.example"+list.get(position).getCover_pic());
		return convertView;
	}

}
