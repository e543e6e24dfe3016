/*
 * Binds each latest-wall record to a row: a circle-cropped image loaded from its file URL, its id
 * card value as text, and its address.
 */
package com.gallevan.xh.m_home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gallevan.xh.lib_basic.ext.ToolImageLoader
import com.gallevan.xh.m_home.R
import com.gallevan.xh.m_home.data.LatestWallDetailListData

/**
 * 功能描述：首页最新墙体列表适配器
 */
class HomeNewListAdapter(layout: Int) : BaseQuickAdapter<LatestWallDetailListData,
        BaseViewHolder>(layout) {
    override fun convert(holder: BaseViewHolder, item: LatestWallDetailListData) {
        // A null file URL is passed to the loader as an empty string, and a null address likewise
        // becomes empty text below.
        ToolImageLoader.loadCircleCrop(
            context,item.wallAttachFileOss?:"",
            holder.getView(R.id.home_list_img_1))
        holder.setText(R.id.home_list_tv_1,item.wallIdcard.toString())
        holder.setText(R.id.home_list_tv_2,item.wallAddress?:"")
    }
}
