/*
 * Binds each WallDetailInfoGG to a row showing its wall address and its wallForests value with ㎡
 * appended, and implements LoadMoreModule so a host screen can page the list.
 */
package com.gallevan.xh.m_release.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gallevan.xh.m_release.R
import com.gallevan.xh.m_release.data.WallDetailInfoGG

class AdvertiseCaseDetailsAdapter(layout_id:Int):
    BaseQuickAdapter<WallDetailInfoGG, BaseViewHolder>(layout_id), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: WallDetailInfoGG) {
        holder.setText(R.id.tv_address,"${item.wallAddress}")
        holder.setText(R.id.tv_forests,"${item.wallForests}㎡")
    }
}
