/*
 * Fills one load-more list row per MyWallDetailListData item. It turns the occupancy code into a
 * label, loads the wall image with rounded corners, and writes the type, area and address as text.
 * Each convert call sets every view it uses, so a recycled row keeps nothing from its last item.
 */
package com.gallevan.xh.m_my.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gallevan.xh.lib_basic.ext.ToolImageLoader
import com.gallevan.xh.m_my.R
import com.gallevan.xh.m_my.data.MyWallDetailListData

class MediaManagementListAdapter(layout: Int): BaseQuickAdapter<MyWallDetailListData, BaseViewHolder>(layout),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: MyWallDetailListData) {
        //占用状态
        //1未占用    其他已占用
        if (item.wallIsuse == 1){
            holder.setText(R.id.txt_wallList_wallState,"未占用")
        }else{
            // Any value other than exactly 1, including 0, shows the occupied label.
            holder.setText(R.id.txt_wallList_wallState,"已占用")
        }

        //墙面图片
        ToolImageLoader.loadImageRoundedCorners(context,
            item.wallAttachFileOss,
            holder.getView(R.id.iv_wallList_wallIv))

        //墙面类型
        holder.setText(R.id.txt_wallList_wallForm,
            "${item.wallsTypeName}")

        //墙面面积
        holder.setText(R.id.txt_wallList_wallAreas,
            "${item.wallForests}")

        //墙面地址
        holder.setText(R.id.txt_wallList_wallAdress,
            "${item.wallAddress}")
    }
}
