package com.gallevan.xh.m_home.data

import com.chad.library.adapter.base.entity.SectionEntity

/*首页-分类：精彩分类中自定义分类对应的墙图数据*/
data class WonderfulClassifyWallsData(
    override val isHeader: Boolean,/*是否为标题头部*/
    val classifyId: Int,
    val classifyName: String,
    val wallsTypeId: Int,
    val wallsTypeName: String,
    val wallDetailList: WallDetail? = null
) : SectionEntity
