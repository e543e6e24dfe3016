/*
 * Suspending wrapper around apiHomeNet.postOrderPay that returns its OrderPayData result
 * untouched.
 */
package com.gallevan.xh.m_home.vm

import com.gallevan.xh.lib_net.api.BaseResultQly
import com.gallevan.xh.m_home.data.OrderPayData
import com.gallevan.xh.m_home.net.apiHomeNet

internal suspend fun postOrderPay(
    orderId: String,
    orderType: Int,
    payMode: Int,
    payType: Int
): BaseResultQly<OrderPayData> {

    // The fixed "android" string goes in as the fourth argument, between payMode and payType, so
    // callers never supply it.
    return apiHomeNet.postOrderPay(orderId, orderType, payMode, "android", payType)
}
