/*
 * Holds one classify entry: id, name, picture string and its NewWallsType list.
 */
package com.gallevan.xh.m_home.data

data class UseNewWallsClassifyListData(
    val classifyId: Int,
    val classifyName: String,
    val classifyPicOss: String,
    val newWallsTypeList: List<NewWallsType>
)
