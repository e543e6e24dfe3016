/*
 * Shows wall classifications as a sectioned list: header items display a title and an icon, and
 * normal items display one wall's image, id card value and address. The constructor's layout is
 * used for headers, while init sets home_new_list_layout for normal rows, whose views are
 * home_list_img_1, home_list_tv_1 and home_list_tv_2.
 */
package com.gallevan.xh.m_home.adapter

import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gallevan.xh.lib_basic.ext.ToolImageLoader
import com.gallevan.xh.m_home.R
import com.gallevan.xh.m_home.data.WonderfulClassifyWallsData

/**
 * 功能描述：精彩分类墙列表适配器
 */
class WonderfulClassifyWallsAdapter(layoutHeadres: Int) : BaseSectionQuickAdapter<WonderfulClassifyWallsData,
        BaseViewHolder>(layoutHeadres) {

    init {
        setNormalLayout(R.layout.home_new_list_layout)
    }
    override fun convert(holder: BaseViewHolder, item: WonderfulClassifyWallsData) {
        // A normal item with a null wallDetailList binds nothing, so its views keep whatever the
        // reused holder showed before.
        item.wallDetailList?.let {
            ToolImageLoader.loadCircleCrop(context,it.wallAttachFileOss?:"",holder.getView(R.id.home_list_img_1))
            holder.setText(R.id.home_list_tv_1,it.wallIdcard.toString())
            holder.setText(R.id.home_list_tv_2,it.wallAddress?:"")
        }
    }


    override fun convertHeader(helper: BaseViewHolder, item: WonderfulClassifyWallsData) {
        // The header title prefers wallsTypeName and falls back to classifyName when that is null
        // or empty.
        if (TextUtils.isEmpty(item.wallsTypeName)){
            helper.setText(R.id.item_shop_coupon_head, item.classifyName)
        } else {
            helper.setText(R.id.item_shop_coupon_head, item.wallsTypeName)
        }
        val img = helper.getView<ImageView>(R.id.item_shop_coupon_head_img)
        // Only classify ids 11, 1 and 15 set an icon. Other ids clear the image.
        when(item.classifyId){
            11 -> img.setImageResource(R.mipmap.home_item_led)
            1 -> img.setImageResource(R.mipmap.home_item_xc)
            15 -> img.setImageResource(R.mipmap.home_item_sq)
            else -> img.setImageDrawable(null)
        }

    }
}
