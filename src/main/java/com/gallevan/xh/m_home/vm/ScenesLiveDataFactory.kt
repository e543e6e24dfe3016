/*
 * Function-typed singleton yielding LiveData for the result state of a ScenesData list.
 */
package com.gallevan.xh.m_home.vm

import androidx.lifecycle.MutableLiveData

import com.gallevan.xh.lib_basic.net.ResultStateQly
import com.gallevan.xh.m_home.data.ScenesData

// 适用场景
internal object ScenesLiveDataFactory : () -> MutableLiveData<ResultStateQly<List<ScenesData>>> {
    /**
     * Every invoke creates a new holder with no initial value.
     */
    override fun invoke(): MutableLiveData<ResultStateQly<List<ScenesData>>> {
        return MutableLiveData()
    }
}
