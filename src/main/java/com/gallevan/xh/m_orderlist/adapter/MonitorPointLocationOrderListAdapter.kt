/*
 * Binds each MonitorPointLocationOrderListData row of a list that supports loading more pages. It
 * shows name, address and type text, plus a status label whose text and color follow pointStatus.
 * Null text fields show as empty.
 */
package com.gallevan.xh.m_orderlist.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gallevan.xh.m_orderlist.R
import com.gallevan.xh.m_orderlist.data.MonitorPointLocationOrderListData

class MonitorPointLocationOrderListAdapter(layoutResId: Int) : BaseQuickAdapter<MonitorPointLocationOrderListData, BaseViewHolder>(layoutResId),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: MonitorPointLocationOrderListData) {
        holder.setText(R.id.mm_ll_order_list_item_tv_1,item.pointName ?: "")
        holder.setText(R.id.mm_ll_order_list_item_tv_2,item.pointAddress ?: "")
        holder.setText(R.id.mm_ll_order_list_item_tv_3,item.monitorTypeName ?: "")
        val itemTV = holder.getView<TextView>(R.id.mm_ll_order_list_item_tv_4)
        // Status 1 uses text_999, status 2 uses jc_pl and status 3 uses hong, and each has its own
        // fixed label. Any other value sets neither text nor color on this view.
        when(item.pointStatus) {
            1 -> {
                itemTV.text = "待审核"
                itemTV.setTextColor(context.resources.getColor(R.color.text_999))
            }
            2 -> {
                itemTV.text = "审核通过"
                itemTV.setTextColor(context.resources.getColor(R.color.jc_pl))
            }
            3 -> {
                itemTV.text = "被驳回"
                itemTV.setTextColor(context.resources.getColor(R.color.hong))
            }
        }
    }
}
