/*
 * Suspending pass-through that sends the nickname to apiMyNet.postUpdateUserName and returns its
 * result.
 */
package com.gallevan.xh.m_my.vm

import com.gallevan.xh.lib_net.api.BaseResultQly
import com.gallevan.xh.m_my.net.apiMyNet

suspend fun postUpdateUserNameRequest(nickname:String): BaseResultQly<Boolean> =
    apiMyNet.postUpdateUserName(nickname)
