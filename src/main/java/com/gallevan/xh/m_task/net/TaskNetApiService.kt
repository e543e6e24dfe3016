/*
 * Holds one lazily created, synchronized TaskNetApiService shared process-wide through INSTANCE.
 */
package com.gallevan.xh.m_task.net

import com.gallevan.xh.lib_net.api.BaseNetApi

class TaskNetApiService : BaseNetApi() {
    companion object {
        val INSTANCE: TaskNetApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { TaskNetApiService() }
    }
}
