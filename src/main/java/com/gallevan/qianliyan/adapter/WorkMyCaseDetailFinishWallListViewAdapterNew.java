/*
 * Lists a finished case's walls as text rows. Each row shows the address and the media owner's
 * phone on two lines, a status label, and a tappable upload text. Tapping that text sets every
 * existing entry of the static states map to false, reports the row position through
 * onRadioButtonCheckedListener, and redraws the list.
 */
package com.gallevan.qianliyan.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.base.BaseMyAdapter;
import com.gallevan.qianliyan.modle.WorkCaseDetailFinish;
import com.gallevan.qianliyan.utils.ViewHolder;

import java.util.HashMap;
import java.util.List;

/**
 * 所有墙体listview适配器
 */
public class WorkMyCaseDetailFinishWallListViewAdapterNew extends BaseMyAdapter {

	private List<WorkCaseDetailFinish.Wall> wallList;
	private LayoutInflater inflater;
	/**
	 * Shared by every instance. This class only sets entries that already exist to false and never
	 * adds any.
	 */
	public static HashMap<String, Boolean> states = new HashMap<String, Boolean>();
	private int index;
	private int tag = -1;
	private onRadioButtonCheckedListener onRadioButtonCheckedListener;

	public WorkMyCaseDetailFinishWallListViewAdapterNew(Context context, List<WorkCaseDetailFinish.Wall> wallList, int tag, onRadioButtonCheckedListener onRadioButtonCheckedListener) {
		super(context);
		this.wallList = wallList;
		this.tag = tag;
		inflater = LayoutInflater.from(context);
		this.onRadioButtonCheckedListener = onRadioButtonCheckedListener;
	}

	@Override
	public int getCount() {
		return wallList.size();
	}

	@SuppressWarnings("unused")
	@Override
	public Object getItem(int arg0) {
		return arg0;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_lv_work_my_case_detail_wall_new, parent, false);
		}

		final TextView tvWallAccount = ViewHolder.get(convertView, R.id.tv_wall_account);
		final TextView tvStatus = ViewHolder.get(convertView, R.id.tv_status);
		final TextView tvUpload = ViewHolder.get(convertView, R.id.txt_up);
		final WorkCaseDetailFinish.Wall model = wallList.get(position);

		// For example, address "A" and account "B" show as "A" with "媒体主电话：B" on the next line.
		tvWallAccount.setText(model.getWall_address() + "\n" + "媒体主电话：" +model.getWall_account());
		// monitor_sta为3：被驳回；state为1：已上传，2：待上传
		if ("3".equals(model.getMonitor_sta())) {
			// The rejected case (monitor_sta "3") takes priority over state. It relabels the
			// upload text as 重新上传 and makes it visible.
			tvStatus.setText("被驳回");
			tvUpload.setText("重新上传");
			tvUpload.setVisibility(View.VISIBLE);
		} else if (1 == model.getState()) {
			// State 1 relabels the text as 查看照片. Its visibility is not set here, so it depends on
			// the layout default or the row's earlier use.
			tvStatus.setText("已上传");
			tvUpload.setText("查看照片");
		} else if (2 == model.getState()) {
			// State 2 only makes the text visible. Its wording stays as the layout or an earlier
			// bind left it.
			tvStatus.setText("待上传");
			tvUpload.setVisibility(View.VISIBLE);
		}


		tvUpload.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                for (String key : states.keySet()) {
                    states.put(key, false);
                }

		   // Called on every tap whatever the wall's status, so the listener must check the state
		   // itself if it matters.
		   onRadioButtonCheckedListener.onSelectedPosition(position);

		   notifyDataSetChanged();
            }
        });

		return convertView;
	}

	/**
	 * Receives the position of the row whose upload text was tapped.
	 */
	public interface onRadioButtonCheckedListener {
		void onSelectedPosition(int selectedPosition);
	}


}
