/*
 * Immutable eight-field record; wallIsCheck and wallIsuse stay unchecked Ints, unlike the Boolean
 * newStatus.
 */
package com.gallevan.xh.m_my.data

data class MyWallDetailListData(
    val newStatus: Boolean,
    val wallAddress: String,
    val wallAttachFileOss: String,
    val wallForests: String,
    val wallId: Int,
    val wallIsCheck: Int,
    val wallIsuse: Int,
    val wallsTypeName: String
)
