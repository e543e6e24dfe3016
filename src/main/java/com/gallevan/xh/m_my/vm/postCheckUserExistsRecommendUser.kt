/*
 * Calls apiMyNet.postCheckUserExistsRecommendUser with no arguments and passes back its
 * BaseResultQly<Boolean> untouched.
 */
package com.gallevan.xh.m_my.vm

import com.gallevan.xh.lib_net.api.BaseResultQly
import com.gallevan.xh.m_my.net.apiMyNet

suspend fun postCheckUserExistsRecommendUserRequest(): BaseResultQly<Boolean> {
    return apiMyNet.postCheckUserExistsRecommendUser()
}
