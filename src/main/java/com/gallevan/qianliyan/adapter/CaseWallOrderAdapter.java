/*
 * Shows a list of walls with a radio button per row, so the user can pick one wall to photograph.
 * Each row shows the wall's address, price and photo status. Only rows with status "0" can be
 * selected; rows with "1" or "3" are greyed out and their button is disabled. The chosen row is
 * tracked in the static `states` map, keyed by position. A click clears every entry, marks the
 * clicked position, tells the listener and rebinds the list, so at most one row shows as checked.
 */
package com.gallevan.qianliyan.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.base.BaseMyAdapter;
import com.gallevan.qianliyan.modle.Wall;
import com.gallevan.qianliyan.utils.ViewHolder;

import java.util.HashMap;
import java.util.List;

public class CaseWallOrderAdapter extends BaseMyAdapter {

	private Context context;

	private List<Wall> orderList;

	private LayoutInflater inflater;
	private onRadioButtonCheckedListener onRadioButtonCheckedListener;

	/**
	 * Static, so every instance of this adapter shares it and it outlives any one adapter. Keys
	 * are positions as strings, such as "3", and values say whether that row is checked.
	 */
	public static HashMap<String, Boolean> states = new HashMap<>();

	public CaseWallOrderAdapter(Context context, List<Wall> orderList,
			onRadioButtonCheckedListener onRadioButtonCheckedListener) {
		super(context);
		this.context = context;
		this.orderList = orderList;
		this.inflater = LayoutInflater.from(context);
		this.onRadioButtonCheckedListener = onRadioButtonCheckedListener;
	}

	@Override
	public int getCount() {
		return orderList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself boxed, not the `Wall` at that position.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		// Defaults to unchecked; it becomes true only when `states` holds true for this position.
		boolean res = false;
		if (view == null) {
			view = inflater.inflate(R.layout.layout_casewallorder, parent,
					false);
		}
		final RadioButton radio_btn = ViewHolder.get(view, R.id.radio_btn);
		TextView tv_wallName = ViewHolder.get(view, R.id.tv_wallName);
		TextView tv_wallPrice = ViewHolder.get(view, R.id.tv_wallPrice);
		TextView tv_status = ViewHolder.get(view, R.id.tv_status);
		// Keep the layout's own text colours so a recycled row can be restored to them.
		if (tv_status.getTag(R.id.tv_status) == null) {
			tv_status.setTag(R.id.tv_status, tv_status.getTextColors());
			tv_wallName.setTag(R.id.tv_wallName, tv_wallName.getTextColors());
		}
		Wall wall = orderList.get(position);
		tv_wallName.setText(wall.getWall_address());
		tv_wallPrice.setText(wall.getWall_price());
		if ("0".equals(wall.getImg_status())) {
			tv_status.setText("待拍");
			radio_btn.setEnabled(true);
			tv_status.setTextColor((ColorStateList) tv_status.getTag(R.id.tv_status));
			tv_wallName.setTextColor((ColorStateList) tv_wallName.getTag(R.id.tv_wallName));
		} else if ("1".equals(wall.getImg_status())) {
			tv_status.setText("已拍");
			radio_btn.setEnabled(false);
			tv_status.setTextColor(ContextCompat.getColor(context, R.color.text_6));
			tv_wallName.setTextColor(ContextCompat.getColor(context, R.color.text_6));
		}else if ("3".equals(wall.getImg_status())) {
			radio_btn.setEnabled(false);
			tv_status.setTextColor(ContextCompat.getColor(context, R.color.text_6));
			tv_wallName.setTextColor(ContextCompat.getColor(context, R.color.text_6));
			tv_status.setText("驳回");
		} 

		radio_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Resets all known rows to false before recording the clicked one, so at most one
				// key holds true. For example, with row 1 checked, a click on row 4 leaves "1"
				// false and "4" true.
				for (String key : states.keySet()) {
					states.put(key, false);
				}
				// `isChecked` here already reflects the toggle made by this click. The listener
				// hears only about a check, never an uncheck.
				states.put(String.valueOf(position), radio_btn.isChecked());
				if (radio_btn.isChecked()) {
					onRadioButtonCheckedListener.onSelectedPosition(position);
				}
				// Rebinding every visible row applies the cleared `states`, so the previously
				// checked button turns off.
				notifyDataSetChanged();
			}
		});
		// A position not yet in the map is added as false, so later clicks also reset it.
		if ((states.get(String.valueOf(position)) == null || states.get(String
				.valueOf(position)) == false)) {
			states.put(String.valueOf(position), false);
		} else {
			res = true;
		}

		// Set after the click listener is attached; `setChecked` does not fire an
		// `OnClickListener`, so this cannot loop back into `states`.
		radio_btn.setChecked(res);
		return view;
	}

	public interface onRadioButtonCheckedListener {
		void onSelectedPosition(int position);
	}
}
