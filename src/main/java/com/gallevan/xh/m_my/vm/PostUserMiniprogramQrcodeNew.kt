/*
 * Takes no arguments, suspends on apiMyNet.postUserMiniprogramQrcodeNew and returns its
 * BaseResultQly<String> as is.
 */
package com.gallevan.xh.m_my.vm

import com.gallevan.xh.lib_net.api.BaseResultQly
import com.gallevan.xh.m_my.net.apiMyNet

suspend fun postUserMiniprogramQrcodeNewRequest(
    ): BaseResultQly<String> =
    apiMyNet.postUserMiniprogramQrcodeNew()
