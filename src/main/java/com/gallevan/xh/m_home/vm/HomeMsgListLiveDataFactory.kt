/*
 * Creates LiveData holders for the home message list result, and can be called like a plain
 * function.
 */
package com.gallevan.xh.m_home.vm

import androidx.lifecycle.MutableLiveData

import com.gallevan.xh.lib_basic.net.ResultStateQly
import com.gallevan.xh.m_home.data.HomeMsgData

// 首页消息列表
internal object HomeMsgListLiveDataFactory : () -> MutableLiveData<ResultStateQly<List<HomeMsgData>>> {
    /**
     * Each call returns a new, unshared holder with no value set.
     */
    override fun invoke(): MutableLiveData<ResultStateQly<List<HomeMsgData>>> {
        return MutableLiveData()
    }
}
