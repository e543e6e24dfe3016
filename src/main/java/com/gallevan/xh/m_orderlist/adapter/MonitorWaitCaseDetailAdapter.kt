/*
 * Lists WallDetailInfoS entries, each with a status label and the wall address. State 1 picks one
 * label and hides txt_up; every other state picks the other label and shows txt_up.
 */
package com.gallevan.xh.m_orderlist.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gallevan.xh.m_orderlist.R
import com.gallevan.xh.m_orderlist.data.WallDetailInfoS

class MonitorWaitCaseDetailAdapter(layoutResId: Int) :
    BaseQuickAdapter<WallDetailInfoS, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: WallDetailInfoS) {
        if (item.state == 1) {
            // The apply block only runs the visibility change. Setting visibility in both branches
            // keeps recycled rows consistent.
            holder.setText(R.id.tv_status, "已接").apply {
                holder.getView<TextView>(R.id.txt_up).visibility = View.GONE
            }
        } else {
            holder.setText(R.id.tv_status, "未接").apply {
                holder.getView<TextView>(R.id.txt_up).visibility = View.VISIBLE
            }
        }
        holder.setText(R.id.tv_wallName, item.wallAddress.toString())
    }
}
