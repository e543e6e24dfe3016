/*
 * Lists the walls of a case order, showing each wall's address and whether it has been taken, with
 * an action text visible only for walls in state "2". Tapping that text clears every flag in the
 * shared static states map, reports the row position to the onRadioButtonCheckedListener given at
 * construction, and redraws the list.
 */
package com.gallevan.qianliyan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.base.BaseMyAdapter;
import com.gallevan.qianliyan.modle.CaseWallOrder;
import com.gallevan.qianliyan.utils.ViewHolder;

import java.util.HashMap;
import java.util.List;

public class MonitorWaitCaseDetailAdapter extends BaseMyAdapter {
    private List<CaseWallOrder.Wall_info> wallList;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Static, so one map is shared by every instance and outlives any of them; this class only
     * sets existing keys to false and never adds keys.
     */
    public static HashMap<String, Boolean> states = new HashMap<>();
    private onRadioButtonCheckedListener onRadioButtonCheckedListener;

    public MonitorWaitCaseDetailAdapter(Context context, List<CaseWallOrder.Wall_info> wallList, onRadioButtonCheckedListener onRadioButtonCheckedListener) {
        super(context);
        this.context = context;
        this.wallList = wallList;
        inflater = LayoutInflater.from(context);
        this.onRadioButtonCheckedListener = onRadioButtonCheckedListener;
    }

    @Override
    public int getCount() {
        return wallList.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.layout_casewallorder_new, parent, false);
        }
        TextView tv_wallName = ViewHolder.get(convertView, R.id.tv_wallName);
        TextView tv_status = ViewHolder.get(convertView, R.id.tv_status);
        TextView txt_up = ViewHolder.get(convertView, R.id.txt_up);

        CaseWallOrder.Wall_info wallInfo = wallList.get(position);

        tv_wallName.setText(wallInfo.getWall_address());

        // Only state "2" counts as not taken and shows the action; every other value, null
        // included, shows 已接 and hides it.
        if ("2".equals(wallInfo.getState())) {
            tv_status.setText("未接");
            txt_up.setVisibility(View.VISIBLE);

        } else {
            tv_status.setText("已接");
            txt_up.setVisibility(View.GONE);
        }

        txt_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each existing key is set to false before the selection is reported, so no
                // earlier selection stays marked; putting to an existing key during keySet
                // iteration does not change the map's structure.
                for (String key : states.keySet()) {
                    states.put(key, false);
                }
                onRadioButtonCheckedListener.onSelectedPosition(position);
                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    /**
     * Receives the position of the row whose action text was tapped.
     */
    public interface onRadioButtonCheckedListener {
        void onSelectedPosition(int position);
    }
}
