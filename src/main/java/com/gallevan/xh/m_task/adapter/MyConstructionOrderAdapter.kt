/*
 * Binds each MyBuildOrderListData to a row showing the circle-cropped wall photo, order id,
 * build-type label, start time, expected finish date, wall area in ㎡, a build-status label and the
 * ¥ fee. It uses the same build-type codes as ConstructionOrderAdapter, but it maps buildStatus
 * through seven codes instead of testing a single one.
 */
package com.gallevan.xh.m_task.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gallevan.xh.lib_basic.ext.ToolImageLoader
import com.gallevan.xh.m_task.R
import com.gallevan.xh.m_task.data.MyBuildOrderListData

class MyConstructionOrderAdapter (layout: Int) :
    BaseQuickAdapter<MyBuildOrderListData, BaseViewHolder>(layout, null),
    LoadMoreModule {
    /**
     * Every branch of both code lookups below writes its text view, so a recycled row never keeps
     * the label of the item it showed before.
     */
    override fun convert(holder: BaseViewHolder, item: MyBuildOrderListData) {
        //墙面照片
        ToolImageLoader.loadCircleCrop(context, item.wallAttachFileOss?:"",holder.getView<ImageView>(R.id.iv_wall_pic))
        //订单编号
        holder.setText(R.id.tv_orderCase_id, item.demandOrderId.toString())

        //施工类型
        when(item.buildType){
            1 ->{
                holder.setText(R.id.tv_build_type,"刷墙")
            }
            2 ->{
                holder.setText(R.id.tv_build_type,"喷绘")
            }
            3 ->{
                holder.setText(R.id.tv_build_type,"刷墙/喷绘")
            }
            4 ->{
                holder.setText(R.id.tv_build_type,"灯箱")
            }
            5 ->{
                holder.setText(R.id.tv_build_type,"大牌")
            }
            6 ->{
                holder.setText(R.id.tv_build_type,"店招")
            }
            else ->{
                // An unknown build type clears the label rather than leaving the old text in
                // place.
                holder.setText(R.id.tv_build_type,"")
            }
        }
        //施工开始时间
        holder.setText(R.id.tv_build_start_time, item.buildStartTime.toString())
        //预计完成日期
        holder.setText(R.id.tv_build_end_time, item.buildEndTime.toString())
        //墙体总面积
        holder.setText(R.id.tv_wall_total_forests,item.wallTotalForests.toString()+"㎡")
        //施工状态
        when(item.buildStatus){
            // Status 1 reads as not started here, while ConstructionOrderAdapter shows awaiting
            // grab for the same code.
            1 -> {
                holder.setText(R.id.tv_build_status,"未开始")
            }
            2 -> {
                holder.setText(R.id.tv_build_status,"已拒单")
            }
            3 -> {
                holder.setText(R.id.tv_build_status,"已开始")
            }
            4 -> {
                holder.setText(R.id.tv_build_status,"已完结")
            }
            5 -> {
                holder.setText(R.id.tv_build_status,"已退单")
            }
            6 -> {
                holder.setText(R.id.tv_build_status,"已失效")
            }
            7 -> {
                holder.setText(R.id.tv_build_status,"已接单")
            }
            else ->{
                // Any code outside 1 to 7, such as 0 or a negative value, falls through to not
                // accepted, so every status still gets a label.
                holder.setText(R.id.tv_build_status,"未接单")
            }
        }
        //施工费用
        holder.setText(R.id.tv_build_total,"¥"+item.buildTotal)
    }
}
