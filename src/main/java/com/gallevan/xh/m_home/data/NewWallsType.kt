/*
 * Holds one wall type: integer id, name and picture string wallsTypePicOss.
 */
package com.gallevan.xh.m_home.data

data class NewWallsType(
    val wallsTypeId: Int,
    val wallsTypeName: String,
    val wallsTypePicOss: String
)
