/*
 * Binds only each AreaPriceListData's areaName into tv_address of the row layout passed in; the
 * LoadMoreModule interface enables the adapter library's load-more support, while fetching further
 * pages happens outside this class.
 */
package com.gallevan.xh.m_task.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gallevan.xh.m_task.R
import com.gallevan.xh.m_task.data.AreaPriceListData

/**
 * My regional quotes, one area a row, paged through LoadMoreModule.
 */
class RegionPriceAdapter(layoutResId: Int) :
    BaseQuickAdapter<AreaPriceListData, BaseViewHolder>(layoutResId), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: AreaPriceListData) {
        holder.setText(R.id.tv_address, item.areaName)
    }
}
