/*
 * Binds each AdvertiseCaseListData to a row showing build order id, name and total, and turns the
 * numeric buildState into a Chinese status label.
 */
package com.gallevan.xh.m_release.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gallevan.xh.m_release.R
import com.gallevan.xh.m_release.data.AdvertiseCaseListData

class AdvertiseCaseListAdapter(layout:Int):BaseQuickAdapter<AdvertiseCaseListData,BaseViewHolder>(layout) {
    override fun convert(holder: BaseViewHolder, item: AdvertiseCaseListData) {
        holder.setText(R.id.tv_number,"${item.buildOrderId}")
        holder.setText(R.id.tv_name,"${item.buildName}")
        holder.setText(R.id.tv_money,"${item.buildTotal}")
        // Codes 1 to 5 map to labels for before construction, under construction, construction
        // finished, rejected by the advertiser and approved by the advertiser; any other code,
        // such as 0, shows the catch-all other-orders label.
        val state = when(item.buildState){
            1->{
                "施工前"
            }
            2->{
                "施工中"
            }
            3->{
                "施工完成"
            }
            4->{
                "广告商驳回"
            }
            5->{
                "广告商通过"
            }
            else->{
                "其他订单"
            }
        }
        holder.setText(R.id.tv_state,state)
    }

}
