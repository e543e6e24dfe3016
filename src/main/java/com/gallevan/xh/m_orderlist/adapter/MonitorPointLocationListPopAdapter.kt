/*
 * Renders each MonitorTypeListData as one text option in a list without load-more. When itTrue is
 * set the option is drawn in white on bg_jc_list_yj_pop; otherwise it is drawn in black on
 * bg_jc_list_yj_pop_new.
 */
package com.gallevan.xh.m_orderlist.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gallevan.xh.m_orderlist.R
import com.gallevan.xh.m_orderlist.data.MonitorTypeListData

class MonitorPointLocationListPopAdapter(layoutResId: Int) : BaseQuickAdapter<MonitorTypeListData, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: MonitorTypeListData) {
        val itemTV = holder.getView<TextView>(R.id.mp_ll_pi_tv_1).apply {
            text = item.monitorTypeName ?: ""
        }
        // Both branches set the text color and the background, so a recycled view never keeps the
        // look of the other state.
        if (item.itTrue) {
            itemTV.setTextColor(context.resources.getColor(R.color.white))
            itemTV.background = context.getDrawable(R.drawable.bg_jc_list_yj_pop)
        } else {
            itemTV.setTextColor(context.resources.getColor(R.color.black))
            itemTV.background = context.getDrawable(R.drawable.bg_jc_list_yj_pop_new)
        }
    }
}
