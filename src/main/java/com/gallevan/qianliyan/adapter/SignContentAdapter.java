/*
 * Fills the inner timeline list for one sign-in day. Each SignRecordNew becomes a sign_content row
 * that shows its time and content, with an upper and a lower connector line. Which connectors show
 * depends on the row's place in the list: a single record shows neither, and the two end rows hide
 * their outward line.
 */
package com.gallevan.qianliyan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.modle.SignRecordNew;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.ViewHolder;

import java.util.List;

public class SignContentAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private List<SignRecordNew> list;

	public SignContentAdapter(Context context, List<SignRecordNew> list) {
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
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id equals the position, so ids are unique only within this adapter's own list.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.sign_content, null);
		}
		TextView tv_sign_time = ViewHolder.get(convertView, R.id.tv_sign_time);
		TextView tv_sign_location = ViewHolder.get(convertView, R.id.tv_sign_location);
		View view_xian_up = ViewHolder.get(convertView, R.id.view_xian_up);
		View view_xian_down = ViewHolder.get(convertView, R.id.view_xian_down);
		tv_sign_time.setText(list.get(position).getTime());
		tv_sign_location.setText(list.get(position).getContent());
		// The parenthesised sum is worked out as an int before joining, and then the size and the
		// position are appended as text. With 3 records at position 1, the values 2, 3 and 1 run
		// together as "231".
		Dlog.e("这是条数：" + (getCount() - 1) + list.size() + position);
		// A one-record list hides both connectors with GONE, which also takes away the space they
		// would use.
		if (list.size() == 1) {
			view_xian_down.setVisibility(View.GONE);
			view_xian_up.setVisibility(View.GONE);
		} else if (position == 0) {

			// INVISIBLE keeps the top connector's space, so the first row lines up with the rest
			// while no line shows above it.
			view_xian_up.setVisibility(View.INVISIBLE);
			view_xian_down.setVisibility(View.VISIBLE);

		} else if (position == list.size() - 1) {
			view_xian_down.setVisibility(View.INVISIBLE);
			view_xian_up.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

}
