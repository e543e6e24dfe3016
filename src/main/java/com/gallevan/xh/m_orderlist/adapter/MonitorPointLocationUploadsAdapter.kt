/*
 * Shows upload slots of two kinds, registered in init as item type 1 with the image layout and
 * type 2 with the video layout. BaseMultiItemQuickAdapter picks each row's layout from the
 * MultiItemData itemType, and convert fills that layout. It sets the slot name, then shows either
 * an empty-state block or a preview depending on imgUrl. The backing list comes in through the
 * constructor.
 */
package com.gallevan.xh.m_orderlist.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gallevan.xh.lib_basic.ext.ToolImageLoader
import com.gallevan.xh.m_orderlist.R
import com.gallevan.xh.m_orderlist.data.MultiItemData

class MonitorPointLocationUploadsAdapter(data: MutableList<MultiItemData>) : BaseMultiItemQuickAdapter<MultiItemData, BaseViewHolder>(data) {

    // item type 1: image, 2: video
    init {
        // convert branches only on types 1 and 2, so these registrations and those branches must
        // stay in step.
        addItemType(1, R.layout.monitor_point_location_uploads_img_item)
        addItemType(2, R.layout.monitor_point_location_uploads_video_item)
    }

    override fun convert(holder: BaseViewHolder, item: MultiItemData) {
        when(item.itemType) {
            1 -> {
                holder.setText(R.id.mp_lu_ii_tv,item.photoTypeName)
                val itemLL = holder.getView<LinearLayout>(R.id.mp_lu_ii_ll)
                val itemImg = holder.getView<ImageView>(R.id.mp_lu_ii_img)
                // An empty imgUrl shows the placeholder block and hides the image. Any other value
                // hides the placeholder and loads the image with rounded corners.
                if ("" == item.imgUrl) {
                    itemLL.visibility = View.VISIBLE
                    itemImg.visibility = View.GONE
                }else {
                    itemLL.visibility = View.GONE
                    itemImg.visibility = View.VISIBLE
                    ToolImageLoader.loadImageRoundedCorners(context, item.imgUrl, itemImg)
                }
            }
            2 -> {
                holder.setText(R.id.mp_lu_vi_tv,item.photoTypeName)
                val itemLL = holder.getView<LinearLayout>(R.id.mp_lu_vi_ll)
                val itemRL = holder.getView<RelativeLayout>(R.id.mp_lu_vi_rl)
                // The video slot works the same way, but it toggles the whole preview container
                // and loads a frame through loadVideoImg.
                if ("" == item.imgUrl) {
                    itemLL.visibility = View.VISIBLE
                    itemRL.visibility = View.GONE
                }else {
                    itemLL.visibility = View.GONE
                    itemRL.visibility = View.VISIBLE
                    val itemImg = holder.getView<ImageView>(R.id.mp_lu_vi_img)
                    ToolImageLoader.loadVideoImg(context, item.imgUrl, itemImg,1000L)
                }
            }
        }
    }
}
