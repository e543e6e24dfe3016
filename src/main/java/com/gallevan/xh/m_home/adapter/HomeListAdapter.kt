/*
 * Declares a list adapter for HomeListData rows whose convert binds nothing, so every row shows
 * its inflated layout exactly as the layout file defines it.
 */
package com.gallevan.xh.m_home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gallevan.xh.m_home.data.HomeListData

/**
 * 功能描述：首页城市列表适配器
 */
class HomeListAdapter(layout: Int) : BaseQuickAdapter<HomeListData,
        BaseViewHolder>(layout) {
    override fun convert(holder: BaseViewHolder, item: HomeListData) {

    }
}
