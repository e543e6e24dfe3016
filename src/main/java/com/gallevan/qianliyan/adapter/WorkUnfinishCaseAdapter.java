/*
 * Binds each open construction order into the unfinished-case row, setting its order number, build
 * state and build total.
 */
package com.gallevan.qianliyan.adapter;

import android.content.Context;

import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.modle.WorkCaseUnfinish;
import com.gallevan.qianliyan.utils.CommonAdapter;
import com.gallevan.qianliyan.utils.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/** The builder's open orders: number, state and amount. */
public class WorkUnfinishCaseAdapter extends CommonAdapter<WorkCaseUnfinish> {
    public WorkUnfinishCaseAdapter(Context context) {
        // Starts empty, so no rows show until refresh supplies data.
        super(context, R.layout.layout_unfinishcaseitem, new ArrayList<>());
    }

    public void refresh(List<WorkCaseUnfinish> cases) {
        // Keeps the caller's list itself rather than a copy, so later edits to that list appear
        // after the next notify.
        mDatas = cases;
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, WorkCaseUnfinish item) {
        // Each setText returns the holder, which lets the three fields be set in one chain.
        holder.setText(R.id.tv_caseOrder, item.getDemand_order_id()).setText(R.id.tv_introduction, item.getBuild_state())
                .setText(R.id.tv_caseMoney, item.getBuild_total());
    }
}
