package com.gallevan.xh.m_release.data

/**
 * 查看中的墙体信息
 */
data class LookWallInfoData(
    val buildMonitor: BuildMonitor,
    val monitorOrderOne: MonitorOrderOne,
    val monitorOrderTwo: MonitorOrderTwo,
    val wallDetailInfo: WallDetailInfo
    )
