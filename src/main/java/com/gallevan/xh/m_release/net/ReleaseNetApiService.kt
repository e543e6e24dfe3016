/*
 * Keeps one process-wide ReleaseNetApiService, built lazily under a lock on first access, for
 * creating this module's API.
 */
package com.gallevan.xh.m_release.net

import com.gallevan.xh.lib_net.api.BaseNetApi

class ReleaseNetApiService : BaseNetApi() {

    companion object {
        val INSTANCE: ReleaseNetApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ReleaseNetApiService()
        }
    }
}
