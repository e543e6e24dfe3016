/*
 * Lists the walls of a finished case as radio-button rows, each showing an address, an account and
 * an upload status derived from monitor_sta and state. Selection is kept in the static states map,
 * keyed by the position as a string. getView restores each row's check from that map, and a click
 * rewrites the map and then redraws. The chosen position goes to onRadioButtonCheckedListener.
 * When tag is 1, at most two rows are listed.
 */
package com.gallevan.qianliyan.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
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
public class WorkMyCaseDetailFinishWallListViewAdapter extends BaseMyAdapter {

	private List<WorkCaseDetailFinish.Wall> wallList;
	private LayoutInflater inflater;
	/**
	 * Static, so every instance of this class shares one map; a new adapter clears it. A click
	 * clears every key and then records the clicked row, keyed by its position.
	 */
	public static HashMap<String, Boolean> states = new HashMap<String, Boolean>();
	/**
	 * A value of 1 limits the list to two rows. Any other value, including the default -1, lists
	 * every wall.
	 */
	private int tag = -1;
	private onRadioButtonCheckedListener onRadioButtonCheckedListener;

	public WorkMyCaseDetailFinishWallListViewAdapter(Context context, List<WorkCaseDetailFinish.Wall> wallList, int tag, onRadioButtonCheckedListener onRadioButtonCheckedListener) {
		super(context);
		this.wallList = wallList;
		this.tag = tag;
		inflater = LayoutInflater.from(context);
		this.onRadioButtonCheckedListener = onRadioButtonCheckedListener;
		states.clear();
	}

	@Override
	public int getCount() {
	   // For example, with tag 1, five walls give a count of 2, one wall gives 1 and none gives 0.
	   // Only the first entries of wallList are ever bound.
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

	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_lv_work_my_case_detail_wall_new, parent, false);
		}
		final RadioButton radio_btn = ViewHolder.get(convertView, R.id.radio_btn);
		final TextView tvWallAccount = ViewHolder.get(convertView, R.id.tv_wall_account);
		final TextView tvStatus = ViewHolder.get(convertView, R.id.tv_status);
		final WorkCaseDetailFinish.Wall model = wallList.get(position);

		radio_btn.setText(model.getWall_address());
		tvWallAccount.setText(model.getWall_account());
		// A missing key counts as unchecked, because Boolean.TRUE.equals(null) is false.
		radio_btn.setChecked(Boolean.TRUE.equals(states.get(String.valueOf(position))));

		// monitor_sta为3：被驳回；state为1：已上传，2：待上传
		if ("3".equals(model.getMonitor_sta())) {
			// The rejected case (monitor_sta "3") is tested first, so such a wall stays selectable
			// even when its state is 1.
			tvStatus.setText("被驳回");
			tvStatus.setTextColor(ContextCompat.getColor(context, R.color.monitor_wrror));
			radio_btn.setEnabled(true);
		} else if (1 == model.getState()) {
			// An uploaded wall is disabled and unchecked. This overrides the value restored from
			// states just above.
			tvStatus.setText("已上传");
			tvStatus.setTextColor(ContextCompat.getColor(context, R.color.button_bg));
			radio_btn.setClickable(false);
			radio_btn.setEnabled(false);
			radio_btn.setChecked(false);
			radio_btn.setTextColor(ContextCompat.getColor(context, R.color.black_light));
		} else if (2 == model.getState()) {
			// State 2 keeps the button enabled. If monitor_sta is not "3" and state is neither 1
			// nor 2, the enabled flag is left as it was on this view.
			radio_btn.setEnabled(true);
			tvStatus.setText("待上传");
			tvStatus.setTextColor(ContextCompat.getColor(context, R.color.text_6));
		}


		// A new listener is attached on every bind, so the closure captures this row's position,
		// model and button.
		radio_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                for (String key : states.keySet()) {
                    states.put(key, false);
                }
                states.put(String.valueOf(position), radio_btn.isChecked());

                // The position is reported only when the button ends up checked and the wall is
                // either not in state 1 or has monitor_sta "3". In every case the list is redrawn,
                // so other rows read false from states and lose their check.
                if (1 != model.getState()) {
                    if (radio_btn.isChecked()) {
                        onRadioButtonCheckedListener.onSelectedPosition(position);
                    }
                    notifyDataSetChanged();
                } else if ("3".equals(model.getMonitor_sta())) {
					if (radio_btn.isChecked()) {
						onRadioButtonCheckedListener.onSelectedPosition(position);
					}
					notifyDataSetChanged();
				}
                notifyDataSetChanged();
            }
        });

		return convertView;
	}

	/**
	 * Receives the position of the row that was just checked.
	 */
	public interface onRadioButtonCheckedListener {
		void onSelectedPosition(int selectedPosition);
	}


}
