/*
 * Shows the shop entries of a `DestockingRecyclerModel` as list rows with an image, a name and an
 * address. The count and each row come straight from `model.getShop()`, read again on each call.
 * The image URL is the fixed host followed by the shop's relative picture path.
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
import com.gallevan.qianliyan.modle.DestockingRecyclerModel;
import com.gallevan.qianliyan.utils.ViewHolder;

import org.xutils.x;

/**
 * 商铺信息列表Adapter
 */

public class DestpckingGoodsAdapter extends BaseAdapter implements View.OnClickListener {

	private Context context;

	private DestockingRecyclerModel model;

	private LayoutInflater inflater;

	public DestpckingGoodsAdapter(Context context, DestockingRecyclerModel model) {
		this.context = context;
		this.model = model;
		inflater = LayoutInflater.from(context);

	}

	@Override
	public int getCount() {
		return model.getShop().size();
	}

	@Override
	public Object getItem(int position) {
		// Unlike `getItemId`, this returns the real shop entry at the position.
		return model.getShop().get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated with no parent, so the layout's root `layout_*` attributes are not applied
			// and the list gives the row default layout params.
			convertView = inflater.inflate(R.layout.destpcking_goodslist_item, null);
		}
		ImageView iv_shop_img = ViewHolder.get(convertView, R.id.iv_shop_img);// 商铺图片
		TextView tv_shop_name = ViewHolder.get(convertView, R.id.tv_shop_name);// 商铺名称
		TextView tv_shop_address = ViewHolder.get(convertView, R.id.tv_shop_address);// 商铺地址
		x.image().bind(iv_shop_img, "http://www.adserver.example" + model.getShop().get(position).getPic_url());
		tv_shop_name.setText(model.getShop().get(position).getName());
		tv_shop_address.setText(model.getShop().get(position).getAddress());

		return convertView;
	}

	@Override
	public void onClick(View v) {}

}
