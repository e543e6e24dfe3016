/*
 * Lists scene names as selectable tags with load-more support; isTrue picks between two rounded
 * gray backgrounds, so selection shows by background alone.
 */
package com.gallevan.xh.m_home.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gallevan.xh.m_home.R
import com.gallevan.xh.m_home.data.ScenesData

/**
 * 功能描述：首页场景列表适配器
 */
class ScenesAdapter(layout: Int) : BaseQuickAdapter<ScenesData,
        BaseViewHolder>(layout), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: ScenesData) {
        holder.setText(R.id.scenes_item_tv_name,item.sceneName?:"")
        // Both branches set a background, so a reused tag always reflects the current item's
        // isTrue; a null scene name shows as empty text.
        if (item.isTrue){
            holder.getView<TextView>(R.id.scenes_item_tv_name).background =
                context.getDrawable(R.drawable.bg_corner_gray_scenes_2)
        }else{
            holder.getView<TextView>(R.id.scenes_item_tv_name).background =
                context.getDrawable(R.drawable.bg_corner_gray_scenes_1)
        }
    }
}
