/*
 * Suspending call that returns build user info from apiTaskNet as is and takes no parameters.
 */
package com.gallevan.xh.m_task.vm

import com.gallevan.xh.lib_net.api.BaseResultQly
import com.gallevan.xh.m_task.data.BuilduserInfoData
import com.gallevan.xh.m_task.net.apiTaskNet

suspend fun  getBuilduserInfoRequest():BaseResultQly<BuilduserInfoData>{
    return      apiTaskNet.getBuilduserInfo() }
