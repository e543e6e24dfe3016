/*
 * Suspends while apiMyNet.postChangePayPassword gets the new, old and repeated pay password, in
 * that order, and returns its result as is.
 */
package com.gallevan.xh.m_my.vm

import com.gallevan.xh.lib_net.api.BaseResultQly
import com.gallevan.xh.m_my.net.apiMyNet

suspend fun postChangePayPasswordRequest(newPayPassword: String, oldPayPassword: String, rePayPassword:
String): BaseResultQly<Boolean> {
    return apiMyNet.postChangePayPassword(newPayPassword, oldPayPassword, rePayPassword)
}
