/*
 * Fills each MonitorOrderListData row of a paged list with a monitoring-round label, the price and
 * an order line. convert runs once for each bound row, and LoadMoreModule lets the host append
 * further pages.
 */
package com.gallevan.xh.m_orderlist.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gallevan.xh.lib_basic.utils.SizeConversionUtil
import com.gallevan.xh.m_orderlist.R
import com.gallevan.xh.m_orderlist.data.MonitorOrderListData

class AwaitOrderAdapter(layoutResId: Int) :
    BaseQuickAdapter<MonitorOrderListData, BaseViewHolder>(layoutResId), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: MonitorOrderListData) {
        holder.setText(
            R.id.tv_orderStatus,
            "第" + SizeConversionUtil.getCNNum(item.monitorNum) + "次监测"
        )
        holder.setText(R.id.tv_caseMoney, item.monitorPrice.toString())
        // Order id 1024 with city A displays as "1024(A)".
        holder.setText(
            R.id.tv_caseOrder,
            item.buildOrderId.toString() + "(" + item.cityName + ")"
        )
    }
}
