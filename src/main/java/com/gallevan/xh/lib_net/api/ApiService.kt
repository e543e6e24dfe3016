@file:JvmName("NetApiServiceKt")

package com.gallevan.xh.lib_net.api

import kotlin.LazyThreadSafetyMode

/**
 * Built once on first use, so every call shares one proxy and the shared client.
 */
val apiService: NetApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NetApiService.INSTANCE.getApi(NetApi::class.java)
}

/**
 * The function form that AppViewModel and m_task call.
 */
@JvmName("apiServiceOf")
fun getApiService(): NetApi = apiService
