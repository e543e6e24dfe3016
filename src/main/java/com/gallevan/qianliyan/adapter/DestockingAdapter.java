/*
 * Binds the `goods` list of a `DestockingRecyclerModel` to RecyclerView cards showing the cover
 * image, name, price and remaining stock. Views are looked up once, in `onCreateViewHolder`, and
 * kept on the holder. Each bind tags the item view with its position. The adapter itself handles
 * item clicks and passes that tag on to any listener set through `setOnItemClickListener`.
 */
package com.gallevan.qianliyan.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.modle.DestockingRecyclerModel;

import org.xutils.x;

public class DestockingAdapter extends RecyclerView.Adapter<DestockingAdapter.ViewHolder> implements
		View.OnClickListener {
	private DestockingRecyclerModel model;

	private Context context;

	private LayoutInflater inflater;

	public DestockingAdapter(DestockingRecyclerModel model, Context context) {
		this.model = model;
		this.context = context;

		inflater = LayoutInflater.from(context);

	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		View view = inflater.inflate(R.layout.recyclerview_item, viewGroup, false);

		ViewHolder holder = new ViewHolder(view);
		holder.mImg = (ImageView) view.findViewById(R.id.iv_recycler_shop);
		holder.mTxt = (TextView) view.findViewById(R.id.tv_recycler_shopName);
		holder.tv_shop_money = (TextView) view.findViewById(R.id.tv_shop_money);
		holder.tv_shop_stock = (TextView) view.findViewById(R.id.tv_shop_stock);
		// The one adapter instance serves as click listener for every item view; it tells items
		// apart by their tags.
		view.setOnClickListener(this);
		return holder;
	}

	@Override
	public void onBindViewHolder(ViewHolder viewHolder, int position) {
		x.image().bind(viewHolder.mImg, "http://www.adserver.example" + model.getGoods().get(position).getGoods().getCover_pic());
		viewHolder.mTxt.setText(model.getGoods().get(position).getGoods().getName());
		// Set on each bind, so a recycled view always carries the position it currently shows.
		viewHolder.itemView.setTag(position);
        //库存
		viewHolder.tv_shop_stock.setText("库存剩余：" + model.getGoods().get(position).getStock_num() + "");
		//商品价格
		viewHolder.tv_shop_money.setText("¥ " + model.getGoods().get(position).getGoods().getPrice());
	}

	@Override
	public int getItemCount() {
		return model.getGoods().size();
	}

	@Override
	public void onClick(View v) {
		if (mOnItemClickListener != null) {
			// With no listener set, clicks are ignored. The tag is unboxed from `Integer`, so it
			// must have been set by `onBindViewHolder`.
			mOnItemClickListener.onItemClick(v, (Integer) v.getTag());
		}
	}

	private OnRecyclerViewItemClickListener mOnItemClickListener = null;

	public static interface OnRecyclerViewItemClickListener {
		void onItemClick(View view, int position);
	}

	public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
		this.mOnItemClickListener = listener;
	}

	/**
	 * Its fields are filled in `onCreateViewHolder`, not in the constructor.
	 */
	public class ViewHolder extends RecyclerView.ViewHolder {
		TextView mTxt;

		ImageView mImg;

		TextView tv_shop_money;

		TextView tv_shop_stock;

		public ViewHolder(View view) {
			super(view);
		}
	}
}
