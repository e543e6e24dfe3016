/*
 * Passes mobile to apiMyNet.getMsgCode and returns its wrapped String result.
 */
package com.gallevan.xh.m_my.vm

import com.gallevan.xh.lib_net.api.BaseResultQly
import com.gallevan.xh.m_my.net.apiMyNet

suspend fun getMsgCodeRequest(mobile: String): BaseResultQly<String> = apiMyNet.getMsgCode(mobile)
