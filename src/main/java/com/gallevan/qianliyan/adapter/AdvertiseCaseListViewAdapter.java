/*
 * Shows secondary ad cases as rows of id, build name, build state label and build total, reusing
 * recycled row views. The build state goes through two steps: the string code "1" to "5" first
 * becomes an index 0 to 4, and that index then picks the label.
 */
package com.gallevan.qianliyan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.base.BaseMyAdapter;
import com.gallevan.qianliyan.modle.AdsSecondaryCase;
import com.gallevan.qianliyan.utils.ViewHolder;

import java.util.List;

/**
 * 描述：
 * 广告数据列表的adapter
 */
public class AdvertiseCaseListViewAdapter extends BaseMyAdapter {

    private LayoutInflater inflater;

    private List<AdsSecondaryCase> caseList;

    public AdvertiseCaseListViewAdapter(Context context, List<AdsSecondaryCase> caseList) {
        super(context);
        this.caseList = caseList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return caseList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position, so the list's getItemAtPosition yields null for these
        // rows.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_lv_advertise_case_new, parent, false);
        }
        TextView tvNumber = ViewHolder.get(convertView, R.id.tv_number);
        TextView tvName = ViewHolder.get(convertView, R.id.tv_name);
        TextView tvState = ViewHolder.get(convertView, R.id.tv_state);
        TextView tvMoney = ViewHolder.get(convertView, R.id.tv_money);
        AdsSecondaryCase secondaryCase = caseList.get(position);
        tvNumber.setText(secondaryCase.getId());
        tvName.setText(secondaryCase.getBuild_name());
        // -1 stands for any code outside "1" to "5", and no case in the second switch matches it.
        int state_code = -1;
        String build_state=secondaryCase.getBuild_state();
        // A switch on a String calls hashCode on it, so a null build_state throws
        // NullPointerException.
        switch (build_state) {
            case "1":
                state_code = 0;
                break;
            case "2":
                state_code = 1;
                break;
            case "3":
                state_code = 2;
                break;
            case "4":
                state_code = 3;
                break;
            case "5":
                state_code = 4;
                break;
        }
        // For example, build_state "3" gives state_code 2, which shows 施工完成. For -1 no label is
        // set and the view keeps its earlier text.
        switch (state_code) {
            case 0:
                tvState.setText("施工前");
                break;
            case 1:
                tvState.setText("施工中");
                break;
            case 2:
                tvState.setText("施工完成");
                break;
            case 3:
                tvState.setText("广告商驳回");
                break;
            case 4:
                tvState.setText("广告商通过");
                break;
        }
        tvMoney.setText(secondaryCase.getBuild_total());
        return convertView;
    }
}
