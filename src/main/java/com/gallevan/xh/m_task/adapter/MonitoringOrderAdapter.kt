/*
 * Adapts MonitoringOrderData items into rows of the layout id passed in, with the library's
 * load-more module mixed in for paged lists.
 */
package com.gallevan.xh.m_task.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gallevan.xh.m_task.data.MonitoringOrderData

class MonitoringOrderAdapter (layout: Int) :
    BaseQuickAdapter<MonitoringOrderData, BaseViewHolder>(layout, null),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: MonitoringOrderData) {

    }
}
