/*
 * Holds a WallDetail list with its classify and walls type ids and names.
 */
package com.gallevan.xh.m_home.data

data class WonderfulClassifyWallsBean(
    val classifyId: Int,
    val classifyName: String,
    val wallsTypeId: Int,
    val wallsTypeName: String,
    val wallDetailList: List<WallDetail>
)
