/*
 * Lists eye-check case entries, each with a zoomable `PhotoView` image, a monitor address and two
 * monitor point descriptions. Images load with xUtils from the uploads path followed by each
 * entry's `build_picture`. Tapping an image calls `onDeleteClick` on the listener registered
 * through `setOnItemDeleteClickListener`, passing the row position.
 */
package com.gallevan.qianliyan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bm.library.PhotoView;
import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.modle.EyeDetail;
import com.gallevan.qianliyan.utils.ViewHolder;

import java.util.List;

import org.xutils.x;

/**
 * 验眼详情列表Adapter
 */
public class EyeDetailsListAdapter  extends BaseAdapter{
	private Context context;
	private LayoutInflater inflater;
	private List<EyeDetail.Case_info> eyeDetailList;
	private onItemDeleteListener mOnItemDeleteListener;
	
	//根据条目位置，自定义条目点击监听器
	public void setOnItemDeleteClickListener(
	onItemDeleteListener mOnItemDeleteListener) {
		// Must be called before any image is tapped, because the click handler calls the listener
		// without a null check.
		this.mOnItemDeleteListener = mOnItemDeleteListener;
	}

	public EyeDetailsListAdapter(Context context,List<EyeDetail.Case_info> eyeDetailList){
		this.context = context;
		this.eyeDetailList = eyeDetailList;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return eyeDetailList.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView =inflater.inflate(R.layout.item_eye_detail_new, parent, false);
		}
		PhotoView img = ViewHolder.get(convertView, R.id.iv_icon);
		//设置图片点击的监听器
		img.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Passes the tapped `PhotoView` and the position captured when this view was last
				// bound.
				mOnItemDeleteListener.onDeleteClick(v, position);
			}
		});
		TextView companyName = ViewHolder.get(convertView, R.id.tv_company_name);
		TextView describePointA = ViewHolder.get(convertView, R.id.tv_describe_pointA);
		TextView describePointB = ViewHolder.get(convertView, R.id.tv_describe_pointB);
		EyeDetail.Case_info eyeDetails = eyeDetailList.get(position);
		// `build_picture` is a file name relative to the server's uploads folder.
		x.image().bind(img, "http://adserver.example/Public/Uploads/"+eyeDetails.getBuild_picture());
		companyName.setText(eyeDetails.getMonitor_address());
		// Both point descriptions get a leading colon, placed after labels that come from the
		// layout.
		describePointA.setText("："+eyeDetails.getMonitor_point_a());
		describePointB.setText("："+eyeDetails.getMonitor_point_b());
		return convertView;
	}

	

	public interface onItemDeleteListener {
		void onDeleteClick(View v, int position);
	}	
	
}
