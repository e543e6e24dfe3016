/*
 * Lists unfinished monitoring cases in layout_unfinishcaseitem rows: the case id, which monitoring
 * round it is, and its monitoring fee. The adapter starts with an empty list, so it shows nothing
 * until refresh hands it data and triggers a redraw.
 */
package com.gallevan.qianliyan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.base.BaseMyAdapter;
import com.gallevan.qianliyan.modle.MonitorUnfinishCase;
import com.gallevan.qianliyan.utils.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class UnfinishCaseAdapter extends BaseMyAdapter {

	private LayoutInflater inflater;

	/**
	 * The list starts empty rather than null, so getCount returns 0 before the first refresh.
	 */
	private List<MonitorUnfinishCase> mMonitorUnfinishCaseList = new ArrayList<MonitorUnfinishCase>();

	private Context mContext;

	public UnfinishCaseAdapter(Context context) {		
		super(context);
		mContext = context;
		inflater = LayoutInflater.from(mContext);		
	}

	/**
	 * Keeps the caller's list reference with no copy; a null argument would make the next getCount
	 * throw.
	 */
	public void refresh(List<MonitorUnfinishCase> cases) {
		mMonitorUnfinishCaseList = cases;
		notifyDataSetChanged();		
	}

	@Override
	public int getCount() {
		return mMonitorUnfinishCaseList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, boxed as an Integer, not the case; getItemId returns 0 for
		// every row.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.layout_unfinishcaseitem,
					parent, false);
		}

		TextView tv_caseOrder = ViewHolder.get(convertView, R.id.tv_caseOrder);// 案件编号
		TextView tv_introduction = ViewHolder.get(convertView,
				R.id.tv_introduction);// 案件简述,第几次监测
		TextView tv_caseMoney = ViewHolder
				.get(convertView, R.id.tv_caseMoney);// 监测费用

		MonitorUnfinishCase mon = mMonitorUnfinishCaseList.get(position);

		tv_caseOrder.setText(mon.getId());

		// 判断是第几次监测
		if ("1".equals(mon.getMonitor_num())) {
			tv_introduction.setText("第一次监测");
		} else {
			tv_introduction.setText("第二次监测");
		}
		// The fee string is shown as given, with no currency sign or formatting.
		tv_caseMoney.setText(mon.getMonitor_price());
		return convertView;
	}

	/**
	 * A callback type with a single no-argument method, declared inside the adapter.
	 */
	public interface onButtonClickListener {
		public void acceptOrder();
	}

}
