/*
 * Lists the user's coupons, showing each one's price after a yuan sign and its end time followed
 * by an expiry note. Rows come from coupon_list_item and are recycled; the receive text and the
 * received icon are looked up but left as the layout defines them.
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
import com.gallevan.qianliyan.modle.Mycoupon;
import com.gallevan.qianliyan.modle.User;
import com.gallevan.qianliyan.utils.ViewHolder;

import java.util.List;

/**
 * 我的优惠券：列表适配器
 */
public class MyCouponListAdapter extends BaseAdapter {
    protected Context context;
    protected LayoutInflater inflater;
    protected List<Mycoupon> couponLists;
    private User user;

    public MyCouponListAdapter(Context context, List<Mycoupon> couponLists) {
        this.context = context;
        this.couponLists = couponLists;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        return couponLists.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns null for every position, so coupons must be read from the caller's list.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.coupon_list_item, parent, false);
        }

        TextView tv_coupon_money = ViewHolder.get(convertView, R.id.tv_coupon_money);
        TextView tv_coupon_validity = ViewHolder.get(convertView, R.id.tv_coupon_validity);
        TextView tv_coupon_receive = ViewHolder.get(convertView, R.id.tv_coupon_receive);
        ImageView iv_coupon_haveReceived = ViewHolder.get(convertView, R.id.iv_coupon_haveReceived);

        tv_coupon_money.setText("¥" + couponLists.get(position).getPrice());
        // The end time is shown exactly as the server sent it, with the expiry suffix appended; no
        // date parsing is done here.
        tv_coupon_validity.setText(couponLists.get(position).getEnd_time() + " 后到期");
        return convertView;
    }
}
