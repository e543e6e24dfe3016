/*
 * Shows system messages from SystemInfo records in layout_myinfoitem_new rows. Each row has a time
 * field, the creation timestamp formatted down to the minute, and the message text taken from
 * getCode. The list is held by reference, and each row's id equals its position.
 */
package com.gallevan.qianliyan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.modle.SystemInfo;
import com.gallevan.qianliyan.utils.TimeUtils;
import com.gallevan.qianliyan.utils.ViewHolder;

import java.util.List;

public class SystemInfoAdapter extends BaseAdapter {
	private List<SystemInfo> systemInfoList;
	private Context context;
	private LayoutInflater inflater;

	public SystemInfoAdapter(Context context, List<SystemInfo> systemInfoList) {
		this.context = context;
		this.systemInfoList = systemInfoList;

		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return systemInfoList.size();
	}

	@Override
	public Object getItem(int position) {
		return systemInfoList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// The row is inflated with attachToRoot false, so the list view adds it itself; a
			// recycled row is rebound in full below.
			convertView = inflater.inflate(R.layout.layout_myinfoitem_new,
					parent, false);
		}
		TextView tv_time = ViewHolder.get(convertView, R.id.tv_time);
		TextView tv_infoTime = ViewHolder.get(convertView, R.id.tv_infoTime);
		TextView tv_content = ViewHolder.get(convertView, R.id.tv_content);

		SystemInfo systemInfo = systemInfoList.get(position);
		// create_time goes through TimeUtils with a year-month-day hour:minute pattern, so seconds
		// are dropped from the shown value.
		String infoTime = TimeUtils.timeStamp2Date(
				systemInfo.getCreate_time(), "yyyy-MM-dd HH:mm");
		// tv_time shows getTime unformatted, next to the formatted creation time.
		tv_time.setText(systemInfo.getTime());
		tv_infoTime.setText(infoTime);
		// The body text comes from getCode, not from any field named content.
		tv_content.setText(systemInfo.getCode());

		return convertView;

	}

}
