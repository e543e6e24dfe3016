/*
 * Puts each String choice into the bottom_pop_item_tv view of the row layout that the caller
 * passes in.
 */
package com.gallevan.xh.lib_basic.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gallevan.xh.lib_basic.R

/**
 * The choices of BottomPopupAll, one text each.
 */
class BottomPopupAdapter(layout: Int) : BaseQuickAdapter<String, BaseViewHolder>(layout) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.bottom_pop_item_tv, item)
    }
}
