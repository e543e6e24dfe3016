package com.gallevan.xh.m_my.vm

import com.gallevan.xh.lib_net.api.BaseResultQly
import com.gallevan.xh.m_my.net.apiMyNet

/**
 * 个人码商-查余额-实名认证-新增银行卡
 * [bankPhone] 银行预留手机号
 * [cardholder] 持卡人
 * [cardNum] 银行卡号
 * [code] 短信验证码
 * [typeId] 绑卡的银行id
 *
 */
suspend fun postAddBankCardRequest(
    bankPhone: String,
    cardholder: String,
    cardNum: String,
    code: String,
    typeId: Int
): BaseResultQly<Boolean> {
    // Positional call: reordering these String parameters would silently swap the values sent.
    return apiMyNet.postAddBankCard(bankPhone, cardholder, cardNum, code, typeId)
}
