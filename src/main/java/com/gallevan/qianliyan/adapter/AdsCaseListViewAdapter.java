/*
 * Shows a list of ad orders, one row per AdsCase, with the order id, a build type label, the build
 * period, an order state label and the total. The host supplies data through refresh_advertise,
 * which swaps the backing list and asks the list view to redraw. getCount, getItem and getView all
 * read that same list, so new data has to come in through that method for the list view to be told
 * of it.
 */
package com.gallevan.qianliyan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.base.BaseMyAdapter;
import com.gallevan.qianliyan.modle.AdsCase;
import com.gallevan.qianliyan.utils.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AdsCaseListViewAdapter extends BaseMyAdapter {
    private Context mContext;

    private LayoutInflater inflater;

    /**
     * Starts as an empty list, so getCount returns 0 until the first refresh_advertise call.
     */
    private List<AdsCase> adsCaseList = new ArrayList<>();

    public AdsCaseListViewAdapter(Context context) {
        super(context);
        mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to it show on the next
     * redraw; passing null makes getCount throw.
     */
    public void refresh_advertise(List<AdsCase> list){
        adsCaseList = list;
        this.notifyDataSetChanged();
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AdsCase adsCase = adsCaseList.get(position);
        // A new row is inflated on every call, so no content from another row carries over.
        convertView = inflater.inflate(R.layout.item_lv_unfinish_case_work_new, null);
        TextView tvName = ViewHolder.get(convertView, R.id.tv_name);
        TextView tvIntroduction = ViewHolder.get(convertView, R.id.tv_introduction);
        TextView tvCaseMoney = ViewHolder.get(convertView, R.id.tv_caseMoney);
        TextView tvCaseOrder=ViewHolder.get(convertView,R.id.tv_caseOrder);
        TextView tvTime = ViewHolder.get(convertView, R.id.tv_time);
        tvCaseOrder.setText(adsCase.getOrder_id());
        // Build type "1" is labelled 刷墙; any other value, including null, falls through to 喷绘.
        if ("1".equals(adsCase.getBuild_type()))
        {
            tvName.setText("刷墙");
        }else
        {
            tvName.setText("喷绘");
        }
        tvTime.setText(adsCase.getBuild_start_time()+" 至 " +adsCase.getBuild_end_time());
        // Order states "1" to "5" each map to a fixed label; any other state sets no text, so the
        // field keeps whatever the freshly inflated layout holds.
        if("1".equals(adsCase.getOrder_state()))
        {
            tvIntroduction.setText("订单发起");
        }else if("2".equals(adsCase.getOrder_state()))
        {
            tvIntroduction.setText("订单开始");
        }else if ("3".equals(adsCase.getOrder_state()))
        {
            tvIntroduction.setText("退款申请");
        }else if ("4".equals(adsCase.getOrder_state()))
        {
            tvIntroduction.setText("订单完结");
        }else if ("5".equals(adsCase.getOrder_state()))
        {
            tvIntroduction.setText("订单取消");
        }
        tvCaseMoney.setText(adsCase.getOrder_total());
        return convertView;
    }
}
