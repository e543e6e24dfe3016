/*
 * Lists the user's confirmed orders and binds each `ConfirmOrderState` to a row. A row shows the
 * order id, creation time, goods name, quantity, amount paid, pay time and goods image. The
 * `is_pay` flag picks the row's layout: "0" means unpaid, which shows a waiting message, a payment
 * button and the original cancel label. Any other value shows the pick-up code and relabels the
 * cancel button as a logistics link. The details area and both buttons all open
 * `OrderCaseDetailActivity` with the same two extras.
 */
package com.gallevan.qianliyan.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.activity.OrderCaseDetailActivity;
import com.gallevan.qianliyan.modle.ConfirmOrderState;
import com.gallevan.qianliyan.utils.ViewHolder;

import java.util.List;

import org.xutils.x;

/**
 * 我确认的列表Adapter
 */

public class ConfirmOrderStateListAdapter extends BaseAdapter {
	private Context context;

	protected LayoutInflater inflater;
	private List<ConfirmOrderState> list;

	public ConfirmOrderStateListAdapter(Context context, List<ConfirmOrderState> list) {
		this.context = context;
		this.list = list;

		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns no item; rows read from `list` by position instead.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.confirm_case_list_item, parent, false);
		}
		TextView tv_case_num = ViewHolder.get(convertView, R.id.tv_case_num);
		TextView tv_case_time = ViewHolder.get(convertView, R.id.tv_case_time);
		TextView tv_confirm_shop_name = ViewHolder.get(convertView, R.id.tv_confirm_shop_name);
		TextView tv_confirm_case_shop_num = ViewHolder.get(convertView, R.id.tv_confirm_case_shop_num);
		TextView tv_confirm_case_shop_money = ViewHolder.get(convertView, R.id.tv_confirm_case_shop_money);
		TextView tv_confirm_state_describe = ViewHolder.get(convertView, R.id.tv_confirm_state_describe);
		TextView tv_confirm_case_list_payment = ViewHolder.get(convertView, R.id.tv_confirm_case_list_payment);
		TextView tv_confirm_case_list_cancel = ViewHolder.get(convertView, R.id.tv_confirm_case_list_cancel);
		ImageView shop_img = ViewHolder.get(convertView, R.id.iv_shop_img);
		TextView  tv_pay_time = ViewHolder.get(convertView, R.id.tv_pay_time);
		// Views found here through `ViewHolder.get`, unlike the plain `findViewById` lookups
		// below, which run again on every bind.
		tv_pay_time.setText(list.get(position).getPay_times());
		TextView  tv_confirm_code = (TextView) convertView.findViewById(R.id.tv_goods_quuhuo_code);
		TextView  tv_goods_fanxian_price = (TextView) convertView.findViewById(R.id.tv_goods_fanxian_price);
		//查看详情的布局
		LinearLayout  ll_view_details = (LinearLayout) convertView.findViewById(R.id.ll_view_details);
	   //显示取货码的布局
		LinearLayout  ll_goods_pick_up_code = (LinearLayout) convertView.findViewById(R.id.ll_goods_pick_up_code);
		
		//判断付款状态，显示付款和取货码 状态
		if (list.get(position).getIs_pay().equals("0")) {
			ll_goods_pick_up_code.setVisibility(View.GONE);
		} else {
			ll_goods_pick_up_code.setVisibility(View.VISIBLE);
		}
		
		//实现跳转
		ll_view_details.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				//跳转到订单详情
				Intent intent = new Intent(context,OrderCaseDetailActivity.class);
				// `OrderCaseDetailActivity` is started with the extras "order_id" and
				// "create_times"; the two button listeners below build the identical bundle.
				Bundle bundle = new Bundle();
				bundle.putString("order_id", list.get(position).getId());//订单id
				bundle.putString("create_times", list.get(position).getCreate_times());//订单创建时间
				intent.putExtras(bundle);
				context.startActivity(intent);
			}
		});
		//显示取货码
		tv_confirm_code.setText(list.get(position).getShowcode());
		// The goods image path is relative, so the fixed host is put in front of it.
		x.image().bind(shop_img, "http://www.adserver.example" + list.get(position).getGoods_img());

		tv_case_num.setText(list.get(position).getId());
		tv_case_time.setText(list.get(position).getCreate_times());
		tv_confirm_shop_name.setText(list.get(position).getGoods_name());
		// The quantity and the total price are shown after fixed prefix labels.
		tv_confirm_case_shop_num.setText("数量：" + list.get(position).getNum());
		tv_confirm_case_shop_money.setText("实付：￥" + list.get(position).getTotal_price());

		// Saves the cancel label from the layout the first time this view is bound. A recycled
		// view that showed "查看物流" for a paid order can then get its original text back when it is
		// reused for an unpaid one.
		if (tv_confirm_case_list_cancel.getTag(R.id.tv_confirm_case_list_cancel) == null) {
			tv_confirm_case_list_cancel.setTag(R.id.tv_confirm_case_list_cancel, tv_confirm_case_list_cancel.getText());
		}
		// Unpaid orders show the waiting message and the payment button; paid orders clear the
		// message, hide the button and relabel the cancel button.
		if (list.get(position).getIs_pay().equals("0")) {
			tv_confirm_state_describe.setText("等待您的支付");
			tv_confirm_case_list_payment.setVisibility(View.VISIBLE);
			tv_confirm_case_list_cancel.setText((CharSequence) tv_confirm_case_list_cancel.getTag(R.id.tv_confirm_case_list_cancel));
		} else {
			tv_confirm_state_describe.setText("");
			tv_confirm_case_list_payment.setVisibility(View.GONE);
			tv_confirm_case_list_cancel.setText("查看物流");
		}

		// Listeners are attached again on every bind, so the `position` they capture always
		// matches the order now in this view.
		tv_confirm_case_list_payment.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
                //跳转到订单详情
				Intent intent = new Intent(context,OrderCaseDetailActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("order_id", list.get(position).getId());//订单id
				bundle.putString("create_times", list.get(position).getCreate_times());//订单创建时间
				intent.putExtras(bundle);
				context.startActivity(intent);
			}
		});
		tv_confirm_case_list_cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				//跳转到订单详情
				Intent intent = new Intent(context,OrderCaseDetailActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("order_id", list.get(position).getId());//订单id
				bundle.putString("create_times", list.get(position).getCreate_times());//订单创建时间
				intent.putExtras(bundle);
				context.startActivity(intent);
			}
		});
		return convertView;
	}

}
