/*
 * Supplies new live-data holders for Boolean results wrapped in ResultStateQly.
 */
package com.gallevan.xh.m_task.vm

import androidx.lifecycle.MutableLiveData
import com.gallevan.xh.lib_basic.net.ResultStateQly

internal object RegionPriceLiveData :
    Function0<MutableLiveData<ResultStateQly<Boolean>>> {
    /**
     * Every call creates a separate, value-less instance.
     */
    override fun invoke(): MutableLiveData<ResultStateQly<Boolean>> = MutableLiveData()
}
