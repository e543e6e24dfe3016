/*
 * Binds a list of Eye entries to rows built from the home item layout. Each row shows a logo
 * loaded from the uploads path, the company name and the company info. It matches EyeGridAdapter,
 * except that it extends BaseAdapter directly and uses a plain ImageView.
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
import com.gallevan.qianliyan.modle.Eye;
import com.gallevan.qianliyan.utils.ViewHolder;

import java.util.List;

import org.xutils.x;

/**
 * 千里眼-适配器
 */
public class HomeEyeAdapter extends BaseAdapter{

	private Context context;
	private LayoutInflater inflater;
	private List<Eye> eyeList;

	public HomeEyeAdapter(Context context,List<Eye> eyeList) {
		this.context = context;
		this.eyeList = eyeList;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return eyeList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position as an Integer rather than the Eye, and getItemId below is always 0.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null){
			// Inflates only when no recycled row is given. Passing false for attachToRoot lets the
			// ListView attach the row while the parent's layout params still apply.
			convertView = inflater.inflate(R.layout.layout_homeeyeitem,parent,false);
		}
		ImageView iconIv = ViewHolder.get(convertView, R.id.iv_icon); 
		TextView nameTv = ViewHolder.get(convertView, R.id.tv_name); 
		TextView contentTv = ViewHolder.get(convertView, R.id.tv_content); 
		Eye eye = eyeList.get(position);
		x.image().bind(iconIv,"http://app.example/Public/Uploads/" + eye.getLogo());
		nameTv.setText(eye.getAds_company_name());
		contentTv.setText(eye.getAds_company_info());
		return convertView;
	}


}
