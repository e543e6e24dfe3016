/*
 * Fills load-more rows for RecommendUserListData. Each row gets a fixed placeholder nickname, a
 * partly hidden account, the creation time and a rounded avatar image.
 */
package com.gallevan.xh.m_my.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gallevan.xh.lib_basic.ext.ToolImageLoader
import com.gallevan.xh.m_my.R
import com.gallevan.xh.m_my.data.RecommendUserListData

class MyRecommendAdapter(layout: Int): BaseQuickAdapter<RecommendUserListData,
        BaseViewHolder>(layout),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: RecommendUserListData) {
        //昵称
        holder.setText(R.id.my_rec_item_tv_1, "暂无昵称")

        val account =
            item.account

        //账号中间部分打码
        if (account != null && account.length > 10){
            val accountAS = StringBuilder(account)
            // Indices 3 through 7, five characters, become five asterisks, so the length stays the
            // same: "13812345678" shows as "138*****678".
            accountAS.replace(3,8,"*****")
            holder.setText(R.id.my_rec_item_tv_2, accountAS.toString())
        }else{
            // Null accounts and accounts of ten or fewer characters get the placeholder instead.
            holder.setText(R.id.my_rec_item_tv_2, "暂无账号")
        }

        holder.setText(R.id.my_rec_item_tv_3,
            "${item.createTime}")

        ToolImageLoader.loadImageRounded(context,
            item.headerimgurl ?: "",
            holder.getView(R.id.my_rec_item_img))
    }
}
