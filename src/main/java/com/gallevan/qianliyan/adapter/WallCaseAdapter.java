/*
 * Feeds the case wall. Each WallCase order becomes a layout_wall_item_new row with price, address,
 * order id, status label and a start-to-end time range. The adapter starts with an empty list and
 * shows data only after refresh_wall supplies a list and triggers a redraw.
 */
package com.gallevan.qianliyan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.modle.WallCase;
import com.gallevan.qianliyan.utils.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 案件墙 --> 设置adapter
 */

public class WallCaseAdapter extends BaseAdapter {

	/**
	 * The list starts empty so the adapter can be attached before any data arrives, with getCount
	 * returning 0.
	 */
	private List<WallCase> wallCaseList = new ArrayList<WallCase>();

	private Context context;

	private LayoutInflater inflater;

	public WallCaseAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Stores the given list by reference and redraws; a null argument would make getCount throw.
	 */
	public void refresh_wall(List<WallCase> wallCaseList) {
		this.wallCaseList = wallCaseList;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return wallCaseList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the boxed position, not the WallCase; ids are 0 for every row.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.layout_wall_item_new,
					parent, false);
		}

		TextView tv_caseMoney = ViewHolder.get(convertView, R.id.tv_caseMoney);
		TextView tv_address = ViewHolder.get(convertView, R.id.tv_address);
		TextView tv_startTime = ViewHolder.get(convertView, R.id.tv_startTime);
		TextView tv_introduction = ViewHolder.get(convertView,
				R.id.tv_introduction);
		TextView tv_caseOrder = ViewHolder.get(convertView, R.id.tv_caseOrder);
		WallCase wc = wallCaseList.get(position);

		// order_state codes 1 to 5 map to pending, in progress, finished, refunded and cancelled
		// labels. Comparing from the literal side keeps a null state from throwing. Any other
		// value sets no text, so a recycled row keeps its previous label.
		if ("1".equals(wc.getOrder_state())) {
			tv_introduction.setText("订单待确认");
		} else if ("2".equals(wc.getOrder_state())) {
			tv_introduction.setText("订单进行中");
		} else if ("3".equals(wc.getOrder_state())) {
			tv_introduction.setText("订单完结");
		} else if ("4".equals(wc.getOrder_state())) {
			tv_introduction.setText("订单退款");
		} else if ("5".equals(wc.getOrder_state())) {
			tv_introduction.setText("订单取消");
		}

		// Appending "" turns the price into a String, so the CharSequence form of setText is used
		// and a numeric price is never taken as a resource id.
		tv_caseMoney.setText(wc.getOrder_price() + "");
		tv_caseOrder.setText(wc.getDemand_order_id());
		tv_address.setText(wc.getAddress());
		// Joins the create and end times with a fixed separator word, so start A and end B show as
		// "A至B".
		tv_startTime.setText(wc.getCreate_time() + "至"
				+ wc.getEnd_time());

		return convertView;

	}

}
