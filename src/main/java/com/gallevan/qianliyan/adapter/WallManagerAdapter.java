/*
 * Fills a ListView with one row per WallManager entry, showing its address, area, picture, a label
 * for its type code and its occupancy state. The adapter keeps the caller's list by reference, so
 * getCount, getItem and getView read it at call time. getView reuses a recycled row when one is
 * passed in, looks up its child views through ViewHolder.get, and then sets every field again.
 */
package com.gallevan.qianliyan.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.modle.WallManager;
import com.gallevan.qianliyan.utils.ViewHolder;

import java.util.List;

import org.xutils.x;

/**
 * 墙体管理列表适配器
 */
public class WallManagerAdapter extends BaseAdapter {

	private Context mContext;
	private LayoutInflater inflater;
	private List<WallManager> wallManagerList;
	private OnOpenWallListener onOpenWallListener;
	private OnForbidListener onForbidListener;

	/**
	 * Stores the list and both listeners. The inflater is built from the context once, so each
	 * getView call can reuse it.
	 */
	public WallManagerAdapter(Context context,List<WallManager> wallManagerList, OnForbidListener onForbidListener,
							  OnOpenWallListener onOpenWallListener) {
		super();
		this.mContext=context;
		this.wallManagerList = wallManagerList;
		this.onForbidListener = onForbidListener;
		this.onOpenWallListener = onOpenWallListener;
		inflater = LayoutInflater.from(mContext);
	}

	@Override
	public int getCount() {
		// The row count follows the held list, so the caller must ask for a redraw after changing
		// that list.
		return wallManagerList.size();
	}

	@Override
	public Object getItem(int position) {
		return wallManagerList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("SetTextI18n")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A null convertView means no recycled row is available, so a new row is inflated.
		// Otherwise the old row is filled in again below, which is why every field is set on each
		// call.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_wallmanager_new, parent, false);
		}
		WallManager wallManager = wallManagerList.get(position);

		ImageView wallIv = ViewHolder.get(convertView, R.id.iv_wallList_wallIv);
		TextView wallAdress = ViewHolder.get(convertView, R.id.txt_wallList_wallAdress);
		TextView wallAreas = ViewHolder.get(convertView, R.id.txt_wallList_wallAreas);
		TextView wallForm = ViewHolder.get(convertView, R.id.txt_wallList_wallForm);
		TextView tvState = ViewHolder.get(convertView, R.id.txt_wallList_wallState);

		wallAdress.setText(wallManager.getWall_address());
		wallAreas.setText(wallManager.getWall_forests());
		// The picture is loaded through xUtils' image manager from a fixed uploads prefix joined
		// with the entry's stored file name.
		x.image().bind(wallIv,"http://uploads.example/Public/Uploads/"+wallManager.getWall_attach_file());

		// Maps the type code to a label. For example, "1" gives 刷墙 and "3" gives 刷墙/喷绘. A code
		// with no branch, such as "7", sets empty text, so a recycled row keeps no earlier label.
		if(wallManager.getWall_type().equals("3")){
			wallForm.setText("刷墙/喷绘");
		}else if(wallManager.getWall_type().equals("1")){
			wallForm.setText("刷墙");
		}else if(wallManager.getWall_type().equals("2")){
			wallForm.setText("喷绘");
		}else if(wallManager.getWall_type().equals("4")){
			wallForm.setText("灯箱");
		}else if(wallManager.getWall_type().equals("5")){
			wallForm.setText("大牌");
		}else if(wallManager.getWall_type().equals("6")){
			wallForm.setText("店招");
		}else if(wallManager.getWall_type().equals("8")){
			wallForm.setText("车身广告");
		}else{
			wallForm.setText("");
		}


		// Only the exact string "1" shows 未占用. Any other value, including null, shows 已占用, because
		// the constant is on the left of equals.
		if("1".equals(wallManager.getWall_isuse())){
			tvState.setText("未占用");
		} else {
			tvState.setText("已占用");
		}

		return convertView;
	}

	public interface OnOpenWallListener {

		void onOpenWall(int positon);

	}

	public interface OnForbidListener {

		void onForbid(int position);

	}

}
