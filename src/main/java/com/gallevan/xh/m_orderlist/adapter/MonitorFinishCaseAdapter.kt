/*
 * Binds each MyMonitorOrderListData row of a paged list to a status label, a price and an
 * order/city line. Views are recycled, so convert first restores the status view's original
 * colors. The monitorState branch then picks the label text, and for state 3 only it also picks a
 * different color.
 */
package com.gallevan.xh.m_orderlist.adapter

import android.content.res.ColorStateList
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gallevan.xh.m_orderlist.R
import com.gallevan.xh.m_orderlist.data.MyMonitorOrderListData

class MonitorFinishCaseAdapter(layoutResId: Int) :
    BaseQuickAdapter<MyMonitorOrderListData, BaseViewHolder>(layoutResId), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: MyMonitorOrderListData) {
        val statusView = holder.getView<TextView>(R.id.tv_orderStatus)
        // The first bind stores the view's own colors as a tag keyed by the view id. Each later
        // bind restores those layout colors instead of a color left behind by an earlier state-3
        // row.
        if (statusView.getTag(R.id.tv_orderStatus) == null) {
            statusView.setTag(R.id.tv_orderStatus, statusView.textColors)
        }
        statusView.setTextColor(statusView.getTag(R.id.tv_orderStatus) as ColorStateList)
        // Only monitorState 2, 3 and 4 set a status text here; other values clear it.
        when(item.monitorState) {
            2 -> {
                holder.setText(R.id.tv_orderStatus, "待监测")
            }
            3 -> {
                holder.setText(R.id.tv_orderStatus, "被驳回")
                holder.setTextColor(
                    R.id.tv_orderStatus,
                    ContextCompat.getColor(context, R.color.case_item)
                )
            }
            4 -> {
                holder.setText(R.id.tv_orderStatus, "已监测")
            }
            else -> {
                holder.setText(R.id.tv_orderStatus, "")
            }
        }
        holder.setText(R.id.tv_caseMoney, item.monitorPrice.toString())
        holder.setText(
            R.id.tv_caseOrder,
            item.buildOrderId.toString() + "(" + item.cityName + ")"
        )
    }
}
