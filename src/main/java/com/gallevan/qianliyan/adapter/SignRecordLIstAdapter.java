/*
 * Lists sign-in days. Each SignData becomes a sign_record_list_item row with its date and a nested
 * MyListView of that day's records, backed by a SignContentAdapter. Tapping a nested record opens
 * SignRecordCententActivity with that record's id. The outer list is replaced as a whole through
 * updateView.
 */
package com.gallevan.qianliyan.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.activity.SignRecordCententActivity;
import com.gallevan.qianliyan.base.BaseMyAdapter;
import com.gallevan.qianliyan.modle.SignData;
import com.gallevan.qianliyan.modle.SignRecordNew;
import com.gallevan.qianliyan.utils.AdapterUtility;
import com.gallevan.qianliyan.utils.ViewHolder;
import com.gallevan.qianliyan.view.MyListView;

import java.util.List;

/**
 * 
 * @Description: 我的签到页面主listview的适配器
 */
public class SignRecordLIstAdapter extends BaseMyAdapter {
	private List<SignData> signData;
	private Context mContext;
	private LayoutInflater inflater;
	private SignContentAdapter signContentAdapter;
	private List<SignRecordNew> contentList;

	public SignRecordLIstAdapter(Context context, List<SignData> signData) {
		super(context);
		mContext = context;
		inflater = LayoutInflater.from(mContext);
		this.signData = signData;
	}

	/**
	 * Replaces the list reference and asks the attached view to redraw. No copy is made, so later
	 * edits to the passed list also show up.
	 */
	public void updateView(List<SignData> signData) {
		this.signData = signData;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return signData.size();
	}

	@Override
	public Object getItem(int position) {
		return signData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView,
			ViewGroup parent) {
		// Every call inflates a fresh row and does not reuse convertView, so each nested list is
		// built from scratch with its own adapter.
		View view = inflater.inflate(R.layout.sign_record_list_item, null);
		TextView tv_sign_date = ViewHolder.get(view, R.id.tv_sign_date);
		MyListView lv_sign_record = ViewHolder.get(view, R.id.lv_sign_record);

		tv_sign_date.setText(signData.get(position).getDate());
		// The field is overwritten on each getView call, so it refers only to the last row built.
		// The context used here comes from BaseMyAdapter, not mContext.
		signContentAdapter = new SignContentAdapter(context, signData.get(position).getList());
		lv_sign_record.setAdapter(signContentAdapter);
		// This is called after setAdapter, so the height is worked out from the filled inner list.
		AdapterUtility.setListViewHeightBasedOnChildren(lv_sign_record);
		lv_sign_record.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position1, long id) {
				Bundle bun=new Bundle();
				// position is the outer day, captured as final, and position1 is the tapped record
				// inside that day. For example, outer position 2 and inner position 0 send the id
				// of the first record of the third day.
				bun.putString("id", signData.get(position).getList().get(position1).getId());
				overlay(SignRecordCententActivity.class, bun);
				
			}
		});

		return view;
	}

}
