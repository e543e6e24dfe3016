package com.gallevan.xh.m_task.vm

import com.gallevan.xh.lib_net.api.BaseResultQly
import com.gallevan.xh.m_task.data.BuilduserInfoData
import com.gallevan.xh.m_task.net.getApiTaskNet

/**
 * Takes no arguments and returns the API result unchanged, with no mapping.
 */
suspend fun  getBuilduserInfo():BaseResultQly<BuilduserInfoData>{
    return      getApiTaskNet().getBuilduserInfo() }
