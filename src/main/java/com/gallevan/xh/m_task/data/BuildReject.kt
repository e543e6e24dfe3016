package com.gallevan.xh.m_task.data

/**
 * Two rejects are equal only when both createTime and rejectInfo match.
 */
data class BuildReject(
    val createTime: String,
    val rejectInfo: String,

)
