/*
 * Lists coupons with their amount and expiry. Unclaimed ones show a claim button and claimed ones
 * show a received mark. Tapping claim posts the coupon id, user id and user role to the coupon API
 * through xUtils. On error code 0 the row switches to the received mark, and the server's message
 * is shown either way. The current user is read from `UserSaveUtil` while the row is bound and
 * used later, when the click happens.
 */
package com.gallevan.qianliyan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.modle.CouponList;
import com.gallevan.qianliyan.modle.User;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.JsonUtils;
import com.gallevan.qianliyan.utils.UserSaveUtil;
import com.gallevan.qianliyan.utils.ViewHolder;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 优惠卷列表Adapter
 */
public class CouponListItemAdapter extends BaseAdapter {
	protected Context context;
	 protected LayoutInflater inflater;
	 protected List<CouponList> couponLists;
	 /**
	  * Set in `getView` for each unclaimed row and read when a claim request is built; all rows
	  * share this one field.
	  */
	 private User user;
	public CouponListItemAdapter (Context context,List<CouponList> couponLists) {
		this.context = context;
		this.couponLists = couponLists;
		this.inflater  = LayoutInflater.from(this.context);
	}

	@Override
	public int getCount() {
		return couponLists.size();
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
			convertView = inflater.inflate(R.layout.coupon_list_item, parent, false);
		}
		TextView tv_coupon_money = ViewHolder.get(convertView, R.id.tv_coupon_money);
		TextView tv_coupon_validity = ViewHolder.get(convertView, R.id.tv_coupon_validity);
		final TextView tv_coupon_receive = ViewHolder.get(convertView, R.id.tv_coupon_receive);
		final ImageView iv_coupon_haveReceived = ViewHolder.get(convertView,R.id.iv_coupon_haveReceived);
		tv_coupon_money.setText("¥" + couponLists.get(position).getSub_price());
		tv_coupon_validity.setText(couponLists.get(position).getEnd_time()+" 后到期");
		
		// `ishave` 0 means the coupon has not been claimed yet; any other value is treated as
		// claimed.
		if (couponLists.get(position).getIshave()==0) {
			tv_coupon_receive.setVisibility(View.VISIBLE);
			iv_coupon_haveReceived.setVisibility(View.GONE);
			//获取当前用户账号信息
			user = (User) UserSaveUtil.readUser(context);
			tv_coupon_receive.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					String url = "http://www.adserver.example/index.php/Api/coupon/getCoupon";
					RequestParams params = new RequestParams(url);
					// The body carries three parameters: `coupon_id`, `user_id` (the user's
					// monitor id) and `user_type` (the user's role).
					params.addBodyParameter("coupon_id", couponLists.get(position).getId());//优惠券id
					params.addBodyParameter("user_id", user.getMonitor_id());//用户id
					params.addBodyParameter("user_type", user.getRole());//用户类型
					//参数：用户id 、优惠券id、 用户类型
					x.http().post(params, new Callback.CommonCallback<String>() {

						@Override
						public void onSuccess(String result) {
							Dlog.e("领取优惠券"+result);
							String errMsg = JsonUtils.getErrMsg(result);
							JsonUtils.getData(result);
							int errCode = JsonUtils.getErrCode(result);
							// Only error code 0 switches this row to the received mark; the toast
							// with the server's `errMsg` shows whatever the code.
							if (errCode==0) {
								tv_coupon_receive.setVisibility(View.GONE);
								iv_coupon_haveReceived.setVisibility(View.VISIBLE);
							}
							Toast.makeText(context, errMsg, Toast.LENGTH_SHORT).show();
						}
						@Override
						public void onError(Throwable ex, boolean isOnCallback) {
							Dlog.e("领取出错"+ex.toString());
							// On a network or parse failure the row is left as it was, so the user
							// can tap claim again.
							Toast.makeText(context, ex.getMessage(), Toast.LENGTH_SHORT).show();
						}
						@Override
						public void onCancelled(Callback.CancelledException cex) {}
						@Override
						public void onFinished() {}
					});
				}
			});
		}else{
			// Claimed coupons get no click listener, but a recycled view may still hold one from
			// an earlier unclaimed row, hidden along with the button.
			tv_coupon_receive.setVisibility(View.GONE);
			iv_coupon_haveReceived.setVisibility(View.VISIBLE);
		}
		
		
		return convertView;
	}

}
