/*
 * Binds each wall classification to a cell: a rounded image from classifyPicOss, with a null URL
 * passed as an empty string, and the classification name as text, inside whatever row layout the
 * constructor receives.
 */
package com.gallevan.xh.m_home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gallevan.xh.lib_basic.ext.ToolImageLoader
import com.gallevan.xh.m_home.R
import com.gallevan.xh.m_home.data.WallsClassifyListData

class MediaQueriesTypeAdapter(layout: Int) : BaseQuickAdapter<WallsClassifyListData,
        BaseViewHolder>(layout) {
    override fun convert(holder: BaseViewHolder, item: WallsClassifyListData) {
        ToolImageLoader.loadImageRounded(
            context,
            item.classifyPicOss?:"",
            holder.getView(R.id.to_adapter_list_img)
        )
        holder.setText(R.id.to_adapter_list_tv,item.classifyName.toString())
    }
}
