/*
 * Binds each MyAdsOrderListData to an ad-order row, converting the numeric build type and order
 * state to Chinese labels and showing the build period, order total and order id.
 */
package com.gallevan.xh.m_release.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gallevan.xh.m_release.R
import com.gallevan.xh.m_release.data.MyAdsOrderListData

class AdvertisingListAdapter(layout: Int):BaseQuickAdapter<MyAdsOrderListData,BaseViewHolder>(layout),LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: MyAdsOrderListData) {

        // Codes 1 to 5 select wall painting, spray painting, both, light box and large billboard;
        // any other value falls back to the other-media label.
        val buildType = when(item.buildType) {
            1 -> {
                "刷墙"
            }
            2 -> {
                "喷绘"
            }
            3 -> {
                "刷墙/喷绘"
            }
            4 -> {
                "灯箱"
            }
            5 -> {
                "大牌"
            }
            else -> {
                "其他媒体"
            }
        }
        holder.setText(R.id.tv_name,buildType)

        // Order states 1 to 5 read as initiated, started, refund requested, finished and
        // cancelled; unknown codes show the catch-all label.
        val orderState = when (item.orderState) {
            1 -> {
                "订单发起"
            }
            2 -> {
                "订单开始"
            }
            3 -> {
                "退款申请"
            }
            4 -> {
                "订单完结"
            }
            5 -> {
                "订单取消"
            }
            else -> {
                "其他订单"
            }
        }
        holder.setText(R.id.tv_introduction,orderState)
        // The period is built as the start time, the character 至, then the end time.
        holder.setText(R.id.tv_time,"${item.buildStartTime}至${item.buildEndTime}")
        holder.setText(R.id.tv_caseMoney,"${item.orderTotal}")
        holder.setText(R.id.tv_caseOrder,"${item.orderId}")
    }

}
