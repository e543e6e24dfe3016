/*
 * Binds each WallsClassifyListData's classifyName into wall_add_list_item_tv of the row layout
 * passed to the constructor; ToMediaTypeAdapter fills the same view id from wallsTypeName.
 */
package com.gallevan.xh.m_home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gallevan.xh.m_home.R
import com.gallevan.xh.m_home.data.WallsClassifyListData

/**
 * 功能描述：媒体分类选择列表适配器
 */
class ToMediaClassificationAdapter(layout: Int) : BaseQuickAdapter<WallsClassifyListData, BaseViewHolder>(layout) {
    override fun convert(holder: BaseViewHolder, item: WallsClassifyListData) {
        holder.setText(R.id.wall_add_list_item_tv, item.classifyName)
    }
}
