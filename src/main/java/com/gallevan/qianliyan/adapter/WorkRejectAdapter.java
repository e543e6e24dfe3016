/*
 * Lists rejection entries from WorkCaseDetailFinish.Reject, each row showing the monitored address
 * and the rejection info. Rows are reused when recycled, and item ids equal positions.
 */
package com.gallevan.qianliyan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.modle.WorkCaseDetailFinish;
import com.gallevan.qianliyan.utils.ViewHolder;

import java.util.List;

/**
 * 被驳回适配器
 */
public class WorkRejectAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	/**
	 * Held by reference and never changed here, so a caller that edits it must ask for a redraw.
	 */
	private List<WorkCaseDetailFinish.Reject> rejectList;

	public WorkRejectAdapter(Context context,  List<WorkCaseDetailFinish.Reject> rejectList) {
		super();
		this.context = context;
		this.rejectList = rejectList;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return rejectList.size();
	}

	@Override
	public Object getItem(int position) {

		return rejectList.get(position);
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated only when none is recycled. Both fields are then set on every
		// call, so a reused row keeps no earlier text.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.layout_work_reject_item, parent, false);
		}
		TextView tvRejectAddress = ViewHolder.get(convertView, R.id.tv_rejectAddress);
		TextView tvRejectReson = ViewHolder.get(convertView, R.id.tv_rejectReson);

		WorkCaseDetailFinish.Reject model = rejectList.get(position);
		tvRejectAddress.setText(model.getBuild_monitor_address());
		tvRejectReson.setText(model.getReject_info());

		return convertView;
	}

	@Override
	public long getItemId(int id) {
		return id;
	}

}
