/*
 * Shows the user's stock cases, one ads_stock_case row per AdsStockCaseModle, with prices, name,
 * purchased share, cover image and a status badge. A status of "1" shows the stock block and gives
 * the badge its layout-default look. Any other status shows the progress block and gives the badge
 * white text on shape_button. The badge's defaults are captured once per inflated row and kept in
 * a view tag, so a recycled row that was restyled can be put back.
 */
package com.gallevan.qianliyan.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.modle.AdsStockCaseModle;
import com.gallevan.qianliyan.utils.ViewHolder;
import com.gallevan.qianliyan.view.SingleLineZoomTextView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

public class StockCaseAdapter extends BaseAdapter {
	private Context mContext;
	/**
	 * The initial empty list is replaced by the constructor argument, which is kept by reference.
	 */
	private List<AdsStockCaseModle> adsCaseList = new ArrayList<>();
	private LayoutInflater inflater;

	public StockCaseAdapter(Context context, List<AdsStockCaseModle> adsCaseList) {
		mContext = context;
		this.adsCaseList = adsCaseList;
		inflater = LayoutInflater.from(mContext);
	}

	@Override
	public int getCount() {
		return adsCaseList.size();
	}

	@Override
	public Object getItem(int position) {
		return adsCaseList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.ads_stock_case, parent,
					false);
			// Right after inflation the badge still has the layout's own text colors and
			// background. They are saved as a two-element array, using the badge's id as the tag
			// key, so they can be restored when a reused row shows status "1".
			TextView stateView = (TextView) convertView.findViewById(R.id.tv_shop_list_state);
			stateView.setTag(R.id.tv_shop_list_state, new Object[] {
					stateView.getTextColors(), stateView.getBackground() });
		}
		TextView tv_shop_list_name = ViewHolder.get(convertView,
				R.id.tv_shop_list_name);
		TextView tv_kuCun_num = (TextView) ViewHolder.get(convertView,
				R.id.tv_kuCun_num);
		RelativeLayout ll_kuCun = (RelativeLayout) ViewHolder.get(convertView,
				R.id.ll_kuCun);
		LinearLayout ll_jindu = (LinearLayout) ViewHolder.get(convertView,
				R.id.ll_jindu);
		ProgressBar pb_rush_to_buy = ViewHolder.get(convertView,
				R.id.pb_rush_to_buy);
		TextView tv_shop_list_hbli = ViewHolder.get(convertView,
				R.id.tv_shop_list_hbli);
		TextView tv_edit = ViewHolder.get(convertView, R.id.tv_edit);
		TextView tv_case_money = ViewHolder.get(convertView,
				R.id.tv_case_money);
		TextView tv_shop_list_state = (TextView) ViewHolder.get(convertView,
				R.id.tv_shop_list_state);
		SingleLineZoomTextView tv_old_money = ViewHolder.get(convertView,
				R.id.tv_old_money);
		// Both prices are prefixed with a fullwidth yuan sign and joined as strings.
		tv_old_money.setText("￥" + adsCaseList.get(position)
				.getOriginal_price());
		tv_case_money
				.setText("￥" + adsCaseList.get(position).getPrice());
		tv_shop_list_name
				.setText(adsCaseList.get(position).getName());
		// The same hbli string drives both the percentage label and the progress bar.
		tv_shop_list_hbli.setText("已抢购"
				+ adsCaseList.get(position).getHbli() + "%");
		// hbli is parsed as a double and truncated toward zero for the bar, e.g. "37.8" sets
		// progress 37. A non-numeric or null value throws, and the row is not built.
		pb_rush_to_buy.setProgress((int)Double.parseDouble(adsCaseList.get(position)
				.getHbli()));
		ImageView iv_shop_list_cover_pic = ViewHolder.get(convertView,
				R.id.iv_shop_list_cover_pic);

		x.image().bind(iv_shop_list_cover_pic,
				"http://www.image-host.example" + adsCaseList.get(position).getCover_pic());

		// The stock label shows the value of getSold_num.
		tv_kuCun_num.setText("库存："
				+ (adsCaseList.get(position).getSold_num()));
		// getStatus must not be null here, since equals is called on it.
		if (adsCaseList.get(position).getStatus().equals("1")) {
			ll_kuCun.setVisibility(View.VISIBLE);
			ll_jindu.setVisibility(View.GONE);
			tv_shop_list_state.setText("审核中");
			// Restores the colors and background saved at inflation, undoing the white text and
			// shape_button background that another status may have left on a recycled row.
			Object[] stateDefaults = (Object[]) tv_shop_list_state.getTag(R.id.tv_shop_list_state);
			tv_shop_list_state.setTextColor((ColorStateList) stateDefaults[0]);
			tv_shop_list_state.setBackgroundDrawable((Drawable) stateDefaults[1]);
		} else {
			ll_kuCun.setVisibility(View.GONE);
			ll_jindu.setVisibility(View.VISIBLE);
			tv_shop_list_state.setText("申请配货");
			// Both styling calls run on every bind of a non-"1" status, so the badge looks the
			// same whether the row is fresh or recycled.
			tv_shop_list_state.setTextColor(mContext.getResources().getColor(R.color.white));
			tv_shop_list_state
					.setBackgroundResource(R.drawable.shape_button);
		}

		return convertView;
	}

}
