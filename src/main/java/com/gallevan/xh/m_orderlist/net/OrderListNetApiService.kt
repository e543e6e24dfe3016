/*
 * Holds the single BaseNetApi subclass instance used to build OrderListNetApi clients.
 */
package com.gallevan.xh.m_orderlist.net

import com.gallevan.xh.lib_net.api.BaseNetApi

class OrderListNetApiService : BaseNetApi()  {
    companion object {
        /**
         * Created on first access under a lock.
         */
        val INSTANCE: OrderListNetApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            OrderListNetApiService()
        }
    }
}
