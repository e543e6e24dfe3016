package com.gallevan.xh.m_task.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gallevan.xh.m_task.R
import com.gallevan.xh.m_task.data.WallDetailInfo

/**
 * The walls of a pending construction order, one address a row.
 */
class RaceToControlCaseAdapter(layoutResId: Int) :
    BaseQuickAdapter<WallDetailInfo, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: WallDetailInfo) {
        holder.setText(R.id.tv_wall_name, item.wallAddress)
    }
}
