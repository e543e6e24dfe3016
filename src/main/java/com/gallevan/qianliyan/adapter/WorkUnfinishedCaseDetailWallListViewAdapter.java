package com.gallevan.qianliyan.adapter;

import android.content.Context;

import com.gallevan.qianliyan.modle.WorkCaseDetail;

import java.util.List;

/** The walls of an open construction order: WorkMyCaseDetailWallListViewAdapter's rows, without a selection listener. */
public class WorkUnfinishedCaseDetailWallListViewAdapter extends WorkMyCaseDetailWallListViewAdapter {
    public WorkUnfinishedCaseDetailWallListViewAdapter(Context context, List<WorkCaseDetail.Wall> wallList, int tag) {
        super(context, wallList, tag, null);
    }
}
