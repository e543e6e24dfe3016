/*
 * Renders goods results with a name, cover picture, price and a progress bar for the sold
 * percentage. Both buy labels in each row are hooked to one MyClickListener. getView stores the
 * row position as each label's tag. MyClickListener.onClick reads the tag back and calls myOnClick
 * with that position and the tapped view, which lets the caller tell the two labels apart.
 */
package com.gallevan.qianliyan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.modle.LaXinListResult;
import com.gallevan.qianliyan.utils.ViewHolder;

import java.text.DecimalFormat;
import java.util.List;

import org.xutils.x;

/**
 * 喇信-适配器
 */
public class LaXinGoodsAdapter extends BaseAdapter {
	private Context context;
	private MyClickListener listener;
	private List<LaXinListResult.Result> list;

	/**
	 * Sets only the context. The list and listener stay null with this constructor, but getCount
	 * and getView read them.
	 */
	public LaXinGoodsAdapter(Context context) {
		this.context = context;
	}

	public LaXinGoodsAdapter(Context context, List<LaXinListResult.Result> list, MyClickListener listener) {
		this.context = context;
		this.list = list;
		this.listener = listener;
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
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.laxin_goods_afe, null);
		}
		TextView price = ViewHolder.get(convertView, R.id.tv_case_money);
		ImageView img = ViewHolder.get(convertView, R.id.iv_shop_list_cover_pic);
		TextView name = ViewHolder.get(convertView, R.id.tv_shop_list_name);
		ProgressBar pb = ViewHolder.get(convertView, R.id.pb_rush_to_buy);
		TextView size = ViewHolder.get(convertView, R.id.tv_shop_list_hbli);
		TextView buy = ViewHolder.get(convertView, R.id.tv_shop_list_buy);
		TextView buyRightNow = ViewHolder.get(convertView, R.id.tv_shop_list_true);
		name.setText(list.get(position).getGoods_name());
		x.image().bind(img, "http://www.app.example" + list.get(position).getCover_pic());
		price.setText("¥" + list.get(position).getPrice());
		// A null or non-numeric stock or sold count makes parseInt throw, and the row fails. Zero
		// stock gives 0 percent rather than a division by zero.
		int shopNum = Integer.parseInt( list.get( position ).getStock_num() );
		int shop = Integer.parseInt( list.get( position ).getSold_num() );
		// For example, 45 sold of 60 in stock gives 4500 / 60 = 75, so the bar is set to 75 and
		// the text reads "已出售75.00%". Integer division drops any fraction before formatting.
		int percent = shopNum == 0 ? 0 : shop * 100 / shopNum;
		DecimalFormat format = new DecimalFormat("0.00");
		pb.setProgress(percent);
		size.setText("已出售" + format.format((float) percent) + "%");
		buy.setOnClickListener(listener);
		// Both labels carry the position tag and share the listener, and the tag is refreshed on
		// each bind, so recycled rows report their current position.
		buy.setTag(position);
		buyRightNow.setOnClickListener(listener);
		buyRightNow.setTag(position);
		return convertView;
	}

	public abstract static class MyClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// The tag is the Integer set in getView, and a view without one would fail this cast.
			int position = (Integer) v.getTag();
			myOnClick(position, v);
		}

		public abstract void myOnClick(int position, View v);

	}

}
