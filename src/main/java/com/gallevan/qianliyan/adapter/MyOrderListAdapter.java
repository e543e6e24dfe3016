/*
 * Shows a user's orders, one row per GoodsData, each with its goods in a nested MyListView, a live
 * payment countdown and pay or cancel actions. Three pieces of state outlive a single bind.
 * deadlines fixes each order's absolute end time the first time it is bound, cancelledIds records
 * orders the server has confirmed cancelled, and countDownCounters maps each row's countdown
 * TextView to the timer running on it. getView reads all three to choose the texts and buttons a
 * row shows. cancel_order is reached from the cancel button or from a timer running out; it posts
 * to the backend and, on success, adds the order to cancelledIds and rebinds the list.
 */
package com.gallevan.qianliyan.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.activity.OrderDetailActivity;
import com.gallevan.qianliyan.modle.GoodsData;
import com.gallevan.qianliyan.modle.UserNew;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.JsonUtils;
import com.gallevan.qianliyan.utils.TimeUtils;
import com.gallevan.qianliyan.utils.ViewHolder;
import com.gallevan.qianliyan.view.MyListView;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class MyOrderListAdapter extends BaseAdapter {

    private Context context;
    private List<GoodsData> list;
    private LayoutInflater inflater;

    /**
     * Keyed by the hashCode of a row's countdown TextView. When that row view is recycled for
     * another order, the timer it was still running can be found and cancelled before a new one
     * starts.
     */
    private SparseArray<CountDownTimer> countDownCounters;
    private UserNew userNew;
    /**
     * Maps an order id to its absolute end time in epoch milliseconds. It is set once per id, so
     * scrolling a row away and back does not restart its countdown.
     */
    private Map<String, Long> deadlines = new HashMap<String, Long>();
    /**
     * Ids of orders cancelled in this session. At bind time they override the server's is_pay
     * value.
     */
    private Set<String> cancelledIds = new HashSet<String>();

    public MyOrderListAdapter(Context context, List<GoodsData> list, UserNew userNew) {

        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
        this.userNew = userNew;
        countDownCounters = new SparseArray<CountDownTimer>();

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
     * Swaps in a new list and rebinds. deadlines and cancelledIds are kept, so an order with the
     * same id keeps its end time and its cancelled state.
     */
    public void upData(List<GoodsData> goodsDatas) {
        list = goodsDatas;
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {

            convertView = inflater.inflate(R.layout.item_my_order_all, parent, false);

        }

        MyListView lv_order_item = ViewHolder.get(convertView, R.id.lv_order_item);

        TextView tv_store_name = ViewHolder.get(convertView, R.id.tv_store_name);
        tv_store_name.setText(list.get(position).getShop_name());

        TextView tv_name = ViewHolder.get(convertView, R.id.tv_name);
        TextView tv_price_value = ViewHolder.get(convertView, R.id.tv_price_value);

        ImageView iv_photo = ViewHolder.get(convertView, R.id.iv_photo);

        TextView tv_toPaid = ViewHolder.get(convertView, R.id.tv_toPaid);
        TextView tv_addTime = ViewHolder.get(convertView, R.id.tv_addTime);
        TextView tv_order_money = ViewHolder.get(convertView, R.id.tv_order_money);
        final TextView tv_cancel_order = ViewHolder.get(convertView, R.id.tv_cancel_order);
        // The first time this row view is seen, its layout text is saved in the tag. That text can
        // then be restored after the view has shown the cancelled label for another order.
        if (tv_cancel_order.getTag() == null) {
            tv_cancel_order.setTag(tv_cancel_order.getText());
        }
        final RelativeLayout rl_surplus_time = ViewHolder.get(convertView, R.id.rl_surplus_time);
        final TextView tv_surplus_time = ViewHolder.get(convertView, R.id.tv_surplus_time);

        tv_addTime.setText(list.get(position).getCreate_times());
        tv_order_money.setText("¥ " + list.get(position).getPay_price());

        // The first goods entry fills the summary fields, so getGoods must hold at least one entry
        // or get(0) throws.
        tv_name.setText(list.get(position).getGoods().get(0).getName());
        x.image().bind(iv_photo, "http://www.app-backend.example" + list.get(position).getGoods().get(0).getCover_pic());
        tv_price_value.setText(list.get(position).getGoods().get(0).getPrice());

        // A new item adapter is built on every bind. getNum is passed through as the per-goods
        // quantities.
        orderListAdapter = new MyOrderListItemAdapter(context, list.get(position).getGoods(), list.get(position).getNum());
        lv_order_item.setAdapter(orderListAdapter);

        // Cancels the timer this recycled view was still running. Without this, two timers would
        // write different orders' times into the same TextView.
        CountDownTimer timerCounter = countDownCounters.get(tv_surplus_time.hashCode());

        if (null != timerCounter) {
            timerCounter.cancel();
        }

        Long deadline = deadlines.get(list.get(position).getId());
        // getCountdown must be the remaining seconds as a decimal string, since parseLong throws
        // on anything else. Example: a countdown of "900" bound at time T gives a deadline of
        // T+900000; rebinding 60 s later gives millisInFuture 840000.
        if (deadline == null) {
            deadline = System.currentTimeMillis() + Long.parseLong(list.get(position).getCountdown()) * 1000;
            deadlines.put(list.get(position).getId(), deadline);
        }
        long millisInFuture = deadline - System.currentTimeMillis();

        // A timer runs only while time is left and the order has not been cancelled here.
        // Otherwise the row shows the ended text.
        if (millisInFuture > 0 && !cancelledIds.contains(list.get(position).getId())) {

            rl_surplus_time.setVisibility(View.VISIBLE);

            // Ticks once per second, and each tick formats the remaining milliseconds with
            // TimeUtils.getCountTimeByLong.
            timerCounter = new CountDownTimer(millisInFuture, 1000 * 1) {
                @Override
                public void onTick(long millisUntilFinished) {
                    tv_surplus_time.setText(TimeUtils.getCountTimeByLong(millisUntilFinished));
                }

                // When the countdown reaches zero, the row shows the ended text and the order is
                // cancelled on the server without any user action.
                @Override
                public void onFinish() {
                    tv_surplus_time.setText("已结束");
                    cancel_order(position,tv_cancel_order);
                }
            };
            timerCounter.start();
            // Stored under the same TextView key looked up above, replacing the entry of the timer
            // that was just cancelled.
            countDownCounters.put(tv_surplus_time.hashCode(), timerCounter);

        } else {

            tv_surplus_time.setText("已结束");

        }



        // Set on every bind. The cancelled branch below clears it again, so a cancelled order's
        // label cannot send another request.
        tv_cancel_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel_order(position,tv_cancel_order);
            }
        });

        // An unpaid order ("0") that is not cancelled shows only the pay button. is_pay "3", or a
        // cancel recorded here, shows the cancelled label with no click action and hides the
        // countdown. Any other state hides the pay button and shows the cancel button only when
        // getGoods_get is "1".
        if (list.get(position).getIs_pay().equals("0") && !cancelledIds.contains(list.get(position).getId())) {
            tv_toPaid.setVisibility(View.VISIBLE);
            tv_cancel_order.setVisibility(View.GONE);
        } else {
            if (list.get(position).getIs_pay().equals("3") || cancelledIds.contains(list.get(position).getId())) {
                tv_cancel_order.setText("已取消");
                tv_cancel_order.setVisibility(View.VISIBLE);
                tv_toPaid.setVisibility(View.GONE);
                tv_cancel_order.setOnClickListener(null);
                rl_surplus_time.setVisibility(View.GONE);
            } else {
                tv_toPaid.setVisibility(View.GONE);
                if (list.get(position).getGoods_get().equals("1")) {
                    // Restores the layout text saved in the tag, because this recycled view may
                    // still show the cancelled label.
                    tv_cancel_order.setText((CharSequence) tv_cancel_order.getTag());
                    tv_cancel_order.setVisibility(View.VISIBLE);
                } else {
                    tv_cancel_order.setVisibility(View.GONE);
                }
            }
        }


        // Opens OrderDetailActivity with the whole order under "goodsData" and its id under
        // "order_id". The goodsData field keeps the last order opened.
        tv_toPaid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle b = new Bundle();
                goodsData = list.get(position);
                b.putSerializable("goodsData", (Serializable) list.get(position));
                b.putString("order_id", list.get(position).getId());
                Intent intent = new Intent(context, OrderDetailActivity.class);
                intent.putExtras(b);
                context.startActivity(intent);
            }
        });


        return convertView;
    }

    /**
     * Cancels every stored timer. The entries stay in the array, and a later getView on the same
     * view cancels and replaces its entry.
     */
    public void cancelAllTimers() {

        if (countDownCounters == null) {
            return;
        }

        int numberOfCounters = countDownCounters.size();

        for (int i = 0; i < numberOfCounters; i++) {

            CountDownTimer timer = countDownCounters.get(countDownCounters.keyAt(i));

            if (timer != null) {
                timer.cancel();
            }
        }
    }

    private MyOrderListItemAdapter orderListAdapter;
    private GoodsData goodsData;

    /**
     * Asks the backend to cancel the order at position. tv_cancel_order is the label that is
     * updated on success.
     */
    private void cancel_order(final int position, final TextView tv_cancel_order ) {

        // Read before the request, so the callback records the id of the order that was sent even
        // if upData swaps the list in the meantime.
        final String orderId = list.get(position).getId();

        RequestParams params1 = new RequestParams("http://app-backend.example/index.php/Api/Order/delOrder");
        // The server receives the order number under "order_id", while local state is keyed by the
        // order id.
        params1.addBodyParameter("order_id", list.get(position).getOrder_no());
        params1.addBodyParameter("user_id", userNew.getId());
        x.http().post(params1, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The response body is parsed for an error code and a message. The message is
                // toasted whether or not the cancel succeeded.
                String msg = JsonUtils.getErrMsg(result);
                Dlog.e("取消订单：" + result);
                int errCode = JsonUtils.getErrCode(result);
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                // Code 0 means success. The id goes into cancelledIds and notifyDataSetChanged
                // rebinds every row, so this row moves to the cancelled branch and its timer is
                // not restarted.
                if (errCode == 0) {
                    cancelledIds.add(orderId);
                    tv_cancel_order.setText("已取消");
                    notifyDataSetChanged();
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }


}
