/*
 * Publishes the shared OrderListNetApi client as a top-level property.
 */
@file:JvmName("OrderListNetApiServiceKt")

package com.gallevan.xh.m_orderlist.net

/**
 * 广告订单net service
 */
val apiOrderListNet: OrderListNetApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    // Built once, under a lock, on first use.
    OrderListNetApiService.INSTANCE.getApi(OrderListNetApi::class.java)
}
