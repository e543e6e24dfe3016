/*
 * Sends a card number and content text to apiMyNet.postAppeal and returns its Boolean result.
 */
package com.gallevan.xh.m_my.vm

import com.gallevan.xh.lib_net.api.BaseResultQly
import com.gallevan.xh.m_my.net.apiMyNet

/**
 * 投诉地址
 * [cardNum] 银行卡号
 * [content] 详情
 */
suspend fun postAppealRequest(
    cardNum: String,
    content:String
): BaseResultQly<Boolean> {
    // Arguments go positionally, so cardNum must stay first and content second.
    return apiMyNet.postAppeal(cardNum, content)
}
