/*
 * Lists monitoring cases with a status label, a price and an id, starting empty until refresh
 * supplies a list. The label text is chosen from two status fields, and a rejected case is drawn
 * in a warning color. The label's original colors are saved from the first inflated row so that
 * recycled rows can be reset.
 */
package com.gallevan.qianliyan.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.base.BaseMyAdapter;
import com.gallevan.qianliyan.modle.MonitorFinishCase;
import com.gallevan.qianliyan.utils.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MonitorFinishCaseAdapter extends BaseMyAdapter {
    /**
     * Starts as an empty list so getCount returns 0 before refresh is called.
     */
    private List<MonitorFinishCase> myCasesList = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    /**
     * Text colors of tv_orderStatus as first inflated, captured once and reused to undo the
     * warning color on recycled rows.
     */
    private ColorStateList defaultStatusColor;

    public MonitorFinishCaseAdapter(Context context) {
        super(context);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void refresh(List<MonitorFinishCase> myCasesList) {
        this.myCasesList = myCasesList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return myCasesList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the case.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.layout_mycase_new, parent, false);
            if (defaultStatusColor == null) {
                defaultStatusColor = ((TextView) convertView.findViewById(R.id.tv_orderStatus)).getTextColors();
            }
        }
        TextView tv_orderStatus = ViewHolder.get(convertView, R.id.tv_orderStatus);
        TextView tv_caseMoney = ViewHolder.get(convertView, R.id.tv_caseMoney);
        TextView tv_caseOrder = ViewHolder.get(convertView, R.id.tv_caseOrder);

        MonitorFinishCase myCases = myCasesList.get(position);

        // Reset first, because a recycled row may still carry the warning color from a rejected
        // case.
        tv_orderStatus.setTextColor(defaultStatusColor);
        // Checks run in order: monitor_status "3" wins over any monitor_state; otherwise
        // monitor_state "2" or "4" picks the label, and anything else clears it. Example: status
        // "3" with state "4" shows 被驳回 in the warning color.
        if ("3".equals(myCases.getMonitor_status())) {
            tv_orderStatus.setText("被驳回");
            tv_orderStatus.setTextColor(ContextCompat.getColor(context, R.color.monitor_wrror));
        } else if ("2".equals(myCases.getMonitor_state())) {
            tv_orderStatus.setText("待监测");
        } else if ("4".equals(myCases.getMonitor_state())) {
            tv_orderStatus.setText("已监测");
        } else {
            tv_orderStatus.setText("");
        }

        tv_caseMoney.setText(myCases.getMonitor_price());
        tv_caseOrder.setText(myCases.getId());

        return convertView;
    }
}
