/*
 * Binds each WallDetail to a detail row with wall number, added time and address, then loads the
 * wall's image with rounded corners into the row's image view.
 */
package com.gallevan.xh.m_release.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gallevan.xh.lib_basic.ext.ToolImageLoader
import com.gallevan.xh.m_release.R
import com.gallevan.xh.m_release.data.WallDetail

class PointPositionDetailsAdapter(layout_Id:Int): BaseQuickAdapter<WallDetail, BaseViewHolder>(layout_Id),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: WallDetail) {
        holder.setText(R.id.point_position_dl_item_bh,"${item.wallNumber}")
        holder.setText(R.id.point_position_dl_item_sj,"${item.wallAddTime}")
        holder.setText(R.id.point_position_dl_item_dz,"${item.wallAddress}")
        // wallAttachFileOss falls back to an empty string when null, as in the other image-loading
        // adapters, so the loader never receives null.
        ToolImageLoader.loadImageRounded5(context,item.wallAttachFileOss?:"",holder.getView(R.id.point_position_dl_item_img))
    }
}
