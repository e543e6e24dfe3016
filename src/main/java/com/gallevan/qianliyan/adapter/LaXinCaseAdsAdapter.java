/*
 * Shows ad-case results in the same row layout that LaXinCaseAdapter uses: logo, customer name,
 * order count, closing time and amount. It also adds a state label taken from the order_state
 * code. The list is held by reference from the constructor, so changes to it show once the adapter
 * is notified.
 */
package com.gallevan.qianliyan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.modle.LaXinCaseAdsModle;
import com.gallevan.qianliyan.utils.ViewHolder;

import java.util.List;

import org.xutils.x;

/**
 * 喇信 -适配器
 */
public class LaXinCaseAdsAdapter extends BaseAdapter{

	protected Context context;
	protected LayoutInflater inflater;
	protected List<LaXinCaseAdsModle.Result> list;

	public LaXinCaseAdsAdapter(Context context, List<LaXinCaseAdsModle.Result> list){
		this.context = context;
		this.list =  list;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows skip inflation. New rows get the parent's layout params without being
		// attached.
		if(convertView == null){
			convertView = inflater.inflate(R.layout.item_la_xin_case,parent,false);
		}
		ImageView logo = ViewHolder.get(convertView,R.id.iv_laXin_case_logo);
		TextView name = ViewHolder.get(convertView,R.id.tv_laXin_case_name);
		TextView num = ViewHolder.get(convertView,R.id.tv_case_num);
		TextView endTime = ViewHolder.get(convertView,R.id.tv_case_end_time);
		TextView money = ViewHolder.get(convertView,R.id.tv_case_money);
		TextView state = ViewHolder.get(convertView,R.id.tv_case_state);
		x.image().bind(logo, "http://app.example/Public/Uploads/" + list.get(position).getApp_logo());
		name.setText(list.get(position).getCustomer_name());
		num.setText(list.get(position).getOrder_count());
		endTime.setText(list.get(position).getOrder_closetime());
		// This prefix is the full-width yuan sign, unlike the half-width sign used in
		// LaXinCaseAdapter.
		money.setText("￥"+list.get(position).getOrder_money());
		// States "1", "2" and "3" each set a label. Any other code writes nothing, so the label
		// keeps whatever text it already had. A null state throws on equals.
		if(list.get(position).getOrder_state().equals("1")){
			state.setText("待审核");
		}else if(list.get(position).getOrder_state().equals("2")){
			state.setText("正在执行");
		}else if(list.get(position).getOrder_state().equals("3")){
			state.setText("已完成");
		}
		return convertView;
	}
}
