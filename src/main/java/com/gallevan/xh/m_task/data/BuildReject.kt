/*
 * Rejection entry holding its creation time and reason text, made Serializable for Java
 * serialization.
 */
package com.gallevan.xh.m_task.data

import java.io.Serializable

data class BuildReject(
    val createTime: String,
    val rejectInfo: String,

):Serializable
