/*
 * Shows the user's paged media orders with load-more support, binding price, address, build
 * period, demand order id and a state label for each row.
 */
package com.gallevan.xh.m_home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gallevan.xh.m_home.R
import com.gallevan.xh.m_home.data.MyWallOrderListData

/**
 * 功能描述：我的媒体订单列表适配器
 */
class MyMediaOrderListAdapter(layout: Int) : BaseQuickAdapter<MyWallOrderListData,
        BaseViewHolder>(layout), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: MyWallOrderListData) {
        holder.setText(R.id.tv_caseMoney,item.orderPrice.toString())
        holder.setText(R.id.tv_address,item.wallAddress.toString())
        holder.setText(R.id.tv_startTime,item.buildStartTime+ "至" +item.buildEndTime)
        holder.setText(R.id.tv_caseOrder,item.demandOrderId.toString())
        // orderState 1 to 5 map to pending, in progress, completed, refunded and cancelled labels;
        // any other value, including 0, shows an empty label.
        val orderState = when (item.orderState){
            1 -> { "订单待确认" }
            2 -> { "订单进行中" }
            3 -> { "订单完结" }
            4 -> { "订单退款" }
            5 -> { "订单取消" }
            else -> { "" }
        }
        holder.setText(R.id.tv_introduction,orderState)


    }

}
