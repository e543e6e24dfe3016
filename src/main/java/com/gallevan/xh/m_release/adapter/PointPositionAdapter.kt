/*
 * Binds each AdsWallChooseListData to a wall row with a rounded image, the address, the wall id
 * card number and the added time, and supports load-more paging.
 */
package com.gallevan.xh.m_release.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gallevan.xh.lib_basic.ext.ToolImageLoader
import com.gallevan.xh.m_release.R
import com.gallevan.xh.m_release.data.AdsWallChooseListData

class PointPositionAdapter(layout_id:Int):BaseQuickAdapter<AdsWallChooseListData, BaseViewHolder>(layout_id),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: AdsWallChooseListData) {
        // A null image path is replaced by an empty string before the call, so the loader is
        // always passed a non-null String.
        ToolImageLoader.loadImageRounded5(context,item.wallAttachFileOss?:"",holder.getView(R.id.point_position_item_img))
        holder.setText(R.id.point_position_item_address,"${item.wallAddress}")
        holder.setText(R.id.point_position_item_num,"${item.wallIdcard}")
        holder.setText(R.id.point_position_item_time,"${item.wallAddTime}")
    }

}
