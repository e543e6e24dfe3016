/*
 * Binds each WallsTypeListData's wallsTypeName into wall_add_list_item_tv of the row layout passed
 * in, the same view id that ToMediaClassificationAdapter fills.
 */
package com.gallevan.xh.m_home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gallevan.xh.m_home.R
import com.gallevan.xh.m_home.data.WallsTypeListData

/**
 * 功能描述：媒体类型选择列表适配器
 */
class ToMediaTypeAdapter(layout: Int) : BaseQuickAdapter<WallsTypeListData, BaseViewHolder>(layout) {
    override fun convert(holder: BaseViewHolder, item: WallsTypeListData) {
        holder.setText(R.id.wall_add_list_item_tv, item.wallsTypeName)
    }
}
