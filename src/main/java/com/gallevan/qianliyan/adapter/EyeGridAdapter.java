/*
 * Feeds a grid or list with one row per Eye in the given list. A row layout is inflated only when
 * no recycled view is passed in, and every call fills the row's logo image, company name and
 * company info. The list is held by reference, so its size and contents at draw time decide what
 * appears.
 */
package com.gallevan.qianliyan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.base.BaseMyAdapter;
import com.gallevan.qianliyan.modle.Eye;
import com.gallevan.qianliyan.utils.ViewHolder;
import com.gallevan.qianliyan.view.AutoScaleHeightImageView;

import java.util.List;

import org.xutils.x;

/**
 * 千里眼-适配器
 */
public class EyeGridAdapter extends BaseMyAdapter{

	private Context context;
	private LayoutInflater inflater;
	private List<Eye> eyeList;

	public EyeGridAdapter(Context context,List<Eye> eyeList) {
		super(context);
		this.context = context;
		this.eyeList = eyeList;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// The row count follows the list passed to the constructor, and a null list throws here.
		return eyeList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself as an Integer, not the Eye at that position.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled views skip inflation. Inflating with parent and false applies the parent's
		// layout params without attaching the view.
		if(convertView == null){
			convertView = inflater.inflate(R.layout.layout_eyeitem,parent,false);
		}
		AutoScaleHeightImageView iconIv = ViewHolder.get(convertView, R.id.iv_company_logo); 
		TextView nameTv = ViewHolder.get(convertView, R.id.tv_company_name); 
		TextView contentTv = ViewHolder.get(convertView, R.id.tv_company_imfo); 
		Eye eye = eyeList.get(position);
		// The logo value is appended to a fixed uploads path and loaded into the image view
		// through xUtils.
		x.image().bind(iconIv,"http://app.example/Public/Uploads/" + eye.getLogo());
		nameTv.setText(eye.getAds_company_name());
		contentTv.setText(eye.getAds_company_info());
		return convertView;
	}


}
