/*
 * Shows order rows for the home screen: the order id, a build-type label taken from a code, start
 * and end times, the wall area with a square-metre suffix, a status label, the total price and a
 * wall picture. updateView swaps the backing list and calls notifyDataSetChanged so the list
 * redraws. Each getView reads one HomeOrderCaseList item and writes every view in the row, so a
 * recycled row keeps no stale text.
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
import com.gallevan.qianliyan.modle.HomeOrderCaseList;
import com.gallevan.qianliyan.utils.ViewHolder;

import java.util.List;

import org.xutils.x;

/**
 * 首页中的订单列表 ListView 适配器
 */
public class HomeOrderCaseListViewAdapter extends BaseAdapter {
	private List<HomeOrderCaseList> list;
	private LayoutInflater inflater;

	public HomeOrderCaseListViewAdapter(Context context, List<HomeOrderCaseList> list) {
		super();
		this.list = list;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		// getItem always returns null, so callers must read rows from their own list. Item ids are
		// the positions.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * Takes the new list by reference, so later edits to it show after the next notify.
	 */
	public void updateView(List<HomeOrderCaseList> list) {
		this.list = list;
		notifyDataSetChanged();
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.home_ordercase_listview_item, parent, false);
		}
		TextView tv_orderCase_id = ViewHolder.get(convertView,R.id.tv_orderCase_id);
		TextView tv_build_type = ViewHolder.get(convertView,R.id.tv_build_type);
		TextView tv_build_start_time = ViewHolder.get(convertView,R.id.tv_build_start_time);
		TextView tv_build_end_time = ViewHolder.get(convertView,R.id.tv_build_end_time);
		TextView tv_wall_total_forests = ViewHolder.get(convertView,R.id.tv_wall_total_forests);
		TextView tv_build_status = ViewHolder.get(convertView,R.id.tv_build_status);
		TextView tv_build_total = ViewHolder.get(convertView,R.id.tv_build_total);
		ImageView iv_wall_pic = ViewHolder.get(convertView,R.id.iv_wall_pic);
		
		HomeOrderCaseList list2 = list.get(position);
		tv_orderCase_id.setText(list2.getDemand_order_id());
		// Build type codes "1" to "6" map to labels. Any other code clears the label. A null build
		// type throws.
		if (list2.getBuild_type().equals("1")) {
			tv_build_type.setText("刷墙");
		} else if (list2.getBuild_type().equals("2")) {
			tv_build_type.setText("喷绘");
		} else if (list2.getBuild_type().equals("3")){
			tv_build_type.setText("喷绘和喷绘");
		} else if (list2.getBuild_type().equals("4")) {
			tv_build_type.setText("灯箱");
		} else if (list2.getBuild_type().equals("5")) {
			tv_build_type.setText("大牌");
		} else if (list2.getBuild_type().equals("6")) {
			tv_build_type.setText("店招");
		} else {
			tv_build_type.setText("");
		}
		tv_build_start_time.setText(list2.getBuild_start_time());
		tv_build_end_time.setText(list2.getBuild_end_time());
		// The area is shown as the raw value plus ㎡, so 120 gives "120㎡".
		tv_wall_total_forests.setText(list2.getWall_total_forests()+"㎡");
		// Only status "1" writes a label. Other statuses clear the label.
		if (list2.getBuild_status().equals("1")) {
			tv_build_status.setText("待抢单");
		} else {
			tv_build_status.setText("");
		}
		// The total gets a yuan sign and two spaces in front, so 800 gives "¥  800".
		tv_build_total.setText("¥  " + list2.getBuild_total());
		// The wall picture name is appended to the uploads path and loaded asynchronously by
		// xUtils.
		x.image().bind(iv_wall_pic, "http://app.example/Public/Uploads/"+list2.getWall_pic());
		return convertView;
	}

}
