/*
 * Immutable value pairing a classify id with its name and picture reference.
 */
package com.gallevan.xh.m_home.data

data class WallsClassifyListData(
    val classifyId: Int,
    val classifyName: String,
    val classifyPicOss: String
)
