/*
 * Binds NewMyListData rows by writing myName as text and applying myImg directly as a drawable
 * resource id, so myImg must hold a valid resource id.
 */
package com.gallevan.xh.m_my.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gallevan.xh.m_my.R
import com.gallevan.xh.m_my.data.NewMyListData

class NewMyAdapter(layout: Int): BaseQuickAdapter<NewMyListData, BaseViewHolder>(layout){
    override fun convert(holder: BaseViewHolder, item: NewMyListData) {
        //名称
        holder.setText(R.id.new_my_list_item_tv,
            item.myName)

        holder.getView<ImageView>(R.id.new_my_list_item_img).setImageResource(item.myImg)
    }
}
