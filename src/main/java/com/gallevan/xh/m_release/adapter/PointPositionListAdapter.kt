/*
 * Binds each AdsWallChooseOrderListData to an order row in PointPositionListActivity, showing
 * order number, wall count and added time, and loading the order's image with rounded corners.
 */
package com.gallevan.xh.m_release.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gallevan.xh.lib_basic.ext.ToolImageLoader
import com.gallevan.xh.m_release.R
import com.gallevan.xh.m_release.data.AdsWallChooseOrderListData

class PointPositionListAdapter(layout_id:Int) : BaseQuickAdapter<AdsWallChooseOrderListData, BaseViewHolder>(layout_id),
    LoadMoreModule {
    /**
     * The activity's click handler reads orderId from these same items by position, so the order
     * of this adapter's data decides which order is opened.
     */
    override fun convert(holder: BaseViewHolder, item: AdsWallChooseOrderListData) {
        holder.setText(R.id.point_position_bh,"${item.orderNo}")
        holder.setText(R.id.point_position_item_sl,"${item.wallCount}")
        holder.setText(R.id.point_position_item_sj,"${item.addTime}")
        ToolImageLoader.loadImageRounded5(context,item.wallAttachFileOss?:"",holder.getView(R.id.point_position_img_to))
    }

}
