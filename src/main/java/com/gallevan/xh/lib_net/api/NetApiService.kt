/*
 * Provides one lazily created, synchronized NetApiService instance for building API proxies.
 */
package com.gallevan.xh.lib_net.api

import kotlin.LazyThreadSafetyMode

class NetApiService : BaseNetApi(){
    companion object {
        val INSTANCE: NetApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { NetApiService() }
    }
}
