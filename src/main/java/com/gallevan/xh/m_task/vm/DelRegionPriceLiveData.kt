/*
 * Supplies new live-data holders for Boolean results wrapped in ResultStateQly.
 */
package com.gallevan.xh.m_task.vm

import androidx.lifecycle.MutableLiveData
import com.gallevan.xh.lib_basic.net.ResultStateQly

internal object DelRegionPriceLiveData : Function0<MutableLiveData<ResultStateQly<Boolean>>> {
    /**
     * A fresh instance on every call, so observers must share one returned holder.
     */
    override fun invoke(): MutableLiveData<ResultStateQly<Boolean>> = MutableLiveData()
}
