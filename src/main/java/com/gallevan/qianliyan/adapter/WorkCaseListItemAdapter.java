/*
 * Fills a ListView with work-case rows from WorkAllCaseList entries, showing order id, build type,
 * start and end times, area, status, total and a wall picture. updateView can swap the list and
 * trigger a redraw, so getCount and getView always read the latest list. getView turns the build
 * type and status codes into text labels.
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
import com.gallevan.qianliyan.modle.WorkAllCaseList;
import com.gallevan.qianliyan.utils.ViewHolder;

import java.util.List;

import org.xutils.x;

/**
 * listview适配器
 */
public class WorkCaseListItemAdapter extends BaseAdapter {

	/**
	 * Replaced as a whole by updateView. The adapter never copies or edits the list itself.
	 */
	private List<WorkAllCaseList> list;
	private LayoutInflater inflater;

	public WorkCaseListItemAdapter(Context context, List<WorkAllCaseList> list) {

		super();
		this.list = list;
		inflater = LayoutInflater.from(context);

	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int arg0) {
		return arg0;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	/**
	 * Swaps in the new list, then calls notifyDataSetChanged so the attached ListView asks
	 * getCount again and rebinds the visible rows.
	 */
	public void updateView(List<WorkAllCaseList> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(final int positon, View convertView, ViewGroup parent) {
		// Uses a separate local so that either the recycled convertView or a newly inflated row is
		// filled and returned.
		View view = null;
		if (convertView == null) {
			view = inflater.inflate(R.layout.work_case_listview_item, parent,
					false);
		} else {
			view = convertView;
		}

		TextView tvDemandOrderId = ViewHolder.get(view, R.id.tv_orderCase_id);
		TextView tvtvBuildType = ViewHolder.get(view, R.id.tv_build_type);
		TextView tvBuildStartTime = ViewHolder.get(view, R.id.tv_build_start_time);
		TextView tvtvBuildEndTime = ViewHolder
				.get(view, R.id.tv_build_end_time);
		TextView tvWallTotalForests = ViewHolder.get(view, R.id.tv_wall_total_forests);
		TextView tvBuildStatus = ViewHolder.get(view, R.id.tv_build_status);
		TextView tvBuildTotal = ViewHolder.get(view, R.id.tv_build_total);
		ImageView ivWallPic = ViewHolder
				.get(view, R.id.iv_wall_pic);
		WorkAllCaseList model = list.get(positon);
		tvDemandOrderId.setText(model.getDemand_order_id());
		// Build type codes "1" to "6" map to labels, and "3" is the combined 刷墙和喷绘. Any other code
		// sets empty text, so a recycled row shows no earlier type.
		if(model.getBuild_type().equals("1")){
			tvtvBuildType.setText("刷墙");
		}else if(model.getBuild_type().equals("2")){
			tvtvBuildType.setText("喷绘");
		}else if(model.getBuild_type().equals("3")){
			tvtvBuildType.setText("刷墙和喷绘");
		}else if(model.getBuild_type().equals("4")){
			tvtvBuildType.setText("灯箱");
		}else if(model.getBuild_type().equals("5")){
			tvtvBuildType.setText("大牌");
		}else if(model.getBuild_type().equals("6")){
			tvtvBuildType.setText("店招");
		}else{
			tvtvBuildType.setText("");
		}
		tvBuildStartTime.setText(model.getBuild_start_time());
		tvtvBuildEndTime.setText(model.getBuild_end_time());
		tvWallTotalForests.setText(model.getWall_total_forests());
		// Status codes "1" to "7" each have a label. There is no else branch, so for any other
		// code the status text stays as it was last set on this view.
		if(model.getBuild_status().equals("7")){
			tvBuildStatus.setText("已接单");
		}else if(model.getBuild_status().equals("4")){
			tvBuildStatus.setText("已完结");
		}else if(model.getBuild_status().equals("6")){
			tvBuildStatus.setText("已失效");
		}else if(model.getBuild_status().equals("5")){
			tvBuildStatus.setText("已退单");
		}else if(model.getBuild_status().equals("3")){
			tvBuildStatus.setText("订单开始");
		}else if(model.getBuild_status().equals("2")){
			tvBuildStatus.setText("拒单");
		}else if(model.getBuild_status().equals("1")){
			tvBuildStatus.setText("未开始");
		}
		// The total gets a yuan sign and two spaces in front. For example, "120" shows as "￥
		// 120".
		tvBuildTotal.setText("￥  " + model.getBuild_total());
		// The picture is loaded through xUtils' image manager from a fixed uploads prefix plus the
		// entry's wall_pic file name.
		x.image().bind(ivWallPic,"http://uploads.example/Public/Uploads/"+model.getWall_pic());

		return view;
	}

}
