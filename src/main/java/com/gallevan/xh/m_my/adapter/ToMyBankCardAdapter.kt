/*
 * Renders BankCardListData rows the same way MyBankCardAdapter does. The icon comes from an exact
 * match on the full bank name. The card number keeps its first and last four characters around
 * four asterisks, so "6222021234567890" reads "6222****7890". This needs cardNum to have at least
 * four characters.
 */
package com.gallevan.xh.m_my.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gallevan.xh.m_my.R
import com.gallevan.xh.m_my.data.BankCardListData

class ToMyBankCardAdapter(layout: Int):BaseQuickAdapter<BankCardListData, BaseViewHolder>(layout) {
    override fun convert(holder: BaseViewHolder, item: BankCardListData) {
        //银行图标
        val headView = holder.getView<ImageView>(R.id.iv_icon)
        // Only these four exact full names set an icon; other names clear it.
        when(item.bankName){
            "中国银行"->{
                headView.setImageResource(R.mipmap.ic_bank_china)
            }
            "中国农业银行"->{
                headView.setImageResource(R.mipmap.ic_bank_nongye)
            }
            "中国工商银行"->{
                headView.setImageResource(R.mipmap.ic_bank_gongshang)
            }
            "中国建设银行"->{
                headView.setImageResource(R.mipmap.ic_bank_jianshe)
            }
            else->{
                // Without this reset, a recycled row showing an unlisted bank would still display
                // the previous item's bank icon.
                headView.setImageDrawable(null)
            }
        }
        //银行名称
        holder.setText(R.id.tv_name,
            "${item.bankName}")
        //银行卡号
        holder.setText(R.id.tv_content,
            item.cardNum.substring(0,4)+"****"+item.cardNum.substring(item.cardNum.length-4,item.cardNum.length))
    }
}
