/*
 * Lists case results, each row with an app logo, customer name, order count, closing time, and
 * amount after a yuan sign. Rows come from the list given at construction, which is held by
 * reference and not replaced by this class. Callers change the content by editing that list and
 * notifying the adapter.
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
import com.gallevan.qianliyan.modle.LaXinCaseModle;
import com.gallevan.qianliyan.utils.ViewHolder;

import java.util.List;

import org.xutils.x;

/**
 * 喇信 -适配器
 */
public class LaXinCaseAdapter extends BaseAdapter{

	/**
	 * These fields are protected, so subclasses and classes in the same package can read the
	 * context, inflater and list.
	 */
	protected Context context;
	protected LayoutInflater inflater;
	protected List<LaXinCaseModle.Result> list;

	public LaXinCaseAdapter(Context context,List<LaXinCaseModle.Result> list){
		this.context = context;
		this.list = list;
		this.inflater = LayoutInflater.from(context);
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
		if(convertView == null){
			// Reuses convertView when one is given. Otherwise it inflates the case item layout
			// with the parent's layout params, without attaching it.
			convertView = inflater.inflate(R.layout.item_la_xin_case,parent,false);
		}
		ImageView logo = ViewHolder.get(convertView,R.id.iv_laXin_case_logo);
		TextView name = ViewHolder.get(convertView,R.id.tv_laXin_case_name);
		TextView num = ViewHolder.get(convertView,R.id.tv_case_num);
		TextView endTime = ViewHolder.get(convertView,R.id.tv_case_end_time);
		TextView money = ViewHolder.get(convertView,R.id.tv_case_money);
		TextView state = ViewHolder.get(convertView,R.id.tv_case_state);
		// The logo name is appended to the uploads path and loaded into the view through xUtils.
		x.image().bind(logo, "http://app.example/Public/Uploads/" + list.get(position).getApp_logo());
		name.setText(list.get(position).getCustomer_name());
		num.setText(list.get(position).getOrder_count());
		endTime.setText(list.get(position).getOrder_closetime());
		// The amount is shown after "¥", so 50 gives "¥50".
		money.setText("¥"+list.get(position).getOrder_money());
		return convertView;
	}
}
