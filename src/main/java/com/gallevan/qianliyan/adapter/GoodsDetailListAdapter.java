/*
 * Shows a list of goods, each row with a name, a price after a yuan sign, and a cover picture
 * whose path is the host plus the item's cover_pic value. upData replaces the backing list and
 * notifies observers, so the view redraws from the new list.
 */
package com.gallevan.qianliyan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.modle.GoodsManageModel;
import com.gallevan.qianliyan.utils.ViewHolder;

import java.util.List;

import org.xutils.x;

/**
 * 商品管理-商品详情-添加商品适配器
 */
public class GoodsDetailListAdapter extends BaseAdapter {
	private Context context;
	private List<GoodsManageModel.Goods> list;

	public GoodsDetailListAdapter(Context context, List<GoodsManageModel.Goods> list) {
		super();
		this.context = context;
		this.list = list;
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
	
	
	/**
	 * Replaces the list reference without copying it. notifyDataSetInvalidated tells attached
	 * views the old data is no longer valid, so they rebuild from the new list.
	 */
	public void upData(List<GoodsManageModel.Goods> list){
		this.list = list;
		notifyDataSetInvalidated();
	}

	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView==null){
			// Inflating with a null parent means the XML layout params of the row root are not
			// applied. Recycled views skip this step.
			convertView=View.inflate(context, R.layout.goods_detail_list, null);
		}
		TextView textView=ViewHolder.get(convertView, R.id.tv_goods_name);
		TextView textView2=ViewHolder.get(convertView, R.id.tv_inventory_num);
		ImageView imageView=ViewHolder.get(convertView, R.id.iv_goods_img);
		textView.setText(list.get(position).getName());
		// The price string is shown after "¥ ", so a price of 12.5 shows "¥ 12.5".
		textView2.setText("¥ "+list.get(position).getPrice());
		x.image().bind(imageView, "http://www.app.example" + list.get(position).getCover_pic());
		return convertView;
	}

	
}
