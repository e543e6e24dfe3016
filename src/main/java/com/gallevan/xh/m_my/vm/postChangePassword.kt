/*
 * Suspends while apiMyNet.postChangePassword gets the new, old and repeated password, in that
 * order, and returns its result unchanged.
 */
package com.gallevan.xh.m_my.vm

import com.gallevan.xh.lib_net.api.BaseResultQly
import com.gallevan.xh.m_my.net.apiMyNet

suspend fun postChangePasswordRequest(newPassword: String, oldPassword: String, rePassword: String):
        BaseResultQly<Boolean> {
    return apiMyNet.postChangePassword(newPassword, oldPassword, rePassword)
}
