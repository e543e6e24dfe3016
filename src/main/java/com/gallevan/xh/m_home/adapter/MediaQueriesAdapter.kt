/*
 * Renders paged wall search results, with load-more support from LoadMoreModule: each row shows
 * the wall number, add time, address and a rounded-corner image, plus a marker driven by
 * selectStatus. The marker's visibility, text and background are set on every bind, so a recycled
 * row never keeps the marker of the item it showed before.
 */
package com.gallevan.xh.m_home.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gallevan.xh.lib_basic.ext.ToolImageLoader
import com.gallevan.xh.m_home.R
import com.gallevan.xh.m_home.data.WallDetailListData

/**
 * 功能描述：媒体查询列表适配器
 */
class MediaQueriesAdapter(layout: Int) : BaseQuickAdapter<WallDetailListData,
        BaseViewHolder>(layout), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: WallDetailListData) {
        // Falls back to the record id when wallNumber is null, so that field still shows an
        // identifier.
        holder.setText(R.id.tv_case_address, item.wallNumber ?: item.id.toString())
        holder.setText(R.id.tv_case_num, item.wallAddTime.toString())
        holder.setText(R.id.tv_case_end_time, item.wallAddress.toString())
        ToolImageLoader.loadImageRoundedCorners(
            context,
            item.wallAttachFileOss,
            holder.getView(R.id.iv_ads_detail)
        )
        // selectStatus 0 hides the marker. 1 shows the submit label with the first
        // background. Any other nonzero value shows the cancel label with the second background.
        if (item.selectStatus != 0){
            val tvCaseAddressDw = holder.getView<TextView>(R.id.tv_case_address_dw)
            tvCaseAddressDw.visibility = View.VISIBLE
            if (item.selectStatus == 1){
                tvCaseAddressDw.text = "提交点位"
                tvCaseAddressDw.background = context.getDrawable(R.drawable.shap_dw_tv_1)
            }else{
                tvCaseAddressDw.text = "取消"
                tvCaseAddressDw.background = context.getDrawable(R.drawable.shap_dw_tv_2)
            }
        }else{
            // Hiding it explicitly matters because holders are reused; a view that last showed a
            // marker would otherwise keep it visible for this item.
            holder.getView<TextView>(R.id.tv_case_address_dw).visibility = View.GONE
        }


    }

}
