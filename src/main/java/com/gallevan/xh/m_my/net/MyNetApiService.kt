/*
 * Lazily builds one shared service, under a lock, that apiMyNet obtains MyNetApi from.
 */
package com.gallevan.xh.m_my.net

import com.gallevan.xh.lib_net.api.BaseNetApi

class MyNetApiService : BaseNetApi() {
    companion object {
        val INSTANCE: MyNetApiService by lazy (LazyThreadSafetyMode.SYNCHRONIZED){MyNetApiService()}
    }
}
