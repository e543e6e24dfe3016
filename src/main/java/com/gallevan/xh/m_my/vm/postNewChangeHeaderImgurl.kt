/*
 * Hands the headerimgurl string to apiMyNet.postNewChangeHeaderImgurl and returns its
 * BaseResultQly<Boolean> as received.
 */
package com.gallevan.xh.m_my.vm

import com.gallevan.xh.lib_net.api.BaseResultQly
import com.gallevan.xh.m_my.net.apiMyNet

suspend fun postNewChangeHeaderImgurlRequest(headerimgurl: String): BaseResultQly<Boolean> {
    return apiMyNet.postNewChangeHeaderImgurl(headerimgurl)
}
