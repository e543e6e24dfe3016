/*
 * Shows each MonitorPointListData in a list that can load more pages, as four text fields: name,
 * address, monitoring type and distance. A null field is set to empty text, so a recycled row
 * never keeps the previous row's value.
 */
package com.gallevan.xh.m_orderlist.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gallevan.xh.m_orderlist.R
import com.gallevan.xh.m_orderlist.data.MonitorPointListData

class MonitorPointLocationListAdapter(layoutResId: Int) : BaseQuickAdapter<MonitorPointListData, BaseViewHolder>(layoutResId),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: MonitorPointListData) {
        holder.setText(R.id.mm_ll_list_item_tv_1,item.pointName ?: "")
        holder.setText(R.id.mm_ll_list_item_tv_2,item.pointAddress ?: "")
        holder.setText(R.id.mm_ll_list_item_tv_3,item.monitorTypeName ?: "")
        holder.setText(R.id.mm_ll_list_item_tv_4,item.distance ?: "")
    }
}
