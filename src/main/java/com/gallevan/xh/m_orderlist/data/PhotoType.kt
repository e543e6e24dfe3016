/*
 * Like PhotoListJsonData, plus a photoTypeName string for the same type id.
 */
package com.gallevan.xh.m_orderlist.data

data class PhotoType(
    val photoTypeId: Int,
    val photoTypeName: String,
    val photoUrl: String
)
