/*
 * Binds each area record to one row of the list, showing the area name, and showing its media
 * count and population count each after a fixed label, with no other per-row logic.
 */
package com.gallevan.xh.m_home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gallevan.xh.m_home.R
import com.gallevan.xh.m_home.data.AllMediaAddressData

/**
 * 功能描述：全国媒体地址适配器
 */
class AllMediaAddressAdapter(layout: Int) : BaseQuickAdapter<AllMediaAddressData,
        BaseViewHolder>(layout) {
    override fun convert(holder: BaseViewHolder, item: AllMediaAddressData) {
        holder.setText(R.id.all_media_tv,item.areaName.toString())
        holder.setText(R.id.all_media_tv_wb,"媒体"+item.digits8Count)
        holder.setText(R.id.all_media_tv_wb_1,"人口"+item.digits8PopulationCount)
    }
}
