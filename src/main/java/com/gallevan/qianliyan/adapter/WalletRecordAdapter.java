/*
 * Fills a ListView with wallet transaction rows from WalletRecord.Result entries, showing order
 * number, creation time, detail text and price. getView reuses recycled rows and finds the child
 * views through ViewHolder.get. Each entry's style code sets a sign character and a text colour
 * for both the sign and the price.
 */
package com.gallevan.qianliyan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.modle.WalletRecord;
import com.gallevan.qianliyan.utils.ViewHolder;

import java.util.List;

/**
 * 钱包记录适配器
 */
public class WalletRecordAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	/**
	 * Held by reference and read on every getCount and getView call.
	 */
	private List<WalletRecord.Result> walletRecordList;

	public WalletRecordAdapter(Context context,  List<WalletRecord.Result> walletRecordList) {
		super();
		this.context = context;
		this.walletRecordList = walletRecordList;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return walletRecordList.size();
	}

	@Override
	public Object getItem(int position) {

		return position;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.layout_walletrecord, parent, false);
		}
		// The local names differ from the layout ids they bind to: tv_money is the tv_date view
		// and receives the creation time, and tv_detail is the tv_state view and receives the
		// sign.
		TextView tv_caseid = ViewHolder.get(convertView, R.id.tv_order_number);
		TextView tv_money = ViewHolder.get(convertView, R.id.tv_date);
		TextView tv_detail= ViewHolder.get(convertView, R.id.tv_state);
		TextView tv_total= ViewHolder.get(convertView, R.id.tv_total);

		TextView tv_case_name= ViewHolder.get(convertView, R.id.tv_case_name);

		tv_caseid .setText(walletRecordList.get(position).getOrder_no());
		tv_money.setText(walletRecordList.get(position).getCreate_time());
		tv_case_name.setText(walletRecordList.get(position).getDetail());
		tv_total.setText(walletRecordList.get(position).getPrice());
		// Style "1" shows a green "-" and a green price. Style "2" shows a "+" with the price,
		// both in the daohang colour. Any other style sets neither the sign nor the colours.
		if(walletRecordList.get(position).getStyle().equals("1")){
			tv_detail .setText("-");
			tv_detail.setTextColor(Color.GREEN);
			tv_total.setTextColor(Color.GREEN);
		}else if(walletRecordList.get(position).getStyle().equals("2")){
			tv_detail .setText("+");
			// Resources.getColor(int) is deprecated, and the suppression on the method covers
			// these calls.
			tv_detail.setTextColor(context.getResources().getColor(R.color.daohang));
			tv_total.setTextColor(context.getResources().getColor(R.color.daohang));
		}

		return convertView;
	}

	@Override
	public long getItemId(int id) {
		return 0;
	}

}
