/*
 * Binds CalendarListData rows in a load-more list, but convert sets no views, so each row shows
 * its layout as inflated.
 */
package com.gallevan.xh.m_my.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gallevan.xh.m_my.data.CalendarListData

class CalendarListAdapter(layout: Int): BaseQuickAdapter<CalendarListData, BaseViewHolder>(layout),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: CalendarListData) {

    }

}
