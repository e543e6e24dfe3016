/*
 * Immutable row of an area name, business scope and team quote id.
 */
package com.gallevan.xh.m_task.data

data class AreaPriceListData(
        //地区名称
        val areaName: String,
        //经营范围
        val buildBusiness: Int,
        //团队报价id
        val offerPriceId: Int
)
