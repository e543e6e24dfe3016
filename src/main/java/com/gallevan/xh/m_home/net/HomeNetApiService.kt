/*
 * Holds one lazily built, shared BaseNetApi instance.
 */
package com.gallevan.xh.m_home.net

import com.gallevan.xh.lib_net.api.BaseNetApi

/*m首页网络服务service*/
class HomeNetApiService : BaseNetApi() {

    companion object {
        /**
         * Synchronized lazy creates it once, even with concurrent first access.
         */
        val INSTANCE: HomeNetApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            HomeNetApiService()
        }
    }
}
