/*
 * Binds each second-level wall type to a cell showing its picture, loaded without rounding through
 * ToolImageLoader.loadImage, and its type name; a null picture URL is passed as an empty string.
 */
package com.gallevan.xh.m_home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gallevan.xh.lib_basic.ext.ToolImageLoader
import com.gallevan.xh.m_home.R
import com.gallevan.xh.m_home.data.WallsTypeListData

class SecondLevelMediaQueriesTypeAdapter(layout: Int) : BaseQuickAdapter<WallsTypeListData,
        BaseViewHolder>(layout) {
    override fun convert(holder: BaseViewHolder, item: WallsTypeListData) {
        ToolImageLoader.loadImage(
            context,
            item.wallsTypePicOss?:"",
            holder.getView(R.id.to_adapter_list_img)
        )
        holder.setText(R.id.to_adapter_list_tv,item.wallsTypeName.toString())
    }
}
