/*
 * Shows a list of LedAddTime rows, each with name, frequency, price and discount plus edit and
 * delete texts. getView binds each row and writes that row's position and id into two shared
 * fields. An edit tap stores the row's position and id, opens LedAddMoneyActivity with the row's
 * fields through edit(), then reports the view and position to the CallBake. A delete tap stores
 * the position and id and passes the position to the onItemDeleteListener, whose owner may then
 * call delete(). delete() posts the stored id and that row's led_user_id to the server and only
 * logs the reply, so the shared fields are what link a tap to the later call.
 */
package com.gallevan.qianliyan.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.activity.LedAddMoneyActivity;
import com.gallevan.qianliyan.base.BaseMyAdapter;
import com.gallevan.qianliyan.modle.LedAddTime;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.JsonUtils;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class LedAddTimeAdapter extends BaseMyAdapter implements View.OnClickListener {
    private Context context;
    private List<LedAddTime> list;

    private CallBake callBake;

    /**
     * Told of each click that reaches onClick, with the clicked view and the value of
     * currentPosition at that moment.
     */
    public interface CallBake {
        void click(View view, int position);
    }

    /**
     * Receives the row position when a row's delete text is tapped; the listener in getView calls
     * it after storing that row's position and id, so the receiver can call delete().
     */
    public interface onItemDeleteListener {
        void onDeleteClick(int i);
    }


    private onItemDeleteListener mOnItemDeleteListener;


    /**
     * Overwritten on every getView call and again when a row's edit or delete is tapped, so after
     * a tap it holds the id of that row. Starts as "0".
     */
    private String id = "0";
    /**
     * Same rule as id: the position of the row bound most recently by getView, or of the row
     * whose edit or delete was tapped last.
     */
    private int currentPosition = 0;

    /**
     * Keeps the given list by reference; refresh_wall swaps in another list later.
     */
    public LedAddTimeAdapter(Context context, List<LedAddTime> list, CallBake callBake) {
        super(context);
        this.context = context;
        this.list = list;
        this.callBake = callBake;
    }

    /**
     * Replaces the backing list and redraws; getCount and every lookup use the new list from then
     * on.
     */
    public void refresh_wall(List<LedAddTime> list) {
        this.list = list;
        notifyDataSetChanged();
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
        // The position doubles as the id.
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Inflates add_led_time_item only when no recycled row is given, caching the six TextViews
        // in a ViewHolder stored as the view's tag; a recycled row reuses them.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.add_led_time_item, null);
            holder.led_name = convertView.findViewById(R.id.txt_led_name);
            holder.led_frequency = convertView.findViewById(R.id.txt_led_frequency);
            holder.led_price = convertView.findViewById(R.id.txt_led_price);
            holder.led_discount = convertView.findViewById(R.id.txt_led_discount);
            holder.txt_led_edit = convertView.findViewById(R.id.txt_led_edit);
            holder.txt_led_delete = convertView.findViewById(R.id.txt_led_delete);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        currentPosition = position;

        holder.led_name.setText(list.get(currentPosition).getLed_name());
        holder.led_frequency.setText(list.get(currentPosition).getLed_frequency());
        holder.led_price.setText(list.get(currentPosition).getLed_price());
        holder.led_discount.setText(list.get(currentPosition).getLed_discount());
        // The edit text's tag carries this row's position for onClick to read back, because one
        // listener (this adapter) serves every row.
        holder.txt_led_edit.setTag(position);
        holder.txt_led_edit.setOnClickListener(this);
        // A new listener per bind captures this row's final position, so the tap acts on the row
        // it was drawn for even after later rows have been bound.
        holder.txt_led_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentPosition = position;
                id = list.get(position).getId();
                mOnItemDeleteListener.onDeleteClick(position);

            }
        });

        Dlog.e(currentPosition + " :    00000  ");
        // After binding, id holds the last bound row's id, so delete() and edit() rely on a tap
        // having set it again.
        id = list.get(position).getId();


        return convertView;
    }

    /**
     * Posts the stored id and the led_user_id of the row at currentPosition to led_price_del.
     * errCode 0 is logged as success and any other code is only logged; errors and cancels do
     * nothing, and the list is not changed here. Example: after a delete tap on row 2, id and
     * currentPosition both point at row 2, so row 2's values are sent.
     */
    public void delete() {

        RequestParams requestParams = new RequestParams("http://api-host.example/index.php/Api/Wall/led_price_del");

        requestParams.addBodyParameter("id", id);
        requestParams.addBodyParameter("led_user_id", list.get(currentPosition).getLed_user_id());

        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Dlog.e("墙体主案件" + result);
                int errCode = JsonUtils.getErrCode(result);

                if (errCode == 0) {
                    Dlog.e("删除成功");
                } else {
                    Dlog.e("GG");
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Packs the stored id and the fields of the row at currentPosition into a Bundle and starts
     * LedAddMoneyActivity with it, using keys named after the LedAddTime fields.
     */
    public void edit() {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("led_user_id", list.get(currentPosition).getLed_user_id());
        bundle.putString("led_name", list.get(currentPosition).getLed_name());
        bundle.putString("led_frequency", list.get(currentPosition).getLed_frequency());
        bundle.putString("led_price", list.get(currentPosition).getLed_price());
        bundle.putString("led_discount", list.get(currentPosition).getLed_discount());

        Intent intent = new Intent(context, LedAddMoneyActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public void setOnItemDeleteClickListener(onItemDeleteListener mOnItemDeleteListener) {

        this.mOnItemDeleteListener = mOnItemDeleteListener;

    }


    class ViewHolder {
        TextView led_name, led_frequency, led_price, led_discount, txt_led_edit, txt_led_delete;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Reads the row position from the tag set in getView, then refreshes id from that row
            // before edit() reads both.
            case R.id.txt_led_edit:
                currentPosition = (Integer) view.getTag();
                id = list.get(currentPosition).getId();
                edit();
                break;
            case R.id.txt_led_delete:
                // delete() runs before the removal because it reads list.get(currentPosition);
                // removing first would send the led_user_id of the row that moved into that slot.
                delete();
                list.remove(currentPosition);
                notifyDataSetChanged();

                break;
        }
        // Runs after any case, passing the position held at that time to the CallBake.
        Dlog.e("currentPosition :   " + currentPosition);
        callBake.click(view, currentPosition);
    }


}
