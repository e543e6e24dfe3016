/*
 * Forwards the code, the new pay password and its repeat to apiMyNet.postForgetPayPassword in that
 * order, and returns its result directly.
 */
package com.gallevan.xh.m_my.vm

import com.gallevan.xh.lib_net.api.BaseResultQly
import com.gallevan.xh.m_my.net.apiMyNet

suspend fun postForgetPayPasswordRequest(code: String, newPayPassword: String, rePayPassword: String): BaseResultQly<Boolean> {
    return apiMyNet.postForgetPayPassword(code,newPayPassword, rePayPassword)
}
