/*
 * Shows a case's walls as radio-button rows labelled by address, with one selection kept in the
 * static states map keyed by the position as a string. Each bind attaches that row's click
 * handler, then restores the check from the map and writes false for positions not yet recorded.
 * The constructor does not clear the map, so a selection made through one instance is still seen
 * by the next. When tag is 1, at most two rows are listed.
 */
package com.gallevan.qianliyan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.base.BaseMyAdapter;
import com.gallevan.qianliyan.modle.WorkCaseDetail;
import com.gallevan.qianliyan.utils.ViewHolder;

import java.util.HashMap;
import java.util.List;

/**
 * 所有墙体listview适配器
 */
public class WorkMyCaseDetailWallListViewAdapter extends BaseMyAdapter {

	private List<WorkCaseDetail.Wall> wallList;
	private LayoutInflater inflater;
	public static HashMap<String, Boolean> states = new HashMap<String, Boolean>();
	private int tag = -1;
	private onRadioButtonCheckedListener onRadioButtonCheckedListener;

	public WorkMyCaseDetailWallListViewAdapter(Context context, List<WorkCaseDetail.Wall> wallList, int tag, onRadioButtonCheckedListener onRadioButtonCheckedListener) {
		super(context);
		this.wallList = wallList;
		this.tag = tag;
		inflater = LayoutInflater.from(context);
		this.onRadioButtonCheckedListener = onRadioButtonCheckedListener;
	}

	@Override
	public int getCount() {
	   // For example, tag 1 with three walls lists only positions 0 and 1. Any other tag lists
	   // every wall.
	   if (tag == 1) {
		  if (wallList.size() > 1) {
		   return 2;
		  }
		  return wallList.size();
	   } else {
		  return wallList.size();
	   }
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

	@Override
	public View getView(final int position, View convertView, ViewGroup arg2) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_lv_work_my_case_detail_wall, arg2, false);
		}
		final RadioButton radio_btn = ViewHolder.get(convertView, R.id.radio_btn);
		final TextView tvWallAccount = ViewHolder.get(convertView, R.id.tv_wall_account);
		final TextView tvStatus = ViewHolder.get(convertView, R.id.tv_status);
		final WorkCaseDetail.Wall model = wallList.get(position);

		radio_btn.setText(model.getWall_address());
		
		// The handler is attached before the check is restored below. setChecked does not fire an
		// OnClickListener, so the restore never runs this handler.
		radio_btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// A click clears every shared flag, keeps this row's, reports it and redraws.
				for(String key : states.keySet()){  
			           states.put(key, false);  
			       }  
				states.put(String.valueOf(position), radio_btn.isChecked());
				if (radio_btn.isChecked()) {
					onRadioButtonCheckedListener.onSelectedPosition(position);
				}
				notifyDataSetChanged();
			}
		});

		// A missing or false entry is stored as false. After binding, every shown position
		// therefore has a key, and the clearing loop on the next click covers it.
		if (states.get(String.valueOf(position)) == null || states.get(String.valueOf(position)) == false) {
			states.put(String.valueOf(position), false);
			radio_btn.setChecked(false);
		} else {
			radio_btn.setChecked(true);
		}

		return convertView;
	}

	/**
	 * Receives the position of the row that was just checked.
	 */
	public interface onRadioButtonCheckedListener {
		void onSelectedPosition(int selectedPosition);
	}
}
