/*
 * Supplies new live-data holders for Boolean results wrapped in ResultStateQly.
 */
package com.gallevan.xh.m_task.vm

import androidx.lifecycle.MutableLiveData
import com.gallevan.xh.lib_basic.net.ResultStateQly

internal object UpdateRegionPriceLiveData : Function0<MutableLiveData<ResultStateQly<Boolean>>> {
    /**
     * A fresh, empty holder is built on every call; nothing is cached.
     */
    override fun invoke(): MutableLiveData<ResultStateQly<Boolean>> = MutableLiveData()
}
