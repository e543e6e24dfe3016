/*
 * Fills each row of a construction order list from a BuildOrderListData: a circle-cropped wall
 * photo, the order id, start and end times, total wall area with a ㎡ suffix, a build-type label,
 * the fee with a ¥ prefix and an order-taking status. The library calls convert once for each row
 * as it is bound, and row views are reused, so every view is written on each call.
 */
package com.gallevan.xh.m_task.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gallevan.xh.lib_basic.ext.ToolImageLoader
import com.gallevan.xh.m_task.R
import com.gallevan.xh.m_task.data.BuildOrderListData

class ConstructionOrderAdapter(layout: Int) :
    BaseQuickAdapter<BuildOrderListData, BaseViewHolder>(layout, null),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: BuildOrderListData) {
        //墙面照片
        ToolImageLoader.loadCircleCrop(context, item.wallAttachFileOss?:"",holder.getView<ImageView>(R.id.iv_wall_pic))
        //订单编号
        holder.setText(R.id.tv_orderCase_id, item.demandOrderId.toString())
        //施工开始时间
        holder.setText(R.id.tv_build_start_time, item.buildStartTime.toString())
        //施工结束时间
        holder.setText(R.id.tv_build_end_time, item.buildEndTime.toString())
        //墙体总面积
        holder.setText(R.id.tv_wall_total_forests,item.wallTotalForests.toString()+"㎡")
        //施工类型
        when(item.buildType){
            // Codes 1 to 6 each pick one fixed label, and code 3 joins the labels of codes 1 and
            // 2.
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
                // Any other code clears the label, so a reused row does not keep the previous
                // item's build type.
                holder.setText(R.id.tv_build_type,"")
            }
        }
        //施工费用
        holder.setText(R.id.tv_build_total,"¥"+item.buildTotal)
        //接单状态
        holder.setText(R.id.tv_build_status,if (item.buildStatus==1)"待抢单" else "未接单")
    }
}
