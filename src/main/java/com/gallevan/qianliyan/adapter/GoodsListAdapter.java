/*
 * Renders goods rows with a name, cover image, price and a progress bar for the sold percentage.
 * Taps on the buy-now label go to a MyClickListener supplied by the caller. getView tags that
 * label with its row position on every bind, and MyClickListener.onClick reads the tag back to
 * call myOnClick with the position. The plain buy label is hidden in every row, so buy-now is the
 * only tap target wired here.
 */
package com.gallevan.qianliyan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.base.BaseMyAdapter;
import com.gallevan.qianliyan.modle.GoodsListModel;
import com.gallevan.qianliyan.utils.ViewHolder;

import java.text.DecimalFormat;
import java.util.List;

import org.xutils.x;

public class GoodsListAdapter extends BaseMyAdapter {

	private Context context;
	private List<GoodsListModel> list;
	private MyClickListener listener;

	/**
	 * Sets only the base adapter's context. The list, listener and context fields stay null with
	 * this constructor, but getCount and getView read them.
	 */
	public GoodsListAdapter(Context context) {
		super(context);
	}

	public GoodsListAdapter(Context context, List<GoodsListModel> list, MyClickListener listener) {
		super(context);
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
		// The layout has two buy labels. On every bind this adapter hides the plain one and
		// relabels the other.
		buy.setVisibility( View.GONE );
		buyRightNow.setText( "立即购买" );
		name.setText(list.get(position).getGoods_name());
		x.image().bind(img, "http://www.app.example" + list.get(position).getCover_pic());
		price.setText("¥" + list.get(position).getPrice());
			int shop = Integer.parseInt(list.get(position).getSold_num());
			// Integer.parseInt throws on a null or non-numeric stock_num or sold_num, which fails
			// the whole row. A zero count gives 0 rather than a division by zero.
			int shopNum = Integer.parseInt(list.get(position).getStock_num());
			// The percent is sold times 100 over stock, truncated by integer division. For
			// example, 1 sold of 3 in stock gives 33, which shows as "已出售33.00%".
			int percent = shopNum == 0 ? 0 : shop * 100 / shopNum;
			DecimalFormat format = new DecimalFormat("0.00");
			pb.setProgress(percent);
			size.setText("已出售" + format.format((float) percent) + "%");
		buyRightNow.setOnClickListener(listener);
		// The position tag is reset on each bind, so a recycled row reports its current position
		// to MyClickListener.
		buyRightNow.setTag(position);
		return convertView;
	}

	/**
	 * Subclasses implement myOnClick. onClick casts the view tag to Integer, so it works only on
	 * views tagged with a position, as getView tags them.
	 */
	public abstract static class MyClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			int position = (Integer) v.getTag();
			myOnClick(position, v);
		}

		public abstract void myOnClick(int position, View v);

	}

}
