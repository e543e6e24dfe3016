/*
 * Holds one lazily created LoginNetApiService, initialized under synchronization and shared as
 * INSTANCE.
 */
package com.gallevan.xh.m_login.net

import com.gallevan.xh.lib_net.api.BaseNetApi

class LoginNetApiService : BaseNetApi() {

    companion object {

        val INSTANCE: LoginNetApiService by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            LoginNetApiService()
        }
    }
}
