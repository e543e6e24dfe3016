/*
 * Shows one account transaction per row in a load-more list. It writes the record code, a label
 * derived from the numeric type, the total and the creation time as plain text.
 */
package com.gallevan.xh.m_my.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gallevan.xh.m_my.R
import com.gallevan.xh.m_my.data.AccountRecordListData

class TradingRecordListAdapter(layout: Int): BaseQuickAdapter<AccountRecordListData, BaseViewHolder>(layout),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: AccountRecordListData) {
        // Codes match the list in AccountRecordListData; code 5 and any other unlisted value give
        // an empty label instead of failing.
        val typeName = when(item.type){
            1 -> "提现"
            2 -> "收入"
            3 -> "充值"
            4 -> "媒体查看分佣"
            6 -> "宗申购车分成"
            else -> ""
        }

        holder.setText(R.id.tv_order_number,
            "${item.code}")
        holder.setText(R.id.tv_case_name,
            "${typeName}")
        holder.setText(R.id.tv_total,
            "${item.total}")
        holder.setText(R.id.tv_date,
            "${item.createTime}")
    }
}
