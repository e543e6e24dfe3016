package com.gallevan.xh.m_home.data

/**
 * wallsTypeId and wallsTypeName share names and types with WonderfulClassifyWallsBean; change both
 * together.
 */
data class WallsTypeListData(
    val unit: String, //商品单位
    val wallsTypeId: Int, //墙面类别id
    val wallsTypeName: String, //墙面类别名称
    val wallsTypePicOss: String //墙面类别Pic OSS
)
