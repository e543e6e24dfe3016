/*
 * Binds a list of MyLaXinCaseModle.Result entries into rows of item_la_xin_case for a list view.
 * The caller's list is held by reference and not copied, so getCount and getView read it live on
 * each call. Each getView reuses the recycled row when one is given, looks up the row's child
 * views by id through ViewHolder.get, and overwrites the fields it binds, so no text or image from
 * an earlier position stays on them.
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
import com.gallevan.qianliyan.modle.MyLaXinCaseModle;
import com.gallevan.qianliyan.utils.ViewHolder;

import java.util.List;

import org.xutils.x;

public class MyLaXinCaseAdapter extends BaseAdapter {


    protected LayoutInflater inflater;

    protected Context context;
    /**
     * Shared with the caller. Changes to it appear in the list once notifyDataSetChanged is
     * called.
     */
    protected List<MyLaXinCaseModle.Result> list;

    public MyLaXinCaseAdapter(Context context, List<MyLaXinCaseModle.Result> list) {
        this.context = context;
        this.list = list;

        inflater = LayoutInflater.from(context);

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
        // Every row reports id 0, so row ids cannot tell entries apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_la_xin_case, parent, false);

        }

        ImageView iv_laXin_case_logo = ViewHolder.get(convertView, R.id.iv_laXin_case_logo);
        TextView tv_laXin_case_name = ViewHolder.get(convertView, R.id.tv_laXin_case_name);
        TextView tv_case_num = ViewHolder.get(convertView, R.id.tv_case_num);
        TextView tv_case_end_time = ViewHolder.get(convertView, R.id.tv_case_end_time);
        TextView tv_case_money = ViewHolder.get(convertView, R.id.tv_case_money);
        TextView tv_case_state = ViewHolder.get(convertView, R.id.tv_case_state);

        // The logo field is a file name appended to a fixed upload path on the backend host.
        // xUtils loads the image asynchronously into the ImageView.
        x.image().bind(iv_laXin_case_logo, "http://app-backend.example/Public/Uploads/" + list.get(position).getApp_logo());
        tv_laXin_case_name.setText(list.get(position).getCustomer_name());
        tv_case_num.setText(list.get(position).getOrder_count());
        tv_case_end_time.setText(list.get(position).getOrder_closetime());
        // Money gets a yen sign prefix, so "12.50" is shown as "¥12.50".
        tv_case_money.setText("¥" + list.get(position).getOrder_money());
        return convertView;
    }

}
