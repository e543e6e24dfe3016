/*
 * Forwards code and newMobile to apiMyNet.postNewChangePhone, code first, and returns that call's
 * result unchanged.
 */
package com.gallevan.xh.m_my.vm

import com.gallevan.xh.lib_net.api.BaseResultQly
import com.gallevan.xh.m_my.net.apiMyNet

suspend fun postNewChangePhoneRequest(code: String, newMobile: String): BaseResultQly<Boolean> {
    return apiMyNet.postNewChangePhone(code, newMobile)
}
