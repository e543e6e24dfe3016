package com.gallevan.xh.m_release.data

/**
 * 查看中的驳回数据
 *
 * @property createTime 驳回时间
 * @property rejectInfo 驳回内容
 */
data class BuildReject(
    val createTime: String,
    val rejectInfo: String
)
